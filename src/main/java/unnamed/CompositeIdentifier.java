/*
 * Wraps a CompositeSelector built from a type list, an integer and a byte value, and registers
 * with TypedSelector under type code 2. Hashing, equality and the three accessors all forward to
 * that single delegate.
 */
package unnamed;

import java.math.BigInteger;

public class CompositeIdentifier extends TypedSelector {
    private CompositeSelector delegate;

    // Entries are matched by their identifier; anything else is matched by the delegate.
    @Override
    public boolean matches(Object obj) {
        if (obj instanceof IdentifiedEntry) {
            return ((IdentifiedEntry)obj).getIdentifier().equals(this); }
        return delegate.matches(obj);
    }

    /**
     * Because hashCode and equals both defer to the delegate, equal identifiers always land in the
     * same hash bucket.
     */
    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public byte[] getBytes() {
        return delegate.getBytes();
    }

    public BigInteger getInteger() {
        return delegate.getInteger();
    }

    public IdentifierList getList() {
        return delegate.getList();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CompositeIdentifier)) return false;
        return delegate.equals(((CompositeIdentifier)obj).delegate);
    }

    /**
     * The copy shares the same delegate reference rather than building a new CompositeSelector.
     */
    @Override
    public Object clone() {
        return new CompositeIdentifier(delegate);
    }

    /**
     * Byte-only form, where the type list and the integer are both left null.
     */
    public CompositeIdentifier(byte[] str) {
        this(null, null, str);
    }

    private CompositeIdentifier(CompositeSelector to) {
        super(2); // identifier type code

        delegate = to;
    }

    public CompositeIdentifier(
            IdentifierList type,
            BigInteger integer,
            byte[] value) {
        this(new CompositeSelector(type, integer, value));
    }

    public CompositeIdentifier(
            IdentifierList type,
            BigInteger integer) {
        this(type, integer, null);
    }
}
