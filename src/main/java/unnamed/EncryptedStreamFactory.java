/*
 * Builds decryptor providers bound to a pass phrase: for each requested algorithm identifier it
 * creates a cipher, initializes it with parameters derived from the pass phrase through the
 * PbeDigest provider, and wraps input streams with that cipher.
 */
package unnamed;

import java.io.InputStream;

public class EncryptedStreamFactory
{
    private PbeDigest provider;

    public EncryptedStreamFactory() {
        // Falls back to DefaultPbeDigest when no provider is given.
        this(new DefaultPbeDigest());
    }

    public EncryptedStreamFactory(PbeDigest provider)
    {
        this.provider = provider;
    }

    /**
     * The pass phrase array is captured, not copied, so its contents must stay unchanged while the
     * provider or its decryptors are used.
     */
    public DecryptorProvider create(final char[] passPhrase)
    {
        return new DecryptorProvider()
        {
            @Override
            public StreamDecryptor getDecryptor(final AlgorithmId params)
            {
                final PaddedCipher encData = PbeUtil.createCipher(params.getAlgorithm());
                PbeParameters pbeParams = PbeParameters.from(params.getParameters());

                encData.init(false, PbeUtil.createCipherParameters(params.getAlgorithm(), provider, encData.getBlockSize(), pbeParams, passPhrase));
                return new StreamDecryptor() {
                    public AlgorithmKey getKey() {
                        return new AlgorithmKey(params, PasswordConverter.toBytes(passPhrase));
                    }

                    @Override
                    public AlgorithmId getAlgorithmId()
                    {
                        return params;
                    }

                    @Override
                    public InputStream getInputStream(final InputStream dgOut) {
                        // Every stream from this decryptor reuses the same encData instance.
                        return new DecryptingInputStream(dgOut, encData);
                    }
                };
            }
        };
    }
}
