// Stand-in for Mojang's DataFixerUpper Products (a group of record fields; only P1)
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface Products {
	record P1<F extends K1, T1>(App<F, T1> t1) {
		@SuppressWarnings("unchecked")
		public <O, R> App<F, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
			return (App<F, R>) ((RecordCodecBuilder<O, T1>) t1).map(function);
		}
	}
}
