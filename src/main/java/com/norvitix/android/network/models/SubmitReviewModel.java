/*
 * Holds the data for one review: text, scores, meal details, photos, media and pending ids. It can
 * be passed between Android components as a Parcelable. A caller either fills the Builder and
 * calls build(), which copies part of the Builder's state through the private constructor, or
 * Android rebuilds it through CREATOR and the Parcel constructor. writeToParcel and the Parcel
 * constructor must handle fields in the same order. The nested ReviewPhoto and ReviewMedia lists
 * travel inside that parcel as typed lists. Public fields such as user, poi, tags and regionId are
 * never set by the Builder, so callers assign them directly.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubmitReviewModel implements Parcelable {
    /**
     * The public fields from here to isSubmittedByAutoSave are assigned directly by callers, and
     * so are waitingtime, priceTypeId, poi and regionId further down. A model made by build()
     * keeps them at 0, null, false or the empty lists declared here.
     */
    public int scoreSmile;

    public ReviewModel.ReviewUserModel user;

    public int dayCategoryId;
    public int specialdayid;
    public ReviewModel.DayCategoryModel dayCategory;

    public ArrayList<String> dinningOffers = new ArrayList<>();
    public String tag;
    public ArrayList<String> tags = new ArrayList<>();
    /**
     * This flag is not written to or read from the Parcel, so a copy rebuilt from a Parcel always
     * starts with false.
     */
    public boolean isSubmittedByAutoSave = false;

    /**
     * Android calls this to rebuild instances and arrays from a Parcel; each instance is read by
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SubmitReviewModel> CREATOR = new Parcelable.Creator<SubmitReviewModel>() {
        @Override
        public SubmitReviewModel createFromParcel(Parcel source) {
            return new SubmitReviewModel(source);
        }

        @Override
        public SubmitReviewModel[] newArray(int size) {
            return new SubmitReviewModel[size];
        }
    };

    /**
     * The private fields below are set only by the Builder copy or the Parcel constructor;
     * getPoiId, getBody and setBody are the only accessors this class gives them.
     */
    private int ReviewId;
    private int poiId;
    private int poipendingid;
    private String title;
    private String body;
    private int diningMethod;
    private int diningMethodId;
    private int overallRating;
    private int score1;
    private int score2;
    private int score3;
    private int score4;
    private int score5;
    private int noScore;
    private int scoreFace;
    private String guestName;
    private String otherInfo;
    private String recommenedDish;
    private String mealDate;
    private int mealTypeId;
    private String price;
    private int offerId;
    private String offerRemark;
    private int occasionId;
    private String waitTime;
    /**
     * This is separate from waitTime. Both are parceled, but the Builder fills only waitTime, so
     * waitingtime must be set directly.
     */
    public String waitingtime;
    private List<ReviewPhoto> photos = new ArrayList<>();
    private List<ReviewMedia> medias = new ArrayList<>();
    /**
     * Integer ids, kept apart from the string list dinningOffers; they are parceled with writeList
     * rather than as strings.
     */
    private ArrayList<Integer> DinningOfferIds = new ArrayList<>();
    private int photoPendingId;
    private boolean draft;
    private int priceType;
    /**
     * Public and separate from priceType: the Builder's setPriceTypeId fills priceType, so a built
     * model leaves priceTypeId at 0 until a caller sets it.
     */
    public int priceTypeId;
    private int reviewpendingid;
    public PoiModel poi;
    public int regionId;

    public int getPoiId() {
        return poiId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Leaves every field at its declared default, for callers that assign the public fields
     * themselves.
     */
    public SubmitReviewModel() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side only shifts every later read and corrupts the rebuilt object.
     */
    protected SubmitReviewModel(Parcel in) {
        this.scoreSmile = in.readInt();
        this.user = in.readParcelable(ReviewModel.ReviewUserModel.class.getClassLoader());
        this.dayCategoryId = in.readInt();
        this.specialdayid = in.readInt();
        this.dayCategory = in.readParcelable(ReviewModel.DayCategoryModel.class.getClassLoader());
        // Replaces the empty list from the field initializer with the list that was written; a
        // list written as null comes back as null.
        this.dinningOffers = in.createStringArrayList();
        this.tag = in.readString();
        this.tags = in.createStringArrayList();
        this.ReviewId = in.readInt();
        this.poiId = in.readInt();
        this.poipendingid = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.diningMethod = in.readInt();
        this.diningMethodId = in.readInt();
        this.overallRating = in.readInt();
        this.score1 = in.readInt();
        this.score2 = in.readInt();
        this.score3 = in.readInt();
        this.score4 = in.readInt();
        this.score5 = in.readInt();
        this.noScore = in.readInt();
        this.scoreFace = in.readInt();
        this.guestName = in.readString();
        this.otherInfo = in.readString();
        this.recommenedDish = in.readString();
        this.mealDate = in.readString();
        this.mealTypeId = in.readInt();
        this.price = in.readString();
        this.offerId = in.readInt();
        this.offerRemark = in.readString();
        this.occasionId = in.readInt();
        this.waitTime = in.readString();
        this.waitingtime = in.readString();
        this.photos = in.createTypedArrayList(ReviewPhoto.CREATOR);
        this.medias = in.createTypedArrayList(ReviewMedia.CREATOR);
        this.photoPendingId = in.readInt();
        // The boolean was stored as one byte, where any non-zero value means true.
        this.draft = in.readByte() != 0;
        this.priceType = in.readInt();
        this.priceTypeId = in.readInt();
        // readList fills a list it is given rather than returning one, so a fresh list is made
        // first and then filled with the Integer values writeList stored.
        this.DinningOfferIds = new ArrayList<>();
        in.readList(this.DinningOfferIds, List.class.getClassLoader());
        this.poi = in.readParcelable(PoiModel.class.getClassLoader());
        this.reviewpendingid = in.readInt();
        this.regionId = in.readInt();
    }

    /**
     * Used only by Builder.build(). The three lists are assigned, not copied, so the model and the
     * Builder refer to the same list objects. A later change to a list passed to the Builder shows
     * up in every model built from it.
     */
    private SubmitReviewModel(Builder builder) {
        ReviewId = builder.ReviewId;
        body = builder.body;
        diningMethod = builder.diningMethod;
        diningMethodId = builder.diningMethodId;
        guestName = builder.guestName;
        mealDate = builder.mealDate;
        mealTypeId = builder.mealTypeId;
        medias = builder.medias;
        occasionId = builder.occasionId;
        offerId = builder.offerId;
        offerRemark = builder.offerRemark;
        otherInfo = builder.otherInfo;
        overallRating = builder.overallRating;
        photos = builder.photos;
        noScore = builder.noScore;
        poiId = builder.poiId;
        poipendingid = builder.poipendingid;
        price = builder.price;
        recommenedDish = builder.recommenedDish;
        score1 = builder.score1;
        score2 = builder.score2;
        score3 = builder.score3;
        score4 = builder.score4;
        score5 = builder.score5;
        scoreFace = builder.scoreFace;
        title = builder.title;
        waitTime = builder.waitTime;
        photoPendingId = builder.photoPendingId;
        draft = builder.draft;
        priceType = builder.priceType;
        DinningOfferIds = builder.DinningOfferIds;
        reviewpendingid = builder.reviewpendingid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scoreSmile);
        dest.writeParcelable(this.user, 0);
        dest.writeInt(this.dayCategoryId);
        dest.writeInt(this.specialdayid);
        dest.writeParcelable(this.dayCategory, 0);
        dest.writeStringList(this.dinningOffers);
        dest.writeString(this.tag);
        dest.writeStringList(this.tags);
        dest.writeInt(this.ReviewId);
        dest.writeInt(this.poiId);
        dest.writeInt(this.poipendingid);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeInt(this.diningMethod);
        dest.writeInt(this.diningMethodId);
        dest.writeInt(this.overallRating);
        dest.writeInt(this.score1);
        dest.writeInt(this.score2);
        dest.writeInt(this.score3);
        dest.writeInt(this.score4);
        dest.writeInt(this.score5);
        dest.writeInt(this.noScore);
        dest.writeInt(this.scoreFace);
        dest.writeString(this.guestName);
        dest.writeString(this.otherInfo);
        dest.writeString(this.recommenedDish);
        dest.writeString(this.mealDate);
        dest.writeInt(this.mealTypeId);
        dest.writeString(this.price);
        dest.writeInt(this.offerId);
        dest.writeString(this.offerRemark);
        dest.writeInt(this.occasionId);
        dest.writeString(this.waitTime);
        dest.writeString(this.waitingtime);
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.medias);
        dest.writeInt(this.photoPendingId);
        // Parcel has no boolean write here, so draft is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(this.draft ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priceType);
        dest.writeInt(this.priceTypeId);
        // writeList tags each Integer with its type so readList can restore it as an Integer.
        dest.writeList(this.DinningOfferIds);
        dest.writeParcelable(this.poi, 0);
        dest.writeInt(this.reviewpendingid);
        dest.writeInt(this.regionId);
    }

    /**
     * Collects review values before build(). The setters return void, so calls cannot be chained.
     * Each build() creates a new model that shares this Builder's list objects.
     */
    public static class Builder {
        private int ReviewId;
        private int poiId;
        private String title;
        private String body;
        private int diningMethod;
        private int diningMethodId;
        private int overallRating;
        private int score1;
        private int score2;
        private int score3;
        private int score4;
        private int score5;
        private int noScore;
        private int scoreFace;
        private String guestName;
        private String otherInfo;
        private String recommenedDish;
        private String mealDate;
        private int mealTypeId;
        private String price;
        private int offerId;
        private String offerRemark;
        private int occasionId;
        private String waitTime;
        private List<ReviewPhoto> photos = new ArrayList<>();
        private List<ReviewMedia> medias = new ArrayList<>();
        private ArrayList<Integer> DinningOfferIds = new ArrayList<>();
        private int photoPendingId;
        private boolean draft;
        private int priceType;
        private int reviewpendingid;
        private int poipendingid;

        /**
         * The one dining method value is stored as both diningMethod and diningMethodId, and no
         * setter changes diningMethodId afterwards. For example, new Builder(12, "t", "b", 3)
         * yields a model with diningMethod 3 and diningMethodId 3.
         */
        public Builder(int poiId, String title, String body, int diningMethod) {
            this.poiId = poiId;
            this.title = title;
            this.body = body;
            this.diningMethod = diningMethod;
            this.diningMethodId = diningMethod;
        }

        public void setPoipendingid(int poipendingid) {
            this.poipendingid = poipendingid;
        }

        public void setOverallRating(int overallRating) {
            this.overallRating = overallRating;
        }

        public void setScore1(int score1) {
            this.score1 = score1;
        }

        public void setScore2(int score2) {
            this.score2 = score2;
        }

        public void setScore3(int score3) {
            this.score3 = score3;
        }

        public void setScore4(int score4) {
            this.score4 = score4;
        }

        public void setScore5(int score5) {
            this.score5 = score5;
        }

        public void setNoScore(int noScore) {
            this.noScore = noScore;
        }

        public void setScoreFace(int scoreFace) {
            this.scoreFace = scoreFace;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }

        public void setRecommenedDish(String recommenedDish) {
            this.recommenedDish = recommenedDish;
        }

        public void setMealDate(String mealDate) {
            this.mealDate = mealDate;
        }

        public void setMealTypeId(int mealTypeId) {
            this.mealTypeId = mealTypeId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOfferId(int offerId) {
            this.offerId = offerId;
        }

        public void setOfferRemark(String offerRemark) {
            this.offerRemark = offerRemark;
        }

        public void setOccasionId(int occasionId) {
            this.occasionId = occasionId;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        public void setPhotos(List<ReviewPhoto> photos) {
            this.photos = photos;
        }

        public void setMedias(List<ReviewMedia> medias) {
            this.medias = medias;
        }

        public void setReviewId(int reviewId) {
            ReviewId = reviewId;
        }

        public void setPhotoPendingId(int photoPendingId) {
            this.photoPendingId = photoPendingId;
        }

        public void setDraft(boolean draft) {
            this.draft = draft;
        }

        /**
         * Despite the name, this stores into priceType, which build() copies to the model's
         * priceType field.
         */
        public void setPriceTypeId(int priceType) {
            this.priceType = priceType;
        }

        public void setReviewpendingid(int reviewpendingid) {
            this.reviewpendingid = reviewpendingid;
        }

        /**
         * Keeps the given list itself; the built model will hold this same list.
         */
        public void setDinningOfferIds(ArrayList<Integer> dinningOfferIds) {
            DinningOfferIds = dinningOfferIds;
        }

        /**
         * Can be called more than once; each call creates a new model from the Builder's current
         * values.
         */
        public SubmitReviewModel build() {
            return new SubmitReviewModel(this);
        }
    }

    /**
     * Describes one media attachment with a caption, flag, media type id, position and URI string;
     * it is parceled as part of the outer model's medias list.
     */
    public static class ReviewMedia implements Parcelable {
        private String caption;
        private int flag;
        private int mediatypeid;
        private int pos;
        private String uri;

        public ReviewMedia() {

        }

        public int describeContents() {
            return 0;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getMediatypeid() {
            return mediatypeid;
        }

        public void setMediatypeid(int mediatypeid) {
            this.mediatypeid = mediatypeid;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.caption);
            dest.writeInt(this.flag);
            dest.writeInt(this.mediatypeid);
            dest.writeInt(this.pos);
            dest.writeString(this.uri);
        }

        /**
         * Must match the write order: caption, flag, mediatypeid, pos, uri.
         */
        protected ReviewMedia(Parcel in) {
            this.caption = in.readString();
            this.flag = in.readInt();
            this.mediatypeid = in.readInt();
            this.pos = in.readInt();
            this.uri = in.readString();
        }

        public static final Creator<ReviewMedia> CREATOR = new Creator<ReviewMedia>() {
            @Override
            public ReviewMedia createFromParcel(Parcel source) {
                return new ReviewMedia(source);
            }

            @Override
            public ReviewMedia[] newArray(int size) {
                return new ReviewMedia[size];
            }
        };
    }

    /**
     * Describes one attached photo with its file name, size, position, captions, dish details,
     * rating and photo type. It is parceled as part of the outer model's photos list.
     */
    public static class ReviewPhoto implements Parcelable {

        public ReviewPhoto() {

        }
        private String filename;
        public Urls urls;
        /**
         * Starts at 1, while photo starts at 0. Until setPhototypeid is called, the parcel carries
         * photo 0 and photoTypeId 1, and getPhototypeid returns 0.
         */
        private int photoTypeId = 1;
        private int photoPendingId;
        public int width;
        public int height;
        private int pos;
        private String otherCaption;
        private String dishName;
        private BigDecimal price;
        private int rating;
        private int flag;
        private String caption;
        private int photo;

        /**
         * The read order is not the declaration order (urls and size come before filename). It
         * must follow writeToParcel exactly.
         */
        protected ReviewPhoto(Parcel in) {
            this.urls = in.readParcelable(Urls.class.getClassLoader());
            this.width = in.readInt();
            this.height = in.readInt();
            this.filename = in.readString();
            this.photoPendingId = in.readInt();
            this.pos = in.readInt();
            this.otherCaption = in.readString();
            this.dishName = in.readString();
            // price goes through Java serialization, so the value is cast back to BigDecimal after
            // reading.
            this.price = (BigDecimal) in.readSerializable();
            this.rating = in.readInt();
            this.flag = in.readInt();
            this.caption = in.readString();
            this.photo = in.readInt();
            this.photoTypeId = in.readInt();
        }

        public static final Creator<ReviewPhoto> CREATOR = new Creator<ReviewPhoto>() {
            @Override
            public ReviewPhoto createFromParcel(Parcel source) {
                return new ReviewPhoto(source);
            }

            @Override
            public ReviewPhoto[] newArray(int size) {
                return new ReviewPhoto[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getOtherCaption() {
            return otherCaption;
        }

        public void setOtherCaption(String otherCaption) {
            this.otherCaption = otherCaption;
        }

        public int getPhotoPendingId() {
            return photoPendingId;
        }

        public void setPhotoPendingId(int photoPendingId) {
            this.photoPendingId = photoPendingId;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        /**
         * Returns the photo field, not photoTypeId; the two stay equal only once setPhototypeid
         * has been called.
         */
        public int getPhototypeid() {
            return photo;
        }

        /**
         * Sets both fields, so photo and photoTypeId carry the same value from then on.
         */
        public void setPhototypeid(int photo) {
            this.photo = photo;
            this.photoTypeId = photo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unlike the outer model, this passes the incoming flags on to the nested urls
            // parcelable.
            dest.writeParcelable(this.urls, flags);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.filename);
            dest.writeInt(this.photoPendingId);
            dest.writeInt(this.pos);
            dest.writeString(this.otherCaption);
            dest.writeString(this.dishName);
            // BigDecimal is Serializable, so price is written with Java serialization rather than
            // as a primitive.
            dest.writeSerializable(this.price);
            dest.writeInt(this.rating);
            dest.writeInt(this.flag);
            dest.writeString(this.caption);
            dest.writeInt(this.photo);
            dest.writeInt(this.photoTypeId);
        }
    }

}
