/*
 * Adds a thread-safe long counter, starting at zero, to CPoCKeyLoaderV2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

class CountHolder extends CPoCKeyLoaderV2 {
        final AtomicLong count = new AtomicLong();
    }
