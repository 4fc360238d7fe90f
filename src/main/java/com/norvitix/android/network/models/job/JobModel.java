/*
 * Describes one job posting and flattens it, together with its nested contact and location
 * records, into a Parcel for passing between Android components. writeToParcel and the Parcel
 * constructor follow one long fixed sequence of scalars, nested objects and typed lists that does
 * not match the field declaration order. For example, the lists declared first are written in the
 * middle, after the two logo objects. Booleans travel as single bytes, 1 for true and 0 for false,
 * and any nonzero byte is read back as true. Changing a write without making the same change to
 * the read shifts every later field.
 */
package com.norvitix.android.network.models.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.ShareMessageModel;

import java.util.ArrayList;

public class JobModel implements Parcelable {

    /**
     * PoiModel here is the nested JobModel.PoiModel declared below, not the one in the parent
     * models package.
     */
    public ArrayList<PoiModel> pois = new ArrayList<>();
    public ArrayList<DistrictModel> districts = new ArrayList<>();
    /**
     * This list holds JobFunctionModel items. The next five lists all reuse JobEmploymentTypeModel
     * and differ only in which field holds them.
     */
    public ArrayList<JobFunctionModel> functions = new ArrayList<>();
    public ArrayList<JobEmploymentTypeModel> employmentTypes = new ArrayList<>();
    public ArrayList<JobEmploymentTypeModel> salaryTypes = new ArrayList<>();
    public ArrayList<JobEmploymentTypeModel> educations = new ArrayList<>();
    public ArrayList<JobEmploymentTypeModel> benefits = new ArrayList<>();
    public ArrayList<JobEmploymentTypeModel> languages = new ArrayList<>();
    /**
     * Declared with the other lists but written much later, after salary and before isApplied.
     */
    public ArrayList<JobContactModel> contacts = new ArrayList<>();
    public int corpJobId;
    public int regionId;
    public String orRef;
    public String name;
    public String requirement;
    public String startTime;
    public String endTime;
    public int expInYears;
    public double salaryFrom;
    public double salaryTo;
    public boolean isShowSalary;
    public boolean isNegotiable;
    public String companyName;
    public String companyDescription;
    public String contactPerson;
    public String email;
    public String phone;
    public DoorPhoto logoURLs;
    public DoorPhoto sr1LogoURLs;
    public ShareMessageModel shareMessages;
    public boolean isBookmarked;
    public int status;
    public String salaryFromTag;
    public String salaryToTag;
    public String salary;
    public boolean isApplied;
    public String whatsappPhone;
    public String imMessage;

    public int logoTypeId;
    public String shortenURL;
    /**
     * isRead is an int rather than a boolean and travels through writeInt and readInt. Any value,
     * not just 0 or 1, is kept as it is.
     */
    public int isRead;
    public String cert;
    public boolean isRequireYearsOfExp;
    public boolean isRequireWorkExp;
    public boolean isRequireResume;
    public boolean isRequireEducation;
    public boolean isRequireExpectedSalary;
    public boolean isShowDistrictGroupInJobApplication;

    public JobModel() {
    }

    /**
     * One contact entry. Its Parcel order is name, email1, phone1, email2, phone2, which
     * interleaves emails and phones instead of following the field declarations.
     */
    public static class JobContactModel implements Parcelable {
        public String name;
        public String email1;
        public String email2;
        public String phone1;
        public String phone2;

