/*
 * Describes a corporate account campaign as a Parcelable: id, start and end time strings, title,
 * body, terms, website link and cover photo. This lets it travel inside other parcels, such as the
 * campaign list of MMSLandmarkModel. The protected Parcel constructor reads back the seven int and
 * string fields and then the cover photo, in the same order writeToParcel writes them.
 */
package com.norvitix.android.network.models.mms;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.DoorPhoto;

public class CampaignModel implements Parcelable {
    /**
     * createFromParcel is the factory that MMSLandmarkModel passes to createTypedArrayList to
     * rebuild its corpAccountCampaigns list.
     */
    public static final Creator<CampaignModel> CREATOR         = new Creator<CampaignModel>() {
                                                                   @Override
                                                                   public CampaignModel createFromParcel(Parcel in) {
                                                                       return new CampaignModel(in);
                                                                   }

                                                                   @Override
                                                                   public CampaignModel[] newArray(int size) {
                                                                       return new CampaignModel[size];
                                                                   }
                                                               };
    public int                 corpAccountCampaignId;
    /**
     * Times are kept as raw strings; nothing here parses or checks them.
     */
    public String              startTime;
    public String              endTime;
    public String              title;
    public String              body;
    public String              terms;
    public String              website;
    public DoorPhoto        coverPhoto;

    public CampaignModel() {
    }

    protected CampaignModel(Parcel in) {
        this.corpAccountCampaignId = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.terms = in.readString();
        this.website = in.readString();
        // The DoorPhoto class loader lets readParcelable find the photo's class, and a null cover
        // photo written by writeParcelable comes back as null.
        this.coverPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.corpAccountCampaignId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.terms);
        dest.writeString(this.website);
        dest.writeParcelable(this.coverPhoto, flags);
    }
}
