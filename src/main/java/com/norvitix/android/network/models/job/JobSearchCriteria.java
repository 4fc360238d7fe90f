/*
 * Holds one job search criterion, an int type with a search key and a display label, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes type, searchKey
 * and displayName in that order, and the Parcel constructor reads them back in the same order.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobSearchCriteria implements Parcelable {
    /**
     * Used by the platform to recreate instances; createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<JobSearchCriteria> CREATOR           = new Creator<JobSearchCriteria>() {
                                                                         @Override
                                                                         public JobSearchCriteria createFromParcel(
                                                                          Parcel in) {
                                                                             return new JobSearchCriteria(in);
                                                                         }

                                                                         @Override
                                                                         public JobSearchCriteria[] newArray(int size) {
                                                                             return new JobSearchCriteria[size];
                                                                         }
                                                                     };
    public int                  type;
    public String               searchKey;
    public String               displayName;

    public JobSearchCriteria() {
    }

    protected JobSearchCriteria(Parcel in) {
        this.type = in.readInt();
        this.searchKey = in.readString();
        // Either string may be null, because writeString and readString carry null through
        // unchanged.
        this.displayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.searchKey);
        dest.writeString(this.displayName);
    }
}
