/*
 * Groups the values sent when applying for a job. The constructor sets the job id and contact
 * details, while body, corpJobCVId and submitSource stay null or zero until assigned directly.
 */
package com.norvitix.android.network.models;

public class ApplyJobParamsModel {

    public int corpJobId;
    public String fullname;
    public String email;
    public int phoneAreaCode;
    public String phone;
    public String body;
    public int corpJobCVId;
    public int submitSource;

    public ApplyJobParamsModel(int corpJobId, String fullname, String email, int phoneAreaCode, String phone) {
        this.corpJobId = corpJobId;
        this.fullname = fullname;
        this.email = email;
        this.phoneAreaCode = phoneAreaCode;
        this.phone = phone;
    }
}
