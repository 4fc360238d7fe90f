/*
 * Derives key bytes from a password with a digest-based generator, and encrypts a held key under
 * key material taken from recipient info. The salt, iteration count, digest name, cipher name and
 * IV all come from the supplied CipherParams. The mode chooses how the password becomes bytes
 * before derivation.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public class DerivedKeyGenerator
    extends KeyGeneratorBase
{
    @Override
    public byte[] calculateKey(CipherParams encParams, byte[] recipInfo, KeyHolder keyHolder)
        throws CMSException
    {
        Object key = KeyUtils.unwrap(keyHolder);

        // The cast assumes the unwrapped key is KeyBytes; any other type fails with
        // ClassCastException, which is not turned into a CMSException.
        byte[] keyBytes = ((KeyBytes)key).getBytes();
        CbcCipher dataCipher = CipherFactory.createCipher(encParams.getCipherName());

        // The true flag selects encryption, with recipInfo as the key and the IV from encParams.
        dataCipher.init(true, new KeyWithIv(new KeyBytes(recipInfo), ParamUtils.toKeyParams(encParams.getParams()).getIv()));

        return dataCipher.doFinal(keyBytes, 0, keyBytes.length);
    }

    @Override
    protected byte[] deriveKey(int mode, CipherParams encParams, int keySize)
        throws CMSException
    {
        PbeParams pbeParams = PbeParams.from(encParams.getParams());

        byte[] pdfBytes;

        // the mode selects how the password is encoded to bytes
        if (mode == 0)
        {
            pdfBytes = PasswordUtils.toBytes(password);
        }
        else
        {
            pdfBytes = PasswordUtils.toBytesWithoutNull(password);
        }

        try
        {
            PbeKeyGenerator pGen = new PbeKeyGenerator(CipherFactory.createDigest(pbeParams.getDigestName()));

            // The iteration count is narrowed with intValue, so a count above Integer.MAX_VALUE
            // wraps.
            pGen.generate(pdfBytes, pbeParams.getSalt(), pbeParams.getIterations().intValue());

            KeyBytes key = (KeyBytes)pGen.createKey(keySize);

            return key.getBytes();
        }
        catch (Exception e)
        {
            // Any failure while building the digest or generating the key surfaces as a
            // CMSException that keeps the cause.
            throw new CMSException("exception creating derived key: " + e.getMessage(), e);
        }
    }

    public DerivedKeyGenerator(ParamsSupplier paramsSupplier, char[] password)
    {
        super(paramsSupplier, password);
    }
}
