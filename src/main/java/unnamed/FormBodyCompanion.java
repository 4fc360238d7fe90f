/*
 * Holds a fixed pair of a KeyParams and an EditMedia as an AlgorithmParameterSpec, so both can
 * travel together wherever a parameter spec is accepted.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class FormBodyCompanion implements AlgorithmParameterSpec {

    private final KeyParams first;
    private final EditMedia second;

    public KeyParams getFirst() {
        return first;
    }

    public EditMedia getSecond() {
        return second;
    }

    public FormBodyCompanion(KeyParams first, EditMedia second) {
        this.first = first;
        this.second = second;
    }
}
