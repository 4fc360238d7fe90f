/*
 * Holds the option lists offered for a review form (five lists of ReviewMetaData), a string map
 * and a pair of character-count bounds, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: the five typed lists, then the two ints, then the serialized map. CREATOR is the entry
 * point Android uses to rebuild an instance.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewMetaDataRoot implements Parcelable {
    private ArrayList<ReviewMetaData> dayCategories = new ArrayList<>();
    private ArrayList<ReviewMetaData> diningMethods = new ArrayList<>();
    private ArrayList<ReviewMetaData> diningOffers = new ArrayList<>();
    private ArrayList<ReviewMetaData> photoTypes = new ArrayList<>();
    private ArrayList<ReviewMetaData> priceTypes = new ArrayList<>();
    /**
     * Public and without a default, so it stays null until assigned; writeSerializable and
     * readSerializable carry a null through unchanged.
     */
    public HashMap<String, String> termsAndConditionsMessageDict;
    /**
     * A new instance starts with 80 and 200, but when rebuilt from a parcel both bounds are
     * replaced by the sender's ints.
     */
    public int lowerCharacterCountBoundary = 80;
    public int upperCharacterCountBoundary = 200;

    public ReviewMetaDataRoot() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and reordering either side
     * shifts every later read. The map is cast unchecked, so any other serializable type in that
     * slot throws ClassCastException here.
     */
    protected ReviewMetaDataRoot(Parcel in) {
        dayCategories = in.createTypedArrayList(ReviewMetaData.CREATOR);
        diningMethods = in.createTypedArrayList(ReviewMetaData.CREATOR);
        diningOffers = in.createTypedArrayList(ReviewMetaData.CREATOR);
        photoTypes = in.createTypedArrayList(ReviewMetaData.CREATOR);
        priceTypes = in.createTypedArrayList(ReviewMetaData.CREATOR);
        lowerCharacterCountBoundary = in.readInt();
        upperCharacterCountBoundary = in.readInt();
        termsAndConditionsMessageDict = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * The getters return the live list, so a caller that adds to it changes this object.
     */
    public ArrayList<ReviewMetaData> getDayCategories() {
        return dayCategories;
    }

    public void setDayCategories(ArrayList<ReviewMetaData> dayCategories) {
        this.dayCategories = dayCategories;
    }

    public ArrayList<ReviewMetaData> getDiningMethods() {
        return diningMethods;
    }

    public void setDiningMethods(ArrayList<ReviewMetaData> diningMethods) {
        this.diningMethods = diningMethods;
    }

    public ArrayList<ReviewMetaData> getDiningOffers() {
        return diningOffers;
    }

    public void setDiningOffers(ArrayList<ReviewMetaData> diningOffers) {
        this.diningOffers = diningOffers;
    }

    public ArrayList<ReviewMetaData> getPhotoTypes() {
        return photoTypes;
    }

    public void setPhotoTypes(ArrayList<ReviewMetaData> photoTypes) {
        this.photoTypes = photoTypes;
    }

    public ArrayList<ReviewMetaData> getPriceTypes() {
        return priceTypes;
    }

    public void setPriceTypes(ArrayList<ReviewMetaData> priceTypes) {
        this.priceTypes = priceTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dayCategories);
        dest.writeTypedList(diningMethods);
        dest.writeTypedList(diningOffers);
        dest.writeTypedList(photoTypes);
        dest.writeTypedList(priceTypes);
        dest.writeInt(lowerCharacterCountBoundary);
        dest.writeInt(upperCharacterCountBoundary);
        dest.writeSerializable(termsAndConditionsMessageDict);
    }

    public static final Creator<ReviewMetaDataRoot> CREATOR = new Creator<ReviewMetaDataRoot>() {
        @Override
        public ReviewMetaDataRoot createFromParcel(Parcel in) {
            return new ReviewMetaDataRoot(in);
        }

        @Override
        public ReviewMetaDataRoot[] newArray(int size) {
            return new ReviewMetaDataRoot[size];
        }
    };
}
