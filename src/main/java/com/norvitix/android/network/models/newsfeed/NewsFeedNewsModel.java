/*
 * Parcelable holder for a news entry: an icon photo, a subject, a destination URL and a
 * description, written and read back in that order.
 */
package com.norvitix.android.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.PhotoModel;

public class NewsFeedNewsModel implements Parcelable
{
    public PhotoModel iconPhoto;

    public String subject;

    public String destinationUrl;

    public String description;

    /**
     * Called by CREATOR. Reads fields in the same order writeToParcel writes them, and a null
     * iconPhoto or string reads back as null.
     */
    protected NewsFeedNewsModel(Parcel in)
    {
        iconPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        subject = in.readString();
        destinationUrl = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(iconPhoto, flags);
        dest.writeString(subject);
        dest.writeString(destinationUrl);
        dest.writeString(description);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<NewsFeedNewsModel> CREATOR = new Creator<NewsFeedNewsModel>()
    {
        @Override
        public NewsFeedNewsModel createFromParcel(Parcel in)
        {
            return new NewsFeedNewsModel(in);
        }

        @Override
        public NewsFeedNewsModel[] newArray(int size)
        {
            return new NewsFeedNewsModel[size];
        }
    };
}
