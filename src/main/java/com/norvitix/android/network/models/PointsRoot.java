/*
 * Holds the points and rewards data for a user as one Parcelable tree, filled from JSON by Gson
 * through its SerializedName mappings and passed between Android components as a Parcel.
 * PointsRoot writes its six sub-objects and then reasonCode, and its Parcel constructor reads them
 * back in that same order. Each nested type follows the same pattern: a protected constructor
 * reads fields in the exact order writeToParcel writes them, and a static CREATOR calls that
 * constructor. Single nested objects go through writeParcelable and readParcelable, and lists go
 * through writeTypedList and createTypedArrayList with the element type's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointsRoot implements Parcelable {


    /**
     * Written first and read first in the PointsRoot parcel layout; a null value is written as a
     * null marker and comes back as null.
     */
    public UserAml asiaMiles;
    public UserInfo userInfo;
    public UserPoint userPoint;
    public List<Reward> latestReward;
    public TNC tnc;
    /**
     * The field has no SerializedName, so under Gson's default naming the JSON key must be spelled
     * exactly as this field is; renaming the field would leave the list unfilled.
     */
    public ArrayList<PointCategory> catagory;

    /**
     * A named group of partners; in a Parcel it is the callName string followed by the typed
     * partner list.
     */
    public static class PointCategory implements Parcelable{
        public String callName;
        public ArrayList<PartnerModel> partner;

        protected PointCategory(Parcel in) {
            callName = in.readString();
            // createTypedArrayList needs PartnerModel.CREATOR to rebuild each element, and it
            // returns null when the writer wrote a null list.
            partner = in.createTypedArrayList(PartnerModel.CREATOR);
        }

        public static final Creator<PointCategory> CREATOR = new Creator<PointCategory>() {
            @Override
            public PointCategory createFromParcel(Parcel in) {
                return new PointCategory(in);
            }

            @Override
            public PointCategory[] newArray(int size) {
                return new PointCategory[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(callName);
            // writeTypedList writes the element count and then each partner's own writeToParcel
            // output, which is the layout the constructor above expects.
            dest.writeTypedList(partner);
        }
    }


    /**
     * Although it is declared between the nested types, this field belongs to PointsRoot and is
     * the last value in its parcel layout.
     */
    public int reasonCode;

    /**
     * Four strings that are parcelled in the order privacy, terms, points, booking; the
     * constructor reads by position, so reordering only one side shifts text into the wrong
     * fields.
     */
    public static class TNC implements Parcelable {
        protected TNC(Parcel in) {
            this.privacy = in.readString();
            this.terms = in.readString();
            this.points = in.readString();
            this.booking = in.readString();
        }

        public TNC() {

        }

        public String privacy;
        public String terms;

        public String points;

        public String booking;
        /**
         * Rebuilds a TNC by handing the Parcel to the protected constructor, which reads from the
         * Parcel's current position.
         */
        public static final Parcelable.Creator<TNC> CREATOR = new Parcelable.Creator<TNC>() {
            @Override
            public TNC createFromParcel(Parcel source) {
                return new TNC(source);
            }

            @Override
            public TNC[] newArray(int size) {
                return new TNC[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.privacy);
            dest.writeString(this.terms);
            dest.writeString(this.points);
            dest.writeString(this.booking);
        }
    }

    /**
     * One reward entry; its parcel layout is int, string, string, int, string, int, and a read
     * that drifts by one slot would read string data as int or the reverse.
     */
    public static class Reward implements Parcelable {
        protected Reward(Parcel in) {
            this.rewardId = in.readInt();
            this.logoPhotoUrl = in.readString();
            this.name = in.readString();
            this.quantity = in.readInt();
            this.redeemUrl = in.readString();
            this.points = in.readInt();
        }

        public Reward() {

        }

        public int rewardId;

        public String logoPhotoUrl;

        public String name;

        public int quantity;

        public String redeemUrl;

        /**
         * Gson fills this field from the JSON key "point", while the Parcel stores it as a plain
         * int in the last slot.
         */
        @SerializedName("point")
        public int points;
        public static final Parcelable.Creator<Reward> CREATOR = new Parcelable.Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel source) {
                return new Reward(source);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.rewardId);
            dest.writeString(this.logoPhotoUrl);
            dest.writeString(this.name);
            dest.writeInt(this.quantity);
            dest.writeString(this.redeemUrl);
            dest.writeInt(this.points);
        }
    }

    /**
     * A point amount paired with its expiry time, which is kept as the raw string received and is
     * never parsed here.
     */
    public static class ExpiringPoint implements Parcelable {
        protected ExpiringPoint(Parcel in) {
            this.points = in.readInt();
            this.expireTime = in.readString();
        }


        /**
         * Filled from the JSON key "point", the same mapping that Reward uses.
         */
        @SerializedName("point")
        public int points;

        public String expireTime;
        public static final Parcelable.Creator<ExpiringPoint> CREATOR = new Parcelable.Creator<ExpiringPoint>() {
            @Override
            public ExpiringPoint createFromParcel(Parcel source) {
                return new ExpiringPoint(source);
            }

            @Override
            public ExpiringPoint[] newArray(int size) {
                return new ExpiringPoint[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.points);
            dest.writeString(this.expireTime);
        }
    }

    public static class UserPoint implements Parcelable {

        /**
         * When reading, Gson accepts either "totalPoint" or "totalPoints", so both response shapes
         * fill this field; when writing, Gson uses "totalPoint".
         */
        @SerializedName(value = "totalPoint", alternate = "totalPoints")
        public int totalPoint;

        /**
         * Filled from "expiringPoints" or from "expiringPointsGift", whichever key the JSON
         * carries.
         */
        @SerializedName(value = "expiringPoints", alternate = "expiringPointsGift")
        public List<ExpiringPoint> expiringPoints;

        /**
         * This field has no annotation, so only a key matching the field name fills it; the gift
         * alternate above never reaches this list.
         */
        public List<ExpiringPoint> expiringPointsNonGift;

        public CashDollar cashDollar;

        public boolean isShowDollar;
        public float totalDollar;
        public String currency;
        public String totalDollarString;
        public static final Parcelable.Creator<UserPoint> CREATOR = new Parcelable.Creator<UserPoint>() {
            @Override
            public UserPoint createFromParcel(Parcel source) {
                return new UserPoint(source);
            }

            @Override
            public UserPoint[] newArray(int size) {
                return new UserPoint[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalPoint);
            dest.writeTypedList(this.expiringPoints);
            dest.writeTypedList(this.expiringPointsNonGift);
            dest.writeParcelable(this.cashDollar, flags);
            // A Parcel has no boolean slot in this layout, so the flag is stored as the byte 1 or
            // 0 and read back as true for any nonzero byte.
            dest.writeByte(this.isShowDollar ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.totalDollar);
            dest.writeString(this.currency);
            dest.writeString(this.totalDollarString);
        }

        /**
         * Refills an existing instance using the same read order as the protected constructor;
         * writeToParcel, this method and that constructor must all change together.
         */
        public void readFromParcel(Parcel source) {
            this.totalPoint = source.readInt();
            this.expiringPoints = source.createTypedArrayList(ExpiringPoint.CREATOR);
            this.expiringPointsNonGift = source.createTypedArrayList(ExpiringPoint.CREATOR);
            // The class loader lets readParcelable resolve the class name that writeParcelable
            // stored; a null cashDollar was written as a null marker and reads back as null.
            this.cashDollar = source.readParcelable(CashDollar.class.getClassLoader());
            this.isShowDollar = source.readByte() != 0;
            this.totalDollar = source.readFloat();
            this.currency = source.readString();
            this.totalDollarString = source.readString();
        }

        public UserPoint() {

        }

        protected UserPoint(Parcel in) {
            this.totalPoint = in.readInt();
            this.expiringPoints = in.createTypedArrayList(ExpiringPoint.CREATOR);
            this.expiringPointsNonGift = in.createTypedArrayList(ExpiringPoint.CREATOR);
            this.cashDollar = in.readParcelable(CashDollar.class.getClassLoader());
            this.isShowDollar = in.readByte() != 0;
            this.totalDollar = in.readFloat();
            this.currency = in.readString();
            this.totalDollarString = in.readString();
        }
    }

    /**
     * Carries a single total, with the same totalPoint and totalPoints key mapping as UserPoint.
     */
    public static class UserAml implements Parcelable {
        @SerializedName(value = "totalPoint", alternate = "totalPoints")
        public int totalPoint;

        protected UserAml(Parcel in) {
            this.totalPoint = in.readInt();
        }

        public UserAml() {

        }

        public static final Creator<UserAml> CREATOR = new Creator<UserAml>() {
            @Override
            public UserAml createFromParcel(Parcel in) {
                return new UserAml(in);
            }

            @Override
            public UserAml[] newArray(int size) {
                return new UserAml[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalPoint);
        }
    }

    /**
     * Contact and recipient details for a reward; its parcel layout begins with one byte for
     * isAvailablePhone and then alternates strings and ints exactly as writeToParcel lists them.
     */
    public static class UserInfo implements Parcelable {
        protected UserInfo(Parcel in) {
            this.isAvailablePhone = in.readByte() != 0;
            this.name = in.readString();
            this.phone = in.readString();
            this.title = in.readInt();
            this.phoneAreaCode = in.readInt();
            this.email = in.readString();
            this.pointCount = in.readInt();
            this.rewardRecipientName = in.readString();
            this.rewardRecipientAddress = in.readString();
        }

        public UserInfo() {

        }

        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        public boolean isAvailablePhone;

        public String name;

        public String phone;

        /**
         * Stored as an int code rather than as text; this class does nothing else with it.
         */
        public int title;

        public int phoneAreaCode;

        public String email;

        public int pointCount;

        public String rewardRecipientName;

        public String rewardRecipientAddress;

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isAvailablePhone ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeInt(this.title);
            dest.writeInt(this.phoneAreaCode);
            dest.writeString(this.email);
            dest.writeInt(this.pointCount);
            dest.writeString(this.rewardRecipientName);
            dest.writeString(this.rewardRecipientAddress);
        }
    }

    /**
     * Two ints, redeem then gain, which UserPoint parcels as one nested object through
     * writeParcelable.
     */
    public static class CashDollar implements Parcelable {
        protected CashDollar(Parcel in) {
            this.redeem = in.readInt();
            this.gain = in.readInt();
        }

        public int redeem;

        public int gain;
        public static final Creator<CashDollar> CREATOR = new Creator<CashDollar>() {
            @Override
            public CashDollar createFromParcel(Parcel in) {
                return new CashDollar(in);
            }

            @Override
            public CashDollar[] newArray(int size) {
                return new CashDollar[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(redeem);
            dest.writeInt(this.gain);
        }
    }

    public PointsRoot() {

    }

    /**
     * Reads in the same order that writeToParcel writes. For example, if userPoint was null when
     * the object was written, readParcelable returns null for it and the latestReward list is
     * still read from the correct position, because the null marker takes up its own slot.
     */
    protected PointsRoot(Parcel in) {
        asiaMiles = in.readParcelable(UserAml.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        userPoint = in.readParcelable(UserPoint.class.getClassLoader());
        latestReward = in.createTypedArrayList(Reward.CREATOR);
        tnc = in.readParcelable(TNC.class.getClassLoader());
        catagory = in.createTypedArrayList(PointCategory.CREATOR);
        reasonCode = in.readInt();
    }

    public static final Creator<PointsRoot> CREATOR = new Creator<PointsRoot>() {
        @Override
        public PointsRoot createFromParcel(Parcel in) {
            return new PointsRoot(in);
        }

        @Override
        public PointsRoot[] newArray(int size) {
            return new PointsRoot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its contents, so each matching
        // read must use readParcelable rather than the child's CREATOR directly.
        dest.writeParcelable(asiaMiles, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(userPoint, flags);
        // Typed lists omit the class name and write only the count and the elements, so the reader
        // must supply Reward.CREATOR itself.
        dest.writeTypedList(latestReward);
        dest.writeParcelable(tnc, flags);
        dest.writeTypedList(catagory);
        dest.writeInt(reasonCode);
    }
}
