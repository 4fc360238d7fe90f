/*
 * Generates DSA key pairs from domain parameters given to init, which must run before
 * generateKeyPair. init also passes a security strength derived from the modulus to the service
 * registry's constraint check. generateKeyPair draws a private value within the group order and
 * raises the generator to it modulo the modulus to get the public value. Both keys share the same
 * domain parameters.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaKeyGenerator implements AsymmetricKeyGenerator {
    private static final BigInteger ONE;
    private DsaKeyGenParameters parameters;

    @Override
    public void init(KeyGenParameters param) {
        this.parameters = (DsaKeyGenParameters)param;
        ServiceRegistry.checkConstraints(new ServiceProperties("DSAKeyGen", SecurityLevels.bitsFor(this.parameters.getParameters().getModulus()), this.parameters.getParameters(), org.bouncycastle.crypto.CryptoServicePurpose.KEYGEN));
    }

    @Override
    public GeneratedKeyPair generateKeyPair() {
        DsaDomainParameters domain = this.parameters.getParameters();
        BigInteger privateValue = generatePrivateValue(domain.getOrder(), this.parameters.getRandom());
        return new GeneratedKeyPair(new DsaPublicKey(calculatePublicValue(domain.getModulus(), domain.getGenerator(), privateValue), domain), new DsaPrivateKey(privateValue, domain));
    }

    private static BigInteger generatePrivateValue(BigInteger order, SecureRandom random) {
        int bitLength = order.bitLength();

        // Retry until the candidate's weight reaches a quarter of the order's bit length.
        BigInteger candidate;
        do {
            candidate = RandomNumbers.inRange(ONE, order.subtract(ONE), random);
        } while(BigIntegerWeights.getWeight(candidate) < bitLength >>> 2);

        return candidate;
    }

    private static BigInteger calculatePublicValue(BigInteger modulus, BigInteger generator, BigInteger privateValue) {
        return generator.modPow(privateValue, modulus);
    }

    static {
        ONE = BigInteger.valueOf(1L);
    }
}
