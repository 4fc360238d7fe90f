/*
 * Groups a region id, a type and two string arrays of entries to add and remove. The values are
 * set only through the four-argument constructor; the no-arg constructor leaves them zero and
 * null.
 */
package com.norvitix.android.network.models;

public class UploadBookMark {

    private int RegionId;
    private String Type;
    private String[] ToAdd;
    private String[] ToRemove;

    public UploadBookMark() {
    }

    public UploadBookMark(int regionId, String type, String[] toAdd, String[] toRemove) {
        RegionId = regionId;
        Type = type;
        ToAdd = toAdd;
        ToRemove = toRemove;
    }

    public int getRegionId() {
        return RegionId;
    }

    public String[] getToAdd() {
        return ToAdd;
    }

    public String getType() {
        return Type;
    }

    public String[] getToRemove() {
        return ToRemove;
    }
}
