/*
 * Groups one or more LMS key generation specs as a single AlgorithmParameterSpec, cloning the
 * array both on the way in and on the way out, so the stored array is never shared.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class LmsParameterSpecList implements AlgorithmParameterSpec {
    private final LmsKeyGenSpec[] specs;

    public LmsKeyGenSpec[] getSpecs() {
        return (LmsKeyGenSpec[]) this.specs.clone();
    }

    public LmsParameterSpecList(LmsKeyGenSpec... specs) {
        // Zero arguments throw IllegalArgumentException.
        if (specs.length != 0) {
            this.specs = (LmsKeyGenSpec[]) specs.clone();
            return;
        }
        throw new IllegalArgumentException("at least one LMSKeyGenParameterSpec required");
    }
}
