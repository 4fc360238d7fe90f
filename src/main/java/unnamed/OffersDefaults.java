/*
 * Fills in omitted arguments, then calls the matching Core method. Each mask bit marks one
 * parameter left out, counted from the first parameter after core, and a set bit replaces that
 * parameter with its default. A non-null handler always throws, so only direct calls get through.
 * Results pass back as the Object returned by Core's continuation-taking methods.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * Default-argument bridges for the offer calls of {@link Core}.
 */
public final class OffersDefaults {
   /**
    * Bit 2 is offset (default 0) and bit 4 is limit (default 5); params has no default. For
    * example, mask 6 turns (params, 10, 20) into getRelatedOffers(params, 0, 5).
    */
   public static Object getRelatedOffers$default(Core core, Map params, int offset, int limit, Continuation continuation, int mask, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRelatedOffers");
      } else {
         if((mask & 2) != 0) {
            offset = 0;
         }

         if((mask & 4) != 0) {
            limit = 5;
         }

         return core.getRelatedOffers(params, offset, limit, continuation);
      }
   }

   /**
    * Only filter (bit 8) has a default, null; offset and limit always pass through as given.
    */
   public static Object getOffers$default(Core core, Map params, int offset, int limit, String filter, Continuation continuation, int mask, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOffers");
      } else {
         if((mask & 8) != 0) {
            filter = null;
         }

         return core.getOffers(params, offset, limit, filter, continuation);
      }
   }

   /**
    * Bit 8 clears filter and bit 32 clears extra. Other bits change nothing, so paging and type
    * always come through unchanged.
    */
   public static Object getPopularOffers$default(Core core, Map params, int offset, int limit, String filter, Integer type, String extra, Continuation continuation, int mask, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPopularOffers");
      } else {
         if((mask & 8) != 0) {
            filter = null;
         }

         if((mask & 32) != 0) {
            extra = null;
         }

         return core.getPopularOffers(params, offset, limit, filter, type, extra, continuation);
      }
   }

   /**
    * Bit 1 is the first parameter, body, whose default is null.
    */
   public static Object getPopularOffers$default(Core core, RequestBody body, Continuation continuation, int mask, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPopularOffers");
      } else {
         if((mask & 1) != 0) {
            body = null;
         }

         return core.getPopularOffers(body, continuation);
      }
   }
}
