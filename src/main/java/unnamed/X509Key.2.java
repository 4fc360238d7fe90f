package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A key in X.509 format, backed by its parsed certificate data.
 */
public class X509Key implements EncodedKey
{
	private static final long serialVersionUID = 1L;

	/* The parsed representation */
    private transient CertificateInfo certificate;

    /* The raw, encoded representation */
    private transient byte[] encoded;

    /* The algorithm being used */
    private transient String algorithm;

    public X509Key(CertificateInfo certificate)
    {
        setCertificate(certificate);
    }

    public X509Key(EncodedData data)
        throws IOException
    {
        initFromEncoding(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Derived from the encoded bytes, which keeps it consistent with equals.
        return KeyUtil.hash(getEncoded());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        } else if (o instanceof X509Key) {
            final X509Key k = (X509Key) o;
            // Two keys are equal when their encodings match, even if the certificate objects
            // differ.
            return KeyUtil.equalBytes(this.getEncoded(), k.getEncoded());
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SubjectPrincipal getSubject()
    {
        return SubjectPrincipal.fromIdentifier(certificate.getAlgorithmInfo().getIdentifier());
    }

    /**
     * Returns the wrapped certificate for this key
     */
    CertificateInfo getCertificate()
    {
        return certificate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFormat() {
        return "X.509";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getEncoded()
    {
        // Encoded on first use and then cached, because keys built from a certificate start with
        // no encoding.
        if (encoded == null) {
            encoded = CertEncoder.encode(certificate);
        }
        return KeyUtil.copy(encoded);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getAlgorithm()
    {
        return algorithm;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // readObject must read in the same order: default fields first, then this byte array.
        out.writeObject(getEncoded());
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        // Decoding again restores both the certificate and the algorithm name.
        initFromEncoding(EncodedData.fromBytes(bytes));
    }


    /**
     * Initializes this key from the encoded certificate data.
     *
     * @param data encoded certificate
     */
    private void initFromEncoding(EncodedData data)
            throws IOException
    {
        setCertificate((CertificateInfo) CertDecoder.decode(data));
    }

    /**
     * Wraps the certificate and looks up its algorithm name.
     */
    private void setCertificate(CertificateInfo certificate)
    {
        // A null certificate throws NullPointerException on the next line, so every constructor
        // needs a non-null certificate.
        this.certificate = certificate;
        this.algorithm = CertAlgorithms.of(certificate.getAlgorithmInfo().getIdentifier());
    }
}
