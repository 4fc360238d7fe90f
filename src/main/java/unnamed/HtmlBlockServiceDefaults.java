/*
 * Fills in a default request map for getHtmlBlockData when the caller leaves it out, then forwards
 * the call to the service.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class HtmlBlockServiceDefaults {
    public static Object getHtmlBlockData(HtmlBlockService service, int i, Map map, Continuation continuation, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHtmlBlockData");
        }
        // Only the bit with value 2 matters, marking the map as omitted; the int argument is
        // always passed as given.
        if ((defaultsMask & 2) != 0) {
            map = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("GroupName", "ContentBlock"), kotlin.TuplesKt.to("Name", "v5_Common_AdvSearch_Priority_District,v5_Common_AdvSearch_Priority_Dish"));
        }
        return service.getHtmlBlockData(i, map, continuation);
    }
}
