/*
 * Models a selectable search condition that can own a nested list of child conditions and can be
 * passed between Android components as a Parcelable. Equality rests only on searchKey: equals and
 * hashCode ignore every other field, so hash sets and list lookups treat two conditions with the
 * same key as one. The constructors fill different subsets of fields, and the copy constructor
 * lets a caller swap in a new child list. Parceling writes a fixed sequence of fields that the
 * Parcel constructor reads back in the same order, and groupList and the inherited selected flag
 * are not part of that sequence.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCondition extends SelectableModel implements Parcelable {
    public int id;
    public Map<String, String> name;
    public boolean isClickable;
    public boolean isLevel1Group;
    public boolean isLevel2Group;
    public String searchKey;
    public String categoryTypeId;
    public int metadataStatus;
    /**
     * Starts as an empty list, but each constructor that takes a groupList replaces it with the
     * argument, which may be null; only the String, Map and Parcel constructors keep the empty
     * default.
     */
    public List<SearchCondition> groupList = new ArrayList<>();
    public int landmarkType;
    public boolean isExpand;
    public int sortOrder;
    public boolean isLongDivider;
    public boolean isMMS;

    /**
     * Sets isLevel1Group and leaves isLevel2Group, landmarkType and isMMS at false, 0 and false;
     * this constructor and the next two force isClickable to true.
     */
    public SearchCondition(int id, Map<String, String> landmarkName, String searchKey, String categoryTypeId, int sortOrder, List<SearchCondition> groupList, boolean isLevel1Group, int metadataStatus) {
        this.id = id;
        this.name = landmarkName;
        this.searchKey = searchKey;
        this.categoryTypeId = categoryTypeId;
        this.isClickable = true;
        this.groupList = groupList;
        this.isLevel1Group = isLevel1Group;
        this.metadataStatus = metadataStatus;
        this.sortOrder = sortOrder;
    }

    /**
     * Same as the previous constructor, except that the boolean sets isLevel2Group instead of
     * isLevel1Group and landmarkType is also stored.
     */
    public SearchCondition(int id, Map<String, String> landmarkName, String searchKey, String categoryTypeId, int sortOrder, List<SearchCondition> groupList, boolean isLevel2Group, int metadataStatus, int landmarkType) {
        this.id = id;
        this.name = landmarkName;
        this.searchKey = searchKey;
        this.categoryTypeId = categoryTypeId;
        this.isClickable = true;
        this.groupList = groupList;
        this.isLevel2Group = isLevel2Group;
        this.metadataStatus = metadataStatus;
        this.landmarkType = landmarkType;
        this.sortOrder = sortOrder;
    }

    public SearchCondition(int id, Map<String, String> landmarkName, String searchKey, String categoryTypeId, int sortOrder, List<SearchCondition> groupList, boolean isLevel2Group, int metadataStatus, int landmarkType, boolean isMMS) {
        this.id = id;
        this.name = landmarkName;
        this.searchKey = searchKey;
        this.categoryTypeId = categoryTypeId;
        this.isClickable = true;
        this.groupList = groupList;
        this.isLevel2Group = isLevel2Group;
        this.metadataStatus = metadataStatus;
        this.landmarkType = landmarkType;
        this.sortOrder = sortOrder;
        this.isMMS = isMMS;
    }

    /**
     * Copies every scalar field and the selected flag from condition but takes groupList from the
     * argument; the name map is the same object as condition's, so changing its entries affects
     * both.
     */
    public SearchCondition(SearchCondition condition, List<SearchCondition> groupList) {
        this.id = condition.id;
        this.name = condition.name;
        this.searchKey = condition.searchKey;
        this.categoryTypeId = condition.categoryTypeId;
        this.isClickable = condition.isClickable;
        this.isExpand = condition.isExpand;
        this.isLevel1Group = condition.isLevel1Group;
        this.isLevel2Group = condition.isLevel2Group;
        this.isLongDivider = condition.isLongDivider;
        this.landmarkType = condition.landmarkType;
        this.metadataStatus = condition.metadataStatus;
        this.groupList = groupList;
        this.selected = condition.selected;
        this.sortOrder = condition.sortOrder;
        this.isMMS = condition.isMMS;
    }

    /**
     * Because equals and hashCode use only searchKey, an instance built from a key alone equals,
     * and hashes like, any fully built condition with that key.
     */
    public SearchCondition(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Leaves searchKey null, so this instance equals every other condition whose searchKey is null
     * and hashes to 0.
     */
    public SearchCondition(Map<String, String> landmarkName) {
        this.name = landmarkName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // Only searchKey is compared, so conditions with ids 1 and 2 but the same key "abc" are
        // equal, and two null keys are also equal.
        if (obj instanceof SearchCondition) {
            String otherKey = ((SearchCondition) obj).searchKey;
            boolean loweredEquals = searchKey == null ? otherKey == null : searchKey.equals(otherKey);
            return loweredEquals;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null key hashes to 0, which matches the case where two
        // null keys compare equal.
        return searchKey != null ? searchKey.hashCode() : 0;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, so groupList keeps its empty
     * default and selected stays false because neither is in the parcel. The HashMap cast holds
     * because writeToParcel copies name into a HashMap first.
     */
    protected SearchCondition(Parcel in) {
        id = in.readInt();
        name = (HashMap<String, String>) in.readSerializable();
        searchKey = in.readString();
        categoryTypeId = in.readString();
        isClickable = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        isLevel1Group = in.readByte() != 0;
        isLevel2Group = in.readByte() != 0;
        isLongDivider = in.readByte() != 0;
        landmarkType = in.readInt();
        metadataStatus = in.readInt();
        sortOrder = in.readInt();
        isMMS = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Copying into a HashMap makes the serialized object a HashMap whatever Map type name
        // holds, and the cast in the Parcel constructor relies on this; a null map is written as
        // null.
        dest.writeSerializable(name != null ? new HashMap(name) : null);
        dest.writeString(searchKey);
        dest.writeString(categoryTypeId);
        // Each boolean is written as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (isClickable ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (isLevel1Group ? 1 : 0));
        dest.writeByte((byte) (isLevel2Group ? 1 : 0));
        dest.writeByte((byte) (isLongDivider ? 1 : 0));
        dest.writeInt(landmarkType);
        dest.writeInt(metadataStatus);
        dest.writeInt(sortOrder);
        dest.writeByte((byte) (isMMS ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchCondition> CREATOR = new Creator<SearchCondition>() {
        @Override
        public SearchCondition createFromParcel(Parcel in) {
            return new SearchCondition(in);
        }

        @Override
        public SearchCondition[] newArray(int size) {
            return new SearchCondition[size];
        }
    };
}
