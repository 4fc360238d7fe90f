/*
 * Holds a single int, fixed at construction and read through getValue, as an
 * AlgorithmParameterSpec.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class IntParameterSpec implements AlgorithmParameterSpec {
    private int value;

    public int getValue() {
        return this.value;
    }

    public IntParameterSpec(int value) {
        this.value = value;
    }
}
