/*
 * Holds one search result list of points of interest and the nested record types it is built from.
 * That covers the results page, header, banners, filter options and feature flags. Each type can
 * travel between Android components inside a Parcel. In each Parcelable type, the Parcel
 * constructor and writeToParcel must handle the same fields in the same order. Its CREATOR calls
 * that constructor to rebuild an instance. Nested objects and lists go through their own
 * writeToParcel, so writing the outer object serializes the whole tree. The public no-arg
 * constructors leave fields at their declared defaults until something sets them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree: one results page, header, banner data, filter state and flags, parceled as a
 * single unit.
 */
public class Sr1ListPoiModel implements Parcelable {
    /**
     * The platform calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor; newArray only allocates an array of nulls for the caller to fill.
     */
    public static final Creator<Sr1ListPoiModel> CREATOR = new Creator<Sr1ListPoiModel>() {
        @Override
        public Sr1ListPoiModel createFromParcel(Parcel in) {
            return new Sr1ListPoiModel(in);
        }

        @Override
        public Sr1ListPoiModel[] newArray(int size) {
            return new Sr1ListPoiModel[size];
        }
    };
    /**
     * Nested Parcelable written with writeParcelable, so a null value is written as null and read
     * back as null.
     */
    public ResultModel paginationResult;
    public SearchHeaderModel searchHeader;
    public PhotoModel banner;
    /**
     * banners and adsBanners are both PhotoModel lists sent through writeTypedList, so a null list
     * comes back as null rather than as an empty list.
     */
    public List<PhotoModel> banners;
    public List<PhotoModel> adsBanners;
    public String bannerActionUrl;
    /**
     * Plain string copied as written; nothing here checks or formats it.
     */
    public String searchTitle;
    /**
     * The seven booleans from resultInOtherRegions to showPartnerWithUs are parceled as one byte
     * each, in declaration order.
     */
    public boolean resultInOtherRegions;
    public boolean withOffer;
    public boolean offerFilter;
    public boolean isFilterEnabled;
    public boolean hasNameSort;
    public boolean isDeliveryEnabled;
    /**
     * Written and read first in the Parcel, ahead of every list and object, even though it is
     * declared among the flags.
     */
    public String aiModel;
    public boolean showPartnerWithUs;
    /**
     * Element type FilterBarOptionModel supplies the CREATOR used to rebuild each entry.
     */
    public List<FilterBarOptionModel> filterBarOptions;
    /**
     * Nested type declared inside SearchCouponModel, read with that class's loader.
     */
    public SearchCouponModel.SearchFilterModel refineSearchFilter;
    public List<HideAndSelectedSearchOptionModel> hideAndSelectedSearchOptions;
    /**
     * Banner layout code parceled as a plain int; this class does not interpret its values.
     */
    public int bannerDisplayFormat;
    public String shortenUrl = null;
    /**
     * bannerRotationTime starts at 4, and districtSearchEnabled and poiSearchEnabled start true.
     * An object from the no-arg constructor keeps these values until a caller sets them. The
     * Parcel constructor overwrites all of them with the parceled values.
     */
    public long bannerRotationTime = 4;
    public boolean districtSearchEnabled = true;
    public boolean poiSearchEnabled = true;
    /**
     * Leaves every field at its declared default: null objects and lists, false flags and 0,
     * except the initialized fields above.
     */
    public Sr1ListPoiModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. Adding, dropping or reordering a step on one side shifts every later read and
     * yields wrong values or an exception. For example, the writer sends aiModel and then
     * filterBarOptions, so this must read a string and then a typed list, never the reverse.
     */
    protected Sr1ListPoiModel(Parcel in) {
        aiModel = in.readString();

        filterBarOptions = in.createTypedArrayList(FilterBarOptionModel.CREATOR);
        // readParcelable needs a class loader that can find the nested class; a null written by
        // writeParcelable comes back as null.
        refineSearchFilter = in.readParcelable(SearchCouponModel.SearchFilterModel.class.getClassLoader());
        hideAndSelectedSearchOptions = in.createTypedArrayList(HideAndSelectedSearchOptionModel.CREATOR);
        searchHeader = in.readParcelable(SearchHeaderModel.class.getClassLoader());
        // Unlike the declaration order, paginationResult comes after searchHeader here; keep it
        // matched with the writer.
        paginationResult = in.readParcelable(ResultModel.class.getClassLoader());
        banner = in.readParcelable(PhotoModel.class.getClassLoader());
        banners = in.createTypedArrayList(PhotoModel.CREATOR);
        adsBanners = in.createTypedArrayList(PhotoModel.CREATOR);
        bannerActionUrl = in.readString();
        searchTitle = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each boolean.
        resultInOtherRegions = in.readByte() != 0;
        withOffer = in.readByte() != 0;
        offerFilter = in.readByte() != 0;
        isFilterEnabled = in.readByte() != 0;
        hasNameSort = in.readByte() != 0;
        isDeliveryEnabled = in.readByte() != 0;
        showPartnerWithUs = in.readByte() != 0;
        // The single int sits between the seven flags and the trailing string, long and two flags;
        // its position must stay the same on both sides.
        bannerDisplayFormat = in.readInt();
        shortenUrl = in.readString();
        // Eight bytes that must pair with writeLong; reading them with readInt would misalign the
        // two booleans after it.
        bannerRotationTime = in.readLong();
        districtSearchEnabled = in.readByte() != 0;
        poiSearchEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Mirror of the Parcel constructor; when a field is added, both step lists must get it at
        // the same position.
        dest.writeString(aiModel);

        dest.writeTypedList(filterBarOptions);
        // flags is passed on so nested objects see the same write context as the outer call.
        dest.writeParcelable(refineSearchFilter, flags);
        dest.writeTypedList(hideAndSelectedSearchOptions);
        dest.writeParcelable(searchHeader, flags);
        dest.writeParcelable(paginationResult, flags);
        dest.writeParcelable(banner, flags);
        dest.writeTypedList(banners);
        dest.writeTypedList(adsBanners);
        dest.writeString(bannerActionUrl);
        dest.writeString(searchTitle);
        // Each boolean goes out as a byte, 1 for true and 0 for false, which the reader tests with
        // != 0.
        dest.writeByte((byte) (resultInOtherRegions ? 1 : 0));
        dest.writeByte((byte) (withOffer ? 1 : 0));
        dest.writeByte((byte) (offerFilter ? 1 : 0));
        dest.writeByte((byte) (isFilterEnabled ? 1 : 0));
        dest.writeByte((byte) (hasNameSort ? 1 : 0));
        dest.writeByte((byte) (isDeliveryEnabled ? 1 : 0));
        dest.writeByte((byte) (showPartnerWithUs ? 1 : 0));
        dest.writeInt(bannerDisplayFormat);
        dest.writeString(shortenUrl);
        // Written as a long to match readLong in the constructor.
        dest.writeLong(bannerRotationTime);
        dest.writeByte((byte) (districtSearchEnabled ? 1 : 0));
        dest.writeByte((byte) (poiSearchEnabled ? 1 : 0));
    }

