/*
 * Builds password-based MAC calculators through JCA. get returns a builder for a given MAC
 * algorithm identifier; its build method reads salt and iteration count from that identifier's
 * parameters as PKCS#12 PBE parameters, creates the Mac by the algorithm's OID through the current
 * helper and initialises it with the password. The resulting calculator feeds data to the Mac
 * through an output stream and reports the MAC, algorithm identifier and key bytes.
 */
package unnamed;

import java.io.OutputStream;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.operator.OperatorCreationException;

public class PbeMacCalculatorBuilderProvider
        implements MacCalculatorBuilderProvider {
    /**
     * Chooses where Mac instances come from; setProvider and setProviderName replace it, and the
     * last call wins.
     */
    private JcaHelper helper = new DefaultJcaHelper();

    public PbeMacCalculatorBuilderProvider setProvider(Provider provider) {
        this.helper = new ProviderJcaHelper(provider);
        return this;
    }

    public PbeMacCalculatorBuilderProvider setProviderName(String providerName) {
        this.helper = new NamedJcaHelper(providerName);
        return this;
    }

    @Override
    public MacCalculatorBuilder get(final AlgorithmId macAlgorithm) {
        return new MacCalculatorBuilder() {
            @Override
            public AlgorithmId getDigestAlgorithmIdentifier() {
                // The digest identifier reuses the MAC algorithm's OID with ASN.1 NULL parameters.
                return new AlgorithmId(macAlgorithm.getAlgorithm(), AsnNull.INSTANCE);
            }

            @Override
            public MacCalculator build(char[] password) throws OperatorCreationException {
                // Parsed before the try, so a parameter failure here is not wrapped in
                // OperatorCreationException.
                final Pkcs12PbeParams pbeParams = Pkcs12PbeParams.getInstance(macAlgorithm.getParameters());
                try {
                    final ObjectIdentifier algorithm = macAlgorithm.getAlgorithm();
                    // The helper is read when build runs, so provider changes made after get still
                    // apply to later builds.
                    final Mac mac = PbeMacCalculatorBuilderProvider.this.helper.createMac(algorithm.getId());
                    PBEParameterSpec pBEParameterSpec = new PBEParameterSpec(pbeParams.getSalt(), pbeParams.getIterations().intValue());
                    final SecretKey key = new PasswordKey(password);
                    mac.init(key, pBEParameterSpec);
                    return new MacCalculator() {
                        @Override
                        public AlgorithmId getAlgorithmIdentifier() {
                            return new AlgorithmId(algorithm, pbeParams);
                        }

                        @Override
                        public OutputStream getOutputStream() {
                            return new MacOutputStream(mac);
                        }

                        @Override
                        public byte[] getMac() {
                            // In JCA, doFinal also resets the Mac, so a second call without new
                            // input gives the MAC of empty data.
                            return mac.doFinal();
                        }

                        @Override
                        public KeyMaterial getKey() {
                            return new KeyMaterial(getAlgorithmIdentifier(), key.getEncoded());
                        }
                    };
                } catch (Exception e) {
                    throw new OperatorCreationException("unable to create MAC calculator: " + e.getMessage(), e);
                }
            }
        };
    }
}
