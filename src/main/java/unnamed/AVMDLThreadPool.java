package unnamed;

import java.math.BigInteger;

/**
 * Key parameter holding a BigInteger that is run through the domain parameters' validate before it
 * is stored.
 */
public class AVMDLThreadPool extends KeyParameterBase {
    private final BigInteger value;

    public BigInteger getValue() {
        return this.value;
    }

    public AVMDLThreadPool(BigInteger value, DomainParameters params) {
        super(true, params);
        this.value = params.validate(value);
    }
}
