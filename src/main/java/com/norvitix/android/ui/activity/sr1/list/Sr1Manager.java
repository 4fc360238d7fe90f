/*
 * Process-wide singleton that holds the POI list and offer filter list for the list screens, plus
 * the last search tag. The setters store the caller's list references without copying them.
 * clear() empties those same list objects in place, so anyone still holding them sees them empty.
 */
package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;

import java.util.List;

/**
 * Stores POIs detail and offer.
 */
public class Sr1Manager {

    /**
     * volatile makes the double-checked locking in getInstance() publish a fully constructed
     * instance to other threads.
     */
    private static volatile Sr1Manager instance;
    private List<PoiModel> mPoiList;
    private List<Sr1ListPoiModel.FilterModel> mOfferList;
    public SearchTag mLastSearchTag;

    private Sr1Manager() {
    }

    public static Sr1Manager getInstance() {
        // The first null check skips locking once the instance exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (Sr1Manager.class) {
                if (instance == null) {
                    instance = new Sr1Manager();
                }
            }
        }
        return instance;
    }

    public void setPoiList(List<PoiModel> list) {
        mPoiList = list;
    }

    public List<PoiModel> getPoiList() {
        return mPoiList;
    }

    public void setOfferList(List<Sr1ListPoiModel.FilterModel> list) {
        mOfferList = list;
    }

    public List<Sr1ListPoiModel.FilterModel> getOfferList() {
        return mOfferList;
    }

    public void clear() {
        mLastSearchTag = null;
        if (mPoiList != null) {
            // Clears the stored list object itself rather than dropping the reference, which also
            // empties any list passed earlier to setPoiList.
            mPoiList.clear();
        }

        if (mOfferList != null) {
            mOfferList.clear();
        }
    }
}
