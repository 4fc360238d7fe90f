/*
 * Holds an ElGamal private value x together with the group parameters p and g. It exposes them
 * through the ElGamal key interface and through the JCE DHPrivateKey view. getEncoded builds a
 * PKCS#8 structure whose algorithm identifier carries p and g and whose key body is x as an ASN.1
 * integer. Java serialization is customized to write only x, p and g, so bag attributes are not
 * carried across it. The package-private constructors copy x, p and g from several key and spec
 * types.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class ElGamalPrivateKey implements ElGamalKey, DHPrivateKey, SerializableKey {
    static final long serialVersionUID = 4819350091141529678L;

    /**
     * Set only by the constructors and readObject; the protected no-argument constructor leaves it
     * null.
     */
    BigInteger x;
    ElGamalParameters params;

    /**
     * Not written by writeObject; readObject replaces it with an empty store.
     */
    private KeyAttributes attributes = new KeyAttributes();

    @Override
    public void setBagAttribute(AttributeType oid, AttributeValue attribute) {
        attributes.setBagAttribute(oid, attribute);
    }

    @Override
    public BigInteger getX() {
        return x;
    }

    @Override
    public DHParameterSpec getParams() {
        // Builds a new spec from p and g on each call instead of returning the stored parameters
        // object.
        return new DHParameterSpec(params.getP(), params.getG());
    }
    @Override
    public ElGamalParameters getParameters() {
        return params;
    }
    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // The identifier pairs the ElGamal object id with a sequence of p and g; x is encoded on
        // its own as an integer.
        return PrivateKeyEncoder.encode(
                new AlgorithmIdentifier(ObjectIds.ELGAMAL,
                        new ElGamalParameterSequence(params.getP(), params.getG())),
                new ASN1Integer(getX()));
    }
    @Override
    public Enumeration getBagAttributeKeys() {
        return attributes.getBagAttributeKeys();
    }
    @Override
    public AttributeValue getBagAttribute(AttributeType oid) {
        return attributes.getBagAttribute(oid);
    }
    @Override
    public String getAlgorithm() {
        return "ElGamal";
    }
    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        // Writes in the order x, p, g; readObject must read them back in that same order.
        out.writeObject(this.getX());
        out.writeObject(this.params.getP());
        out.writeObject(this.params.getG());
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        this.x = (BigInteger)in.readObject();
        BigInteger p = (BigInteger)in.readObject();
        BigInteger g = (BigInteger)in.readObject();
        this.params = new ElGamalParameters(p, g);
        // Field initializers do not run during deserialization, so without this the attribute
        // store would be null.
        this.attributes = new KeyAttributes();
    }
    ElGamalPrivateKey(
            KeyData data) {
        this.x = data.getX();
        this.params = new ElGamalParameters(data.getParameters().getP(), data.getParameters().getG());
    }

    ElGamalPrivateKey(
            ElGamalKey key) {
        this.x = key.getX();
        // Assigns the source key's parameters object directly, while the other constructors build
        // a new one from p and g.
        this.params = key.getParameters();
    }

    ElGamalPrivateKey(
            KeyInfoWrapper keySpec) {
        this.x = keySpec.getX();
        this.params = new ElGamalParameters(keySpec.getParameters().getP(), keySpec.getParameters().getG());
    }

    ElGamalPrivateKey(
            EncodedKeyInfo keyInfo) throws IOException {
        // Takes p and g from the algorithm identifier's parameters; x is read separately from the
        // encoded key bytes.
        ElGamalParameterSequence seq =
                ElGamalParameterSequence.getInstance(keyInfo.getAlgorithmId().getParameters());
        ASN1Integer derX = ASN1Integer.parse(keyInfo.getEncodedKey());

        this.x = derX.getValue();
        this.params = new ElGamalParameters(seq.getP(), seq.getG());
    }

    ElGamalPrivateKey(
            DHPrivateKeySpec spec) {
        this.x = spec.getX();
        this.params = new ElGamalParameters(spec.getP(), spec.getG());
    }

    ElGamalPrivateKey(
            DHPrivateKey key) {
        this.x = key.getX();
        this.params = new ElGamalParameters(key.getParams().getP(), key.getParams().getG());
    }

    /**
     * Leaves x and params null; getParams and getEncoded need both to be set first.
     */
    protected ElGamalPrivateKey() {
    }
}
