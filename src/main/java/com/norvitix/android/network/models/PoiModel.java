/*
 * Holds one place record and its parts as plain public fields and moves them between Android
 * components through Parcels. PoiModel and every nested type write their fields in a fixed order
 * in writeToParcel and read them back in that same order in a Parcel constructor that the static
 * CREATOR calls, so the two sides must change together. PoiModel's own layout starts with whatever
 * super writes and reads. Beyond parcelling, PoiModel compares and hashes a fixed set of fields,
 * builds a SearchConditionObject of joined id strings from its category-like lists, and rounds
 * ratings to half steps.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.StringUtils;

/**
 * Every field is public and mutable, with no getters or validation, so any caller can change a
 * field or leave it out of range. Code reading this model must cope with null in any object or
 * list field that has no initializer. Parcel data for this class begins with whatever
 * super.writeToParcel writes, because both the Parcel constructor and writeToParcel call super
 * first.
 */
public class PoiModel extends BookmarkableModel implements Parcelable {

    /**
     * The one-argument constructor and the Parcel constructor assign it; the other two
     * constructors leave it 0. It is the first value written after the superclass data, so its
     * position anchors everything that follows in the parcel.
     */
    public int mType;
    public int mId;
    public int regionId;
    public int status;
    public float distance;
    public String name;
    public String nameOtherLang;
    public String address;
    public String postalCode;
    /**
     * Stored and parcelled as doubles through writeDouble and readDouble, so coordinates keep full
     * precision across a parcel round trip.
     */
    public double mapLatitude;
    public double mapLongitude;
    public int mapZoom;
    public String openSince;
    /**
     * A fresh instance starts with an empty list, but the Parcel constructor replaces it with
     * whatever createStringArrayList returns. That is null when a null list was written, so
     * readers cannot assume the list is non-null after unparcelling.
     */
    public ArrayList<String> phones = new ArrayList<>();
    public int price;
    public int priceMin;
    public int priceMax;
    public int priceRangeId;
    public String priceForWear;
    public String currencyCode;
    /**
     * Held as an int rather than a boolean and written with writeInt, so any integer value, not
     * just 0 and 1, survives parcelling and takes part in equals.
     */
    public int isVirtualPoi;
    public String info;
    public String otherInfo;
    public String website;
    public int showWebsite;
    public int moveToId;
    /**
     * Another full PoiModel nested inside this one. writeParcelable and readParcelable recurse
     * through its whole field set, and toString, equals and hashCode also descend into it. Null is
     * allowed and round-trips as null.
     */
    public PoiModel moveToPoi;
    public int scoreSmileMinusCry;
    public float orScore;
    public int scoreSmile;
    public int scoreCry;
    public int scoreOk;
    public int score1;
    public int score2;
    public int score3;
    public int score4;
    public int score5;
    public int tableMapPoiId;
    /**
     * Object fields like this have no initializer and may be null. writeParcelable records null
     * and readParcelable gives null back, so a missing chain, district, door photo or detail
     * survives a round trip unchanged.
     */
    public ChainModel chain;
    public DistrictModel district;
    public PhotoModel doorPhoto;
    public DetailModel poiDetail;
    /**
     * The list fields without an initializer start as null. Parcel's typed-list calls keep null
     * and empty apart: a null list is written with a negative length and read back as null, and an
     * empty list comes back empty.
     */
    public ArrayList<CategoryModel> categories;
    public ArrayList<CuisinesModel> cuisines;
    public ArrayList<DishModel> dishes;
    public ArrayList<ThemeModel> themes;
    public ArrayList<AmenityModel> amenities;
    public ArrayList<PaymentModel> payments;
    public ArrayList<CouponModel> coupons;
    public ArrayList<CouponModel> bookingOffers;
    public ArrayList<CouponModel> vouchers;
    public ArrayList<CouponModel> suggestedCoupons;
    /**
     * Each suggested place is itself a PoiModel. Parcelling this list writes every suggested place
     * with all of its own fields and nested lists, superclass data included.
     */
    public ArrayList<PoiModel> suggestedPois;
    public ArrayList<PromotionModel> promotions;
    public ArrayList<MediaModel> medias;
    public ArrayList<NoticeModel> notices;
    public ArrayList<BookmarkUserModel> bookmarkedUsers;
    public ArrayList<PhotoModel> rmsPhotos;
    public ArrayList<PhotoModel> menuPhotos;
    public ArrayList<PhotoModel> photos;
    public ArrayList<ArticleModel> articles;
    public ArrayList<TopicModel> topics;
    public ArrayList<ConditionModel> conditions;
    public ArrayList<SignatureDishModel> signatureDishes;
    public ArrayList<PopularDishModel> popularDishes;
    public ArrayList<ReviewModel> reviews;
    public ArrayList<LandmarkModel> landmarks;
    public CorpAccountModel corpAccount;
    /**
     * The count fields are parcelled and compared on their own. Nothing in this class sets a count
     * from the size of the matching list, so a count and its list can differ.
     */
    public int couponCount;
    public int mediaCount;
    public int chainPoiCount;
    public int rmsPhotoCount;
    public int menuPhotoCount;
    public int photoCount;
    public int reviewCount;
    public int articleCount;
    public int topicCount;
    public int noticesCount;
    public int couponId;
    /**
     * Booleans in this class go into the parcel as a single byte, 1 for true and 0 for false. They
     * are read back as true for any nonzero byte.
     */
    public boolean isNewPoi;
    public boolean isSponsored;
    public boolean isPaidAccount;
    public int popularDishCount;
    public float scoreOverall;

    /**
     * Parcelled and included in equals and hashCode, so checking or unchecking an item changes its
     * equality and its hash. A PoiModel kept in a hash-based set, or used as a map key, must not
     * be toggled while it is stored there.
     */
    public boolean isChecked = false;

    /** A name the list items built ahead with spans; it wins over name when set. Not parcelled. */
    public transient CharSequence spannableName;

    /**
     * Declared as a List, but the Parcel constructor assigns the ArrayList that
     * createTypedArrayList builds, or null if null was written. Either way, this initial empty
     * list is replaced.
     */
    public List<SpModel> listings = new ArrayList<>();
    public ArrayList<PromotionModel> tableMapPromotions;
    public ArrayList<MainFoodModel> tags = new ArrayList<>();
    public String tableMapDesc;
    public String shortenUrl;
    public String statusText;
    public String statusRemark;
    public int awardStatus;
    /**
     * No initializer, so a new instance holds null here until the list is assigned or read from a
     * parcel.
     */
    public List<VendorPoi> vendorPois;
    public String sponsorUrl;
    public List<CategoryModel> bookmarkedCategories;
    /**
     * Starts empty. Each news element may carry its own list of PoiModel objects, so the data can
     * nest further through this list.
     */
    public ArrayList<RmsFoodNewsModel> rmsFoodNews = new ArrayList<>();
    public ArrayList<NormalFoodNewsModel> normalFoodNews = new ArrayList<>();
    public ArrayList<String> phoneRemarks = new ArrayList<>();
    public String tableMapUrl;
    public List<AwardModel> awardEntries = new ArrayList<>();
    public String displayAddress;
    public ShareMessageModel shareMessages;
    public TmBookingWidgetModel tmBookingWidget;
    public List<GenericBottomBarModel> genericBottomBars = new ArrayList<>();
    public List<GenericBottomBarModel> overviewGenericBottomBars = new ArrayList<>();
    public List<GenericBadgeModel> genericBadge = new ArrayList<>();
    public List<GenericBadgeModel> badges = new ArrayList<>();
    /**
     * A boxed Boolean, so it can hold three states: null, true or false. writeValue and readValue
     * carry null across the parcel, which a byte flag could not.
     */
    public Boolean openNow;
    public OpeningHourInfo openingHourInfo;
    public boolean isQueuingEnabled;
    public QueuingInfo queuingInfo;
    public String statusBarText;
    public String previousNameText;
    public int featuredReviewCount;
    public int editorChoiceReviewCount;
    public boolean isBookmarkPrivate;
    public TicketModel ticket;
    public boolean hasTableMapPoint;
    public int jobCount;
    public int corpJobCount;
    public boolean showJobButton;
    public int poiSuggestionType;
    /**
     * These five fields share the TakeAwayInfo type and are written and read one after another in
     * this order. Swapping two of them on only one side would hand each one the other's data.
     */
    public TakeAwayInfo takeAwayInfo;
    public TakeAwayInfo dineInInfo;
    public TakeAwayInfo deliveryInfo;
    public TakeAwayInfo emenuInfo;
    public TakeAwayInfo partyFoodInfo;
    public String phone;
    public boolean isBoosted;
    public int boostId;
    public MMSLandmarkModel mmsInfo;
    public PhotoModel themeListingDoorPhoto;

    public String districtName;
    public List<BookingMenuModel> bookingMenu = new ArrayList<>();

    public String depositTncHtml;
    public String bookingTncHtml;
    public int tmPoiId;
    public int poiTypeId;
    public String regionName;
    public int districtId;
    public String addressOtherLang;
    public int doorPhotoId;
    public String email;
    public String emailInfo;
    public int faxCountryCode;
    public String fax;
    public int phoneAreaCode;
    public String phoneCountryCode;
    public int phoneAreaCode2;
    public String phoneCountryCode2;
    public String phone2;
    public boolean isAllowFax;
    public String bookingAlertFax;
    public String hourInfo;
    public String bookingInfo;
    public int seatCount;
    public String direction;
    public int minSeatPerBook;
    public int maxSeatPerBook;
    public int bookingSeatCount;
    public ArrayList<BookingTncItemModel> bookingTncItems = new ArrayList<>();
    public ArrayList<TMOfferModel> offers = new ArrayList<>();
    public boolean isVerifiedBadge;
    public boolean isAdFreeInCallFunction;
    public ArrayList<OfferLabelModel> offerLabels = new ArrayList<>();
    public ArrayList<TMOfferModel> promotionOffers = new ArrayList<>();
    public int vendorId;
    public PhotoModel premiumMenuLogoPhoto;
    public PhotoModel premiumMenuPhoto;
    public String poiGroupName;
    public OrPayInfo orPayInfo;
    public String tagDesc;

    public ArrayList<PhotoModel> explorePhotos = new ArrayList<>();
    public ArrayList<ExploreLabelModel> exploreLabels = new ArrayList<>();
    /**
     * The transient modifier has no effect on Parcel handling. writeToParcel still writes this
     * flag and the Parcel constructor still reads it, so its state does cross a parcel.
     */
    public transient boolean isGenericBottomBarsExpanded = false;
    public ArrayList<BookingMenuModel> partnerBookingMenu = new ArrayList<>();
    public boolean useExpandLayoutBooking = false;
    public boolean useExpandLayoutOffer = false;
    public boolean useExpandLayoutBookingMenu = false;
    public String michelinText;
    public ArrayList<PhotoModel> videos;
    public boolean isVoted;

    public ArrayList<ExploreLabelModel> exploreSubLabels = new ArrayList<>();


    /**
     * Leaves every field at its declared initializer. That gives empty lists for the fields built
     * with new ArrayList<>(), false for isChecked and the layout flags, null for the other objects
     * and 0 for numbers.
     */
    public PoiModel() {
        super();
    }

    /**
     * Records only the type value; every other field keeps its default, as with the no-argument
     * constructor.
     */
    public PoiModel(int mType) {
        super();
        this.mType = mType;
    }

    /**
     * poiId is inherited rather than declared in this class, so this class's equals and hashCode
     * do not cover it. name and isPaidAccount are the only fields of this class set here.
     */
    public PoiModel(int poiId, String name, boolean isPaidAccount) {
        super();
        this.poiId = poiId;
        this.name = name;
        this.isPaidAccount = isPaidAccount;
    }

