/*
 * Computes MACs and digests with JCA engines obtained through a helper. setAlgorithms must run
 * before calculateMac or calculateDigest, because both use the mac and digest fields it fills. The
 * with-provider methods replace the helper so that later setAlgorithms calls take engines from a
 * given Provider or provider name, and they return this for chaining.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.cert.crmf.CRMFException;

public class MacCalculator
        implements MacValuesCalculator
{
    private AlgorithmHelper helper = new AlgorithmHelper(new DefaultCryptoProvider());

    private Mac mac;
    private MessageDigest digest;

    @Override
    public void setAlgorithms(AlgorithmDescriptor digestAlgorithm, AlgorithmDescriptor macAlgorithm)
            throws CRMFException
    {
        this.digest = helper.createDigest(digestAlgorithm.getAlgorithm());
        this.mac = helper.createMac(macAlgorithm.getAlgorithm());
    }

    public MacCalculator withProvider(Provider provider)
    {
        // Engines that were already created stay in place, so call this before setAlgorithms for
        // the provider to take effect.
        this.helper = new AlgorithmHelper(new InstanceCryptoProvider(provider));
        return this;
    }

    public MacCalculator withProviderName(String provider)
    {
        this.helper = new AlgorithmHelper(new NamedCryptoProvider(provider));
        return this;
    }

    @Override
    public byte[] calculateMac(byte[] key, byte[] data)
            throws CRMFException
    {
        try
        {
            // The engine is re-initialised on every call, so one Mac serves different keys, and
            // the key spec reuses the engine's own algorithm name.
            mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
            return mac.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new CRMFException("failure in setup: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] calculateDigest(byte[] data)
    {
        return digest.digest(data);
    }
}
