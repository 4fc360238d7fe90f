/*
 * Holds a prime and a generator as an AlgorithmParameterSpec, both set in the constructor; neither
 * value is checked, so null or non-prime input is stored as given.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class DiffieHellmanParams implements AlgorithmParameterSpec {
    private BigInteger prime;
    private BigInteger generator;

    public BigInteger getPrime()
    {
        return prime;
    }

    public BigInteger getGenerator() {
        return generator;
    }

    public DiffieHellmanParams(BigInteger prime, BigInteger generator) {
        this.prime = prime;
        this.generator = generator;
    }
}
