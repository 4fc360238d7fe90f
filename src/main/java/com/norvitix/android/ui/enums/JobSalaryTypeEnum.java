/*
 * Lists the four salary periods with ids 1 to 4 and fixed English labels.
 */
package com.norvitix.android.ui.enums;

public enum JobSalaryTypeEnum {
    Hourly(1, "Hourly"),
    Daily(2, "Daily"),
    Weekly(3, "Weekly"),
    Monthly(4, "Monthly");

    private int jobSalaryTypeId;
    private String jobSalaryTypeString;

    JobSalaryTypeEnum(int id, String s) {
        jobSalaryTypeId = id;
        jobSalaryTypeString = s;
    }

    /**
     * Returns the fixed labels in id order rather than localized strings.
     */
    public static String[] getJobSalaryTypeArray() {
        return new String[]{JobSalaryTypeEnum.Hourly.jobSalaryTypeString,
                JobSalaryTypeEnum.Daily.jobSalaryTypeString,
                JobSalaryTypeEnum.Weekly.jobSalaryTypeString,
                JobSalaryTypeEnum.Monthly.jobSalaryTypeString};
    }


}
