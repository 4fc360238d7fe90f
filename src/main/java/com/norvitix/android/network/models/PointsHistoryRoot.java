/*
 * Models a page of points history. It holds the history entries, paging data, the user's points,
 * partner data and the asiaMilesEnabled flag, and parcels them along with the nested Paging,
 * Reward and PointHistory types. Each type's Parcel constructor reads values in exactly the order
 * its writeToParcel writes them. Nested objects are written with their class names and read back
 * using their own class loaders. Each PointHistory entry holds an optional Reward, so parceling a
 * root walks the root, then its list of entries, then each entry's reward.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Points history page. The parcel order is asiaMilesEnabled, data, paging, userPoint, partner,
 * which differs from the field declaration order. The constructor follows writeToParcel, not the
 * declarations.
 */
public class PointsHistoryRoot implements Parcelable {

    public boolean asiaMilesEnabled;
    public PointsRoot.UserPoint userPoint;
    public Paging paging;
    public ArrayList<PointHistory> data;
    public PartnerModel partner;

    /**
     * In this class the only constructor reads from a Parcel.
     */
    protected PointsHistoryRoot(Parcel in) {
        asiaMilesEnabled = in.readByte() != 0;
        // A null data list written by writeTypedList is read back as null.
        data = in.createTypedArrayList(PointHistory.CREATOR);
        paging = in.readParcelable(Paging.class.getClassLoader());
        userPoint = in.readParcelable(PointsRoot.UserPoint.class.getClassLoader());
        partner = in.readParcelable(PartnerModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // asiaMilesEnabled goes out as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (asiaMilesEnabled ? 1 : 0));
        dest.writeTypedList(data);
        // Paging, userPoint and partner are each written with their class names, so any of them
        // may be null and is restored as null.
        dest.writeParcelable(paging, flags);
        dest.writeParcelable(userPoint, flags);
        dest.writeParcelable(partner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointsHistoryRoot> CREATOR = new Creator<PointsHistoryRoot>() {
        @Override
        public PointsHistoryRoot createFromParcel(Parcel in) {
            return new PointsHistoryRoot(in);
        }

        @Override
        public PointsHistoryRoot[] newArray(int size) {
            return new PointsHistoryRoot[size];
        }
    };

    /**
     * Paging details for the history list: a count, a row value and a next value. Its parcel order
     * is next, count, rows, which differs from its declaration order.
     */
    public static class Paging implements Parcelable {

        public int count;
        public int rows;
        public String next;

        public Paging() { }

        protected Paging(Parcel in) {
            // Reads next before count and rows to match writeToParcel; reading them in any other
            // order would misalign the values that follow.
            next = in.readString();
            count = in.readInt();
            rows = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(next);
            dest.writeInt(count);
            dest.writeInt(rows);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Paging> CREATOR = new Creator<Paging>() {
            @Override
            public Paging createFromParcel(Parcel in) {
                return new Paging(in);
            }

            @Override
            public Paging[] newArray(int size) {
                return new Paging[size];
            }
        };
    }

    /**
     * A reward attached to a history entry, parceled in declaration order: id, name, points,
     * quantity, used points, status and URL.
     */
    public static class Reward implements Parcelable {

        public int refId;
        public String name;
        public int rewardPoint;
        public int quantity;
        public int usedPoint;
        public int redeemStatus;
        public String rewardUrl;

        public Reward() { }

        protected Reward(Parcel in) {
            refId = in.readInt();
            name = in.readString();
            rewardPoint = in.readInt();
            quantity = in.readInt();
            usedPoint = in.readInt();
            redeemStatus = in.readInt();
            rewardUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints and strings alternate here, so reading one as the other would shift every
            // remaining value.
            dest.writeInt(refId);
            dest.writeString(name);
            dest.writeInt(rewardPoint);
            dest.writeInt(quantity);
            dest.writeInt(usedPoint);
            dest.writeInt(redeemStatus);
            dest.writeString(rewardUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Reward> CREATOR = new Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel in) {
                return new Reward(in);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };
    }

    /**
     * One history entry with twenty fields, parceled in declaration order. Its nested reward is
     * the only non-string object field and may be null.
     */
    public static class PointHistory implements Parcelable {

        public int userPointId;
        public int point;
        public int asiaMilesPoint;
        /**
         * Times are plain strings; this class does no date parsing.
         */
        public String createTime;
        public String expireTime;
        public int bookingId;
        public int type;
        public String poiName;
        public String poiDistrict;
        public Reward reward;
        public String remark;
        public String orderSearchId;
        public int pointType;
        public String pointTag;
        public String pointTypeTag;
        public String statusTag;
        public String paymentTransactionId;
        public int entityId;
        public int couponId;
        public int riceDollar;

        public PointHistory() { }

        protected PointHistory(Parcel in) {
            userPointId = in.readInt();
            point = in.readInt();
            asiaMilesPoint = in.readInt();
            createTime = in.readString();
            expireTime = in.readString();
            bookingId = in.readInt();
            type = in.readInt();
            poiName = in.readString();
            poiDistrict = in.readString();
            // Reads the nested Reward with its own class loader, and a reward written as null is
            // read back as null.
            reward = in.readParcelable(Reward.class.getClassLoader());
            remark = in.readString();
            orderSearchId = in.readString();
            pointType = in.readInt();
            pointTag = in.readString();
            pointTypeTag = in.readString();
            statusTag = in.readString();
            paymentTransactionId = in.readString();
            entityId = in.readInt();
            couponId = in.readInt();
            riceDollar = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userPointId);
            dest.writeInt(point);
            dest.writeInt(asiaMilesPoint);
            dest.writeString(createTime);
            dest.writeString(expireTime);
            dest.writeInt(bookingId);
            dest.writeInt(type);
            dest.writeString(poiName);
            dest.writeString(poiDistrict);
            // The reward sits between poiDistrict and remark in the stream, so any new field must
            // be added at the matching spot in the constructor as well.
            dest.writeParcelable(reward, flags);
            dest.writeString(remark);
            dest.writeString(orderSearchId);
            dest.writeInt(pointType);
            dest.writeString(pointTag);
            dest.writeString(pointTypeTag);
            dest.writeString(statusTag);
            dest.writeString(paymentTransactionId);
            dest.writeInt(entityId);
            dest.writeInt(couponId);
            dest.writeInt(riceDollar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PointHistory> CREATOR = new Creator<PointHistory>() {
            @Override
            public PointHistory createFromParcel(Parcel in) {
                return new PointHistory(in);
            }

            @Override
            public PointHistory[] newArray(int size) {
                return new PointHistory[size];
            }
        };
    }
}
