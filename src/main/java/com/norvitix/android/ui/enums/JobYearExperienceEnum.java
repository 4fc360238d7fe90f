/*
 * Defines the years-of-experience choices, from no experience through 20 years to more than 20,
 * each with an id and a fixed label. getYears builds the matching localized labels from string
 * resources. getValue pairs those labels with the constants by position to look one up by id, so
 * the constant order and the array order must stay aligned.
 */
package com.norvitix.android.ui.enums;

import android.content.Context;

import com.norvitix.android.R;

import java.util.HashMap;

public enum JobYearExperienceEnum {
    /**
     * Ids are -1 for none, 0 for under a year, 1 to 20 for whole years and 99 for more than 20;
     * getValue depends on this declaration order, not on the ids.
     */
    NoExperience(-1, "No Experience"),
    LessThan1Year(0, "< 1 year"),
    YearsExp1(1, "1 year"),
    YearsExp2(2, "2 years"),
    YearsExp3(3, "3 years"),
    YearsExp4(4, "4 years"),
    YearsExp5(5, "5 years"),
    YearsExp6(6, "6 years"),
    YearsExp7(7, "7 years"),
    YearsExp8(8, "8 years"),
    YearsExp9(9, "9 years"),
    YearsExp10(10, "10 years"),
    YearsExp11(11, "11 years"),
    YearsExp12(12, "12 years"),
    YearsExp13(13, "13 years"),
    YearsExp14(14, "14 years"),
    YearsExp15(15, "15 years"),
    YearsExp16(16, "16 years"),
    YearsExp17(17, "17 years"),
    YearsExp18(18, "18 years"),
    YearsExp19(19, "19 years"),
    YearsExp20(20, "20 years"),
    MoreThan20Year(99, "> 20 years");

    private int yearExperienceId;
    private String yearExperienceString;

    JobYearExperienceEnum(int id, String s) {
        yearExperienceId = id;
        yearExperienceString = s;
    }

    /**
     * Fills 23 slots: the loop covers indexes -1 to 20, stored one place up in slots 0 to 21, and
     * slot 22 holds the more-than-20 label. Example: index 5 goes to years[6], formatted with the
     * plural years resource and 5.
     */
    public static String[] getYears(Context context) {
        String[] years = new String[23];
        for (int index = -1; index <= 20; index++) {
            if (index == -1) {
                // No experience reuses the singular year resource, formatted with 0.
                years[index + 1] = context.getString(R.string.job_application_form_yearsexp_year, 0);
            } else if (index == 0) {
                years[index + 1] = context.getString(R.string.job_application_form_yearsexp_lessthanyear, 1);
            } else if (index == 1) {
                years[index + 1] = context.getString(R.string.job_application_form_yearsexp_year, 1);
            } else {
                years[index + 1] = context.getString(R.string.job_application_form_yearsexp_years, index);
            }
        }
        years[22] = context.getString(R.string.job_application_form_yearsexp_largerthanyear, 20);
        return years;
    }

    public static String getValue(int id, Context context) {
        // A new map is built on each call, so every lookup localizes all 23 labels.
        HashMap<Integer, String> hashmap = new HashMap();
        if (hashmap.isEmpty()) {
            String[] arr = getYears(context);
            int index = 0;
            // Pairs the i-th constant with arr[i], so MoreThan20Year, the 23rd constant, gets
            // years[22]. An id with no constant, such as 21, returns null.
            for (JobYearExperienceEnum yearExperience : JobYearExperienceEnum.values()) {
                hashmap.put(yearExperience.getYearExperienceId(), arr[index]);
                index++;
            }
        }

        return hashmap.get(id);
    }

    /**
     * Returns the fixed labels in declaration order, whereas getYears returns localized ones.
     */
    public static String[] getYearExperienceStringArray() {
        return new String[]{
                JobYearExperienceEnum.NoExperience.yearExperienceString,
                JobYearExperienceEnum.LessThan1Year.yearExperienceString,
                JobYearExperienceEnum.YearsExp1.yearExperienceString,
                JobYearExperienceEnum.YearsExp2.yearExperienceString,
                JobYearExperienceEnum.YearsExp3.yearExperienceString,
                JobYearExperienceEnum.YearsExp4.yearExperienceString,
                JobYearExperienceEnum.YearsExp5.yearExperienceString,
                JobYearExperienceEnum.YearsExp6.yearExperienceString,
                JobYearExperienceEnum.YearsExp7.yearExperienceString,
                JobYearExperienceEnum.YearsExp8.yearExperienceString,
                JobYearExperienceEnum.YearsExp9.yearExperienceString,
                JobYearExperienceEnum.YearsExp10.yearExperienceString,
                JobYearExperienceEnum.YearsExp11.yearExperienceString,
                JobYearExperienceEnum.YearsExp12.yearExperienceString,
                JobYearExperienceEnum.YearsExp13.yearExperienceString,
                JobYearExperienceEnum.YearsExp14.yearExperienceString,
                JobYearExperienceEnum.YearsExp15.yearExperienceString,
                JobYearExperienceEnum.YearsExp16.yearExperienceString,
                JobYearExperienceEnum.YearsExp17.yearExperienceString,
                JobYearExperienceEnum.YearsExp18.yearExperienceString,
                JobYearExperienceEnum.YearsExp19.yearExperienceString,
                JobYearExperienceEnum.YearsExp20.yearExperienceString,
                JobYearExperienceEnum.MoreThan20Year.yearExperienceString};
    }

    public int getYearExperienceId() {
        return yearExperienceId;
    }

    public String getYearExperienceString() {
        return yearExperienceString;
    }


}
