// Stand-in for Forge's lazily resolved optional value, which its owner can invalidate.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T get() {
        if (!valid || supplier == null) return null;
        // A null from the supplier counts as absent and is asked for again on the next call, while
        // Forge throws instead.
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    public boolean isPresent() {
        return get() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = get();
        if (value != null) consumer.accept(value);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T value = get();
        if (value == null) return empty();
        // Maps at once, where Forge waits until the result is read.
        U mapped = mapper.apply(value);
        return of(() -> mapped);
    }

    public T orElse(T other) {
        T value = get();
        return value != null ? value : other;
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(get());
    }

    public void invalidate() {
        if (this != EMPTY) valid = false;
    }
}