    /**
     * Rebuilds a model from the exact sequence that writeToParcel produced. Parcel reads carry no
     * field names, so each read must match the type and position of its write. One missing or
     * extra read shifts every later value and gives wrong data or an exception. super(in) must
     * come first because the superclass data was written first.
     */
    protected PoiModel(Parcel in) {
        super(in);
        mType = in.readInt();
        mId = in.readInt();
        regionId = in.readInt();
        status = in.readInt();
        distance = in.readFloat();
        name = in.readString();
        nameOtherLang = in.readString();
        address = in.readString();
        postalCode = in.readString();
        mapLatitude = in.readDouble();
        mapLongitude = in.readDouble();
        mapZoom = in.readInt();
        openSince = in.readString();
        // createStringArrayList returns a new list or null, replacing the empty list made by the
        // field initializer.
        phones = in.createStringArrayList();
        price = in.readInt();
        priceMin = in.readInt();
        priceMax = in.readInt();
        priceRangeId = in.readInt();
        priceForWear = in.readString();
        currencyCode = in.readString();
        isVirtualPoi = in.readInt();
        info = in.readString();
        otherInfo = in.readString();
        website = in.readString();
        showWebsite = in.readInt();
        moveToId = in.readInt();
        // Passing PoiModel's class loader lets readParcelable resolve the class name stored by
        // writeParcelable. This recursion reads a complete nested PoiModel, including the data its
        // own super(in) reads.
        moveToPoi = in.readParcelable(PoiModel.class.getClassLoader());
        scoreSmileMinusCry = in.readInt();
        orScore = in.readFloat();

        scoreSmile = in.readInt();
        scoreCry = in.readInt();
        scoreOk = in.readInt();

        score1 = in.readInt();
        score2 = in.readInt();
        score3 = in.readInt();
        score4 = in.readInt();
        score5 = in.readInt();

        tableMapPoiId = in.readInt();
        chain = in.readParcelable(ChainModel.class.getClassLoader());
        district = in.readParcelable(DistrictModel.class.getClassLoader());
        doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        poiDetail = in.readParcelable(DetailModel.class.getClassLoader());

        // Each typed list is rebuilt with the element type's CREATOR, which must belong to the
        // same type that writeToParcel wrote for this slot. A null list comes back as null, not as
        // an empty list.
        categories = in.createTypedArrayList(CategoryModel.CREATOR);
        cuisines = in.createTypedArrayList(CuisinesModel.CREATOR);
        dishes = in.createTypedArrayList(DishModel.CREATOR);
        themes = in.createTypedArrayList(ThemeModel.CREATOR);
        amenities = in.createTypedArrayList(AmenityModel.CREATOR);
        payments = in.createTypedArrayList(PaymentModel.CREATOR);
        coupons = in.createTypedArrayList(CouponModel.CREATOR);
        bookingOffers = in.createTypedArrayList(CouponModel.CREATOR);
        vouchers = in.createTypedArrayList(CouponModel.CREATOR);
        suggestedCoupons = in.createTypedArrayList(CouponModel.CREATOR);
        // Elements are read through PoiModel.CREATOR, which calls this constructor again for each
        // suggested place.
        suggestedPois = in.createTypedArrayList(PoiModel.CREATOR);
        promotions = in.createTypedArrayList(PromotionModel.CREATOR);
        medias = in.createTypedArrayList(MediaModel.CREATOR);
        notices = in.createTypedArrayList(NoticeModel.CREATOR);
        bookmarkedUsers = in.createTypedArrayList(BookmarkUserModel.CREATOR);
        rmsPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
        menuPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
        photos = in.createTypedArrayList(PhotoModel.CREATOR);
        articles = in.createTypedArrayList(ArticleModel.CREATOR);
        topics = in.createTypedArrayList(TopicModel.CREATOR);
        conditions = in.createTypedArrayList(ConditionModel.CREATOR);
        signatureDishes = in.createTypedArrayList(SignatureDishModel.CREATOR);
        popularDishes = in.createTypedArrayList(PopularDishModel.CREATOR);
        reviews = in.createTypedArrayList(ReviewModel.CREATOR);
        landmarks = in.createTypedArrayList(LandmarkModel.CREATOR);
        corpAccount = in.readParcelable(CorpAccountModel.class.getClassLoader());

        couponCount = in.readInt();
        mediaCount = in.readInt();
        chainPoiCount = in.readInt();
        rmsPhotoCount = in.readInt();
        menuPhotoCount = in.readInt();
        photoCount = in.readInt();
        reviewCount = in.readInt();
        articleCount = in.readInt();
        topicCount = in.readInt();
        noticesCount = in.readInt();
        couponId = in.readInt();
        isNewPoi = in.readByte() != 0;
        isSponsored = in.readByte() != 0;
        isPaidAccount = in.readByte() != 0;
        popularDishCount = in.readInt();
        scoreOverall = in.readFloat();

        isChecked = in.readByte() != 0;

        // Replaces the initializer's empty list. If writeToParcel was given a null listings list,
        // this field ends up null.
        listings = in.createTypedArrayList(SpModel.CREATOR);
        tableMapPromotions = in.createTypedArrayList(PromotionModel.CREATOR);
        tags = in.createTypedArrayList(MainFoodModel.CREATOR);
        tableMapDesc = in.readString();
        shortenUrl = in.readString();
        statusText = in.readString();
        statusRemark = in.readString();
        awardStatus = in.readInt();

        vendorPois = in.createTypedArrayList(VendorPoi.CREATOR);
        sponsorUrl = in.readString();
        bookmarkedCategories = in.createTypedArrayList(CategoryModel.CREATOR);

        rmsFoodNews = in.createTypedArrayList(RmsFoodNewsModel.CREATOR);
        normalFoodNews = in.createTypedArrayList(NormalFoodNewsModel.CREATOR);

        phoneRemarks = in.createStringArrayList();
        tableMapUrl = in.readString();
        awardEntries = in.createTypedArrayList(AwardModel.CREATOR);
        displayAddress = in.readString();
        shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        tmBookingWidget = in.readParcelable(TmBookingWidgetModel.class.getClassLoader());

        genericBottomBars = in.createTypedArrayList(GenericBottomBarModel.CREATOR);
        overviewGenericBottomBars = in.createTypedArrayList(GenericBottomBarModel.CREATOR);
        genericBadge = in.createTypedArrayList(GenericBadgeModel.CREATOR);
        badges = in.createTypedArrayList(GenericBadgeModel.CREATOR);
        // readValue returns an Object, hence the cast. A written null comes back as null, which
        // keeps the unknown state of openNow.
        openNow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        openingHourInfo = in.readParcelable(OpeningHourInfo.class.getClassLoader());
        isQueuingEnabled = in.readByte() != 0;
        queuingInfo = in.readParcelable(QueuingInfo.class.getClassLoader());
        statusBarText = in.readString();
        previousNameText = in.readString();
        featuredReviewCount = in.readInt();
        editorChoiceReviewCount = in.readInt();
        isBookmarkPrivate = in.readByte() != 0;
        ticket = in.readParcelable(TicketModel.class.getClassLoader());
        hasTableMapPoint = in.readByte() != 0;

        jobCount = in.readInt();
        corpJobCount = in.readInt();
        showJobButton = in.readByte() != 0;
        poiSuggestionType = in.readInt();
        takeAwayInfo = in.readParcelable(TakeAwayInfo.class.getClassLoader());
        dineInInfo = in.readParcelable(TakeAwayInfo.class.getClassLoader());
        deliveryInfo = in.readParcelable(TakeAwayInfo.class.getClassLoader());
        emenuInfo = in.readParcelable(TakeAwayInfo.class.getClassLoader());
        partyFoodInfo = in.readParcelable(TakeAwayInfo.class.getClassLoader());

        phone = in.readString();
        isBoosted = in.readByte() != 0;
        boostId = in.readInt();
        mmsInfo = in.readParcelable(MMSLandmarkModel.class.getClassLoader());
        themeListingDoorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        districtName = in.readString();
        bookingMenu = in.createTypedArrayList(BookingMenuModel.CREATOR);

        depositTncHtml = in.readString();
        bookingTncHtml = in.readString();
        tmPoiId = in.readInt();
        poiTypeId = in.readInt();
        regionName = in.readString();
        districtId = in.readInt();
        addressOtherLang = in.readString();
        doorPhotoId = in.readInt();
        email = in.readString();
        emailInfo = in.readString();
        faxCountryCode = in.readInt();
        fax = in.readString();
        phoneAreaCode = in.readInt();
        phoneCountryCode = in.readString();
        phoneAreaCode2 = in.readInt();
        phoneCountryCode2 = in.readString();
        phone2 = in.readString();
        isAllowFax = in.readByte() != 0;
        bookingAlertFax = in.readString();
        hourInfo = in.readString();
        bookingInfo = in.readString();
        seatCount = in.readInt();
        direction = in.readString();
        minSeatPerBook = in.readInt();
        maxSeatPerBook = in.readInt();
        bookingSeatCount = in.readInt();
        bookingTncItems = in.createTypedArrayList(BookingTncItemModel.CREATOR);
        offers = in.createTypedArrayList(TMOfferModel.CREATOR);
        isVerifiedBadge = in.readByte() != 0;
        isAdFreeInCallFunction = in.readByte() != 0;
        offerLabels = in.createTypedArrayList(OfferLabelModel.CREATOR);

        promotionOffers = in.createTypedArrayList(TMOfferModel.CREATOR);
        vendorId = in.readInt();
        premiumMenuLogoPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        premiumMenuPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        poiGroupName = in.readString();
        orPayInfo = in.readParcelable(OrPayInfo.class.getClassLoader());
        explorePhotos = in.createTypedArrayList(PhotoModel.CREATOR);
        exploreLabels = in.createTypedArrayList(ExploreLabelModel.CREATOR);
        // Read back even though the field is transient, because writeToParcel writes it at this
        // position.
        isGenericBottomBarsExpanded = in.readByte() != 0;
        partnerBookingMenu = in.createTypedArrayList(BookingMenuModel.CREATOR);
        useExpandLayoutBooking = in.readByte() != 0;
        useExpandLayoutOffer = in.readByte() != 0;
        useExpandLayoutBookingMenu = in.readByte() != 0;
        michelinText = in.readString();
        videos = in.createTypedArrayList(PhotoModel.CREATOR);
        isVoted = in.readByte() != 0;
        exploreSubLabels = in.createTypedArrayList(ExploreLabelModel.CREATOR);
        // Last value in the layout. A new field must sit at the same position on both sides;
        // appending it to the end of both this constructor and writeToParcel is the simplest way
        // to keep them aligned.
        tagDesc = in.readString();
    }

    /**
     * Builds a search request describing this place. It sets the place id, the price range id and,
     * when a district is set, the district id. For each non-null list of amenities, dishes,
     * cuisines, promotions and conditions, it collects the entries' ids as decimal strings and
     * passes them to StringUtils.join with a comma. The dedicatedPromotionId argument is copied
     * through unchanged, null included.
     */
    public SearchConditionObject toSearchConditionObject(String dedicatedPromotionId) {
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        // Concatenating with "" turns the int into its decimal text, so poiId 42 becomes "42". A
        // poiId of 0 still produces "0" rather than leaving the field unset.
        searchConditionObject.PoiID = "" + this.poiId;
        searchConditionObject.DedicatedPromotionId = dedicatedPromotionId;
        // Always assigned, even when no price range is set, in which case the value is "0".
        searchConditionObject.PriceRangeID = "" + this.priceRangeId;
        // A null amenities list skips the block, so this method never assigns AmtID in that case.
        if (amenities != null) {
            ArrayList<String> amenityIds = new ArrayList<>();
            for (AmenityModel item : amenities) {
                // Uses each amenity's categoryId. For amenities with categoryId 3 and 7, the list
                // holds "3" then "7", in the order of the amenities list. A null element in the
                // list would throw NullPointerException here.
                amenityIds.add("" + item.categoryId);
            }
            // The collected id strings and ',' are passed to
            // StringUtils.join, and the result becomes AmtID. An empty
            // amenities list still reaches this call.
            searchConditionObject.AmtID = StringUtils.join(amenityIds, ',');
        }
        // Same pattern as amenities, keyed on DishModel.categoryId. A null dishes list leaves
        // DishID unassigned.
        if (dishes != null) {
            ArrayList<String> dishIds = new ArrayList<>();
            for (DishModel item : dishes) {
                dishIds.add("" + item.categoryId);
            }
            searchConditionObject.DishID = StringUtils.join(dishIds, ',');
        }
        // DistID comes from district.getDistrictId(), not from this class's own districtId field,
        // so the two can disagree. With district null, DistID is not assigned even if districtId
        // is set.
        if (district != null) {
            searchConditionObject.DistID = "" + district.getDistrictId();
        }
        if (cuisines != null) {
            // Cuisine ids come from CuisinesModel.categoryId and are collected in list order for
            // CsnID.
            ArrayList<String> cusineIds = new ArrayList<>();
            for (CuisinesModel item : cuisines) {
                cusineIds.add("" + item.categoryId);
            }
            searchConditionObject.CsnID = StringUtils.join(cusineIds, ',');
        }

        // Promotions contribute promotionId rather than a category id. A promotions list with ids
        // 5 and 9 yields the strings "5" and "9" for PromotionId.
        if (promotions != null) {
            ArrayList<String> ids = new ArrayList<>();
            for (PromotionModel item : promotions) {
                ids.add("" + item.promotionId);
            }
            searchConditionObject.PromotionId = StringUtils.join(ids, ',');
        }

        // Every condition in the list contributes its conditionId. Its isThisPoiEnabled flag is
        // not consulted here.
        if (conditions != null) {
            ArrayList<String> ids = new ArrayList<>();
            for (ConditionModel item : conditions) {
                ids.add("" + item.conditionId);
            }
            searchConditionObject.ConditionId = StringUtils.join(ids, ',');
        }
        // Fields that this method does not assign keep whatever the SearchConditionObject
        // constructor gave them.
        return searchConditionObject;
    }

