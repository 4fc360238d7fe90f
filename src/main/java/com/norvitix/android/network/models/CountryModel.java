/*
 * Defines a per-country configuration model and its nested setting types, all of them Parcelable,
 * so a filled-in instance can cross Android component boundaries and be rebuilt on the other side.
 * Callers set the public fields directly. writeToParcel flattens them in one fixed order, and the
 * CREATOR hands the Parcel to the protected constructor, which reads them back in exactly that
 * order. Nested objects travel through their own writeToParcel and CREATOR pairs. Language-keyed
 * string maps travel as Java-serialized HashMaps. TMOfferConfig also resolves a discount label for
 * the current locale key.
 */
package com.norvitix.android.network.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.R;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.PointPartnerImageHelper;

/**
 * Plain data holder with public mutable fields. Its equality, hash and parcel format are spelled
 * out field by field below, so adding a field means touching the parcel constructor,
 * writeToParcel, and equals and hashCode together.
 */
public class CountryModel implements Parcelable {
    public String countryCode;

    public int regionId;

    public int status;

    public int countryId;

    /**
     * Localized name map. Like every HashMap field here, it is parceled with writeSerializable and
     * read back with an unchecked cast, so a null map round-trips as null.
     */
    public HashMap<String, String> nameLangDict;

    public String callName;

    public int sortOrder;

    public int currencyId;

    /**
     * Written with writeTypedList and rebuilt with PriceRange.CREATOR, so each element is
     * reconstructed rather than shared with the sender.
     */
    public List<PriceRange> priceRanges;

    public boolean isPopular;

    public String apiHost;

    public String apiHostHttps;

    public String eats365ApiHost;

    /**
     * First of the localized URL maps. In the parcel these maps form a block after
     * premiumMenuSr1Config, in an order that differs from their declaration order here; the
     * constructor and writeToParcel must keep matching that parcel order.
     */
    public HashMap<String, String> aboutUsUrl;

    public HashMap<String, String> reportPoiUrl;

    public HashMap<String, String> updatePoiUrl;

    public HashMap<String, String> articleUrl;

    public HashMap<String, String> tableMapMyBookingUrl;

    public HashMap<String, String> restaurantOwnerUrl;

    public String facebookWebsiteUrl;

    public String privacyUrl;

    public String tcUrl;

    public ListingChannelModel listingChannelIds;
    public int defaultNearbyDistance;

    public FoodpandaModel foodPandaMetadata;

    public TmConfig tmConfig;

    /**
     * Three separate MyORConfig instances are kept and parceled independently in the order home,
     * default, public. Each one is read back through MyORConfig's class loader.
     */
    public MyORConfig myORConfigForHome;

    public MyORConfig myORConfig;

    public MyORConfig myORConfigForPublic;

    public int defaultBookmarkPoiCategoryId;

    public Eats365Config eats365Config;

    public boolean isUberEnabled;

    /**
     * Map coordinates and zoom are stored as raw doubles. equals compares them with Double.compare
     * rather than ==, so NaN matches NaN and 0.0 does not match -0.0.
     */
    public double mapLatitude;
    public double mapLongitude;
    public double mapZoom;

    public boolean isAmlEnabled;

    public boolean isORPointEnabled;
    public boolean isNewsfeedEnabled;
    public boolean isFacebookFriendEnabled;

    public TakeAwayConfig takeAwayConfig;

    /**
     * Shares the TakeAwayConfig type with takeAwayConfig but is a distinct instance, parceled
     * right after it.
     */
    public TakeAwayConfig dineInConfig;

    public boolean isOfferEnabled;
    public boolean isCouponEnabled;
    /**
     * Starts with the list built by PointPartnerImageHelper.partnerModels() for objects made with
     * the no-arg constructor. The parcel constructor overwrites it with whatever list was written,
     * possibly null.
     */
    public ArrayList<UserPointPartnerModel> userPointPartnerIcon = new PointPartnerImageHelper().partnerModels();

    /**
     * Marked transient and never written to the parcel. A rebuilt instance therefore gets a fresh
     * empty list from this initializer. The field still takes part in equals and hashCode.
     */
    public transient ArrayList<Integer> partnerTypeEnabledFromApiResponse = new ArrayList<>();

    /**
     * Defaults to an empty list. After a parcel round trip it holds whatever was written, and a
     * null written list comes back as null.
     */
    public ArrayList<MembershipPointModel> membershipPoint = new ArrayList<>();

    public HomePromotionConfig homePromotionConfig;

    public ArrayList<LoyaltyPointRedeem> loyaltyPointRedeem = new ArrayList<>();

    public IndexCountryRegionPageConfigModel indexCountryRegionPageConfig;

    public int bookingCount;

    public FeatureConfigsConfig featureConfigs;

    public Sr1TabsConfigs sr1TabsConfigs;

    public PageConfigModel premiumMenuSr1Config;

    public HashMap<String, String> depositTncUrl;

    public HashMap<String, String> privacyPolicyUrl;

    public HashMap<String, String> tncUrl;

    public HashMap<String, String> voucherTncUrl;

