/*
 * Builds a Signer for a SigningKey, reporting failures as OperatorCreationException.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public interface SignerFactory
{
    Signer build(SigningKey signingKey)
        throws OperatorCreationException;
}
