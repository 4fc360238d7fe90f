/*
 * Holds two lists of PhotoModel entries and a count, and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor both use the order rmsMenu, userUploadMenu, count. Both
 * lists are rebuilt as ArrayLists through PhotoModel.CREATOR, and a null list comes back null.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SR2MenuModel implements Parcelable {

    public List<PhotoModel> rmsMenu;
    public List<PhotoModel> userUploadMenu;
    /**
     * Stored independently of the two lists' sizes; nothing here keeps it in step with them.
     */
    public int count;



    public SR2MenuModel() {
    }


    protected SR2MenuModel(Parcel in) {
        this.rmsMenu = in.createTypedArrayList(PhotoModel.CREATOR);
        this.userUploadMenu = in.createTypedArrayList(PhotoModel.CREATOR);
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rmsMenu);
        dest.writeTypedList(this.userUploadMenu);
        dest.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SR2MenuModel> CREATOR = new Creator<SR2MenuModel>() {
        @Override
        public SR2MenuModel createFromParcel(Parcel source) {
            return new SR2MenuModel(source);
        }

        @Override
        public SR2MenuModel[] newArray(int size) {
            return new SR2MenuModel[size];
        }
    };


}