    public HashMap<String, String> takeAwayTncUrl;

    public HashMap<String, String> pointUrl;

    public HashMap<String, String> giftTncUrl;

    public HashMap<String, String> jobFreeTrialUrl;

    public HashMap<String, String> orPayThemeListingOfferUrl;

    public HashMap<String, String> bookingStandingUpgradeUrl;

    public HashMap<String, String> bookingStandingViewAllUrl;

    public HashMap<String, String> materialGuidelinesUrl;

    public boolean isBookWithPrepaidMenuFirstOptionEnabled;
    /**
     * Leaves primitives at zero or false and object fields null, except the four lists that have
     * field initializers.
     */
    public CountryModel() {
    }

    /**
     * Java runs the field initializers before this body, so the defaults for userPointPartnerIcon,
     * membershipPoint and loyaltyPointRedeem are replaced here. Reads must mirror writeToParcel
     * step for step. Reading one value with the wrong type or in the wrong place shifts every
     * later read and corrupts the rest of the object.
     */
    protected CountryModel(Parcel in) {
        countryCode = in.readString();
        regionId = in.readInt();
        status = in.readInt();
        countryId = in.readInt();
        callName = in.readString();
        sortOrder = in.readInt();
        currencyId = in.readInt();
        // createTypedArrayList reads a length first. The -1 length that writeTypedList emits for a
        // null list yields null here, not an empty list.
        priceRanges = in.createTypedArrayList(PriceRange.CREATOR);
        // Booleans are stored as one byte, written as 1 or 0 and read as nonzero equals true.
        isPopular = in.readByte() != 0;
        apiHost = in.readString();
        apiHostHttps = in.readString();
        eats365ApiHost = in.readString();
        facebookWebsiteUrl = in.readString();
        privacyUrl = in.readString();
        tcUrl = in.readString();
        // readParcelable needs the class loader of the nested type to locate its CREATOR. A null
        // written by writeParcelable comes back as null.
        listingChannelIds = in.readParcelable(ListingChannelModel.class.getClassLoader());
        defaultNearbyDistance = in.readInt();
        foodPandaMetadata = in.readParcelable(FoodpandaModel.class.getClassLoader());
        tmConfig = in.readParcelable(TmConfig.class.getClassLoader());
        myORConfigForHome = in.readParcelable(MyORConfig.class.getClassLoader());
        myORConfig = in.readParcelable(MyORConfig.class.getClassLoader());
        myORConfigForPublic = in.readParcelable(MyORConfig.class.getClassLoader());
        defaultBookmarkPoiCategoryId = in.readInt();
        eats365Config = in.readParcelable(Eats365Config.class.getClassLoader());
        isUberEnabled = in.readByte() != 0;
        mapLatitude = in.readDouble();
        mapLongitude = in.readDouble();
        mapZoom = in.readDouble();
        isAmlEnabled = in.readByte() != 0;
        isORPointEnabled = in.readByte() != 0;
        isNewsfeedEnabled = in.readByte() != 0;
        isFacebookFriendEnabled = in.readByte() != 0;
        takeAwayConfig = in.readParcelable(TakeAwayConfig.class.getClassLoader());
        dineInConfig = in.readParcelable(TakeAwayConfig.class.getClassLoader());
        isOfferEnabled = in.readByte() != 0;
        isCouponEnabled = in.readByte() != 0;
        userPointPartnerIcon = in.createTypedArrayList(UserPointPartnerModel.CREATOR);
        membershipPoint = in.createTypedArrayList(MembershipPointModel.CREATOR);
        homePromotionConfig = in.readParcelable(HomePromotionConfig.class.getClassLoader());
        loyaltyPointRedeem = in.createTypedArrayList(LoyaltyPointRedeem.CREATOR);
        indexCountryRegionPageConfig = in.readParcelable(IndexCountryRegionPageConfigModel.class.getClassLoader());
        bookingCount = in.readInt();
        featureConfigs = in.readParcelable(FeatureConfigsConfig.class.getClassLoader());
        sr1TabsConfigs = in.readParcelable(Sr1TabsConfigs.class.getClassLoader());
        premiumMenuSr1Config = in.readParcelable(PageConfigModel.class.getClassLoader());
        // readSerializable returns the deserialized HashMap, or null if null was written. The cast
        // is unchecked, so the key and value types are not verified at runtime.
        nameLangDict = (HashMap<String, String>) in.readSerializable();
        depositTncUrl = (HashMap<String, String>) in.readSerializable();
        privacyPolicyUrl = (HashMap<String, String>) in.readSerializable();
        tncUrl = (HashMap<String, String>) in.readSerializable();
        voucherTncUrl = (HashMap<String, String>) in.readSerializable();
        takeAwayTncUrl = (HashMap<String, String>) in.readSerializable();
        aboutUsUrl = (HashMap<String, String>) in.readSerializable();
        reportPoiUrl = (HashMap<String, String>) in.readSerializable();
        updatePoiUrl = (HashMap<String, String>) in.readSerializable();
        articleUrl = (HashMap<String, String>) in.readSerializable();
        tableMapMyBookingUrl = (HashMap<String, String>) in.readSerializable();
        restaurantOwnerUrl = (HashMap<String, String>) in.readSerializable();
        pointUrl = (HashMap<String, String>) in.readSerializable();
        giftTncUrl = (HashMap<String, String>) in.readSerializable();
        jobFreeTrialUrl = (HashMap<String, String>) in.readSerializable();
        orPayThemeListingOfferUrl = (HashMap<String, String>) in.readSerializable();
        bookingStandingUpgradeUrl = (HashMap<String, String>) in.readSerializable();
        bookingStandingViewAllUrl = (HashMap<String, String>) in.readSerializable();
        materialGuidelinesUrl = (HashMap<String, String>) in.readSerializable();
        // Last value in the parcel, matching the final writeByte in writeToParcel.
        isBookWithPrepaidMenuFirstOptionEnabled = in.readByte() != 0;
    }