    /**
     * Prints a subset of fields, from mType through editorChoiceReviewCount, then the superclass
     * text. String fields are wrapped in single quotes, so a null name prints as 'null'. Nested
     * objects print through their own toString: suggestedPois and moveToPoi print full PoiModel
     * text recursively. Nested types in this file that declare no toString, such as ChainModel,
     * print as class name and hash.
     */
    @Override
    public String toString() {
        return "PoiModel{" +
                "mType=" + mType +
                ", mId=" + mId +
                ", regionId=" + regionId +
                ", status=" + status +
                ", distance=" + distance +
                ", name='" + name + '\'' +
                ", nameOtherLang='" + nameOtherLang + '\'' +
                ", address='" + address + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", mapLatitude=" + mapLatitude +
                ", mapLongitude=" + mapLongitude +
                ", mapZoom=" + mapZoom +
                ", openSince='" + openSince + '\'' +
                ", phones=" + phones +
                ", price=" + price +
                ", priceMin=" + priceMin +
                ", priceMax=" + priceMax +
                ", priceRangeId=" + priceRangeId +
                ", priceForWear='" + priceForWear + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", isVirtualPoi=" + isVirtualPoi +
                ", info='" + info + '\'' +
                ", otherInfo='" + otherInfo + '\'' +
                ", website='" + website + '\'' +
                ", showWebsite=" + showWebsite +
                ", moveToId=" + moveToId +
                ", moveToPoi=" + moveToPoi +
                ", scoreSmileMinusCry=" + scoreSmileMinusCry +
                ", orScore=" + orScore +
                ", scoreSmile=" + scoreSmile +
                ", scoreCry=" + scoreCry +
                ", scoreOk=" + scoreOk +
                ", score1=" + score1 +
                ", score2=" + score2 +
                ", score3=" + score3 +
                ", score4=" + score4 +
                ", score5=" + score5 +
                ", tableMapPoiId=" + tableMapPoiId +
                ", chain=" + chain +
                ", district=" + district +
                ", doorPhoto=" + doorPhoto +
                ", poiDetail=" + poiDetail +
                ", categories=" + categories +
                ", cuisines=" + cuisines +
                ", dishes=" + dishes +
                ", themes=" + themes +
                ", amenities=" + amenities +
                ", payments=" + payments +
                ", coupons=" + coupons +
                ", bookingOffers=" + bookingOffers +
                ", voucher=" + vouchers +
                ", suggestedCoupons=" + suggestedCoupons +
                ", suggestedPois=" + suggestedPois +
                ", promotions=" + promotions +
                ", medias=" + medias +
                ", notices=" + notices +
                ", bookmarkedUsers=" + bookmarkedUsers +
                ", rmsPhotos=" + rmsPhotos +
                ", menuPhotos=" + menuPhotos +
                ", photos=" + photos +
                ", articles=" + articles +
                ", topics=" + topics +
                ", conditions=" + conditions +
                ", signatureDishes=" + signatureDishes +
                ", popularDishes=" + popularDishes +
                ", reviews=" + reviews +
                ", landmarks=" + landmarks +
                ", corpAccount=" + corpAccount +
                ", couponCount=" + couponCount +
                ", mediaCount=" + mediaCount +
                ", chainPoiCount=" + chainPoiCount +
                ", rmsPhotoCount=" + rmsPhotoCount +
                ", menuPhotoCount=" + menuPhotoCount +
                ", photoCount=" + photoCount +
                ", reviewCount=" + reviewCount +
                ", articleCount=" + articleCount +
                ", topicCount=" + topicCount +
                ", noticesCount=" + noticesCount +
                ", couponId=" + couponId +
                ", isNewPoi=" + isNewPoi +
                ", isSponsored=" + isSponsored +
                ", isPaidAccount=" + isPaidAccount +
                ", popularDishCount=" + popularDishCount +
                ", scoreOverall=" + scoreOverall +
                ", isChecked=" + isChecked +
                ", listings=" + listings +
                ", tableMapPromotions=" + tableMapPromotions +
                ", tags=" + tags +
                ", tableMapDesc='" + tableMapDesc + '\'' +
                ", shortenUrl='" + shortenUrl + '\'' +
                ", statusText='" + statusText + '\'' +
                ", statusRemark='" + statusRemark + '\'' +
                ", awardStatus=" + awardStatus +
                ", vendorPois=" + vendorPois +
                ", sponsorUrl='" + sponsorUrl + '\'' +
                ", bookmarkedCategories=" + bookmarkedCategories +
                ", rmsFoodNews=" + rmsFoodNews +
                ", normalFoodNews=" + normalFoodNews +
                ", phoneRemarks=" + phoneRemarks +
                ", tableMapUrl='" + tableMapUrl + '\'' +
                ", awardEntries=" + awardEntries +
                ", displayAddress='" + displayAddress + '\'' +
                ", shareMessages=" + shareMessages +
                ", tmBookingWidget=" + tmBookingWidget +
                ", genericBottomBars=" + genericBottomBars +
                ", overviewGenericBottomBars=" + overviewGenericBottomBars +
                ", genericBadge=" + genericBadge +
                ", badges=" + badges +
                ", openNow=" + openNow +
                ", openingHourInfo=" + openingHourInfo +
                ", isQueuingEnabled=" + isQueuingEnabled +
                ", queuingInfo=" + queuingInfo +
                ", statusBarText='" + statusBarText + '\'' +
                ", previousNameText='" + previousNameText + '\'' +
                ", featuredReviewCount=" + featuredReviewCount +
                ", editorChoiceReviewCount=" + editorChoiceReviewCount +
                "} " + super.toString();
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a plain
     * PoiModel. Only fields declared in this class are compared; superclass state such as poiId is
     * not consulted. Primitive fields are checked first, then object fields, and the first
     * mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PoiModel poiModel = (PoiModel) o;

        if (mType != poiModel.mType) {
            return false;
        }
        if (mId != poiModel.mId) {
            return false;
        }
        if (regionId != poiModel.regionId) {
            return false;
        }
        if (status != poiModel.status) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==. The
        // later float checks use it too.
        if (Float.compare(poiModel.distance, distance) != 0) {
            return false;
        }
        // Double.compare follows the same rule for the coordinates: NaN on both sides counts as
        // equal, and 0.0 differs from -0.0.
        if (Double.compare(poiModel.mapLatitude, mapLatitude) != 0) {
            return false;
        }
        if (Double.compare(poiModel.mapLongitude, mapLongitude) != 0) {
            return false;
        }
        if (mapZoom != poiModel.mapZoom) {
            return false;
        }
        if (price != poiModel.price) {
            return false;
        }
        if (priceMin != poiModel.priceMin) {
            return false;
        }
        if (priceMax != poiModel.priceMax) {
            return false;
        }
        if (priceRangeId != poiModel.priceRangeId) {
            return false;
        }
        if (isVirtualPoi != poiModel.isVirtualPoi) {
            return false;
        }
        if (showWebsite != poiModel.showWebsite) {
            return false;
        }
        if (moveToId != poiModel.moveToId) {
            return false;
        }
        if (scoreSmileMinusCry != poiModel.scoreSmileMinusCry) {
            return false;
        }
        if (Float.compare(poiModel.orScore, orScore) != 0) {
            return false;
        }
        if (scoreSmile != poiModel.scoreSmile) {
            return false;
        }
        if (scoreCry != poiModel.scoreCry) {
            return false;
        }
        if (scoreOk != poiModel.scoreOk) {
            return false;
        }
        if (score1 != poiModel.score1) {
            return false;
        }
        if (score2 != poiModel.score2) {
            return false;
        }
        if (score3 != poiModel.score3) {
            return false;
        }
        if (score4 != poiModel.score4) {
            return false;
        }
        if (score5 != poiModel.score5) {
            return false;
        }
        if (tableMapPoiId != poiModel.tableMapPoiId) {
            return false;
        }
        if (couponCount != poiModel.couponCount) {
            return false;
        }
        if (mediaCount != poiModel.mediaCount) {
            return false;
        }
        if (chainPoiCount != poiModel.chainPoiCount) {
            return false;
        }
        if (rmsPhotoCount != poiModel.rmsPhotoCount) {
            return false;
        }
        if (menuPhotoCount != poiModel.menuPhotoCount) {
            return false;
        }
        if (photoCount != poiModel.photoCount) {
            return false;
        }
        if (reviewCount != poiModel.reviewCount) {
            return false;
        }
        if (articleCount != poiModel.articleCount) {
            return false;
        }
        if (topicCount != poiModel.topicCount) {
            return false;
        }
        if (noticesCount != poiModel.noticesCount) {
            return false;
        }
        if (couponId != poiModel.couponId) {
            return false;
        }
        if (isNewPoi != poiModel.isNewPoi) {
            return false;
        }
        if (isSponsored != poiModel.isSponsored) {
            return false;
        }
        if (isPaidAccount != poiModel.isPaidAccount) {
            return false;
        }
        if (popularDishCount != poiModel.popularDishCount) {
            return false;
        }
        if (Float.compare(poiModel.scoreOverall, scoreOverall) != 0) {
            return false;
        }
        // isChecked is part of equality, so two copies of the same place differ when only one of
        // them is checked.
        if (isChecked != poiModel.isChecked) {
            return false;
        }
        if (awardStatus != poiModel.awardStatus) {
            return false;
        }
        if (isQueuingEnabled != poiModel.isQueuingEnabled) {
            return false;
        }
        if (featuredReviewCount != poiModel.featuredReviewCount) {
            return false;
        }
        if (editorChoiceReviewCount != poiModel.editorChoiceReviewCount) {
            return false;
        }
        if (isBookmarkPrivate != poiModel.isBookmarkPrivate) {
            return false;
        }
        if (hasTableMapPoint != poiModel.hasTableMapPoint) {
            return false;
        }
        if (jobCount != poiModel.jobCount) {
            return false;
        }
        if (corpJobCount != poiModel.corpJobCount) {
            return false;
        }
        if (showJobButton != poiModel.showJobButton) {
            return false;
        }
        if (poiSuggestionType != poiModel.poiSuggestionType) {
            return false;
        }
        if (isBoosted != poiModel.isBoosted) {
            return false;
        }
        if (boostId != poiModel.boostId) {
            return false;
        }
        if (tmPoiId != poiModel.tmPoiId) {
            return false;
        }
        if (poiTypeId != poiModel.poiTypeId) {
            return false;
        }
        if (districtId != poiModel.districtId) {
            return false;
        }
        if (doorPhotoId != poiModel.doorPhotoId) {
            return false;
        }
        if (faxCountryCode != poiModel.faxCountryCode) {
            return false;
        }
        if (phoneAreaCode != poiModel.phoneAreaCode) {
            return false;
        }
        if (phoneAreaCode2 != poiModel.phoneAreaCode2) {
            return false;
        }
        if (isAllowFax != poiModel.isAllowFax) {
            return false;
        }
        if (seatCount != poiModel.seatCount) {
            return false;
        }
        if (minSeatPerBook != poiModel.minSeatPerBook) {
            return false;
        }
        if (maxSeatPerBook != poiModel.maxSeatPerBook) {
            return false;
        }
        if (bookingSeatCount != poiModel.bookingSeatCount) {
            return false;
        }
        if (isVerifiedBadge != poiModel.isVerifiedBadge) {
            return false;
        }
        if (isAdFreeInCallFunction != poiModel.isAdFreeInCallFunction) {
            return false;
        }
        if (vendorId != poiModel.vendorId) {
            return false;
        }
        // Objects.equals is null-safe: two nulls are equal, and a null against a non-null value is
        // unequal.
        if (!Objects.equals(name, poiModel.name)) {
            return false;
        }
        if (!Objects.equals(nameOtherLang, poiModel.nameOtherLang))
            return false;
        if (!Objects.equals(address, poiModel.address)) {
            return false;
        }
        if (!Objects.equals(postalCode, poiModel.postalCode))
            return false;
        if (!Objects.equals(openSince, poiModel.openSince))
            return false;
        // List fields compare through List.equals, element by element and in order. The same items
        // in a different order make the models unequal.
        if (!Objects.equals(phones, poiModel.phones))
            return false;
        if (!Objects.equals(priceForWear, poiModel.priceForWear))
            return false;
        if (!Objects.equals(currencyCode, poiModel.currencyCode))
            return false;
        if (!Objects.equals(info, poiModel.info))
            return false;
        if (!Objects.equals(otherInfo, poiModel.otherInfo))
            return false;
        if (!Objects.equals(website, poiModel.website))
            return false;
        if (!Objects.equals(moveToPoi, poiModel.moveToPoi))
            return false;
        // ChainModel declares no equals, so this is a reference comparison: two models holding
        // separate ChainModel objects with identical fields are unequal. A copy rebuilt from a
        // parcel holds new nested objects, so it does not equal its source when such a field is
        // set. The same holds for the other nested types in this file and for lists of them.
        if (!Objects.equals(chain, poiModel.chain))
            return false;
        if (!Objects.equals(district, poiModel.district))
            return false;
        if (!Objects.equals(doorPhoto, poiModel.doorPhoto))
            return false;
        if (!Objects.equals(poiDetail, poiModel.poiDetail))
            return false;
        if (!Objects.equals(categories, poiModel.categories))
            return false;
        if (!Objects.equals(cuisines, poiModel.cuisines))
            return false;
        if (!Objects.equals(dishes, poiModel.dishes))
            return false;
        if (!Objects.equals(themes, poiModel.themes))
            return false;
        if (!Objects.equals(amenities, poiModel.amenities))
            return false;
        if (!Objects.equals(payments, poiModel.payments))
            return false;
        if (!Objects.equals(coupons, poiModel.coupons))
            return false;
        if (!Objects.equals(bookingOffers, poiModel.bookingOffers))
            return false;
        if (!Objects.equals(vouchers, poiModel.vouchers))
            return false;
        if (!Objects.equals(suggestedCoupons, poiModel.suggestedCoupons))
            return false;
        if (!Objects.equals(suggestedPois, poiModel.suggestedPois))
            return false;
        if (!Objects.equals(promotions, poiModel.promotions))
            return false;
        if (!Objects.equals(medias, poiModel.medias))
            return false;
        if (!Objects.equals(notices, poiModel.notices))
            return false;
        if (!Objects.equals(bookmarkedUsers, poiModel.bookmarkedUsers))
            return false;
        if (!Objects.equals(rmsPhotos, poiModel.rmsPhotos))
            return false;
        if (!Objects.equals(menuPhotos, poiModel.menuPhotos))
            return false;
        if (!Objects.equals(photos, poiModel.photos))
            return false;
        if (!Objects.equals(articles, poiModel.articles))
            return false;
        if (!Objects.equals(topics, poiModel.topics))
            return false;
        if (!Objects.equals(conditions, poiModel.conditions))
            return false;
        if (!Objects.equals(signatureDishes, poiModel.signatureDishes))
            return false;
        if (!Objects.equals(popularDishes, poiModel.popularDishes))
            return false;
        if (!Objects.equals(reviews, poiModel.reviews))
            return false;
        if (!Objects.equals(landmarks, poiModel.landmarks))
            return false;
        if (!Objects.equals(corpAccount, poiModel.corpAccount))
            return false;
        if (!Objects.equals(listings, poiModel.listings))
            return false;
        if (!Objects.equals(tableMapPromotions, poiModel.tableMapPromotions))
            return false;
        if (!Objects.equals(tags, poiModel.tags))
            return false;
        if (!Objects.equals(tableMapDesc, poiModel.tableMapDesc))
            return false;
        if (!Objects.equals(shortenUrl, poiModel.shortenUrl))
            return false;
        if (!Objects.equals(statusText, poiModel.statusText))
            return false;
        if (!Objects.equals(statusRemark, poiModel.statusRemark))
            return false;
        if (!Objects.equals(vendorPois, poiModel.vendorPois))
            return false;
        if (!Objects.equals(sponsorUrl, poiModel.sponsorUrl))
            return false;
        if (!Objects.equals(bookmarkedCategories, poiModel.bookmarkedCategories))
            return false;
        if (!Objects.equals(rmsFoodNews, poiModel.rmsFoodNews))
            return false;
        if (!Objects.equals(normalFoodNews, poiModel.normalFoodNews))
            return false;
        if (!Objects.equals(phoneRemarks, poiModel.phoneRemarks))
            return false;
        if (!Objects.equals(tableMapUrl, poiModel.tableMapUrl))
            return false;
        if (!Objects.equals(awardEntries, poiModel.awardEntries))
            return false;
        if (!Objects.equals(displayAddress, poiModel.displayAddress))
            return false;
        if (!Objects.equals(shareMessages, poiModel.shareMessages))
            return false;
        if (!Objects.equals(tmBookingWidget, poiModel.tmBookingWidget))
            return false;
        if (!Objects.equals(genericBottomBars, poiModel.genericBottomBars))
            return false;
        if (!Objects.equals(overviewGenericBottomBars,
                                    poiModel.overviewGenericBottomBars))
            return false;
        if (!Objects.equals(genericBadge, poiModel.genericBadge))
            return false;
        if (!Objects.equals(badges, poiModel.badges))
            return false;
        // openNow is compared as a Boolean, so null, true and false are three distinct values
        // here.
        if (!Objects.equals(openNow, poiModel.openNow))
            return false;
        if (!Objects.equals(openingHourInfo, poiModel.openingHourInfo))
            return false;
        if (!Objects.equals(queuingInfo, poiModel.queuingInfo))
            return false;
        if (!Objects.equals(statusBarText, poiModel.statusBarText))
            return false;
        if (!Objects.equals(previousNameText, poiModel.previousNameText))
            return false;
        if (!Objects.equals(ticket, poiModel.ticket))
            return false;
        if (!Objects.equals(takeAwayInfo, poiModel.takeAwayInfo))
            return false;
        if (!Objects.equals(dineInInfo, poiModel.dineInInfo))
            return false;
        if (!Objects.equals(deliveryInfo, poiModel.deliveryInfo))
            return false;
        if (!Objects.equals(emenuInfo, poiModel.emenuInfo))
            return false;
        if (!Objects.equals(partyFoodInfo, poiModel.partyFoodInfo))
            return false;
        if (!Objects.equals(phone, poiModel.phone))
            return false;
        if (!Objects.equals(mmsInfo, poiModel.mmsInfo))
            return false;
        if (!Objects.equals(themeListingDoorPhoto, poiModel.themeListingDoorPhoto))
            return false;
        if (!Objects.equals(districtName, poiModel.districtName))
            return false;
        if (!Objects.equals(bookingMenu, poiModel.bookingMenu))
            return false;
        if (!Objects.equals(depositTncHtml, poiModel.depositTncHtml))
            return false;
        if (!Objects.equals(bookingTncHtml, poiModel.bookingTncHtml))
            return false;
        if (!Objects.equals(regionName, poiModel.regionName))
            return false;
        if (!Objects.equals(addressOtherLang, poiModel.addressOtherLang))
            return false;
        if (!Objects.equals(email, poiModel.email))
            return false;
        if (!Objects.equals(emailInfo, poiModel.emailInfo))
            return false;
        if (!Objects.equals(fax, poiModel.fax))
            return false;
        if (!Objects.equals(phoneCountryCode, poiModel.phoneCountryCode))
            return false;
        if (!Objects.equals(phoneCountryCode2, poiModel.phoneCountryCode2))
            return false;
        if (!Objects.equals(phone2, poiModel.phone2))
            return false;
        if (!Objects.equals(bookingAlertFax, poiModel.bookingAlertFax))
            return false;
        if (!Objects.equals(hourInfo, poiModel.hourInfo))
            return false;
        if (!Objects.equals(bookingInfo, poiModel.bookingInfo))
            return false;
        if (!Objects.equals(direction, poiModel.direction))
            return false;
        if (!Objects.equals(bookingTncItems, poiModel.bookingTncItems))
            return false;
        if (!Objects.equals(offers, poiModel.offers))
            return false;
        if (!Objects.equals(offerLabels, poiModel.offerLabels))
            return false;
        if (!Objects.equals(promotionOffers, poiModel.promotionOffers))
            return false;
        if (!Objects.equals(premiumMenuLogoPhoto, poiModel.premiumMenuLogoPhoto))
            return false;
        // Final comparison; its result is returned directly.
        return Objects.equals(premiumMenuPhoto, poiModel.premiumMenuPhoto);
    }

