/*
 * Holds one menu with its categories, order offers, point info and share messages, and carries it
 * between Android components through Parcel. writeToParcel and the Parcel constructor handle the
 * fields in the same order. Categories are rebuilt through MenuCateGoryModel.CREATOR, which in
 * turn rebuilds each category's items.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MenuListModel implements Parcelable {

    public int customMenuId;
    public String name;
    public AvailableTimeInfoModel availableTimeInfo;
    /**
     * Readable only through getShareMessages; in this class it is set only by the Parcel
     * constructor, so a menu built in code keeps null.
     */
    private ShareMessageModel shareMessages = null;

    public List<MenuCateGoryModel> categories = new ArrayList<>();
    public List<MenuOfferModel> emenuOrderOffers = new ArrayList<>();
    public PointInfoModel pointInfo;

    public ShareMessageModel getShareMessages() {
        return shareMessages;
    }

    public MenuListModel() {
    }

    /**
     * Reads in writeToParcel's order; changing one side alone shifts every later read.
     */
    protected MenuListModel(Parcel in) {
        customMenuId = in.readInt();
        name = in.readString();
        availableTimeInfo = in.readParcelable(AvailableTimeInfoModel.class.getClassLoader());
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        // A list written as null comes back as null and replaces the empty default.
        categories = in.createTypedArrayList(MenuCateGoryModel.CREATOR);
        emenuOrderOffers = in.createTypedArrayList(MenuOfferModel.CREATOR);
        pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customMenuId);
        dest.writeString(name);
        dest.writeParcelable(availableTimeInfo, flags);
        dest.writeParcelable(shareMessages, flags);
        dest.writeTypedList(categories);
        dest.writeTypedList(emenuOrderOffers);
        dest.writeParcelable(pointInfo, flags);
    }

    public static final Creator<MenuListModel> CREATOR = new Creator<MenuListModel>() {
        @Override
        public MenuListModel createFromParcel(Parcel in) {
            return new MenuListModel(in);
        }

        @Override
        public MenuListModel[] newArray(int size) {
            return new MenuListModel[size];
        }
    };
}
