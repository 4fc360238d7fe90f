/*
 * Decrypts an EncryptedContent with a caller-supplied DecryptorProvider and reads the plaintext as
 * a DecryptedInfo, as characters, or as a certificate wrapped in DecryptedCertificate. Each public
 * getter runs the whole decryption again. An optional converter is applied to the plaintext bytes
 * before they are parsed.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cert.crmf.CRMFException;

public class ContentDecryptor
{
    private EncryptedContent params;
    /**
     * Null when the one-argument constructor is used; the decrypted bytes then pass through
     * unchanged.
     */
    private ByteConverter converter;

    public DecryptedInfo getDecryptedInfo(DecryptorProvider contentEncryptor)
        throws CRMFException
    {
        return DecryptedInfo.getInstance(decrypt(contentEncryptor));
    }

    public char[] getDecryptedChars(DecryptorProvider contentEncryptor)
        throws CRMFException
    {
        return StringCodec.fromByteArray(decrypt(contentEncryptor)).toCharArray();
    }

    public DecryptedCertificate getDecryptedCertificate(DecryptorProvider contentEncryptor)
        throws CRMFException
    {
        // The plaintext goes to CertificateHolder.getInstance, which throws
        // IllegalArgumentException unless it yields a three-element sequence.
        return new DecryptedCertificate(CertificateHolder.getInstance(decrypt(contentEncryptor)));
    }

    public AlgorithmId getKeyInfo()
    {
        return params.getKeyInfo();
    }

    private byte[] applyConverter(byte[] data)
    {
        return converter != null ? converter.convert(data) : data;
    }

    /**
     * Builds a value decryptor from the key algorithm, the symmetric algorithm and the encrypted
     * key bytes, streams the encrypted value through it, and reads the stream to the end.
     */
    private byte[] decrypt(DecryptorProvider cEncryptor)
        throws CRMFException
    {
        // Content that carries a value hint is refused with UnsupportedOperationException before
        // any decryption is attempted.
        if (params.getValueHint() != null)
        {
            throw new UnsupportedOperationException();
        }

        InputStream input = cEncryptor.getValueDecryptor(params.getKeyAlgorithm(), params.getSymmetricAlgorithm(), params.getEncryptedKey().getBytes())
                .getInputStream(new ByteArrayInputStream(params.getEncryptedValue().getBytes()));

        try
        {
            return applyConverter(StreamUtils.readAll(input));
        }
        catch (IOException e)
        {
            throw new CRMFException("Cannot parse decrypted data: " + e.getMessage(), e);
        }
    }

    /**
     * Base constructor.
     *
     * @param params decryption params for content.
     */
    public ContentDecryptor(EncryptedContent params)
    {
        this.params = params;
    }

    /**
     * Constructor with a converter for the decrypted bytes.
     *
     * @param params decryption params for content.
     * @param converter the converter to apply to the decrypted bytes.
     */
    public ContentDecryptor(EncryptedContent params, ByteConverter converter)
    {
        this.params = params;
        this.converter = converter;
    }
}
