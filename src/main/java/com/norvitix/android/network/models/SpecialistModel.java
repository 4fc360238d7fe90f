/*
 * Carries a specialist icon photo and a list of badge icon photos across Android Parcels;
 * instances are built only from a Parcel, with the icon read first and the badge list second,
 * matching writeToParcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecialistModel implements Parcelable {
    public PhotoModel specialistIconObj;
    public List<PhotoModel> userBadgeIconObjs;

    protected SpecialistModel(Parcel in) {
        specialistIconObj = (PhotoModel) in.readParcelable(PhotoModel.class.getClassLoader());
        // createTypedArrayList builds a new list, so this field needs no initializer, unlike lists
        // filled with readTypedList.
        userBadgeIconObjs = in.createTypedArrayList(PhotoModel.CREATOR);
    }

    public static final Creator<SpecialistModel> CREATOR = new Creator<SpecialistModel>() {
        @Override
        public SpecialistModel createFromParcel(Parcel in) {
            return new SpecialistModel(in);
        }

        @Override
        public SpecialistModel[] newArray(int size) {
            return new SpecialistModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(specialistIconObj,flags);
        dest.writeTypedList(userBadgeIconObjs);
    }
}
