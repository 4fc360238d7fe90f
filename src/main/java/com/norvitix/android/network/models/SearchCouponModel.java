/*
 * Holds one page of a coupon search response: the paged results, the refine-filter options, a
 * header of criteria, banner settings and filter-bar options, all Parcelable so the whole tree can
 * be handed between Android components. The outer model writes its nested ResultModel,
 * SearchHeaderModel and SearchFilterModel with writeParcelable. Each of those writes its own lists
 * with writeTypedList and reads them back through the matching CREATOR. Every class reads its
 * fields in the order its writeToParcel writes them, and that order often differs from the
 * declaration order, so a new field must be added at the same position on both sides.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchCouponModel implements Parcelable{

    public ResultModel paginationResult;
    public SearchFilterModel refineSearchFilter;
    public SearchHeaderModel searchHeader;
    public String aiModel;
    public boolean showPartnerWithUs;
    public int bannerDisplayFormat;
    public List<PhotoModel> banners;
    public List<FilterBarOptionModel> filterBarOptions;
    public List<HideAndSelectedSearchOptionModel> hideAndSelectedSearchOptions;
    /**
     * Defaults to 4 only for instances built with the no-argument constructor; a parcelled
     * instance takes whatever long value was written.
     */
    public long bannerRotationTime = 4;


    /**
     * count is stored as its own int and is not derived from results.size(), so the two can
     * differ; it is parcelled after the list.
     */
    public static class ResultModel implements Parcelable {
        public int count;
        public List<CouponModel> results = new ArrayList<>();

        public ResultModel() {
        }

        /**
         * Reads results before count to match writeToParcel. A results list written as null comes
         * back as null, not as the empty default.
         */
        protected ResultModel(Parcel in) {
            results = in.createTypedArrayList(CouponModel.CREATOR);
            count = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(results);
            dest.writeInt(count);
        }

        public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
            @Override
            public ResultModel createFromParcel(Parcel in) {
                return new ResultModel(in);
            }

            @Override
            public ResultModel[] newArray(int size) {
                return new ResultModel[size];
            }
        };
    }

    public static class SearchHeaderModel implements Parcelable {
        public int type;
        /**
         * Holds Sr1ListPoiModel.CriterionModel items, not the nested Criteria class below, and is
         * restored through that class's CREATOR.
         */
        public List<Sr1ListPoiModel.CriterionModel> criteria;

        public SearchHeaderModel(){}

        /**
         * Reads type first and then the criteria list, the same order writeToParcel uses.
         */
        protected SearchHeaderModel(Parcel in) {
            type = in.readInt();
            criteria = in.createTypedArrayList(Sr1ListPoiModel.CriterionModel.CREATOR);
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeTypedList(criteria);
        }
        public static final Creator<SearchHeaderModel> CREATOR = new Creator<SearchHeaderModel>() {
            @Override
            public SearchHeaderModel createFromParcel(Parcel in) {
                return new SearchHeaderModel(in);
            }

            @Override
            public SearchHeaderModel[] newArray(int size) {
                return new SearchHeaderModel[size];
            }
        };
        /**
         * Parcelled as type, name, value and searchKey, in declaration order on both the read and
         * write sides.
         */
        public static class Criteria implements Parcelable{
            public int type;
            public String name;
            public String value;
            public String searchKey;
            public Criteria(){}
            protected Criteria(Parcel in) {
                type = in.readInt();
                name = in.readString();
                value = in.readString();
                searchKey = in.readString();
            }

            public static final Creator<Criteria> CREATOR = new Creator<Criteria>() {
                @Override
                public Criteria createFromParcel(Parcel in) {
                    return new Criteria(in);
                }

                @Override
                public Criteria[] newArray(int size) {
                    return new Criteria[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(name);
                dest.writeString(value);
                dest.writeString(searchKey);
            }
        }
    }
    public static class SearchFilterModel implements Parcelable {
        /**
         * The seven lists from landmarks to offers and the two category lists start empty;
         * features, priceRanges, hideItemsOfSearchKeys and bookmarkedCategories stay null until
         * assigned.
         */
        public List<Landmarks> landmarks = new ArrayList<>();
        public List<Landmarks> districts = new ArrayList<>();
        public List<Landmarks> cuisines = new ArrayList<>();
        public List<Landmarks> dishes = new ArrayList<>();
        public List<Sr1ListPoiModel.FilterModel> promotions = new ArrayList<>();
        public List<Sr1ListPoiModel.FilterModel> conditions = new ArrayList<>();
        public List<Sr1ListPoiModel.FilterModel> offers = new ArrayList<>();
        public List<Sr1ListPoiModel.FilterModel> features;
        public List<Sr1ListPoiModel.FilterModel> priceRanges;
        public List<String> hideItemsOfSearchKeys;
        public List<Sr1ListPoiModel.FilterModel> couponCategories = new ArrayList<>();
        public List<Sr1ListPoiModel.FilterModel> voucherCategories = new ArrayList<>();
        /** The user's bookmark categories, as filter options of a bookmarked-POI list. */
        public ArrayList<Sr1ListPoiModel.FilterModel> bookmarkedCategories;

        public SearchFilterModel() {
        }

        /**
         * The parcel order puts couponCategories and voucherCategories before features and
         * priceRanges, unlike the declaration order. Any list written as null is restored as null,
         * so the empty defaults hold only for instances built with the no-argument constructor.
         */
        protected SearchFilterModel(Parcel in) {
            landmarks = in.createTypedArrayList(Landmarks.CREATOR);
            districts = in.createTypedArrayList(Landmarks.CREATOR);
            cuisines = in.createTypedArrayList(Landmarks.CREATOR);
            dishes = in.createTypedArrayList(Landmarks.CREATOR);
            promotions = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            conditions = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            offers = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            couponCategories = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            voucherCategories = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            features = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            priceRanges = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
            // The search keys are plain strings, so they use the string-list form instead of a
            // CREATOR.
            hideItemsOfSearchKeys = in.createStringArrayList();
            // createTypedArrayList returns an ArrayList, which matches the declared ArrayList type
            // of bookmarkedCategories.
            bookmarkedCategories = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(landmarks);
            dest.writeTypedList(districts);
            dest.writeTypedList(cuisines);
            dest.writeTypedList(dishes);
            dest.writeTypedList(promotions);
            dest.writeTypedList(conditions);
            dest.writeTypedList(offers);
            dest.writeTypedList(couponCategories);
            dest.writeTypedList(voucherCategories);
            dest.writeTypedList(features);
            dest.writeTypedList(priceRanges);
            dest.writeStringList(hideItemsOfSearchKeys);
            dest.writeTypedList(bookmarkedCategories);
        }

        /**
         * Unlike SearchCondition, a landmark keeps its inherited selected flag across parcelling,
         * written as the last byte.
         */
        public static class Landmarks extends SelectableModel implements Parcelable{
            public int type;
            public String name;
            public String searchKey;
            public String icon;
            public int count;
            public int id;

            public Landmarks(){}
            /**
             * Private, so only CREATOR reaches it. icon is read after id, matching writeToParcel
             * rather than the declaration order.
             */
            private Landmarks(Parcel in) {
                type = in.readInt();
                name = in.readString();
                searchKey = in.readString();
                count = in.readInt();
                id = in.readInt();
                icon = in.readString();
                selected = in.readByte() != 0;
            }

            public static final Creator<Landmarks> CREATOR = new Creator<Landmarks>() {
                @Override
                public Landmarks createFromParcel(Parcel in) {
                    return new Landmarks(in);
                }

                @Override
                public Landmarks[] newArray(int size) {
                    return new Landmarks[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(name);
                dest.writeString(searchKey);
                dest.writeInt(count);
                dest.writeInt(id);
                dest.writeString(icon);
                dest.writeByte((byte) (selected ? 1 : 0));
            }
        }

        public static final Creator<SearchFilterModel> CREATOR = new Creator<SearchFilterModel>() {
            @Override
            public SearchFilterModel createFromParcel(Parcel in) {
                return new SearchFilterModel(in);
            }

            @Override
            public SearchFilterModel[] newArray(int size) {
                return new SearchFilterModel[size];
            }
        };
    }

    public SearchCouponModel() {
    }

    /**
     * Each nested model is read with its own class loader because readParcelable has to resolve
     * the class name that writeParcelable stored ahead of the object. A nested model that was null
     * is written and read back as null.
     */
    protected SearchCouponModel(Parcel in) {
        aiModel = in.readString();
        searchHeader = in.readParcelable(SearchHeaderModel.class.getClassLoader());
        refineSearchFilter = in.readParcelable(SearchFilterModel.class.getClassLoader());
        paginationResult = in.readParcelable(ResultModel.class.getClassLoader());
        banners = in.createTypedArrayList(PhotoModel.CREATOR);
        showPartnerWithUs = in.readByte() != 0;
        bannerDisplayFormat = in.readInt();
        bannerRotationTime = in.readLong();
        filterBarOptions = in.createTypedArrayList(FilterBarOptionModel.CREATOR);
        hideAndSelectedSearchOptions = in.createTypedArrayList(HideAndSelectedSearchOptionModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // aiModel comes first even though it is declared after the three nested models, and the
        // Parcel constructor reads in this same sequence. The long for bannerRotationTime must
        // stay a writeLong to match readLong.
        dest.writeString(aiModel);
        dest.writeParcelable(searchHeader,flags);
        dest.writeParcelable(refineSearchFilter, flags);
        dest.writeParcelable(paginationResult, flags);
        dest.writeTypedList(banners);
        dest.writeByte((byte) (showPartnerWithUs ? 1 : 0));
        dest.writeInt(bannerDisplayFormat);
        dest.writeLong(bannerRotationTime);
        dest.writeTypedList(filterBarOptions);
        dest.writeTypedList(hideAndSelectedSearchOptions);
    }

    public static final Creator<SearchCouponModel> CREATOR = new Creator<SearchCouponModel>() {
        @Override
        public SearchCouponModel createFromParcel(Parcel in) {
            return new SearchCouponModel(in);
        }

        @Override
        public SearchCouponModel[] newArray(int size) {
            return new SearchCouponModel[size];
        }
    };
}
