/*
 * Produces password-based encryptor builders: each builder from create keeps the requested
 * algorithm, reports it with null parameters as its identifier, and on build combines the parsed
 * PBE parameters, a key derived by the constructor-supplied KeyDerivation and the passphrase.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public class DefaultEncryptorBuilderFactory
    implements EncryptorBuilderFactory
{
    private KeyDerivation keyDerivation;

    @Override
    public EncryptorBuilder create(final AlgorithmParams algorithm)
    {
        return new EncryptorBuilder(){

            @Override
            public AlgorithmParams getAlgorithmIdentifier()
            {
                return new AlgorithmParams(algorithm.getAlgorithm(), AlgorithmConstants.NULL_PARAMETERS);
            }

            @Override
            public Encryptor build(char[] passPhrase)
                throws OperatorCreationException
            {
                PbeParameters parameters = PbeParameters.of(algorithm.getParameters());
                // The keyDerivation field is read when build runs, not when create runs.
                return PbeEncryptors.create(algorithm.getAlgorithm(), keyDerivation.derive(algorithm), parameters, passPhrase);
            }
            
        };
    }

    public DefaultEncryptorBuilderFactory(KeyDerivation keyDerivation)
    {
        this.keyDerivation = keyDerivation;
    }
}
