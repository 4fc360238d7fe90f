package com.norvitix.android.ui.activity.uploadPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing this also serializes mBitmapList, so PhotoItem must be Serializable. mCount is set
 * separately and need not match the list size.
 */
public class PhotoAlbum implements Serializable {

    private String mName;
    private int mCount;
    private int mBitmapId;
    private List<PhotoItem> mBitmapList = new ArrayList<>();

    public PhotoAlbum() {
    }


    public PhotoAlbum(String mName, int mCount, int mBitmapId) {
        this.mName = mName;
        this.mCount = mCount;
        this.mBitmapId = mBitmapId;
    }

    public List<PhotoItem> getBitmapList() {
        return mBitmapList;
    }

    /**
     * Keeps the given list itself, without copying. Setters return this for chaining.
     */
    public PhotoAlbum setBitmapList(List<PhotoItem> mBitmapList) {
        this.mBitmapList = mBitmapList;
        return this;
    }

    public String getName() {
        return mName;
    }

    public PhotoAlbum setName(String mName) {
        this.mName = mName;
        return this;
    }

    public int getCount() {
        return mCount;
    }

    public PhotoAlbum setCount(int mCount) {
        this.mCount = mCount;
        return this;
    }

    public int getBitmapId() {
        return mBitmapId;
    }

    public PhotoAlbum setBitmapId(int mBitmapId) {
        this.mBitmapId = mBitmapId;
        return this;
    }

}
