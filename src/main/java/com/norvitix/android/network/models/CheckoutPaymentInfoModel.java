/*
 * Gathers the data shown at checkout and makes it Parcelable: billing, available offers, gateways,
 * error arguments and detail, offer and loyalty info, a promo code reward, point info, a session
 * id, currency, quotas, reason codes and several flags. Nested Parcelable objects are read back
 * with the class loader of their declared type. Lists are read back through each element type's
 * CREATOR. writeToParcel and the Parcel constructor walk the same eighteen-value sequence, so a
 * new field must be added at the same position in both or every later read shifts.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckoutPaymentInfoModel implements Parcelable {
    public TakeAwayCheckOutModel.BillingModel billing;
    public List<TakeAwayCheckOutModel.BillingModel.OfferModel> availableOffers;
    public List<GatewayModel> gateway;
    public VoucherPreviewOrderErrorModel.ArgumentsModel arguments;
    public TakeAwayCheckOutModel.ExceptionDetailModel detail;
    public TMOfferModel additionalInfo;
    public LoyaltyPointEarn loyaltyPointEarn;
    public RewardListRewardResponse.RewardModel promoCode;

    public String paymentSessionId;
    public String message;

    public int commodityType;
    public int reasonCode;
    public int maxPerUserQuota;

    public String currency;

    public boolean showPromoCodeMsg;
    public boolean isExclusiveOffer;
    public boolean isRewardsAvailable;
    public PointInfoModel pointInfo;

    public CheckoutPaymentInfoModel() {
    }

    protected CheckoutPaymentInfoModel(Parcel in) {
        // readParcelable returns null when writeParcelable was given null, so every nested object
        // here may be null after unparcelling.
        this.billing = in.readParcelable(TakeAwayCheckOutModel.BillingModel.class.getClassLoader());
        this.availableOffers = in.createTypedArrayList(TakeAwayCheckOutModel.BillingModel.OfferModel.CREATOR);
        this.gateway = in.createTypedArrayList(GatewayModel.CREATOR);
        this.commodityType = in.readInt();
        this.reasonCode = in.readInt();
        this.message = in.readString();
        this.pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        this.arguments = in.readParcelable(VoucherPreviewOrderErrorModel.ArgumentsModel.class.getClassLoader());
        this.detail = in.readParcelable(TakeAwayCheckOutModel.ExceptionDetailModel.class.getClassLoader());
        // Each boolean travels as a single byte, 1 for true and 0 for false.
        this.showPromoCodeMsg = in.readByte() != 0;
        this.additionalInfo = in.readParcelable(TMOfferModel.class.getClassLoader());
        // isRewardsAvailable is read before isExclusiveOffer, which follows the write order rather
        // than the field declaration order. Both are single bytes, so a swap here would go
        // unnoticed at runtime and simply exchange the two flags.
        this.isRewardsAvailable = in.readByte() != 0;
        this.isExclusiveOffer = in.readByte() != 0;
        this.maxPerUserQuota = in.readInt();
        this.paymentSessionId = in.readString();
        this.currency = in.readString();
        this.promoCode = in.readParcelable(RewardListRewardResponse.RewardModel.class.getClassLoader());
        // loyaltyPointEarn is the last value in the parcel, so it must stay last in writeToParcel
        // as well.
        this.loyaltyPointEarn = in.readParcelable(LoyaltyPointEarn.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are forwarded to every nested writeParcelable call.
        dest.writeParcelable(this.billing, flags);
        dest.writeTypedList(this.availableOffers);
        dest.writeTypedList(this.gateway);
        dest.writeInt(this.commodityType);
        dest.writeInt(this.reasonCode);
        dest.writeString(this.message);
        dest.writeParcelable(this.pointInfo, flags);
        dest.writeParcelable(this.arguments, flags);
        dest.writeParcelable(this.detail, flags);
        dest.writeByte(this.showPromoCodeMsg ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.additionalInfo, flags);
        dest.writeByte(this.isRewardsAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExclusiveOffer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxPerUserQuota);
        dest.writeString(this.paymentSessionId);
        dest.writeString(this.currency);
        dest.writeParcelable(this.promoCode, flags);
        dest.writeParcelable(this.loyaltyPointEarn, flags);
    }

    public static final Parcelable.Creator<CheckoutPaymentInfoModel> CREATOR = new Parcelable.Creator<CheckoutPaymentInfoModel>() {
        @Override
        public CheckoutPaymentInfoModel createFromParcel(Parcel source) {
            return new CheckoutPaymentInfoModel(source);
        }

        @Override
        public CheckoutPaymentInfoModel[] newArray(int size) {
            return new CheckoutPaymentInfoModel[size];
        }
    };
}
