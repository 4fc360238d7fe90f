/*
 * Signs bytes with a SigningKey, returning a SignatureResult or throwing OperatorException, and
 * exposes its key.
 */
package unnamed;

import org.bouncycastle.operator.OperatorException;

public interface Signer {

    SignatureResult sign(SigningKey key, byte[] b) throws OperatorException;

    SigningKey getKey();

}
