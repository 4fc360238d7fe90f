/*
 * Key generator that passes the given random source and the value 256 to its base class.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureKeyGenerator extends BaseKeyGenerator {

    public SecureKeyGenerator(SecureRandom random) {
        super(random, 256);
    }
}
