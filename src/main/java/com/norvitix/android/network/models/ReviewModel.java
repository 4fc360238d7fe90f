/*
 * Represents one review with its scores, text, counters, author, media, comments and nested
 * related reviews, and moves it between Android components as a Parcelable. The nested
 * ReviewUserModel and DayCategoryModel classes hold the author and the meal-time category, and
 * ReviewDrafts holds a list of integer ids. writeToParcel writes the fields in a fixed order that
 * differs from their declaration order. The Parcel constructor and readFromParcel both read them
 * back in that same order, so all three must be edited together. Lists of CommentModel,
 * PhotoModel, VideoModel and ReviewModel itself are written as typed lists and rebuilt through
 * each type's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReviewModel implements Parcelable {

    public int reviewId;
    public int status;
    public int reviewPendingId;

    public int regionId;

    public int poiId;
    public int userId;
    public int scoreOverall;
    /**
     * A new instance starts at -99, and the value is overwritten when the object is rebuilt from a
     * parcel, so only freshly constructed objects carry it.
     */
    public int scoreSmile = -99;
    public int score1;
    public int score2;
    public int score3;
    public int score4;
    public int score5;
    public String price;
    public String mealDate;
    public String body;
    public String waitTime;
    public int priceType;
    public String language;
    public int dayCategoryId;
    public int rating;
    public String remarks;
    public String approveTime;
    public String submitTime;
    public String submitIP;
    public int boRead;
    public int autoApprove;
    public int userReviewCount;
    public int userEditorCount;
    public int user1YearEditorCount;
    public int userGrade;
    public int isSpecialEvent;
    public int user1YearReviewCount;
    public int viewCount;
    public int photoCount;
    public int mediaCount;
    public int commentCount;
    public int replyCount;
    public int rmsReplyCount;
    public int submitSource;
    public int noScore;
    public String formLanguage;
    public String title;
    public String tag;
    public String userTag;
    public String boTag;
    public int mEventId;
    public int threadId;
    public String theme;
    public int couponCount;
    public int ratingUpCount;
    public int ratingDnCount;
    public String otherInfo;
    public int isboFlag;

    /**
     * Author data nested in a review. It parcels its own fields in declaration order, and the
     * review writes it as a single Parcelable with writeParcelable.
     */
    public static class ReviewUserModel implements Parcelable {
        public int userId;
        public int status;
        public String username;
        public String fullname;
        public String passwordMd5;
        public int genderId;
        public String email;
        public int regionId;
        public String emailLanguage;
        public int siteId;
        public String dob;
        public String ssoUserId;
        public String registerCountry;
        public int registerCountryUserId;
        public String phone;
        public int phoneAreaCode;
        public PhotoModel photo;
        public boolean isFollowed;
        public int userGrade;
        public String userGradeName;
        public boolean isVIP;

        public ReviewUserModel() {
        }

        /**
         * Mirrors writeToParcel field for field. The photo is rebuilt with PhotoModel's class
         * loader, and each of the two booleans comes back from a single byte where any nonzero
         * value means true.
         */
        protected ReviewUserModel(Parcel in) {
            userId = in.readInt();
            status = in.readInt();
            username = in.readString();
            fullname = in.readString();
            passwordMd5 = in.readString();
            genderId = in.readInt();
            email = in.readString();
            regionId = in.readInt();
            emailLanguage = in.readString();
            siteId = in.readInt();
            dob = in.readString();
            ssoUserId = in.readString();
            registerCountry = in.readString();
            registerCountryUserId = in.readInt();
            phone = in.readString();
            phoneAreaCode = in.readInt();
            // readParcelable returns null when the writer stored a null photo, so photo may be
            // null after unparceling.
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            isFollowed = in.readByte() != 0;
            userGrade = in.readInt();
            userGradeName = in.readString();
            isVIP = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeInt(status);
            dest.writeString(username);
            dest.writeString(fullname);
            dest.writeString(passwordMd5);
            dest.writeInt(genderId);
            dest.writeString(email);
            dest.writeInt(regionId);
            dest.writeString(emailLanguage);
            dest.writeInt(siteId);
            dest.writeString(dob);
            dest.writeString(ssoUserId);
            dest.writeString(registerCountry);
            dest.writeInt(registerCountryUserId);
            dest.writeString(phone);
            dest.writeInt(phoneAreaCode);
            // flags is passed through so the nested photo is written with the same write flags as
            // its parent.
            dest.writeParcelable(photo, flags);
            // Each boolean is packed into one byte, 1 for true and 0 for false, matching the != 0
            // test in the constructor.
            dest.writeByte((byte) (isFollowed ? 1 : 0));
            dest.writeInt(userGrade);
            dest.writeString(userGradeName);
            dest.writeByte((byte) (isVIP ? 1 : 0));
        }

        public static final Creator<ReviewUserModel> CREATOR = new Creator<ReviewUserModel>() {
            @Override
            public ReviewUserModel createFromParcel(Parcel in) {
                return new ReviewUserModel(in);
            }

            @Override
            public ReviewUserModel[] newArray(int size) {
                return new ReviewUserModel[size];
            }
        };
    }

    /**
     * The objects below are rebuilt by readParcelable or createTypedArrayList. If a null was
     * written they come back null, not as the empty lists the initializers create.
     */
    public ReviewUserModel user;
    public boolean isCheck = false;
    public ArrayList<CommentModel> reviewComments = new ArrayList<>();
    public ArrayList<PhotoModel> photos = new ArrayList<>();
    public ArrayList<VideoModel> videos = new ArrayList<>();
    public PoiModel poi;

    public boolean isEditorchoice;

    public boolean isTastingEvent;
    public String shortenUrl;
    public boolean isRecommended;
    public int recommendCount;
    public DayCategoryModel dayCategory;
    public int diningMethod;
    /**
     * dinningOffers has no initializer, so it can be null both on a new instance and after
     * unparceling a null.
     */
    public ArrayList<String> dinningOffers;
    public String guestName;
    public String bloggerUrl;
    public String bloggerUrlText;
    public ShareMessageModel shareMessages;
    public String approvalFeedback;
    public ArrayList<String> approvalFeedbacks = new ArrayList<>();
    public boolean isFeatureReview;
    public boolean isAllowConfirmPublish;
    /**
     * Holds further ReviewModel objects, each parceled in full including its own relatedReviews,
     * so the written size grows with the depth and breadth of this tree.
     */
    public ArrayList<ReviewModel> relatedReviews = new ArrayList<>();
    public ArrayList<String> verifiedServiceDescriptions = new ArrayList<>();
    public ArrayList<CommentModel> newPostedreviewComments = new ArrayList<>();
    public int score6;
    public int seat;

    /**
     * Meal-time category attached to a review, parceled as its id followed by its name.
     */
    public static class DayCategoryModel implements Parcelable {
        public int dayCategoryId;
        public String name;

        public DayCategoryModel() {
        }

        /**
         * Reads the id and then the name, the same order writeToParcel uses.
         */
        protected DayCategoryModel(Parcel in) {
            dayCategoryId = in.readInt();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dayCategoryId);
            dest.writeString(name);
        }

        public static final Creator<DayCategoryModel> CREATOR = new Creator<DayCategoryModel>() {
            @Override
            public DayCategoryModel createFromParcel(Parcel in) {
                return new DayCategoryModel(in);
            }

            @Override
            public DayCategoryModel[] newArray(int size) {
                return new DayCategoryModel[size];
            }
        };
    }

    /**
     * Leaves every field at its default: zero, null or false, empty lists for the initialized
     * collections, and -99 for scoreSmile.
     */
    public ReviewModel() {
    }

    /**
     * Called by CREATOR. Reads every field in the order writeToParcel writes them, which is not
     * the declaration order; for example, noScore comes right after scoreSmile, and formLanguage
     * comes before language and title. A field added to writeToParcel but missing here, or placed
     * at a different position, misaligns every later read.
     */
    protected ReviewModel(Parcel in) {
        reviewId = in.readInt();
        status = in.readInt();
        reviewPendingId = in.readInt();
        regionId = in.readInt();
        poiId = in.readInt();
        userId = in.readInt();
        scoreOverall = in.readInt();
        scoreSmile = in.readInt();
        noScore = in.readInt();
        score1 = in.readInt();
        score2 = in.readInt();
        score3 = in.readInt();
        score4 = in.readInt();
        score5 = in.readInt();
        formLanguage = in.readString();
        language = in.readString();
        title = in.readString();
        body = in.readString();
        price = in.readString();
        priceType = in.readInt();
        dayCategoryId = in.readInt();
        mealDate = in.readString();
        waitTime = in.readString();
        tag = in.readString();
        userTag = in.readString();
        boTag = in.readString();
        theme = in.readString();
        rating = in.readInt();
        ratingUpCount = in.readInt();
        ratingDnCount = in.readInt();
        mEventId = in.readInt();
        threadId = in.readInt();
        remarks = in.readString();
        couponCount = in.readInt();
        photoCount = in.readInt();
        mediaCount = in.readInt();
        commentCount = in.readInt();
        replyCount = in.readInt();
        rmsReplyCount = in.readInt();
        approveTime = in.readString();
        submitTime = in.readString();
        submitIP = in.readString();
        boRead = in.readInt();
        autoApprove = in.readInt();
        userReviewCount = in.readInt();
        userEditorCount = in.readInt();
        user1YearEditorCount = in.readInt();
        userGrade = in.readInt();
        isSpecialEvent = in.readInt();
        user1YearReviewCount = in.readInt();
        otherInfo = in.readString();
        viewCount = in.readInt();
        submitSource = in.readInt();
        isboFlag = in.readInt();
        // A nested Parcelable needs a class loader to resolve its stored class name, so each
        // nested type's own loader is passed.
        user = in.readParcelable(ReviewUserModel.class.getClassLoader());
        // isCheck is parceled like the other flags, so a true value on the sender survives the
        // trip.
        isCheck = in.readByte() != 0;
        reviewComments = in.createTypedArrayList(CommentModel.CREATOR);
        photos = in.createTypedArrayList(PhotoModel.CREATOR);
        videos = in.createTypedArrayList(VideoModel.CREATOR);
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        isEditorchoice = in.readByte() != 0;
        isTastingEvent = in.readByte() != 0;
        shortenUrl = in.readString();
        isRecommended = in.readByte() != 0;
        recommendCount = in.readInt();
        dayCategory = in.readParcelable(DayCategoryModel.class.getClassLoader());
        diningMethod = in.readInt();
        dinningOffers = in.createStringArrayList();
        guestName = in.readString();
        bloggerUrl = in.readString();
        bloggerUrlText = in.readString();
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        approvalFeedback = in.readString();
        approvalFeedbacks = in.createStringArrayList();
        isFeatureReview = in.readByte() != 0;
        isAllowConfirmPublish = in.readByte() != 0;
        // Recursion: each related review is rebuilt through this class's own CREATOR, which calls
        // this constructor again.
        relatedReviews = in.createTypedArrayList(CREATOR);
        verifiedServiceDescriptions = in.createStringArrayList();
        // newPostedreviewComments and reviewComments are separate lists, each written and read at
        // its own slot.
        newPostedreviewComments = in.createTypedArrayList(CommentModel.CREATOR);
        score6 = in.readInt();
        seat = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed wire order shared with the Parcel constructor and readFromParcel: each int, string,
     * byte, list or nested parcelable must be read back with the matching method at the same
     * position. Example: the first 14 slots are ints, reviewId through score5 with scoreSmile and
     * noScore in between, and formLanguage is the first string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reviewId);
        dest.writeInt(status);
        dest.writeInt(reviewPendingId);
        dest.writeInt(regionId);
        dest.writeInt(poiId);
        dest.writeInt(userId);
        dest.writeInt(scoreOverall);
        // scoreSmile is written even at its -99 start value, so a review that never got a value
        // still arrives with -99.
        dest.writeInt(scoreSmile);
        dest.writeInt(noScore);
        dest.writeInt(score1);
        dest.writeInt(score2);
        dest.writeInt(score3);
        dest.writeInt(score4);
        dest.writeInt(score5);
        dest.writeString(formLanguage);
        dest.writeString(language);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(price);
        dest.writeInt(priceType);
        dest.writeInt(dayCategoryId);
        dest.writeString(mealDate);
        dest.writeString(waitTime);
        dest.writeString(tag);
        dest.writeString(userTag);
        dest.writeString(boTag);
        dest.writeString(theme);
        dest.writeInt(rating);
        dest.writeInt(ratingUpCount);
        dest.writeInt(ratingDnCount);
        dest.writeInt(mEventId);
        dest.writeInt(threadId);
        dest.writeString(remarks);
        dest.writeInt(couponCount);
        dest.writeInt(photoCount);
        dest.writeInt(mediaCount);
        dest.writeInt(commentCount);
        dest.writeInt(replyCount);
        dest.writeInt(rmsReplyCount);
        dest.writeString(approveTime);
        dest.writeString(submitTime);
        dest.writeString(submitIP);
        dest.writeInt(boRead);
        dest.writeInt(autoApprove);
        dest.writeInt(userReviewCount);
        dest.writeInt(userEditorCount);
        dest.writeInt(user1YearEditorCount);
        dest.writeInt(userGrade);
        dest.writeInt(isSpecialEvent);
        dest.writeInt(user1YearReviewCount);
        dest.writeString(otherInfo);
        dest.writeInt(viewCount);
        dest.writeInt(submitSource);
        dest.writeInt(isboFlag);
        // writeParcelable records the class name before the object's fields, or a null marker
        // instead, so the reader can rebuild the right type or return null.
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        // writeTypedList writes the size and then each element without a class name. A null list
        // is written as size -1 and read back as null.
        dest.writeTypedList(reviewComments);
        dest.writeTypedList(photos);
        dest.writeTypedList(videos);
        dest.writeParcelable(poi, flags);
        dest.writeByte((byte) (isEditorchoice ? 1 : 0));
        dest.writeByte((byte) (isTastingEvent ? 1 : 0));
        dest.writeString(shortenUrl);
        dest.writeByte((byte) (isRecommended ? 1 : 0));
        dest.writeInt(recommendCount);
        dest.writeParcelable(dayCategory, flags);
        dest.writeInt(diningMethod);
        // String lists follow the same rule: the size comes first, and a null list is written as
        // -1.
        dest.writeStringList(dinningOffers);
        dest.writeString(guestName);
        dest.writeString(bloggerUrl);
        dest.writeString(bloggerUrlText);
        dest.writeParcelable(shareMessages, flags);
        dest.writeString(approvalFeedback);
        dest.writeStringList(approvalFeedbacks);
        dest.writeByte((byte) (isFeatureReview ? 1 : 0));
        dest.writeByte((byte) (isAllowConfirmPublish ? 1 : 0));
        // Writes each nested review in full through its own writeToParcel, recursing into its
        // relatedReviews.
        dest.writeTypedList(relatedReviews);
        dest.writeStringList(verifiedServiceDescriptions);
        dest.writeTypedList(newPostedreviewComments);
        dest.writeInt(score6);
        // seat is the last slot, so a new field appended after it must also be appended at the end
        // of both read sequences.
        dest.writeInt(seat);
    }

    /**
     * Fills this existing instance from a parcel using the same sequence as the Parcel
     * constructor, replacing every field, and the list fields get new lists. It matches the
     * constructor only while the two read sequences stay identical. The parcel's read position
     * must be at the start of a ReviewModel written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        reviewId = in.readInt();
        status = in.readInt();
        reviewPendingId = in.readInt();
        regionId = in.readInt();
        poiId = in.readInt();
        userId = in.readInt();
        scoreOverall = in.readInt();
        scoreSmile = in.readInt();
        noScore = in.readInt();
        score1 = in.readInt();
        score2 = in.readInt();
        score3 = in.readInt();
        score4 = in.readInt();
        score5 = in.readInt();
        formLanguage = in.readString();
        language = in.readString();
        title = in.readString();
        body = in.readString();
        price = in.readString();
        priceType = in.readInt();
        dayCategoryId = in.readInt();
        mealDate = in.readString();
        waitTime = in.readString();
        tag = in.readString();
        userTag = in.readString();
        boTag = in.readString();
        theme = in.readString();
        rating = in.readInt();
        ratingUpCount = in.readInt();
        ratingDnCount = in.readInt();
        mEventId = in.readInt();
        threadId = in.readInt();
        remarks = in.readString();
        couponCount = in.readInt();
        photoCount = in.readInt();
        mediaCount = in.readInt();
        commentCount = in.readInt();
        replyCount = in.readInt();
        rmsReplyCount = in.readInt();
        approveTime = in.readString();
        submitTime = in.readString();
        submitIP = in.readString();
        boRead = in.readInt();
        autoApprove = in.readInt();
        userReviewCount = in.readInt();
        userEditorCount = in.readInt();
        user1YearEditorCount = in.readInt();
        userGrade = in.readInt();
        isSpecialEvent = in.readInt();
        user1YearReviewCount = in.readInt();
        otherInfo = in.readString();
        viewCount = in.readInt();
        submitSource = in.readInt();
        isboFlag = in.readInt();
        user = in.readParcelable(ReviewUserModel.class.getClassLoader());
        isCheck = in.readByte() != 0;
        reviewComments = in.createTypedArrayList(CommentModel.CREATOR);
        photos = in.createTypedArrayList(PhotoModel.CREATOR);
        videos = in.createTypedArrayList(VideoModel.CREATOR);
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        isEditorchoice = in.readByte() != 0;
        isTastingEvent = in.readByte() != 0;
        shortenUrl = in.readString();
        isRecommended = in.readByte() != 0;
        recommendCount = in.readInt();
        dayCategory = in.readParcelable(DayCategoryModel.class.getClassLoader());
        diningMethod = in.readInt();
        dinningOffers = in.createStringArrayList();
        guestName = in.readString();
        bloggerUrl = in.readString();
        bloggerUrlText = in.readString();
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        approvalFeedback = in.readString();
        approvalFeedbacks = in.createStringArrayList();
        isFeatureReview = in.readByte() != 0;
        isAllowConfirmPublish = in.readByte() != 0;
        // Related reviews are still built as new objects through CREATOR; only this top-level
        // instance is reused.
        relatedReviews = in.createTypedArrayList(CREATOR);
        verifiedServiceDescriptions = in.createStringArrayList();
        newPostedreviewComments = in.createTypedArrayList(CommentModel.CREATOR);
        score6 = in.readInt();
        seat = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a ReviewModel from a parcel. It also
     * serves the typed-list reads of relatedReviews.
     */
    public static final Creator<ReviewModel> CREATOR = new Creator<ReviewModel>() {
        @Override
        public ReviewModel createFromParcel(Parcel in) {
            return new ReviewModel(in);
        }

        @Override
        public ReviewModel[] newArray(int size) {
            return new ReviewModel[size];
        }
    };

    /**
     * Holds a list of integer ids and parcels it as one generic list.
     */
    public static class ReviewDrafts implements Parcelable {
        public ArrayList<Integer> reviewpendingids = new ArrayList<>();

        public ReviewDrafts() {
        }

        /**
         * Assigns a new empty list and lets readList append the values that writeList stored. Each
         * Integer is stored as a tagged value, so it is rebuilt without needing the class loader
         * passed here.
         */
        protected ReviewDrafts(Parcel in) {
            in.readList(reviewpendingids = new ArrayList<>(), List.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(reviewpendingids);
        }

        public static final Creator<ReviewDrafts> CREATOR = new Creator<ReviewDrafts>() {
            @Override
            public ReviewDrafts createFromParcel(Parcel in) {
                return new ReviewDrafts(in);
            }

            @Override
            public ReviewDrafts[] newArray(int size) {
                return new ReviewDrafts[size];
            }
        };


    }
}
