/*
 * Holds one photo album: a name, a count and an id, its photos as a flat list, and photos grouped
 * by date. Setters return this so calls can be chained. The getters return the live lists, so
 * callers add photos and groups by changing those lists directly.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoGroup;

public class PhotoAlbum implements Serializable {

    private String mName;
    private int mCount;
    private int mBitmapId;
    private List<PhotoItem> mBitmapList = new ArrayList<>();
    // The album's photos grouped by the day they were added (group name = formatted date).
    private List<PhotoGroup> mGroups = new ArrayList<>();

    public PhotoAlbum() {
    }


    /**
     * Both lists start empty, and the count is kept as given, not taken from the list size.
     */
    public PhotoAlbum(String mName, int mCount, int mBitmapId) {
        this.mName = mName;
        this.mCount = mCount;
        this.mBitmapId = mBitmapId;
    }

    public List<PhotoItem> getBitmapList() {
        return mBitmapList;
    }

    public List<PhotoGroup> getGroups() {
        return mGroups;
    }

    /**
     * The date group named date, or null when the album has none yet.
     */
    public PhotoGroup findDateGroup(String date) {
        for (PhotoGroup group : mGroups) {
            // Null groups and a null date are skipped, so findDateGroup(null) returns null; if two
            // groups share a name, the first one wins.
            if (group != null && date != null && date.equals(group.getName())) {
                return group;
            }
        }
        return null;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show here; passing null
     * makes getBitmapList return null.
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
