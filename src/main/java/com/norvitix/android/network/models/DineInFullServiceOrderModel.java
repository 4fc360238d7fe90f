/*
 * Holds a status code, a title, a creation time string and a list of
 * MenuCateGoryModel.MenuItemModel entries, and can be passed between components as a Parcelable.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DineInFullServiceOrderModel implements Parcelable{
    public int status;

    public String title;

    public String createTime;

    /**
     * Starts as an empty list. Unparceling replaces it with whatever createTypedArrayList returns.
     */
    public ArrayList<MenuCateGoryModel.MenuItemModel> items = new ArrayList<>();

    /**
     * Reads status, title, createTime, then items, in the same order writeToParcel writes them.
     */
    protected DineInFullServiceOrderModel(Parcel in) {
        status = in.readInt();
        title = in.readString();
        createTime = in.readString();
        // createTypedArrayList returns null when a null list was written, so items can be null
        // after unparceling even though the field starts empty.
        items = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(createTime);
        // Each item is written with its own writeToParcel. MenuItemModel.CREATOR on the read side
        // must match that layout.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DineInFullServiceOrderModel> CREATOR = new Creator<DineInFullServiceOrderModel>() {
        @Override
        public DineInFullServiceOrderModel createFromParcel(Parcel in) {
            return new DineInFullServiceOrderModel(in);
        }

        @Override
        public DineInFullServiceOrderModel[] newArray(int size) {
            return new DineInFullServiceOrderModel[size];
        }
    };

    public DineInFullServiceOrderModel(){

    }
}
