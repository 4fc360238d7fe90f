/*
 * Holds four integer values, one per listing channel. It passes them between Android components as
 * a Parcel and reads them back in the same order writeToParcel writes them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ListingChannelModel implements Parcelable {
    public int buffet;
    public int hotpot;
    public int party;
    public int nightmarket;

    public ListingChannelModel() {

    }

    /**
     * The read order must match writeToParcel. The Parcel keeps no names, so swapping two reads
     * would silently swap those two channel values.
     */
    protected ListingChannelModel(Parcel in) {
        buffet = in.readInt();
        hotpot = in.readInt();
        party = in.readInt();
        nightmarket = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buffet);
        dest.writeInt(hotpot);
        dest.writeInt(party);
        dest.writeInt(nightmarket);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListingChannelModel> CREATOR = new Creator<ListingChannelModel>() {
        @Override
        public ListingChannelModel createFromParcel(Parcel in) {
            return new ListingChannelModel(in);
        }

        @Override
        public ListingChannelModel[] newArray(int size) {
            return new ListingChannelModel[size];
        }
    };
}
