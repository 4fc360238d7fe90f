/*
 * Holds a page of user profiles, a flag for whether all friends are followed and a total count,
 * and moves them through an Android Parcel in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FollowModel implements Parcelable {

    public List<UserProfileModel> results;
    /**
     * Defaults to true for a new object. When unparceling, this initializer still runs but is then
     * overwritten by the byte that was written.
     */
    public boolean hasFollowedAllFriends = true;
    public int totalReturnCount;

    public FollowModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.results);
        dest.writeByte(hasFollowedAllFriends ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalReturnCount);
    }

    protected FollowModel(Parcel in) {
        this.results = in.createTypedArrayList(UserProfileModel.CREATOR);
        this.hasFollowedAllFriends = in.readByte() != 0;
        this.totalReturnCount = in.readInt();
    }

    public static final Creator<FollowModel> CREATOR = new Creator<FollowModel>() {
        @Override
        public FollowModel createFromParcel(Parcel source) {
            return new FollowModel(source);
        }

        @Override
        public FollowModel[] newArray(int size) {
            return new FollowModel[size];
        }
    };
}
