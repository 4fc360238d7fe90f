/*
 * Gathers a user's job profile into one Parcelable object for passing between Android components:
 * contact details, CVs, work experiences, photos, education and availability. The Parcel
 * constructor and writeToParcel form a pair whose field order must match exactly, because Parcel
 * data carries no field names. Lists go through writeTypedList and createTypedArrayList with each
 * element type's CREATOR, nested objects through writeParcelable and readParcelable, and nullable
 * Integer fields through writeValue and readValue.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.network.models.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class UserJobProfileModel implements Parcelable {
    public static final Creator<UserJobProfileModel> CREATOR           = new Creator<UserJobProfileModel>() {
                                                                           @Override
                                                                           public UserJobProfileModel createFromParcel(
                                                                            Parcel in) {
                                                                               return new UserJobProfileModel(in);
                                                                           }

                                                                           @Override
                                                                           public UserJobProfileModel[] newArray(
                                                                            int size) {
                                                                               return new UserJobProfileModel[size];
                                                                           }
                                                                       };
    /**
     * Starts as an empty list for instances built with the no-arg constructor. The Parcel
     * constructor replaces it with whatever list was written, which is null if a null list was
     * parcelled.
     */
    public ArrayList<JobCVModel> jobCVs            = new ArrayList<>();
    public int                   userId;
    public String                fullname;
    public String                email;
    public String                phone;
    public int                   phoneAreaCode;
    public String                body;
    public Integer               availabilityId;
    public List<JobWorkExperienceModel>
                                 workExperiences;
    /**
     * -2 is the default only for the no-arg constructor; the Parcel constructor overwrites it with
     * the written value.
     */
    public int                   yearsExpId        = -2;
    public PhotoModel            profilePhoto;
    /**
     * Fully qualified because the imported PhotoModel used by profilePhoto is a different class
     * from the PhotoModel in this package.
     */
    public List<com.norvitix.android.network.models.job.PhotoModel>      attachPhotos;
    public JobEmploymentTypeModel
                                 education;
    public Integer               jobCategoryEducationId;
    public String                districtNames;

    // vaccination
    public Integer               vaccination;
    public String                fileSrc;

    public UserJobProfileModel() {
    }

    protected UserJobProfileModel(Parcel in) {
        this.jobCVs = in.createTypedArrayList(JobCVModel.CREATOR);
        this.userId = in.readInt();
        this.fullname = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.phoneAreaCode = in.readInt();
        this.body = in.readString();
        // readValue with the Integer class loader restores either a boxed value or null, matching
        // writeValue in writeToParcel; writeInt and readInt could not carry a null here.
        this.availabilityId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.workExperiences = in.createTypedArrayList(JobWorkExperienceModel.CREATOR);
        this.yearsExpId = in.readInt();
        // readParcelable returns null when writeParcelable was given null, so profilePhoto and
        // education may be null after unparcelling.
        this.profilePhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        this.attachPhotos = in.createTypedArrayList(com.norvitix.android.network.models.job.PhotoModel.CREATOR);
        this.education = in.readParcelable(JobEmploymentTypeModel.class.getClassLoader());
        this.jobCategoryEducationId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.districtNames = in.readString();
        this.vaccination = (Integer)in.readValue(Integer.class.getClassLoader());
        this.fileSrc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.jobCVs);
        dest.writeInt(this.userId);
        dest.writeString(this.fullname);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeInt(this.phoneAreaCode);
        dest.writeString(this.body);
        // Each write here must mirror the constructor's reads one for one. Inserting, removing or
        // reordering a write without changing the matching read shifts every later field and
        // corrupts the rebuilt object.
        dest.writeValue(this.availabilityId);
        dest.writeTypedList(this.workExperiences);
        dest.writeInt(this.yearsExpId);
        dest.writeParcelable(this.profilePhoto, flags);
        dest.writeTypedList(this.attachPhotos);
        dest.writeParcelable(this.education, flags);
        dest.writeValue(this.jobCategoryEducationId);
        dest.writeString(this.districtNames);
        dest.writeValue(this.vaccination);
        dest.writeString(this.fileSrc);
    }
}
