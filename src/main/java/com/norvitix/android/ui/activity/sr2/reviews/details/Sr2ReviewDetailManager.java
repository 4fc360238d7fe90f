/*
 * Keeps one process-wide pool of review lists, keyed by an int id, that every caller reads and
 * writes through getInstance. add and release count how many users hold the pool, and the release
 * that brings the count to zero or below clears every stored list.
 */
package com.norvitix.android.ui.activity.sr2.reviews.details;

import com.norvitix.android.network.models.ReviewModel;

import java.util.ArrayList;
import java.util.HashMap;

import com.belritec.util.Log;

// multi-load but single pool
public class Sr2ReviewDetailManager {

    private static final String TAG = Sr2ReviewDetailManager.class.getSimpleName();

    private static Sr2ReviewDetailManager ourInstance = new Sr2ReviewDetailManager();

    public static Sr2ReviewDetailManager getInstance() {
        return ourInstance;
    }

    private final HashMap<Integer, ArrayList<ReviewModel>> reviews = new HashMap<Integer, ArrayList<ReviewModel>>();

    /**
     * Number of add calls not yet matched by release.
     */
    private int count;

    private Sr2ReviewDetailManager() {
    }

    public ArrayList<ReviewModel> getReviews(int id) {
        ArrayList<ReviewModel> reviewModelArrayList = reviews.get(id);
        // An unknown id gets a new empty list that is not stored, so items added to it are lost.
        if (reviewModelArrayList == null) {
            reviewModelArrayList = new ArrayList<ReviewModel>();
        }
        return reviewModelArrayList;
    }

    public void setReviews(int id, ArrayList<ReviewModel> reviewModels) {
        // A null list is ignored, so any list already stored under that id stays.
        if (reviewModels != null)
            reviews.put(id, reviewModels);
    }

    public void add() {
        ++count;
    }

    public void release() {
        // Also clears when the count goes negative, for example when release is called with no
        // earlier add.
        if (--count <= 0) {
            Log.d("clear");
            reviews.clear();
        }
    }
}
