/*
 * Holds the reply to a booking confirmation and supports Android parcelling. It carries a success
 * flag, a message and a reason code; the booking's date, seat, time slot and reference; place and
 * region ids; points; a redirect flag with a URL; share messages, user info and special request
 * tags; the place itself; and additional info. The nested BookingPeriodModel carries booking
 * limits, quotas and offer selections, and is attached through the arguments field. In both
 * classes the Parcel constructor reads values in exactly the order writeToParcel writes them. In
 * the outer class that order is not the declaration order, so fields must be placed by the parcel
 * sequence, not by where they are declared.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBookingResultModel implements Parcelable {
    /**
     * Groups booking limits and quotas (seat range, same-day, same-place and same-week maxima,
     * change limits, deposit, remaining quota and quota per head) together with the booking's
     * place, date, slot and ids. It is parcelled in field declaration order.
     */
    public static class BookingPeriodModel implements Parcelable {
        public int bookingPeriod;
        public int maxBookingSameDay;
        public int poiId;
        public String bookingDate;
        public String timeSlot;
        public int seat;
        public int regionId;
        public int maxBookingSamePoi;
        public int maxBookingSameWeek;
        public int changeDayLimit;
        public int depositAmount;
        public int changeTimeLimit;
        public int smsVerificationTimesLimit;
        public int minSeat;
        public int maxSeat;
        public int quotaLeft;
        public int quotaPerHead;
        public int bookingId;
        /**
         * Starts as an empty list so that the field is not null on an instance built with the
         * no-argument constructor.
         */
        public List<Integer> disabledSelectedOfferIds = new ArrayList<>();
        public String selectedOfferTitle;

        public BookingPeriodModel() {

        }

        protected BookingPeriodModel(Parcel in) {
            this.bookingPeriod = in.readInt();
            this.maxBookingSameDay = in.readInt();
            this.poiId = in.readInt();
            this.bookingDate = in.readString();
            this.timeSlot = in.readString();
            this.seat = in.readInt();
            this.regionId = in.readInt();
            this.maxBookingSamePoi = in.readInt();
            this.maxBookingSameWeek = in.readInt();
            this.changeDayLimit = in.readInt();
            this.depositAmount = in.readInt();
            this.changeTimeLimit = in.readInt();
            this.smsVerificationTimesLimit = in.readInt();
            this.minSeat = in.readInt();
            this.maxSeat = in.readInt();
            this.quotaLeft = in.readInt();
            this.quotaPerHead = in.readInt();
            this.bookingId = in.readInt();
            // readList adds the stored values to the list it is given, so a list must exist before
            // the call.
            this.disabledSelectedOfferIds = new ArrayList();
            in.readList(this.disabledSelectedOfferIds, Integer.class.getClassLoader());
            // selectedOfferTitle is read after the list because writeToParcel writes it after the
            // list.
            this.selectedOfferTitle = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bookingPeriod);
            dest.writeInt(this.maxBookingSameDay);
            dest.writeInt(this.poiId);
            dest.writeString(this.bookingDate);
            dest.writeString(this.timeSlot);
            dest.writeInt(this.seat);
            dest.writeInt(this.regionId);
            dest.writeInt(this.maxBookingSamePoi);
            dest.writeInt(this.maxBookingSameWeek);
            dest.writeInt(this.changeDayLimit);
            dest.writeInt(this.depositAmount);
            dest.writeInt(this.changeTimeLimit);
            dest.writeInt(this.smsVerificationTimesLimit);
            dest.writeInt(this.minSeat);
            dest.writeInt(this.maxSeat);
            dest.writeInt(this.quotaLeft);
            dest.writeInt(this.quotaPerHead);
            dest.writeInt(this.bookingId);
            // writeList tags each element with its type, which lets readList on the other side
            // rebuild the Integers without a CREATOR.
            dest.writeList(this.disabledSelectedOfferIds);
            dest.writeString(this.selectedOfferTitle);
        }

        public static final Parcelable.Creator<BookingPeriodModel> CREATOR = new Parcelable.Creator<BookingPeriodModel>() {
            @Override
            public BookingPeriodModel createFromParcel(Parcel source) {
                return new BookingPeriodModel(source);
            }

            @Override
            public BookingPeriodModel[] newArray(int size) {
                return new BookingPeriodModel[size];
            }
        };
    }

    public boolean success;
    public String message;
    public int reasonCode;
    public BookingPeriodModel arguments;
    public int bookingId;
    public String bookingDate;
    public int seat;
    public int timeSlotId;
    public String timeSlot;
    public String remark;
    public String bookingRefId;
    /**
     * mPoiId and poiId are separate ints, each with its own slot in the parcel; mPoiId comes
     * first.
     */
    public int mPoiId;
    public int poiId;
    public int regionId;
    public int point;
    public boolean isRedirect;
    public String url;
    public ShareMessageModel shareMessages;
    public BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo;
    /**
     * Starts empty, but unparcelling replaces it with the list read from the parcel, which is null
     * if null was written.
     */
    public ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> specialRequestTags = new ArrayList<>();
    public PoiModel poi;
    public APIControlledModel.AdditionalInfoModel additionalInfo;

    public ConfirmBookingResultModel() {

    }

    protected ConfirmBookingResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.reasonCode = in.readInt();
        // arguments is rebuilt through BookingPeriodModel's class loader. A null written by
        // writeParcelable reads back as null.
        this.arguments = in.readParcelable(BookingPeriodModel.class.getClassLoader());
        this.bookingId = in.readInt();
        // This follows the write order, not the declaration order. mPoiId through point are read
        // straight after bookingId, and bookingDate is read only after them.
        this.mPoiId = in.readInt();
        this.poiId = in.readInt();
        this.regionId = in.readInt();
        this.point = in.readInt();
        this.bookingDate = in.readString();
        this.seat = in.readInt();
        this.timeSlotId = in.readInt();
        // timeSlot is followed by bookingRefId and then remark, which reverses their declaration
        // order to match writeToParcel.
        this.timeSlot = in.readString();
        this.bookingRefId = in.readString();
        this.remark = in.readString();
        // The nested objects userInfo, poi, shareMessages and additionalInfo each load with their
        // own type's class loader and may come back null.
        this.userInfo = in.readParcelable(BookingTimeSlotModel.BookingTimeSlotUserInfo.class.getClassLoader());
        // Special request tags are rebuilt through the element type's CREATOR rather than through
        // a class loader.
        this.specialRequestTags = in.createTypedArrayList(BookingTimeSlotModel.BookingTimeSlotSpecialRequest.CREATOR);
        this.poi = in.readParcelable(PoiModel.class.getClassLoader());
        this.shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        // isRedirect travels as one byte, 1 for true, and url follows it directly.
        this.isRedirect = in.readByte() != 0;
        this.url = in.readString();
        this.additionalInfo = in.readParcelable(APIControlledModel.AdditionalInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value written here has a matching read at the same position in the Parcel
        // constructor. Inserting a field in only one of the two would misalign all later reads.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeInt(this.reasonCode);
        // The caller's flags are forwarded to each nested writeParcelable call.
        dest.writeParcelable(this.arguments, flags);
        dest.writeInt(this.bookingId);
        dest.writeInt(this.mPoiId);
        dest.writeInt(this.poiId);
        dest.writeInt(this.regionId);
        dest.writeInt(this.point);
        dest.writeString(this.bookingDate);
        dest.writeInt(this.seat);
        dest.writeInt(this.timeSlotId);
        dest.writeString(this.timeSlot);
        dest.writeString(this.bookingRefId);
        dest.writeString(this.remark);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeTypedList(this.specialRequestTags);
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.shareMessages, flags);
        dest.writeByte(this.isRedirect ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        // additionalInfo is the last value, matching the final read in the Parcel constructor.
        dest.writeParcelable(this.additionalInfo, flags);
    }

    public static final Parcelable.Creator<ConfirmBookingResultModel> CREATOR = new Parcelable.Creator<ConfirmBookingResultModel>() {
        @Override
        public ConfirmBookingResultModel createFromParcel(Parcel source) {
            return new ConfirmBookingResultModel(source);
        }

        @Override
        public ConfirmBookingResultModel[] newArray(int size) {
            return new ConfirmBookingResultModel[size];
        }
    };
}
