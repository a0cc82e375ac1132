// Stand-in for Forge's LazyOptional (a capability value, resolved on first use)
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<?> EMPTY = new LazyOptional<>(() -> null);

	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> instanceSupplier) {
		return new LazyOptional<>(instanceSupplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	public boolean isPresent() {
		if (value == null)
			value = supplier.get();
		return value != null;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (isPresent())
			consumer.accept(value);
	}

	/** The mapped value as a java.util.Optional (empty if this is empty). */
	public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
		// Forge's map returns a LazyOptional instead.
		return isPresent() ? Optional.ofNullable(mapper.apply(value)) : Optional.empty();
	}

	public T orElse(T other) {
		return isPresent() ? value : other;
	}
}
