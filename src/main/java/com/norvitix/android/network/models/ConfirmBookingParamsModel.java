/*
 * Holds a booking confirmation request and supports Android parcelling. It carries booking, time
 * slot, place and region ids, diner details, remarks, allergies, a promo code, a checksum,
 * suppression flags, an optional membership point type, and lists of menu items, special request
 * tags and offers. The outer class writes its fields in a fixed sequence that the Parcel
 * constructor mirrors. Menu items go through BookingMenuConformModel's own CREATOR. The list
 * fields start as empty ArrayLists so callers can add to them without checking for null.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBookingParamsModel implements Parcelable {
    public int bookingId;
    public int seat;
    public int timeSlotId;
    public String bookingDate;
    public int poiId;
    public int regionId;
    public String dinerName;
    public String dinerTitle;
    public int dinerPhoneAreaCode;
    public String dinerPhone;
    public String remark;
    public String email;
    public boolean isSuppressMessage;
    public String checksum;
    public String allergies;
    public String promoCode;
    public boolean isSuppressDoubleBookingMessage;

    /**
     * This is a boxed Integer so that "no value" can be told apart from zero. The parcel code
     * writes a presence byte ahead of it.
     */
    public Integer membershipPointType;

    /**
     * These initializers run before any constructor body, including the Parcel constructor.
     */
    public List<BookingMenuConformModel> bookingMenu = new ArrayList<>();
    public ArrayList<Integer> specialRequestTags = new ArrayList<>();
    public List<BookingOfferConfirmModel> offers = new ArrayList<>();

    public ConfirmBookingParamsModel() {
    }

    protected ConfirmBookingParamsModel(Parcel in) {
        this.bookingId = in.readInt();
        this.seat = in.readInt();
        this.timeSlotId = in.readInt();
        this.bookingDate = in.readString();
        this.poiId = in.readInt();
        this.regionId = in.readInt();
        this.dinerName = in.readString();
        this.dinerTitle = in.readString();
        this.dinerPhoneAreaCode = in.readInt();
        this.dinerPhone = in.readString();
        this.remark = in.readString();
        this.email = in.readString();
        this.isSuppressMessage = in.readByte() != 0;
        this.checksum = in.readString();
        this.allergies = in.readString();
        this.promoCode = in.readString();
        // The typed list replaces the initial empty list. If a null list was written, it reads
        // back as null.
        this.bookingMenu = in.createTypedArrayList(BookingMenuConformModel.CREATOR);
        this.isSuppressDoubleBookingMessage = in.readByte() != 0;
        // A 0 byte means no value was written, so nothing more is read; a 1 byte is followed by
        // the int. For example, null is stored as the single byte 0, while 5 is stored as byte 1
        // followed by int 5.
        if (in.readByte() == 0) {
            this.membershipPointType = null;
        } else {
            this.membershipPointType = in.readInt();
        }
        // readList appends into an existing list. The field initializer has already created an
        // empty ArrayList before this line runs, so the target is not null here.
        in.readList(this.specialRequestTags, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookingId);
        dest.writeInt(this.seat);
        dest.writeInt(this.timeSlotId);
        dest.writeString(this.bookingDate);
        dest.writeInt(this.poiId);
        dest.writeInt(this.regionId);
        dest.writeString(this.dinerName);
        dest.writeString(this.dinerTitle);
        dest.writeInt(this.dinerPhoneAreaCode);
        dest.writeString(this.dinerPhone);
        dest.writeString(this.remark);
        dest.writeString(this.email);
        dest.writeByte(this.isSuppressMessage ? (byte) 1 : (byte) 0);
        dest.writeString(this.checksum);
        dest.writeString(this.allergies);
        dest.writeString(this.promoCode);
        dest.writeTypedList(this.bookingMenu);
        dest.writeByte(this.isSuppressDoubleBookingMessage ? (byte) 1 : (byte) 0);
        // The presence byte must match the read side. Writing the int without it would shift every
        // value that follows.
        if (this.membershipPointType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.membershipPointType);
        }
        // writeList stores each element with a type tag, and readList uses that tag to restore the
        // Integers.
        dest.writeList(this.specialRequestTags);
    }

    public static final Parcelable.Creator<ConfirmBookingParamsModel> CREATOR = new Parcelable.Creator<ConfirmBookingParamsModel>() {
        @Override
        public ConfirmBookingParamsModel createFromParcel(Parcel source) {
            return new ConfirmBookingParamsModel(source);
        }

        @Override
        public ConfirmBookingParamsModel[] newArray(int size) {
            return new ConfirmBookingParamsModel[size];
        }
    };

    /**
     * Describes one menu selection. Only bookingMenuId and quantity are written to and read from
     * the parcel, in that order.
     */
    public static class BookingMenuConformModel implements Parcelable {
        public int bookingMenuId;
        public int quantity;
        public int period;

        public BookingMenuConformModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bookingMenuId);
            dest.writeInt(this.quantity);
        }

        protected BookingMenuConformModel(Parcel in) {
            this.bookingMenuId = in.readInt();
            this.quantity = in.readInt();
        }

        public static final Parcelable.Creator<BookingMenuConformModel> CREATOR = new Parcelable.Creator<BookingMenuConformModel>() {
            @Override
            public BookingMenuConformModel createFromParcel(Parcel source) {
                return new BookingMenuConformModel(source);
            }

            @Override
            public BookingMenuConformModel[] newArray(int size) {
                return new BookingMenuConformModel[size];
            }
        };
    }

    /**
     * A plain holder for an offer id and an offer type; it does not implement Parcelable.
     */
    public static class BookingOfferConfirmModel {
        public int offerId;
        public int offerType;
    }
}
