/*
 * Describes one job function together with its group, and copies it through a Parcel.
 * writeToParcel and the Parcel constructor both use the order: group id, group name, category id,
 * type id, name. JobModel keeps a list of these in its functions field.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobFunctionModel implements Parcelable {

    public int jobCategoryGroupId;
    public String groupName;
    public int jobCategoryId;
    public int typeId;
    public String name;




   public JobFunctionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.jobCategoryGroupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.jobCategoryId);
        dest.writeInt(this.typeId);
        dest.writeString(this.name);
    }

    /**
     * jobCategoryId and typeId are adjacent ints, so reading them in the wrong order would
     * silently swap their values rather than throw.
     */
    protected JobFunctionModel(Parcel in) {
        this.jobCategoryGroupId = in.readInt();
        this.groupName = in.readString();
        this.jobCategoryId = in.readInt();
        this.typeId = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<JobFunctionModel> CREATOR = new Parcelable.Creator<JobFunctionModel>() {
        @Override
        public JobFunctionModel createFromParcel(Parcel source) {
            return new JobFunctionModel(source);
        }

        @Override
        public JobFunctionModel[] newArray(int size) {
            return new JobFunctionModel[size];
        }
    };
}
