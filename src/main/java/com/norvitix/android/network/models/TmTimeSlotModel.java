/*
 * Describes one bookable time slot and carries it between Android components as a Parcel. The
 * Parcel constructor, readFromParcel and writeToParcel all walk the same nineteen fields in the
 * same order. A field added to one of them must be added at the same position in all three, or
 * every later value is read from the wrong bytes. The offer, the booking menu and the seat zones
 * are nested Parcelables written inline.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TmTimeSlotModel implements Parcelable {

    public int timeSlotId;

    public String timeSlot;

    public int duration;

    public int availableSeats;

    public boolean isDisabled;

    public boolean isSelected;

    public boolean isSuggested;

    public TMOfferModel offer;

    public String bookingDate;

    public int points;

    public String point;

    public String asiaMilesPoint;

    public String baseAsiaMilesPointForMember;

    public String basePointForMember;

    public String riceDollar;

    public BookingMenuModel bookingMenu;

    public String tierPriceTag;

    public int bookableChildSeats;

    /**
     * Starts empty for objects built with the no-arg constructor, but unparcelling replaces it,
     * and a list written as null comes back null.
     */
    public List<SeatZoneModel> seatZones = new ArrayList<>();

    public boolean getSelected() {
        return isSelected;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    /** A slot can be picked unless it is disabled. */
    public boolean isEnableTime() {
        return !isDisabled;
    }

    public TmTimeSlotModel() {
    }

    /**
     * Reads fields in writeToParcel's order; the class loader passed to readParcelable lets the
     * Parcel find the nested offer and menu classes.
     */
    protected TmTimeSlotModel(Parcel in) {
        timeSlotId = in.readInt();
        timeSlot = in.readString();
        duration = in.readInt();
        availableSeats = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isDisabled = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isSuggested = in.readByte() != 0;
        offer = in.readParcelable(TMOfferModel.class.getClassLoader());
        bookingDate = in.readString();
        points = in.readInt();
        point = in.readString();
        asiaMilesPoint = in.readString();
        baseAsiaMilesPointForMember = in.readString();
        basePointForMember = in.readString();
        riceDollar = in.readString();
        bookingMenu = in.readParcelable(BookingMenuModel.class.getClassLoader());
        tierPriceTag = in.readString();
        bookableChildSeats = in.readInt();
        seatZones = in.createTypedArrayList(SeatZoneModel.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Creator<TmTimeSlotModel> CREATOR = new Creator<TmTimeSlotModel>() {
        @Override
        public TmTimeSlotModel createFromParcel(Parcel in) {
            return new TmTimeSlotModel(in);
        }

        @Override
        public TmTimeSlotModel[] newArray(int size) {
            return new TmTimeSlotModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeSlotId);
        dest.writeString(timeSlot);
        dest.writeInt(duration);
        dest.writeInt(availableSeats);
        dest.writeByte((byte) (isDisabled ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isSuggested ? 1 : 0));
        // writeParcelable records the concrete class name before the object, so a null offer is
        // written and read back as null.
        dest.writeParcelable(offer, flags);
        dest.writeString(bookingDate);
        dest.writeInt(points);
        dest.writeString(point);
        dest.writeString(asiaMilesPoint);
        dest.writeString(baseAsiaMilesPointForMember);
        dest.writeString(basePointForMember);
        dest.writeString(riceDollar);
        dest.writeParcelable(bookingMenu, flags);
        dest.writeString(tierPriceTag);
        dest.writeInt(bookableChildSeats);
        dest.writeTypedList(seatZones);
    }

    /**
     * Refills an existing instance in place, reading in the same order as the Parcel constructor;
     * CREATOR does not call it and builds a new object instead, so both readers must be kept in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel dest) {
        timeSlotId = dest.readInt();
        timeSlot = dest.readString();
        duration = dest.readInt();
        availableSeats = dest.readInt();
        isDisabled = dest.readByte() != 0;
        isSelected = dest.readByte() != 0;
        isSuggested = dest.readByte() != 0;
        offer = dest.readParcelable(TMOfferModel.class.getClassLoader());
        bookingDate = dest.readString();
        points = dest.readInt();
        point = dest.readString();
        asiaMilesPoint = dest.readString();
        baseAsiaMilesPointForMember = dest.readString();
        basePointForMember = dest.readString();
        riceDollar = dest.readString();
        bookingMenu = dest.readParcelable(BookingMenuModel.class.getClassLoader());
        tierPriceTag = dest.readString();
        bookableChildSeats = dest.readInt();
        seatZones = dest.createTypedArrayList(SeatZoneModel.CREATOR);
    }

}
