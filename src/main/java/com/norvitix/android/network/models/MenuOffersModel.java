/*
 * Groups a list of menu offers with a PointInfoModel and parcels both, writing offers first and
 * pointInfo second; the Parcel constructor reads them back in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MenuOffersModel implements Parcelable {
    public List<MenuOfferModel> offers;
    public PointInfoModel pointInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its class, so reading it back needs
        // MenuOfferModel's class loader.
        dest.writeList(offers);
        dest.writeParcelable(pointInfo, flags);
    }

    public MenuOffersModel() {
    }

    protected MenuOffersModel(Parcel in) {
        // readList adds into a list it is given, so a fresh ArrayList is created first.
        offers = new ArrayList<>();
        in.readList(offers, MenuOfferModel.class.getClassLoader());
        pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuOffersModel> CREATOR = new Creator<MenuOffersModel>() {
        @Override
        public MenuOffersModel createFromParcel(Parcel in) {
            return new MenuOffersModel(in);
        }

        @Override
        public MenuOffersModel[] newArray(int size) {
            return new MenuOffersModel[size];
        }
    };
}
