/*
 * Holds an object identifier with an optional extra value and encodes them as a sequence of one or
 * two elements, identifier first. wrap and the private constructor read that same layout back.
 */
package unnamed;

public class InfoTypeEntry extends EncodableObject {
    private final ObjectIdentifier infoType;
    private final Encodable extra;

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.infoType);
        Encodable extra = this.extra;
        if (extra != null) {
            vector.add(extra);
        }
        return new EncodedSequence(vector);
    }

    public Encodable getExtra() {
        return this.extra;
    }

    public ObjectIdentifier getInfoType() {
        return this.infoType;
    }

    /**
     * An existing entry is returned unchanged and null gives null; anything else is parsed as a
     * sequence.
     */
    public static InfoTypeEntry wrap(Object object) {
        if (object instanceof InfoTypeEntry) {
            return (InfoTypeEntry)object;
        }
        if (object != null) {
            return new InfoTypeEntry(ParsedSequence.getInstance(object));
        }
        return null;
    }

    private InfoTypeEntry(ParsedSequence sequence) {
        this.infoType = ObjectIdentifier.getInstance(sequence.getObjectAt(0));
        // Element 0 must exist, and the extra is read only when the sequence has more than one
        // element, so a one-element sequence yields a null extra.
        this.extra = sequence.size() > 1 ? sequence.getObjectAt(1) : null;
    }

    public InfoTypeEntry(ObjectIdentifier infoType, Encodable extra) {
        if (infoType != null) {
            this.infoType = infoType;
            this.extra = extra;
            return;
        }
        NullPointerException nullPointerException = new NullPointerException("'infoType' cannot be null");
        throw nullPointerException;
    }

    public InfoTypeEntry(ObjectIdentifier infoType) {
        this(infoType, null);
    }
}
