/*
 * A public key holding a version number plus three coefficient arrays, two of them two-dimensional
 * and one flat. It is built either from the arrays directly or from a RainbowKeyParameters,
 * compared and hashed by content, and serialized by getEncoded through KeyEncoder.encodePublicKey.
 */
package unnamed;

import java.security.PublicKey;

public class RainbowPublicKey implements PublicKey {

    private int version;
    private short[][] coeffQuadratic;
    private short[][] coeffScalar ;
    private short[] coeffVector;

    @Override
    public int hashCode() {
        // Folds in the version, then the content hashes of the quadratic, scalar and vector
        // coefficients, multiplying by 37 before each step.
        int hash = version;
        hash = hash * 37 + ShortArrays.deepHashCode(this.coeffQuadratic);
        hash = hash * 37 + ShortArrays.deepHashCode(this.coeffScalar);
        hash = hash * 37 + ShortArrays.hashCode(this.coeffVector);
        return hash;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        // Packs the current field arrays into RainbowKeyData and passes it, together with an
        // identifier pairing KeyAlgorithms.RAINBOW and IIPCManagerStub.INSTANCE, to
        // KeyEncoder.encodePublicKey.
        RainbowKeyData key = new RainbowKeyData(version,coeffQuadratic,coeffScalar,coeffVector);

        PreferenceOnPreferenceChangeInternalListener algorithmIdentifier =
                new PreferenceOnPreferenceChangeInternalListener(KeyAlgorithms.RAINBOW,
                        IIPCManagerStub.INSTANCE);

        return KeyEncoder.encodePublicKey(algorithmIdentifier,key);
    }

    @Override
    public final String getAlgorithm()
    {
        return "Rainbow";
    }

    @Override
    public boolean equals(Object other){
        if (other == null)
        {
            return false;
        }
        if (other instanceof RainbowPublicKey)
        {
            RainbowPublicKey otherKey = (RainbowPublicKey)other;
            // Compares version first, then the coefficients by content, reading the other key
            // through its getters.
            return    version == otherKey.getVersion()
                    && ShortArrayEquality.deepEquals(coeffQuadratic, otherKey.getCoeffQuadratic())
                    && ShortArrayEquality.deepEquals(coeffScalar, otherKey.getCoeffScalar())
                    && ShortArrayEquality.equals(coeffVector, otherKey.getCoeffVector());
        }
        else
        {
            return false;
        }

    }


    public int getVersion()
    {
        return version;
    }

    public short[][] getCoeffScalar()
    {
        // Fills a new outer array of the same length, row by row, with ShortArrays.copy of each
        // stored row.
        short[][] tmp = new short[this.coeffScalar.length][];

        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = ShortArrays.copy(this.coeffScalar[i]);
        }

        return tmp;
    }

    public short[] getCoeffVector()
    {
        return ShortArrays.copy(coeffVector);
    }

    public short[][] getCoeffQuadratic() {
        return coeffQuadratic;
    }

    public RainbowPublicKey(RainbowKeyParameters privKey)
    {
        // Takes all four values from the parameters object's getters, in the order the main
        // constructor expects.
        this(privKey.getVersion(), privKey.getCoeffQuadratic(), privKey.getCoeffScalar(), privKey.getCoeffVector());
    }

    public RainbowPublicKey (int version,short[][] coeffQuadratic, short[][]coeffScalar, short[] coeffVector){
        this.version = version;
        // Stores the arrays as given; this constructor makes no copy of them.
        this.coeffQuadratic = coeffQuadratic;
        this.coeffScalar = coeffScalar;
        this.coeffVector = coeffVector;
    }
}
