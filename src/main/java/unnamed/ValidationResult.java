package unnamed;

import com.brirara.android.Error;

import java.util.Collections;
import java.util.Set;

/**
 * Outcome of checking a 3-D Secure message (3-D Secure SDK): valid, or the error and the names of
 * the elements that caused it.
 */
public final class ValidationResult {
    private final Error error;
    private final Set<String> details;

    public ValidationResult() {
        this(null, Collections.<String>emptySet());
    }

    public ValidationResult(Error error, Set<String> details) {
        this.error = error;
        this.details = details;
    }

    public boolean isValid() {
        return error == null;
    }

    public Error getError() {
        return error;
    }

    public Set<String> getDetails() {
        return details;
    }
}
