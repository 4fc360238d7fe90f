/*
 * Exposes McEliece private-key data held in a LayoutState as a java.security.PrivateKey, with each
 * getter reading through to that state. Equality, hashing and encoding all use the same seven
 * components. getEncoded packs them into a PacketData and wraps it with the McEliece algorithm
 * identifier in a KeyInfoStructure, whose format is reported as PKCS#8.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public class McEliecePrivateKey implements KeyMaterial, PrivateKey {
    private LayoutState keyData;

    @Override
    public int hashCode() {
        // Folds the seven components by multiplying the running value by 37 before adding the next
        // one; with dimension 2 and code length 5, the first step gives 37*2+5 = 79.
        int result = keyData.getDimension();
        result = 37 * result + keyData.getCodeLength();
        result = 37 * result + keyData.getField().hashCode();
        result = 37 * result + keyData.getGoppaPolynomial().hashCode();
        result = 37 * result + keyData.getFirstPermutation().hashCode();
        result = 37 * result + keyData.getSecondPermutation().hashCode();
        result = 37 * result + keyData.getScramblerInverse().hashCode();
        return result;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        PacketData keyStruct = new PacketData(keyData.getCodeLength(), keyData.getDimension(), keyData.getField(), keyData.getGoppaPolynomial(), keyData.getFirstPermutation(), keyData.getSecondPermutation(), keyData.getScramblerInverse());

        try {
            return (new KeyInfoStructure(new AlgorithmDescriptor(AlgorithmOids.MCELIECE), keyStruct)).getEncoded();
        } catch (IOException e) {
            // An IOException from encoding is reported as a null result rather than thrown, so
            // callers must check for null.
            return null;
        }
    }

    @Override
    public String getAlgorithm() {
        return "McEliece";
    }

    public BinaryMatrix getScramblerInverse() {
        return this.keyData.getScramblerInverse();
    }

    public IndexPermutation getSecondPermutation() {
        return this.keyData.getSecondPermutation();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof McEliecePrivateKey)) {
            return false;
        } else {
            McEliecePrivateKey otherKey = (McEliecePrivateKey)other;
            // Compares the same seven components that hashCode mixes, so keys that are equal here
            // also hash equally; null and any non-McEliecePrivateKey object are unequal.
            return this.getCodeLength() == otherKey.getCodeLength() && this.getDimension() == otherKey.getDimension() && this.getField().equals(otherKey.getField()) && this.getGoppaPolynomial().equals(otherKey.getGoppaPolynomial()) && this.getScramblerInverse().equals(otherKey.getScramblerInverse()) && this.getFirstPermutation().equals(otherKey.getFirstPermutation()) && this.getSecondPermutation().equals(otherKey.getSecondPermutation());
        }
    }

    public IndexPermutation getFirstPermutation() {
        return this.keyData.getFirstPermutation();
    }

    public int getCodeLength() {
        return this.keyData.getCodeLength();
    }

    public int getDimension() {
        return this.keyData.getDimension();
    }

    public FieldPolynomial getGoppaPolynomial() {
        return this.keyData.getGoppaPolynomial();
    }

    public GaloisField getField() {
        return this.keyData.getField();
    }

    /**
     * Stores the given state by reference; every getter and hashCode read it, so a null state
     * makes them throw.
     */
    public McEliecePrivateKey(LayoutState keyData) {
        this.keyData = keyData;
    }
}
