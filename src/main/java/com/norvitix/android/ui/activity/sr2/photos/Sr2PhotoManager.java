/*
 * Process-wide cache of photo lists keyed by POI id, reached through one eagerly created
 * singleton. Callers register with add and unregister with release. When the counter reaches zero
 * or less, the whole map is cleared at once, not just one id. getPhotos never returns null.
 */
package com.norvitix.android.ui.activity.sr2.photos;

import com.norvitix.android.network.models.PhotoModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belritec.util.Log;

public class Sr2PhotoManager {
    private static final String TAG = Sr2PhotoManager.class.getSimpleName();
    private final Map<Integer, List<PhotoModel>> photos;
    /**
     * Number of add calls not yet matched by a release call.
     */
    private int count;

    private static final Sr2PhotoManager ourInstance = new Sr2PhotoManager();

    public static Sr2PhotoManager getInstance() {
        return ourInstance;
    }

    private Sr2PhotoManager() {
        photos = new HashMap<>();
    }

    public List<PhotoModel> getPhotos(int poiId) {
        List<PhotoModel> result = photos.get(poiId);
        // An unknown id yields Collections.emptyList(), which is immutable, so callers must not
        // add to the result.
        return result == null ? Collections.emptyList() : result;
    }

    public void setPhotos(int poiId, List<PhotoModel> data) {
        // A null list is ignored, so any list already cached for that id stays in place.
        if (data != null) {
            photos.put(poiId, data);
        }
    }

    public void add() {
        count++;
    }

    // Clears the cached photos once every user has released the manager
    public void release() {
        count--;
        // The test is <= rather than ==, so a release without a matching add still clears the map
        // and leaves count negative.
        if (count <= 0) {
            Log.d("clear");
            photos.clear();
        }
    }
}
