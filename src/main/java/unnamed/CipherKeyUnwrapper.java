/*
 * Unwraps an encrypted key with a key-wrap cipher and a stored key, and returns the recovered
 * bytes tagged with the given algorithm identifier. The constructor supplies the algorithm, the
 * cipher helper and the key, and each call to generateUnwrappedKey sets up the helper with that
 * key before it unwraps the whole input array.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.operator.OperatorException;

public class CipherKeyUnwrapper extends UnwrapperBase
{
    private SecureRandom random;

    private CipherKey privateKey;

    private KeyWrapCipher helper;

    public CipherKeyUnwrapper setRandom(SecureRandom random){
        this.random = random;
        return this;
    }

    public UnwrappedKey generateUnwrappedKey(AlgorithmId algorithmIdentifier, byte[] bytes) throws OperatorException
    {
        // The shared helper is initialised again on every call, with false as its first argument
        // and the stored key, so nothing set up by an earlier call is reused.
        this.helper.init(false, privateKey);

        try
        {
            return new UnwrappedKey(algorithmIdentifier, this.helper.unwrap(bytes, 0, bytes.length));
        }
        catch (InvalidCipherTextException e)
        {
            // A cipher failure is rethrown as OperatorException, and the original exception is
            // kept as the cause.
            throw new OperatorException("unable to unwrap key: " + e.getMessage(), e);
        }
    }

    public CipherKeyUnwrapper(AlgorithmId algorithmIdentifier, KeyWrapCipher helper, CipherKey param)
    {
        super(algorithmIdentifier);
        this.helper = helper;
        this.privateKey = param;
    }

}
