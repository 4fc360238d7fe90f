/*
 * Pairs a type identifier with a value and encodes both as a two-element sequence. An entry is
 * built from a BigInteger, from polynomial parameters m and k, or by reading an existing sequence.
 */
package unnamed;

import java.math.BigInteger;

public class KeyEntry extends EncodableBase implements KeyIdentifiers {

    private ObjectIdentifier keyId;
    private ErrorConstants keyValue;

    /**
     * Returns the same object when it is already a KeyEntry and null for null; otherwise it reads
     * the object as a sequence.
     */
    public static KeyEntry of(Object obj) {
        if (obj instanceof KeyEntry) return (KeyEntry) obj;
        return obj != null ? new KeyEntry(SequenceReader.from(obj)) : null;
    }

    @Override
    public ErrorConstants toPrimitive() {
        AccessorScope elements = new AccessorScope(2);
        elements.add(this.keyId);
        elements.add(this.keyValue);
        return new EncodedSequence(elements);
    }

    /**
     * Single-term form with k2 and k3 set to zero, so (233, 74) encodes m=233 with one term k1=74.
     */
    public KeyEntry(int m, int k1) {
        this(m, k1, 0, 0);
    }

    public ErrorConstants getKeyValue() {
        return this.keyValue;
    }

    public ObjectIdentifier getKeyId() {
        return this.keyId;
    }

    private KeyEntry(SequenceReader sequence) {
        this.keyId = ObjectIdentifier.from(sequence.get(0));
        // The value is kept as read, with no check against the identifier.
        this.keyValue = sequence.get(1).toPrimitive();
    }

    public KeyEntry(BigInteger value) {
        this.keyId = INTEGER_TYPE;
        this.keyValue = new EncodedInteger(value);
    }

    public KeyEntry(int m, int k1, int k2, int k3) {
        this.keyId = POLYNOMIAL_TYPE;
        AccessorScope parameters = new AccessorScope(3);
        parameters.add(new EncodedInteger(m));
        // A non-zero k2 selects the three-term form, which needs k1 < k2 < k3
        if (k2 != 0) {
            // For example, (163, 3, 6, 7) passes because 3<6<7, while (163, 6, 3, 7) throws.
            if (k2 <= k1 || k3 <= k2) {
                throw new IllegalArgumentException("inconsistent k values");
            }
            parameters.add(TRIPLE_TERM_TYPE);
            AccessorScope terms = new AccessorScope(3);
            terms.add(new EncodedInteger(k1));
            terms.add(new EncodedInteger(k2));
            terms.add(new EncodedInteger(k3));
            parameters.add(new EncodedSequence(terms));
        } else {
            // When k2 is zero, a non-zero k3 is rejected.
            if (k3 != 0) {
                throw new IllegalArgumentException("inconsistent k values");
            }
            parameters.add(SINGLE_TERM_TYPE);
            parameters.add(new EncodedInteger(k1));
        }
        this.keyValue = new EncodedSequence(parameters);
    }
}
