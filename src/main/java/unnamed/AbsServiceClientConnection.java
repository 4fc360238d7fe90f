/*
 * Pairs an object identifier with optional parameter bytes and converts the pair to and from a
 * sequence of one or two elements. getInstance returns an existing instance unchanged, parses any
 * other non-null object as a sequence, and returns null for null. When the parameters are null,
 * toPrimitive writes only the identifier. Such a value therefore parses back through the
 * one-element branch and again gets null parameters.
 */
package unnamed;

public class AbsServiceClientConnection extends EncodableObject {
    private final ObjectIdentifier oid;
    private final byte[] parameters;

    public byte[] getParameters() {
        return ByteArrays.copy(this.parameters);
    }

    public ObjectIdentifier getOid() {
        return this.oid;
    }

    public static AbsServiceClientConnection getInstance(Object obj) {
        if (obj instanceof AbsServiceClientConnection) {
            return (AbsServiceClientConnection) obj;
        }
        if (obj != null) {
            return new AbsServiceClientConnection(EncodedSequence.getInstance(obj));
        }
        return null;
    }

    private AbsServiceClientConnection(EncodedSequence seq) {
        // Only lengths 2 and 1 are accepted; any other length, including 0, throws with the length
        // in the message.
        if (seq.size() == 2) {
            this.oid = ObjectIdentifier.getInstance(seq.getObjectAt(0));
            this.parameters = OctetString.getInstance(seq.getObjectAt(1)).getOctets();
        } else if (seq.size() == 1) {
            this.oid = ObjectIdentifier.getInstance(seq.getObjectAt(0));
            this.parameters = null;
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + seq.size());
        }
    }

    public AbsServiceClientConnection(ObjectIdentifier oid) {
        this(oid, null);
    }

    public AbsServiceClientConnection(ObjectIdentifier oid, byte[] params) {
        this.oid = oid;
        this.parameters = ByteArrays.copy(params);
    }

    @Override
    public ErrorConstants toPrimitive() {
        EncodableList v = new EncodableList(2);
        v.add(this.oid);
        if (this.parameters != null) {
            v.add(new TimePickerDateItem(this.parameters));
        }
        return new ListSequence(v);
    }
}
