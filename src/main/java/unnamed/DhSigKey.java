/*
 * Holds a key as an octet string, with an optional signer identifier, and maps it to and from a
 * sequence. A one-element sequence carries only the key; a two-element one carries the signer
 * first, then the key.
 */
package unnamed;

public class DhSigKey extends EncodableBase {
    private final SignerIdentifier signer;
    private final OctetString key;

    public SignerIdentifier getSigner() {
        return this.signer;
    }

    public byte[] getEncoded() {
        return ByteArrays.copy(this.key.getOctets());
    }

    /**
     * The same instance comes back if obj already has this type, and null for null input; anything
     * else must be readable as a sequence.
     */
    public static DhSigKey fromObject(Object obj) {
        if (obj instanceof DhSigKey) {
            return (DhSigKey) obj;
        }
        if (obj != null) {
            return new DhSigKey(Sequence.getInstance(obj));
        }
        return null;
    }

    public DhSigKey(byte[] bytes) {
        this(null, bytes);
    }

    public DhSigKey(SignerIdentifier signer, byte[] bytes) {
        this.signer = signer;
        this.key = new SimpleOctetString(ByteArrays.copy(bytes));
    }

    private DhSigKey(Sequence sequence) {
        Encodable keyPart;
        // A sequence of length 1 or 2 is accepted; any other length, including 0, throws
        // IllegalArgumentException.
        if (sequence.size() == 1) {
            this.signer = null;
            keyPart = sequence.getObjectAt(0);
        } else if (sequence.size() == 2) {
            this.signer = SignerIdentifier.getInstance(sequence.getObjectAt(0));
            keyPart = sequence.getObjectAt(1);
        } else {
            throw new IllegalArgumentException("sequence wrong length for DhSigStatic");
        }
        this.key = OctetString.getInstance(keyPart);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableVector sequence = new EncodableVector(2);
        // Leaving out a null signer produces the one-element form that the sequence constructor
        // reads back with a null signer.
        if (this.signer != null) {
            sequence.add(this.signer);
        }
        sequence.add(this.key);
        return new VectorSequence(sequence);
    }
}
