/*
 * A RandomBase fixed at 448, passing the given SecureRandom through.
 */
package unnamed;

import java.security.SecureRandom;

public class Random448 extends RandomBase {

        public Random448(SecureRandom random)
        {
                super(random, 448);
        }

}
