/*
 * Describes one job category node, which may have child categories, and flattens it into a Parcel.
 * writeToParcel and the Parcel constructor follow the same fixed sequence: eight scalar values,
 * the MetaData object, a serialized name map, the child list, and finally name and
 * displayJobCount. The children are written with writeTypedList of this same class, so a whole
 * category tree is flattened recursively, with each child repeating the full layout.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class JobCategoryModel implements Parcelable {


    public int jobCategoryGroupId;
    public int countryId;
    public String groupName;
    public int jobCategoryId;
    public int typeId;
    public int status;
    public int sortOrder;
    public int jobCount;
    /**
     * Written last, after name, so its Parcel position does not follow the field declaration
     * order.
     */
    public String displayJobCount;
    public MetaData metadata;
    /**
     * Sent with writeSerializable, so the map goes through Java serialization. A null map is
     * written and read back as null.
     */
    public HashMap<String, String> nameLangDict;
    public ArrayList<JobCategoryModel> jobCategories;
    public String name;

    public JobCategoryModel() {
    }



    /**
     * Written with writeParcelable. On read, readParcelable finds this class by its recorded name,
     * so MetaData.CREATOR is reached through that name rather than called directly.
     */
    public static class MetaData implements Parcelable {
        public String iconURL;

        public MetaData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.iconURL);
        }

        protected MetaData(Parcel in) {
            this.iconURL = in.readString();
        }

        public static final Parcelable.Creator<MetaData> CREATOR = new Parcelable.Creator<MetaData>() {
            @Override
            public MetaData createFromParcel(Parcel source) {
                return new MetaData(source);
            }

            @Override
            public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.jobCategoryGroupId);
            dest.writeInt(this.countryId);
            dest.writeString(this.groupName);
            dest.writeInt(this.jobCategoryId);
            dest.writeInt(this.typeId);
            dest.writeInt(this.status);
            dest.writeInt(this.sortOrder);
            dest.writeInt(this.jobCount);
            dest.writeParcelable(this.metadata, flags);
            dest.writeSerializable(this.nameLangDict);
            dest.writeTypedList(this.jobCategories);
            dest.writeString(this.name);
            dest.writeString(this.displayJobCount);
    }

    protected JobCategoryModel(Parcel in) {
            this.jobCategoryGroupId = in.readInt();
            this.countryId = in.readInt();
            this.groupName = in.readString();
            this.jobCategoryId = in.readInt();
            this.typeId = in.readInt();
            this.status = in.readInt();
            this.sortOrder = in.readInt();
            this.jobCount = in.readInt();
        this.metadata = in.readParcelable(MetaData.class.getClassLoader());
            // readSerializable returns an untyped object, so this raw HashMap cast is unchecked.
            this.nameLangDict = (HashMap) in.readSerializable();
            // Recurses through JobCategoryModel.CREATOR for each child. An empty child list reads
            // back empty, and a null one reads back as null.
            this.jobCategories = in.createTypedArrayList(JobCategoryModel.CREATOR);
            this.name = in.readString();
            this.displayJobCount = in.readString();
    }

    public static final Parcelable.Creator<JobCategoryModel> CREATOR = new Parcelable.Creator<JobCategoryModel>() {
        @Override
        public JobCategoryModel createFromParcel(Parcel source) {
            return new JobCategoryModel(source);
        }

        @Override
        public JobCategoryModel[] newArray(int size) {
            return new JobCategoryModel[size];
        }
    };
}
