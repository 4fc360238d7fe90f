/*
 * Extends KeyParams, always passing true as its first constructor argument, and also keeps a
 * Vector and a BigInteger that are exposed through getters.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Vector;

public class VectorKeyParams extends KeyParams {
    private Vector vector;
    private BigInteger bigValue;

    public Vector getVector() {
        return vector;
    }

    public BigInteger getBigValue() {
        return bigValue;
    }

    public VectorKeyParams(BigInteger first, BigInteger second, int i, Vector vector, BigInteger bigValue) {
        super(true, first, second, i);
        this.vector = vector;
        this.bigValue = bigValue;
    }
}
