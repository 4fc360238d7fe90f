/*
 * Holds a comment on a review, together with the review and the poi it belongs to, and it can be
 * sent through a Parcel. The constructors fill the fields directly, and the Parcel constructor
 * reverses writeToParcel field by field.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCommentModel implements Parcelable {
    public int reviewId;

    public String body;

    public int poiid;

    public int commentid;


    /**
     * Leaves commentid at its default of 0; the four-argument overload is the one that sets it.
     */
    public PostCommentModel(int restaurantReviewId, String commentContent, int restaurantId) {
        this.reviewId = restaurantReviewId;
        this.body = commentContent;
        this.poiid = restaurantId;
    }

    public PostCommentModel(int restaurantReviewId, String commentContent, int restaurantId, int commentId) {
        this.reviewId = restaurantReviewId;
        this.body = commentContent;
        this.poiid = restaurantId;
        this.commentid = commentId;
    }

    public PostCommentModel() {

    }

    /**
     * The read order is reviewId, poiid, body, commentid, which differs from the order the fields
     * are declared in; it must match writeToParcel, not the declarations.
     */
    protected PostCommentModel(Parcel in) {
        this.reviewId = in.readInt();
        this.poiid = in.readInt();
        this.body = in.readString();
        this.commentid = in.readInt();
    }

    public static final Parcelable.Creator<PostCommentModel> CREATOR = new Parcelable.Creator<PostCommentModel>() {
        @Override
        public PostCommentModel createFromParcel(Parcel source) {
            return new PostCommentModel(source);
        }

        @Override
        public PostCommentModel[] newArray(int size) {
            return new PostCommentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reviewId);
        dest.writeInt(this.poiid);
        // The body goes third, between the two ints; if this line moved without the same move in
        // the constructor, poiid would be read from the string's slot.
        dest.writeString(this.body);
        dest.writeInt(this.commentid);
    }
}
