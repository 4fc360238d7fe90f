/*
 * Keeps an in-memory map of POI models, keyed by poiId, while a bookmark change for each one is
 * pending, and sends that change to the server. setBookmark and removeBookmark first store the
 * model, then announce its bookmarked flag through a local broadcast, then ask the BookmarkManager
 * singleton to bookmark or unbookmark it. The response handler later drops the entry from the map.
 * On failure the handler flips isBookmarked back, resends the same Intent with the reverted flag,
 * and drops the entry too.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.HashMap;

/**
 * Singleton class to manage local record of bookmarked POI
 */
public class PoiBookmarkManager {

    /**
     * Created lazily on first use, under the class lock taken in getInstance.
     */
    private static PoiBookmarkManager instance;

    /**
     * Maps poiId to the model from the latest setBookmark or removeBookmark. A second call for the
     * same id replaces the entry, and a response callback removes it.
     */
    private HashMap<Integer, PoiModel> poiMap = new HashMap<>();

    private PoiBookmarkManager() { }

    public static PoiBookmarkManager getInstance() {
        // Locking the class object makes the null check and the creation atomic, so concurrent
        // first callers share one instance.
        synchronized (PoiBookmarkManager.class) {
            if (instance == null) {
                instance = new PoiBookmarkManager();
            }
            return instance;
        }
    }

