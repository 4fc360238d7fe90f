/*
 * Holds one voucher's data in public fields and carries it between Android components as a
 * Parcelable. writeToParcel puts each field into a Parcel in a fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The nested
 * payment-detail, record, payment-info and billing-detail types follow the same writeToParcel,
 * constructor and CREATOR pattern, and are written inline inside the outer parcel through
 * writeParcelable or writeTypedList. isCurrentStatusActive tests currentStatus against four active
 * status codes, PaymentInfoModel adds value equality over most of its fields, and readFromParcel
 * fills an instance that already exists.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fields are public and assigned directly, with no validation. A Parcel round trip through
 * writeToParcel and CREATOR restores them by position, not by name, so adding a field means adding
 * one write and one read at matching places in both methods.
 */
public class VoucherModel implements Parcelable {
    public int            offerId;
    public int            couponId;
    public int            transactionId;
    public int            entityId;
    public int            regionId;
    public String         title;
    public ArrayList<PoiModel> pois;
    public DoorPhoto      doorPhoto;
    public int            count;
    public String         date;
    /**
     * Holds a numeric status code that isCurrentStatusActive compares against
     * OfferCurrentStatusEnum values; it travels as a plain int in the parcel.
     */
    public int            currentStatus;
    public String         priceTag;
    public int            quantity;
    public boolean        canRedeem;
    public VoucherRecordModel orderInfo;
    public VoucherRecordModel redeemedInfo;
    public VoucherRecordModel expiredInfo;
    public VoucherRecordModel refundedInfo;
    public String contactUsUrl;
    public double         unitPrice;
    public String         unitPriceTag;
    public String         startRedeemTime;
    public String dollarSign;
    public int            redemptionLimit;
    public int            redemptionQuantity;
    public String         readable_StartRedeemTime;
    public List<DuringDate> validDate;
    public List<DuringDate> excludeDate;
    public int            rating;
    public List<UsedOffer>  usedOffers;
    public String          userPaidAmountTag;
    public String          remark;
    public boolean         isSelectedPoi;
    public boolean         isSelectedDate;
    public String          totalPriceTag;
    /**
     * Kept as a String here, unlike the double totalPrice in PaymentDetailModel and
     * PaymentInfoModel, so it is written with writeString and read with readString.
     */
    public String          totalPrice;
    public boolean         markRedeem;
    public boolean         enableMarkRedeem;
    public String          specialRequest;
    public ContactInfoModel contactInfo;
    public PointInfoModel pointInfo;
    public int             offerType;
    public String          additionalInfo;
    public TMOfferModel    tmOfferDetail;
    public long            mappedOfferId;
    public long           offerCodeWalletId;
    public String           endRedeemTime;
    public String extraInfo;
    public TakeAwayCheckOutModel.BillingModel billing;
    public PaymentDetailModel paymentDetail;
    public PaymentInfoModel paymentMethod;
    /**
     * Starts at -1 only for instances built with the no-argument constructor; the Parcel
     * constructor overwrites it with the written int, so a -1 passes through a round trip
     * unchanged.
     */
    public int pollingTimeIntervalInSecond = -1 ;

    /**
     * Payment summary parceled inside VoucherModel through writeParcelable; its ten fields are
     * written in the same order they are declared.
     */
    public static class PaymentDetailModel implements Parcelable {
        public int        quantity;
        public String     title;
        public double     totalPrice;
        public String     totalPriceTag;
        public List<UsedOffer> usedOffers;
        public double     userPaidAmount;
        public String     userPaidAmountTag;
        public PaymentInfoModel paymentMethod;
        public boolean    isForfeitCharged;
        public String     createTime;


