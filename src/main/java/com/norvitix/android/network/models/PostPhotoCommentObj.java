/*
 * Holds a comment on a photo, with the photo and poi ids and a comment id, and can be sent through
 * a Parcel. Fields are parcelled in the same order they are declared, and the Parcel constructor
 * reads them back in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PostPhotoCommentObj implements Parcelable {
    public int photoId;

    public String body;

    public int poiid;

    public int photoCommentId;


    /**
     * The commentBody argument becomes body, and commentId becomes photoCommentId.
     */
    public PostPhotoCommentObj(int photoId, String commentBody, int poiid, int commentId) {
        this.photoId = photoId;
        this.body = commentBody;
        this.poiid = poiid;
        this.photoCommentId = commentId;
    }

    public PostPhotoCommentObj() {

    }

    /**
     * The read order photoId, body, poiid, photoCommentId must stay identical to writeToParcel
     * below.
     */
    protected PostPhotoCommentObj(Parcel in) {
        this.photoId = in.readInt();
        this.body = in.readString();
        this.poiid = in.readInt();
        this.photoCommentId = in.readInt();
    }

    public static final Parcelable.Creator<PostPhotoCommentObj> CREATOR = new Parcelable.Creator<PostPhotoCommentObj>() {
        @Override
        public PostPhotoCommentObj createFromParcel(Parcel source) {
            return new PostPhotoCommentObj(source);
        }

        @Override
        public PostPhotoCommentObj[] newArray(int size) {
            return new PostPhotoCommentObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.photoId);
        dest.writeString(this.body);
        dest.writeInt(this.poiid);
        dest.writeInt(this.photoCommentId);
    }
}
