/*
 * Contract for handling one stream envelope; handling may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamProcessor {
    void process(StreamEnvelope streamBusEnvelope) throws IOException;
}
