/*
 * Describes the options of a filter screen as five lists, three of
 * BuffetFilterMetaData.SpecialListingFilterData and two of Sr1ListPoiModel.FilterModel, carried
 * across Parcels as typed lists in a fixed order. The nested types model filter groups and their
 * choices: SpecialistingFilterData holds Category items, SpecialistingFilterPrice holds Price
 * ranges and SpecialistingFilterFeature holds Condition items. Category and Condition extend
 * SelectableModel and keep a private isSelected flag beside the inherited selected field, and each
 * syncs the two in its own way. In every Parcelable here the write order and the read order must
 * match field for field.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class NightMarketMetaData implements Parcelable {
    /**
     * The lists start empty for a new instance. After unparcelling, a list that was written as
     * null comes back null, because createTypedArrayList returns null for a negative count.
     */
    public ArrayList<BuffetFilterMetaData.SpecialListingFilterData> landmark = new ArrayList<>();
    public ArrayList<BuffetFilterMetaData.SpecialListingFilterData> listingCategories = new ArrayList<>();
    public ArrayList<BuffetFilterMetaData.SpecialListingFilterData> hotDish = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Offers = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Feature = new ArrayList<>();

    public NightMarketMetaData() {
    }

    /**
     * Reads landmark, listingCategories, hotDish, sr1Offers and sr1Feature in the order
     * writeToParcel writes them; each list needs the CREATOR of its own element type.
     */
    protected NightMarketMetaData(Parcel in) {
        landmark = in.createTypedArrayList(BuffetFilterMetaData.SpecialListingFilterData.CREATOR);
        listingCategories = in.createTypedArrayList(BuffetFilterMetaData.SpecialListingFilterData.CREATOR);
        hotDish = in.createTypedArrayList(BuffetFilterMetaData.SpecialListingFilterData.CREATOR);
        sr1Offers = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
        sr1Feature = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<NightMarketMetaData> CREATOR = new Creator<NightMarketMetaData>() {
        @Override
        public NightMarketMetaData createFromParcel(Parcel in) {
            return new NightMarketMetaData(in);
        }

        @Override
        public NightMarketMetaData[] newArray(int size) {
            return new NightMarketMetaData[size];
        }
    };

    /**
     * 0 means no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes only each element's fields, not its class, which is why the reader
        // has to name the matching CREATOR.
        dest.writeTypedList(landmark);
        dest.writeTypedList(listingCategories);
        dest.writeTypedList(hotDish);
        dest.writeTypedList(sr1Offers);
        dest.writeTypedList(sr1Feature);
    }

    /**
     * One filter group: five ints of metadata, a display name, a sort order and two Category
     * lists. It is parcelled as channelId, type, refineSearchFilterKey, status,
     * listingCategoryTypeId, callName, sortOrder, both lists and then searchKeyName.
     */
    public static class SpecialistingFilterData implements Parcelable {
        public int channelId;
        public int type;
        public int refineSearchFilterKey;
        public int status;
        public int listingCategoryTypeId;
        public String callName;
        public int sortOrder;
        public ArrayList<Category> listingCategories = new ArrayList<>();
        public ArrayList<Category> subListingCategories = new ArrayList<>();
        public String searchKeyName;

        /**
         * A selectable category inside a filter group. setIsSelected and the Parcel constructor
         * keep the private isSelected equal to the inherited selected, and writeToParcel copies
         * selected into isSelected before writing.
         */
        public static class Category extends SelectableModel implements Parcelable {
            public int listingCategoryId;
            public int channelId;
            /**
             * Maps keys to display names; unlike the other fields it travels through Java
             * serialization with writeSerializable and readSerializable.
             */
            public HashMap<String, String> nameLangDict;
            public String searchKey;
            public int typeId;
            private boolean isSelected;

            /**
             * Returns the private flag only, so if selected was changed directly this can differ
             * until setIsSelected or writeToParcel runs.
             */
            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                selected = isSelected;
            }

            /**
             * Two categories are equal when their searchKey strings are equal; a null argument
             * gives false, but this instance's searchKey must be non-null.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }
                if (obj instanceof Category) {
                    return searchKey.equals(((Category) obj).searchKey);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return listingCategoryId;
            }

            public Category() {
            }

            protected Category(Parcel in) {
                listingCategoryId = in.readInt();
                channelId = in.readInt();
                // readSerializable returns Object, hence the cast to a raw HashMap.
                nameLangDict = (HashMap) in.readSerializable();
                searchKey = in.readString();
                typeId = in.readInt();
                // One byte holds the flag, and any nonzero value reads as true; selected is then
                // set to match it.
                isSelected = in.readByte() != 0;
                selected = isSelected;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(listingCategoryId);
                dest.writeInt(channelId);
                dest.writeSerializable(nameLangDict);
                dest.writeString(searchKey);
                dest.writeInt(typeId);
                // The assignment copies selected into isSelected before writing, so the inherited
                // flag wins; for example, selected true with isSelected false writes 1 and leaves
                // both fields true.
                dest.writeByte((isSelected = selected) ? (byte) 1 : (byte) 0);
            }

            /**
             * Five strings parcelled in the order tc, en, sc, id, th; the Parcel constructor reads
             * them back in that order.
             */
            public static class NameLangDict implements Parcelable {
                public String tc;
                public String en;
                public String sc;
                public String id;
                public String th;

                public NameLangDict() {
                }

                protected NameLangDict(Parcel in) {
                    tc = in.readString();
                    en = in.readString();
                    sc = in.readString();
                    id = in.readString();
                    th = in.readString();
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
                }
            }
        }

        public SpecialistingFilterData() {
        }

        protected SpecialistingFilterData(Parcel in) {
            channelId = in.readInt();
            type = in.readInt();
            refineSearchFilterKey = in.readInt();
            status = in.readInt();
            listingCategoryTypeId = in.readInt();
            callName = in.readString();
            sortOrder = in.readInt();
            // Category.CREATOR rebuilds both lists; either one comes back null if it was written
            // as null.
            listingCategories = in.createTypedArrayList(Category.CREATOR);
            subListingCategories = in.createTypedArrayList(Category.CREATOR);
            searchKeyName = in.readString();
        }

        public static final Creator<SpecialistingFilterData> CREATOR = new Creator<SpecialistingFilterData>() {
            @Override
            public SpecialistingFilterData createFromParcel(Parcel in) {
                return new SpecialistingFilterData(in);
            }

            @Override
            public SpecialistingFilterData[] newArray(int size) {
                return new SpecialistingFilterData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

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
        }
    }

    /**
     * A price filter group: channel and type ints, a display name, a sort order, a list of Price
     * ranges and searchKeyName, parcelled in that same order.
     */
    public static class SpecialistingFilterPrice implements Parcelable {

        public int channelId;
        public int type;
        public String callName;
        public int sortOrder;
        public ArrayList<Price> prices = new ArrayList<>();
        public String searchKeyName;

        /**
         * One price range with three language names, a search key, a sign string, and an int range
         * running from rangeStart to rangeEnd.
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
             * Reads one int, then five strings, then two ints, mirroring writeToParcel.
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

        public SpecialistingFilterPrice() {
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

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
     * A feature filter group of Condition items. Unlike SpecialistingFilterData it has no
     * searchKeyName, and it is parcelled as four ints, callName, sortOrder and the conditions
     * list.
     */
    public static class SpecialistingFilterFeature implements Parcelable {
        public int channelId;
        public int type;
        public int refineSearchFilterKey;
        public int status;
        public String callName;
        public int sortOrder;
        public ArrayList<Condition> conditions = new ArrayList<>();

        /**
         * A selectable condition. Here isSelected and selected are parcelled as two separate
         * bytes, so after a round trip they are unequal if they were unequal when written; only
         * setIsSelected sets both together.
         */
        public static class Condition extends SelectableModel implements Parcelable {
            public String searchKey;
            public int conditionId;
            public int regionId;
            public int status;
            public String queryName;
            public HashMap<String, String> nameLangDict;
            public HashMap<String, String> templateLangDict;
            public String icon;
            private boolean isSelected;

            public Condition() {
            }

            /**
             * Private, so new instances come from CREATOR or the public constructor. The read
             * order puts isSelected right after queryName and selected last, after icon.
             */
            private Condition(Parcel in) {
                searchKey = in.readString();
                conditionId = in.readInt();
                regionId = in.readInt();
                status = in.readInt();
                queryName = in.readString();
                isSelected = in.readByte() != 0;
                nameLangDict = (HashMap) in.readSerializable();
                templateLangDict = (HashMap) in.readSerializable();
                icon = in.readString();
                selected = in.readByte() != 0;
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

            @Override
            public int describeContents() {
                return 0;
            }

            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                selected = isSelected;
            }

            /**
             * Conditions are equal when their searchKey strings are equal; null fails the
             * instanceof test and gives false, but this instance's searchKey must be non-null.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof Condition) {
                    return searchKey.equals(((Condition) obj).searchKey);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return conditionId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(searchKey);
                dest.writeInt(conditionId);
                dest.writeInt(regionId);
                dest.writeInt(status);
                dest.writeString(queryName);
                // Both selection bytes use 1 for true and 0 for false, which the != 0 reads in the
                // Parcel constructor turn back into booleans.
                dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeSerializable(nameLangDict);
                dest.writeSerializable(templateLangDict);
                dest.writeString(icon);
                dest.writeByte((byte) (selected ? 1 : 0));
            }
        }

        public SpecialistingFilterFeature() {
        }

        protected SpecialistingFilterFeature(Parcel in) {
            channelId = in.readInt();
            type = in.readInt();
            refineSearchFilterKey = in.readInt();
            status = in.readInt();
            callName = in.readString();
            sortOrder = in.readInt();
            // Reads the six scalar fields first and then the Condition list with
            // Condition.CREATOR, in the order writeToParcel writes them.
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

        @Override
        public int describeContents() {
            return 0;
        }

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
