/*
 * Wraps a list of CampaignModel results so it can pass through an Android Parcel. The list is
 * written with writeTypedList and rebuilt with CampaignModel.CREATOR, and a null list round-trips
 * as null.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.mms.CampaignModel;

import java.util.List;

public class CampaignListRootModel implements Parcelable {
    /**
     * Stays null after the no-argument constructor until a caller or mapper assigns it.
     */
    public List<CampaignModel> results;

    public CampaignListRootModel() {
    }

    protected CampaignListRootModel(Parcel in) {
        results = in.createTypedArrayList(CampaignModel.CREATOR);
    }

    public static final Creator<CampaignListRootModel> CREATOR = new Creator<CampaignListRootModel>() {
        @Override
        public CampaignListRootModel createFromParcel(Parcel in) {
            return new CampaignListRootModel(in);
        }

        @Override
        public CampaignListRootModel[] newArray(int size) {
            return new CampaignListRootModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(results);
    }
}
