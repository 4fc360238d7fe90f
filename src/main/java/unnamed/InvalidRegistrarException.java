/*
 * Extends DHPublicKeySpec with its full DHParameterSpec: the constructor passes the parameters' p
 * and g on to the superclass and also keeps the spec for getParams.
 */
package unnamed;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class InvalidRegistrarException extends DHPublicKeySpec {
    private final DHParameterSpec params;

    public DHParameterSpec getParams() {
        return this.params;
    }

    public InvalidRegistrarException(BigInteger y, DHParameterSpec params) {
        // A null params throws here, because p and g are read first.
        super(y, params.getP(), params.getG());
        this.params = params;
    }
}
