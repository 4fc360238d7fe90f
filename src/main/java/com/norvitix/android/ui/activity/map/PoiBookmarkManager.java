/*
 * Keeps one shared in-memory cache of POIs whose bookmark change has been sent to the server but
 * not yet settled, and drives that change. Each call caches the POI and broadcasts its new state
 * locally before the request goes out. When the request resolves, the entry is dropped: on failure
 * the flag is flipped back and a second broadcast carries the restored state. List rows read the
 * cache through isPoiBookmarked, so a pending change shows even when the row's own model is stale.
 */
package com.norvitix.android.ui.activity.map;

import android.content.Context;
import android.content.Intent;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class PoiBookmarkManager {

    /**
     * Created lazily by getInstance and shared by every caller for the life of the process.
     */
    private static PoiBookmarkManager instance;
    /**
     * Keyed by poiId, so a second call for the same POI replaces the earlier entry. An entry stays
     * after a success whose content is null.
     */
    private HashMap<Integer, PoiModel> pois;

    private PoiBookmarkManager() {
        pois = new HashMap<>();
    }

    /**
     * Synchronized so two first calls racing each other still create only one instance.
     */
    public static synchronized PoiBookmarkManager getInstance() {
        if (instance == null)
            instance = new PoiBookmarkManager();
        return instance;
    }

    /**
     * Treats poi.isBookmarked as the wanted state: true sends a bookmark request, false sends an
     * unbookmark request, so the caller must set the flag before calling.
     */
    public void bookmarkPoi(final Context context, final int regionId, final PoiModel poi) {
        pois.put(poi.poiId, poi);

        // Broadcast before the request so listeners update at once; receivers read "snap_id" and
        // "bookmarked".
        final Intent intent = new Intent("broadcast_bookmark_poi");
        intent.putExtra("snap_id", poi.poiId);
        intent.putExtra("bookmarked", poi.isBookmarked);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

        IResponseHandler<PoiBookmarkCategoryRootModel> bookmarkHandler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] content, PoiBookmarkCategoryRootModel data) {
                // Only a non-null response body clears the entry.
                if (content != null) {
                    removePoiFromCache(poi.poiId);
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, PoiBookmarkCategoryRootModel data) {
                // Undoes the optimistic change. For example, the flag is set true and broadcast,
                // the request fails, and the flag becomes false and is broadcast again. The same
                // intent is reused; putExtra overwrites the earlier values.
                if (context != null) {
                    poi.isBookmarked = !poi.isBookmarked;

                    intent.putExtra("snap_id", poi.poiId);
                    intent.putExtra("bookmarked", poi.isBookmarked);
                    LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

                    removePoiFromCache(poi.poiId);
                }
            }
        };


        // Mirrors bookmarkHandler for the unbookmark call, whose result type is Boolean.
        IResponseHandler<Boolean> unBookmarkHandler = new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] content, Boolean data) {
                if (content != null) {
                    removePoiFromCache(poi.poiId);
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, Boolean data) {
                if (context != null) {
                    poi.isBookmarked = !poi.isBookmarked;

                    intent.putExtra("snap_id", poi.poiId);
                    intent.putExtra("bookmarked", poi.isBookmarked);
                    LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

                    removePoiFromCache(poi.poiId);
                }
            }
        };

        // Analytics is logged only for bookmarking, with a label such as "POIID:12;
        // CityID:3;Sr:Others".
        if (poi.isBookmarked) {
            BookmarkManager.getInstance().bookmark(regionId, poi.poiId, "", false, false, bookmarkHandler);
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                    "POIID:" + poi.poiId + "; CityID:" + regionId + ";Sr:Others");
        } else {
            BookmarkManager.getInstance().unBookmark(regionId, poi.poiId, unBookmarkHandler);
        }
    }

    /**
     * Always sends an unbookmark request, whatever poi.isBookmarked holds, and tags its broadcasts
     * with "or_id" instead of "snap_id". Success clears the cache entry without checking content,
     * and failure reverts without a context check.
     */
    public void bookmarkPoiByOR(final Context context, final int regionId, final PoiModel poi) {
        pois.put(poi.poiId, poi);

        final Intent intent = new Intent("broadcast_bookmark_poi");
        intent.putExtra("or_id", poi.poiId);
        intent.putExtra("bookmarked", poi.isBookmarked);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);


        IResponseHandler<Boolean> unBookmarkHandler = new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] content, Boolean data) {
                removePoiFromCache(poi.poiId);
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, Boolean data) {
                poi.isBookmarked = !poi.isBookmarked;

                intent.putExtra("or_id", poi.poiId);
                intent.putExtra("bookmarked", poi.isBookmarked);
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

                removePoiFromCache(poi.poiId);
            }
        };

        BookmarkManager.getInstance().unBookmark(regionId, poi.poiId, unBookmarkHandler);
    }


    /**
     * Removing an id that is not cached does nothing.
     */
    public void removePoiFromCache(int poiId) {
        pois.remove(poiId);
    }

    /**
     * Returns the live map, so changes made through it alter the cache itself.
     */
    public HashMap<Integer, PoiModel> getCacheBookmarkPoi() {
        return pois;
    }

    /**
     * Returns the cached PoiModel for a pending change, or null when none is cached, not a
     * boolean.
     */
    public PoiModel isPoiBookmarked(int poiId) {
        return pois.get(poiId);
    }

    public void clear() {
        pois.clear();
    }
}
