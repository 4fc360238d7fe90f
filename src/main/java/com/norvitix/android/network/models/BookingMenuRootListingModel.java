/*
 * Groups a list of booking menu items with a selection flag, a total price, and two more lists of
 * menu items kept for quota and minimum-purchase-quantity errors. All five fields are parcelled.
 * Lists are written with writeTypedList and rebuilt with createTypedArrayList in the same order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookingMenuRootListingModel implements Parcelable {
    public ArrayList<BookingMenuModel> bookingMenuModels;
    public boolean isSelected;
    public double totalPrice;
    public List<BookingMenuModel> noQuotaBookingMenuModels = new ArrayList<>();
    public List<BookingMenuModel> minPurchaseQuantityErrorModels = new ArrayList<>();

    protected BookingMenuRootListingModel(Parcel in) {
        bookingMenuModels = in.createTypedArrayList(BookingMenuModel.CREATOR);
        isSelected = in.readByte() != 0;
        totalPrice = in.readDouble();
        // createTypedArrayList replaces the initializer's empty list, and a list written as null
        // reads back as null. So these fields may be null after unparceling, even though a newly
        // built instance starts with empty lists.
        noQuotaBookingMenuModels = in.createTypedArrayList(BookingMenuModel.CREATOR);
        minPurchaseQuantityErrorModels = in.createTypedArrayList(BookingMenuModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bookingMenuModels);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeDouble(totalPrice);
        dest.writeTypedList(noQuotaBookingMenuModels);
        dest.writeTypedList(minPurchaseQuantityErrorModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingMenuRootListingModel> CREATOR = new Creator<BookingMenuRootListingModel>() {
        @Override
        public BookingMenuRootListingModel createFromParcel(Parcel in) {
            return new BookingMenuRootListingModel(in);
        }

        @Override
        public BookingMenuRootListingModel[] newArray(int size) {
            return new BookingMenuRootListingModel[size];
        }
    };

    public BookingMenuRootListingModel(){

    }
}
