/*
 * Carries the common result of a server call (a success flag, a numeric reason code, a message and
 * optional extra details) and lets it move between Android components as a Parcelable. The outer
 * class and its nested AdditionalInfoModel each write their fields to a Parcel in one fixed order
 * and read them back in the same order. The outer parcel holds the nested one through
 * writeParcelable and readParcelable. A new field must be added at the same position in both the
 * write method and the reading constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class APIControlledModel implements Parcelable {
    public boolean success;
    public int reasonCode;
    public String message;
    public AdditionalInfoModel additionalInfo;


    /**
     * Values compared against reasonCode; they are static but not final, so they can be reassigned
     * at runtime.
     */
    public static int REASON_CODE_ERROR_TYPE_URL = 1;
    public static int REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE = 2;
    public static int REASON_CODE_ERROR_TYPE_TOAST = 3;
    public static int REASON_CODE_ERROR_TYPE_REQ_CAPTCHA = 4;
    public static int REASON_CODE_ERROR_TYPE_REQ_BLACKLITED_USER = 5;

    public APIControlledModel(){

    }

    protected APIControlledModel(Parcel in) {
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        success = in.readByte() != 0;
        reasonCode = in.readInt();
        message = in.readString();
        // The nested class's loader lets Android find AdditionalInfoModel's CREATOR; a null
        // additionalInfo is written and read back as null.
        additionalInfo = in.readParcelable(AdditionalInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(reasonCode);
        dest.writeString(message);
        dest.writeParcelable(additionalInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class AdditionalInfoModel implements Parcelable {
        public String url;
        public String priceTag;
        public int minSpendingAmount;
        public String title;
        public int maxPerUserQuota;
        public int maxQuotaPerHead;

        protected AdditionalInfoModel(Parcel in) {
            url = in.readString();
            priceTag = in.readString();
            minSpendingAmount = in.readInt();
            title = in.readString();
            maxPerUserQuota = in.readInt();
            maxQuotaPerHead = in.readInt();
            // Builds a new list through BookingMenuModel's CREATOR, replacing the empty list from
            // the field initializer; a list written as null reads back as null.
            invalidMenu = in.createTypedArrayList(BookingMenuModel.CREATOR);
            unavailableMembershipPointTypes = in.createStringArrayList();
            replyPara = in.readString();
        }

        public AdditionalInfoModel() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(priceTag);
            dest.writeInt(minSpendingAmount);
            dest.writeString(title);
            dest.writeInt(maxPerUserQuota);
            dest.writeInt(maxQuotaPerHead);
            dest.writeTypedList(invalidMenu);
            dest.writeStringList(unavailableMembershipPointTypes);
            dest.writeString(replyPara);
        }

        /**
         * Refills an existing instance in the constructor's order, but reads only the first six
         * fields and leaves invalidMenu, unavailableMembershipPointTypes and replyPara unchanged.
         */
        public void readFromParcel(Parcel in) {
            url = in.readString();
            priceTag = in.readString();
            minSpendingAmount = in.readInt();
            title = in.readString();
            maxPerUserQuota = in.readInt();
            maxQuotaPerHead = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AdditionalInfoModel> CREATOR = new Creator<AdditionalInfoModel>() {
            @Override
            public AdditionalInfoModel createFromParcel(Parcel in) {
                return new AdditionalInfoModel(in);
            }

            @Override
            public AdditionalInfoModel[] newArray(int size) {
                return new AdditionalInfoModel[size];
            }
        };

        /**
         * Field initializers run before any constructor body even though this one is declared
         * after CREATOR, so a default-constructed instance starts with an empty list, not null.
         */
        public List<BookingMenuModel> invalidMenu = new ArrayList<>();
        public List<String> unavailableMembershipPointTypes;
        public String replyPara;
    }
}
