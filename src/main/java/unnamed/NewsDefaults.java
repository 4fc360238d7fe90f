/*
 * Static helpers that fill in default arguments before calling NewsService, with bits of mask
 * marking which parameters the caller left out. A non-null handler always throws
 * UnsupportedOperationException instead of calling the service. Otherwise each helper returns
 * whatever the service call returns, and continuation is passed through unchanged.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class NewsDefaults {
    public static Object getRelatedNews(NewsService service, Map params, int page, int size, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRelatedNews");
        } else {
            // Mask value 2 resets page to 0 and value 4 resets size to 5, so a mask of 6 gives
            // page 0 and size 5; params is passed as given whatever the mask.
            if ((mask & 2) != 0) {
                page = 0;
            }

            if ((mask & 4) != 0) {
                size = 5;
            }

            return service.getRelatedNews(params, page, size, continuation);
        }
    }

    public static Object getNewsForSr1(NewsService service, Map params, int type, int page, int size, String tag, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewsForSr1");
        } else {
            // Only mask value 16 is read here, clearing tag; type, page and size are passed as
            // given whatever the mask.
            if ((mask & 16) != 0) {
                tag = null;
            }

            return service.getNewsForSr1(params, type, page, size, tag, continuation);
        }
    }

    public static Object getNewsForHome(NewsService service, Map params, int type, int page, int size, String tag, String category, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewsForHome");
        } else {
            if ((mask & 16) != 0) {
                tag = null;
            }

            // Values 16 and 32 clear tag and category independently; for example, a mask of 48
            // sends both as null.
            if ((mask & 32) != 0) {
                category = null;
            }

            return service.getNewsForHome(params, type, page, size, tag, category, continuation);
        }
    }
}
