/*
 * Process-wide singleton that keeps photo lists by point-of-interest id, along with a font
 * strategy, a listener and a weakly held current point of interest. Callers pair retain and
 * release; releasing the last holder empties the cache and drops the strategy.
 */
package unnamed;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class to save photo entity
 *
 * Sr2PhotoManager
 *
 */
public class PhotoManager {

    private static final String TAG = "Sr2PhotoManager";
    private static final PhotoManager INSTANCE = new PhotoManager();
    /**
     * Keyed by poi id; a stored list is the caller's own object.
     */
    private final Map<Integer, List<PhotoModel>> photoCache;
    /**
     * Incremented by retain and decremented by release; nothing stops it going below zero.
     */
    private int refCount;
    private FontLoadingStrategy strategy;
    private PhotoListener listener;
    private WeakReference<PoiModel> poiRef;

    public static PhotoManager getInstance() {
        return INSTANCE;
    }

    private PhotoManager() {
        photoCache = new HashMap<>();
        strategy = null;
        listener = null;
        poiRef = null;
    }

    /**
     * A miss returns a new empty list that is not cached, so adding to it does not change the
     * cache.
     */
    public List<PhotoModel> getPhotos(int poiId) {
        List<PhotoModel> photoList = photoCache.get(poiId);
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        return photoList;
    }

    /**
     * A null list is ignored, so an existing entry stays; a non-null list replaces any earlier one
     * for the id.
     */
    public void putPhotos(int poiId, List<PhotoModel> photos) {
        if (photos != null) {
            photoCache.put(poiId, photos);
        }
    }

    public void retain() {
        refCount++;
    }

    /**
     * With two retains, the first release only clears the poi, and the second also empties the
     * cache and strategy; the listener is kept either way.
     */
    public void release() {
        refCount--;

        if (refCount <= 0) {
            Log.d("clear");
            photoCache.clear();
            strategy = null;
        }
        setPoi(null);
    }

    public void setStrategy(FontLoadingStrategy strategy) {
        this.strategy = strategy;
    }

    public FontLoadingStrategy getStrategy() {
        return strategy;
    }

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    public PhotoListener getListener() {
        return listener;
    }

    /**
     * Held weakly, so the poi can be collected and getPoi then returns null; setPoi(null) gives
     * the same result.
     */
    public void setPoi(PoiModel poi) {
        this.poiRef = new WeakReference<>(poi);
    }

    public PoiModel getPoi() {
        return this.poiRef == null ? null : this.poiRef.get();
    }
}
