/*
 * Receives either a result or an error Bundle, with its broker.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateHandler {
    void deliverResult(Object broker, Bundle resultBundle);
    void deliverError(Object broker, Bundle resultBundle);
}
