/*
 * Holds the outcome of a probe, either an empty result from the no-argument constructor or an
 * error together with a set of keys. empty is true only for the no-argument form, where error and
 * keys stay null.
 */
package unnamed;

import java.util.Set;

public final class ProbeResult {

    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    private com.brirara.android.Error error;
    private Set<String> keys;

    Set<String> keys() {
        return keys;
    }

    com.brirara.android.Error error() {
        return error;
    }

    public ProbeResult(com.brirara.android.Error error, Set<String> keys) {
        this.error = error;
        this.keys = keys;
        empty = false;
    }

    public ProbeResult() {
        empty = true;
    }
}
