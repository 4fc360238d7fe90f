/*
 * Holds one string as an AlgorithmParameterSpec, set at construction and read through getValue.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class StringParameterSpec implements AlgorithmParameterSpec {

    public String getValue() {
        return value;
    }

    private String value;

    public StringParameterSpec(String value){
        this.value = value;
    }

}
