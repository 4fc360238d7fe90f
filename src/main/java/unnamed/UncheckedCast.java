package unnamed;

public final class UncheckedCast {
    private UncheckedCast() {}

    /** Cast {@code object} to {@code T}. */
    public static <T> T cast(Object object) {
        // Erasure means nothing is checked here. A wrong T fails later at the caller with
        // ClassCastException.
        return (T) object;
    }
}
