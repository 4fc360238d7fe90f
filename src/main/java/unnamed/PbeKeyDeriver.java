/*
 * Supplies a password and an iteration count for password-based CMS recipients and performs two
 * key steps. deriveKey turns the password into key bytes using the PRF, salt and iteration count
 * found in the encryption algorithm's parameters. unwrapKey then uses derived bytes to unwrap an
 * encrypted key.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.crypto.InvalidCipherTextException;

public abstract class PbeKeyDeriver
    implements PasswordSource {
    private final char[] password;
    private int iterationCount = 1;

    PbeKeyDeriver(char[] password) {
        this.password = password;
    }

    /**
     * Returns this so calls can be chained; deriveKey reads its count from the algorithm
     * parameters, not from this field.
     */
    public PbeKeyDeriver setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
        return this;
    }

    @Override
    public int getIterationCount() {
        return iterationCount;
    }

    @Override
    public char[] getPassword() {
        return password;
    }

    protected KeyMaterial unwrapKey(AlgorithmSpec keyAlgorithm, AlgorithmSpec wrapAlgorithmSpec, byte[] dKey, byte[] wrapKey)
        throws CMSException {
        KeyWrapper wrapper = CryptoFactory.createWrapper(keyAlgorithm.getAlgorithm());
        // The wrapper is initialised with false before unwrap is called, keyed by the derived
        // bytes, with the IV taken from the key algorithm's parameters.
        wrapper.init(false, new KeyWithIv(new KeyMaterial(dKey), OctetData.of(keyAlgorithm.getParameters()).getBytes()));
        try {
            return new KeyMaterial(wrapper.unwrap(wrapKey, 0, wrapKey.length));
        } catch (InvalidCipherTextException e) {
            throw new CMSException("unable to unwrap key: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] deriveKey(int keySize, AlgorithmSpec encryptionOID, int keyLength)
        throws CMSException {
        DerivationParams
                params = DerivationParams.of(encryptionOID.getParameters());
        DerivedKeyGenerator kGen;
        // A keySize of zero selects PasswordConverter.toBytes, and any other value selects the
        // UTF-8 conversion.
        byte[] keyBytes = (keySize == 0) ? PasswordConverter.toBytes(password) : PasswordConverter.toUtf8Bytes(password);
        try {
            kGen = new DerivedKeyGenerator(CryptoFactory.createPrf(params.getPrf()));

            kGen.init(keyBytes, params.getSalt(), params.getIterationCount()
                .intValue());
            return ((KeyMaterial) kGen.generate(keyLength)).getKey();
        } catch (Exception e) {
            // Any failure in PRF creation, initialisation or generation surfaces as a CMSException
            // that keeps the original cause.
            throw new CMSException("exception creating derived key: " + e.getMessage(), e);
        }
    }
}
