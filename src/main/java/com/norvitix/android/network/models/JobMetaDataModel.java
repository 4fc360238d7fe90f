/*
 * Carries one job category's ids, counts and language-keyed names together with its salary ranges,
 * and moves it between Android components as a Parcel. JobMetaDataModel writes its ints, a name
 * map and a nested MetadataModel. MetadataModel in turn writes two lists of SalaryMetaDataModel
 * entries and a type string. Each class reads its fields back in its Parcel constructor in exactly
 * the order writeToParcel wrote them. Each also exposes a CREATOR that Parcel uses to rebuild
 * instances and arrays.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class JobMetaDataModel implements Parcelable {
    public int jobCategoryId;
    public int jobCategoryGroupId;
    public int countryId;
    public int typeId;
    public int status;
    public HashMap<String, String> nameLangDict;
    public int sortOrder;
    public int jobCount;
    public MetadataModel metadata;


    /**
     * Leaves every int at 0 and every reference null, so callers fill the public fields directly.
     */
    public JobMetaDataModel() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. The Parcel holds no field
     * names, so reordering or adding a field on one side only shifts every later read.
     */
    protected JobMetaDataModel(Parcel in) {
        this.jobCategoryId = in.readInt();
        this.jobCategoryGroupId = in.readInt();
        this.countryId = in.readInt();
        this.typeId = in.readInt();
        this.status = in.readInt();
        // The map travels as a Serializable, so the unchecked cast relies on the writer having put
        // a HashMap at this position. A null map written there comes back as null.
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.sortOrder = in.readInt();
        this.jobCount = in.readInt();
        // The class loader lets Parcel resolve MetadataModel, and a null metadata written by
        // writeParcelable reads back as null.
        this.metadata = in.readParcelable(MetadataModel.class.getClassLoader());
    }

    public static class SalaryMetaDataModel implements Parcelable {
        public String display;
        public float value;


        protected SalaryMetaDataModel(Parcel in) {
            display = in.readString();
            value = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(display);
            parcel.writeFloat(value);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SalaryMetaDataModel> CREATOR = new Creator<SalaryMetaDataModel>() {
            @Override
            public SalaryMetaDataModel createFromParcel(Parcel in) {
                return new SalaryMetaDataModel(in);
            }

            @Override
            public SalaryMetaDataModel[] newArray(int size) {
                return new SalaryMetaDataModel[size];
            }
        };


    }

    public static class MetadataModel implements Parcelable{
        public List<SalaryMetaDataModel> min;
        public List<SalaryMetaDataModel> max;
        public String type;


        protected MetadataModel(Parcel in) {
            // A list written as null by writeTypedList is read back as null, not as an empty list.
            // The min list must be read before max, matching the write order.
            this.min = in.createTypedArrayList(SalaryMetaDataModel.CREATOR);
            this.max = in.createTypedArrayList(SalaryMetaDataModel.CREATOR);
            this.type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(min);
            parcel.writeTypedList(max);
            parcel.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MetadataModel> CREATOR = new Creator<MetadataModel>() {
            @Override
            public MetadataModel createFromParcel(Parcel in) {
                return new MetadataModel(in);
            }

            @Override
            public MetadataModel[] newArray(int size) {
                return new MetadataModel[size];
            }
        };
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(jobCategoryId);
        parcel.writeInt(jobCategoryGroupId);
        parcel.writeInt(countryId);
        parcel.writeInt(typeId);
        parcel.writeInt(status);
        parcel.writeSerializable(nameLangDict);
        parcel.writeInt(sortOrder);
        parcel.writeInt(jobCount);
        parcel.writeParcelable(metadata, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobMetaDataModel> CREATOR = new Creator<JobMetaDataModel>() {
        @Override
        public JobMetaDataModel createFromParcel(Parcel in) {
            return new JobMetaDataModel(in);
        }

        @Override
        public JobMetaDataModel[] newArray(int size) {
            return new JobMetaDataModel[size];
        }
    };
}
