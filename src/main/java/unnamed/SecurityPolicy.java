/*
 * Fixes a Policy to three allowed algorithms and the preset attestations. Both sets are built once
 * in the static block and handed to the Policy constructor by every subclass.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class SecurityPolicy extends Policy {
    public static final Set<Attestation> DEFAULT_ATTESTATIONS;
    public static final Set<Algorithm> ALLOWED_ALGORITHMS;

    static {
        DEFAULT_ATTESTATIONS = Presets.ATTESTATIONS;
        // A LinkedHashSet keeps the algorithms in the order they were added.
        Set<Algorithm> allowedAlgorithms = new LinkedHashSet();
        allowedAlgorithms.add(Algorithm.ONE);
        allowedAlgorithms.add(Algorithm.TWO);
        allowedAlgorithms.add(Algorithm.THREE);
        // The published set is unmodifiable, so callers cannot alter the allowed algorithms.
        ALLOWED_ALGORITHMS = Collections.unmodifiableSet(allowedAlgorithms);
    }

    protected SecurityPolicy() {
        // Passes Presets.ATTESTATIONS directly, the same set assigned to DEFAULT_ATTESTATIONS.
        super(ALLOWED_ALGORITHMS, Presets.ATTESTATIONS);
    }
}
