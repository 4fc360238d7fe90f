/*
 * Holds an id and a file name and copies both through a Parcel, int first and string second. The
 * Parcel constructor reads them in that same order.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobCVModel implements Parcelable {


    public int corpJobCVId;
    public  String filename;

    public JobCVModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.corpJobCVId);
            dest.writeString(this.filename);
    }

    /**
     * A null filename survives the round trip because writeString and readString both carry null.
     */
    protected JobCVModel(Parcel in) {
            this.corpJobCVId = in.readInt();
            this.filename = in.readString();
    }

    public static final Parcelable.Creator<JobCVModel> CREATOR = new Parcelable.Creator<JobCVModel>() {
        @Override
        public JobCVModel createFromParcel(Parcel source) {
            return new JobCVModel(source);
        }

        @Override
        public JobCVModel[] newArray(int size) {
            return new JobCVModel[size];
        }
    };


}
