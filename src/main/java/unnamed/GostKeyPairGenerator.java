/*
 * Generates GOST3410 key pairs from the domain parameters and the random source given to init.
 * init stores the settings and runs a constraint check on them, so it must be called before
 * generateKeyPair. The private value x is a random exponent below the group order, and the public
 * value is the generator raised to x modulo the modulus.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicePurpose;

public class GostKeyPairGenerator implements AsymmetricKeyPairSource {
    private GostKeyGenerationSettings params;

    @Override
    public void init(KeyGenerationSettings settings) {
        this.params = (GostKeyGenerationSettings) settings;
        CryptoConstraintChecker.check(new ServiceUsageProperties("GOST3410KeyGen", SecurityStrength.bitsFor(this.params.getParameters().getModulus()), this.params.getParameters(), CryptoServicePurpose.KEYGEN));
    }

    @Override
    public GeneratedKeyPair generateKeyPair() {
        GostDomainParameters domainParameters = this.params.getParameters();
        SecureRandom random = this.params.getRandom();
        BigInteger order = domainParameters.getOrder();
        BigInteger modulus = domainParameters.getModulus();
        BigInteger generator = domainParameters.getGenerator();
        BigInteger x;
        // draw 256-bit candidates until one lies in [1, order) and has weight of at least 64
        do {
            x = BigIntegerRandom.nextBits(256, random);
        } while (x.signum() < 1 || x.compareTo(order) >= 0 || BigIntegerWeights.weightOf(x) < 64);
        // The public value y = g^x mod p is paired with the same domain parameters as the private
        // x.
        return new GeneratedKeyPair(new GostPublicKeyValue(generator.modPow(x, modulus), domainParameters), new GostPrivateKeyValue(x, domainParameters));
    }
}
