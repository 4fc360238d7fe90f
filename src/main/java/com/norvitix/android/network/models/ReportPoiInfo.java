/*
 * Gathers correction details for a POI and parcels them: an id, two names, a phone, other info, an
 * hours detail and a list of payment models. The read and write sides handle the fields in the
 * same order. The nested PoiInfoDetail is written as a parcelable and the payments as a typed
 * list.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportPoiInfo implements Parcelable {
    /**
     * nameLang1 : string
     * nameLang2 : string
     * phone : string
     * otherInfo : string
     * payments : []
     */

    public int poiId;

    public String nameLang1;
    public String nameLang2;
    public String phone;
    public String otherInfo;
    public PoiInfoDetail poiDetail;
    /**
     * Read back through PoiModel.PaymentModel.CREATOR, so that type must stay Parcelable. A null
     * list stays null after the round trip.
     */
    public ArrayList<PoiModel.PaymentModel> payments;

    public ReportPoiInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; the four strings are told
     * apart only by position.
     */
    protected ReportPoiInfo(Parcel in) {
        poiId = in.readInt();
        nameLang1 = in.readString();
        nameLang2 = in.readString();
        phone = in.readString();
        otherInfo = in.readString();
        // The PoiInfoDetail class loader lets the Parcel find the nested type; a detail written as
        // null reads back as null.
        poiDetail = in.readParcelable(PoiInfoDetail.class.getClassLoader());
        payments = in.createTypedArrayList(PoiModel.PaymentModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(poiId);
        dest.writeString(nameLang1);
        dest.writeString(nameLang2);
        dest.writeString(phone);
        dest.writeString(otherInfo);
        dest.writeParcelable(poiDetail, flags);
        dest.writeTypedList(payments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportPoiInfo> CREATOR = new Creator<ReportPoiInfo>() {
        @Override
        public ReportPoiInfo createFromParcel(Parcel in) {
            return new ReportPoiInfo(in);
        }

        @Override
        public ReportPoiInfo[] newArray(int size) {
            return new ReportPoiInfo[size];
        }
    };

    /**
     * Holds its own poiId, separate from the outer one, together with an hour info string. It is
     * parcelled as an int and then a string.
     */
    public static class PoiInfoDetail implements Parcelable {

        public int poiId;
        public String hourInfo;

        public PoiInfoDetail() {
        }

        protected PoiInfoDetail(Parcel in) {
            poiId = in.readInt();
            hourInfo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(poiId);
            dest.writeString(hourInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PoiInfoDetail> CREATOR = new Creator<PoiInfoDetail>() {
            @Override
            public PoiInfoDetail createFromParcel(Parcel in) {
                return new PoiInfoDetail(in);
            }

            @Override
            public PoiInfoDetail[] newArray(int size) {
                return new PoiInfoDetail[size];
            }
        };
    }
}
