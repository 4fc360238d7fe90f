/*
 * Parcelable data holder for a partner promotion, with nested banner and action models that are
 * Parcelable too. A Parcel carries no field names, so writeToParcel and both readers must visit
 * the fields in exactly the same order and with matching types; a mismatch shifts every later
 * value. Lists travel as typed lists and nested objects via writeParcelable. The nullable
 * bindingStatus travels via writeValue, so a null value on any of these fields survives the round
 * trip.
 */
package com.norvitix.android.network.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.BackgroundImageModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.RevisitOfferModel;

import java.util.List;

public class PartnerPromotionModel implements Parcelable {

    public static int BINDING_STATUS_NOT_VERFIED = 4;
    public static int BINDING_STATUS_INACTIVE = 0;
    public static int BINDING_STATUS_ACTIVE = 10;

    public String header;
    public String title;
    public String description;
    public String terms;
    public String remark;
    public PartnerPromotionActionModel action;
    public int partnerId;
    public PartnerPromotionBannerModel backgroundImage;
    public List<PartnerPromotionBannerModel> banners;
    public int templateTypeId;
    public DoorPhoto doorPhoto;
    public List<RevisitOfferModel> revisitOffers;
    public String url;
    public String itemId;
    public int itemType;
    public String membershipPointType;
    /**
     * Boxed Integer rather than int, so "not set" can be null; writeValue and readValue carry that
     * null through the parcel.
     */
    public Integer bindingStatus;

    public PartnerPromotionModel() {
    }

    /**
     * Refills an existing object, reading all fields in writeToParcel order.
     */
    public void readFromParcel(Parcel in) {
        this.header = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.terms = in.readString();
        this.remark = in.readString();
        this.partnerId = in.readInt();
        this.templateTypeId = in.readInt();
        // createTypedArrayList pairs with writeTypedList: a null list written there comes back as
        // null, and each element is rebuilt by PartnerPromotionBannerModel.CREATOR.
        this.banners = in.createTypedArrayList(PartnerPromotionBannerModel.CREATOR);
        // writeParcelable records the concrete class name before the object, so readParcelable
        // needs a class loader that can find it and returns null when null was written.
        this.action = in.readParcelable(PartnerPromotionActionModel.class.getClassLoader());
        doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.backgroundImage = in.readParcelable(PartnerPromotionBannerModel.class.getClassLoader());
        this.revisitOffers = in.createTypedArrayList(RevisitOfferModel.CREATOR);
        this.itemId = in.readString();
        this.itemType = in.readInt();
        this.url = in.readString();
        this.membershipPointType = in.readString();
        // readValue reads the type tag written by writeValue, returning an Integer or null; the
        // cast relies on an Integer or null having been written.
        this.bindingStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by CREATOR to rebuild a new instance; the read order must match writeToParcel below.
     */
    protected PartnerPromotionModel(Parcel in) {
        this.header = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.terms = in.readString();
        this.remark = in.readString();
        this.partnerId = in.readInt();
        this.templateTypeId = in.readInt();
        this.banners = in.createTypedArrayList(PartnerPromotionBannerModel.CREATOR);
        this.action = in.readParcelable(PartnerPromotionActionModel.class.getClassLoader());
        doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.backgroundImage = in.readParcelable(PartnerPromotionBannerModel.class.getClassLoader());
        this.revisitOffers = in.createTypedArrayList(RevisitOfferModel.CREATOR);
        this.itemId = in.readString();
        this.itemType = in.readInt();
        this.url = in.readString();
        this.membershipPointType = in.readString();
        this.bindingStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by reflection when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<PartnerPromotionModel> CREATOR = new Creator<PartnerPromotionModel>() {
        @Override
        public PartnerPromotionModel createFromParcel(Parcel source) {
            return new PartnerPromotionModel(source);
        }

        @Override
        public PartnerPromotionModel[] newArray(int size) {
            return new PartnerPromotionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.terms);
        dest.writeString(this.remark);
        dest.writeInt(this.partnerId);
        dest.writeInt(this.templateTypeId);
        dest.writeTypedList(this.banners);
        dest.writeParcelable(this.action, flags);
        dest.writeParcelable(this.doorPhoto, flags);
        dest.writeParcelable(this.backgroundImage, flags);
        dest.writeTypedList(this.revisitOffers);
        dest.writeString(this.itemId);
        dest.writeInt(this.itemType);
        dest.writeString(this.url);
        dest.writeString(this.membershipPointType);
        dest.writeValue(this.bindingStatus);
    }

    /**
     * Banner image with its link and pixel size; serves both as list items in banners and as the
     * single backgroundImage.
     */
    public static class PartnerPromotionBannerModel implements Parcelable {

        public String imageUrl;
        public String actionUrl;
        public int width;
        public int height;

        public PartnerPromotionBannerModel() {
        }

        protected PartnerPromotionBannerModel(Parcel in) {
            this.imageUrl = in.readString();
            this.actionUrl = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<PartnerPromotionBannerModel> CREATOR = new Creator<PartnerPromotionBannerModel>() {
            @Override
            public PartnerPromotionBannerModel createFromParcel(Parcel source) {
                return new PartnerPromotionBannerModel(source);
            }

            @Override
            public PartnerPromotionBannerModel[] newArray(int size) {
                return new PartnerPromotionBannerModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
            dest.writeString(this.actionUrl);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }
    }

    /**
     * Button and action settings for a promotion. The write order differs from the field
     * declaration order; only the match between writeToParcel and the Parcel constructor matters.
     */
    public static class PartnerPromotionActionModel implements Parcelable {

        public String buttonColor;
        public String actionUrl;
        public String displayText;
        public String buttonTextColor;
        public boolean disableBackButton;
        public int actionType;
        public int offerId;

        public PartnerPromotionActionModel() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actionUrl);
            dest.writeString(this.displayText);
            dest.writeString(this.buttonColor);
            // Written as one byte, 1 for true and 0 for false.
            dest.writeByte(this.disableBackButton ? (byte) 1 : (byte) 0);
            dest.writeInt(this.actionType);
            dest.writeString(this.buttonTextColor);
            dest.writeInt(this.offerId);
        }

        protected PartnerPromotionActionModel(Parcel in) {
            this.actionUrl = in.readString();
            this.displayText = in.readString();
            this.buttonColor = in.readString();
            // Any nonzero byte reads back as true.
            this.disableBackButton = in.readByte() != 0;
            this.actionType = in.readInt();
            this.buttonTextColor = in.readString();
            this.offerId = in.readInt();
        }

        public static final Creator<PartnerPromotionActionModel> CREATOR = new Creator<PartnerPromotionActionModel>() {
            @Override
            public PartnerPromotionActionModel createFromParcel(Parcel source) {
                return new PartnerPromotionActionModel(source);
            }

            @Override
            public PartnerPromotionActionModel[] newArray(int size) {
                return new PartnerPromotionActionModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