    /**
     * Expects poi.isBookmarked to hold the wanted new state already: true sends a bookmark request
     * and logs an analytics event, and false sends an unbookmark request. context must be
     * non-null, since getApplicationContext is called before any request is made.
     */
    public void setBookmark(Context context, int countryId, PoiModel poi) {
        poiMap.put(poi.poiId, poi);

        // Broadcast snap state
        final Intent intent = new Intent("broadcast_bookmark_poi");
        // Receivers get the id under snap_id here, while removeBookmark sends the same id under
        // or_id.
        intent.putExtra("snap_id", poi.poiId);
        intent.putExtra("bookmarked", poi.isBookmarked);
        // Broadcasting before the request lets receivers show the new state at once; it is
        // corrected only if the request fails.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .sendBroadcast(intent);

        // Bookmark
        final IResponseHandler bookmarkListener =
                new IResponseHandler<PoiBookmarkCategoryRootModel>() {

                    @Override
                    public void onSuccess(int httpStatusCode,
                                          int responseCode,
                                          byte[] response,
                                          PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                        handleBookmarkSuccess(httpStatusCode, responseCode, response,
                                poiBookmarkCategoryRootModel);
                    }

                    @Override
                    public void onFailure(int httpStatusCode,
                                          int ormErrorCode,
                                          Exception e,
                                          PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                        handleBookmarkError(httpStatusCode, ormErrorCode, e,
                                poiBookmarkCategoryRootModel);
                    }

                    private void handleBookmarkSuccess(int httpStatusCode,
                                                       int responseCode,
                                                       byte[] response,
                                                       PoiBookmarkCategoryRootModel
                                                               poiBookmarkCategoryRootModel) {

                        // Only a non-null response body clears the entry; a success with a null
                        // body leaves it in the map.
                        if (response != null) {
                            removeFromMap(poi.poiId);
                        }
                    }

                    private void handleBookmarkError(int httpStatusCode,
                                                     int ormErrorCode,
                                                     Exception error,
                                                     PoiBookmarkCategoryRootModel
                                                             poiBookmarkCategoryRootModel) {
                        if (context != null) {
                            // Reverts the early change: a failed bookmark turns isBookmarked from
                            // true back to false. The same Intent, with its extras overwritten, is
                            // sent again so that receivers undo the change.
                            poi.isBookmarked = !poi.isBookmarked;
                            intent.putExtra("snap_id", poi.poiId);
                            intent.putExtra("bookmarked", poi.isBookmarked);
                            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                            removeFromMap(poi.poiId);
                        }
                    }
                };
        // UnBookmark
        final IResponseHandler unBookmarkListener =
                new IResponseHandler<java.lang.Boolean>() {

                    @Override
                    public void onSuccess(int httpStatusCode,
                                          int responseCode,
                                          byte[] response, java.lang.Boolean aBoolean) {
                        handleUnbookmarkSuccess(httpStatusCode, responseCode,
                                response, aBoolean);
                    }

                    @Override
                    public void onFailure(int httpStatusCode,
                                          int ormErrorCode,
                                          Exception e, java.lang.Boolean aBoolean) {
                        handleUnbookmarkError(httpStatusCode,
                                ormErrorCode, e, aBoolean);
                    }

                    private void handleUnbookmarkSuccess(int httpStatusCode,
                                                       int responseCode,
                                                       byte[] response,
                                                       java.lang.Boolean b) {

                        // Same rule as the bookmark success: a null body keeps the entry.
                        if (response != null) {
                            removeFromMap(poi.poiId);
                        }
                    }

                    private void handleUnbookmarkError(int httpStatusCode,
                                                     int ormErrorCode,
                                                     Exception error,
                                                     java.lang.Boolean b) {
                        if (context != null) {
                            // A failed unbookmark turns isBookmarked back to true and rebroadcasts
                            // that state.
                            poi.isBookmarked = !poi.isBookmarked;
                            intent.putExtra("snap_id", poi.poiId);
                            intent.putExtra("bookmarked", poi.isBookmarked);
                            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                            removeFromMap(poi.poiId);
                        }
                    }
                };

        // The flag set by the caller picks the request, so it must be updated before this call.
        if (poi.isBookmarked) {
            // The empty string and the two false flags are passed unchanged on every bookmark.
            BookmarkManager.getInstance().bookmark(countryId, poi.poiId,"",false,false, bookmarkListener);
            // The label packs both ids; poiId 42 and countryId 7 give "POIID:42;
            // CityID:7;Sr:Others".
            AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                    "POIID:" + poi.poiId + "; CityID:" + countryId + ";Sr:Others"
            );
        } else {
            BookmarkManager.getInstance().unBookmark(countryId, poi.poiId, unBookmarkListener);
        }

    }

    /**
     * Always sends an unbookmark request whatever poi.isBookmarked holds, but broadcasts that flag
     * as it is. Unlike setBookmark, success removes the entry without looking at the response, and
     * the error path does not check context.
     */
    public void removeBookmark(Context context, int countryId, PoiModel poi) {
        poiMap.put(poi.poiId, poi);

        Intent intent = new Intent("broadcast_bookmark_poi");
        intent.putExtra("or_id", poi.poiId);
        intent.putExtra("bookmarked", poi.isBookmarked);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

        BookmarkManager.getInstance().unBookmark(countryId, poi.poiId, new IResponseHandler<java.lang.Boolean>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, java.lang.Boolean aBoolean) {
                handleRemoveSuccess(i, i1, bytes, aBoolean);
            }

            @Override
            public void onFailure(int i, int i1, Exception e, java.lang.Boolean aBoolean) {
                handleRemoveError(i, i1, e, aBoolean);
            }

            private void handleRemoveSuccess(int statusCode, int errorCode, byte[] bytes, java.lang.Boolean aBoolean) {
                removeFromMap(poi.poiId);
            }

            private void handleRemoveError(int statusCode, int errorCode, Exception e, java.lang.Boolean aBoolean) {
                // Flips the flag back and resends the same Intent so that receivers restore the
                // earlier state.
                poi.isBookmarked = !poi.isBookmarked;
                intent.putExtra("or_id", poi.poiId);
                intent.putExtra("bookmarked", poi.isBookmarked);
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                removeFromMap(poi.poiId);
            }
        });
    }

    /**
     * Removing an id that is not present does nothing.
     */
    public void removeFromMap(int poiId) {
        poiMap.remove(poiId);
    }

    /**
     * Returns the live map itself, so changes a caller makes to it alter this manager's records.
     */
    public HashMap<Integer, PoiModel> getAll() {
        return poiMap;
    }

    public PoiModel get(int poiId) {
        return poiMap.get(poiId);
    }

    /**
     * Clears only the local records; requests already sent still run their callbacks, which then
     * remove ids that are already gone.
     */
    public void clear() {
        poiMap.clear();
    }
}
