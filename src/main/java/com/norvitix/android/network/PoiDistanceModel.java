/*
 * Carries a place's display address and its walking time and distance between Android components
 * by `Parcel`. The outer object writes the address string, then the nested `WalkingModel` through
 * `writeParcelable`. The protected constructor reads the two back in the same order.
 * `WalkingModel` writes and reads its two ints, seconds then meters.
 */
package com.norvitix.android.network;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiDistanceModel implements Parcelable{

        public String displayAddress;
        public WalkingModel walking;

        public PoiDistanceModel(){}


        protected PoiDistanceModel(Parcel in) {
            displayAddress = in.readString();
            // The class loader lets `readParcelable` find `WalkingModel.CREATOR`; a null `walking`
            // written by `writeParcelable` reads back as null.
            walking = in.readParcelable(WalkingModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayAddress);
            // Must stay after the address string, matching the read order in the constructor
            // above.
            dest.writeParcelable(walking, flags);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android finds this static field by name when rebuilding the object from a `Parcel`.
         */
        public static final Creator<PoiDistanceModel> CREATOR = new Creator<PoiDistanceModel>() {
            @Override
            public PoiDistanceModel createFromParcel(Parcel in) {
                return new PoiDistanceModel(in);
            }

            @Override
            public PoiDistanceModel[] newArray(int size) {
                return new PoiDistanceModel[size];
            }
        };

        public static class WalkingModel implements Parcelable{
            public int timeInSeconds;
            public int distanceInMeters;

            public WalkingModel(){}

            /**
             * Seconds are read before meters, the same order `writeToParcel` writes them.
             */
            protected WalkingModel(Parcel in) {
                timeInSeconds = in.readInt();
                distanceInMeters = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(timeInSeconds);
                dest.writeInt(distanceInMeters);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WalkingModel> CREATOR = new Creator<WalkingModel>() {
                @Override
                public WalkingModel createFromParcel(Parcel in) {
                    return new WalkingModel(in);
                }

                @Override
                public WalkingModel[] newArray(int size) {
                    return new WalkingModel[size];
                }
            };
        }

}