    /**
     * Objects.hash boxes each primitive into a new array on every call and combines the element
     * hashes. Any change to a hashed field, isChecked included, changes the result. When a field
     * is added to equals, it belongs in this list as well, so that equal models keep equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mType, mId, regionId, status, distance, name, nameOtherLang, address,
                    postalCode, mapLatitude, mapLongitude, mapZoom, openSince, phones, price, priceMin, priceMax, priceRangeId,
                    priceForWear, currencyCode, isVirtualPoi, info, otherInfo, website, showWebsite, moveToId, moveToPoi,
                    scoreSmileMinusCry, orScore, scoreSmile, scoreCry, scoreOk, score1, score2, score3, score4, score5,
                    tableMapPoiId, chain, district, doorPhoto, poiDetail, categories, cuisines, dishes, themes,
                    amenities, payments, coupons, bookingOffers, vouchers, suggestedCoupons, suggestedPois, promotions,
                    medias, notices, bookmarkedUsers, rmsPhotos, menuPhotos, photos, articles, topics, conditions,
                    signatureDishes, popularDishes, reviews, landmarks, corpAccount, couponCount, mediaCount,
                    chainPoiCount, rmsPhotoCount, menuPhotoCount, photoCount, reviewCount, articleCount, topicCount,
                    noticesCount, couponId, isNewPoi, isSponsored, isPaidAccount, popularDishCount, scoreOverall,
                    isChecked, listings, tableMapPromotions, tags, tableMapDesc, shortenUrl, statusText, statusRemark,
                    awardStatus, vendorPois, sponsorUrl, bookmarkedCategories, rmsFoodNews, normalFoodNews,
                    phoneRemarks, tableMapUrl, awardEntries, displayAddress, shareMessages, tmBookingWidget,
                    genericBottomBars, overviewGenericBottomBars, genericBadge, badges, openNow, openingHourInfo,
                    isQueuingEnabled, queuingInfo, statusBarText, previousNameText, featuredReviewCount,
                    editorChoiceReviewCount, isBookmarkPrivate, ticket, hasTableMapPoint, jobCount, corpJobCount,
                    showJobButton, poiSuggestionType, takeAwayInfo, dineInInfo, deliveryInfo, emenuInfo, partyFoodInfo,
                    phone, isBoosted, boostId, mmsInfo, themeListingDoorPhoto, districtName, bookingMenu,
                    depositTncHtml, bookingTncHtml, tmPoiId, poiTypeId, regionName, districtId, addressOtherLang,
                    doorPhotoId, email, emailInfo, faxCountryCode, fax, phoneAreaCode, phoneCountryCode, phoneAreaCode2,
                    phoneCountryCode2, phone2, isAllowFax, bookingAlertFax, hourInfo, bookingInfo, seatCount, direction,
                    minSeatPerBook, maxSeatPerBook, bookingSeatCount, bookingTncItems, offers, isVerifiedBadge,
                    isAdFreeInCallFunction, offerLabels, promotionOffers, vendorId, premiumMenuLogoPhoto,
                    premiumMenuPhoto);
    }

    /**
     * Writes the superclass data first, then this class's fields in a fixed order that the Parcel
     * constructor reads back one for one. The flags argument is passed on to nested
     * writeParcelable calls; typed lists are written without it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mType);
        dest.writeInt(this.mId);
        dest.writeInt(this.regionId);
        dest.writeInt(this.status);
        dest.writeFloat(this.distance);
        dest.writeString(this.name);
        dest.writeString(this.nameOtherLang);
        dest.writeString(this.address);
        dest.writeString(this.postalCode);
        dest.writeDouble(this.mapLatitude);
        dest.writeDouble(this.mapLongitude);
        dest.writeInt(this.mapZoom);
        dest.writeString(this.openSince);
        // writeStringList records a null list with a negative length, which createStringArrayList
        // turns back into null.
        dest.writeStringList(this.phones);
        dest.writeInt(this.price);
        dest.writeInt(this.priceMin);
        dest.writeInt(this.priceMax);
        dest.writeInt(this.priceRangeId);
        dest.writeString(this.priceForWear);
        dest.writeString(this.currencyCode);
        dest.writeInt(this.isVirtualPoi);
        dest.writeString(this.info);
        dest.writeString(this.otherInfo);
        dest.writeString(this.website);
        dest.writeInt(this.showWebsite);
        dest.writeInt(this.moveToId);
        // writeParcelable stores the class name before the object's data, or a null marker, so the
        // reader knows which class to rebuild. A null moveToPoi is written as just that marker.
        dest.writeParcelable(this.moveToPoi, flags);
        dest.writeInt(this.scoreSmileMinusCry);
        dest.writeFloat(this.orScore);
        dest.writeInt(this.scoreSmile);
        dest.writeInt(this.scoreCry);
        dest.writeInt(this.scoreOk);
        dest.writeInt(this.score1);
        dest.writeInt(this.score2);
        dest.writeInt(this.score3);
        dest.writeInt(this.score4);
        dest.writeInt(this.score5);
        dest.writeInt(this.tableMapPoiId);
        dest.writeParcelable(this.chain, flags);
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.doorPhoto, flags);
        dest.writeParcelable(this.poiDetail, flags);
        // writeTypedList writes the length and then each element's own writeToParcel output. It
        // stores no element class names, so the reading side must name the right CREATOR for each
        // slot.
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.cuisines);
        dest.writeTypedList(this.dishes);
        dest.writeTypedList(this.themes);
        dest.writeTypedList(this.amenities);
        dest.writeTypedList(this.payments);
        dest.writeTypedList(this.coupons);
        dest.writeTypedList(this.bookingOffers);
        dest.writeTypedList(this.vouchers);
        dest.writeTypedList(this.suggestedCoupons);
        // Each suggested place writes its full PoiModel layout, superclass data included, through
        // its own writeToParcel.
        dest.writeTypedList(this.suggestedPois);
        dest.writeTypedList(this.promotions);
        dest.writeTypedList(this.medias);
        dest.writeTypedList(this.notices);
        dest.writeTypedList(this.bookmarkedUsers);
        dest.writeTypedList(this.rmsPhotos);
        dest.writeTypedList(this.menuPhotos);
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.articles);
        dest.writeTypedList(this.topics);
        dest.writeTypedList(this.conditions);
        dest.writeTypedList(this.signatureDishes);
        dest.writeTypedList(this.popularDishes);
        dest.writeTypedList(this.reviews);
        dest.writeTypedList(this.landmarks);
        dest.writeParcelable(this.corpAccount, flags);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.mediaCount);
        dest.writeInt(this.chainPoiCount);
        dest.writeInt(this.rmsPhotoCount);
        dest.writeInt(this.menuPhotoCount);
        dest.writeInt(this.photoCount);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.articleCount);
        dest.writeInt(this.topicCount);
        dest.writeInt(this.noticesCount);
        dest.writeInt(this.couponId);
        dest.writeByte(this.isNewPoi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSponsored ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPaidAccount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.popularDishCount);
        dest.writeFloat(this.scoreOverall);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // Lists that start empty are still written with writeTypedList, which also accepts null if
        // a caller has set the field to null.
        dest.writeTypedList(this.listings);
        dest.writeTypedList(this.tableMapPromotions);
        dest.writeTypedList(this.tags);
        dest.writeString(this.tableMapDesc);
        dest.writeString(this.shortenUrl);
        dest.writeString(this.statusText);
        dest.writeString(this.statusRemark);
        dest.writeInt(this.awardStatus);
        dest.writeTypedList(this.vendorPois);
        dest.writeString(this.sponsorUrl);
        dest.writeTypedList(this.bookmarkedCategories);
        dest.writeTypedList(this.rmsFoodNews);
        dest.writeTypedList(this.normalFoodNews);
        dest.writeStringList(this.phoneRemarks);
        dest.writeString(this.tableMapUrl);
        dest.writeTypedList(this.awardEntries);
        dest.writeString(this.displayAddress);
        dest.writeParcelable(this.shareMessages, flags);
        dest.writeParcelable(this.tmBookingWidget, flags);
        dest.writeTypedList(this.genericBottomBars);
        dest.writeTypedList(this.overviewGenericBottomBars);
        dest.writeTypedList(this.genericBadge);
        dest.writeTypedList(this.badges);
        // writeValue tags the value with its type, which is how null survives for openNow.
        dest.writeValue(this.openNow);
        dest.writeParcelable(this.openingHourInfo, flags);
        dest.writeByte(this.isQueuingEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.queuingInfo, flags);
        dest.writeString(this.statusBarText);
        dest.writeString(this.previousNameText);
        dest.writeInt(this.featuredReviewCount);
        dest.writeInt(this.editorChoiceReviewCount);
        dest.writeByte(this.isBookmarkPrivate ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.ticket, flags);
        dest.writeByte(this.hasTableMapPoint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.jobCount);
        dest.writeInt(this.corpJobCount);
        dest.writeByte(this.showJobButton ? (byte) 1 : (byte) 0);
        dest.writeInt(this.poiSuggestionType);

        dest.writeParcelable(this.takeAwayInfo, flags);
        dest.writeParcelable(this.dineInInfo, flags);
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.emenuInfo, flags);
        dest.writeParcelable(this.partyFoodInfo, flags);
        dest.writeString(this.phone);
        dest.writeByte(this.isBoosted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.boostId);
        dest.writeParcelable(this.mmsInfo, flags);
        dest.writeParcelable(this.themeListingDoorPhoto, flags);
        dest.writeString(this.districtName);
        dest.writeTypedList(this.bookingMenu);
        dest.writeString(this.depositTncHtml);
        dest.writeString(this.bookingTncHtml);
        dest.writeInt(this.tmPoiId);
        dest.writeInt(this.poiTypeId);
        dest.writeString(this.regionName);
        dest.writeInt(this.districtId);
        dest.writeString(this.addressOtherLang);
        dest.writeInt(this.doorPhotoId);
        dest.writeString(this.email);
        dest.writeString(this.emailInfo);
        dest.writeInt(this.faxCountryCode);
        dest.writeString(this.fax);
        dest.writeInt(this.phoneAreaCode);
        dest.writeString(this.phoneCountryCode);
        dest.writeInt(this.phoneAreaCode2);
        dest.writeString(this.phoneCountryCode2);
        dest.writeString(this.phone2);
        dest.writeByte(this.isAllowFax ? (byte) 1 : (byte) 0);
        dest.writeString(this.bookingAlertFax);
        dest.writeString(this.hourInfo);
        dest.writeString(this.bookingInfo);
        dest.writeInt(this.seatCount);
        dest.writeString(this.direction);
        dest.writeInt(this.minSeatPerBook);
        dest.writeInt(this.maxSeatPerBook);
        dest.writeInt(this.bookingSeatCount);
        dest.writeTypedList(this.bookingTncItems);
        dest.writeTypedList(this.offers);
        dest.writeByte(this.isVerifiedBadge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdFreeInCallFunction ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.offerLabels);
        dest.writeTypedList(this.promotionOffers);
        dest.writeInt(this.vendorId);
        dest.writeParcelable(this.premiumMenuLogoPhoto, flags);
        dest.writeParcelable(this.premiumMenuPhoto, flags);
        dest.writeString(this.poiGroupName);
        dest.writeParcelable(this.orPayInfo, flags);
        // These later writes omit "this." with the same effect. What matters is that their order
        // matches the tail of the Parcel constructor.
        dest.writeTypedList(explorePhotos);
        dest.writeTypedList(exploreLabels);
        // Written even though the field is transient. Remove it here only together with its read
        // in the Parcel constructor.
        dest.writeByte(isGenericBottomBarsExpanded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(partnerBookingMenu);
        dest.writeByte(useExpandLayoutBooking ? (byte) 1 : (byte) 0);
        dest.writeByte(useExpandLayoutOffer ? (byte) 1 : (byte) 0);
        dest.writeByte(useExpandLayoutBookingMenu ? (byte) 1 : (byte) 0);
        dest.writeString(michelinText);
        dest.writeTypedList(videos);
        dest.writeByte(isVoted ? (byte) 1 : (byte) 0);
        dest.writeTypedList(exploreSubLabels);
        dest.writeString(this.tagDesc);
    }

    /**
     * Rounds a rating to the nearest half step between 0 and 5.
     */
    public static float convertRate(float rate) {
        // Widening the float to double is exact. Every boundary below is a multiple of 0.25 and so
        // exact in binary, so the conversion never pushes a rate across a boundary.
        double value = rate;
        // Written as a negated test so that NaN, for which value < 0.25 is false, enters this
        // block. Every comparison inside is also false for NaN.
        if (!(value < 0.25)) {
            // Each band is half-open: its lower bound rounds up to the band's value, and its upper
            // bound belongs to the next band. For 2.24 the result is 2.0, for 2.25 it is 2.5, and
            // for 3.3 it is 3.5.
            if (value >= 0.25 && value < 0.75) {
                return 0.5f;
            }
            if (value >= 0.75 && value < 1.25) {
                return 1.0f;
            }
            if (value >= 1.25 && value < 1.75) {
                return 1.5f;
            }
            if (value >= 1.75 && value < 2.25) {
                return 2.0f;
            }
            if (value >= 2.25 && value < 2.75) {
                return 2.5f;
            }
            if (value >= 2.75 && value < 3.25) {
                return 3.0f;
            }
            if (value >= 3.25 && value < 3.75) {
                return 3.5f;
            }
            if (value >= 3.75 && value < 4.25) {
                return 4.0f;
            }
            if (value >= 4.25 && value < 4.75) {
                return 4.5f;
            }
            // No upper cap is tested, so any rate of 4.75 or more, including 7.0 and positive
            // infinity, returns 5.0.
            if (value >= 4.75) {
                return 5.0f;
            }
        }
        // Reached for rates below 0.25, negative rates, negative infinity and NaN, all of which
        // return 0.0.
        return 0.0f;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors; the
     * nested types return the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android and the typed-list calls in this file rebuild PoiModel objects through this static
     * field, which must be named CREATOR. createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            // Supplies a typed array with every slot null, for code that unparcels arrays of
            // PoiModel.
            return new PoiModel[size];
        }
    };

    /**
     * Pairs corpAccountId with an optional CorpAccountConfig. PoiModel writes it with
     * writeParcelable, so the whole object may be null.
     */
    public static class CorpAccountModel implements Parcelable {
        public int corpAccountId;
        public CorpAccountConfig corpAccountConfig;

        public CorpAccountModel() {
            super();
        }

        /**
         * Public here, unlike several other Parcel constructors in this file. It reads the id and
         * then the config, in the order writeToParcel writes them.
         */
        public CorpAccountModel(Parcel in) {
            super();
            corpAccountId = in.readInt();
            // A null config was written as a null marker and comes back as null.
            corpAccountConfig = in.readParcelable(
                    CorpAccountConfig.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(corpAccountId);
            dest.writeParcelable(corpAccountConfig, flags);
        }

        public static final Creator<CorpAccountModel> CREATOR = new Creator<CorpAccountModel>() {
            @Override
            public CorpAccountModel createFromParcel(Parcel in) {
                return new CorpAccountModel(in);
            }

            @Override
            public CorpAccountModel[] newArray(int size) {
                return new CorpAccountModel[size];
            }
        };
    }

    /**
     * Groups several link strings, a cover photo and template content. templateData and
     * templateDataObj are separate fields that are each parcelled; nothing in this class derives
     * one from the other.
     */
    public static class CorpAccountConfig implements Parcelable {
        public int corpAccountConfigId;
        public String fbPageUrl;
        public String templateData;
        public String iosAppUrl;
        public String androidAppUrl;
        public PhotoModel coverPhoto;
        public TemplateDataObjModel templateDataObj;

        public CorpAccountConfig() {
            super();
        }

        /**
         * Reads the int id, four strings in declaration order, then the two nested parcelables,
         * mirroring writeToParcel.
         */
        public CorpAccountConfig(Parcel in) {
            super();
            corpAccountConfigId = in.readInt();
            fbPageUrl = in.readString();
            templateData = in.readString();
            iosAppUrl = in.readString();
            androidAppUrl = in.readString();
            coverPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            // TemplateDataObjModel carries its own MediaModel list, so this read may pull in a
            // whole list of media items.
            templateDataObj = in.readParcelable(
                    TemplateDataObjModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(corpAccountConfigId);
            dest.writeString(fbPageUrl);
            dest.writeString(templateData);
            dest.writeString(iosAppUrl);
            dest.writeString(androidAppUrl);
            dest.writeParcelable(coverPhoto, flags);
            dest.writeParcelable(templateDataObj, flags);
        }

        public static final Creator<CorpAccountConfig> CREATOR = new Creator<CorpAccountConfig>() {
            @Override
            public CorpAccountConfig createFromParcel(Parcel in) {
                return new CorpAccountConfig(in);
            }

            @Override
            public CorpAccountConfig[] newArray(int size) {
                return new CorpAccountConfig[size];
            }
        };
    }

    /**
     * Supplies the categoryId that toSearchConditionObject collects for CsnID. Its parcel layout
     * matches AmenityModel field for field, but not DishModel, which has no regionId.
     */
    public static class CuisinesModel implements Parcelable {
        public int categoryId;
        public int categoryTypeId;
        public int regionId;
        public String name;
        public int status;
        public int searchStart;
        public int searchEnd;
        public int sortOrder;

        public CuisinesModel() {
            super();
        }

        /**
         * Reads three ints, the name, then four ints, matching writeToParcel; regionId sits
         * between categoryTypeId and name.
         */
        public CuisinesModel(Parcel in) {
            super();
            categoryId = in.readInt();
            categoryTypeId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            status = in.readInt();
            searchStart = in.readInt();
            searchEnd = in.readInt();
            sortOrder = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeInt(categoryTypeId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeInt(searchStart);
            dest.writeInt(searchEnd);
            dest.writeInt(sortOrder);
        }

        public static final Creator<CuisinesModel> CREATOR = new Creator<CuisinesModel>() {
            @Override
            public CuisinesModel createFromParcel(Parcel in) {
                return new CuisinesModel(in);
            }

            @Override
            public CuisinesModel[] newArray(int size) {
                return new CuisinesModel[size];
            }
        };
    }

    /**
     * One entry of PoiModel.bookmarkedUsers: an id, a username, an optional photo and a grade.
     */
    public static class BookmarkUserModel implements Parcelable {
        public int userId;
        public String username;
        public PhotoModel photo;
        public int grade;

        public BookmarkUserModel() {
            super();
        }

        public BookmarkUserModel(Parcel in) {
            super();
            userId = in.readInt();
            username = in.readString();
            // PhotoModel is written with writeParcelable, so an entry without a photo round-trips
            // with photo null.
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            grade = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(username);
            dest.writeParcelable(photo, flags);
            dest.writeInt(grade);
        }

        public static final Creator<BookmarkUserModel> CREATOR = new Creator<BookmarkUserModel>() {
            @Override
            public BookmarkUserModel createFromParcel(Parcel in) {
                return new BookmarkUserModel(in);
            }

            @Override
            public BookmarkUserModel[] newArray(int size) {
                return new BookmarkUserModel[size];
            }
        };
    }

    /**
     * The type Tag model.
     */
    public static class TagModel implements Parcelable {

        /**
         * The Tag.
         */
        public String tag;
        /**
         * The Url.
         */
        public String url;

        /**
         * Instantiates a new Tag model.
         *
         * @param in the in
         */
        protected TagModel(Parcel in) {
            // The only constructor here takes a Parcel, so in this file TagModel objects come from
            // CREATOR; ArticleModel's tags list is rebuilt through it.
            tag = in.readString();
            url = in.readString();
        }

        /**
         * The constant CREATOR.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes tag before url, the same order the Parcel constructor reads them.
            dest.writeString(tag);
            dest.writeString(url);
        }
    }

    /**
     * The type Notice model.
     */
    public static class NoticeModel implements Parcelable {
        /**
         * Title and body strings, either of which may be null, since writeString and readString
         * carry null.
         */
        public String title;
        public String body;

        public NoticeModel() {
            super();
        }

        public NoticeModel(Parcel in) {
            super();
            title = in.readString();
            body = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(body);
        }

        public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
            @Override
            public NoticeModel createFromParcel(Parcel in) {
                return new NoticeModel(in);
            }

            @Override
            public NoticeModel[] newArray(int size) {
                return new NoticeModel[size];
            }
        };
    }

    public static class MediaModel implements Parcelable {

        /**
         * Pairs an item type string and a url with an id and a position. Both PoiModel.medias and
         * TemplateDataObjModel.medias use it, so a layout change here affects both.
         */
        public String itemType;
        public String url;
        public int itemId;
        public int pos;

        public MediaModel() {
            super();
        }

        /**
         * Reads the two strings first and then the two ints, the order writeToParcel uses.
         */
        public MediaModel(Parcel in) {
            super();
            itemType = in.readString();
            url = in.readString();
            itemId = in.readInt();
            pos = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemType);
            dest.writeString(url);
            dest.writeInt(itemId);
            dest.writeInt(pos);
        }

        public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
            @Override
            public MediaModel createFromParcel(Parcel in) {
                return new MediaModel(in);
            }

            @Override
            public MediaModel[] newArray(int size) {
                return new MediaModel[size];
            }
        };
    }

    /**
     * Icon size and url; PromotionModel holds one as iconObj.
     */
    public static class IconModel implements Parcelable {

        public int height;
        public int width;
        public String url;

        public IconModel() {
            super();
        }

        /**
         * height is read before width, matching writeToParcel.
         */
        public IconModel(Parcel in) {
            super();
            height = in.readInt();
            width = in.readInt();
            url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeInt(width);
            dest.writeString(url);
        }

        public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
            @Override
            public IconModel createFromParcel(Parcel in) {
                return new IconModel(in);
            }

            @Override
            public IconModel[] newArray(int size) {
                return new IconModel[size];
            }
        };
    }

    /**
     * promotionId feeds PromotionId in toSearchConditionObject. isCreditCard is a String here but
     * an int in PaymentModel, so the two classes use different parcel calls for it.
     */
    public static class PromotionModel implements Parcelable {
        public int promotionId;
        public String isCreditCard;
        public String name;
        public String desc;
        public String terms;
        public String logo;
        public String icon;
        public String url;
        public int type;
        public IconModel iconObj;

        public PromotionModel() {
            super();
        }

        /**
         * Reads the id, seven strings, the type int, and then the nested icon, which may be null.
         */
        public PromotionModel(Parcel in) {
            super();
            promotionId = in.readInt();
            isCreditCard = in.readString();
            name = in.readString();
            desc = in.readString();
            terms = in.readString();
            logo = in.readString();
            icon = in.readString();
            url = in.readString();
            type = in.readInt();
            // IconModel goes through writeParcelable, so its class name is stored and iconObj may
            // come back null.
            iconObj = in.readParcelable(IconModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(promotionId);
            dest.writeString(isCreditCard);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(terms);
            dest.writeString(logo);
            dest.writeString(icon);
            dest.writeString(url);
            dest.writeInt(type);
            dest.writeParcelable(iconObj, flags);
        }

        public static final Creator<PromotionModel> CREATOR = new Creator<PromotionModel>() {
            @Override
            public PromotionModel createFromParcel(Parcel in) {
                return new PromotionModel(in);
            }

            @Override
            public PromotionModel[] newArray(int size) {
                return new PromotionModel[size];
            }
        };
    }

    /**
     * The type Booking poi payment model.
     */
    public static class BookingPoiPaymentModel implements Parcelable {
        /**
         * The Payment id.
         */
        public int paymentId;
        /**
         * The Tm poi id.
         */
        public int tmPoiId;
        /**
         * The Name.
         */
        public String name;
        /**
         * The Sort order.
         */
        public int sortOrder;
        /**
         * The Remark.
         */
        public String remark;

        /**
         * Instantiates a new Booking poi payment model.
         */
        public BookingPoiPaymentModel() {
            super();
        }

        /**
         * Instantiates a new Booking poi payment model.
         *
         * @param in the in
         */
        protected BookingPoiPaymentModel(Parcel in) {
            super();
            // Alternates ints and strings in the order paymentId, tmPoiId, name, sortOrder,
            // remark, the same order writeToParcel writes them.
            paymentId = in.readInt();
            tmPoiId = in.readInt();
            name = in.readString();
            sortOrder = in.readInt();
            remark = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(paymentId);
            dest.writeInt(tmPoiId);
            dest.writeString(name);
            dest.writeInt(sortOrder);
            dest.writeString(remark);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<BookingPoiPaymentModel> CREATOR = new Creator<BookingPoiPaymentModel>() {
            @Override
            public BookingPoiPaymentModel createFromParcel(Parcel in) {
                return new BookingPoiPaymentModel(in);
            }

            @Override
            public BookingPoiPaymentModel[] newArray(int size) {
                return new BookingPoiPaymentModel[size];
            }
        };
    }

    /**
     * Supplies the categoryId that toSearchConditionObject collects for DishID. Unlike
     * CuisinesModel and AmenityModel it has no regionId, so its parcel holds one int fewer before
     * the name.
     */
    public static class DishModel implements Parcelable {
        public int categoryId;
        public int categoryTypeId;
        public String name;
        public int status;
        public int searchStart;
        public int searchEnd;
        public int sortOrder;

        public DishModel() {
            super();
        }

        /**
         * Reads categoryId and categoryTypeId, then the name, then four ints.
         */
        public DishModel(Parcel in) {
            super();
            categoryId = in.readInt();
            categoryTypeId = in.readInt();
            name = in.readString();
            status = in.readInt();
            searchStart = in.readInt();
            searchEnd = in.readInt();
            sortOrder = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeInt(categoryTypeId);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeInt(searchStart);
            dest.writeInt(searchEnd);
            dest.writeInt(sortOrder);
        }

        public static final Creator<DishModel> CREATOR = new Creator<DishModel>() {
            @Override
            public DishModel createFromParcel(Parcel in) {
                return new DishModel(in);
            }

            @Override
            public DishModel[] newArray(int size) {
                return new DishModel[size];
            }
        };
    }

    /**
     * The type Signature dish model.
     */
    public static class SignatureDishModel implements Parcelable {


        /**
         * Instantiates a new Signature dish model.
         */
        public SignatureDishModel() {
            // Has no fields, so an instance carries no data of its own. A list of these in
            // PoiModel.signatureDishes still records how many entries there were and which were
            // null.
            super();
        }

        /**
         * Instantiates a new Signature dish model.
         *
         * @param in the in
         */
        public SignatureDishModel(Parcel in) {
            // Reads nothing, matching the empty writeToParcel. Adding a field requires both a read
            // here and a write there.
            super();
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<SignatureDishModel> CREATOR = new Creator<SignatureDishModel>() {
            @Override
            public SignatureDishModel createFromParcel(Parcel in) {
                return new SignatureDishModel(in);
            }

            @Override
            public SignatureDishModel[] newArray(int size) {
                return new SignatureDishModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * The type Popular dish model.
     */
    public static class PopularDishModel implements Parcelable {

        /**
         * The Poi id.
         */
        public int poiId;
        /**
         * The Popular dish id.
         */
        public int popularDishId;
        /**
         * The Photo id.
         */
        public int photoId;
        /**
         * The Url.
         */
        public String url;
        /**
         * The Alt.
         */
        public String alt;
        /**
         * The Type id.
         */
        public int typeId;
        /**
         * The Name.
         */
        public String name;
        /**
         * The User count.
         */
        public int userCount;
        /**
         * The Rating.
         */
        public float rating;
        /**
         * The Price.
         */
        public float price;

        /**
         * The Photos.
         */
        public List<PhotoModel> photos;

        /**
         * Instantiates a new Popular dish model.
         */
        public PopularDishModel() {
            // Leaves the numeric fields at 0 and the strings and photos list null.
            super();
        }

        /**
         * Instantiates a new Popular dish model.
         *
         * @param in the in
         */
        public PopularDishModel(Parcel in) {
            super();
            // Reads three ints, two strings, typeId, the name, userCount, the two floats and
            // finally the photo list, mirroring writeToParcel.
            poiId = in.readInt();
            popularDishId = in.readInt();
            photoId = in.readInt();
            url = in.readString();
            alt = in.readString();
            typeId = in.readInt();
            name = in.readString();
            userCount = in.readInt();
            rating = in.readFloat();
            price = in.readFloat();
            // photos has no initializer, so it is null both on a new instance and after reading a
            // null list.
            photos = in.createTypedArrayList(PhotoModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(poiId);
            dest.writeInt(popularDishId);
            dest.writeInt(photoId);
            dest.writeString(url);
            dest.writeString(alt);
            dest.writeInt(typeId);
            dest.writeString(name);
            dest.writeInt(userCount);
            dest.writeFloat(rating);
            dest.writeFloat(price);
            dest.writeTypedList(photos);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<PopularDishModel> CREATOR = new Creator<PopularDishModel>() {
            @Override
            public PopularDishModel createFromParcel(Parcel in) {
                return new PopularDishModel(in);
            }

            @Override
            public PopularDishModel[] newArray(int size) {
                return new PopularDishModel[size];
            }
        };
    }

    /**
     * An id, a type code and text content; PoiModel keeps these in bookingTncItems, which starts
     * as an empty list.
     */
    public static class BookingTncItemModel implements Parcelable {

        public int id;
        public int type;
        public String content;

        public BookingTncItemModel() {
            super();
        }

        protected BookingTncItemModel(Parcel in) {
            super();
            // id, then type, then content: the same order as writeToParcel.
            id = in.readInt();
            type = in.readInt();
            content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(content);
        }

        public static final Creator<BookingTncItemModel> CREATOR = new Creator<BookingTncItemModel>() {
            @Override
            public BookingTncItemModel createFromParcel(Parcel in) {
                return new BookingTncItemModel(in);
            }

            @Override
            public BookingTncItemModel[] newArray(int size) {
                return new BookingTncItemModel[size];
            }
        };
    }

    /**
     * The type Topic model.
     */
    public static class TopicModel implements Parcelable {

        /**
         * The Heading.
         */
        public String heading;
        /**
         * The Publish time.
         */
        public String publishTime;
        /**
         * The Url.
         */
        public String url;
        /**
         * The Icon.
         */
        public String icon;
        /**
         * The Cover photo.
         */
        public PhotoModel coverPhoto;

        /**
         * Instantiates a new Topic model.
         */
        public TopicModel() {
            super();
        }

        /**
         * Instantiates a new Topic model.
         *
         * @param in the in
         */
        protected TopicModel(Parcel in) {
            // Reads four strings and then the cover photo, which is nested through writeParcelable
            // and so may come back null.
            heading = in.readString();
            publishTime = in.readString();
            url = in.readString();
            icon = in.readString();
            coverPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(heading);
            dest.writeString(publishTime);
            dest.writeString(url);
            dest.writeString(icon);
            dest.writeParcelable(coverPhoto, flags);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<TopicModel> CREATOR = new Creator<TopicModel>() {
            @Override
            public TopicModel createFromParcel(Parcel in) {
                return new TopicModel(in);
            }

            @Override
            public TopicModel[] newArray(int size) {
                return new TopicModel[size];
            }
        };
    }

    /**
     * The type Article model.
     */
    public static class ArticleModel implements Parcelable {

        /**
         * The Photos.
         */
        public ArrayList<PhotoModel> photos = new ArrayList<>();
        /**
         * The Tags.
         */
        public ArrayList<TagModel> tags = new ArrayList<>();
        /**
         * The Article id.
         */
        public int articleId;
        /**
         * The Title.
         */
        public String title;
        /**
         * The Publish time.
         */
        public String publishTime;
        /**
         * The Url.
         */
        public String url;
        /**
         * The Icon.
         */
        public String icon;
        /**
         * The Body p 1.
         */
        public String bodyP1;
        /**
         * The Cover article photo.
         */
        public PhotoModel coverArticlePhoto;
        /**
         * The Preview text.
         */
        public String previewText;

        /**
         * Instantiates a new Article model.
         */
        public ArticleModel() {
            // A new ArticleModel gets empty photos and tags lists from the field initializers.
            super();
        }

        /**
         * Instantiates a new Article model.
         *
         * @param in the in
         */
        protected ArticleModel(Parcel in) {
            // Reads the scalar fields and the cover photo first and the two lists last, which is
            // not declaration order. writeToParcel uses this same order, and that order, not the
            // declaration order, is what must match.
            articleId = in.readInt();
            title = in.readString();
            publishTime = in.readString();
            url = in.readString();
            icon = in.readString();
            bodyP1 = in.readString();
            coverArticlePhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            previewText = in.readString();
            // These assignments replace the initializer lists; a null list written by
            // writeTypedList comes back as null here.
            photos = in.createTypedArrayList(PhotoModel.CREATOR);
            // tags are rebuilt through TagModel.CREATOR, the only read of TagModel objects in this
            // file.
            tags = in.createTypedArrayList(TagModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(articleId);
            dest.writeString(title);
            dest.writeString(publishTime);
            dest.writeString(url);
            dest.writeString(icon);
            dest.writeString(bodyP1);
            dest.writeParcelable(coverArticlePhoto, flags);
            dest.writeString(previewText);
            dest.writeTypedList(photos);
            dest.writeTypedList(tags);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<ArticleModel> CREATOR = new Creator<ArticleModel>() {
            @Override
            public ArticleModel createFromParcel(Parcel in) {
                return new ArticleModel(in);
            }

            @Override
            public ArticleModel[] newArray(int size) {
                return new ArticleModel[size];
            }
        };
    }

    /**
     * The type Chain model.
     */
    public static class ChainModel implements Parcelable {
        /**
         * The Chain id.
         */
        public int chainId;
        /**
         * The Region id.
         */
        public int regionId;
        /**
         * The Name.
         */
        public String name;
        /**
         * The Count.
         */
        public int count;

        /**
         * Instantiates a new Chain model.
         */
        public ChainModel() {
            super();
        }

        /**
         * Instantiates a new Chain model.
         *
         * @param in the in
         */
        protected ChainModel(Parcel in) {
            // Reads chainId, regionId, the name and count in the order writeToParcel writes them.
            // count is a plain int with no link to PoiModel.chainPoiCount in this file.
            chainId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            count = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(chainId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeInt(count);
        }

        /**
         * The constant CREATOR.
         */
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
    }

    public static class ConditionModel implements Parcelable {
        public int conditionId;
        public String name;
        public String desc;
        public boolean isThisPoiEnabled;
        public String icon;

        public ConditionModel() {
            super();
        }

        protected ConditionModel(Parcel in) {
            // The isThisPoiEnabled byte sits between desc and icon in both read and write order.
            conditionId = in.readInt();
            name = in.readString();
            desc = in.readString();
            isThisPoiEnabled = in.readByte() != 0;
            icon = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(conditionId);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeByte(isThisPoiEnabled ? (byte) 1 : (byte) 0);
            dest.writeString(icon);
        }

        public static final Creator<ConditionModel> CREATOR = new Creator<ConditionModel>() {
            @Override
            public ConditionModel createFromParcel(Parcel in) {
                return new ConditionModel(in);
            }

            @Override
            public ConditionModel[] newArray(int size) {
                return new ConditionModel[size];
            }
        };
    }

    /**
     * Just a name string; a null name round-trips as null, since writeString accepts null.
     */
    public static class ThemeModel implements Parcelable {
        public String name;

        public ThemeModel() {
            super();
        }

        public ThemeModel(Parcel in) {
            super();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        public static final Creator<ThemeModel> CREATOR = new Creator<ThemeModel>() {
            @Override
            public ThemeModel createFromParcel(Parcel in) {
                return new ThemeModel(in);
            }

            @Override
            public ThemeModel[] newArray(int size) {
                return new ThemeModel[size];
            }
        };
    }

    /**
     * Supplies the categoryId that toSearchConditionObject collects for AmtID. Its field order
     * matches CuisinesModel, though the two are distinct types with separate CREATORs.
     */
    public static class AmenityModel implements Parcelable {
        public int categoryId;
        public int categoryTypeId;
        public int regionId;
        public String name;
        public int status;
        public int searchStart;
        public int searchEnd;
        public int sortOrder;

        public AmenityModel() {
            super();
        }

        /**
         * Reads three ints, the name and four ints, matching writeToParcel.
         */
        public AmenityModel(Parcel in) {
            super();
            categoryId = in.readInt();
            categoryTypeId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            status = in.readInt();
            searchStart = in.readInt();
            searchEnd = in.readInt();
            sortOrder = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeInt(categoryTypeId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeInt(searchStart);
            dest.writeInt(searchEnd);
            dest.writeInt(sortOrder);
        }

        public static final Creator<AmenityModel> CREATOR = new Creator<AmenityModel>() {
            @Override
            public AmenityModel createFromParcel(Parcel in) {
                return new AmenityModel(in);
            }

            @Override
            public AmenityModel[] newArray(int size) {
                return new AmenityModel[size];
            }
        };
    }

    /**
     * The type Detail model.
     */
    public static class DetailModel implements Parcelable {
        /**
         * The Poi id.
         */
        public int poiId;
        /**
         * The Mon from.
         */
        public String monFrom;
        /**
         * The Mon to.
         */
        public String monTo;
        /**
         * The Tue from.
         */
        public String tueFrom;
        /**
         * The Tue to.
         */
        public String tueTo;
        /**
         * The Wed from.
         */
        public String wedFrom;
        /**
         * The Wed to.
         */
        public String wedTo;
        /**
         * The Thu from.
         */
        public String thuFrom;
        /**
         * The Thu to.
         */
        public String thuTo;
        /**
         * The Fri from.
         */
        public String friFrom;
        /**
         * The Fri to.
         */
        public String friTo;
        /**
         * The Sat from.
         */
        public String satFrom;
        /**
         * The Sat to.
         */
        public String satTo;
        /**
         * The Sun from.
         */
        public String sunFrom;
        /**
         * The Sun to.
         */
        public String sunTo;
        /**
         * The Hour info.
         */
        public String hourInfo;
        /**
         * The Hour info lang 1.
         */
        public String hourInfoLang1;
        /**
         * The Hour info lang 2.
         */
        public String hourInfoLang2;
        /**
         * The Hour info lang 3.
         */
        public String hourInfoLang3;
        /**
         * The Other hour info lang 1.
         */
        public String otherHourInfoLang1;
        /**
         * The Other hour info lang 2.
         */
        public String otherHourInfoLang2;
        /**
         * The Other hour info lang 3.
         */
        public String otherHourInfoLang3;
        /**
         * The Direction.
         */
        public String direction;
        /**
         * The Contact name.
         */
        public String contactName;
        /**
         * The Contact title.
         */
        public String contactTitle;
        /**
         * The Contact email.
         */
        public String contactEmail;
        /**
         * The Contact phone.
         */
        public String contactPhone;
        /**
         * The Contact address.
         */
        public String contactAddress;
        /**
         * The Open late.
         */
        public String openLate;
        /**
         * The Open early.
         */
        public String openEarly;
        /**
         * The Nearby.
         */
        public String nearby;
        /**
         * The Award info.
         */
        public String awardInfo;
        /**
         * The Award info lang 1.
         */
        public String awardInfoLang1;
        /**
         * The Award info lang 2.
         */
        public String awardInfoLang2;
        /**
         * The Award info lang 3.
         */
        public String awardInfoLang3;
        /**
         * The Is auto mapping.
         */
        public String isAutoMapping;
        /**
         * The Nearby station exit.
         */
        public String nearbyStationExit;
        /**
         * The Seat count.
         */
        public int seatCount;

        /**
         * Instantiates a new Detail model.
         */
        public DetailModel() {
            // Every string field starts null and both ints start at 0.
            super();
        }

        /**
         * Instantiates a new Detail model.
         *
         * @param in the in
         */
        protected DetailModel(Parcel in) {
            // In a long run of strings, a transposed pair of reads would not fail; it would
            // silently swap values such as monFrom and monTo. The reads must therefore match
            // writeToParcel entry by entry. poiId opens the layout and seatCount closes it, both
            // as ints.
            poiId = in.readInt();
            monFrom = in.readString();
            monTo = in.readString();
            tueFrom = in.readString();
            tueTo = in.readString();
            wedFrom = in.readString();
            wedTo = in.readString();
            thuFrom = in.readString();
            thuTo = in.readString();
            friFrom = in.readString();
            friTo = in.readString();
            satFrom = in.readString();
            satTo = in.readString();
            sunFrom = in.readString();
            sunTo = in.readString();
            hourInfo = in.readString();
            hourInfoLang1 = in.readString();
            hourInfoLang2 = in.readString();
            hourInfoLang3 = in.readString();
            otherHourInfoLang1 = in.readString();
            otherHourInfoLang2 = in.readString();
            otherHourInfoLang3 = in.readString();
            direction = in.readString();
            contactName = in.readString();
            contactTitle = in.readString();
            contactEmail = in.readString();
            contactPhone = in.readString();
            contactAddress = in.readString();
            openLate = in.readString();
            openEarly = in.readString();
            nearby = in.readString();
            awardInfo = in.readString();
            awardInfoLang1 = in.readString();
            awardInfoLang2 = in.readString();
            awardInfoLang3 = in.readString();
            isAutoMapping = in.readString();
            nearbyStationExit = in.readString();
            // This seatCount is separate from PoiModel.seatCount; each is parcelled with its own
            // object.
            seatCount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(poiId);
            dest.writeString(monFrom);
            dest.writeString(monTo);
            dest.writeString(tueFrom);
            dest.writeString(tueTo);
            dest.writeString(wedFrom);
            dest.writeString(wedTo);
            dest.writeString(thuFrom);
            dest.writeString(thuTo);
            dest.writeString(friFrom);
            dest.writeString(friTo);
            dest.writeString(satFrom);
            dest.writeString(satTo);
            dest.writeString(sunFrom);
            dest.writeString(sunTo);
            dest.writeString(hourInfo);
            dest.writeString(hourInfoLang1);
            dest.writeString(hourInfoLang2);
            dest.writeString(hourInfoLang3);
            dest.writeString(otherHourInfoLang1);
            dest.writeString(otherHourInfoLang2);
            dest.writeString(otherHourInfoLang3);
            dest.writeString(direction);
            dest.writeString(contactName);
            dest.writeString(contactTitle);
            dest.writeString(contactEmail);
            dest.writeString(contactPhone);
            dest.writeString(contactAddress);
            dest.writeString(openLate);
            dest.writeString(openEarly);
            dest.writeString(nearby);
            dest.writeString(awardInfo);
            dest.writeString(awardInfoLang1);
            dest.writeString(awardInfoLang2);
            dest.writeString(awardInfoLang3);
            dest.writeString(isAutoMapping);
            dest.writeString(nearbyStationExit);
            dest.writeInt(seatCount);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
            @Override
            public DetailModel createFromParcel(Parcel in) {
                return new DetailModel(in);
            }

            @Override
            public DetailModel[] newArray(int size) {
                return new DetailModel[size];
            }
        };
    }

    /**
     * A payment method entry; isCreditCard is an int here, written with writeInt.
     */
    public static class PaymentModel implements Parcelable {

        public int paymentId;
        public int isCreditCard;
        public String name;
        public String remark;

        public PaymentModel() {
            super();
        }

        /**
         * Reads paymentId, isCreditCard, name and remark in the order writeToParcel writes them.
         */
        protected PaymentModel(Parcel in) {
            super();
            paymentId = in.readInt();
            isCreditCard = in.readInt();
            name = in.readString();
            remark = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(paymentId);
            dest.writeInt(isCreditCard);
            dest.writeString(name);
            dest.writeString(remark);
        }

        public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
            @Override
            public PaymentModel createFromParcel(Parcel in) {
                return new PaymentModel(in);
            }

            @Override
            public PaymentModel[] newArray(int size) {
                return new PaymentModel[size];
            }
        };
    }

    /**
     * A news item with text, time strings, photo and category lists, related places, an optional
     * poi and an optional door photo. PoiModel holds these in rmsFoodNews.
     */
    public static class RmsFoodNewsModel implements Parcelable {
        public String title;
        public int foodNewsId;
        public int regionId;
        public int status;
        public String body;
        public boolean hasPhoto;
        public int photoPoiId;
        public int foodNewsTypeId;
        public String publishTime;
        public String expireTime;
        public String createTime;
        public String modifyTime;
        public String source;
        public String approveTime;
        public int corpAccountId;
        public String submitTime;
        public String submitIP;
        public String boUsername;
        public String language;
        /**
         * These three lists are created by field initializers, which run before the Parcel
         * constructor body, so readTypedList can fill them in place instead of replacing them.
         */
        public ArrayList<PhotoModel> foodNewsPhotos = new ArrayList<>();
        public ArrayList<FoodNewsCategory> foodNewsCategories = new ArrayList<>();
        /**
         * Holds full PoiModel objects, so a news item inside a PoiModel can carry further
         * PoiModels, each parcelled with all of its fields.
         */
        public ArrayList<PoiModel> pois = new ArrayList<>();
        public FoodNewsPoi poi;
        public PhotoModel doorPhoto;


        /**
         * Its Parcel constructor is private, so code outside PoiModel builds one through CREATOR
         * or the no-argument constructor.
         */
        public static class FoodNewsPhotos implements Parcelable {
            public int typeId;
            public int rating;
            public String caption;
            public int photoId;
            public String url;
            public Urls urls;

            public FoodNewsPhotos() {
                super();
            }

            private FoodNewsPhotos(Parcel in) {
                typeId = in.readInt();
                rating = in.readInt();
                caption = in.readString();
                photoId = in.readInt();
                url = in.readString();
                // The nested Urls object is read through its stored class name and may be null.
                urls = in.readParcelable(Urls.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(typeId);
                dest.writeInt(rating);
                dest.writeString(caption);
                dest.writeInt(photoId);
                dest.writeString(url);
                dest.writeParcelable(urls, 0);
            }

            public static final Creator<FoodNewsPhotos> CREATOR = new Creator<FoodNewsPhotos>() {
                @Override
                public FoodNewsPhotos createFromParcel(Parcel in) {
                    return new FoodNewsPhotos(in);
                }

                @Override
                public FoodNewsPhotos[] newArray(int size) {
                    return new FoodNewsPhotos[size];
                }
            };
        }

        /**
         * Has no no-argument constructor; its only constructor is private and takes a Parcel, so
         * code outside PoiModel obtains one through CREATOR.
         */
        public static class FoodNewsCategory implements Parcelable {
            public int foodNewsCategoryId;
            public String nameLang1;
            public String nameLang2;
            public String nameLang3;
            public int foodNewsTypeId;
            public int count;
            public int foodNewsCount;

            private FoodNewsCategory(Parcel in) {
                // Reads the id, the three name strings, then three ints, matching writeToParcel.
                foodNewsCategoryId = in.readInt();
                nameLang1 = in.readString();
                nameLang2 = in.readString();
                nameLang3 = in.readString();
                foodNewsTypeId = in.readInt();
                count = in.readInt();
                foodNewsCount = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(foodNewsCategoryId);
                dest.writeString(nameLang1);
                dest.writeString(nameLang2);
                dest.writeString(nameLang3);
                dest.writeInt(foodNewsTypeId);
                dest.writeInt(count);
                dest.writeInt(foodNewsCount);
            }

            public static final Creator<FoodNewsCategory> CREATOR = new Creator<FoodNewsCategory>() {
                @Override
                public FoodNewsCategory createFromParcel(Parcel in) {
                    return new FoodNewsCategory(in);
                }

                @Override
                public FoodNewsCategory[] newArray(int size) {
                    return new FoodNewsCategory[size];
                }
            };
        }

        /**
         * A url plus a nested Urls object. RmsFoodNewsModel's own doorPhoto field is a PhotoModel,
         * not this type.
         */
        public static class DoorPhoto implements Parcelable {
            public String url;
            public Urls urls;

            public DoorPhoto() {
                super();
            }

            private DoorPhoto(Parcel in) {
                url = in.readString();
                urls = in.readParcelable(Urls.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(url);
                dest.writeParcelable(urls, 0);
            }

            /**
             * The fully qualified names all refer to this same nested DoorPhoto class.
             */
            public static final Creator<DoorPhoto> CREATOR = new Creator<com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel.DoorPhoto>() {
                @Override
                public com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel.DoorPhoto createFromParcel(Parcel in) {
                    return new com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel.DoorPhoto(in);
                }

                @Override
                public com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel.DoorPhoto[] newArray(int size) {
                    return new com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel.DoorPhoto[size];
                }
            };
        }

        /**
         * A name and a latestCallName string; RmsFoodNewsModel keeps one in its poi field, written
         * with writeParcelable, so it may be null.
         */
        public static class FoodNewsPoi implements Parcelable {
            public String name;
            public String latestCallName;

            public FoodNewsPoi() {
                super();
            }

            private FoodNewsPoi(Parcel in) {
                name = in.readString();
                latestCallName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(latestCallName);
            }

            public static final Creator<FoodNewsPoi> CREATOR = new Creator<FoodNewsPoi>() {
                @Override
                public FoodNewsPoi createFromParcel(Parcel in) {
                    return new FoodNewsPoi(in);
                }

                @Override
                public FoodNewsPoi[] newArray(int size) {
                    return new FoodNewsPoi[size];
                }
            };
        }

        /**
         * Private, so it is reached through CREATOR. It reads the scalar fields in declaration
         * order, then fills the three lists, then reads the two nested objects, matching
         * writeToParcel.
         */
        private RmsFoodNewsModel(Parcel in) {
            title = in.readString();
            foodNewsId = in.readInt();
            regionId = in.readInt();
            status = in.readInt();
            body = in.readString();
            hasPhoto = in.readByte() != 0;
            photoPoiId = in.readInt();
            foodNewsTypeId = in.readInt();
            publishTime = in.readString();
            expireTime = in.readString();
            createTime = in.readString();
            modifyTime = in.readString();
            source = in.readString();
            approveTime = in.readString();
            corpAccountId = in.readInt();
            submitTime = in.readString();
            submitIP = in.readString();
            boUsername = in.readString();
            language = in.readString();
            // readTypedList fills the existing list instead of returning a new one, so it relies
            // on the initializer having created foodNewsPhotos. Elements are read as PhotoModel,
            // the type writeTypedList wrote for this list.
            in.readTypedList(foodNewsPhotos, PhotoModel.CREATOR);
            in.readTypedList(foodNewsCategories, FoodNewsCategory.CREATOR);
            // Each related place is rebuilt through PoiModel.CREATOR, which runs the full PoiModel
            // Parcel constructor.
            in.readTypedList(pois, PoiModel.CREATOR);
            poi = in.readParcelable(FoodNewsPoi.class.getClassLoader());
            doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        }

        /**
         * Leaves the three lists empty and every other field at its default.
         */
        public RmsFoodNewsModel() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(foodNewsId);
            dest.writeInt(regionId);
            dest.writeInt(status);
            dest.writeString(body);
            dest.writeByte(hasPhoto ? (byte) 1 : (byte) 0);
            dest.writeInt(photoPoiId);
            dest.writeInt(foodNewsTypeId);
            dest.writeString(publishTime);
            dest.writeString(expireTime);
            dest.writeString(createTime);
            dest.writeString(modifyTime);
            dest.writeString(source);
            dest.writeString(approveTime);
            dest.writeInt(corpAccountId);
            dest.writeString(submitTime);
            dest.writeString(submitIP);
            dest.writeString(boUsername);
            dest.writeString(language);
            dest.writeTypedList(foodNewsPhotos);
            dest.writeTypedList(foodNewsCategories);
            dest.writeTypedList(pois);
            dest.writeParcelable(poi, 0);
            dest.writeParcelable(doorPhoto, 0);
        }

        public static final Creator<RmsFoodNewsModel> CREATOR = new Creator<RmsFoodNewsModel>() {
            @Override
            public RmsFoodNewsModel createFromParcel(Parcel in) {
                return new RmsFoodNewsModel(in);
            }

            @Override
            public RmsFoodNewsModel[] newArray(int size) {
                return new RmsFoodNewsModel[size];
            }
        };
    }

    /**
     * A flat news item of strings and two ints with no nested objects; PoiModel keeps these in
     * normalFoodNews.
     */
    public static class NormalFoodNewsModel implements Parcelable {
        public int foodNewsId;
        public String title;
        public int foodNewsTypeId;
        public String url;
        public String source;
        public String submitTime;
        public String language;
        public String body;

        public NormalFoodNewsModel() {
            super();
        }

        protected NormalFoodNewsModel(Parcel in) {
            // foodNewsId first, then title, foodNewsTypeId and the five remaining strings, as
            // writeToParcel writes them.
            foodNewsId = in.readInt();
            title = in.readString();
            foodNewsTypeId = in.readInt();
            url = in.readString();
            source = in.readString();
            submitTime = in.readString();
            language = in.readString();
            body = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(foodNewsId);
            dest.writeString(title);
            dest.writeInt(foodNewsTypeId);
            dest.writeString(url);
            dest.writeString(source);
            dest.writeString(submitTime);
            dest.writeString(language);
            dest.writeString(body);
        }

        public static final Creator<NormalFoodNewsModel> CREATOR = new Creator<NormalFoodNewsModel>() {
            @Override
            public NormalFoodNewsModel createFromParcel(Parcel in) {
                return new NormalFoodNewsModel(in);
            }

            @Override
            public NormalFoodNewsModel[] newArray(int size) {
                return new NormalFoodNewsModel[size];
            }
        };
    }

    /**
     * A url and title pair; PoiModel keeps a list of them in awardEntries, which starts empty.
     */
    public static class AwardModel implements Parcelable {
        public String url;
        public String title;

        public AwardModel() {
            super();
        }

        protected AwardModel(Parcel in) {
            // url is read before title, matching writeToParcel.
            url = in.readString();
            title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(title);
        }

        public static final Creator<AwardModel> CREATOR = new Creator<AwardModel>() {
            @Override
            public AwardModel createFromParcel(Parcel in) {
                return new AwardModel(in);
            }

            @Override
            public AwardModel[] newArray(int size) {
                return new AwardModel[size];
            }
        };
    }

    /**
     * One entry of PoiModel.vendorPois: ids and urls as strings, a float fee, an open flag, an int
     * time and offer text. vendorPoiId is a String here, as in QueuingInfo and TicketModel.
     */
    public static class VendorPoi implements Parcelable {
        public String vendorPoiId;
        public String url;
        /**
         * A float, parcelled with writeFloat; no rounding is applied.
         */
        public float minOrderFee;
        public boolean isOpen;
        public String vendorUrl;
        public int minDeliveryTime;
        public String offerDescription;
        public String promotioncode;
        public String availableIn;

        public VendorPoi() {
            super();
        }

        protected VendorPoi(Parcel in) {
            // Mixed types in a fixed sequence: two strings, a float, a byte flag, a string, an int
            // and three strings.
            vendorPoiId = in.readString();
            url = in.readString();
            minOrderFee = in.readFloat();
            isOpen = in.readByte() != 0;
            vendorUrl = in.readString();
            minDeliveryTime = in.readInt();
            offerDescription = in.readString();
            promotioncode = in.readString();
            availableIn = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vendorPoiId);
            dest.writeString(url);
            dest.writeFloat(minOrderFee);
            dest.writeByte(isOpen ? (byte) 1 : (byte) 0);
            dest.writeString(vendorUrl);
            dest.writeInt(minDeliveryTime);
            dest.writeString(offerDescription);
            dest.writeString(promotioncode);
            dest.writeString(availableIn);
        }

        public static final Creator<VendorPoi> CREATOR = new Creator<VendorPoi>() {
            @Override
            public VendorPoi createFromParcel(Parcel in) {
                return new VendorPoi(in);
            }

            @Override
            public VendorPoi[] newArray(int size) {
                return new VendorPoi[size];
            }
        };
    }

    /**
     * Opening hours as display data: regular and special lists of Hour, a note with a flag for
     * showing it today, an intro text for special hours, and the Hour for today. Times are held as
     * display strings inside Hour and Time; nothing in these classes parses or computes them.
     */
    public static class OpeningHourInfo implements Parcelable {
        public ArrayList<Hour> normalHours;
        public String note;
        public boolean shouldTodayShowNote;
        public String specialHourIntro;
        public ArrayList<Hour> specialHours;
        public Hour todayHour;

        public OpeningHourInfo() {
            super();
        }

        protected OpeningHourInfo(Parcel in) {
            // Both hour lists use Hour.CREATOR and come back null if null was written. todayHour
            // is read last, through the class name that writeParcelable stored.
            normalHours = in.createTypedArrayList(Hour.CREATOR);
            note = in.readString();
            shouldTodayShowNote = in.readByte() != 0;
            specialHourIntro = in.readString();
            specialHours = in.createTypedArrayList(Hour.CREATOR);
            todayHour = in.readParcelable(Hour.class.getClassLoader());
        }

        /**
         * One entry of opening hours: a display string, a current flag and a list of Time entries.
         */
        public static class Hour implements Parcelable {
            public String dateDisplayString;

            public boolean isCurrent;
            public ArrayList<Time> times;

            public Hour() {
                super();
            }

            protected Hour(Parcel in) {
                dateDisplayString = in.readString();
                isCurrent = in.readByte() != 0;
                // The list is created inline and handed to readList, which fills it with the
                // values writeList stored, using Time's class loader to resolve them. Because the
                // assignment happens first, times refers to the new list afterwards, whatever was
                // written.
                in.readList(times = new ArrayList(), Time.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dateDisplayString);
                dest.writeByte(isCurrent ? (byte) 1 : (byte) 0);
                // writeList tags each element with its type, unlike the writeTypedList calls
                // elsewhere, which is why the read side takes a class loader rather than a
                // CREATOR.
                dest.writeList(times);
            }

            /**
             * Used by OpeningHourInfo for both normalHours and specialHours.
             */
            public static final Creator<Hour> CREATOR = new Creator<Hour>() {
                @Override
                public Hour createFromParcel(Parcel in) {
                    return new Hour(in);
                }

                @Override
                public Hour[] newArray(int size) {
                    return new Hour[size];
                }
            };

            /**
             * Includes the times list, whose elements print through Time.toString.
             */
            @Override
            public String toString() {
                return "Hour{" +
                        "dateDisplayString='" + dateDisplayString + '\'' +
                        ", isCurrent=" + isCurrent +
                        ", times=" + times +
                        '}';
            }
        }

        /**
         * A display string plus a current flag.
         */
        public static class Time implements Parcelable {
            public String timeDisplayString;
            public boolean isCurrent;

            public Time() {
                super();
            }

            protected Time(Parcel in) {
                timeDisplayString = in.readString();
                isCurrent = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(timeDisplayString);
                dest.writeByte(isCurrent ? (byte) 1 : (byte) 0);
            }

            /**
             * readList in Hour reaches this field indirectly: it reads the stored class name and
             * looks up CREATOR through Time's class loader.
             */
            public static final Creator<Time> CREATOR = new Creator<Time>() {
                @Override
                public Time createFromParcel(Parcel in) {
                    return new Time(in);
                }

                @Override
                public Time[] newArray(int size) {
                    return new Time[size];
                }
            };

            @Override
            public String toString() {
                return "Time{" +
                        "timeDisplayString='" + timeDisplayString + '\'' +
                        ", isCurrent=" + isCurrent +
                        '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(normalHours);
            dest.writeString(note);
            dest.writeByte(shouldTodayShowNote ? (byte) 1 : (byte) 0);
            dest.writeString(specialHourIntro);
            dest.writeTypedList(specialHours);
            dest.writeParcelable(todayHour, flags);
        }

        public static final Creator<OpeningHourInfo> CREATOR = new Creator<OpeningHourInfo>() {
            @Override
            public OpeningHourInfo createFromParcel(Parcel in) {
                return new OpeningHourInfo(in);
            }

            @Override
            public OpeningHourInfo[] newArray(int size) {
                return new OpeningHourInfo[size];
            }
        };

        /**
         * Prints the nested Hour and Time values through their own toString methods, so the output
         * shows every level.
         */
        @Override
        public String toString() {
            return "OpeningHourInfo{" +
                    "normalHours=" + normalHours +
                    ", note='" + note + '\'' +
                    ", shouldTodayShowNote=" + shouldTodayShowNote +
                    ", specialHourIntro='" + specialHourIntro + '\'' +
                    ", specialHours=" + specialHours +
                    ", todayHour=" + todayHour +
                    '}';
        }
    }

    /**
     * Holds a connection type, a status, vendorPoiId, an issuing flag and a remaining count; the
     * snake_case fields are parcelled like the others.
     */
    public static class QueuingInfo implements Parcelable {
        public int connectionType;
        public int status;
        public String vendorPoiId;
        public boolean is_issuing;
        public int total_remaining;

        public QueuingInfo() {
            super();
        }

        /**
         * Prints only connectionType, status and vendorPoiId; is_issuing and total_remaining do
         * not appear in the text.
         */
        @Override
        public String toString() {
            return "QueuingInfo{" +
                    "connectionType=" + connectionType +
                    ", status=" + status +
                    ", vendorPoiId='" + vendorPoiId + '\'' +
                    '}';
        }

        protected QueuingInfo(Parcel in) {
            // Two ints, the vendor id string, the flag byte and the remaining count, matching
            // writeToParcel.
            connectionType = in.readInt();
            status = in.readInt();
            vendorPoiId = in.readString();
            is_issuing = in.readByte() != 0;
            total_remaining = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(connectionType);
            dest.writeInt(status);
            dest.writeString(vendorPoiId);
            dest.writeByte(is_issuing ? (byte) 1 : (byte) 0);
            dest.writeInt(total_remaining);
        }

        public static final Creator<QueuingInfo> CREATOR = new Creator<QueuingInfo>() {
            @Override
            public QueuingInfo createFromParcel(Parcel in) {
                return new QueuingInfo(in);
            }

            @Override
            public QueuingInfo[] newArray(int size) {
                return new QueuingInfo[size];
            }
        };
    }

    /**
     * Two title and body pairs, a background colour string and a media list; CorpAccountConfig
     * holds one in templateDataObj.
     */
    public static class TemplateDataObjModel implements Parcelable {
        public String title;
        public String body;
        public String title2;
        public String body2;
        public String bgColor;
        public List<MediaModel> medias;

        public TemplateDataObjModel() {
            super();
        }

        public TemplateDataObjModel(Parcel in) {
            super();
            title = in.readString();
            body = in.readString();
            title2 = in.readString();
            body2 = in.readString();
            bgColor = in.readString();
            // medias has no initializer, so it stays null on a new instance and comes back null if
            // a null list was written.
            medias = in.createTypedArrayList(MediaModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(body);
            dest.writeString(title2);
            dest.writeString(body2);
            dest.writeString(bgColor);
            dest.writeTypedList(medias);
        }

        public static final Creator<TemplateDataObjModel> CREATOR = new Creator<TemplateDataObjModel>() {
            @Override
            public TemplateDataObjModel createFromParcel(Parcel in) {
                return new TemplateDataObjModel(in);
            }

            @Override
            public TemplateDataObjModel[] newArray(int size) {
                return new TemplateDataObjModel[size];
            }
        };
    }

    /**
     * A token, a number, a type, a remaining count, a current number and vendorPoiId. PoiModel
     * keeps one in ticket, written with writeParcelable, so it may be null.
     */
    public static class TicketModel implements Parcelable {
        public String token;
        public int number;
        public String type;
        public int remaining;
        public int currentNo;
        public String vendorPoiId;

        public TicketModel() {
            super();
        }

        protected TicketModel(Parcel in) {
            // Strings and ints alternate in the order token, number, type, remaining, currentNo,
            // vendorPoiId, matching writeToParcel.
            token = in.readString();
            number = in.readInt();
            type = in.readString();
            remaining = in.readInt();
            currentNo = in.readInt();
            vendorPoiId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeInt(number);
            dest.writeString(type);
            dest.writeInt(remaining);
            dest.writeInt(currentNo);
            dest.writeString(vendorPoiId);
        }

        public static final Creator<TicketModel> CREATOR = new Creator<TicketModel>() {
            @Override
            public TicketModel createFromParcel(Parcel in) {
                return new TicketModel(in);
            }

            @Override
            public TicketModel[] newArray(int size) {
                return new TicketModel[size];
            }
        };
    }

    /**
     * PoiModel has five fields of this type: takeAwayInfo, dineInInfo, deliveryInfo, emenuInfo and
     * partyFoodInfo. Besides the usual parcel pair, it offers two helpers and a readFromParcel
     * that refills an existing instance with the same layout the constructor reads.
     */
    public static class TakeAwayInfo implements Parcelable {
        public String btnInfoDisplay;
        public String infoDisplay;
        public String shortInfoDisplay;
        public int status;
        public boolean canOrderNow;
        public String nextAvailableTimeSlot;
        public int preparationTime;
        public int serviceType;
        public int takeAwayMode;
        public boolean requiredTableInfo;
        public String tableName;
        public String referenceId;
        public int referenceIdType;
        /**
         * A new instance starts at -1 rather than 0; both parcel read paths overwrite it with the
         * written value.
         */
        public int maxAllowUniqueItem = -1;
        public List<MenuOfferModel> emenuOrderOffers = new ArrayList<>();
        /**
         * Private with a getter and setter, unlike the other fields. A new instance starts with it
         * set to true, and it is parcelled between the two offer lists.
         */
        private boolean isEnableRemark = true;
        public List<EarnPromotionOfferModel> earnPromotionOffers = new ArrayList<>();
        /**
         * Transient and absent from both writeToParcel and the read paths, so it never crosses a
         * parcel: a rebuilt copy has null, and readFromParcel leaves an existing value in place.
         * getModeForGA checks it first.
         */
        public transient Integer promotionId = null;

        /**
         * Leaves the two offer lists empty, isEnableRemark true and maxAllowUniqueItem at -1.
         */
        public TakeAwayInfo() {
        }

        /**
         * Reads the same sequence that readFromParcel reads; both must change together with
         * writeToParcel.
         */
        protected TakeAwayInfo(Parcel in) {
            btnInfoDisplay = in.readString();
            infoDisplay = in.readString();
            shortInfoDisplay = in.readString();
            status = in.readInt();
            canOrderNow = in.readByte() != 0;
            nextAvailableTimeSlot = in.readString();
            preparationTime = in.readInt();
            serviceType = in.readInt();
            takeAwayMode = in.readInt();
            requiredTableInfo = in.readByte() != 0;
            tableName = in.readString();
            referenceId = in.readString();
            referenceIdType = in.readInt();
            maxAllowUniqueItem = in.readInt();
            emenuOrderOffers = in.createTypedArrayList(MenuOfferModel.CREATOR);
            isEnableRemark = in.readByte() != 0;
            earnPromotionOffers = in.createTypedArrayList(EarnPromotionOfferModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isEnableRemark() {
            return isEnableRemark;
        }

        public void setEnableRemark(boolean enableRemark) {
            isEnableRemark = enableRemark;
        }

        /**
         * Compares the stored int with the ordinal positions of two TakeAwayModeEnum constants, so
         * the result depends on the order those constants are declared in. Reordering the enum
         * changes which stored values match.
         */
        public boolean isTakeAwaySupportingDineIn() {
            return takeAwayMode == TakeAwayModeEnum.TakeAwayModeDual.ordinal()
                        || takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualDineInOnly.ordinal();
        }

        /**
         * Picks a mode label in priority order. A promotionId above 0 wins over everything else;
         * otherwise serviceType is matched against the full and quick service values of
         * DineInServiceEnum. For example, a null promotionId, a serviceType equal to the quick
         * service value and requiredTableInfo true give "quickscan". Any unmatched serviceType
         * gives the empty string.
         */
        public String getModeForGA() {
            // A promotionId that is null, 0 or negative falls through to the serviceType checks.
            if (promotionId != null && promotionId.intValue() > 0) {
                return "foodcourt";
            } else if (serviceType == DineInServiceEnum.fullService.value()) {
                return "full";
            } else if (serviceType == DineInServiceEnum.quickSerVice.value()) {
                // Only the quick service case looks at requiredTableInfo; the full service case
                // ignores it.
                if (requiredTableInfo) {
                    return "quickscan";
                } else {
                    return "quick";
                }
            } else {
                return "";
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(btnInfoDisplay);
            dest.writeString(infoDisplay);
            dest.writeString(shortInfoDisplay);
            dest.writeInt(status);
            dest.writeByte(canOrderNow ? (byte) 1 : (byte) 0);
            dest.writeString(nextAvailableTimeSlot);
            dest.writeInt(preparationTime);
            dest.writeInt(serviceType);
            dest.writeInt(takeAwayMode);
            dest.writeByte(requiredTableInfo ? (byte) 1 : (byte) 0);
            dest.writeString(tableName);
            dest.writeString(referenceId);
            dest.writeInt(referenceIdType);
            dest.writeInt(maxAllowUniqueItem);
            dest.writeTypedList(emenuOrderOffers);
            dest.writeByte(isEnableRemark ? (byte) 1 : (byte) 0);
            dest.writeTypedList(earnPromotionOffers);
        }

        /**
         * Overwrites this instance's fields from a parcel in the constructor's order. The two
         * offer lists are replaced with new lists, not refilled, so any references to the old
         * lists keep the old contents.
         */
        public void readFromParcel(Parcel in) {
            btnInfoDisplay = in.readString();
            infoDisplay = in.readString();
            shortInfoDisplay = in.readString();
            status = in.readInt();
            canOrderNow = in.readByte() != 0;
            nextAvailableTimeSlot = in.readString();
            preparationTime = in.readInt();
            serviceType = in.readInt();
            takeAwayMode = in.readInt();
            requiredTableInfo = in.readByte() != 0;
            tableName = in.readString();
            referenceId = in.readString();
            referenceIdType = in.readInt();
            maxAllowUniqueItem = in.readInt();
            emenuOrderOffers = in.createTypedArrayList(MenuOfferModel.CREATOR);
            isEnableRemark = in.readByte() != 0;
            earnPromotionOffers = in.createTypedArrayList(EarnPromotionOfferModel.CREATOR);
        }

        public static final Creator<TakeAwayInfo> CREATOR = new Creator<TakeAwayInfo>() {
            @Override
            public TakeAwayInfo createFromParcel(Parcel in) {
                return new TakeAwayInfo(in);
            }

            @Override
            public TakeAwayInfo[] newArray(int size) {
                return new TakeAwayInfo[size];
            }
        };
    }

    /**
     * One entry of PoiModel.tags: tagPoiId, poiId, a name and a position.
     */
    public static class MainFoodModel implements Parcelable {
        public int tagPoiId;
        public int poiId;
        public String name;
        public int pos;

        public MainFoodModel() {
            super();
        }

        protected MainFoodModel(Parcel in) {
            // Reads the two ids, the name and pos in writeToParcel's order.
            tagPoiId = in.readInt();
            poiId = in.readInt();
            name = in.readString();
            pos = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tagPoiId);
            dest.writeInt(poiId);
            dest.writeString(name);
            dest.writeInt(pos);
        }

        public static final Creator<MainFoodModel> CREATOR = new Creator<MainFoodModel>() {
            @Override
            public MainFoodModel createFromParcel(Parcel in) {
                return new MainFoodModel(in);
            }

            @Override
            public MainFoodModel[] newArray(int size) {
                return new MainFoodModel[size];
            }
        };
    }

}
