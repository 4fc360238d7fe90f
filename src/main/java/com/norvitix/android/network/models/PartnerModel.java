/*
 * Describes one loyalty partner for the points page and carries it between components as a Parcel:
 * its points, a dollar total, binding and verification state, the bound payment cards and an
 * optional card button. All state is private and exposed through getters only. The only declared
 * constructor reads from a Parcel, in the same order writeToParcel writes. Nested values travel
 * through their own Parcelable code, so a format change in VoucherModel.PaymentInfoModel or
 * PartnerCardActionButton also changes this class's parcels.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A loyalty partner on the member's points page: its points, binding state and bound cards. */
public class PartnerModel implements Parcelable {
    private int partnerId;
    private int type;
    private String name;
    private String partnerName;
    private String description;
    /**
     * Boxed, so it can be null as well as a number, and writeValue and readValue keep that null
     * across a Parcel.
     */
    private Integer point;
    private String totalDollar;
    private boolean isShowDollar;
    private String membershipPointType;
    private String partnerBindUrl;
    private String textColor;
    private boolean isBind;
    /**
     * Boxed like point, so null, true and false are three distinct values, while isBind is a plain
     * boolean.
     */
    private Boolean isVerify;
    private List<VoucherModel.PaymentInfoModel> cardInfo;
    private PartnerCardActionButton partnerCardActionButton;

    public int getPartnerId() {
        return partnerId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPoint() {
        return point;
    }

    public String getTotalDollar() {
        return totalDollar;
    }

    public boolean isShowDollar() {
        return isShowDollar;
    }

    public String getMembershipPointType() {
        return membershipPointType;
    }

    public String getPartnerBindUrl() {
        return partnerBindUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isBind() {
        return isBind;
    }

    public Boolean isVerify() {
        return isVerify;
    }

    public List<VoucherModel.PaymentInfoModel> getCardInfo() {
        return cardInfo;
    }

    public PartnerCardActionButton getPartnerCardActionButton() {
        return partnerCardActionButton;
    }

    protected PartnerModel(Parcel in) {
        partnerId = in.readInt();
        type = in.readInt();
        name = in.readString();
        partnerName = in.readString();
        description = in.readString();
        // readValue restores what writeValue tagged with its type, so a null point comes back null
        // rather than 0.
        point = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDollar = in.readString();
        isShowDollar = in.readByte() != 0;
        membershipPointType = in.readString();
        partnerBindUrl = in.readString();
        textColor = in.readString();
        isBind = in.readByte() != 0;
        isVerify = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // writeTypedList stores the size and then each item. A null list is written as size -1 and
        // comes back null here, and an empty list comes back empty.
        cardInfo = in.createTypedArrayList(VoucherModel.PaymentInfoModel.CREATOR);
        // The class loader lets readParcelable find PartnerCardActionButton's CREATOR. A button
        // written as null reads back as null.
        partnerCardActionButton = in.readParcelable(PartnerCardActionButton.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(partnerId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(partnerName);
        dest.writeString(description);
        dest.writeValue(point);
        dest.writeString(totalDollar);
        dest.writeByte(isShowDollar ? (byte) 1 : (byte) 0);
        dest.writeString(membershipPointType);
        dest.writeString(partnerBindUrl);
        dest.writeString(textColor);
        dest.writeByte(isBind ? (byte) 1 : (byte) 0);
        dest.writeValue(isVerify);
        dest.writeTypedList(cardInfo);
        dest.writeParcelable(partnerCardActionButton, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartnerModel> CREATOR = new Creator<PartnerModel>() {
        @Override
        public PartnerModel createFromParcel(Parcel in) {
            return new PartnerModel(in);
        }

        @Override
        public PartnerModel[] newArray(int size) {
            return new PartnerModel[size];
        }
    };
}
