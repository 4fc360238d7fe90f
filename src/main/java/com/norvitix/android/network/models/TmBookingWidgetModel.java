/*
 * Describes a booking widget for a point of interest and serializes it through Android Parcel:
 * available offers, time slots, booking limits, the user's current selections and loyalty-point
 * maxima. The outer class and its nested BookingPoiInfoModel each keep their Parcel constructor
 * and writeToParcel in one shared order. The outer sequence starts with the two typed lists and
 * the nested limits object, then moves to the scalar fields. selectedSeatZoneId,
 * selectedSpecialOccasionIds and remark are not carried, so after a round trip the two strings are
 * null and the id list is a fresh empty list from its initializer.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.sr2.overview.Sr2TmItem;

public class TmBookingWidgetModel implements Parcelable {
    public List<TMOfferModel> availableOffers;
    public List<TmTimeSlotModel> timeSlots;
    public String bookingDate;
    public BookingPoiInfoModel poiBookingInfo;

    /**
     * Per-POI booking bounds; its nine fields are parceled in declaration order and read back by
     * the outer class with readParcelable using this class's loader.
     */
    public static class BookingPoiInfoModel implements Parcelable {
        public int minSeatPerBook;
        public int maxSeatPerBook;
        public String minBookingDate;
        public String maxBookingDate;
        public int minTimeSlotId;
        public int maxTimeSlotId;
        public int suggestBookingDayLimit;
        public String maxTimeSlot;
        public String minTimeSlot;

        public BookingPoiInfoModel() {
        }

        protected BookingPoiInfoModel(Parcel in) {
            minSeatPerBook = in.readInt();
            maxSeatPerBook = in.readInt();
            minBookingDate = in.readString();
            maxBookingDate = in.readString();
            minTimeSlotId = in.readInt();
            maxTimeSlotId = in.readInt();
            suggestBookingDayLimit = in.readInt();
            maxTimeSlot = in.readString();
            minTimeSlot = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(minSeatPerBook);
            dest.writeInt(maxSeatPerBook);
            dest.writeString(minBookingDate);
            dest.writeString(maxBookingDate);
            dest.writeInt(minTimeSlotId);
            dest.writeInt(maxTimeSlotId);
            dest.writeInt(suggestBookingDayLimit);
            dest.writeString(maxTimeSlot);
            dest.writeString(minTimeSlot);
        }

        public static final Creator<BookingPoiInfoModel> CREATOR = new Creator<BookingPoiInfoModel>() {
            @Override
            public BookingPoiInfoModel createFromParcel(Parcel in) {
                return new BookingPoiInfoModel(in);
            }

            @Override
            public BookingPoiInfoModel[] newArray(int size) {
                return new BookingPoiInfoModel[size];
            }
        };
    }


    public int timeSlotId;
    public boolean isSameDay;
    public String timeSlot;

    public boolean isSuggested;
    public boolean isAvailable;
    /**
     * Separate from the suggestBookingDayLimit inside BookingPoiInfoModel; each class parcels its
     * own copy.
     */
    public int suggestBookingDayLimit;
    public int selectedSeat;
    public int selectedChildSeat;
    public String selectedBookingDate;
    public String selectedTimeSlot;
    public String selectedSeatZoneId;
    /**
     * The initializer runs in both constructors, and the list is never written to the parcel, so
     * it is empty, not null, after unparceling.
     */
    public ArrayList<Integer> selectedSpecialOccasionIds = new ArrayList<>();
    /**
     * Parceled with writeParcelable, so this type must implement Parcelable; a null status is
     * written and read back as null.
     */
    public Sr2TmItem.Status status;
    public boolean withOffer;
    public int seat;
    public int maxPoint;
    public String maxRiceDollar;


    public int maxAsiaMilesPoint;

    public int maxLeeGardenPoint;
    public boolean isBookingDisabled;
    public int maxLubudsPoint;
    public int vendorType;


    public String remark;
    public String promotionTag;

    public String maxCashDollarTag;
    public boolean isTMS;
    public String sr1PromotionTag;

    public boolean isAcceptChild;

    /**
     * Order must match writeToParcel exactly; moving maxLubudsPoint before maxLeeGardenPoint in
     * only one method would swap those two ints without any error.
     */
    protected TmBookingWidgetModel(Parcel in) {
        availableOffers = in.createTypedArrayList(TMOfferModel.CREATOR);
        timeSlots = in.createTypedArrayList(TmTimeSlotModel.CREATOR);
        bookingDate = in.readString();
        poiBookingInfo = in.readParcelable(BookingPoiInfoModel.class.getClassLoader());
        timeSlotId = in.readInt();
        isSameDay = in.readByte() != 0;
        timeSlot = in.readString();
        isSuggested = in.readByte() != 0;
        isAvailable = in.readByte() != 0;
        suggestBookingDayLimit = in.readInt();
        selectedSeat = in.readInt();
        selectedChildSeat = in.readInt();
        selectedBookingDate = in.readString();
        selectedTimeSlot = in.readString();
        status = in.readParcelable(Sr2TmItem.Status.class.getClassLoader());
        withOffer = in.readByte() != 0;
        seat = in.readInt();
        maxPoint = in.readInt();
        maxRiceDollar = in.readString();
        maxAsiaMilesPoint = in.readInt();
        maxLeeGardenPoint = in.readInt();
        maxLubudsPoint = in.readInt();
        isBookingDisabled = in.readByte() != 0;
        vendorType = in.readInt();
        promotionTag = in.readString();
        maxCashDollarTag = in.readString();
        isTMS = in.readByte() != 0;
        sr1PromotionTag = in.readString();
        isAcceptChild = in.readByte() != 0;
    }

    /**
     * Builds an instance directly; all fields start at Java defaults except
     * selectedSpecialOccasionIds.
     */
    public TmBookingWidgetModel() {
    }

    public static final Creator<TmBookingWidgetModel> CREATOR = new Creator<TmBookingWidgetModel>() {
        @Override
        public TmBookingWidgetModel createFromParcel(Parcel in) {
            return new TmBookingWidgetModel(in);
        }

        @Override
        public TmBookingWidgetModel[] newArray(int size) {
            return new TmBookingWidgetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor; flags is forwarded to the nested poiBookingInfo and status
     * writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(availableOffers);
        dest.writeTypedList(timeSlots);
        dest.writeString(bookingDate);
        dest.writeParcelable(poiBookingInfo, flags);
        dest.writeInt(timeSlotId);
        dest.writeByte((byte) (isSameDay ? 1 : 0));
        dest.writeString(timeSlot);
        dest.writeByte((byte) (isSuggested ? 1 : 0));
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeInt(suggestBookingDayLimit);
        dest.writeInt(selectedSeat);
        dest.writeInt(selectedChildSeat);
        dest.writeString(selectedBookingDate);
        dest.writeString(selectedTimeSlot);
        dest.writeParcelable(status, flags);
        dest.writeByte((byte) (withOffer ? 1 : 0));
        dest.writeInt(seat);
        dest.writeInt(maxPoint);
        dest.writeString(maxRiceDollar);
        dest.writeInt(maxAsiaMilesPoint);
        dest.writeInt(maxLeeGardenPoint);
        dest.writeInt(maxLubudsPoint);
        dest.writeByte((byte) (isBookingDisabled ? 1 : 0));
        dest.writeInt(vendorType);
        dest.writeString(promotionTag);
        dest.writeString(maxCashDollarTag);
        dest.writeByte((byte) (isTMS ? 1 : 0));
        dest.writeString(sr1PromotionTag);
        dest.writeByte((byte) (isAcceptChild ? 1 : 0));
    }
}
