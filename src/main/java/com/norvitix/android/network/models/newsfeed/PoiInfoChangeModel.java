/*
 * Parcelable record with a title, a URL and an int informationType, written and read back in that
 * order.
 */
package com.norvitix.android.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiInfoChangeModel implements Parcelable
{
    public String title;
    public String url;
    public int informationType;

    /**
     * Reads the two strings and then the int, matching writeToParcel; a null title or url comes
     * back as null.
     */
    protected PoiInfoChangeModel(Parcel in)
    {
        title = in.readString();
        url = in.readString();
        informationType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(informationType);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<PoiInfoChangeModel> CREATOR = new Creator<PoiInfoChangeModel>()
    {
        @Override
        public PoiInfoChangeModel createFromParcel(Parcel in)
        {
            return new PoiInfoChangeModel(in);
        }

        @Override
        public PoiInfoChangeModel[] newArray(int size)
        {
            return new PoiInfoChangeModel[size];
        }
    };
}
