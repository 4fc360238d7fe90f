/*
 * Holds a list of pending short reviews and moves it between Android components as a Parcel. The
 * outer class only writes and reads its typed list. Each PendingShortReviewModel writes and reads
 * its twenty-two fields in one fixed order. The channel is the one field not stored directly: it
 * is written as its enum ordinal, or -1 for null, and mapped back through
 * OrderChannelEnum.values(). Entries also define value equality over every field, so two entries
 * with the same data compare equal and hash alike.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class PendingShortReviewListModel implements Parcelable {

    /**
     * Null and empty lists both survive a Parcel round trip as they were, since writeTypedList
     * records -1 for null and createTypedArrayList turns that back into null.
     */
    public ArrayList<PendingShortReviewModel> results;

    public PendingShortReviewListModel() {
    }

    /**
     * One pending review entry, compared by value through equals and hashCode below.
     */
    public static class PendingShortReviewModel implements Parcelable {
        public String itemId;
        public int typeId;
        public String createTime;
        public int numOfUsedVoucher;
        public int numOfSeat;
        public int regionId;
        public int poiId;
        public PoiModel poi;
        public int rating;
        public boolean isTaste;
        public boolean isService;
        public boolean isDecor;
        public boolean isHygiene;
        public boolean isWaitTime;
        public boolean isPackaging;
        public String body;
        public String shortReviewId;
        public int status;
        /**
         * Held as an enum constant, and carried in a Parcel by ordinal, not by value().
         */
        public OrderChannelEnum channelId;
        public int attendCount;
        public String appealUrl;
        public int appealCurrentStatus;

        /**
         * Compares every field. Primitives and channelId use ==, which is exact for enum
         * constants. Strings and poi use Objects.equals, so two nulls count as equal and poi
         * relies on PoiModel's own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PendingShortReviewModel pendingShortReviewModel = (PendingShortReviewModel) o;
            return typeId == pendingShortReviewModel.typeId &&
                    numOfUsedVoucher == pendingShortReviewModel.numOfUsedVoucher &&
                    numOfSeat == pendingShortReviewModel.numOfSeat &&
                    regionId == pendingShortReviewModel.regionId &&
                    poiId == pendingShortReviewModel.poiId &&
                    rating == pendingShortReviewModel.rating &&
                    isTaste == pendingShortReviewModel.isTaste &&
                    isService == pendingShortReviewModel.isService &&
                    isDecor == pendingShortReviewModel.isDecor &&
                    isHygiene == pendingShortReviewModel.isHygiene &&
                    isWaitTime == pendingShortReviewModel.isWaitTime &&
                    isPackaging == pendingShortReviewModel.isPackaging &&
                    status == pendingShortReviewModel.status &&
                    attendCount == pendingShortReviewModel.attendCount &&
                    appealCurrentStatus == pendingShortReviewModel.appealCurrentStatus &&
                    Objects.equals(itemId, pendingShortReviewModel.itemId) &&
                    Objects.equals(createTime, pendingShortReviewModel.createTime) &&
                    Objects.equals(poi, pendingShortReviewModel.poi) &&
                    Objects.equals(body, pendingShortReviewModel.body) &&
                    Objects.equals(shortReviewId, pendingShortReviewModel.shortReviewId) &&
                    channelId == pendingShortReviewModel.channelId &&
                    Objects.equals(appealUrl, pendingShortReviewModel.appealUrl);
        }

        @Override
        public int hashCode() {
            // Hashes the same twenty-two fields that equals compares, so equal entries always
            // produce equal hash codes.
            return Objects.hash(itemId, typeId, createTime, numOfUsedVoucher, numOfSeat, regionId, poiId, poi, rating, isTaste, isService, isDecor, isHygiene, isWaitTime, isPackaging, body, shortReviewId, status, channelId, attendCount, appealUrl, appealCurrentStatus);
        }

        public PendingShortReviewModel() {

        }

        /**
         * Must read fields in exactly the order writeToParcel writes them, since a Parcel has no
         * field names; one misplaced read shifts every later value.
         */
        protected PendingShortReviewModel(Parcel in) {
            itemId = in.readString();
            typeId = in.readInt();
            createTime = in.readString();
            numOfUsedVoucher = in.readInt();
            numOfSeat = in.readInt();
            regionId = in.readInt();
            poiId = in.readInt();
            poi = in.readParcelable(PoiModel.class.getClassLoader());
            rating = in.readInt();
            isTaste = in.readByte() != 0;
            isService = in.readByte() != 0;
            isDecor = in.readByte() != 0;
            isHygiene = in.readByte() != 0;
            isWaitTime = in.readByte() != 0;
            isPackaging = in.readByte() != 0;
            body = in.readString();
            shortReviewId = in.readString();
            status = in.readInt();
            // The stored int is an ordinal, not value(): for example 6 selects
            // DiningOrderChannelDelivery, whose value() is 7, and -1 stands for no channel.
            int tmpChannelId = in.readInt();
            channelId = tmpChannelId == -1 ? null : OrderChannelEnum.values()[tmpChannelId];
            attendCount = in.readInt();
            appealUrl = in.readString();
            appealCurrentStatus = in.readInt();
        }

        public static final Creator<PendingShortReviewModel> CREATOR = new Creator<PendingShortReviewModel>() {
            @Override
            public PendingShortReviewModel createFromParcel(Parcel in) {
                return new PendingShortReviewModel(in);
            }

            @Override
            public PendingShortReviewModel[] newArray(int size) {
                return new PendingShortReviewModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemId);
            dest.writeInt(this.typeId);
            dest.writeString(this.createTime);
            dest.writeInt(this.numOfUsedVoucher);
            dest.writeInt(this.numOfSeat);
            dest.writeInt(this.regionId);
            dest.writeInt(this.poiId);
            dest.writeParcelable(this.poi, flags);
            dest.writeInt(this.rating);
            // Each flag takes one byte, 1 or 0, matching the readByte() != 0 checks in the Parcel
            // constructor.
            dest.writeByte(this.isTaste ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isService ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isDecor ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isHygiene ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isWaitTime ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isPackaging ? (byte) 1 : (byte) 0);
            dest.writeString(this.body);
            dest.writeString(this.shortReviewId);
            dest.writeInt(this.status);
            // Writes the ordinal, so reordering the OrderChannelEnum constants would change what
            // already written parcels decode to, while the Gson mapping, which uses SerializedName
            // strings, would stay the same.
            dest.writeInt(this.channelId == null ? -1 : this.channelId.ordinal());
            dest.writeInt(this.attendCount);
            dest.writeString(this.appealUrl);
            dest.writeInt(this.appealCurrentStatus);
        }
    }

    /**
     * The list is rebuilt one entry at a time through PendingShortReviewModel.CREATOR, in the
     * order writeTypedList wrote it.
     */
    protected PendingShortReviewListModel(Parcel in) {
        results = in.createTypedArrayList(PendingShortReviewModel.CREATOR);
    }

    public static final Parcelable.Creator<PendingShortReviewListModel> CREATOR = new Parcelable.Creator<PendingShortReviewListModel>() {
        @Override
        public PendingShortReviewListModel createFromParcel(Parcel source) {
            return new PendingShortReviewListModel(source);
        }

        @Override
        public PendingShortReviewListModel[] newArray(int size) {
            return new PendingShortReviewListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list, and the constructor above reads nothing else.
        dest.writeTypedList(results);
    }
}
