/*
 * Holds one item of a news feed post: integer ids, one slot for each kind of content it can carry
 * (article, coupon, review, place, photo, feed article, info change, notice, chart and others),
 * like state and sharing data. All of it round-trips through a Parcel. writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Content slots left null are written as null markers and come back null.
 */
package com.norvitix.android.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.network.models.User;

import java.util.ArrayList;

public class NewsFeedPostModel implements Parcelable {
    public int itemId;
    public int typeId;
    public PoiModel.ArticleModel article;
    public CouponModel coupon;
    public ReviewModel review;
    public PoiModel poi;
    public PhotoModel photo;
    public FbArticleModel fbArticle;
    public PoiInfoChangeModel poiInformationChange;
    public NotificationModelRoot.NotificationMode whatsNew;
    public PoiModel.RmsFoodNewsModel poiNotice;
    public ChartModel poiChart;
    public boolean isLiked;
    public int likeCount;
    public ArrayList<User> followingLikedUsers = new ArrayList<>();
    public ShareMessageModel shareMessages;
    public String shortenUrl;

    /**
     * Public no-argument constructor for building an item in code. Fields keep their defaults, and
     * followingLikedUsers starts as an empty list.
     */
    public NewsFeedPostModel() {
    }

    protected NewsFeedPostModel(Parcel in) {
        itemId = in.readInt();
        typeId = in.readInt();
        // Each nested object is read with its own class loader. The slots must stay in this order
        // to line up with writeToParcel.
        article = in.readParcelable(PoiModel.ArticleModel.class.getClassLoader());
        coupon = in.readParcelable(CouponModel.class.getClassLoader());
        review = in.readParcelable(ReviewModel.class.getClassLoader());
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        photo = in.readParcelable(PhotoModel.class.getClassLoader());
        fbArticle = in.readParcelable(FbArticleModel.class.getClassLoader());
        poiInformationChange = in.readParcelable(PoiInfoChangeModel.class.getClassLoader());
        whatsNew = in.readParcelable(NotificationModelRoot.NotificationMode.class.getClassLoader());
        poiNotice = in.readParcelable(PoiModel.RmsFoodNewsModel.class.getClassLoader());
        poiChart = in.readParcelable(ChartModel.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        isLiked = in.readByte() != 0;
        likeCount = in.readInt();
        // Replaces the empty default list; yields null if a null list was written.
        followingLikedUsers = in.createTypedArrayList(User.CREATOR);
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        shortenUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(typeId);
        dest.writeParcelable(article, flags);
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(review, flags);
        dest.writeParcelable(poi, flags);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(fbArticle, flags);
        dest.writeParcelable(poiInformationChange, flags);
        dest.writeParcelable(whatsNew, flags);
        dest.writeParcelable(poiNotice, flags);
        dest.writeParcelable(poiChart, flags);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeInt(likeCount);
        // Writes a length prefix and then each User's fields; createTypedArrayList in the
        // constructor relies on this layout.
        dest.writeTypedList(followingLikedUsers);
        dest.writeParcelable(shareMessages, flags);
        dest.writeString(shortenUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsFeedPostModel> CREATOR = new Creator<NewsFeedPostModel>() {
        @Override
        public NewsFeedPostModel createFromParcel(Parcel in) {
            return new NewsFeedPostModel(in);
        }

        @Override
        public NewsFeedPostModel[] newArray(int size) {
            return new NewsFeedPostModel[size];
        }
    };
}
