/*
 * Moves an order-preview record between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel emits the superclass state first, then the scalars,
 * strings, flag bytes, nested parcelables and typed lists, and the Parcel constructor reads them
 * back in exactly that sequence. The nested quantity, available-date, payment-method and promotion
 * types follow the same scheme, and the outer lists hand their elements to those CREATOR objects,
 * so one writeToParcel call serializes the whole tree. Write order and read order form a contract:
 * changing one without the other shifts every later value.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.creditcard.CreditCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds plain public fields that callers set directly; the only behaviour here is round-tripping
 * those fields, plus the inherited state, through a Parcel.
 */
public class VoucherOrderPreviewModel extends I499Model implements Parcelable {

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel passes the Parcel to the protected constructor, and newArray allocates
     * typed arrays of this class.
     */
    public static final Creator<VoucherOrderPreviewModel> CREATOR = new Creator<VoucherOrderPreviewModel>() {
        @Override
        public VoucherOrderPreviewModel createFromParcel(Parcel in) {
            return new VoucherOrderPreviewModel(in);
        }

        @Override
        public VoucherOrderPreviewModel[] newArray(int size) {
            return new VoucherOrderPreviewModel[size];
        }
    };
    public int regionId;
    public int couponId;
    public int offerId;
    public int minQuantity;
    public int maxQuantity;
    public int unitPoint;
    public double unitPrice;
    public String title;
    public String unitPriceTag;
    public String dollarSign;
    public boolean showAlcoholTnc;
    public boolean isSelectPoiByUser;
    /**
     * The empty-list initializers run before the constructor body, so the Parcel constructor
     * replaces them with createTypedArrayList results, which are null when the writer stored a
     * null list.
     */
    public List<QuantityModel> quantity = new ArrayList<>();
    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCode;
    public ContactInfoModel contactInfo;
    public boolean requireContactInfo;
    public ArrayList<PaymentMethodModel> gateways = new ArrayList<>();
    public ArrayList<AvailableDateModel> availableDate = new ArrayList<>();
    public List<PoiModel> pois = new ArrayList<>();

    /**
     * The inherited readParcelable call must consume exactly what super.writeToParcel produced,
     * because every read after it starts where it stops. The remaining reads follow the writer
     * field by field. A boolean comes back as true for any non-zero byte, so the 1 written for
     * true and the 0 for false round-trip exactly.
     */
    protected VoucherOrderPreviewModel(Parcel in) {
        super.readParcelable(in);
        this.regionId = in.readInt();
        this.couponId = in.readInt();
        this.offerId = in.readInt();
        this.minQuantity = in.readInt();
        this.maxQuantity = in.readInt();
        this.unitPoint = in.readInt();
        this.unitPrice = in.readDouble();
        this.title = in.readString();
        this.unitPriceTag = in.readString();
        this.dollarSign = in.readString();
        this.showAlcoholTnc = in.readByte() != 0;
        this.isSelectPoiByUser = in.readByte() != 0;
        this.quantity = in.createTypedArrayList(QuantityModel.CREATOR);
        // readParcelable rebuilds the nested object using the given class loader, or returns null
        // when a null reference was written, so promoCode and contactInfo can be null after
        // unparcelling.
        this.promoCode = in.readParcelable(TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel.class.getClassLoader());
        this.contactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        this.requireContactInfo = in.readByte() != 0;
        this.gateways = in.createTypedArrayList(PaymentMethodModel.CREATOR);
        this.availableDate = in.createTypedArrayList(AvailableDateModel.CREATOR);
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
    }

    /**
     * Mirrors the Parcel constructor step for step. A new field needs its write and its read at
     * the same position; otherwise, for example, an int read where a double was written misaligns
     * everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.regionId);
        dest.writeInt(this.couponId);
        dest.writeInt(this.offerId);
        dest.writeInt(this.minQuantity);
        dest.writeInt(this.maxQuantity);
        dest.writeInt(this.unitPoint);
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.title);
        dest.writeString(this.unitPriceTag);
        dest.writeString(this.dollarSign);
        // Booleans are stored as a byte of 1 or 0, and the constructor's != 0 test turns them back
        // into booleans.
        dest.writeByte(this.showAlcoholTnc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectPoiByUser ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.quantity);
        dest.writeParcelable(this.promoCode, flags);
        dest.writeParcelable(this.contactInfo, flags);
        dest.writeByte(this.requireContactInfo ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.gateways);
        dest.writeTypedList(this.availableDate);
        dest.writeTypedList(this.pois);
    }

    /**
     * Returning 0 reports that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout writes dollarSign before isForfeitCharged, which differs from the field
     * order. The constructor follows the layout, not the declarations, and any change has to keep
     * both in step.
     */
    public static class QuantityModel implements Parcelable {
        public static final Creator<QuantityModel> CREATOR = new Creator<QuantityModel>() {
            @Override
            public QuantityModel createFromParcel(Parcel in) {
                return new QuantityModel(in);
            }

            @Override
            public QuantityModel[] newArray(int size) {
                return new QuantityModel[size];
            }
        };
        public int quantity;
        public double price;
        public String priceTag;
        public boolean isForfeitCharged;
        public String dollarSign;

