/*
 * Wraps an InputStreamContent and exposes it as the primitive returned by toPrimitive, as a
 * BigInteger, or as an int.
 */
package unnamed;

import java.math.BigInteger;

public class StreamWrapper extends EncodableValue {
    public static final int KIND_SEXT = 6;
    public static final int KIND_EMPTY = 0;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_DOUBLE = 2;
    public static final int KIND_QUINT = 5;
    public static final int KIND_TRIPLE = 3;
    private InputStreamContent content;

    @Override
    public ErrorConstants toPrimitive() {
        return this.content;
    }

    public BigInteger getBigInteger() {
        return this.content.getValue();
    }

    public int getIntValue() {
        return this.content.intValue();
    }

    /**
     * Returns an existing wrapper unchanged and returns null for null; any other value is
     * converted through InputStreamContent.getInstance.
     */
    public static StreamWrapper wrap(Object a) {
        return a instanceof StreamWrapper ? (StreamWrapper)a : (a != null ? new StreamWrapper(InputStreamContent.getInstance(a)) : null);
    }

    private StreamWrapper(InputStreamContent c) {
        super();
        this.content = c;
    }

    /**
     * Builds the content straight from an int, without going through getInstance.
     */
    public StreamWrapper(int length) {
        this(new InputStreamContent(length));
    }
}