    /**
     * 0 means the contents hold no file descriptors; every describeContents in this file returns
     * 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One page of results: a PoiModel list, two int counters, a cached-time string and a page
     * token, parceled in declaration order.
     */
    public static class ResultModel implements Parcelable {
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
        public List<PoiModel> results;
        public int count;
        public int totalReturnCount;
        public String cachedTime;
        public String pageToken;

        public ResultModel() {
        }

        /**
         * Public, unlike the root's protected Parcel constructor, so other code can also build one
         * straight from a Parcel; reads must keep the write order below.
         */
        public ResultModel(Parcel in) {
            results = in.createTypedArrayList(PoiModel.CREATOR);
            count = in.readInt();
            totalReturnCount = in.readInt();
            cachedTime = in.readString();
            pageToken = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The results list goes first, so the reader must also start with
            // createTypedArrayList.
            dest.writeTypedList(results);
            dest.writeInt(count);
            dest.writeInt(totalReturnCount);
            dest.writeString(cachedTime);
            dest.writeString(pageToken);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Header data: a heading, a background image, two tag lists, criteria, and optional chain,
     * corporate account, landmark, share and partner objects. Any nullable object among them is
     * written and read back as null.
     */
    public static class SearchHeaderModel implements Parcelable {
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
        public String heading;
        public PhotoModel backgroundImage;
        public List<TagModel> tags;
        public List<TagModel> popularDishs;
        /**
         * Parceled as an int between the two tag lists and the criteria list; this file gives it
         * no fixed meaning.
         */
        public int type;
        public List<CriterionModel> criteria;
        public ChainModel chainInfo;
        public CorpAccountInfoModel corpAccountInfo;
        public LandmarkModel landmarkInfo;
        public String greetingMessage;
        public ShareMessageModel shareMessages;
        public PageConfigPartnerModel bookingMenuPartner;
        public SearchHeaderModel() {
        }

        /**
         * Twelve steps that must match writeToParcel one for one.
         */
        public SearchHeaderModel(Parcel in) {
            heading = in.readString();
            backgroundImage = in.readParcelable(PhotoModel.class.getClassLoader());
            tags = in.createTypedArrayList(TagModel.CREATOR);
            // popularDishs uses TagModel.CREATOR like tags, so both lists share one element type.
            popularDishs = in.createTypedArrayList(TagModel.CREATOR);
            type = in.readInt();
            criteria = in.createTypedArrayList(CriterionModel.CREATOR);
            chainInfo = in.readParcelable(ChainModel.class.getClassLoader());
            corpAccountInfo = in.readParcelable(CorpAccountInfoModel.class.getClassLoader());
            landmarkInfo = in.readParcelable(LandmarkModel.class.getClassLoader());
            greetingMessage = in.readString();
            shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
            bookingMenuPartner = in.readParcelable(PageConfigPartnerModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same twelve fields in the same order as the Parcel constructor.
            dest.writeString(heading);
            dest.writeParcelable(backgroundImage, flags);
            dest.writeTypedList(tags);
            dest.writeTypedList(popularDishs);
            dest.writeInt(type);
            dest.writeTypedList(criteria);
            dest.writeParcelable(chainInfo, flags);
            dest.writeParcelable(corpAccountInfo, flags);
            dest.writeParcelable(landmarkInfo, flags);
            dest.writeString(greetingMessage);
            dest.writeParcelable(shareMessages, flags);
            dest.writeParcelable(bookingMenuPartner, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Selectable tag with a type, label, search key and optional image; selected and isEnabled
     * travel as single-byte flags.
     */
    public static class TagModel implements Parcelable {
        public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
            @Override
            public TagModel createFromParcel(Parcel in) {
                return new TagModel(in);
            }

            @Override
            public TagModel[] newArray(int size) {
                return new TagModel[size];
            }
        };
        public int type;
        public String name;
        public String searchKey;
        public PhotoModel backgroundImage;
        public boolean selected;
        public boolean isEnabled;
        public TagModel() {
        }

        /**
         * Reads the int, then two strings, then the image, then the two flags, as the writer sends
         * them.
         */
        public TagModel(Parcel in) {
            type = in.readInt();
            name = in.readString();
            searchKey = in.readString();
            backgroundImage = in.readParcelable(TagModel.class.getClassLoader());
            selected = in.readByte() != 0;
            isEnabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(searchKey);
            dest.writeParcelable(backgroundImage, flags);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (isEnabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Chain details: two int ids, seven strings and a count, all parceled in declaration order.
     */
    public static class ChainModel implements Parcelable {
        public static final Creator<ChainModel> CREATOR = new Creator<ChainModel>() {
            @Override
            public ChainModel createFromParcel(Parcel in) {
                return new ChainModel(in);
            }

            @Override
            public ChainModel[] newArray(int size) {
                return new ChainModel[size];
            }
        };
        public int chainId;
        public int regionId;
        public String name;
        public String desc;
        public String address;
        public String phone;
        public String fax;
        public String email;
        public String website;
        public int count;
        public ChainModel() {
        }

        /**
         * Order must match writeToParcel: two ints, seven strings, then count last.
         */
        public ChainModel(Parcel in) {
            chainId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            desc = in.readString();
            address = in.readString();
            phone = in.readString();
            fax = in.readString();
            email = in.readString();
            website = in.readString();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(chainId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(address);
            dest.writeString(phone);
            dest.writeString(fax);
            dest.writeString(email);
            dest.writeString(website);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Also Serializable, so it can go through Java serialization as well. That route uses the
     * instance fields and not these Parcel methods, and it leaves out the static CREATOR.
     */
    public static class CriterionModel implements Parcelable, Serializable {
        public static final Creator<CriterionModel> CREATOR = new Creator<CriterionModel>() {
            @Override
            public CriterionModel createFromParcel(Parcel in) {
                return new CriterionModel(in);
            }

            @Override
            public CriterionModel[] newArray(int size) {
                return new CriterionModel[size];
            }
        };
        public int type; // see {SearchCriteriaType}
        public String name;
        public String displayName;
        public String value;
        public String searchKey;
        public String extraData;

        public CriterionModel() {
        }

        /**
         * One int followed by five strings, read in the writer's order.
         */
        public CriterionModel(Parcel in) {
            type = in.readInt();
            name = in.readString();
            displayName = in.readString();
            value = in.readString();
            searchKey = in.readString();
            extraData = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(displayName);
            dest.writeString(value);
            dest.writeString(searchKey);
            dest.writeString(extraData);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Gson writes and reads each constant as the string in its SerializedName, so LandmarkId
         * appears in JSON as "9" rather than as its name. code holds the same number for comparing
         * against an int such as CriterionModel.type. For example, a criterion with type 9 matches
         * LandmarkId.code.
         */
        public enum SearchCriteriaType {
            @SerializedName("9")
            LandmarkId(9),
            @SerializedName("18")
            PomotionId(18);

            public final int code;

            private SearchCriteriaType(int code) {
                this.code = code;
            }
        }
    }

    /**
     * Wraps a single PoiModel.CorpAccountConfig so it can be parceled as one nullable object
     * inside SearchHeaderModel.
     */
    public static class CorpAccountInfoModel implements Parcelable {
        public static final Creator<CorpAccountInfoModel> CREATOR = new Creator<CorpAccountInfoModel>() {
            @Override
            public CorpAccountInfoModel createFromParcel(Parcel in) {
                return new CorpAccountInfoModel(in);
            }

            @Override
            public CorpAccountInfoModel[] newArray(int size) {
                return new CorpAccountInfoModel[size];
            }
        };
        public PoiModel.CorpAccountConfig corpAccountConfig;

        public CorpAccountInfoModel() {
        }

        /**
         * A null config written by writeParcelable reads back as null.
         */
        public CorpAccountInfoModel(Parcel in) {
            corpAccountConfig = in.readParcelable(PoiModel.CorpAccountConfig.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(corpAccountConfig, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same fields, order and Parcel layout as ChainModel, but a separate class, so a change to one
     * does not carry over to the other.
     */
    public static class CorpAccountConfigModel implements Parcelable {
        public static final Creator<CorpAccountConfigModel> CREATOR = new Creator<CorpAccountConfigModel>() {
            @Override
            public CorpAccountConfigModel createFromParcel(Parcel in) {
                return new CorpAccountConfigModel(in);
            }

            @Override
            public CorpAccountConfigModel[] newArray(int size) {
                return new CorpAccountConfigModel[size];
            }
        };
        public int chainId;
        public int regionId;
        public String name;
        public String desc;
        public String address;
        public String phone;
        public String fax;
        public String email;
        public String website;
        public int count;
        public CorpAccountConfigModel() {
        }

        public CorpAccountConfigModel(Parcel in) {
            chainId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            desc = in.readString();
            address = in.readString();
            phone = in.readString();
            fax = in.readString();
            email = in.readString();
            website = in.readString();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(chainId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(address);
            dest.writeString(phone);
            dest.writeString(fax);
            dest.writeString(email);
            dest.writeString(website);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Coupon entry: ids, text fields, door photos, a linked PoiModel list, two flags, four time
     * strings and a bookmark count, all parceled in declaration order.
     */
    public static class SuggestedCouponsModel implements Parcelable {
        public static final Creator<SuggestedCouponsModel> CREATOR = new Creator<SuggestedCouponsModel>() {
            @Override
            public SuggestedCouponsModel createFromParcel(Parcel in) {
                return new SuggestedCouponsModel(in);
            }

            @Override
            public SuggestedCouponsModel[] newArray(int size) {
                return new SuggestedCouponsModel[size];
            }
        };
        public int couponId;
        public int regionId;
        public String title;
        public String subTitle;
        public String desc;
        public String tc;
        public String mobileTitle;
        public String mobileTc;
        public String couponUrl;
        public String snapUrl;
        public List<PhotoModel> doorPhotos;
        public int hitCount;
        public boolean isExclusive;
        public boolean isBookmarked;
        public List<PoiModel> pois;
        public String multiplePoiDisplayName;
        public String multiplePoiDistrictName;
        public int redeemMethodId;
        public String startTime;
        public String expireTime;
        public String publishDate;
        public String publishEndDate;
        public int bookmarkedUserCount;
        public SuggestedCouponsModel() {
        }

        /**
         * Twenty-three steps in declaration order; any new field must be added here and in
         * writeToParcel at the same position.
         */
        public SuggestedCouponsModel(Parcel in) {
            couponId = in.readInt();
            regionId = in.readInt();
            title = in.readString();
            subTitle = in.readString();
            desc = in.readString();
            tc = in.readString();
            mobileTitle = in.readString();
            mobileTc = in.readString();
            couponUrl = in.readString();
            snapUrl = in.readString();
            // doorPhotos and pois are typed lists; a null list comes back as null.
            doorPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
            hitCount = in.readInt();
            isExclusive = in.readByte() != 0;
            isBookmarked = in.readByte() != 0;
            pois = in.createTypedArrayList(PoiModel.CREATOR);
            multiplePoiDisplayName = in.readString();
            multiplePoiDistrictName = in.readString();
            redeemMethodId = in.readInt();
            // The four time fields are plain strings, copied as written with no parsing or format
            // check.
            startTime = in.readString();
            expireTime = in.readString();
            publishDate = in.readString();
            publishEndDate = in.readString();
            bookmarkedUserCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponId);
            dest.writeInt(regionId);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(desc);
            dest.writeString(tc);
            dest.writeString(mobileTitle);
            dest.writeString(mobileTc);
            dest.writeString(couponUrl);
            dest.writeString(snapUrl);
            dest.writeTypedList(doorPhotos);
            dest.writeInt(hitCount);
            dest.writeByte((byte) (isExclusive ? 1 : 0));
            dest.writeByte((byte) (isBookmarked ? 1 : 0));
            dest.writeTypedList(pois);
            dest.writeString(multiplePoiDisplayName);
            dest.writeString(multiplePoiDistrictName);
            dest.writeInt(redeemMethodId);
            dest.writeString(startTime);
            dest.writeString(expireTime);
            dest.writeString(publishDate);
            dest.writeString(publishEndDate);
            dest.writeInt(bookmarkedUserCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Adds filter fields to SelectableModel. selected is not declared here but inherited, and both
     * Parcel methods handle it last so the selection survives a round trip.
     */
    public static class FilterModel extends SelectableModel implements Parcelable {

        public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
            @Override
            public FilterModel createFromParcel(Parcel in) {
                return new FilterModel(in);
            }

            @Override
            public FilterModel[] newArray(int size) {
                return new FilterModel[size];
            }
        };
        public int type;
        public String name;
        public String searchKey;
        public int count;
        public int id;
        public String icon;

        public FilterModel() {
        }

        /**
         * Private, so outside this class only CREATOR builds an instance from a Parcel.
         */
        private FilterModel(Parcel in) {
            type = in.readInt();
            name = in.readString();
            searchKey = in.readString();
            count = in.readInt();
            id = in.readInt();
            icon = in.readString();
            // Read last, matching its place in writeToParcel.
            selected = in.readByte() != 0;
        }

        /**
         * Two ints and two strings interleave as type, name, searchKey, count, id and icon; keep
         * this order in step with the constructor.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** A chip of the result list's filter bar: its FilterBarType, label and state. */
    public static class FilterBarModel {
        /**
         * Unlike the other nested types, this one implements neither Parcelable nor Serializable,
         * so it cannot be written to a Parcel on its own.
         */
        public int type;
        public String name;
        public String searchKey;
        public boolean selected;
        public boolean isEnabled;
    }
}
