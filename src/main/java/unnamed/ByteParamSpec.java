/*
 * Algorithm parameter spec holding two byte arrays, each returned through ByteArrays.copyOf, plus
 * a class-wide map from four ParamSetIds keys to short string labels that the static initializer
 * fills once.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class ByteParamSpec implements AlgorithmParameterSpec {
    private static Map labelsByKey = new HashMap();
    private byte[] firstBytes;
    private byte[] secondBytes;

    static {
        labelsByKey.put(ParamSetIds.setA, "E-A");
        labelsByKey.put(ParamSetIds.setB, "E-B");
        labelsByKey.put(ParamSetIds.setC, "E-C");
        labelsByKey.put(ParamSetIds.setD, "E-D");
    }

    public byte[] getFirstBytes() {
        return ByteArrays.copyOf(this.firstBytes);
    }

    public byte[] getSecondBytes() {
        return ByteArrays.copyOf(this.secondBytes);
    }
}
