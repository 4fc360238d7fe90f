package unnamed;

public abstract class ValueElement {
    /**
     * Set by subclasses; getValue is final, so every subclass reports this field unchanged.
     */
    protected int mValue;

    public final int getValue() {
        return mValue;
    }

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    public abstract boolean isEmpty();

    public abstract byte[] toBytes();

    /**
     * The overload that runs is picked by the argument's compile-time type, so a TimeUtil held as
     * Object does not reach the TimeUtil version.
     */
    public abstract ValueElement plus(ValueElement other);

    public abstract ValueElement plus(TimeUtil other);

    @Override
    public abstract String toString();
}
