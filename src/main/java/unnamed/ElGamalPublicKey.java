/*
 * ElGamal public key holding the public value y and the group parameters p and g. It can be
 * exposed either through its own key interface or as a Diffie-Hellman public key. Each
 * package-private constructor adapts one input form, such as a DH key or spec, another key of this
 * type, or parsed public key info, into the same two fields. getEncoded writes the key as public
 * key info with the algorithm identifier and p and g as parameters, and y as an integer. Custom
 * serialization stores only the three numbers.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class ElGamalPublicKey implements PublicElGamalKey, DHPublicKey {
    static final long serialVersionUID = 8712728417091216948L;
    private BigInteger y;
    private ElGamalGroupSpec params;

    @Override
    public BigInteger getY() {
        return this.y;
    }

    /**
     * A new DH parameter spec is built from p and g on every call. Only p and g are carried over.
     */
    @Override
    public DHParameterSpec getParams() {
        return new DHParameterSpec(this.params.getP(), this.params.getG());
    }

    @Override
    public ElGamalGroupSpec getParameters() {
        return this.params;
    }

    @Override
    public String getAlgorithm() {
        return "ElGamal";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        return PublicKeyEncoding.encodeSubjectPublicKeyInfo(new AlgorithmId(AlgorithmOids.ELGAMAL, new ElGamalAsnParameter(this.params.getP(), this.params.getG())), new AsnInteger(this.y));
    }

    /**
     * Writes y, then p, then g. readObject must read them back in exactly this order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.getY());
        out.writeObject(this.params.getP());
        out.writeObject(this.params.getG());
    }

    /**
     * Rebuilds the group spec from the second and third values read, which are p and g as written
     * by writeObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.y = (BigInteger) in.readObject();
        this.params = new ElGamalGroupSpec((BigInteger) in.readObject(), (BigInteger) in.readObject());
    }

    ElGamalPublicKey(ElGamalPublicKeyParams keyParams) {
        this.y = keyParams.getY();
        this.params = new ElGamalGroupSpec(keyParams.getParameters().getP(), keyParams.getParameters().getG());
    }

    /**
     * This constructor shares the other key's parameter object, while the other constructors build
     * a fresh group spec from p and g.
     */
    ElGamalPublicKey(PublicElGamalKey key) {
        this.y = key.getY();
        this.params = key.getParameters();
    }

    ElGamalPublicKey(ElGamalPublicKeySpecification spec) {
        this.y = spec.getY();
        this.params = new ElGamalGroupSpec(spec.getParams().getP(), spec.getParams().getG());
    }

    /**
     * p and g come from the algorithm identifier's parameters and y comes from the parsed key
     * body. An IOException during parsing becomes IllegalArgumentException. A key body that is not
     * an integer fails the cast with ClassCastException.
     */
    ElGamalPublicKey(SubjectPublicKeyData keyInfo) {
        ElGamalAsnParameter parameter = ElGamalAsnParameter.getInstance(keyInfo.getAlgorithmId().getParameters());
        AsnInteger encodedY;

        try {
            encodedY = (AsnInteger) keyInfo.parsePublicKey();
        } catch (IOException e) {
            throw new IllegalArgumentException("invalid info structure in DSA public key");
        }

        this.y = encodedY.getValue();
        this.params = new ElGamalGroupSpec(parameter.getP(), parameter.getG());
    }

    ElGamalPublicKey(DHPublicKeySpec spec) {
        this.y = spec.getY();
        this.params = new ElGamalGroupSpec(spec.getP(), spec.getG());
    }

    ElGamalPublicKey(DHPublicKey key) {
        this.y = key.getY();
        this.params = new ElGamalGroupSpec(key.getParams().getP(), key.getParams().getG());
    }

    ElGamalPublicKey(BigInteger y, ElGamalGroupSpec params) {
        this.y = y;
        this.params = params;
    }
}
