/*
 * Holds one page of job results plus the banners, search criteria and point of interest returned
 * with it, and copies them through a Parcel. writeToParcel and the Parcel constructor share the
 * order data, paging, banners, searchCriteria, poi. Lists go through writeTypedList and the
 * matching CREATOR, and single objects go through writeParcelable.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointsHistoryRoot;

import java.util.ArrayList;
import java.util.List;

public class JobListModel implements Parcelable {
    /**
     * Starts empty for objects made with the public constructor. After a Parcel read it holds
     * whatever was written, or null if a null list was written.
     */
    public ArrayList<JobModel> data = new ArrayList<>();
    public PointsHistoryRoot.Paging paging;
    public List<PhotoModel> banners;
    public ArrayList<JobSearchCriteria> searchCriteria;
    /**
     * This is com.norvitix.android.network.models.PoiModel, not the nested JobModel.PoiModel used
     * for JobModel.pois.
     */
    public PoiModel poi;


    public JobListModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.data);
            dest.writeParcelable(this.paging, flags);
            dest.writeTypedList(this.banners);
            dest.writeTypedList(this.searchCriteria);
            dest.writeParcelable(this.poi, flags);
    }

    protected JobListModel(Parcel in) {
            this.data = in.createTypedArrayList(JobModel.CREATOR);
        this.paging = in.readParcelable(PointsHistoryRoot.Paging.class.getClassLoader());
            // banners is declared as a List, but createTypedArrayList fills it with an ArrayList
            // of PhotoModel items.
            this.banners = in.createTypedArrayList(PhotoModel.CREATOR);
            this.searchCriteria = in.createTypedArrayList(JobSearchCriteria.CREATOR);
        this.poi = in.readParcelable(PoiModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<JobListModel> CREATOR = new Parcelable.Creator<JobListModel>() {
        @Override
        public JobListModel createFromParcel(Parcel source) {
            return new JobListModel(source);
        }

        @Override
        public JobListModel[] newArray(int size) {
            return new JobListModel[size];
        }
    };
}