        public JobContactModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.email1);
            dest.writeString(this.phone1);
            dest.writeString(this.email2);
            dest.writeString(this.phone2);
        }

        protected JobContactModel(Parcel in) {
            this.name = in.readString();
            this.email1 = in.readString();
            this.phone1 = in.readString();
            this.email2 = in.readString();
            this.phone2 = in.readString();
        }

        public static final Parcelable.Creator<JobContactModel> CREATOR = new Parcelable.Creator<JobContactModel>() {
            @Override
            public JobContactModel createFromParcel(Parcel source) {
                return new JobContactModel(source);
            }

            @Override
            public JobContactModel[] newArray(int size) {
                return new JobContactModel[size];
            }
        };

    }

    /**
     * Each entry takes two ints and one byte in the Parcel, and isPaidAccount is stored as 1 or 0.
     */
    public static class PoiModel implements Parcelable {
        public int orPoiId;
        public int regionId;
        public boolean isPaidAccount;

        public PoiModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.orPoiId);
            dest.writeInt(this.regionId);
            // On read, readByte() != 0 turns the byte back into a boolean, so 1 becomes true and 0
            // becomes false.
            dest.writeByte(this.isPaidAccount ? (byte) 1 : (byte) 0);
        }

        protected PoiModel(Parcel in) {
            this.orPoiId = in.readInt();
            this.regionId = in.readInt();
            this.isPaidAccount = in.readByte() != 0;
        }

        public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
            @Override
            public PoiModel createFromParcel(Parcel source) {
                return new PoiModel(source);
            }

            @Override
            public PoiModel[] newArray(int size) {
                return new PoiModel[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is: ids and text, the salary range as two doubles, two flag bytes, company and
     * contact text, two DoorPhoto objects, eight typed lists, shareMessages, and then the flags,
     * status, salary text, contacts and the trailing fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.corpJobId);
        dest.writeInt(this.regionId);
        dest.writeString(this.orRef);
        dest.writeString(this.name);
        dest.writeString(this.requirement);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.expInYears);
        dest.writeDouble(this.salaryFrom);
        dest.writeDouble(this.salaryTo);
        dest.writeByte(this.isShowSalary ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNegotiable ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyName);
        dest.writeString(this.companyDescription);
        dest.writeString(this.contactPerson);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        // writeParcelable records the concrete class name before the object. readParcelable uses
        // that name with DoorPhoto's class loader to rebuild it. A null is written as a marker and
        // read back as null.
        dest.writeParcelable(this.logoURLs, flags);
        dest.writeParcelable(this.sr1LogoURLs, flags);
        // writeTypedList writes the list size followed by each element, or -1 for a null list. A
        // null written here comes back as null, replacing the empty list the field starts with.
        dest.writeTypedList(this.pois);
        dest.writeTypedList(this.districts);
        dest.writeTypedList(this.functions);
        dest.writeTypedList(this.employmentTypes);
        dest.writeTypedList(this.salaryTypes);
        dest.writeTypedList(this.educations);
        dest.writeTypedList(this.benefits);
        dest.writeTypedList(this.languages);
        dest.writeParcelable(this.shareMessages, flags);
        dest.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.salaryFromTag);
        dest.writeString(this.salaryToTag);
        dest.writeString(this.salary);
        // contacts is the only list written apart from the other eight, so its read must stay
        // between salary and isApplied.
        dest.writeTypedList(this.contacts);
        dest.writeByte(this.isApplied ? (byte) 1 : (byte) 0);
        dest.writeString(this.whatsappPhone);
        dest.writeString(this.imMessage);
        dest.writeInt(this.logoTypeId);
        dest.writeString(this.shortenURL);
        dest.writeInt(this.isRead);
        dest.writeString(this.cert);
        // The six requirement and display flags close the Parcel in this order, and the
        // constructor reads them in the same order. A new field appended at the end on both sides
        // leaves every earlier position unchanged.
        dest.writeByte(this.isRequireYearsOfExp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequireWorkExp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequireResume ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequireEducation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequireExpectedSalary ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDistrictGroupInJobApplication ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel. For example, the 17 leading values are followed by logoURLs and
     * sr1LogoURLs, then by the eight lists in the order they were written.
     */
    protected JobModel(Parcel in) {
        this.corpJobId = in.readInt();
        this.regionId = in.readInt();
        this.orRef = in.readString();
        this.name = in.readString();
        this.requirement = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.expInYears = in.readInt();
        this.salaryFrom = in.readDouble();
        this.salaryTo = in.readDouble();
        this.isShowSalary = in.readByte() != 0;
        this.isNegotiable = in.readByte() != 0;
        this.companyName = in.readString();
        this.companyDescription = in.readString();
        this.contactPerson = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.logoURLs = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.sr1LogoURLs = in.readParcelable(DoorPhoto.class.getClassLoader());
        // Uses the nested PoiModel.CREATOR, which reads two ints and one byte per entry.
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
        this.districts = in.createTypedArrayList(DistrictModel.CREATOR);
        this.functions = in.createTypedArrayList(JobFunctionModel.CREATOR);
        this.employmentTypes = in.createTypedArrayList(JobEmploymentTypeModel.CREATOR);
        this.salaryTypes = in.createTypedArrayList(JobEmploymentTypeModel.CREATOR);
        this.educations = in.createTypedArrayList(JobEmploymentTypeModel.CREATOR);
        this.benefits = in.createTypedArrayList(JobEmploymentTypeModel.CREATOR);
        this.languages = in.createTypedArrayList(JobEmploymentTypeModel.CREATOR);
        this.shareMessages = in.readParcelable(ShareMessageModel.class.getClassLoader());
        this.isBookmarked = in.readByte() != 0;
        this.status = in.readInt();
        this.salaryFromTag = in.readString();
        this.salaryToTag = in.readString();
        this.salary = in.readString();
        this.contacts = in.createTypedArrayList(JobContactModel.CREATOR);
        this.isApplied = in.readByte() != 0;
        this.whatsappPhone = in.readString();
        this.imMessage = in.readString();
        this.logoTypeId = in.readInt();
        this.shortenURL = in.readString();
        this.isRead = in.readInt();
        this.cert = in.readString();
        this.isRequireYearsOfExp = in.readByte() != 0;
        this.isRequireWorkExp = in.readByte() != 0;
        this.isRequireResume = in.readByte() != 0;
        this.isRequireEducation = in.readByte() != 0;
        this.isRequireExpectedSalary = in.readByte() != 0;
        this.isShowDistrictGroupInJobApplication = in.readByte() != 0;
    }

    /**
     * JobListModel's Parcel constructor also uses this creator to rebuild each entry of its data
     * list.
     */
    public static final Parcelable.Creator<JobModel> CREATOR = new Parcelable.Creator<JobModel>() {
        @Override
        public JobModel createFromParcel(Parcel source) {
            return new JobModel(source);
        }

        @Override
        public JobModel[] newArray(int size) {
            return new JobModel[size];
        }
    };
}
