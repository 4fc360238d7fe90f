/*
 * Holds one card offer and moves it between Android components as a Parcelable; the nested PopUp
 * is parcelled inside it through its own CREATOR. The constructor reads the fields in the exact
 * order writeToParcel writes them, so adding a field means adding it at the same place in both.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A card offer listed under a gateway's card (GatewayModel.CardInfoModel.promotions). */
public class CreditCardPromotionModel implements Parcelable {
    private Integer promotionId;
    private String name;
    private String promoCode;
    private PaymentParameters paymentParameters;
    private PopUp popUp;
    /**
     * isSelected is the only field with a setter, and it is parcelled too, so a selection made on
     * one screen survives being passed to another.
     */
    private boolean isSelected;
    private String url;

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getName() {
        return name;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public PaymentParameters getPaymentParameters() {
        return paymentParameters;
    }

    public PopUp getPopUp() {
        return popUp;
    }

    /** The offer's page, opened from the promotion row's link. */
    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    protected CreditCardPromotionModel(Parcel in) {
        // promotionId is read with readValue, which takes the type tag writeValue stored first, so
        // a null id comes back as null instead of 0.
        promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        promoCode = in.readString();
        // Each nested object is read with its own class's loader; a null written by
        // writeParcelable reads back as null.
        paymentParameters = in.readParcelable(PaymentParameters.class.getClassLoader());
        popUp = in.readParcelable(PopUp.class.getClassLoader());
        isSelected = in.readByte() != 0;
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(promotionId);
        dest.writeString(name);
        dest.writeString(promoCode);
        dest.writeParcelable(paymentParameters, flags);
        dest.writeParcelable(popUp, flags);
        // Written as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditCardPromotionModel> CREATOR = new Creator<CreditCardPromotionModel>() {
        @Override
        public CreditCardPromotionModel createFromParcel(Parcel in) {
            return new CreditCardPromotionModel(in);
        }

        @Override
        public CreditCardPromotionModel[] newArray(int size) {
            return new CreditCardPromotionModel[size];
        }
    };

    /** The binding prompt of the offer; its membershipPointType names the card's point scheme. */
    public static class PopUp implements Parcelable {
        private String membershipPointType;

        public String getMembershipPointType() {
            return membershipPointType;
        }

        /**
         * PopUp parcels its one string alone, so a null membershipPointType stays null after the
         * round trip.
         */
        protected PopUp(Parcel in) {
            membershipPointType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(membershipPointType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PopUp> CREATOR = new Creator<PopUp>() {
            @Override
            public PopUp createFromParcel(Parcel in) {
                return new PopUp(in);
            }

            @Override
            public PopUp[] newArray(int size) {
                return new PopUp[size];
            }
        };
    }
}
