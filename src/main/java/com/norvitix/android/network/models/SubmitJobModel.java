/*
 * Carries one job application between Android components as a Parcel. It holds the applicant's
 * contacts, experience, salary, education, availability, work history and photos. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, and CREATOR calls
 * that constructor to rebuild an instance. The nonzero id defaults hold until a caller sets them
 * or the Parcel constructor overwrites every field.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubmitJobModel implements Parcelable {
    public static final Creator<SubmitJobModel> CREATOR = new Creator<SubmitJobModel>() {
        @Override
        public SubmitJobModel createFromParcel(Parcel in) {
            return new SubmitJobModel(in);
        }

        @Override
        public SubmitJobModel[] newArray(int size) {
            return new SubmitJobModel[size];
        }
    };
    public int corpJobId;
    public int submitSource;
    public String fullname;
    public String email;
    public String phone;
    public int phoneAreaCode;
    public String body;
    /**
     * yearsExpId starts at -2, jobCategoryEducationId at -3, availabilityId at -1 and
     * jobCategorySalaryTypeId at 0 after the no-arg constructor. The four-argument constructor
     * replaces availabilityId only.
     */
    public int yearsExpId = -2;
    public int jobCategorySalaryTypeId = 0;
    public double expectedSalary;
    public boolean isNegotiable;
    public int jobCategoryEducationId = -3;
    public List<Integer> jobCategoryEmploymentTypeIds;
    public int availabilityId = -1;
    public List<JobWorkExperienceModel> workExperiences;
    public PhotoModel profilePhoto;
    public List<PhotoModel> attachPhotos;

    public SubmitJobModel() {
    }

    /**
     * Sets only the job id, name, email and availability; every other field keeps its default.
     */
    public SubmitJobModel(int corpJobId, String fullname, String email, int availabilityId) {
        this.corpJobId = corpJobId;
        this.fullname = fullname;
        this.email = email;
        this.availabilityId = availabilityId;
    }

    /**
     * phoneAreaCode is read before phone, the opposite of their declaration order, because
     * writeToParcel writes them that way; both sides must change together.
     */
    protected SubmitJobModel(Parcel in) {
        corpJobId = in.readInt();
        submitSource = in.readInt();
        fullname = in.readString();
        email = in.readString();
        phoneAreaCode = in.readInt();
        phone = in.readString();
        body = in.readString();
        yearsExpId = in.readInt();
        jobCategorySalaryTypeId = in.readInt();
        expectedSalary = in.readDouble();
        isNegotiable = in.readByte() != 0;
        jobCategoryEducationId = in.readInt();
        // Always a new ArrayList that readList fills, so after unparceling this field is never
        // null.
        jobCategoryEmploymentTypeIds = new ArrayList<>();
        in.readList(jobCategoryEmploymentTypeIds, Integer.class.getClassLoader());
        availabilityId = in.readInt();
        workExperiences = in.createTypedArrayList(JobWorkExperienceModel.CREATOR);
        profilePhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        attachPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(corpJobId);
        dest.writeInt(submitSource);
        dest.writeString(fullname);
        dest.writeString(email);
        dest.writeInt(phoneAreaCode);
        dest.writeString(phone);
        dest.writeString(body);
        dest.writeInt(yearsExpId);
        dest.writeInt(jobCategorySalaryTypeId);
        dest.writeDouble(expectedSalary);
        dest.writeByte((byte) (isNegotiable ? 1 : 0));
        dest.writeInt(jobCategoryEducationId);
        // writeList stores each Integer with a type tag, which readList in the constructor decodes
        // with the given loader.
        dest.writeList(jobCategoryEmploymentTypeIds);
        dest.writeInt(availabilityId);
        dest.writeTypedList(workExperiences);
        dest.writeParcelable(profilePhoto, flags);
        dest.writeTypedList(attachPhotos);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
