/*
 * Adapts a KeyPairBuilder to the JCA KeyPairGenerator API under the name McEliece-CCA2. Each
 * initialize overload creates a new builder and initialises it with randomness and code
 * parameters. generateKeyPair then takes the builder's result and wraps its public and private
 * parameters in key objects. initialize must be called first, because builder is null until then.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class McElieceKeyPairGenerator
    extends KeyPairGenerator {

    private KeyPairBuilder builder;

    @Override
    public void initialize(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom)
        throws InvalidAlgorithmParameterException {

        builder = new KeyPairBuilder();

        // A spec of any other type fails here with ClassCastException, not
        // InvalidAlgorithmParameterException.
        McElieceKeySpec keySpec = (McElieceKeySpec)algorithmParameterSpec;

        final KeyGenParameters params = new KeyGenParameters(secureRandom, new McElieceCodeParams(keySpec.getM(), keySpec.getT(), keySpec.getPolynomial()));

        builder.init(params);
    }

    @Override
    public void initialize(AlgorithmParameterSpec algorithmParameterSpec)
        throws InvalidAlgorithmParameterException {
        builder = new KeyPairBuilder();

        McElieceKeySpec keySpec = (McElieceKeySpec)algorithmParameterSpec;

        // Same as the overload above, except that randomness comes from RandomSource.getDefault().
        final KeyGenParameters params = new KeyGenParameters(RandomSource.getDefault(), new McElieceCodeParams(keySpec.getM(), keySpec.getT(), keySpec.getPolynomial()));

        builder.init(params);
    }

    /**
     * The int size argument is not read, and default code parameters are used.
     */
    @Override
    public void initialize(int i, SecureRandom secureRandom) {
        builder = new KeyPairBuilder();

        final KeyGenParameters params = new KeyGenParameters(secureRandom, new McElieceCodeParams());

        builder.init(params);
    }

    @Override
    public KeyPair generateKeyPair() {
        KeyPairBuilderResult result = builder.getResult();
        McEliecePrivateKeyParams priv = (McEliecePrivateKeyParams)result.getPrivateKey();

        return new KeyPair(new McEliecePublicKeyImpl((McEliecePublicKeyParams)result.getPublicKey()), new
            McEliecePrivateKeyImpl(priv));
    }

    public McElieceKeyPairGenerator() {
        super("McEliece-CCA2");
    }
}
