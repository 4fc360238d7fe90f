/*
 * Adapts a default-argument call for the target's method: it rejects any call made with a super
 * marker, clears the optional text when its mask bit is set, then forwards every argument to the
 * target.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SurfaceView {
   public static Object getNews(isAddition_impl target, Map params, int firstValue, int secondValue, int thirdValue, boolean flag, String optionalText, int fourthValue, List items, String text, Continuation continuation, int defaultMask, Object superMarker) {
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
      } else {
         // Bit 32 flags optionalText as omitted, so a mask of 32 sends null, while a mask of 0
         // keeps the caller's text.
         if ((defaultMask & 32) != 0) {
            optionalText = null;
         }

         return target.isCompatVectorFromResourcesEnabled(params, firstValue, secondValue, thirdValue, flag, optionalText, fourthValue, items, text, continuation);
      }
   }
}
