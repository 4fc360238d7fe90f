/*
 * Holds one photo record: two ids, caption, file name, user key, position and a nested Urls
 * object. The record moves through a Parcel in a fixed field order. asPhotoModel converts it to
 * the other PhotoModel class in the models package, keeping only the fields that class receives
 * here.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.Urls;

public class PhotoModel implements Parcelable {

    public int corpJobPhotoId;
    public int typeId;
    public String caption;
    public String fileName;
    public String userKey;
    public int pos;
    public Urls urls;

    public PhotoModel() {

    }

    /**
     * The field order must match writeToParcel: two ints, three strings, one int, then the Urls
     * parcelable.
     */
    protected PhotoModel(Parcel in) {
        corpJobPhotoId = in.readInt();
        typeId = in.readInt();
        caption = in.readString();
        fileName = in.readString();
        userKey = in.readString();
        pos = in.readInt();
        // Passing the class loader of Urls lets the Parcel find that class when it rebuilds the
        // nested object. A null that was written comes back as null.
        urls = in.readParcelable(Urls.class.getClassLoader());
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    /**
     * Copies only the id, type, caption and urls into a new models-package PhotoModel, so
     * fileName, userKey and pos are dropped. urls is assigned by reference, so both objects share
     * one Urls instance and a change to it shows in both.
     */
    public com.norvitix.android.network.models.PhotoModel asPhotoModel() {
        com.norvitix.android.network.models.PhotoModel photoModel = new com.norvitix.android.network.models.PhotoModel();
        photoModel.photoId = this.corpJobPhotoId;
        photoModel.photoTypeId = this.typeId;
        photoModel.caption = this.caption;
        photoModel.urls = this.urls;
        return photoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(corpJobPhotoId);
        parcel.writeInt(typeId);
        parcel.writeString(caption);
        parcel.writeString(fileName);
        parcel.writeString(userKey);
        parcel.writeInt(pos);
        // The flags are passed on so that the nested Urls writes itself under the same parcel
        // flags.
        parcel.writeParcelable(urls, i);
    }
}
