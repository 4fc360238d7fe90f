/*
 * Carries a review of a point of interest so it can pass between Android components as a
 * Parcelable: its text, photos, an overall rating, six sub-scores and optional emoji and
 * device-image JSON. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must change together. An enum crosses the parcel as -1 for null, otherwise as
 * the Rating ordinal or the save type's numeric value. A JSON object crosses as a string, with an
 * empty string for null.
 */
package com.norvitix.android.ui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.manager.ReviewsManager;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;

public class ReviewDetail implements Parcelable {
    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ReviewDetail> CREATOR = new Creator<ReviewDetail>() {
        @Override
        public ReviewDetail createFromParcel(Parcel in) {
            return new ReviewDetail(in);
        }

        @Override
        public ReviewDetail[] newArray(int size) {
            return new ReviewDetail[size];
        }
    };
    public boolean isEditing = false;
    public String poiId;
    public String reviewTitle;
    public String reviewContent;
    /**
     * Starts as an empty list so that the Parcel constructor can read typed items straight into
     * it.
     */
    public List<UploadPhotoItem> uploadPhotoItemList = new ArrayList<>();
    /**
     * Null means no overall rating chosen. It is parcelled as -1.
     */
    public PoiItem.Rating rating = null;
    public int ratingTasteScore = 0;
    public int ratingDecorScore = 0;
    public int ratingPhotoScore = 0;
    public int ratingServiceScore = 0;
    public int ratingHygieneScore = 0;
    public int ratingVisitMoneyScore = 0;
    public boolean isLongReview = false;
    public ReviewsManager.ReviewSaveType reviewSaveType;
    public JSONObject emojiJsonObject = null;
    public JSONObject deviceImageJsonObject = null;

    public ReviewDetail() {
        super();
    }

    /**
     * Sets every field except uploadPhotoItemList, which stays an empty list, and reviewSaveType,
     * which stays null.
     */
    public ReviewDetail(boolean isEditing, String poiId, String reviewTitle, String reviewContent, PoiItem.Rating rating, int ratingTasteScore, int ratingDecorScore, int ratingPhotoScore, int ratingServiceScore, int ratingHygieneScore, int ratingVisitMoneyScore, boolean isLongReview, JSONObject emojiJsonObject, JSONObject deviceImageJsonObject) {
        this.isEditing = isEditing;
        this.poiId = poiId;
        this.reviewTitle = reviewTitle;
        this.reviewContent = reviewContent;
        this.rating = rating;
        this.ratingTasteScore = ratingTasteScore;
        this.ratingDecorScore = ratingDecorScore;
        this.ratingPhotoScore = ratingPhotoScore;
        this.ratingServiceScore = ratingServiceScore;
        this.ratingHygieneScore = ratingHygieneScore;
        this.ratingVisitMoneyScore = ratingVisitMoneyScore;
        this.isLongReview = isLongReview;
        this.emojiJsonObject = emojiJsonObject;
        this.deviceImageJsonObject = deviceImageJsonObject;
    }

    /**
     * Leaves the title, rating and emoji and device-image JSON null, every sub-score 0, and the
     * long-review flag false.
     */
    public ReviewDetail(boolean isEditing, List<UploadPhotoItem> uploadPhotoItemList, String poiId, String content) {
        this.isEditing = isEditing;
        this.uploadPhotoItemList = uploadPhotoItemList;
        this.poiId = poiId;
        this.reviewContent = content;
    }

    /**
     * Each read must match the type and position of the write in writeToParcel. Reading out of
     * order shifts every later field.
     */
    public ReviewDetail(Parcel in) {
        isEditing = in.readByte() != 0;
        // Appends to the list created by the field initializer. The list is not replaced.
        in.readTypedList(uploadPhotoItemList, UploadPhotoItem.CREATOR);
        poiId = in.readString();
        reviewTitle = in.readString();
        reviewContent = in.readString();
        int ratingOrdinal = in.readInt();
        // Indexes values() by ordinal, so the writer and reader must share the same constant
        // order. For example, 2 gives RatingOk.
        rating = ratingOrdinal == -1 ? null : PoiItem.Rating.values()[ratingOrdinal];
        ratingTasteScore = in.readInt();
        ratingDecorScore = in.readInt();
        ratingPhotoScore = in.readInt();
        ratingServiceScore = in.readInt();
        ratingHygieneScore = in.readInt();
        ratingVisitMoneyScore = in.readInt();
        // An empty string marks a null object and leaves the field null. Text that fails to parse
        // is logged and also leaves the field null.
        String infoString = in.readString();
        if (!StringUtils.isEmpty(infoString)) {
            try {
                this.emojiJsonObject = new JSONObject(infoString);
            } catch (JSONException e) {
                Log.e("Error", e);
            }
        }
        infoString = in.readString();
        if (!StringUtils.isEmpty(infoString)) {
            try {
                this.deviceImageJsonObject = new JSONObject(infoString);
            } catch (JSONException e) {
                Log.e("Error", e);
            }
        }
        isLongReview = in.readByte() != 0;
        int readInt = in.readInt();
        // Turns the numeric value written by writeToParcel back into a save type. A null save type
        // was written as -1.
        reviewSaveType = ReviewsManager.ReviewSaveType.fromInteger(readInt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isEditing ? 1 : 0));
        dest.writeTypedList(uploadPhotoItemList);
        dest.writeString(poiId);
        dest.writeString(reviewTitle);
        dest.writeString(reviewContent);
        dest.writeInt(rating == null ? -1 : rating.ordinal());
        dest.writeInt(ratingTasteScore);
        dest.writeInt(ratingDecorScore);
        dest.writeInt(ratingPhotoScore);
        dest.writeInt(ratingServiceScore);
        dest.writeInt(ratingHygieneScore);
        dest.writeInt(ratingVisitMoneyScore);
        // A null object becomes an empty string, which the reader treats as "no object".
        dest.writeString(emojiJsonObject != null ? emojiJsonObject.toString() : "");
        dest.writeString(deviceImageJsonObject != null ? deviceImageJsonObject.toString() : "");
        dest.writeByte((byte) (isLongReview ? 1 : 0));
        dest.writeInt(reviewSaveType != null ? reviewSaveType.getNumericType() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
