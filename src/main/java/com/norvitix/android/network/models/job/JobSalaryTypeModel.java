/*
 * Carries one salary type of a job category (category id, type id and display name) and makes it
 * Parcelable so Android components can pass it to each other. writeToParcel and the Parcel
 * constructor must keep the same field order: int, int, then string.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobSalaryTypeModel implements Parcelable {
    /**
     * Lets the platform rebuild instances from a Parcel by handing it to the protected
     * constructor; newArray only allocates, so every slot starts as null.
     */
    public static final Creator<JobSalaryTypeModel> CREATOR            = new Creator<JobSalaryTypeModel>() {
                                                                           @Override
                                                                           public JobSalaryTypeModel createFromParcel(
                                                                            Parcel in) {
                                                                               return new JobSalaryTypeModel(in);
                                                                           }

                                                                           @Override
                                                                           public JobSalaryTypeModel[] newArray(
                                                                            int size) {
                                                                               return new JobSalaryTypeModel[size];
                                                                           }
                                                                       };
    public int                  jobCategoryId;
    public int                  typeId;
    public String               name;

    public JobSalaryTypeModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field has to be added at
     * the same position in both methods, or every later value is read from the wrong place.
     */
    protected JobSalaryTypeModel(Parcel in) {
        this.jobCategoryId = in.readInt();
        this.typeId = in.readInt();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.jobCategoryId);
        dest.writeInt(this.typeId);
        dest.writeString(this.name);
    }
}
