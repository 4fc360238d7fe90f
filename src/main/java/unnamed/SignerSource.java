package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

/**
 * Provides {@link Signer} instances for an algorithm identifier.
 */
public interface SignerSource {
    /**
     * Create a {@link Signer} for the given algorithm.
     *
     * @param algorithm the identifier of the algorithm.
     * @return the {@link Signer} for the supplied algorithm.
     * @throws OperatorCreationException if the {@link Signer} cannot be created.
     */
    Signer createSigner(String algorithm) throws OperatorCreationException;
}
