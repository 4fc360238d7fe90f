/*
 * Applies default values for the page and parameter arguments, then forwards the request to the
 * given serializer, which returns a Flow.
 */
package unnamed;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public final class FetchSearchFilterMetaDataHolderDefaults {

    public static Flow getAuthRequestContext(
        UShortArraySerializer serializer,
        boolean auth,
        int size,
        int page,
        Map parameter,
        int mask,
        Object obj
    ) {
        // A non-null trailing object is rejected outright, so callers must pass null here.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchSearchFilterMetaDataHolder");
        }
        // bits set in mask mark arguments that fall back to their defaults
        if ((mask & 4) != 0) {
            page = 0;
        }
        if ((mask & 8) != 0) {
            parameter = null;
        }
        // Example: mask 12 sets both bits, so this call runs with page 0 and a null parameter.
        return serializer.getAuthRequestContext(auth, size, page, parameter);
    }
}
