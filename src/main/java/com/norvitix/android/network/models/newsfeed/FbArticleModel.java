/*
 * Carries a feed article across Android Parcels: a message, a creation time, an id and a list of
 * attachments, each with an optional thumbnail. Each of the three classes writes its fields in
 * writeToParcel and reads them back in the same order in its Parcel constructor, which its CREATOR
 * calls. Attachments nest through writeTypedList and thumbnails through writeParcelable, so one
 * write of the outer article serialises the whole tree.
 */
package com.norvitix.android.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FbArticleModel implements Parcelable
{
    public String message;
    /**
     * Starts empty, but the Parcel constructor replaces it with whatever createTypedArrayList
     * returns, which is null when a null list was written.
     */
    public ArrayList<FbAttachmentModel> attachments = new ArrayList<>();
    public String createTime;
    public String id;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so reordering either side misaligns every later read.
     */
    protected FbArticleModel(Parcel in)
    {
        message = in.readString();
        // Each element is rebuilt through the attachment CREATOR.
        attachments = in.createTypedArrayList(FbAttachmentModel.CREATOR);
        createTime = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(message);
        dest.writeTypedList(attachments);
        dest.writeString(createTime);
        dest.writeString(id);
    }

    @Override
    public int describeContents()
    {
        // Zero signals that no file descriptors are included in the parcelled contents.
        return 0;
    }

    /**
     * Lets Parcel and Bundle code rebuild articles; newArray backs typed-array reads.
     */
    public static final Creator<FbArticleModel> CREATOR = new Creator<FbArticleModel>()
    {
        @Override
        public FbArticleModel createFromParcel(Parcel in)
        {
            return new FbArticleModel(in);
        }

        @Override
        public FbArticleModel[] newArray(int size)
        {
            return new FbArticleModel[size];
        }
    };

    public static class FbAttachmentModel implements Parcelable
    {

        public FbThumbnailModel thumbnail;
        public int type;
        public int width;
        public int height;
        public String src;
        public String url;
        public String id;

        protected FbAttachmentModel(Parcel in)
        {
            // A thumbnail written as null reads back as null; the class loader lets the nested
            // type be found.
            thumbnail = in.readParcelable(FbThumbnailModel.class.getClassLoader());
            type = in.readInt();
            width = in.readInt();
            height = in.readInt();
            src = in.readString();
            url = in.readString();
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Writes the class name ahead of the thumbnail's fields, and readParcelable uses that
            // name to pick the CREATOR.
            dest.writeParcelable(thumbnail, flags);
            dest.writeInt(type);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(src);
            dest.writeString(url);
            dest.writeString(id);
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public static final Creator<FbAttachmentModel> CREATOR = new Creator<FbAttachmentModel>()
        {
            @Override
            public FbAttachmentModel createFromParcel(Parcel in)
            {
                return new FbAttachmentModel(in);
            }

            @Override
            public FbAttachmentModel[] newArray(int size)
            {
                return new FbAttachmentModel[size];
            }
        };
    }

    public static class FbThumbnailModel implements Parcelable
    {

        public int height;
        public int width;
        public int type;
        public String src;

        /**
         * The order here is height, width, type, src, which differs from the attachment's type,
         * width, height order; each class must match only its own writeToParcel.
         */
        protected FbThumbnailModel(Parcel in)
        {
            height = in.readInt();
            width = in.readInt();
            type = in.readInt();
            src = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(height);
            dest.writeInt(width);
            dest.writeInt(type);
            dest.writeString(src);
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public static final Creator<FbThumbnailModel> CREATOR = new Creator<FbThumbnailModel>()
        {
            @Override
            public FbThumbnailModel createFromParcel(Parcel in)
            {
                return new FbThumbnailModel(in);
            }

            @Override
            public FbThumbnailModel[] newArray(int size)
            {
                return new FbThumbnailModel[size];
            }
        };
    }
}
