/*
 * Holds quick search suggestions as separate lists of QuickSearchTipModel, one per group, and
 * passes them between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the fifteen grouped lists in one fixed order, so each list is read from the position
 * where it was written. The items list is set only by its own constructor and is outside that
 * sequence. The nested NameModel holds a name as five strings, and ItemModel holds one suggestion;
 * each has its own matching read and write pair.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel;

import java.util.List;

public class QuickSearchPoiModel implements Parcelable {


    /**
     * Set only by the single-list constructor. The parcel code neither reads nor writes it, so it
     * is null in an instance rebuilt from a Parcel.
     */
    public List<QuickSearchTipModel> items;

    public List<QuickSearchTipModel> recent;

    public List<QuickSearchTipModel> popular;

    public List<QuickSearchTipModel> allOfCurrentCity;

    public List<QuickSearchTipModel> nearbyLandmarks;

    public List<QuickSearchTipModel> nearBy;

    public List<QuickSearchTipModel> districts;
    public List<QuickSearchTipModel> landmarks;

    public List<QuickSearchTipModel> cuisines;

    public List<QuickSearchTipModel> restaurants;


    public List<QuickSearchTipModel> regionsOrDistricts;
    public List<QuickSearchTipModel> articlesTopicals;
    public List<QuickSearchTipModel> cuisinesAndDishes;
    public List<QuickSearchTipModel> offers;
    public List<QuickSearchTipModel> articles;

    public List<QuickSearchTipModel> others;


    /**
     * Every grouped list stays null here; only items is filled.
     */
    public QuickSearchPoiModel(List<QuickSearchTipModel> items) {
        this.items = items;
    }

    /**
     * Reads the fifteen lists in exactly the order writeToParcel writes them. Adding, removing or
     * moving a list on one side without the other shifts every later list. createTypedArrayList
     * returns null for a list written as null, so a null group stays null after the round trip.
     */
    public QuickSearchPoiModel(Parcel parcel) {

        recent = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        popular = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);

        allOfCurrentCity = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        nearbyLandmarks = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        nearBy = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        districts = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        landmarks = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        cuisines = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        restaurants = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);

        regionsOrDistricts = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        articlesTopicals = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        cuisinesAndDishes = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        offers = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        articles = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);
        others = parcel.createTypedArrayList(QuickSearchTipModel.CREATOR);


    }


    /**
     * Reports no special contents such as file descriptors, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild an instance through the Parcel constructor, and to size
     * arrays of this type through newArray.
     */
    public static final Creator<QuickSearchPoiModel> CREATOR = new Creator<QuickSearchPoiModel>() {
        @Override
        public QuickSearchPoiModel createFromParcel(Parcel in) {
            return new QuickSearchPoiModel(in);
        }

        @Override
        public QuickSearchPoiModel[] newArray(int size) {
            return new QuickSearchPoiModel[size];
        }
    };


    /**
     * Holds five plain strings with no lookup logic of its own. The Parcel constructor reads them
     * in the order tc, en, sc, id, th, which is the order writeToParcel writes them.
     */
    public static class NameModel implements Parcelable {

        public String tc;
        public String en;
        public String sc;
        public String id;
        public String th;

        /**
         * Leaves all five strings null.
         */
        public NameModel() {
        }

        /**
         * Must read the strings in the same order as writeToParcel, because the parcel stores
         * values by position only.
         */
        public NameModel(Parcel in) {
            tc = in.readString();
            en = in.readString();
            sc = in.readString();
            id = in.readString();
            th = in.readString();
        }

        public static final Creator<NameModel> CREATOR = new Creator<NameModel>() {
            @Override
            public NameModel createFromParcel(Parcel in) {
                return new NameModel(in);
            }

            @Override
            public NameModel[] newArray(int size) {
                return new NameModel[size];
            }
        };

        /**
         * Wraps each value in quotes, so a null field prints as tc='null' rather than being left
         * out.
         */
        @Override
        public String toString() {
            return "NameModel{" +
                    "tc='" + tc + '\'' +
                    ", en='" + en + '\'' +
                    ", sc='" + sc + '\'' +
                    ", id='" + id + '\'' +
                    ", th='" + th + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five strings in a fixed order; a change here must be matched in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tc);
            dest.writeString(en);
            dest.writeString(sc);
            dest.writeString(id);
            dest.writeString(th);
        }
    }

    /**
     * One quick search suggestion as the quick search lists and the job form's restaurant picker
     * carry it: its search key (savedSearchKey holds the full key while searchKey is trimmed),
     * name, address, kind and images.
     */
    public static class ItemModel implements Parcelable {

        public int id;
        public String name;
        public String address;
        public String searchKey;
        public String savedSearchKey;
        public boolean isMMS;
        public String icon;
        public PhotoModel photo;
        public int type;
        public java.util.Map<String, String> nameLangDict;
        public boolean isMMSByKeyword;
        public boolean isPaidAccount;
        public String shortenUrl;

        public ItemModel() {
        }

        /**
         * Sets only the key and name; every other field keeps its default of 0, false or null.
         */
        public ItemModel(String searchKey, String name) {
            this.searchKey = searchKey;
            this.name = name;
        }

        /** The suggestion of a quick search tip. */
        public ItemModel(QuickSearchTipModel tip) {
            // Delegating first sets searchKey and name from the tip. savedSearchKey is not copied
            // and stays null.
            this(tip.getSearchKey(), tip.getName());
            id = tip.getId();
            address = tip.getAddress();
            isMMS = tip.isMMS();
            icon = tip.getIcon();
            photo = tip.getPhoto();
            type = tip.getType();
            nameLangDict = tip.getNameLangDict();
            isMMSByKeyword = tip.isMMSByKeyword();
            isPaidAccount = tip.isPaidAccount();
            shortenUrl = tip.getShortenUrl();
        }

        /**
         * Reads nine values in the order writeToParcel writes them. nameLangDict, isMMSByKeyword,
         * isPaidAccount and shortenUrl are not in the parcel, so a rebuilt item has them at their
         * defaults.
         */
        public ItemModel(Parcel in) {
            id = in.readInt();
            name = in.readString();
            address = in.readString();
            searchKey = in.readString();
            savedSearchKey = in.readString();
            // One byte per boolean; any non-zero value reads as true.
            isMMS = in.readByte() != 0;
            icon = in.readString();
            // Passing PhotoModel's class loader lets the Parcel find the nested type. A photo
            // written as null comes back as null.
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            type = in.readInt();
        }

        public static final Creator<ItemModel> CREATOR = new Creator<ItemModel>() {
            @Override
            public ItemModel createFromParcel(Parcel in) {
                return new ItemModel(in);
            }

            @Override
            public ItemModel[] newArray(int size) {
                return new ItemModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(address);
            dest.writeString(searchKey);
            dest.writeString(savedSearchKey);
            // Encodes the flag as 1 or 0 in a single byte, matching the read side.
            dest.writeByte((byte) (isMMS ? 1 : 0));
            dest.writeString(icon);
            // Must stay between icon and type, because the Parcel constructor reads photo in that
            // position.
            dest.writeParcelable(photo, flags);
            dest.writeInt(type);
        }
    }


    /**
     * Prints each list through its elements' own toString. A null list appears as null.
     */
    @Override
    public String toString() {
        return "QuickSearchPoiModel{" +
                "items=" + items +
                ", recent=" + recent +
                ", popular=" + popular +
                ", allOfCurrentCity=" + allOfCurrentCity +
                ", nearbyLandmarks=" + nearbyLandmarks +
                ", nearBy=" + nearBy +
                ", districts=" + districts +
                ", landmarks=" + landmarks +
                ", cuisines=" + cuisines +
                ", restaurants=" + restaurants +
                ", regionsOrDistricts=" + regionsOrDistricts +
                ", articlesTopicals=" + articlesTopicals +
                ", cuisinesAndDishes=" + cuisinesAndDishes +
                ", offers=" + offers +
                ", articles=" + articles +
                ", others=" + others +
                '}';
    }

    /**
     * Writes only the fifteen grouped lists, in the order the Parcel constructor reads them; items
     * is left out. writeTypedList accepts a null list and marks it so that the reader recreates
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(recent);
        dest.writeTypedList(popular);
        dest.writeTypedList(allOfCurrentCity);
        dest.writeTypedList(nearbyLandmarks);
        dest.writeTypedList(nearBy);
        dest.writeTypedList(districts);
        dest.writeTypedList(landmarks);
        dest.writeTypedList(cuisines);
        dest.writeTypedList(restaurants);
        dest.writeTypedList(regionsOrDistricts);
        dest.writeTypedList(articlesTopicals);
        dest.writeTypedList(cuisinesAndDishes);
        dest.writeTypedList(offers);
        dest.writeTypedList(articles);
        dest.writeTypedList(others);
    }
}
