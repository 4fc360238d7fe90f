/*
 * Contract for turning a signing key into a signer operator.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public interface SignerFactory {

    SignerOperator create(SigningKey privateKey) throws OperatorCreationException;

}
