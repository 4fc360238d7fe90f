/*
 * Holds new points of interest grouped by a yearMonth string, each group keeping its own list of
 * PoiModel entries. Only the nested group type is Parcelable; it writes yearMonth and then the
 * typed list, and its Parcel constructor reads them back in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewPoiModelRoot {

    public List<NewPoiModel> newPois;

    public static class NewPoiModel  implements Parcelable{
        public String yearMonth;
        public List<PoiModel> pois;

        public NewPoiModel() {
        }

        public NewPoiModel(Parcel in) {
            yearMonth = in.readString();
            // readTypedList fills a list it is given, so one is created first; PoiModel.CREATOR
            // builds each entry.
            pois = new ArrayList<>();
            in.readTypedList(pois,PoiModel.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(yearMonth);
            dest.writeTypedList(pois);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewPoiModel> CREATOR = new Creator<NewPoiModel>() {
            @Override
            public NewPoiModel createFromParcel(Parcel in) {
                return new NewPoiModel(in);
            }

            @Override
            public NewPoiModel[] newArray(int size) {
                return new NewPoiModel[size];
            }
        };

        /**
         * Prints pois through the list's own toString, so the output depends on PoiModel's
         * toString.
         */
        @Override
        public String toString() {
            return "NewPoiModel{" +
                    "yearMonth='" + yearMonth + '\'' +
                    ", pois=" + pois +
                    '}';
        }
    }

}