    /**
     * Defines the wire order that the parcel constructor follows. Primitives, strings, typed lists
     * and nested parcelables come first, then the serialized maps, then one trailing flag. The
     * flags argument is passed through unchanged to every nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeInt(regionId);
        dest.writeInt(status);
        dest.writeInt(countryId);
        dest.writeString(callName);
        dest.writeInt(sortOrder);
        dest.writeInt(currencyId);
        // A null list is written as length -1, which the reader turns back into null.
        dest.writeTypedList(priceRanges);
        dest.writeByte((byte) (isPopular ? 1 : 0));
        dest.writeString(apiHost);
        dest.writeString(apiHostHttps);
        dest.writeString(eats365ApiHost);
        dest.writeString(facebookWebsiteUrl);
        dest.writeString(privacyUrl);
        dest.writeString(tcUrl);
        // writeParcelable records the object's class name before its contents, so the reader can
        // find the matching CREATOR.
        dest.writeParcelable(listingChannelIds, flags);
        dest.writeInt(defaultNearbyDistance);
        dest.writeParcelable(foodPandaMetadata, flags);
        dest.writeParcelable(tmConfig, flags);
        dest.writeParcelable(myORConfigForHome, flags);
        dest.writeParcelable(myORConfig, flags);
        dest.writeParcelable(myORConfigForPublic, flags);
        dest.writeInt(defaultBookmarkPoiCategoryId);
        dest.writeParcelable(eats365Config, flags);
        dest.writeByte((byte) (isUberEnabled ? 1 : 0));
        dest.writeDouble(mapLatitude);
        dest.writeDouble(mapLongitude);
        dest.writeDouble(mapZoom);
        dest.writeByte((byte) (isAmlEnabled ? 1 : 0));
        dest.writeByte((byte) (isORPointEnabled ? 1 : 0));
        dest.writeByte((byte) (isNewsfeedEnabled ? 1 : 0));
        dest.writeByte((byte) (isFacebookFriendEnabled ? 1 : 0));
        dest.writeParcelable(takeAwayConfig, flags);
        dest.writeParcelable(dineInConfig, flags);
        dest.writeByte((byte) (isOfferEnabled ? 1 : 0));
        dest.writeByte((byte) (isCouponEnabled ? 1 : 0));
        dest.writeTypedList(userPointPartnerIcon);
        dest.writeTypedList(membershipPoint);
        dest.writeParcelable(homePromotionConfig, flags);
        dest.writeTypedList(loyaltyPointRedeem);
        dest.writeParcelable(indexCountryRegionPageConfig, flags);
        dest.writeInt(bookingCount);
        dest.writeParcelable(featureConfigs, flags);
        dest.writeParcelable(sr1TabsConfigs, flags);
        dest.writeParcelable(premiumMenuSr1Config, flags);
        // Each map goes through Java serialization as a HashMap, which is heavier than the typed
        // writes above but keeps arbitrary language keys intact.
        dest.writeSerializable(nameLangDict);
        dest.writeSerializable(depositTncUrl);
        dest.writeSerializable(privacyPolicyUrl);
        dest.writeSerializable(tncUrl);
        dest.writeSerializable(voucherTncUrl);
        dest.writeSerializable(takeAwayTncUrl);
        dest.writeSerializable(aboutUsUrl);
        dest.writeSerializable(reportPoiUrl);
        dest.writeSerializable(updatePoiUrl);
        dest.writeSerializable(articleUrl);
        dest.writeSerializable(tableMapMyBookingUrl);
        dest.writeSerializable(restaurantOwnerUrl);
        dest.writeSerializable(pointUrl);
        dest.writeSerializable(giftTncUrl);
        dest.writeSerializable(jobFreeTrialUrl);
        dest.writeSerializable(orPayThemeListingOfferUrl);
        dest.writeSerializable(bookingStandingUpgradeUrl);
        dest.writeSerializable(bookingStandingViewAllUrl);
        dest.writeSerializable(materialGuidelinesUrl);
        dest.writeByte((byte) (isBookWithPrepaidMenuFirstOptionEnabled ? 1 : 0));
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. readParcelable and
     * createTypedArrayList look it up to rebuild instances and arrays.
     */
    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };

    /**
     * Uses instanceof, so a subclass instance can compare equal. Primitives are compared directly,
     * and the doubles with Double.compare. Everything else goes through null-safe Objects.equals,
     * so lists and maps compare by content. The nested classes declared in this file keep Object's
     * equals, so fields holding them (tmConfig, myORConfig, eats365Config and list elements such
     * as PriceRange) match only when both sides refer to the same instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryModel)) return false;
        CountryModel that = (CountryModel) o;
        return regionId == that.regionId &&
                status == that.status &&
                countryId == that.countryId &&
                sortOrder == that.sortOrder &&
                currencyId == that.currencyId &&
                isPopular == that.isPopular &&
                defaultNearbyDistance == that.defaultNearbyDistance &&
                defaultBookmarkPoiCategoryId == that.defaultBookmarkPoiCategoryId &&
                isUberEnabled == that.isUberEnabled &&
                Double.compare(that.mapLatitude, mapLatitude) == 0 &&
                Double.compare(that.mapLongitude, mapLongitude) == 0 &&
                Double.compare(that.mapZoom, mapZoom) == 0 &&
                isAmlEnabled == that.isAmlEnabled &&
                isORPointEnabled == that.isORPointEnabled &&
                isNewsfeedEnabled == that.isNewsfeedEnabled &&
                isFacebookFriendEnabled == that.isFacebookFriendEnabled &&
                isOfferEnabled == that.isOfferEnabled &&
                isCouponEnabled == that.isCouponEnabled &&
                bookingCount == that.bookingCount &&
                Objects.equals(countryCode, that.countryCode) &&
                Objects.equals(callName, that.callName) &&
                Objects.equals(priceRanges, that.priceRanges) &&
                Objects.equals(apiHost, that.apiHost) &&
                Objects.equals(apiHostHttps, that.apiHostHttps) &&
                Objects.equals(eats365ApiHost, that.eats365ApiHost) &&
                Objects.equals(facebookWebsiteUrl, that.facebookWebsiteUrl) &&
                Objects.equals(privacyUrl, that.privacyUrl) &&
                Objects.equals(tcUrl, that.tcUrl) &&
                Objects.equals(listingChannelIds, that.listingChannelIds) &&
                Objects.equals(foodPandaMetadata, that.foodPandaMetadata) &&
                Objects.equals(tmConfig, that.tmConfig) &&
                Objects.equals(myORConfigForHome, that.myORConfigForHome) &&
                Objects.equals(myORConfig, that.myORConfig) &&
                Objects.equals(myORConfigForPublic, that.myORConfigForPublic) &&
                Objects.equals(eats365Config, that.eats365Config) &&
                Objects.equals(takeAwayConfig, that.takeAwayConfig) &&
                Objects.equals(dineInConfig, that.dineInConfig) &&
                Objects.equals(userPointPartnerIcon, that.userPointPartnerIcon) &&
                Objects.equals(partnerTypeEnabledFromApiResponse, that.partnerTypeEnabledFromApiResponse) &&
                Objects.equals(membershipPoint, that.membershipPoint) &&
                Objects.equals(homePromotionConfig, that.homePromotionConfig) &&
                Objects.equals(loyaltyPointRedeem, that.loyaltyPointRedeem) &&
                Objects.equals(indexCountryRegionPageConfig, that.indexCountryRegionPageConfig) &&
                Objects.equals(featureConfigs, that.featureConfigs) &&
                Objects.equals(sr1TabsConfigs, that.sr1TabsConfigs) &&
                Objects.equals(premiumMenuSr1Config, that.premiumMenuSr1Config) &&
                Objects.equals(nameLangDict, that.nameLangDict) &&
                Objects.equals(depositTncUrl, that.depositTncUrl) &&
                Objects.equals(privacyPolicyUrl, that.privacyPolicyUrl) &&
                Objects.equals(tncUrl, that.tncUrl) &&
                Objects.equals(voucherTncUrl, that.voucherTncUrl) &&
                Objects.equals(takeAwayTncUrl, that.takeAwayTncUrl) &&
                Objects.equals(aboutUsUrl, that.aboutUsUrl) &&
                Objects.equals(reportPoiUrl, that.reportPoiUrl) &&
                Objects.equals(updatePoiUrl, that.updatePoiUrl) &&
                Objects.equals(articleUrl, that.articleUrl) &&
                Objects.equals(tableMapMyBookingUrl, that.tableMapMyBookingUrl) &&
                Objects.equals(restaurantOwnerUrl, that.restaurantOwnerUrl) &&
                Objects.equals(pointUrl, that.pointUrl) &&
                Objects.equals(giftTncUrl, that.giftTncUrl) &&
                Objects.equals(jobFreeTrialUrl, that.jobFreeTrialUrl) &&
                Objects.equals(orPayThemeListingOfferUrl, that.orPayThemeListingOfferUrl) &&
                Objects.equals(bookingStandingUpgradeUrl, that.bookingStandingUpgradeUrl) &&
                Objects.equals(bookingStandingViewAllUrl, that.bookingStandingViewAllUrl) &&
                Objects.equals(materialGuidelinesUrl, that.materialGuidelinesUrl);
    }

    /**
     * Objects.hash boxes each primitive into a varargs array and hashes the same fields that
     * equals compares, so equal objects yield equal hashes. A field added to equals must also be
     * added here, or that contract breaks.
     */
    @Override
    public int hashCode() {
        return Objects.hash(countryCode, regionId, status, countryId, callName, sortOrder, currencyId, priceRanges, isPopular, apiHost, apiHostHttps, eats365ApiHost, facebookWebsiteUrl, privacyUrl, tcUrl, listingChannelIds, defaultNearbyDistance, foodPandaMetadata, tmConfig, myORConfigForHome, myORConfig, myORConfigForPublic, defaultBookmarkPoiCategoryId, eats365Config, isUberEnabled, mapLatitude, mapLongitude, mapZoom, isAmlEnabled, isORPointEnabled, isNewsfeedEnabled, isFacebookFriendEnabled, takeAwayConfig, dineInConfig, isOfferEnabled, isCouponEnabled, userPointPartnerIcon, partnerTypeEnabledFromApiResponse, membershipPoint, homePromotionConfig, loyaltyPointRedeem, indexCountryRegionPageConfig, bookingCount, featureConfigs, sr1TabsConfigs, premiumMenuSr1Config, nameLangDict, depositTncUrl, privacyPolicyUrl, tncUrl, voucherTncUrl, takeAwayTncUrl, aboutUsUrl, reportPoiUrl, updatePoiUrl, articleUrl, tableMapMyBookingUrl, restaurantOwnerUrl, pointUrl, giftTncUrl, jobFreeTrialUrl, orPayThemeListingOfferUrl, bookingStandingUpgradeUrl, bookingStandingViewAllUrl, materialGuidelinesUrl);
    }

    /**
     * Debug string built from a subset of the fields. Strings are quoted, while maps and lists
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "CountryModel{" +
                "countryCode='" + countryCode + '\'' +
                ", regionId=" + regionId +
                ", status=" + status +
                ", countryId=" + countryId +
                ", nameLangDict=" + nameLangDict +
                ", callName='" + callName + '\'' +
                ", sortOrder=" + sortOrder +
                ", currencyId=" + currencyId +
                ", priceRanges=" + priceRanges +
                ", isPopular=" + isPopular +
                ", apiHost='" + apiHost + '\'' +
                ", apiHostHttps='" + apiHostHttps + '\'' +
                ", eats365ApiHost='" + eats365ApiHost + '\'' +
                ", aboutUsUrl=" + aboutUsUrl +
                ", reportPoiUrl=" + reportPoiUrl +
                ", updatePoiUrl=" + updatePoiUrl +
                ", articleUrl=" + articleUrl +
                ", tableMapMyBookingUrl=" + tableMapMyBookingUrl +
                ", restaurantOwnerUrl=" + restaurantOwnerUrl +
                ", facebookWebsiteUrl='" + facebookWebsiteUrl + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", tcUrl='" + tcUrl + '\'' +
                ", listingChannelIds=" + listingChannelIds +
                ", defaultNearbyDistance=" + defaultNearbyDistance +
                ", foodPandaMetadata=" + foodPandaMetadata +
                ", tmConfig=" + tmConfig +
                ", myORConfig=" + myORConfig +
                ", myORConfigForPublic=" + myORConfigForPublic +
                '}';
    }

    /**
     * One price band with a localized name, a search key, a display sign, an integer start and
     * end, and a sort position. Only the Parcel constructor is declared, so instances come from a
     * parcel or from code that can bypass constructors.
     */
    public static class PriceRange implements Parcelable {
        public HashMap<String, String> nameLangDict;

        public String searchKey;

        public int priceRangeId;

        public String sign;

        public int rangeStart;

        public int rangeEnd;

        public int sortOrder;

        /**
         * Reads six values in the same order that writeToParcel writes them: searchKey,
         * priceRangeId, sign, rangeStart, rangeEnd, sortOrder.
         */
        protected PriceRange(Parcel in) {
            searchKey = in.readString();
            priceRangeId = in.readInt();
            sign = in.readString();
            rangeStart = in.readInt();
            rangeEnd = in.readInt();
            sortOrder = in.readInt();
        }

        @Override
        public String toString() {
            return "PriceRange{" +
                    "searchKey='" + searchKey + '\'' +
                    ", priceRangeId=" + priceRangeId +
                    ", sign='" + sign + '\'' +
                    ", nameLangDict=" + nameLangDict +
                    ", rangeStart=" + rangeStart +
                    ", rangeEnd=" + rangeEnd +
                    ", sortOrder=" + sortOrder +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(searchKey);
            dest.writeInt(priceRangeId);
            dest.writeString(sign);
            dest.writeInt(rangeStart);
            dest.writeInt(rangeEnd);
            dest.writeInt(sortOrder);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PriceRange> CREATOR = new Creator<PriceRange>() {
            @Override
            public PriceRange createFromParcel(Parcel in) {
                return new PriceRange(in);
            }

            @Override
            public PriceRange[] newArray(int size) {
                return new PriceRange[size];
            }
        };
    }

    /**
     * Display settings for one redeemable point type. Its parcel order starts with
     * membershipPointType and does not follow the field declaration order, so both directions must
     * be kept in step when fields change.
     */
    public static class LoyaltyPointRedeem implements Parcelable {

        public LanguageModel availablePointDisplayFormat;

        public String dollarSymbol;

        public String iconUrl;

        public LanguageModel pointDisplayFormatInIcon;

        public LanguageModel pointDisplayFormatInText;

        public String pointIconUrl;

        public LanguageModel pointUnit;

        public String sliderColor;

        public LanguageModel title;

        public String membershipPointType;

        /**
         * Reads three strings, five LanguageModel parcelables and two more strings, mirroring
         * writeToParcel. Any LanguageModel that was written as null comes back null.
         */
        protected LoyaltyPointRedeem(Parcel in) {
            membershipPointType = in.readString();
            iconUrl = in.readString();
            pointIconUrl = in.readString();
            title = in.readParcelable(LanguageModel.class.getClassLoader());
            pointUnit = in.readParcelable(LanguageModel.class.getClassLoader());
            pointDisplayFormatInText = in.readParcelable(LanguageModel.class.getClassLoader());
            pointDisplayFormatInIcon = in.readParcelable(LanguageModel.class.getClassLoader());
            availablePointDisplayFormat = in.readParcelable(LanguageModel.class.getClassLoader());
            sliderColor = in.readString();
            dollarSymbol = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(membershipPointType);
            dest.writeString(iconUrl);
            dest.writeString(pointIconUrl);
            dest.writeParcelable(title, flags);
            dest.writeParcelable(pointUnit, flags);
            dest.writeParcelable(pointDisplayFormatInText, flags);
            dest.writeParcelable(pointDisplayFormatInIcon, flags);
            dest.writeParcelable(availablePointDisplayFormat, flags);
            dest.writeString(sliderColor);
            dest.writeString(dollarSymbol);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LoyaltyPointRedeem> CREATOR = new Creator<LoyaltyPointRedeem>() {
            @Override
            public LoyaltyPointRedeem createFromParcel(Parcel in) {
                return new LoyaltyPointRedeem(in);
            }

            @Override
            public LoyaltyPointRedeem[] newArray(int size) {
                return new LoyaltyPointRedeem[size];
            }
        };
    }

    /**
     * Image and point data for one point partner. Integers, strings and one nested RedeemGuideUrl
     * are parceled in declaration order.
     */
    public static class UserPointPartnerModel implements Parcelable {

        public int pointType;
        public String url;
        public String dimUrl;
        public int width;
        public int height;
        public String backgroundUrl;
        public String cardBackgroundUrl;
        public String iconUrl;
        public int iconWidth;
        public int iconHeight;
        public String appIcon;
        public String cardPoint;
        public String membershipPointType;

        public RedeemGuideUrl redeemGuideUrl;

        public String dollarIconUrl;

        public UserPointPartnerModel() {
        }

        /**
         * Convenience constructor that fills nine fields. width, height, iconWidth and iconHeight
         * stay 0, and redeemGuideUrl and dollarIconUrl stay null.
         */
        public UserPointPartnerModel(int pointType, String url, String dimUrl, String backgroundUrl, String cardBackgroundUrl, String iconUrl, String appIcon, String cardPoint, String membershipPointType) {
            this.pointType = pointType;
            this.url = url;
            this.dimUrl = dimUrl;
            this.backgroundUrl = backgroundUrl;
            this.cardBackgroundUrl = cardBackgroundUrl;
            this.iconUrl = iconUrl;
            this.appIcon = appIcon;
            this.cardPoint = cardPoint;
            this.membershipPointType = membershipPointType;
        }

        /**
         * Fifteen values are read in declaration order, from pointType through dollarIconUrl. The
         * nested redeemGuideUrl is resolved through its own class loader.
         */
        protected UserPointPartnerModel(Parcel in) {
            pointType = in.readInt();
            url = in.readString();
            dimUrl = in.readString();
            width = in.readInt();
            height = in.readInt();
            backgroundUrl = in.readString();
            cardBackgroundUrl = in.readString();
            iconUrl = in.readString();
            iconWidth = in.readInt();
            iconHeight = in.readInt();
            appIcon = in.readString();
            cardPoint = in.readString();
            membershipPointType = in.readString();
            redeemGuideUrl = in.readParcelable(RedeemGuideUrl.class.getClassLoader());
            dollarIconUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pointType);
            dest.writeString(url);
            dest.writeString(dimUrl);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(backgroundUrl);
            dest.writeString(cardBackgroundUrl);
            dest.writeString(iconUrl);
            dest.writeInt(iconWidth);
            dest.writeInt(iconHeight);
            dest.writeString(appIcon);
            dest.writeString(cardPoint);
            dest.writeString(membershipPointType);
            dest.writeParcelable(redeemGuideUrl, flags);
            dest.writeString(dollarIconUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserPointPartnerModel> CREATOR = new Creator<UserPointPartnerModel>() {
            @Override
            public UserPointPartnerModel createFromParcel(Parcel in) {
                return new UserPointPartnerModel(in);
            }

            @Override
            public UserPointPartnerModel[] newArray(int size) {
                return new UserPointPartnerModel[size];
            }
        };
    }

    /**
     * Pairs an on/off flag with an icon URL. The flag is parceled as a byte ahead of the string.
     */
    public static class IndexCountryRegionPageConfigModel implements Parcelable {

        public boolean enable;
        public String iconUrl;

        public IndexCountryRegionPageConfigModel() {
        }

        protected IndexCountryRegionPageConfigModel(Parcel in) {
            enable = in.readByte() != 0;
            iconUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (enable ? 1 : 0));
            dest.writeString(iconUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IndexCountryRegionPageConfigModel> CREATOR = new Creator<IndexCountryRegionPageConfigModel>() {
            @Override
            public IndexCountryRegionPageConfigModel createFromParcel(Parcel in) {
                return new IndexCountryRegionPageConfigModel(in);
            }

            @Override
            public IndexCountryRegionPageConfigModel[] newArray(int size) {
                return new IndexCountryRegionPageConfigModel[size];
            }
        };
    }

    /**
     * CREATOR appears before the fields here, which is legal because its position in the class has
     * no effect on how it is found.
     */
    public static class Eats365Config implements Parcelable {
        public static final Creator<Eats365Config> CREATOR = new Creator<Eats365Config>() {
            @Override
            public Eats365Config createFromParcel(Parcel in) {
                return new Eats365Config(in);
            }

            @Override
            public Eats365Config[] newArray(int size) {
                return new Eats365Config[size];
            }
        };
        public int queuingStatusPollingIntervalInSecond;

        public boolean enabled;

        public Eats365Config() {
        }

        /**
         * Reads the int first and then the flag byte, the reverse of how the fields are declared.
         */
        protected Eats365Config(Parcel in) {
            queuingStatusPollingIntervalInSecond = in.readInt();
            enabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(queuingStatusPollingIntervalInSecond);
            dest.writeByte((byte) (enabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Booking-related settings: two flags, seven integer limits and intervals, and a nested offer
     * configuration, parceled in declaration order.
     */
    public static class TmConfig implements Parcelable {
        public static final Creator<TmConfig> CREATOR = new Creator<TmConfig>() {
            @Override
            public TmConfig createFromParcel(Parcel in) {
                return new TmConfig(in);
            }

            @Override
            public TmConfig[] newArray(int size) {
                return new TmConfig[size];
            }
        };

        public boolean isEnabled;

        public boolean isVoucherEnabled;

        public int minSeat;

        public int maxSeat;

        public int inAppAlertIntervalInSecond;

        public int inAppAlertStartUpIntervalInSecond;

        public int timePickerIntervalInMinute;

        public int maxFutureBookingInDays;

        public int redeemStatusPollingIntervalInSecond;

        public TMOfferConfig offerConfig;

        public TmConfig() {
        }

        /**
         * Two flag bytes, then seven ints, then the nested TMOfferConfig. A null offerConfig
         * written by writeToParcel comes back as null.
         */
        protected TmConfig(Parcel in) {
            isEnabled = in.readByte() != 0;
            isVoucherEnabled = in.readByte() != 0;
            minSeat = in.readInt();
            maxSeat = in.readInt();
            inAppAlertIntervalInSecond = in.readInt();
            inAppAlertStartUpIntervalInSecond = in.readInt();
            timePickerIntervalInMinute = in.readInt();
            maxFutureBookingInDays = in.readInt();
            redeemStatusPollingIntervalInSecond = in.readInt();
            offerConfig = in.readParcelable(TMOfferConfig.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isEnabled ? 1 : 0));
            dest.writeByte((byte) (isVoucherEnabled ? 1 : 0));
            dest.writeInt(minSeat);
            dest.writeInt(maxSeat);
            dest.writeInt(inAppAlertIntervalInSecond);
            dest.writeInt(inAppAlertStartUpIntervalInSecond);
            dest.writeInt(timePickerIntervalInMinute);
            dest.writeInt(maxFutureBookingInDays);
            dest.writeInt(redeemStatusPollingIntervalInSecond);
            dest.writeParcelable(offerConfig, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds the discount type settings and maps a discount type id to its label for the app's
     * current language key.
     */
    public static class TMOfferConfig implements Parcelable {
        public static final Creator<TMOfferConfig> CREATOR = new Creator<TMOfferConfig>() {
            @Override
            public TMOfferConfig createFromParcel(Parcel in) {
                return new TMOfferConfig(in);
            }

            @Override
            public TMOfferConfig[] newArray(int size) {
                return new TMOfferConfig[size];
            }
        };

        /**
         * Starts empty for instances made with the no-arg constructor. The parcel constructor
         * replaces it with the rebuilt list, or null if null was written.
         */
        public ArrayList<DiscountTypeSetting> discountTypeSettings = new ArrayList<>();

        public TMOfferConfig() {

        }

        protected TMOfferConfig(Parcel in) {
            discountTypeSettings = in.createTypedArrayList(DiscountTypeSetting.CREATOR);
        }

        /**
         * Scans the list in order and returns the first entry whose id matches, so with duplicate
         * ids the earliest one wins. The label comes from that entry's map, looked up under the
         * key held in R.string.name_lang_dict_key. Example: with entries whose ids are 1 and 2 and
         * a request for 2, the loop stops at index 1 and returns that entry's value for the key. A
         * request for 3 finds nothing and returns "". A matching entry whose map lacks the key
         * returns null from HashMap.get, not "".
         */
        public String getDiscountTypeStringByTypeId(Context context, int discountTypeId) {
            try {
                for (int i = 0; i < discountTypeSettings.size(); i++) {
                    if (discountTypeSettings.get(i).discountTypeId == discountTypeId) {
                        return discountTypeSettings.get(i).discountTypeStringLang.get(context.getString(R.string.name_lang_dict_key));
                    }
                }
            } catch (Exception e) {
                // A null list, null map or null context raises an exception inside the loop. It
                // ends up here, is passed to Log.e, and execution falls through to the
                // empty-string return.
                Log.e("Error", e);
            }
            return "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(discountTypeSettings);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One discount type: its id, a plain label and a language-keyed label map. The map is parceled
     * through Java serialization after the id and the plain string.
     */
    public static class DiscountTypeSetting implements Parcelable {
        public static final Creator<DiscountTypeSetting> CREATOR = new Creator<DiscountTypeSetting>() {
            @Override
            public DiscountTypeSetting createFromParcel(Parcel in) {
                return new DiscountTypeSetting(in);
            }

            @Override
            public DiscountTypeSetting[] newArray(int size) {
                return new DiscountTypeSetting[size];
            }
        };

        public int discountTypeId;

        public String discountTypeString;

        public HashMap<String, String> discountTypeStringLang;

        public DiscountTypeSetting() {
        }

        /**
         * Reads the id, the plain string and then the serialized map, mirroring writeToParcel. The
         * map cast is unchecked, and a null written map reads back as null.
         */
        protected DiscountTypeSetting(Parcel in) {
            discountTypeId = in.readInt();
            discountTypeString = in.readString();
            discountTypeStringLang = (HashMap<String, String>) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(discountTypeId);
            dest.writeString(discountTypeString);
            dest.writeSerializable(discountTypeStringLang);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Thirteen independent feature switches. Each one is parceled as one byte, in the same fixed
     * order on both sides.
     */
    public static class MyORConfig implements Parcelable {
        public static final Creator<MyORConfig> CREATOR = new Creator<MyORConfig>() {
            @Override
            public MyORConfig createFromParcel(Parcel in) {
                return new MyORConfig(in);
            }

            @Override
            public MyORConfig[] newArray(int size) {
                return new MyORConfig[size];
            }
        };
        public boolean bookmarkEnabled;
        public boolean reviewEnabled;
        public boolean photoEnabled;
        public boolean videoEnabled;

        public boolean tableBookingEnabled;

        public boolean orderEnabled;

        public boolean eventEnabled;

        public boolean jobEnabled;

        public boolean queuingEnabled;
        public boolean paymentEnabled;
        public boolean pointsEnabled;

        public boolean voucherEnabled;

        public boolean rewardsEnabled;

        public MyORConfig() {
        }

        /**
         * Reads the thirteen flags in declaration order, from bookmarkEnabled to rewardsEnabled.
         * Each nonzero byte becomes true.
         */
        protected MyORConfig(Parcel in) {
            bookmarkEnabled = in.readByte() != 0;
            reviewEnabled = in.readByte() != 0;
            photoEnabled = in.readByte() != 0;
            videoEnabled = in.readByte() != 0;
            tableBookingEnabled = in.readByte() != 0;
            orderEnabled = in.readByte() != 0;
            eventEnabled = in.readByte() != 0;
            jobEnabled = in.readByte() != 0;
            queuingEnabled = in.readByte() != 0;
            paymentEnabled = in.readByte() != 0;
            pointsEnabled = in.readByte() != 0;
            voucherEnabled = in.readByte() != 0;
            rewardsEnabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (bookmarkEnabled ? 1 : 0));
            dest.writeByte((byte) (reviewEnabled ? 1 : 0));
            dest.writeByte((byte) (photoEnabled ? 1 : 0));
            dest.writeByte((byte) (videoEnabled ? 1 : 0));
            dest.writeByte((byte) (tableBookingEnabled ? 1 : 0));
            dest.writeByte((byte) (orderEnabled ? 1 : 0));
            dest.writeByte((byte) (eventEnabled ? 1 : 0));
            dest.writeByte((byte) (jobEnabled ? 1 : 0));
            dest.writeByte((byte) (queuingEnabled ? 1 : 0));
            dest.writeByte((byte) (paymentEnabled ? 1 : 0));
            dest.writeByte((byte) (pointsEnabled ? 1 : 0));
            dest.writeByte((byte) (voucherEnabled ? 1 : 0));
            dest.writeByte((byte) (rewardsEnabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
