/*
 * Ties an algorithm provider to exactly one ECDSA signing algorithm. The constructor passes a
 * one-element set to the base class, then throws JOSEException unless the algorithm is ES256,
 * ES384 or ES512.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class EcdsaAlgorithmBase extends AlgorithmProviderBase {

    public static final Set<SigningAlgorithm> SUPPORTED_ALGORITHMS;

    static {
        Set<SigningAlgorithm> algs = new LinkedHashSet<>();
        algs.add(SigningAlgorithm.ES256);
        algs.add(SigningAlgorithm.ES384);
        algs.add(SigningAlgorithm.ES512);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    protected EcdsaAlgorithmBase(final SigningAlgorithm alg) throws JOSEException {

        super(new HashSet<>(Collections.singletonList(alg)));

        // Java requires the super call first, so validation runs only after the base class is
        // built.
        if (!SUPPORTED_ALGORITHMS.contains(alg)) {
            throw new JOSEException("Unsupported EC DSA algorithm: " + alg);
        }
    }

    public SigningAlgorithm getAlgorithm() {
        return algorithms().iterator().next();
    }
}
