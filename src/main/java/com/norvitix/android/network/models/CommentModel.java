/*
 * Holds a comment with its body, author, submission data and nested replies. It is mapped from
 * JSON through Gson annotations, parcelled for Android, and converted to a PhotoComment. Replies
 * are themselves CommentModel instances, so parcelling recurses through the same CREATOR at each
 * level of the reply tree. The Parcel constructor reads the fields in the order writeToParcel
 * writes them, starting with mediaId and mediaCommentId and ending with the reply list.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentModel implements Parcelable {
    /**
     * # photoId # reviewId # subjectId
     */
    @SerializedName(value = "subjectId", alternate = {"photoId", "reviewId"})
    public int subjectId;

    /**
     * photoCommentId is accepted as an alternate key when reading JSON, but output uses commentId.
     */
    @SerializedName(value = "commentId", alternate = {"photoCommentId"})
    @Expose
    public int commentId;

    public int mediaId;
    public int mediaCommentId;
    public String body;
    public int poiId;
    public int userId;
    public String email;
    public ReviewModel.ReviewUserModel user;
    public String submitIP;
    public String submitTime;
    public int replyCount;
    public List<CommentModel> replyComments;
    public int replyCommentId;
    public int boRead;

    /**
     * Sets only the subject, body, place id and comment id; every other field stays at zero or
     * null.
     */
    public CommentModel(int subjectId, String body, int poiId, int commentId) {
        this.subjectId = subjectId;
        this.body = body;
        this.poiId = poiId;
        this.commentId = commentId;
    }

    public CommentModel() {
    }

    protected CommentModel(Parcel in) {
        this.mediaId = in.readInt();
        this.mediaCommentId = in.readInt();
        this.subjectId = in.readInt();
        this.commentId = in.readInt();
        this.body = in.readString();
        this.poiId = in.readInt();
        this.userId = in.readInt();
        this.email = in.readString();
        this.user = in.readParcelable(ReviewModel.ReviewUserModel.class.getClassLoader());
        this.submitIP = in.readString();
        this.submitTime = in.readString();
        this.replyCount = in.readInt();
        this.replyCommentId = in.readInt();
        this.boRead = in.readInt();
        // Replies are read last and rebuilt with this class's own CREATOR, so each nested reply
        // passes through this same constructor.
        this.replyComments = in.createTypedArrayList(CommentModel.CREATOR);
    }

    /**
     * The inverse of PhotoComment.toCommentModel: only the user names, body and comment id are
     * carried over.
     */
    public PhotoComment toPhotoComment() {
        // A null user yields a null User instead of a failure. Otherwise the username, ssoUserId
        // and fullname are copied across.
        User photoUser = user == null ? null : new User(user.username, user.ssoUserId, user.fullname);
        // Apart from commentId, body and the user, every argument is a fixed zero or an empty
        // string.
        return new PhotoComment(0, commentId, 0, 0, body, "", "", "", 0, 0, "", 0, photoUser);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaId);
        dest.writeInt(this.mediaCommentId);
        dest.writeInt(this.subjectId);
        dest.writeInt(this.commentId);
        dest.writeString(this.body);
        dest.writeInt(this.poiId);
        dest.writeInt(this.userId);
        dest.writeString(this.email);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.submitIP);
        dest.writeString(this.submitTime);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.replyCommentId);
        dest.writeInt(this.boRead);
        // The reply list must stay the last value written, to match the constructor's read order.
        dest.writeTypedList(this.replyComments);
    }

    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