        public QuantityModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.quantity);
            dest.writeDouble(this.price);
            dest.writeString(this.priceTag);
            dest.writeString(this.dollarSign);
            dest.writeByte(this.isForfeitCharged ? (byte) 1 : (byte) 0);
        }

        protected QuantityModel(Parcel in) {
            this.quantity = in.readInt();
            this.price = in.readDouble();
            this.priceTag = in.readString();
            this.dollarSign = in.readString();
            this.isForfeitCharged = in.readByte() != 0;
        }
    }

    /**
     * Carries a single string; a null readable_Date is written and read back as null by
     * writeString and readString.
     */
    public static class AvailableDateModel implements Parcelable {
        public static final Creator<AvailableDateModel> CREATOR = new Creator<AvailableDateModel>() {
            @Override
            public AvailableDateModel createFromParcel(Parcel in) {
                return new AvailableDateModel(in);
            }

            @Override
            public AvailableDateModel[] newArray(int size) {
                return new AvailableDateModel[size];
            }
        };
        public String readable_Date;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.readable_Date);
        }

        public AvailableDateModel() {
        }

        protected AvailableDateModel(Parcel in) {
            this.readable_Date = in.readString();
        }
    }

    /**
     * The layout is gatewayId, gateway, tag, cardType, then offer and cardInfo through
     * writeParcelable (either may be null), the isSelected byte, and finally the promotion list,
     * which is rebuilt through PromotionModel.CREATOR. The constructor reads the same sequence.
     */
    public static class PaymentMethodModel implements Parcelable {
        public static final Creator<PaymentMethodModel> CREATOR = new Creator<PaymentMethodModel>() {
            @Override
            public PaymentMethodModel createFromParcel(Parcel in) {
                return new PaymentMethodModel(in);
            }

            @Override
            public PaymentMethodModel[] newArray(int size) {
                return new PaymentMethodModel[size];
            }
        };
        public int gatewayId;
        public int gateway;
        public String tag;
        public int cardType;
        public TakeAwayCheckOutModel.BillingModel.OfferModel offer;
        public CreditCardModel cardInfo;
        public boolean isSelected;
        public ArrayList<PromotionModel> promotion = new ArrayList<>();

        public PaymentMethodModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gatewayId);
            dest.writeInt(this.gateway);
            dest.writeString(this.tag);
            dest.writeInt(this.cardType);
            dest.writeParcelable(this.offer, flags);
            dest.writeParcelable(this.cardInfo, flags);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.promotion);
        }

        protected PaymentMethodModel(Parcel in) {
            this.gatewayId = in.readInt();
            this.gateway = in.readInt();
            this.tag = in.readString();
            this.cardType = in.readInt();
            this.offer = in.readParcelable(TakeAwayCheckOutModel.BillingModel.OfferModel.class.getClassLoader());
            this.cardInfo = in.readParcelable(CreditCardModel.class.getClassLoader());
            this.isSelected = in.readByte() != 0;
            this.promotion = in.createTypedArrayList(PromotionModel.CREATOR);
        }

        /**
         * The layout is three numbers followed by three strings: the two ints come before the
         * double, and the constructor reads them in that same order.
         */
        public static class PromotionModel implements Parcelable {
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
            public int quantity;
            public int point;
            public double price;
            public String pointTag;
            public String priceTag;
            public String promotionTag;

            public PromotionModel() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.quantity);
                dest.writeInt(this.point);
                dest.writeDouble(this.price);
                dest.writeString(this.pointTag);
                dest.writeString(this.priceTag);
                dest.writeString(this.promotionTag);
            }

            protected PromotionModel(Parcel in) {
                this.quantity = in.readInt();
                this.point = in.readInt();
                this.price = in.readDouble();
                this.pointTag = in.readString();
                this.priceTag = in.readString();
                this.promotionTag = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
