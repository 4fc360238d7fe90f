/*
 * Declares a sized store whose BigInteger values are read and removed by CounterHandle.
 */
package unnamed;

import java.math.BigInteger;

public interface MediaSourceListMediaSourceAndListener {

    int size();
    BigInteger get(CounterHandle handle);

    void remove(CounterHandle handle);

}
