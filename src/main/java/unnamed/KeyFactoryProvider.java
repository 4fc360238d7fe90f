/*
 * Creates AlgorithmParameters and KeyFactory instances for a given String, either of which may
 * throw NoSuchAlgorithmException.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;

public interface KeyFactoryProvider {
    AlgorithmParameters createAlgorithmParameters(String str) throws NoSuchAlgorithmException;

    KeyFactory createKeyFactory(String str) throws NoSuchAlgorithmException;
}
