/*
 * Pairs a review video's address with its position pos and carries the pair as a Parcel. The only
 * constructor reads the int first and then the string, matching writeToParcel, so the two methods
 * must change together.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A video of a review: where it sits among the review's media tags, and its address. */
public class VideoModel implements Parcelable {
    public int pos;
    public String mediaUri;

    protected VideoModel(Parcel in) {
        pos = in.readInt();
        mediaUri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pos);
        dest.writeString(mediaUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
}
