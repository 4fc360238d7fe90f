/*
 * Builds a source of streaming digest calculators backed by a JcaDigestProvider. The setProvider
 * overloads each replace the provider that build's source will use. Each get call asks that
 * provider for a MessageDigest for the given algorithm and wraps it in an OutputStream, so callers
 * write data to the stream and then read the digest. The anonymous source reads the builder's
 * digestProvider field on every get call, so a setProvider call made after build also changes what
 * later get calls use.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

import org.bouncycastle.operator.OperatorCreationException;

public class DigestCalculatorProviderBuilder
{
    /**
     * Default configuration, used until one of the setProvider overloads replaces it.
     */
    private JcaDigestProvider digestProvider = new JcaDigestProvider(new DefaultDigestConfig());

    /**
     * Sends every byte written into the digest and stores nothing, so the stream never needs
     * flushing or closing.
     */
    static class DigestOutputStream
        extends OutputStream
    {
        private MessageDigest digest;

        @Override
        public void write(
            byte[] bytes,
            int off,
            int len)
            throws IOException
        {
            digest.update(bytes, off, len);
        }

        @Override
        public void write(
            byte[] bytes)
            throws IOException
        {
            digest.update(bytes);
        }

        @Override
        public void write(
            int b)
            throws IOException
        {
            // Only the low 8 bits are kept, so write(0x1FF) feeds the byte 0xFF.
            digest.update((byte)b);
        }

        byte[] getDigest()
        {
            // MessageDigest.digest() finishes the hash and resets it, so a second call without new
            // writes returns the digest of empty input.
            return digest.digest();
        }

        DigestOutputStream(
            MessageDigest digest)
        {
            this.digest = digest;
        }
    }

    /**
     * Each setProvider overload discards the previously configured provider, so the last call
     * wins.
     */
    public DigestCalculatorProviderBuilder setProvider(
        Provider provider)
    {
        this.digestProvider = new JcaDigestProvider(new ProviderDigestConfig(provider));

        return this;
    }

    public DigestCalculatorProviderBuilder setProvider(
        String providerName)
    {
        this.digestProvider = new JcaDigestProvider(new NamedDigestConfig(providerName));

        return this;
    }

    public DigestCalculatorProviderBuilder setProvider(DigestConfig digestConfig)
    {
        this.digestProvider = new JcaDigestProvider(digestConfig);

        return this;
    }

    public DigestCalculatorSource build()
        throws OperatorCreationException
    {
        // A new MessageDigest is created for each get call, so calculations obtained separately do
        // not share state.
        return new DigestCalculatorSource()
        {
            @Override
            public DigestCalculation get(final AlgorithmId algorithm)
                throws OperatorCreationException
            {
                final DigestOutputStream digestStream;

                // Setup failures such as an unknown algorithm are rethrown as
                // OperatorCreationException, keeping the cause.
                try
                {
                    digestStream = new DigestOutputStream(digestProvider.get(algorithm));
                }
                catch (GeneralSecurityException e)
                {
                    throw new OperatorCreationException("exception on setup: " + e, e);
                }

                // The stream and the digest result returned by this calculation share the single
                // MessageDigest created above.
                return new DigestCalculation()
                {
                    @Override
                    public AlgorithmId getAlgorithmIdentifier()
                    {
                        return algorithm;
                    }

                    @Override
                    public OutputStream getOutputStream()
                    {
                        return digestStream;
                    }

                    @Override
                    public byte[] getDigest()
                    {
                        return digestStream.getDigest();
                    }
                };
            }
        };
    }
}
