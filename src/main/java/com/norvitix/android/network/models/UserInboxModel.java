/*
 * Holds a user's inbox summary and moves it through a Parcel: counts, the next booking, coupon and
 * voucher, custom messages, several lists of bookings, and expiry reminders. The outer class and
 * each of its four nested types pair a Parcel constructor with a writeToParcel that must list the
 * same fields in the same order. NextBooking, NextCoupon, NextVoucher and CustomMessage are
 * written inline, so a change to a nested layout only affects that type's own pair. The outer
 * class's only constructor takes a Parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInboxModel implements Parcelable {

    public boolean showNotification;

    public String hash;

    public int bookingCount;

    public int voucherCount;

    public int couponCount;

    public int customMessageCount;

    public NextBooking nextBooking;

    public NextCoupon nextCoupon;

    public NextVoucher nextVoucher;

    /**
     * May be null after unparcelling when a null list was written, since createTypedArrayList
     * returns null in that case.
     */
    public List<CustomMessage> customMessages;

    /**
     * The four upcoming counts are parcelled as ints right after customMessages.
     */
    public int upcomingBookingCount;
    public int upcomingTakeAwayOrderCount;
    public int upcomingVoucherCount;
    public int upcomingOfferCount;
    public List<BookingModel> doubleBookings;
    public List<BookingModel> seatNoAppealBookings;
    public List<BookingModel> noShowAppealBookings;
    public boolean isWeakPassword;

    /**
     * Declared here before expireSoonPoints and the two lists below but parcelled in a different
     * order; the parcel order, not the declaration order, is what the constructor and
     * writeToParcel share.
     */
    public ExpireReminderModel expireIn3dayOffer;
    public PointsHistoryRoot.PointHistory expireSoonPoints;
    public List<BookingModel> cancelAppealBookings;
    public List<BookingModel> viewRewardBookings;

    /**
     * The only constructor; it reads fields in exactly the order writeToParcel writes them.
     */
    protected UserInboxModel(Parcel in) {
        showNotification = in.readByte() != 0;
        hash = in.readString();
        bookingCount = in.readInt();
        voucherCount = in.readInt();
        couponCount = in.readInt();
        customMessageCount = in.readInt();
        nextBooking = in.readParcelable(NextBooking.class.getClassLoader());
        nextCoupon = in.readParcelable(NextCoupon.class.getClassLoader());
        nextVoucher = in.readParcelable(NextVoucher.class.getClassLoader());
        customMessages = in.createTypedArrayList(CustomMessage.CREATOR);
        upcomingBookingCount = in.readInt();
        upcomingTakeAwayOrderCount = in.readInt();
        upcomingVoucherCount = in.readInt();
        upcomingOfferCount = in.readInt();
        doubleBookings = in.createTypedArrayList(BookingModel.CREATOR);
        seatNoAppealBookings = in.createTypedArrayList(BookingModel.CREATOR);
        noShowAppealBookings = in.createTypedArrayList(BookingModel.CREATOR);
        // Read as one byte; any nonzero value means true.
        isWeakPassword = (in.readByte() != 0);
        // The parcel carries expireIn3dayOffer, then cancelAppealBookings and viewRewardBookings,
        // and only then expireSoonPoints; swapping any of these here or in writeToParcel shifts
        // every later read.
        expireIn3dayOffer = in.readParcelable(ExpireReminderModel.class.getClassLoader());
        cancelAppealBookings = in.createTypedArrayList(BookingModel.CREATOR);
        viewRewardBookings = in.createTypedArrayList(BookingModel.CREATOR);
        expireSoonPoints = in.readParcelable(PointsHistoryRoot.PointHistory.class.getClassLoader());
    }

    /**
     * Nested objects go through writeParcelable, which stores the class name so null values come
     * back as null. Lists go through writeTypedList, which writes each element without its class
     * name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showNotification ? 1 : 0));
        dest.writeString(hash);
        dest.writeInt(bookingCount);
        dest.writeInt(voucherCount);
        dest.writeInt(couponCount);
        dest.writeInt(customMessageCount);
        dest.writeParcelable(nextBooking, flags);
        dest.writeParcelable(nextCoupon, flags);
        dest.writeParcelable(nextVoucher, flags);
        dest.writeTypedList(customMessages);
        dest.writeInt(upcomingBookingCount);
        dest.writeInt(upcomingTakeAwayOrderCount);
        dest.writeInt(upcomingVoucherCount);
        dest.writeInt(upcomingOfferCount);
        dest.writeTypedList(doubleBookings);
        dest.writeTypedList(seatNoAppealBookings);
        dest.writeTypedList(noShowAppealBookings);
        dest.writeByte((byte) (isWeakPassword ? 1 : 0));
        dest.writeParcelable(expireIn3dayOffer, flags);
        dest.writeTypedList(cancelAppealBookings);
        dest.writeTypedList(viewRewardBookings);
        dest.writeParcelable(expireSoonPoints, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the inbox from a Parcel.
     */
    public static final Creator<UserInboxModel> CREATOR = new Creator<UserInboxModel>() {
        @Override
        public UserInboxModel createFromParcel(Parcel in) {
            return new UserInboxModel(in);
        }

        @Override
        public UserInboxModel[] newArray(int size) {
            return new UserInboxModel[size];
        }
    };

    /**
     * A custom inbox message with an id, an expiry date string, a title and a url; its four fields
     * travel in declaration order.
     */
    public static class CustomMessage implements Parcelable {
        public int messageId;

        public String expireDate;

        public String title;

        public String url;

        public CustomMessage() {
        }

        protected CustomMessage(Parcel in) {
            messageId = in.readInt();
            expireDate = in.readString();
            title = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(messageId);
            dest.writeString(expireDate);
            dest.writeString(title);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomMessage> CREATOR = new Creator<CustomMessage>() {
            @Override
            public CustomMessage createFromParcel(Parcel in) {
                return new CustomMessage(in);
            }

            @Override
            public CustomMessage[] newArray(int size) {
                return new CustomMessage[size];
            }
        };
    }

    /**
     * Summary of the next coupon. Unlike CustomMessage it has no no-arg constructor, so this code
     * builds it only from a Parcel.
     */
    public static class NextCoupon implements Parcelable {
        public int couponId;

        public String expireDate;

        public String time;

        public String poiName;

        public String districtName;

        public boolean isMultiPoi;

        public boolean isRead;

        protected NextCoupon(Parcel in) {
            couponId = in.readInt();
            expireDate = in.readString();
            time = in.readString();
            poiName = in.readString();
            districtName = in.readString();
            isMultiPoi = in.readByte() != 0;
            // writeToParcel never writes isRead, so every unparcelled coupon starts unread,
            // whatever its value before parcelling.
            isRead = false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponId);
            dest.writeString(expireDate);
            dest.writeString(time);
            dest.writeString(poiName);
            dest.writeString(districtName);
            dest.writeByte((byte) (isMultiPoi ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NextCoupon> CREATOR = new Creator<NextCoupon>() {
            @Override
            public NextCoupon createFromParcel(Parcel in) {
                return new NextCoupon(in);
            }

            @Override
            public NextCoupon[] newArray(int size) {
                return new NextCoupon[size];
            }
        };
    }

    /**
     * Summary of the next voucher, laid out like NextCoupon with entity and transaction ids
     * inserted after couponId.
     */
    public static class NextVoucher implements Parcelable {

        public int couponId;

        public int entityId;

        public int transactionId;

        public String expireDate;

        public String time;

        public String poiName;

        public String districtName;

        public boolean isMultiPoi;

        public boolean isRead;

        protected NextVoucher(Parcel in) {
            couponId = in.readInt();
            entityId = in.readInt();
            transactionId = in.readInt();
            expireDate = in.readString();
            time = in.readString();
            poiName = in.readString();
            districtName = in.readString();
            isMultiPoi = in.readByte() != 0;
            // As in NextCoupon, isRead is left out of the parcel and reset to false here.
            isRead = false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponId);
            dest.writeInt(entityId);
            dest.writeInt(transactionId);
            dest.writeString(expireDate);
            dest.writeString(time);
            dest.writeString(poiName);
            dest.writeString(districtName);
            dest.writeByte((byte) (isMultiPoi ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NextVoucher> CREATOR = new Creator<NextVoucher>() {
            @Override
            public NextVoucher createFromParcel(Parcel in) {
                return new NextVoucher(in);
            }

            @Override
            public NextVoucher[] newArray(int size) {
                return new NextVoucher[size];
            }
        };
    }

    /**
     * Summary of the next booking; bookingStatus is the last value in its parcel.
     */
    public static class NextBooking implements Parcelable {
        public int bookingId;

        public int seat;

        public String bookingDate;

        public String time;

        public String poiName;

        public String districtName;

        public boolean isRead;

        public int bookingStatus;

        protected NextBooking(Parcel in) {
            bookingId = in.readInt();
            seat = in.readInt();
            bookingDate = in.readString();
            time = in.readString();
            poiName = in.readString();
            districtName = in.readString();
            // isRead is not part of the parcel; setting it between the string reads and
            // bookingStatus consumes no bytes, so the read order still matches writeToParcel.
            isRead = false;
            bookingStatus = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bookingId);
            dest.writeInt(seat);
            dest.writeString(bookingDate);
            dest.writeString(time);
            dest.writeString(poiName);
            dest.writeString(districtName);
            // Written right after districtName with no byte for isRead, matching where the
            // constructor reads bookingStatus.
            dest.writeInt(bookingStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NextBooking> CREATOR = new Creator<NextBooking>() {
            @Override
            public NextBooking createFromParcel(Parcel in) {
                return new NextBooking(in);
            }

            @Override
            public NextBooking[] newArray(int size) {
                return new NextBooking[size];
            }
        };
    }
}
