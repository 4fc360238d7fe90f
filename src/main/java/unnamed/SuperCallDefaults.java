/*
 * Forwards a call to getAllFilters with the map argument's default applied, rejecting calls made
 * with a non-null marker.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SuperCallDefaults {

   // Applies the default arguments of getAllFilters; bit 4 of the mask means the map was omitted.
   public static Object callWithDefaults(
                                 FilterRepository repository,
                                  int number,
                                 Integer optionalNumber,
                                 Map extras,
                                 Continuation continuation,
                                 int mask,
                                 Object marker) {
      // Only bit 4 of the mask is read. For example, a mask of 4 replaces any supplied map with
      // null, while number and optionalNumber are passed through unchanged.
      Map resolvedExtras = (mask & 4) != 0 ? null : extras;
      // Any non-null marker throws before the repository is called.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllFilters");
      } else {
         return repository.getAllFilters(number, optionalNumber, resolvedExtras, continuation);
      }
   }
}
