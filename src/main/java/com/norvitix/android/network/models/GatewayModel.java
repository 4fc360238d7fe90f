/*
 * Describes a gateway choice: gateway, card type, commodity, place and region ids, supported card
 * types, an authentication flag, a checkout URL, an icon and name, and a list of card entries.
 * Each CardInfoModel entry carries a card id, a token, card metadata, offer and disabled-offer
 * lists, promotions and tags, and a selection flag. Both classes are Parcelable. writeToParcel
 * flattens fields in a fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads the same sequence back. The card list is written by delegating to each
 * CardInfoModel's own writeToParcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.creditcard.CreditCardModel;

import java.util.List;

public class GatewayModel implements Parcelable {
    /**
     * iconURL and name are private and reached through the getters and setters below. They start
     * as null, and writeString/readString carry a null through a parcel unchanged.
     */
    private String iconURL = null;
    private String name = null;
    public int gateway;
    public int cardType;
    public List<GatewayModel.CardInfoModel> cardInfos;
    public int commodityType;
    public int poiId ;
    public int regionId ;
    public int[] supportCardTypes;
    public boolean requireAuthenication;
    public String paymentCheckoutUrl = null;

    public static final Creator<GatewayModel> CREATOR = new Creator<GatewayModel>() {
        @Override
        public GatewayModel createFromParcel(Parcel in) {
            return new GatewayModel(in);
        }

        @Override
        public GatewayModel[] newArray(int size) {
            return new GatewayModel[size];
        }
    };

    public GatewayModel() {

    }

    /**
     * Field order here must match writeToParcel exactly. iconURL and name travel after regionId
     * even though they are declared first, so moving either line in only one method would shift
     * every later value.
     */
    protected GatewayModel(Parcel in) {
        gateway = in.readInt();
        cardType = in.readInt();
        // Each entry is built through CardInfoModel.CREATOR. A null cardInfos list is written as a
        // length of -1 and comes back as null, while an empty list comes back empty.
        cardInfos = in.createTypedArrayList(CardInfoModel.CREATOR);
        commodityType = in.readInt();
        poiId = in.readInt();
        regionId = in.readInt();
        iconURL = in.readString();
        name = in.readString();
        // The length is read first, then that many ints. A null supportCardTypes array round-trips
        // as null.
        supportCardTypes = in.createIntArray();
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        requireAuthenication = in.readByte() != 0;
        paymentCheckoutUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gateway);
        dest.writeInt(cardType);
        dest.writeTypedList(cardInfos);
        dest.writeInt(commodityType);
        dest.writeInt(poiId);
        dest.writeInt(regionId);
        dest.writeString(iconURL);
        dest.writeString(name);
        dest.writeIntArray(supportCardTypes);
        dest.writeByte((byte) (requireAuthenication ? 1 : 0));
        dest.writeString(paymentCheckoutUrl);
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return this.iconURL;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One entry of cardInfos: ids, a token, metadata, offer lists and promotion data, plus an
     * isSelected flag that starts false and is carried through the parcel.
     */
    public static class CardInfoModel implements Parcelable {
        public List<CreditCardPromotionModel> promotions;  // as instance of CreditCardPromotionModel
        public String userCreditCardId;
        public CreditCardModel.CreditCardMetaData metaData;
        public List<TakeAwayCheckOutModel.BillingModel.OfferModel> offers;
        public List<TakeAwayCheckOutModel.BillingModel.OfferModel> disabledOffers;
        public int paymentGatewayAccountId = 0;
        public String walletRegion;
        private String promotionTag;
        private String[] promotionTags;
        private String promotionImageUrl;
        private String promotionTncUrl;
        public String gatewayToken;
        public boolean isSelected = false;

        public CardInfoModel() {

        }

        /**
         * Reads disabledOffers first, then offers and promotions, mirroring writeToParcel. This
         * sequence differs from the field declarations, so both methods must be changed together.
         */
        protected CardInfoModel(Parcel in) {
            disabledOffers = in.createTypedArrayList(TakeAwayCheckOutModel.BillingModel.OfferModel.CREATOR);
            offers = in.createTypedArrayList(TakeAwayCheckOutModel.BillingModel.OfferModel.CREATOR);
            promotions = in.createTypedArrayList(CreditCardPromotionModel.CREATOR);
            isSelected = in.readByte() != 0;
            userCreditCardId = in.readString();
            gatewayToken = in.readString();
            // metaData is read with the class loader of CreditCardMetaData so the class named in
            // the parcel can be resolved. A null value written by writeParcelable reads back as
            // null.
            metaData = in.readParcelable(CreditCardModel.CreditCardMetaData.class.getClassLoader());
            paymentGatewayAccountId = in.readInt();
            promotionTag = in.readString();
            promotionTags = in.createStringArray();
            promotionImageUrl = in.readString();
            promotionTncUrl = in.readString();
            walletRegion = in.readString();
        }

        public static final Creator<CardInfoModel> CREATOR = new Creator<CardInfoModel>() {
            @Override
            public CardInfoModel createFromParcel(Parcel in) {
                return new CardInfoModel(in);
            }

            @Override
            public CardInfoModel[] newArray(int size) {
                return new CardInfoModel[size];
            }
        };

        public int getPaymentGatewayAccountId() {
            return paymentGatewayAccountId;
        }

        public List<CreditCardPromotionModel> getPromotions() {
            return promotions;
        }

        public void setPromotions(final List<CreditCardPromotionModel> promotions) {
            this.promotions = promotions;
        }

        public String getPromotionTag() {
            return promotionTag;
        }

        public String getPromotionImageUrl() {
            return promotionImageUrl;
        }

        public String getPromotionTncUrl() {
            return promotionTncUrl;
        }

        public void setPromotionTncUrl(final String promotionTncUrl) {
            this.promotionTncUrl = promotionTncUrl;
        }

        public String[] getPromotionTags() {
            return promotionTags;
        }

        /**
         * Returns this so the call can be chained, e.g. new CardInfoModel().setPromotionTags(tags)
         * yields the same instance with tags set.
         */
        public CardInfoModel setPromotionTags(final String[] promotionTags) {
            this.promotionTags = promotionTags;
            return this;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(disabledOffers);
            dest.writeTypedList(offers);
            dest.writeTypedList(promotions);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeString(userCreditCardId);
            dest.writeString(gatewayToken);
            // writeParcelable records the concrete class name before the object's own fields,
            // which is what lets readParcelable choose the creator when reading back.
            dest.writeParcelable(metaData, flags);
            dest.writeInt(paymentGatewayAccountId);
            dest.writeString(promotionTag);
            dest.writeStringArray(promotionTags);
            dest.writeString(promotionImageUrl);
            dest.writeString(promotionTncUrl);
            dest.writeString(walletRegion);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
