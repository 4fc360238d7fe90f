/*
 * Wraps a paginated POI search result so it can pass between Android components. The outer model
 * parcels only its nested PaginationResultModel. That nested model parcels its PoiModel list
 * followed by its count. Each level reads values back in the order it writes them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchCountModel implements Parcelable {

    public static class PaginationResultModel implements Parcelable {
        /**
         * Outside parcel reading, only this initializer assigns the list. A result built with the
         * no-argument constructor therefore has an empty list and a count of zero.
         */
        private List<PoiModel> results = new ArrayList<>();
        private int count;

        public PaginationResultModel() { }

        /**
         * Returns the stored list itself, so changes the caller makes reach this model.
         */
        public List<PoiModel> getResults() {
            return results;
        }

        public int getCount() {
            return count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.results);
            dest.writeInt(this.count);
        }

        protected PaginationResultModel(Parcel in) {
            this.results = in.createTypedArrayList(PoiModel.CREATOR);
            this.count = in.readInt();
        }

        public static final Creator<PaginationResultModel> CREATOR
                = new Creator<PaginationResultModel>() {
            @Override
            public PaginationResultModel createFromParcel(Parcel source) {
                return new PaginationResultModel(source);
            }

            @Override
            public PaginationResultModel[] newArray(int size) {
                return new PaginationResultModel[size];
            }
        };
    }

    public PaginationResultModel paginationResult;

    public PoiSearchCountModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested result is written with its class name, so a null paginationResult survives
        // the round trip as null.
        dest.writeParcelable(this.paginationResult, 0);
    }

    protected PoiSearchCountModel(Parcel in) {
        // Uses PaginationResultModel's class loader so the nested type can be found when reading.
        this.paginationResult = in.readParcelable(PaginationResultModel.class.getClassLoader());
    }

    public PaginationResultModel getPaginationResult() {
        return paginationResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiSearchCountModel> CREATOR = new Creator<PoiSearchCountModel>() {
        @Override
        public PoiSearchCountModel createFromParcel(Parcel source) {
            return new PoiSearchCountModel(source);
        }

        @Override
        public PoiSearchCountModel[] newArray(int size) {
            return new PoiSearchCountModel[size];
        }
    };
}
