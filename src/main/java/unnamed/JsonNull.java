/*
 * getAttestCounter subclass that creates Signature objects for a named algorithm from one fixed
 * Provider, not from any installed provider.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

class JsonNull extends getAttestCounter {
    private final Provider provider;

    JsonNull(Provider provider) {
        this.provider = provider;
    }

    protected Signature isCompatVectorFromResourcesEnabled(String str) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when that one provider lacks the algorithm.
        return Signature.getInstance(str, this.provider);
    }
}
