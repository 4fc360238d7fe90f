/*
 * Holds an ElGamal private key as the secret x plus group values p and g, exposed through the JCE
 * DHPrivateKey interface and a key-attribute table. Constructors copy these from several key types
 * or parse them from a PKCS#8 PrivateKeyInfo, and getEncoded rebuilds that DER structure. Custom
 * serialization carries the transient parameters.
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

public class ContainerUIProvider
        implements ElGamalKeyContent, DHPrivateKey, AttributeHolder
{
    static final long serialVersionUID = 4819350091141529678L;

    private BigInteger x;
    /**
     * This field is not serialized by default, so writeObject and readObject carry p and g
     * explicitly.
     */
    private transient DhParams params;
    /**
     * Because the field is transient, this initializer does not run on deserialization, and
     * readObject recreates the table.
     */
    private transient AttributeTable attributes = new AttributeTable();

    @Override
    public void setAttribute(AttributeKey key, AttributeValue value) {
        attributes.setAttribute(key, value);
    }

    @Override
    public int hashCode()
    {
        // getParams() builds the spec without l, so the last term is always 0 for this key.
        return getX().hashCode() ^ getParams().getG().hashCode() ^ getParams().getP().hashCode() ^ getParams().getL();
    }

    @Override
    public BigInteger getX()
    {
        return x;
    }

    @Override
    public DHParameterSpec getParams()
    {
        // Returns a fresh spec on each call that carries only p and g, so its l is 0.
        return new DHParameterSpec(params.getP(), params.getG());
    }

    @Override
    public DhParams getDhParams()
    {
        return this.params;
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded()
    {
        try {
            return new PrivateKeyInfo(new AlgorithmIdentifier(ElGamalAlgorithmIds.ALGORITHM_ID,
                    new ElGamalParams(params.getP(), params.getG())), new Asn1Integer(getX()))
                    .getEncoded("DER");
        } catch (IOException e) {
            // Callers get null rather than an exception when DER encoding fails.
            return null;
        }
    }

    @Override
    public Enumeration getAttributeNames() {
        return attributes.getAttributeNames();
    }

    @Override
    public AttributeValue getAttribute(AttributeKey key) {
        return attributes.getAttribute(key);
    }

    @Override
    public String getAlgorithm()
    {
        return "ElGamal";
    }

    @Override
    public boolean equals(Object o)
    {
        // Any DHPrivateKey can match, not only this class, because the comparison goes by x, g, p
        // and l.
        if (!(o instanceof DHPrivateKey))
        {
            return false;
        }

        DHPrivateKey other = (DHPrivateKey)o;

        // The l on this side is always 0, so a key whose spec has a nonzero l never compares
        // equal.
        return getX().equals(other.getX())
                && getParams().getG().equals(other.getParams().getG())
                && getParams().getP().equals(other.getParams().getP())
                && getParams().getL() == other.getParams().getL();
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        // These values are written after the default fields, and readObject must read p and then g
        // in this same order.
        out.writeObject(params.getP());
        out.writeObject(params.getG());
    }

    private void readObject(ObjectInputStream info)
            throws IOException, ClassNotFoundException
    {
        info.defaultReadObject();

        BigInteger p = (BigInteger)info.readObject();
        BigInteger g = (BigInteger)info.readObject();

        this.params = new DhParams(p, g);
        // Attributes set before serialization are not restored, and the table starts empty.
        this.attributes = new AttributeTable();
    }

    protected ContainerUIProvider()
    {

    }

    ContainerUIProvider(ElGamalPrivateKeyData key)
    {
        this.x = key.getX();
        this.params = new DhParams(key.getParams().getP(), key.getParams().getG());
    }

    ContainerUIProvider(ElGamalKeyContent key)
    {
        this.x = key.getX();
        // Shares the source's DhParams object instead of building a new one.
        this.params = key.getDhParams();
    }

    ContainerUIProvider(ElGamalKeyRecord key)
    {
        this.x = key.getX();
        this.params = new DhParams(key.getParams().getP(), key.getParams().getG());
    }

    ContainerUIProvider(PrivateKeyInfo info)
            throws IOException
    {
        // The p and g values come from the algorithm parameters, and x comes from the DER integer
        // inside the private key octets.
        ElGamalParams elp = ElGamalParams.getInstance(info.getPrivateKeyAlgorithm().getParameters());

        this.x = Asn1Integer.getInstance(info.parsePrivateKey()).getValue();

        this.params = new DhParams(elp.getP(), elp.getG());
    }

    ContainerUIProvider(DHPrivateKeySpec params)
    {
        this.x = params.getX();

        this.params = new DhParams(params.getP(), params.getG());
    }

    ContainerUIProvider(DHPrivateKey spec)
    {
        this.x = spec.getX();
        this.params = new DhParams(spec.getParams().getP(), spec.getParams().getG());
    }
}
