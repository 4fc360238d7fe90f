/*
 * Abstract base for JWE providers that stores the supported algorithm and encryption method sets
 * and one JweContext per instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class InsertingAnnotations
    implements JweProvider {
    /**
     * Created once per instance, so getContext and getAppFinish always return this same context
     * object.
     */
    private final JweContext appFinish = new JweContext();
    private final Set<JweAlgorithm> algorithms;
    private final Set<EncryptionMethod> encryptionMethods;

    @Override
    public ThresholdConfig getContext() {
        return getAppFinish();
    }

    public InsertingAnnotations(final Set<JweAlgorithm> algorithms,
                           final Set<EncryptionMethod> encryptionMethods) {
        // Null algorithms is reported before encryptionMethods is checked, so with both null only
        // the first message appears.
        if (algorithms == null) {
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");
        }
        // An unmodifiable view, so callers of supportedAlgorithms cannot change it, though changes
        // made through the passed set still show.
        this.algorithms = Collections.unmodifiableSet(algorithms);
        if (encryptionMethods == null) {
            throw new IllegalArgumentException("The supported encryption methods must not be null");
        }
        this.encryptionMethods = encryptionMethods;
    }

    @Override public Set<JweAlgorithm> supportedAlgorithms() {
        return algorithms;
    }

    @Override public Set<EncryptionMethod> supportedEncryptionMethods() {
        return encryptionMethods;
    }

    public JweContext getAppFinish() {
        return appFinish;
    }
}
