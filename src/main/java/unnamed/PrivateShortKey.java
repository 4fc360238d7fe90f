/*
 * A private key that is also a BaseKey, exposing its values as shorts.
 */
package unnamed;

import java.security.PrivateKey;

public abstract interface PrivateShortKey
        extends BaseKey, PrivateKey {
    public abstract short[] getValues();
}
