package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

/**
 * Builds an operator for the given algorithm and pass phrase.
 */
public interface SignerBuilder
{
    /**
     * Throws OperatorCreationException when no operator can be built for the algorithm.
     */
    PasswordOperator build(AlgorithmId algorithm, char[] passPhrase)
        throws OperatorCreationException;
}
