/*
 * Holds a category id, a type id and a name for one job option, and copies them through a Parcel
 * in the order jobCategoryId, typeId, name. The Parcel constructor reads them back in the same
 * order. JobModel reuses this type for its employment type, salary type, education, benefit and
 * language lists.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobEmploymentTypeModel implements Parcelable {

    public int jobCategoryId;
    public int typeId;
    public String name;

    public JobEmploymentTypeModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.jobCategoryId);
    dest.writeInt(this.typeId);
    dest.writeString(this.name);
    }

    /**
     * Swapping the first two reads would silently put typeId into jobCategoryId with no error,
     * because both are plain ints.
     */
    protected JobEmploymentTypeModel(Parcel in) {
    this.jobCategoryId = in.readInt();
    this.typeId = in.readInt();
    this.name = in.readString();
    }

    public static final Parcelable.Creator<JobEmploymentTypeModel> CREATOR = new Parcelable.Creator<JobEmploymentTypeModel>() {
        @Override
        public JobEmploymentTypeModel createFromParcel(Parcel source) {
            return new JobEmploymentTypeModel(source);
        }

        @Override
        public JobEmploymentTypeModel[] newArray(int size) {
            return new JobEmploymentTypeModel[size];
        }
    };
}
