/*
 * Holds an RSA public key as a modulus and exponent and converts it to and from a two-integer
 * sequence, modulus first. Parsing runs through getInstance into the private sequence constructor,
 * and toPrimitive writes the same order back.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPublicKeyData extends EncodableObject {
    private BigInteger exponent;

    private BigInteger modulus;

    public RsaPublicKeyData(BigInteger modulus,
                            BigInteger publicExponent) {
        this.modulus = modulus;
        this.exponent = publicExponent;
    }

    /**
     * Reads the key data from the sequence held by a tagged object.
     */
    public static RsaPublicKeyData getInstance(TaggedObject seq, boolean explicit) {
        return getInstance(SequenceObject.getInstance(seq, explicit));
    }

    /**
     * Returns key data unchanged, null for null, and otherwise coerces the argument to a sequence
     * and parses it.
     */
    public static RsaPublicKeyData getInstance(
            Object o) {
        if (o instanceof RsaPublicKeyData) {
            return (RsaPublicKeyData) o;
        }

        if (o != null) {
            return new RsaPublicKeyData(SequenceObject.getInstance(o));
        }

        return null;
    }

    private RsaPublicKeyData(SequenceObject seq) {
        // Any count other than two is rejected before reading.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration en = seq.getObjects();

        // The first integer is the modulus and the second the exponent.
        modulus = IntegerValue.getInstance(en.nextElement()).getValue();
        exponent = IntegerValue.getInstance(en.nextElement()).getValue();
    }

    @Override
    public PrimitiveObject toPrimitive() {
        // Written in the order the parser reads.
        EncodableVector v = new EncodableVector(2);

        v.add(new IntegerValue(getModulus()));
        v.add(new IntegerValue(getExponent()));

        return new VectorSequence(v);
    }

    public BigInteger getExponent() {
        return exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }
}
