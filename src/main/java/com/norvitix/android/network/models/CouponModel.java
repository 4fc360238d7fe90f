/*
 * Describes a coupon filled from JSON by Gson, with its texts, prices, time strings, photos,
 * branches and promotion, plus the bookmark state inherited from CouponBookmarkableModel. It lets
 * the whole object graph travel as a Parcel. The Parcel constructor and writeToParcel visit the
 * base fields first and then this class's fields in one shared order. Nested Region, LogoPhotos,
 * Promotion, PoiModel, ShareMessageModel and TMOfferModel objects are parceled through their own
 * CREATORs or class loaders. Related vouchers are themselves CouponModels, so a coupon parcels
 * recursively. Small nested holders cover bookmark change lists, photos, promotion, region and
 * redeem branch.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CouponModel extends CouponBookmarkableModel implements Parcelable {
  /**
   * Neither written nor read by the parcel code, so a coupon rebuilt through CREATOR has this
   * field null.
   */
  public APIControlledModel aPIControlledModel;
  public int couponId;
  public int couponType;
  public int status;
  public int regionId;
  public Region region;
  public String title;
  public String subTitle;
  public String desc;
  public String tc;
  public String mobileTitle;
  public String mobileTc;
  public String couponUrl;
  public String snapUrl;
  public boolean hasLang1;
  public boolean hasLang2;
  /**
   * These initialisers give an empty list to objects built with the no-arg constructor. The Parcel
   * constructor replaces them with what the parcel holds, which is null if a null list was
   * written.
   */
  public List<LogoPhotos> logoPhotos = new ArrayList<>();
  public List<LogoPhotos> doorPhotos = new ArrayList<>();
  public LogoPhotos doorPhoto;
  public int hitCount;
  public boolean isExclusive;
  public boolean hasMobile;
  public List<PoiModel> pois = new ArrayList<>();
  public String multiplePoiDisplayName;
  public String multiplePoiDistrictName;
  public Promotion promotion;
  public int redeemMethodId;
  public String startTime;
  public String expireTime;
  public String publishTime;
  public String readable_StartTime;
  public String readable_ExpireTime;
  public String publishEndTime;
  public String publishDate;
  public String publishEndDate;
  public boolean isChecked;
  public boolean isTMOffer;
  public String shortenUrl;
  public int availableQuota;
  public int currentStatus;
  public String lastRedeemTime;
  public int couponOrderItemId;
  public ShareMessageModel shareMessages;
  public int soldAmount;
  public TMOfferModel tmOfferDetail;
  public double originalPrice;
  public double discountPrice;
  public String originalPriceTag;
  public String discountPriceTag;
  public String tag;
  public ArrayList<CouponModel> relatedVoucher = new ArrayList<>();
  public double discountValue;
  public int discountType;
  public String discountTag;
  /**
   * Gson maps the JSON key package onto this field, because package is a reserved word and cannot
   * be a Java field name.
   */
  @SerializedName("package")
  public int packageNo;
  public String extraInfo;
  public int multiplePoiCount;

  public CouponModel(){};


  /**
   * super(in) must run first because the base class wrote its five values at the front of the
   * parcel. Only after that do this class's field initialisers run, and the reads below then
   * overwrite them.
   */
  protected CouponModel(Parcel in) {
    super(in);
    couponId = in.readInt();
    couponType = in.readInt();
    status = in.readInt();
    regionId = in.readInt();
    // readParcelable returns null when a null Region was written, so region may be null after
    // unparceling.
    region = in.readParcelable(Region.class.getClassLoader());
    title = in.readString();
    subTitle = in.readString();
    desc = in.readString();
    tc = in.readString();
    mobileTitle = in.readString();
    mobileTc = in.readString();
    couponUrl = in.readString();
    snapUrl = in.readString();
    hasLang1 = in.readByte() != 0;
    hasLang2 = in.readByte() != 0;
    // createTypedArrayList rebuilds each element through LogoPhotos.CREATOR, so the element format
    // must match LogoPhotos.writeToParcel.
    logoPhotos = in.createTypedArrayList(LogoPhotos.CREATOR);
    doorPhotos = in.createTypedArrayList(LogoPhotos.CREATOR);
    doorPhoto = in.readParcelable(LogoPhotos.class.getClassLoader());
    hitCount = in.readInt();
    isExclusive = in.readByte() != 0;
    hasMobile = in.readByte() != 0;
    pois = in.createTypedArrayList(PoiModel.CREATOR);
    multiplePoiDisplayName = in.readString();
    multiplePoiDistrictName = in.readString();
    promotion = in.readParcelable(Promotion.class.getClassLoader());
    redeemMethodId = in.readInt();
    startTime = in.readString();
    expireTime = in.readString();
    publishTime = in.readString();
    readable_StartTime = in.readString();
    readable_ExpireTime = in.readString();
    publishEndTime = in.readString();
    publishDate = in.readString();
    publishEndDate = in.readString();
    isChecked = in.readByte() != 0;
    isTMOffer = in.readByte() != 0;
    shortenUrl = in.readString();
    availableQuota = in.readInt();
    currentStatus = in.readInt();
    lastRedeemTime = in.readString();
    couponOrderItemId = in.readInt();
    shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
    soldAmount = in.readInt();
    tmOfferDetail = in.readParcelable(TMOfferModel.class.getClassLoader());
    originalPrice = in.readDouble();
    discountPrice = in.readDouble();
    originalPriceTag = in.readString();
    discountPriceTag = in.readString();
    tag = in.readString();
    // Related vouchers are full CouponModels, so each one is read by this same constructor,
    // including its own related vouchers.
    relatedVoucher = in.createTypedArrayList(CouponModel.CREATOR);
    discountValue = in.readDouble();
    discountType = in.readInt();
    discountTag = in.readString();
    packageNo = in.readInt();
    extraInfo = in.readString();
    multiplePoiCount = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields go out first to match the super(in) call in the Parcel constructor. Any field
    // added below must be added at the same position there.
    super.writeToParcel(dest, flags);
    dest.writeInt(couponId);
    dest.writeInt(couponType);
    dest.writeInt(status);
    dest.writeInt(regionId);
    // writeParcelable records the class name before the data, so readParcelable can rebuild the
    // right type with the given class loader.
    dest.writeParcelable(region, flags);
    dest.writeString(title);
    dest.writeString(subTitle);
    dest.writeString(desc);
    dest.writeString(tc);
    dest.writeString(mobileTitle);
    dest.writeString(mobileTc);
    dest.writeString(couponUrl);
    dest.writeString(snapUrl);
    dest.writeByte((byte) (hasLang1 ? 1 : 0));
    dest.writeByte((byte) (hasLang2 ? 1 : 0));
    // writeTypedList stores the size, or -1 for a null list, and then each element through that
    // element's own writeToParcel.
    dest.writeTypedList(logoPhotos);
    dest.writeTypedList(doorPhotos);
    dest.writeParcelable(doorPhoto, flags);
    dest.writeInt(hitCount);
    dest.writeByte((byte) (isExclusive ? 1 : 0));
    dest.writeByte((byte) (hasMobile ? 1 : 0));
    dest.writeTypedList(pois);
    dest.writeString(multiplePoiDisplayName);
    dest.writeString(multiplePoiDistrictName);
    dest.writeParcelable(promotion, flags);
    dest.writeInt(redeemMethodId);
    dest.writeString(startTime);
    dest.writeString(expireTime);
    dest.writeString(publishTime);
    dest.writeString(readable_StartTime);
    dest.writeString(readable_ExpireTime);
    dest.writeString(publishEndTime);
    dest.writeString(publishDate);
    dest.writeString(publishEndDate);
    dest.writeByte((byte) (isChecked ? 1 : 0));
    dest.writeByte((byte) (isTMOffer ? 1 : 0));
    dest.writeString(shortenUrl);
    dest.writeInt(availableQuota);
    dest.writeInt(currentStatus);
    dest.writeString(lastRedeemTime);
    dest.writeInt(couponOrderItemId);
    dest.writeParcelable(shareMessages, flags);
    dest.writeInt(soldAmount);
    dest.writeParcelable(tmOfferDetail, flags);
    // Prices are written as full 64-bit doubles, so no precision is lost across the parcel.
    dest.writeDouble(originalPrice);
    dest.writeDouble(discountPrice);
    dest.writeString(originalPriceTag);
    dest.writeString(discountPriceTag);
    dest.writeString(tag);
    // The recursion stops at a related coupon whose relatedVoucher list is empty or null.
    dest.writeTypedList(relatedVoucher);
    dest.writeDouble(discountValue);
    dest.writeInt(discountType);
    dest.writeString(discountTag);
    dest.writeInt(packageNo);
    dest.writeString(extraInfo);
    dest.writeInt(multiplePoiCount);
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcelable requires this public static final CREATOR field, and Parcel looks it up to rebuild
   * a CouponModel, including inside relatedVoucher lists.
   */
  public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
    @Override
    public CouponModel createFromParcel(Parcel in) {
      return new CouponModel(in);
    }

    @Override
    public CouponModel[] newArray(int size) {
      return new CouponModel[size];
    }
  };

  /**
   * Pairs two integer lists, toAdd and toRemove, for one bookmark change. The constructor starts
   * both lists empty so callers can append without null checks. This class is not Parcelable.
   */
  public static class BookmarkOrUnBookmark {
    public ArrayList<Integer> toAdd;
    public ArrayList<Integer> toRemove;

    public BookmarkOrUnBookmark() {
      this.toAdd = new ArrayList<>();
      this.toRemove = new ArrayList<>();
    }
  }

  /**
   * One photo entry with an id, a single url, a type id and a Urls object. Both parcel directions
   * use the order photoId, url, typeId, urls.
   */
  public static class LogoPhotos implements Parcelable {
    public int photoId;
    public String url;
    public int typeId;
    public Urls urls;

    public LogoPhotos() {
    }


    protected LogoPhotos(Parcel in) {
      photoId = in.readInt();
      url = in.readString();
      typeId = in.readInt();
      urls = in.readParcelable(Urls.class.getClassLoader());
    }

    public static final Creator<LogoPhotos> CREATOR = new Creator<LogoPhotos>() {
      @Override
      public LogoPhotos createFromParcel(Parcel in) {
        return new LogoPhotos(in);
      }

      @Override
      public LogoPhotos[] newArray(int size) {
        return new LogoPhotos[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(photoId);
      dest.writeString(url);
      dest.writeInt(typeId);
      dest.writeParcelable(urls, 0);
    }
  }

  /**
   * Promotion details, with a name for each language held in a separate field. All ten fields go
   * into the parcel in declaration order.
   */
  public static class Promotion implements Parcelable {
    public int promotionId;
    public boolean isCreditCard;
    public String name;
    public String logo;
    public String nameTC;
    public String nameEN;
    public String nameSC;
    public String nameID;
    public String nameTH;
    public String icon;

    public Promotion() {
    }


    /**
     * Private, so instances are built from a parcel only through CREATOR.
     */
    private Promotion(Parcel in) {
      promotionId = in.readInt();
      isCreditCard = in.readByte() != 0;
      name = in.readString();
      logo = in.readString();
      nameTC = in.readString();
      nameEN = in.readString();
      nameSC = in.readString();
      nameID = in.readString();
      nameTH = in.readString();
      icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(promotionId);
      dest.writeByte((byte) (isCreditCard ? 1 : 0));
      dest.writeString(name);
      dest.writeString(logo);
      dest.writeString(nameTC);
      dest.writeString(nameEN);
      dest.writeString(nameSC);
      dest.writeString(nameID);
      dest.writeString(nameTH);
      dest.writeString(icon);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
      @Override
      public Promotion createFromParcel(Parcel in) {
        return new Promotion(in);
      }

      @Override
      public Promotion[] newArray(int size) {
        return new Promotion[size];
      }
    };
  }


  /**
   * Region data, including a map centre and zoom. The coordinates are floats, so they keep single
   * precision both in memory and in the parcel.
   */
  public static class Region implements Parcelable {
    public int regionId;
    public int status;
    public String name;
    public String callName;
    public float mapLatitude;
    public float mapLongitude;
    public int mapZoom;
    public int sortOrder;
    public int currencyId;

    public Region() {
    }

    protected Region(Parcel in) {
      regionId = in.readInt();
      status = in.readInt();
      name = in.readString();
      callName = in.readString();
      // readFloat must pair with writeFloat. Switching either side to double would shift every
      // later field.
      mapLatitude = in.readFloat();
      mapLongitude = in.readFloat();
      mapZoom = in.readInt();
      sortOrder = in.readInt();
      currencyId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(regionId);
      dest.writeInt(status);
      dest.writeString(name);
      dest.writeString(callName);
      dest.writeFloat(mapLatitude);
      dest.writeFloat(mapLongitude);
      dest.writeInt(mapZoom);
      dest.writeInt(sortOrder);
      dest.writeInt(currencyId);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
      @Override
      public Region createFromParcel(Parcel in) {
        return new Region(in);
      }

      @Override
      public Region[] newArray(int size) {
        return new Region[size];
      }
    };
  }

  /**
   * Holds a branch name and a door photo. writeToParcel is declared before the constructors, but
   * its field order, name and then doorPhoto, matches the Parcel constructor.
   */
  public static class RedeemBranchModel implements Parcelable {

    public String name;
    public DoorPhoto doorPhoto;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeParcelable(this.doorPhoto, flags);
    }

    public RedeemBranchModel() {
    }

    protected RedeemBranchModel(Parcel in) {
      this.name = in.readString();
      this.doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<RedeemBranchModel> CREATOR = new Creator<RedeemBranchModel>() {
      @Override
      public RedeemBranchModel createFromParcel(Parcel source) {
        return new RedeemBranchModel(source);
      }

      @Override
      public RedeemBranchModel[] newArray(int size) {
        return new RedeemBranchModel[size];
      }
    };
  }

}
