/*
 * Base class for algorithm providers. It keeps a read-only view of the algorithm set passed to the
 * constructor and one JcaConfig per instance, and both getters return these objects as they are.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

abstract class AlgorithmSupport implements AlgorithmProvider {
    private final JcaConfig config = new JcaConfig();

    private final Set<Algorithm> supportedAlgorithms;

    public AlgorithmSupport(final Set<Algorithm> supportedAlgorithms) {
        if (supportedAlgorithms == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        } else {
            // The unmodifiable wrapper is a view, not a copy, so later changes to the caller's set
            // still show through.
            this.supportedAlgorithms = Collections.unmodifiableSet(supportedAlgorithms);
        }
    }

    @Override
    public Set<Algorithm> getSupportedAlgorithms() {
        return supportedAlgorithms;
    }

    @Override
    public JcaConfig getConfig() {
        return config;
    }
}
