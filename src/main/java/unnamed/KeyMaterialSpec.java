/*
 * Algorithm parameter spec holding a static table that maps four ParamSetIds constants to short
 * labels, filled once at class load, and two byte-array keys whose getters return
 * ByteArrayUtil.copyOf of the field.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class KeyMaterialSpec implements AlgorithmParameterSpec {
    private static Map labels = new HashMap();

    static {
        labels.put(ParamSetIds.paramSetA, "E-A");
        labels.put(ParamSetIds.paramSetB, "E-B");
        labels.put(ParamSetIds.paramSetC, "E-C");
        labels.put(ParamSetIds.paramSetD, "E-D");
    }

    private byte[] keyA;
    private byte[] keyB;

    public byte[] getKeyA() {
        return ByteArrayUtil.copyOf(keyA);
    }

    public byte[] getKeyB() {
        return ByteArrayUtil.copyOf(keyB);
    }
}
