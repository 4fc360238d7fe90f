/*
 * Carries a page of job applications between Android components by flattening it into a Parcel.
 * The outer class writes its applications as a typed list and then the paging object. Each nested
 * JobApplicationModel writes its own fields in a fixed order, and its Parcel constructor and
 * readFromParcel read them back in exactly that order. Both sides of every class must change
 * together: adding, removing or reordering one write without the matching read shifts every later
 * value.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PointsHistoryRoot;

import java.util.ArrayList;

public class JobApplicationListModel implements Parcelable {


    /**
     * Starts as an empty list so that items can be added to a new object. The Parcel constructor
     * replaces it, and a list that was written as null is read back as null rather than as an
     * empty list.
     */
    public ArrayList<JobApplicationModel> data = new ArrayList<>();
    public PointsHistoryRoot.Paging paging;



    /**
     * One application entry in the list. Its field declaration order is not its Parcel order:
     * attachPhotos is declared before workExperiences and profilePhoto but is written after both
     * of them.
     */
    public static class JobApplicationModel implements Parcelable {
        public int corpJobApplicationId;
        public int status;
        public String submitTime;
        public int corpJobId;
        public String name;
        public String companyName;
        public int userId;
        public String fullname ;
        public String email  ;
        public String phone  ;
        public int phoneAreaCode  ;
        public String body ;
        public int regionId;
        public String salary ;
        public ArrayList<JobSalaryTypeModel> employmentTypes  ;
        /**
         * Boxed so that "no value" can be told apart from zero. writeValue and readValue keep a
         * null across a Parcel round trip.
         */
        public Integer yearsExpId ;
        public Integer availabilityId ;
        public JobSalaryTypeModel education  ;
        /**
         * This list holds the PhotoModel from the job package, while profilePhoto uses the
         * imported PhotoModel from the parent package. They are different types, and each is
         * rebuilt with its own creator.
         */
        public ArrayList<com.norvitix.android.network.models.job.PhotoModel> attachPhotos  ;
        public ArrayList<JobWorkExperienceModel> workExperiences    ;
        public PhotoModel profilePhoto  ;

        public Integer vaccination  ;

        public JobApplicationModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ints and strings are written directly. Nested lists use writeTypedList, and single
         * nested objects use writeParcelable, which writes the class name plus the contents, or a
         * null marker. Boxed Integers use writeValue, which also stores a type tag ahead of the
         * value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.corpJobApplicationId);
            dest.writeInt(this.status);
            dest.writeString(this.submitTime);
            dest.writeInt(this.corpJobId);
            dest.writeString(this.name);
            dest.writeString(this.companyName);
            dest.writeInt(this.userId);
            dest.writeString(this.fullname);
            dest.writeString(this.email);
            dest.writeString(this.phone);
            dest.writeInt(this.phoneAreaCode);
            dest.writeString(this.body);
            dest.writeInt(this.regionId);
            dest.writeString(this.salary);
            // The elements are JobSalaryTypeModel and are read back with that type's CREATOR.
            // Writing a different element type here would corrupt the read.
            dest.writeTypedList(this.employmentTypes);
            dest.writeValue(this.yearsExpId);
            dest.writeValue(this.availabilityId);
            dest.writeParcelable(this.education, flags);
            dest.writeTypedList(this.workExperiences);
            dest.writeParcelable(this.profilePhoto, flags);
            dest.writeTypedList(this.attachPhotos);
            dest.writeValue(this.vaccination);
        }

        /**
         * Repeats the Parcel constructor's read sequence so that an existing instance can be
         * refilled in place. It must stay identical to both the constructor and writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.corpJobApplicationId = source.readInt();
            this.status = source.readInt();
            this.submitTime = source.readString();
            this.corpJobId = source.readInt();
            this.name = source.readString();
            this.companyName = source.readString();
            this.userId = source.readInt();
            this.fullname = source.readString();
            this.email = source.readString();
            this.phone = source.readString();
            this.phoneAreaCode = source.readInt();
            this.body = source.readString();
            this.regionId = source.readInt();
            this.salary = source.readString();
            this.employmentTypes = source.createTypedArrayList(JobSalaryTypeModel.CREATOR);
            this.yearsExpId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.availabilityId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.education = source.readParcelable(JobSalaryTypeModel.class.getClassLoader());
            this.workExperiences = source.createTypedArrayList(JobWorkExperienceModel.CREATOR);
            this.profilePhoto = source.readParcelable(PhotoModel.class.getClassLoader());
            this.attachPhotos = source.createTypedArrayList(com.norvitix.android.network.models.job.PhotoModel.CREATOR);
            this.vaccination = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        /**
         * Reads in the order writeToParcel writes. For example, the fifteenth value is the
         * employmentTypes list, followed by two tagged Integers and then the education object.
         */
        protected JobApplicationModel(Parcel in) {
            this.corpJobApplicationId = in.readInt();
            this.status = in.readInt();
            this.submitTime = in.readString();
            this.corpJobId = in.readInt();
            this.name = in.readString();
            this.companyName = in.readString();
            this.userId = in.readInt();
            this.fullname = in.readString();
            this.email = in.readString();
            this.phone = in.readString();
            this.phoneAreaCode = in.readInt();
            this.body = in.readString();
            this.regionId = in.readInt();
            this.salary = in.readString();
            this.employmentTypes = in.createTypedArrayList(JobSalaryTypeModel.CREATOR);
            this.yearsExpId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.availabilityId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.education = in.readParcelable(JobSalaryTypeModel.class.getClassLoader());
            this.workExperiences = in.createTypedArrayList(JobWorkExperienceModel.CREATOR);
            this.profilePhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            this.attachPhotos = in.createTypedArrayList(com.norvitix.android.network.models.job.PhotoModel.CREATOR);
            this.vaccination = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Parcel.createTypedArrayList in the outer constructor calls this to rebuild each element
         * of data.
         */
        public static final Parcelable.Creator<JobApplicationModel> CREATOR = new Parcelable.Creator<JobApplicationModel>() {
            @Override
            public JobApplicationModel createFromParcel(Parcel source) {
                return new JobApplicationModel(source);
            }

            @Override
            public JobApplicationModel[] newArray(int size) {
                return new JobApplicationModel[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and paging second, and the Parcel constructor reads them in that
        // same order.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.paging, flags);
    }



    protected JobApplicationListModel(Parcel in) {
        this.data = in.createTypedArrayList(JobApplicationModel.CREATOR);
        // readParcelable resolves the concrete class from the name that writeParcelable recorded,
        // loading it through the given class loader. It returns null when null was written.
        this.paging = in.readParcelable(PointsHistoryRoot.Paging.class.getClassLoader());
    }

    /**
     * The only constructor is protected, so outside this package and its subclasses an instance is
     * built through this creator.
     */
    public static final Parcelable.Creator<JobApplicationListModel> CREATOR = new Parcelable.Creator<JobApplicationListModel>() {
        @Override
        public JobApplicationListModel createFromParcel(Parcel source) {
            return new JobApplicationListModel(source);
        }

        @Override
        public JobApplicationListModel[] newArray(int size) {
            return new JobApplicationListModel[size];
        }
    };
}
