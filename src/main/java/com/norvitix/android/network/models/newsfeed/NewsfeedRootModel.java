/*
 * Models a news feed response: a list of feed entries, each with its author, place, like and share
 * data, its post items and some client-side state about posting a comment. The root and each entry
 * parcel their fields in a fixed order, and the Parcel constructors, reached through the CREATORs,
 * read them back in the same order. Entries nest their post items as a typed list. A small enum
 * maps a creator kind to an int code.
 */
package com.norvitix.android.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;

import java.util.ArrayList;

public class NewsfeedRootModel implements Parcelable {
    /**
     * Rebuilt from the parcel via createTypedArrayList, so a null list written out reads back as
     * null rather than this empty default.
     */
    public ArrayList<NewsFeedModel> results = new ArrayList<>();

    protected NewsfeedRootModel(Parcel in) {
        results = in.createTypedArrayList(NewsFeedModel.CREATOR);
    }

    public static final Creator<NewsfeedRootModel> CREATOR = new Creator<NewsfeedRootModel>() {
        @Override
        public NewsfeedRootModel createFromParcel(Parcel in) {
            return new NewsfeedRootModel(in);
        }

        @Override
        public NewsfeedRootModel[] newArray(int size) {
            return new NewsfeedRootModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count followed by each entry through its own writeToParcel.
        dest.writeTypedList(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getValue returns the int each constant was built with; landmark gives 4.
     */
    public enum CreatorType {
        landmark(4);

        int id;

        CreatorType(int i) {
            id = i;
        }

        public int getValue() {
            return id;
        }
    }

    public static class NewsFeedModel implements Parcelable {
        public long newsfeedPostId;
        public int type;
        public String activityTime;
        public int creatorType;
        public int likeCount;
        public boolean isLiked;
        public User user;
        public ArrayList<User> followingLikedUsers = new ArrayList<>();
        public String shortenUrl;
        public ShareMessageModel shareMessages;
        public PoiModel poi;
        public ArrayList<NewsFeedPostModel> newsfeedPostItems = new ArrayList<NewsFeedPostModel>();
        // additional state for post comment

        public boolean hasPosted;
        /**
         * Parcelled as single bytes after newsfeedPostItems, together with hasPosted and
         * isRunning.
         */
        public boolean hasShownPostComment;
        public String savedInputComment;
        public boolean isRunning;

        public MMSLandmarkModel landmark;

        /**
         * The read order differs from the declaration order; for example, shortenUrl comes before
         * user. It must keep matching writeToParcel, which writes in this same sequence.
         */
        protected NewsFeedModel(Parcel in) {
            newsfeedPostId = in.readLong();
            type = in.readInt();
            activityTime = in.readString();
            creatorType = in.readInt();
            likeCount = in.readInt();
            isLiked = in.readByte() != 0;
            shortenUrl = in.readString();
            user = in.readParcelable(User.class.getClassLoader());
            poi = in.readParcelable(PoiModel.class.getClassLoader());
            followingLikedUsers = in.createTypedArrayList(User.CREATOR);
            shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
            // Each post item is rebuilt through its CREATOR, which in turn reads that item's
            // nested content objects.
            newsfeedPostItems = in.createTypedArrayList(NewsFeedPostModel.CREATOR);
            hasPosted = in.readByte() != 0;
            hasShownPostComment = in.readByte() != 0;
            isRunning = in.readByte() != 0;
            // Last field in the stream. A new field has to be added at matching positions here and
            // in writeToParcel to keep both sides aligned.
            landmark = in.readParcelable(MMSLandmarkModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(newsfeedPostId);
            dest.writeInt(type);
            dest.writeString(activityTime);
            dest.writeInt(creatorType);
            dest.writeInt(likeCount);
            dest.writeByte((byte) (isLiked ? 1 : 0));
            dest.writeString(shortenUrl);
            dest.writeParcelable(user, flags);
            dest.writeParcelable(poi, flags);
            dest.writeTypedList(followingLikedUsers);
            dest.writeParcelable(shareMessages, flags);
            dest.writeTypedList(newsfeedPostItems);
            dest.writeByte((byte) (hasPosted ? 1 : 0));
            dest.writeByte((byte) (hasShownPostComment ? 1 : 0));
            dest.writeByte((byte) (isRunning ? 1 : 0));
            dest.writeParcelable(landmark, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewsFeedModel> CREATOR = new Creator<NewsFeedModel>() {
            @Override
            public NewsFeedModel createFromParcel(Parcel in) {
                return new NewsFeedModel(in);
            }

            @Override
            public NewsFeedModel[] newArray(int size) {
                return new NewsFeedModel[size];
            }
        };

    }
}
