/*
 * Wraps a three-part encoded sequence, decoding the header at index 0 once in the constructor and
 * decoding the second and third parts from indices 1 and 2 on each getter call.
 */
package unnamed;

public class TriValueWrapper extends EncodableObject {

    private final EncodedSequence data;
    private final TriValueHeader header;

    @Override
    public ErrorConstants toPrimitive() {
        return data;
    }

    public TriValueSecond getSecond() {
        return TriValueSecond.from(data.get(1));
    }

    public TriValueThird getThird() {
        return TriValueThird.from(data.get(2));
    }

    public TriValueHeader getHeader() {
        return this.header;
    }

    public static TriValueWrapper wrap(Object object)
    {
        // wrap returns an existing wrapper unchanged, returns null for null, and converts any
        // other object to an EncodedSequence first.
        if (object instanceof TriValueWrapper)
        {
            return (TriValueWrapper) object;
        }

        if (object != null)
        {
            final EncodedSequence data = EncodedSequence.of(object);
            return new TriValueWrapper(data);
        } else
        {
            return null;
        }
    }

    private TriValueWrapper(EncodedSequence data)
    {
        this.data = data;
        // Decoded once here, so getHeader returns the same object on each call, while getSecond
        // and getThird decode their elements again on every call.
        this.header = TriValueHeader.from(data.get(0));
    }
}
