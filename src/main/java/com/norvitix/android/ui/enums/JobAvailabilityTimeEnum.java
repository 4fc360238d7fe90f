/*
 * Defines the job availability choices, each with a numeric id and an English label, and turns
 * them into localized strings from Android string resources. getString picks a resource and a
 * format argument from the id. getValue uses it to look up one label by id, and
 * getJobAvailabilityTimeStringArray uses it to list all labels in declaration order.
 */
package com.norvitix.android.ui.enums;

import android.content.Context;

import com.norvitix.android.R;

import java.util.HashMap;

public enum JobAvailabilityTimeEnum {
    /**
     * Ids skip 4 and then jump by fives (5, 10, 15), so an id is not an ordinal; getString relies
     * on these exact values.
     */
    Immediately(0, "Immediately"),
    OneWeek(1, "One Week"),
    TwoWeeks(2, "Two Weeks"),
    ThreeWeeks(3, "Three Weeks"),
    OneMonth(5, "One Month"),
    TwoMonths(10, "Two Months"),
    MoreThan2Months(15, "More Than 2 Months");

    private int availabilityTimeId;
    private String availabilityTimeString;

    JobAvailabilityTimeEnum(int id, String s) {
        availabilityTimeId = id;
        availabilityTimeString = s;
    }

    /**
     * Builds a fresh id-to-label map on every call, so the isEmpty check always passes and all
     * seven labels are localized each time; an id with no constant, such as 4, returns null.
     */
    public static String getValue(int id, Context context) {
        HashMap<Integer, String> hashmap = new HashMap();

        if (hashmap.isEmpty()) {
            for (JobAvailabilityTimeEnum type : JobAvailabilityTimeEnum.values()) {
                hashmap.put(type.getAvailabilityTimeId(), type.getString(context));
            }
        }

        return hashmap.get(id);
    }

    public static String[] getJobAvailabilityTimeStringArray(Context context) {
        return new String[]{
                JobAvailabilityTimeEnum.Immediately.getString(context),
                JobAvailabilityTimeEnum.OneWeek.getString(context),
                JobAvailabilityTimeEnum.TwoWeeks.getString(context),
                JobAvailabilityTimeEnum.ThreeWeeks.getString(context),
                JobAvailabilityTimeEnum.OneMonth.getString(context),
                JobAvailabilityTimeEnum.TwoMonths.getString(context),
                JobAvailabilityTimeEnum.MoreThan2Months.getString(context)};
    }

    public int getAvailabilityTimeId() {
        return availabilityTimeId;
    }

    public String getAvailabilityTimeString() {
        return availabilityTimeString;
    }

    /**
     * Example: TwoWeeks has id 2, falls to the default branch, and formats the plural weeks
     * resource with 2. Id 15 is the only declared id that reaches the largerthanmonths resource.
     */
    public String getString(Context context) {
        String string;
        switch (availabilityTimeId) {
            case 0:
                string = context.getString(R.string.job_application_form_availability_immediately);
                break;
            case 1:
                // availabilityTimeId is always 1 in this case, so the week resource is formatted
                // with 1.
                string = context.getString(R.string.job_application_form_availability_week, availabilityTimeId);
                break;
            case 10:
                string = context.getString(R.string.job_application_form_availability_months, 2);
                break;
            case 5:
                string = context.getString(R.string.job_application_form_availability_month, 1);
                break;
            default:
                if (availabilityTimeId > 1 && availabilityTimeId <= 3) {
                    string = context.getString(R.string.job_application_form_availability_weeks, availabilityTimeId);
                } else {
                    string = context.getString(R.string.job_application_form_availability_largerthanmonths, 2);
                }
                break;
        }
        return string;
    }
}
