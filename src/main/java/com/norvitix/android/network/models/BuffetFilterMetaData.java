/*
 * Holds the option lists for a buffet listing filter and carries them across Android Parcels. The
 * outer class writes ten typed lists and rebuilds them with each element type's CREATOR. Every
 * nested type reads its fields in its Parcel constructor in exactly the order its writeToParcel
 * writes them, which is not always declaration order, so a change to one side must be made on the
 * other too. Category and Condition keep a private isSelected flag beside the inherited selected
 * field, set both in setIsSelected, and compare equal by searchKey.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class BuffetFilterMetaData implements Parcelable {

    /**
     * Each list starts empty, so a freshly built instance can be iterated without null checks. The
     * Parcel constructor replaces every list with the one it reads, and that list is null if null
     * was written.
     */
    public ArrayList<SpecialListingFilterData> landmark = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> hotDish = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> festival = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> ingredient = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> soupBase = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> subListingCategories = new ArrayList<>();
    public ArrayList<SpecialListingFilterData> listingCategories = new ArrayList<>();
    public ArrayList<SpecialistingFilterPrice> prices = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Offers = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Feature = new ArrayList<>();

    /**
     * Leaves all ten lists empty for callers or a JSON mapper to fill through the public fields.
     */
    public BuffetFilterMetaData() {
    }

    /**
     * Reads the lists in the same order writeToParcel emits them. The first seven use
     * SpecialListingFilterData.CREATOR, then prices, then the two FilterModel lists. Reordering
     * either side makes each list decode from another list's bytes.
     */
    protected BuffetFilterMetaData(Parcel in) {
        landmark = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        hotDish = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        festival = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        ingredient = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        soupBase = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        subListingCategories = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        listingCategories = in.createTypedArrayList(SpecialListingFilterData.CREATOR);
        prices = in.createTypedArrayList(SpecialistingFilterPrice.CREATOR);
        sr1Offers = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
        sr1Feature = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
    }

    /**
     * Parcel and Bundle readers use this to rebuild instances. newArray only allocates, so every
     * slot of the returned array is null.
     */
    public static final Creator<BuffetFilterMetaData> CREATOR = new Creator<BuffetFilterMetaData>() {
        @Override
        public BuffetFilterMetaData createFromParcel(Parcel in) {
            return new BuffetFilterMetaData(in);
        }

        @Override
        public BuffetFilterMetaData[] newArray(int size) {
            return new BuffetFilterMetaData[size];
        }
    };

    /**
     * Mirrors the Parcel constructor. writeTypedList writes a size followed by each element, or -1
     * for a null list, which createTypedArrayList turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(landmark);
        dest.writeTypedList(hotDish);
        dest.writeTypedList(festival);
        dest.writeTypedList(ingredient);
        dest.writeTypedList(soupBase);
        dest.writeTypedList(subListingCategories);
        dest.writeTypedList(listingCategories);
        dest.writeTypedList(prices);
        dest.writeTypedList(sr1Offers);
        dest.writeTypedList(sr1Feature);
    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One price filter group: identifiers, display and key names, and an ordered list of Price
     * brackets.
     */
    public static class SpecialistingFilterPrice implements Parcelable {

        public int channelId;
        public String callName;
        public int type;
        public String searchKeyName;
        public int sortOrder;
        public ArrayList<Price> prices = new ArrayList<>();

        public SpecialistingFilterPrice() {
        }

        /**
         * Reads channelId, type, callName, sortOrder, prices, searchKeyName. This differs from
         * declaration order but matches writeToParcel below.
         */
        protected SpecialistingFilterPrice(Parcel in) {
            channelId = in.readInt();
            type = in.readInt();
            callName = in.readString();
            sortOrder = in.readInt();
            prices = in.createTypedArrayList(Price.CREATOR);
            searchKeyName = in.readString();
        }

        public static final Creator<SpecialistingFilterPrice> CREATOR = new Creator<SpecialistingFilterPrice>() {
            @Override
            public SpecialistingFilterPrice createFromParcel(Parcel in) {
                return new SpecialistingFilterPrice(in);
            }

            @Override
            public SpecialistingFilterPrice[] newArray(int size) {
                return new SpecialistingFilterPrice[size];
            }
        };

        /**
         * A single price bracket with names in three languages, a key, a sign string and integer
         * bounds rangeStart and rangeEnd.
         */
        public static class Price implements Parcelable {

            public int priceRangeId;
            public String nameLang1;
            public String nameLang2;
            public String nameLang3;
            public String searchKey;
            public String sign;
            public int rangeStart;
            public int rangeEnd;

            public Price() {
            }

            /**
             * Reads all eight fields in declaration order, matching writeToParcel.
             */
            protected Price(Parcel in) {
                priceRangeId = in.readInt();
                nameLang1 = in.readString();
                nameLang2 = in.readString();
                nameLang3 = in.readString();
                searchKey = in.readString();
                sign = in.readString();
                rangeStart = in.readInt();
                rangeEnd = in.readInt();
            }

            public static final Creator<Price> CREATOR = new Creator<Price>() {
                @Override
                public Price createFromParcel(Parcel in) {
                    return new Price(in);
                }

                @Override
                public Price[] newArray(int size) {
                    return new Price[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(priceRangeId);
                dest.writeString(nameLang1);
                dest.writeString(nameLang2);
                dest.writeString(nameLang3);
                dest.writeString(searchKey);
                dest.writeString(sign);
                dest.writeInt(rangeStart);
                dest.writeInt(rangeEnd);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same non-declaration order the Parcel constructor reads. prices goes out
         * as a typed list, so each Price serializes itself.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channelId);
            dest.writeInt(type);
            dest.writeString(callName);
            dest.writeInt(sortOrder);
            dest.writeTypedList(prices);
            dest.writeString(searchKeyName);
        }
    }

    /**
     * One filter group with numeric identifiers, a display name and up to three Category lists
     * (listing categories, sub-categories and landmarks).
     */
    public static class SpecialListingFilterData implements Parcelable {


        public int channelId;
        public int type;
        public int refineSearchFilterKey;
        public int status;
        public String callName;
        public int sortOrder;
        public ArrayList<Category> listingCategories = new ArrayList<>();
        public ArrayList<Category> subListingCategories = new ArrayList<>();
        public String searchKeyName;
        public ArrayList<Category> landmarks = new ArrayList<>();
        public int listingCategoryTypeId;

        public SpecialListingFilterData() {
        }

        /**
         * listingCategoryTypeId is read fifth, right after status, though it is declared last.
         * writeToParcel writes it in the same slot, and moving it on one side only shifts every
         * later field.
         */
        protected SpecialListingFilterData(Parcel in) {
            channelId = in.readInt();
            type = in.readInt();
            refineSearchFilterKey = in.readInt();
            status = in.readInt();
            listingCategoryTypeId = in.readInt();
            callName = in.readString();
            sortOrder = in.readInt();
            listingCategories = in.createTypedArrayList(Category.CREATOR);
            subListingCategories = in.createTypedArrayList(Category.CREATOR);
            searchKeyName = in.readString();
            landmarks = in.createTypedArrayList(Category.CREATOR);
        }

        public static final Creator<SpecialListingFilterData> CREATOR = new Creator<SpecialListingFilterData>() {
            @Override
            public SpecialListingFilterData createFromParcel(Parcel in) {
                return new SpecialListingFilterData(in);
            }

            @Override
            public SpecialListingFilterData[] newArray(int size) {
                return new SpecialListingFilterData[size];
            }
        };

        /**
         * A selectable filter choice identified by searchKey. Its selection is kept both in the
         * private isSelected and in the inherited selected field.
         */
        public static class Category extends SelectableModel implements Parcelable {
            public int listingCategoryId;
            public int landmarkId;
            public int channelId;
            /**
             * Localized names as a plain map. It is parcelled with writeSerializable, so it
             * round-trips as a HashMap and not as the NameLangDict type below.
             */
            public HashMap<String, String> nameLangDict;
            private boolean isSelected;
            public String searchKey;
            public int typeId;

            public Category() {
            }

            protected Category(Parcel in) {
                listingCategoryId = in.readInt();
                landmarkId = in.readInt();
                channelId = in.readInt();
                // readSerializable returns Object, hence the unchecked cast. A null map written by
                // writeSerializable reads back as null.
                nameLangDict = (HashMap<String, String>) in.readSerializable();
                searchKey = in.readString();
                typeId = in.readInt();
                // The one selection byte sets both the private flag and the inherited selected
                // field, so the two start out equal.
                boolean tempIsSelected = in.readByte() != 0;
                isSelected = tempIsSelected;
                selected = tempIsSelected;
            }

            public static final Creator<Category> CREATOR = new Creator<Category>() {
                @Override
                public Category createFromParcel(Parcel in) {
                    return new Category(in);
                }

                @Override
                public Category[] newArray(int size) {
                    return new Category[size];
                }
            };

            /**
             * Typed record of a name in several languages, parcelled as seven strings.
             */
            public static class NameLangDict implements Parcelable {
                public String sc;
                public String id;
                public String th;
                public String ja;
                /**
                 * The JSON key contains a hyphen and is not a valid Java identifier, so Gson is
                 * told to map it onto tw.
                 */
                @SerializedName("tc-tw")
                public String tw;
                public String tc;
                public String en;

                public NameLangDict() {
                }

                /**
                 * Reads tc, en, sc, id, th, ja, tw, not declaration order, matching writeToParcel
                 * exactly.
                 */
                protected NameLangDict(Parcel in) {
                    tc = in.readString();
                    en = in.readString();
                    sc = in.readString();
                    id = in.readString();
                    th = in.readString();
                    ja = in.readString();
                    tw = in.readString();
                }

                public static final Creator<NameLangDict> CREATOR = new Creator<NameLangDict>() {
                    @Override
                    public NameLangDict createFromParcel(Parcel in) {
                        return new NameLangDict(in);
                    }

                    @Override
                    public NameLangDict[] newArray(int size) {
                        return new NameLangDict[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(tc);
                    dest.writeString(en);
                    dest.writeString(sc);
                    dest.writeString(id);
                    dest.writeString(th);
                    dest.writeString(ja);
                    dest.writeString(tw);
                }
            }


            /**
             * Returns the private flag, which can differ from the inherited selected if that field
             * is changed directly. writeToParcel copies selected into it before writing.
             */
            public boolean getIsSelected() {
                return isSelected;
            }

            /**
             * Sets both flags together so getIsSelected and the base class's selected agree.
             */
            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                super.selected = isSelected;
            }

            /**
             * Two categories are equal when their searchKey strings match. Ids, names and
             * selection state are ignored.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                } else if (obj instanceof Category) {
                    return searchKey.equals(((Category) obj).searchKey);
                }
                return false;
            }

            /**
             * Hashes only searchKey, in line with equals, and returns 0 for a null key so hashing
             * itself never dereferences null.
             */
            @Override
            public int hashCode() {
                return searchKey != null ? searchKey.hashCode() : 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(listingCategoryId);
                dest.writeInt(landmarkId);
                dest.writeInt(channelId);
                dest.writeSerializable(nameLangDict);
                dest.writeString(searchKey);
                dest.writeInt(typeId);
                // The assignment copies the inherited selected into isSelected before writing, so
                // the byte reflects selected and both flags agree afterwards. For example,
                // selected true with isSelected false writes 1 and leaves isSelected true.
                dest.writeByte((byte) ((isSelected = super.selected) ? 1 : 0));
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor order, including listingCategoryTypeId in fifth place.
         * All three Category lists are written as typed lists.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channelId);
            dest.writeInt(type);
            dest.writeInt(refineSearchFilterKey);
            dest.writeInt(status);
            dest.writeInt(listingCategoryTypeId);
            dest.writeString(callName);
            dest.writeInt(sortOrder);
            dest.writeTypedList(listingCategories);
            dest.writeTypedList(subListingCategories);
            dest.writeString(searchKeyName);
            dest.writeTypedList(landmarks);
        }
    }

    /**
     * A feature filter group whose choices are Condition items, parcelled in declaration order.
     */
    public static class SpecialistingFilterFeature implements Parcelable {
        public int channelId;
        public int type;
        public int refineSearchFilterKey;
        public int status;
        public String callName;
        public int sortOrder;
        public ArrayList<Condition> conditions = new ArrayList<>();

        public SpecialistingFilterFeature() {

        }

        protected SpecialistingFilterFeature(Parcel in) {
            channelId = in.readInt();
            type = in.readInt();
            refineSearchFilterKey = in.readInt();
            status = in.readInt();
            callName = in.readString();
            sortOrder = in.readInt();
            conditions = in.createTypedArrayList(Condition.CREATOR);
        }

        public static final Creator<SpecialistingFilterFeature> CREATOR = new Creator<SpecialistingFilterFeature>() {
            @Override
            public SpecialistingFilterFeature createFromParcel(Parcel in) {
                return new SpecialistingFilterFeature(in);
            }

            @Override
            public SpecialistingFilterFeature[] newArray(int size) {
                return new SpecialistingFilterFeature[size];
            }
        };

        /**
         * A selectable feature condition identified by searchKey, with localized name and template
         * maps and an icon string.
         */
        public static class Condition extends SelectableModel implements Parcelable {
            public int conditionId;
            public int regionId;
            public int status;
            public String name;
            public String queryName;
            public HashMap<String, String> templateLangDict;
            private boolean isSelected;
            public String searchKey;
            public HashMap<String, String> nameLangDict;
            public String icon;

            public Condition() {

            }

            /**
             * Reads searchKey first and selected last. isSelected and selected each come from
             * their own byte, so unlike in Category they come back different if they differed when
             * written.
             */
            private Condition(Parcel in) {
                searchKey = in.readString();
                conditionId = in.readInt();
                regionId = in.readInt();
                status = in.readInt();
                queryName = in.readString();
                name = in.readString();
                isSelected = in.readByte() != 0;
                nameLangDict = (HashMap<String, String>) in.readSerializable();
                templateLangDict = (HashMap<String, String>) in.readSerializable();
                icon = in.readString();
                selected = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order must stay identical to the private constructor: searchKey, three ints,
             * queryName, name, isSelected, the two maps, icon, selected.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(searchKey);
                dest.writeInt(conditionId);
                dest.writeInt(regionId);
                dest.writeInt(status);
                dest.writeString(queryName);
                dest.writeString(name);
                dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeSerializable(nameLangDict);
                dest.writeSerializable(templateLangDict);
                dest.writeString(icon);
                dest.writeByte((byte) (selected ? 1 : 0));
            }

            public boolean getIsSelected() {
                return isSelected;
            }

            /**
             * Keeps the private flag and the inherited selected field in step.
             */
            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                super.selected = isSelected;
            }

            /**
             * Equality compares searchKey only. Any object that is not a Condition, including
             * null, is unequal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof Condition) {
                    return searchKey.equals(((Condition) obj).searchKey);
                } else {
                    return false;
                }
            }

            /**
             * Returns conditionId itself as the hash.
             */
            @Override
            public int hashCode() {
                return conditionId;
            }

            public static final Creator<Condition> CREATOR = new Creator<Condition>() {
                @Override
                public Condition createFromParcel(Parcel in) {
                    return new Condition(in);
                }

                @Override
                public Condition[] newArray(int size) {
                    return new Condition[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six scalar fields and then conditions, in the order the Parcel constructor
         * reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channelId);
            dest.writeInt(type);
            dest.writeInt(refineSearchFilterKey);
            dest.writeInt(status);
            dest.writeString(callName);
            dest.writeInt(sortOrder);
            dest.writeTypedList(conditions);
        }
    }

}
