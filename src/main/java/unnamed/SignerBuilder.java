/*
 * Declares building a Signer from a SigningKey, which may fail with OperatorCreationException.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public interface SignerBuilder {

    Signer build(SigningKey key) throws OperatorCreationException;
}
