/*
 * Declares a no-argument action, a byte-array transform that may throw IOException, and a method
 * taking a timeout with its unit.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface createTask {
    void getJSHierarchy();

    byte[] isCompatVectorFromResourcesEnabled(byte[] data) throws IOException;

    void isCompatVectorFromResourcesEnabled(long timeout, TimeUnit unit);
}
