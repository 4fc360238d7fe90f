/*
 * A process-wide, reference-counted cache of review lists keyed by restaurant id, reached through
 * getInstance. Users call acquire when they start and release when they are done, and the whole
 * cache is cleared once the count falls to zero or below. getReviews returns the cached list
 * itself, or a new empty list that is not stored.
 */
package unnamed;

import com.norvitix.android.network.models.ReviewModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewDetailManager {

    private static final String TAG = "Sr2ReviewDetailManager";

    private static ReviewDetailManager INSTANCE = new ReviewDetailManager();
    private final HashMap<Integer, ArrayList<ReviewModel>> cache = new HashMap<>();
    private int refCount;

    public static ReviewDetailManager getInstance() {
        return INSTANCE;
    }

    private ReviewDetailManager() {
    }

    public ArrayList<ReviewModel> getReviews(int restId) {
        ArrayList<ReviewModel> list = cache.get(restId);
        return list == null ? new ArrayList<ReviewModel>() : list;
    }

    public void putReviews(int restId, ArrayList<ReviewModel> partialReviews) {
        // A null list is ignored, so it never replaces an existing entry.
        if (partialReviews == null) {
            return;
        }
        cache.put(restId, partialReviews);
    }

    public void acquire() {
        refCount++;
    }

    public void release() {
        refCount--;
        if (refCount <= 0) {
            Log.d("clear");
            cache.clear();
        }
    }

}
