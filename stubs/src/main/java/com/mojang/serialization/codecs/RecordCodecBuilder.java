// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder (record codecs, read from JSON objects)
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;

import java.util.function.Function;

/** One part of a record: how to read it from a JSON object. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	public static final class Mu<O> implements K1 {
	}

	private final Function<JsonObject, F> decoder;

	public RecordCodecBuilder(Function<JsonObject, F> decoder) {
		this.decoder = decoder;
	}

	/** A record part read from the named field with the given codec. */
	public static <O, F> RecordCodecBuilder<O, F> field(String name, Codec<F> codec) {
		return new RecordCodecBuilder<>(json -> {
			JsonElement e = json.get(name);
			// A missing field throws here. Minecraft's codec returns an error result instead.
			if (e == null)
				throw new IllegalArgumentException("No key " + name + " in " + json);
			return codec.decode(e);
		});
	}

	public <R> RecordCodecBuilder<O, R> map(Function<? super F, ? extends R> func) {
		return new RecordCodecBuilder<>(json -> func.apply(decoder.apply(json)));
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
		return json -> {
			if (!json.isJsonObject())
				throw new IllegalArgumentException("Not a JSON object: " + json);
			return record.decoder.apply(json.getAsJsonObject());
		};
	}

	public static final class Instance<O> {
	}
}
