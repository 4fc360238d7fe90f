/*
 * Holds one work-history entry of a job application: job title, company, period strings, an
 * optional restaurant item and several ids. It carries the entry across Android components as a
 * Parcel. writeToParcel and the Parcel constructor walk the fields in the same order, and CREATOR
 * hands Parcel that constructor to rebuild entries. The copy constructor gives a second entry
 * holding the same values.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class JobWorkExperienceModel implements Parcelable {
    public int corpJobUserWorkExperienceId;
    public int userId;
    public int corpJobApplicationId;
    public String title;
    public String companyName;
    public String periodFrom;
    public String periodTo;
    public QuickSearchPoiModel.ItemModel restaurant;
    public int orChainId;
    public int orPoiId;

    /**
     * Leaves the ids at 0 and the text fields null for callers to fill in.
     */
    public JobWorkExperienceModel() {

    }

    /**
     * Copies every field from another entry. The String fields are shared references, and since
     * Strings are immutable they tie nothing between the two entries; restaurant is shared too.
     */
    public JobWorkExperienceModel(JobWorkExperienceModel workExperience) {
        this.corpJobUserWorkExperienceId = workExperience.corpJobUserWorkExperienceId;
        this.userId = workExperience.userId;
        this.corpJobApplicationId = workExperience.corpJobApplicationId;
        this.title = workExperience.title;
        this.companyName = workExperience.companyName;
        this.periodFrom = workExperience.periodFrom;
        this.periodTo = workExperience.periodTo;
        this.restaurant = workExperience.restaurant;
        this.orChainId = workExperience.orChainId;
        this.orPoiId = workExperience.orPoiId;

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(corpJobUserWorkExperienceId);
        parcel.writeInt(userId);
        parcel.writeInt(corpJobApplicationId);
        parcel.writeString(title);
        parcel.writeString(companyName);
        parcel.writeString(periodFrom);
        parcel.writeString(periodTo);
        // The restaurant may be null; writeParcelable records that, and the read side then returns
        // null.
        parcel.writeParcelable(restaurant, i);
        parcel.writeInt(orChainId);
        parcel.writeInt(orPoiId);
    }

    /**
     * Reads in the same order writeToParcel writes. Moving any line on either side misaligns every
     * field after it. For example, swapping the title and companyName reads would put the company
     * name into title.
     */
    protected JobWorkExperienceModel(Parcel in) {
        this.corpJobUserWorkExperienceId = in.readInt();
        this.userId = in.readInt();
        this.corpJobApplicationId = in.readInt();
        this.title = in.readString();
        this.companyName = in.readString();
        this.periodFrom = in.readString();
        this.periodTo = in.readString();
        this.restaurant = in.readParcelable(QuickSearchPoiModel.ItemModel.class.getClassLoader());
        this.orChainId = in.readInt();
        this.orPoiId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobWorkExperienceModel> CREATOR = new Creator<JobWorkExperienceModel>() {
        @Override
        public JobWorkExperienceModel createFromParcel(Parcel in) {
            return new JobWorkExperienceModel(in);
        }

        @Override
        public JobWorkExperienceModel[] newArray(int size) {
            return new JobWorkExperienceModel[size];
        }
    };
}