        /**
         * Used when the model is built field by field; fields keep Java defaults (0, null, false)
         * until assigned.
         */
        public PaymentDetailModel() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, so the parcel needs no special
            // content flag.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.quantity);
            dest.writeString(this.title);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.totalPriceTag);
            // A null list is written as a -1 length and createTypedArrayList then yields null, so
            // null and empty lists stay distinct across the parcel.
            dest.writeTypedList(this.usedOffers);
            dest.writeDouble(this.userPaidAmount);
            dest.writeString(this.userPaidAmountTag);
            // Writes the object's class name before its data so the reader can find
            // PaymentInfoModel's CREATOR; a null value is written as a null marker and read back
            // as null.
            dest.writeParcelable(this.paymentMethod, flags);
            // True becomes byte 1 and false byte 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.isForfeitCharged ? (byte) 1 : (byte) 0);
            dest.writeString(this.createTime);
        }

        /**
         * Reads values in exactly the sequence writeToParcel wrote them; a Parcel carries no field
         * names, so swapping two reads would put one field's value into another or misread a
         * double as part of a string.
         */
        protected PaymentDetailModel(Parcel in) {
            this.quantity = in.readInt();
            this.title = in.readString();
            this.totalPrice = in.readDouble();
            this.totalPriceTag = in.readString();
            // Builds a new ArrayList, creating each element through UsedOffer.CREATOR.
            this.usedOffers = in.createTypedArrayList(UsedOffer.CREATOR);
            this.userPaidAmount = in.readDouble();
            this.userPaidAmountTag = in.readString();
            // Uses PaymentInfoModel's own class loader to resolve the class name that
            // writeParcelable stored ahead of the data.
            this.paymentMethod = in.readParcelable(PaymentInfoModel.class.getClassLoader());
            this.isForfeitCharged = in.readByte() != 0;
            this.createTime = in.readString();
        }

        /**
         * Parcel and Bundle use this static CREATOR to rebuild instances; createFromParcel
         * delegates to the protected constructor and newArray sizes typed arrays.
         */
        public static final Creator<PaymentDetailModel> CREATOR = new Creator<PaymentDetailModel>() {
            @Override
            public PaymentDetailModel createFromParcel(Parcel source) {
                return new PaymentDetailModel(source);
            }

            @Override
            public PaymentDetailModel[] newArray(int size) {
                return new PaymentDetailModel[size];
            }
        };
    }

    /**
     * Date, reference number and quantity for one stage of a voucher; VoucherModel holds four
     * separate instances (order, redeemed, expired, refunded), each of which may be null and is
     * parceled through writeParcelable.
     */
    public static class VoucherRecordModel implements Parcelable {
        public String date;
        public String referenceNo;
        public int    quantity;

        public VoucherRecordModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeString(this.referenceNo);
            dest.writeInt(this.quantity);
        }

        /**
         * Reads the three values in write order: two strings, then the int.
         */
        protected VoucherRecordModel(Parcel in) {
            this.date = in.readString();
            this.referenceNo = in.readString();
            this.quantity = in.readInt();
        }

        /**
         * Lets writeParcelable and readParcelable rebuild a record through the protected
         * constructor.
         */
        public static final Creator<VoucherRecordModel> CREATOR = new Creator<VoucherRecordModel>() {
            @Override
            public VoucherRecordModel createFromParcel(Parcel source) {
                return new VoucherRecordModel(source);
            }

            @Override
            public VoucherRecordModel[] newArray(int size) {
                return new VoucherRecordModel[size];
            }
        };
    }

    /**
     * Payment method and amount details; besides parceling it defines equals and hashCode, so
     * instances can be compared or used as keys by value.
     */
    public static class PaymentInfoModel implements Parcelable {
        public int gateway;
        public int cardType;
        public String paymentMethodInfo;
        public double totalPrice;
        public String totalPriceTag;
        public String totalOriCcyPriceTag;
        public List<UsedOffer> usedOffers;
        public List<BillingDetailModel> billingDetails;
        public int paymentTransactionId;
        public String displayName;
        public String remark;
        /**
         * Boxed so it can be null; writeToParcel encodes that null with a presence byte because
         * writeInt cannot carry it.
         */
        public Integer menuPaymentType;
        public String transactionDate;
        public String walletRegion;

        public PaymentInfoModel() {
        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads fields in the order writeToParcel writes them; menuPaymentType is the one value
         * preceded by a presence byte, and walletRegion is read last.
         */
        protected PaymentInfoModel(Parcel in) {
            this.gateway = in.readInt();
            this.cardType = in.readInt();
            this.paymentMethodInfo = in.readString();
            this.totalPrice = in.readDouble();
            this.totalPriceTag = in.readString();
            this.usedOffers = in.createTypedArrayList(UsedOffer.CREATOR);
            this.billingDetails = in.createTypedArrayList(BillingDetailModel.CREATOR);
            this.paymentTransactionId = in.readInt();
            this.displayName = in.readString();
            this.remark = in.readString();
            this.totalOriCcyPriceTag = in.readString();
            // A 0 byte means the writer had null and wrote no int, so reading an int here would
            // shift every later value; any other byte means an int follows.
            byte tmpMenuPaymentType = in.readByte();
            if (tmpMenuPaymentType == 0) {
                this.menuPaymentType = null;
            } else {
                this.menuPaymentType = in.readInt();
            }
            this.transactionDate = in.readString();
            this.walletRegion = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gateway);
            dest.writeInt(this.cardType);
            dest.writeString(this.paymentMethodInfo);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.totalPriceTag);
            dest.writeTypedList(this.usedOffers);
            dest.writeTypedList(this.billingDetails);
            dest.writeInt(this.paymentTransactionId);
            dest.writeString(this.displayName);
            dest.writeString(this.remark);
            dest.writeString(this.totalOriCcyPriceTag);
            // Example: null writes only byte 0, while a value of 3 writes byte 1 followed by int
            // 3; the constructor reads the byte first to learn whether the int exists.
            if (this.menuPaymentType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.menuPaymentType);
            }
            dest.writeString(this.transactionDate);
            dest.writeString(this.walletRegion);
        }

        /**
         * Rebuilds instances both for writeParcelable fields and for the typed lists that hold
         * PaymentInfoModel.
         */
        public static final Creator<PaymentInfoModel> CREATOR = new Creator<PaymentInfoModel>() {
            @Override
            public PaymentInfoModel createFromParcel(Parcel source) {
                return new PaymentInfoModel(source);
            }

            @Override
            public PaymentInfoModel[] newArray(int size) {
                return new PaymentInfoModel[size];
            }
        };

        /**
         * Compares thirteen fields; walletRegion is left out of both equals and hashCode, so two
         * instances differing only there count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using getClass rather than instanceof means a subclass instance never equals a
            // PaymentInfoModel, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            PaymentInfoModel that = (PaymentInfoModel) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equal
            // objects keep equal hashes; list fields compare element by element with each
            // element's equals.
            return gateway == that.gateway &&
                    cardType == that.cardType &&
                    Double.compare(that.totalPrice, totalPrice) == 0 &&
                    paymentTransactionId == that.paymentTransactionId &&
                    Objects.equals(paymentMethodInfo, that.paymentMethodInfo) &&
                    Objects.equals(totalPriceTag, that.totalPriceTag) &&
                    Objects.equals(usedOffers, that.usedOffers) &&
                    Objects.equals(billingDetails, that.billingDetails) &&
                    Objects.equals(displayName, that.displayName) &&
                    Objects.equals(remark, that.remark) &&
                    Objects.equals(totalOriCcyPriceTag, that.totalOriCcyPriceTag) &&
                    Objects.equals(menuPaymentType, that.menuPaymentType) &&
                    Objects.equals(transactionDate, that.transactionDate);
        }

        @Override
        public int hashCode() {
            // Hashes the same thirteen fields that equals compares, which keeps the equals and
            // hashCode contract; Objects.hash boxes totalPrice, so 0.0 and -0.0 hash differently,
            // just as Double.compare separates them.
            return Objects.hash(
                    gateway,
                    cardType,
                    paymentMethodInfo,
                    totalPrice,
                    totalPriceTag,
                    usedOffers,
                    billingDetails,
                    paymentTransactionId,
                    displayName,
                    remark,
                    totalOriCcyPriceTag,
                    menuPaymentType,
                    transactionDate);
        }

        /**
         * One billing line inside PaymentInfoModel.billingDetails, parceled as an element of a
         * typed list.
         */
        public static class BillingDetailModel implements Parcelable {
            public int     quantity;
            public double  price;
            public String  name;
            public String  subName;
            public int     type;
            public int     itemId;
            public String  tag;
            public boolean showPromoCodeMsg;
            public int offerId;
            public String remark;
            public String actionUrl;
            public boolean isORSponsor;
            public String originalCcyPriceTag;
            public String menuUrl;
            /**
             * isPremiumMenu is not written by writeToParcel, so any unparceled copy holds false
             * whatever the sender's value was.
             */
            public boolean isPremiumMenu                    = false;


            public BillingDetailModel() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order differs from declaration order: subName, originalCcyPriceTag and menuUrl
             * come after remark near the end, so the constructor below must follow this sequence,
             * not the field list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.quantity);
                dest.writeDouble(this.price);
                dest.writeString(this.name);
                dest.writeInt(this.type);
                dest.writeInt(this.itemId);
                dest.writeString(this.tag);
                // Booleans travel as bytes: true as 1, false as 0.
                dest.writeByte(this.showPromoCodeMsg ? (byte) 1 : (byte) 0);
                dest.writeInt(this.offerId);
                dest.writeString(this.actionUrl);
                dest.writeByte(this.isORSponsor ? (byte) 1 : (byte) 0);
                dest.writeString(this.remark);
                dest.writeString(this.subName);
                dest.writeString(this.originalCcyPriceTag);
                dest.writeString(this.menuUrl);
            }

            /**
             * Reads in the same sequence writeToParcel used; the values stay aligned only while
             * both sequences change together.
             */
            protected BillingDetailModel(Parcel in) {
                this.quantity = in.readInt();
                this.price = in.readDouble();
                this.name = in.readString();
                this.type = in.readInt();
                this.itemId = in.readInt();
                this.tag = in.readString();
                this.showPromoCodeMsg = in.readByte() != 0;
                this.offerId = in.readInt();
                this.actionUrl = in.readString();
                this.isORSponsor = in.readByte() != 0;
                this.remark = in.readString();
                this.subName = in.readString();
                this.originalCcyPriceTag = in.readString();
                this.menuUrl = in.readString();
            }

            /**
             * Used by createTypedArrayList in PaymentInfoModel to rebuild each billing line.
             */
            public static final Creator<BillingDetailModel> CREATOR = new Creator<BillingDetailModel>() {
                @Override
                public BillingDetailModel createFromParcel(Parcel source) {
                    return new BillingDetailModel(source);
                }

                @Override
                public BillingDetailModel[] newArray(int size) {
                    return new BillingDetailModel[size];
                }
            };
        }
    }

    /**
     * Returns true only when currentStatus equals the value of one of the four listed active
     * status constants; evaluation stops at the first match, and any other code yields false.
     */
    public boolean isCurrentStatusActive(){
        return currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                || currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
                || currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REACHED_QUOTA.value()
                || currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in one fixed sequence that the protected Parcel constructor reads back;
     * nested models go through writeParcelable with their class name, and lists go through
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offerId);
        dest.writeInt(this.couponId);
        dest.writeInt(this.transactionId);
        dest.writeInt(this.entityId);
        dest.writeInt(this.regionId);
        dest.writeString(this.title);
        // writeTypedList writes a length and then each element; for a null list it writes -1, so
        // the reader restores null.
        dest.writeTypedList(this.pois);
        dest.writeParcelable(this.doorPhoto, flags);
        dest.writeInt(this.count);
        dest.writeString(this.date);
        dest.writeInt(this.currentStatus);
        dest.writeString(this.priceTag);
        dest.writeInt(this.quantity);
        // Booleans are encoded as a single byte (1 or 0) and decoded with != 0.
        dest.writeByte(this.canRedeem ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeParcelable(this.redeemedInfo, flags);
        dest.writeParcelable(this.expiredInfo, flags);
        dest.writeParcelable(this.refundedInfo, flags);
        dest.writeString(this.contactUsUrl);
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.unitPriceTag);
        dest.writeString(this.startRedeemTime);
        dest.writeString(this.dollarSign);
        dest.writeInt(this.redemptionLimit);
        dest.writeInt(this.redemptionQuantity);
        dest.writeString(this.readable_StartRedeemTime);
        dest.writeTypedList(this.validDate);
        dest.writeTypedList(this.excludeDate);
        dest.writeInt(this.rating);
        dest.writeTypedList(this.usedOffers);
        dest.writeString(this.userPaidAmountTag);
        dest.writeString(this.remark);
        dest.writeByte(this.isSelectedPoi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectedDate ? (byte) 1 : (byte) 0);
        dest.writeString(this.totalPriceTag);
        dest.writeString(this.totalPrice);
        dest.writeByte(this.markRedeem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMarkRedeem ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialRequest);
        dest.writeParcelable(this.contactInfo, flags);
        dest.writeParcelable(this.pointInfo, flags);
        dest.writeInt(this.offerType);
        dest.writeString(this.additionalInfo);
        dest.writeParcelable(this.tmOfferDetail, flags);
        // Written as longs, so the reader must use readLong here; reading an int would misalign
        // every following value.
        dest.writeLong(this.mappedOfferId);
        dest.writeLong(this.offerCodeWalletId);
        dest.writeString(this.endRedeemTime);
        dest.writeString(this.extraInfo);
        dest.writeParcelable(this.billing, flags);
        dest.writeParcelable(this.paymentDetail, flags);
        dest.writeParcelable(this.paymentMethod, flags);
        // Last value in the parcel; the protected constructor reads it last as well.
        dest.writeInt(this.pollingTimeIntervalInSecond);
    }

    /**
     * Leaves fields at Java defaults except pollingTimeIntervalInSecond, which starts at -1.
     */
    public VoucherModel() {
    }

    /**
     * Fills this existing object from the parcel's current position instead of creating one
     * through CREATOR; each read must line up with the value at that position. It does not read
     * billing or pollingTimeIntervalInSecond, so those keep whatever values this instance already
     * had.
     */
    public void readFromParcel(Parcel in) {
        this.offerId = in.readInt();
        this.couponId = in.readInt();
        this.transactionId = in.readInt();
        this.entityId = in.readInt();
        this.regionId = in.readInt();
        this.title = in.readString();
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
        this.doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.count = in.readInt();
        this.date = in.readString();
        this.currentStatus = in.readInt();
        this.priceTag = in.readString();
        this.quantity = in.readInt();
        this.canRedeem = in.readByte() != 0;
        this.orderInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.redeemedInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.expiredInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.refundedInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.contactUsUrl = in.readString();
        this.unitPrice = in.readDouble();
        this.unitPriceTag = in.readString();
        this.startRedeemTime = in.readString();
        this.dollarSign = in.readString();
        this.redemptionLimit = in.readInt();
        this.redemptionQuantity = in.readInt();
        this.readable_StartRedeemTime = in.readString();
        this.validDate = in.createTypedArrayList(DuringDate.CREATOR);
        this.excludeDate = in.createTypedArrayList(DuringDate.CREATOR);
        this.rating = in.readInt();
        this.usedOffers = in.createTypedArrayList(UsedOffer.CREATOR);
        this.userPaidAmountTag = in.readString();
        this.remark = in.readString();
        this.isSelectedPoi = in.readByte() != 0;
        this.isSelectedDate = in.readByte() != 0;
        this.totalPriceTag = in.readString();
        this.totalPrice = in.readString();
        this.paymentMethod = in.readParcelable(PaymentInfoModel.class.getClassLoader());
        this.paymentDetail = in.readParcelable(PaymentDetailModel.class.getClassLoader());
        this.markRedeem = in.readByte() != 0;
        this.enableMarkRedeem = in.readByte() != 0;
        this.specialRequest = in.readString();
        this.contactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        this.pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        this.offerType = in.readInt();
        this.additionalInfo = in.readString();
        this.tmOfferDetail = in.readParcelable(TMOfferModel.class.getClassLoader());
        this.mappedOfferId = in.readLong();
        this.offerCodeWalletId = in.readLong();
        this.endRedeemTime = in.readString();
        this.extraInfo = in.readString();
    }

    /**
     * Used by CREATOR; it reads each field in the exact sequence writeToParcel writes them, ending
     * with billing, paymentDetail, paymentMethod and pollingTimeIntervalInSecond.
     */
    protected VoucherModel(Parcel in) {
        this.offerId = in.readInt();
        this.couponId = in.readInt();
        this.transactionId = in.readInt();
        this.entityId = in.readInt();
        this.regionId = in.readInt();
        this.title = in.readString();
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
        // Passing DoorPhoto's class loader lets the parcel resolve the class name stored by
        // writeParcelable; a written null comes back as null.
        this.doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.count = in.readInt();
        this.date = in.readString();
        this.currentStatus = in.readInt();
        this.priceTag = in.readString();
        this.quantity = in.readInt();
        this.canRedeem = in.readByte() != 0;
        this.orderInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.redeemedInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.expiredInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.refundedInfo = in.readParcelable(VoucherRecordModel.class.getClassLoader());
        this.contactUsUrl = in.readString();
        this.unitPrice = in.readDouble();
        this.unitPriceTag = in.readString();
        this.startRedeemTime = in.readString();
        this.dollarSign = in.readString();
        this.redemptionLimit = in.readInt();
        this.redemptionQuantity = in.readInt();
        this.readable_StartRedeemTime = in.readString();
        this.validDate = in.createTypedArrayList(DuringDate.CREATOR);
        this.excludeDate = in.createTypedArrayList(DuringDate.CREATOR);
        this.rating = in.readInt();
        this.usedOffers = in.createTypedArrayList(UsedOffer.CREATOR);
        this.userPaidAmountTag = in.readString();
        this.remark = in.readString();
        this.isSelectedPoi = in.readByte() != 0;
        this.isSelectedDate = in.readByte() != 0;
        this.totalPriceTag = in.readString();
        // totalPrice is read as a string, matching writeString in writeToParcel.
        this.totalPrice = in.readString();
        this.markRedeem = in.readByte() != 0;
        this.enableMarkRedeem = in.readByte() != 0;
        this.specialRequest = in.readString();
        this.contactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        this.pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        this.offerType = in.readInt();
        this.additionalInfo = in.readString();
        this.tmOfferDetail = in.readParcelable(TMOfferModel.class.getClassLoader());
        this.mappedOfferId = in.readLong();
        this.offerCodeWalletId = in.readLong();
        this.endRedeemTime = in.readString();
        this.extraInfo = in.readString();
        // Each nested model is read with its own class loader and may come back null if null was
        // written.
        this.billing = in.readParcelable(TakeAwayCheckOutModel.BillingModel.class.getClassLoader());
        this.paymentDetail = in.readParcelable(PaymentDetailModel.class.getClassLoader());
        this.paymentMethod = in.readParcelable(PaymentInfoModel.class.getClassLoader());
        this.pollingTimeIntervalInSecond = in.readInt();
    }

    /**
     * Entry point used by Parcel, Intent extras and Bundle to rebuild a VoucherModel; newArray
     * supports typed arrays of vouchers.
     */
    public static final Creator<VoucherModel> CREATOR = new Creator<VoucherModel>() {
        @Override
        public VoucherModel createFromParcel(Parcel source) {
            return new VoucherModel(source);
        }

        @Override
        public VoucherModel[] newArray(int size) {
            return new VoucherModel[size];
        }
    };
}
