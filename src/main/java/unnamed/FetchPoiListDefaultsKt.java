/*
 * Calls ExploreDataSource.getEatWhere after putting back whichever defaults the mask asks for
 * among keyword, extra and extraList; every other argument is passed through exactly as given.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class FetchPoiListDefaultsKt {
    public static Object fetchPoiListWithDefaults(ExploreDataSource exploreDataSource, Map params, int start, int rows, int sortType, boolean refresh, String keyword, int extra, List extraList, Continuation continuation, int defaultMask, Object superCallMarker) {
        // A non-null marker means a super call, which is refused with
        // UnsupportedOperationException.
        if (superCallMarker == null) {
            Object result;
            // Bits 0x20, 0x40 and 0x80 of the mask select the default value of keyword, extra and extraList.
            if ((defaultMask & 32) != 0) {
                keyword = null;
            }
            String keywordArg = keyword;
            if ((defaultMask & 64) != 0) {
                extra = 0;
            }
            if ((defaultMask & 128) != 0) {
                extraList = null;
            }
            // Example: a mask of 160 sets bits 0x20 and 0x80, so keyword and extraList go in as
            // null while extra keeps the caller's value.
            result = exploreDataSource.getEatWhere(params, start, rows, sortType, refresh, keywordArg, extra, extraList, continuation);
            return result;
        }
        String message = "Super calls with default arguments not supported in this target, function: fetchPoiList";
        throw new UnsupportedOperationException(message);
    }
}
