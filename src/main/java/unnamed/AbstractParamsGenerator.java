/*
 * Base for algorithm parameter generators. engineInit stores the requested key size and random
 * source for subclasses to read. createParameters hands the algorithm name to a private default
 * source that builds the AlgorithmParameters object.
 */
package unnamed;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

public abstract class AbstractParamsGenerator extends AlgorithmParameterGeneratorSpi {
    
    protected SecureRandom random;
    private final ParamsSource source = new DefaultParamsSource();
    /**
     * Used as the key size until engineInit sets another.
     */
    protected int keySize = 1024;

    @Override
    protected void
            engineInit(final int keysize, final SecureRandom random) {
        keySize = keysize;
        this.random = random;
    }

    protected final AlgorithmParameters createParameters(final String algName)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return source.createParameters(algName);
    }
}
