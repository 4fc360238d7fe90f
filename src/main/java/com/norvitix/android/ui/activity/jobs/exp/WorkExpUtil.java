/*
 * Helpers for the work-experience form that convert between displayed month labels ("MMM yyyy", or
 * "yyyy年 MMM" in Chinese locales) and stored "yyyy-MM-dd" strings, in which year 9999 stands for
 * "present". They also validate each entry's title, company and period, and compare the form rows
 * with the loaded model list to detect edits. Rows are read through the ItemHolder stored as each
 * child view's tag. Validation writes its result directly into the period TextInputLayout error
 * and the underline view. The period checks run in a fixed order, and the first one that fails
 * leaves its message showing.
 */
package com.norvitix.android.ui.activity.jobs.exp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import com.google.android.material.textfield.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.exp.WorkExpFragment.ItemHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DateTextFormatter;

class WorkExpUtil {

    // A year of 9999 marks a position that lasts to the present
    static boolean isPresent(String dateString) {
        // An unparsable string is logged and reported as not present.
        boolean isPresent = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", NorviTixApplication.getInstance().getSystemLocale());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(dateString));
            isPresent = (cal.get(Calendar.YEAR) == 9999);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isPresent;
    }

    /**
     * Converts a displayed label back to stored form: the "present" label becomes 9999-12-31,
     * another label becomes the first day of its month, and text that does not parse yields an
     * empty string.
     */
    static String parseDate(String date, Resources resources) {
        Calendar cal = Calendar.getInstance();
        String result = "";
        Locale locale = NorviTixApplication.getInstance().getSystemLocale();
        SimpleDateFormat targetSdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        // This pattern must match the one the labels were written with, or parsing fails and the
        // result is empty.
        SimpleDateFormat parseSdf = new SimpleDateFormat(DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy", locale);
        if (date.equals(resources.getString(R.string.job_application_form_workExp_to_present))) {
            // Month 11 is December, so the stored value is 9999-12-31, whose year is what
            // isPresent tests.
            cal.set(Calendar.YEAR, 9999);
            cal.set(Calendar.MONTH, 11);
            cal.set(Calendar.DATE, 31);
            result = targetSdf.format(cal.getTime());
        } else {
            try {
                Date targetDate = parseSdf.parse(date);
                cal.setTime(targetDate);
                // The stored day is always 01, so "Mar Y" becomes Y-03-01.
                cal.set(Calendar.DATE, 1);
                result = targetSdf.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A length of 1 or less counts as empty because cleared date fields hold a single space (see
     * setTextWithDownArrow). On empty it sets the empty-period error, shows the underline (thicker
     * while the field has focus) and returns true.
     */
    private static boolean checkPeriodEmpty(EditText ET_from, EditText ET_period, TextInputLayout ET_period_container, View view_underLine) {
        if (ET_from.getText().length() <= 1) {
            ET_period.setText(" ");
            ET_period_container.setError(ET_from.getResources().getString(R.string.job_application_form_workExp_employmentPeriod_empty));
            ET_period_container.setErrorEnabled(true);
            view_underLine.setVisibility(View.VISIBLE);
            view_underLine.setScaleY(ET_from.hasFocus() ? 2.0f : 1.0f);
            return true;
        }
        return false;
    }

    /**
     * The label has no day, so it parses to midnight on the first of that month and the current
     * month passes, while any later month fails. The error text includes today in the same label
     * format. A parse failure, such as the "present" label, is logged and counts as a pass.
     */
    private static boolean checkPeriodBeyondToday(EditText ET_from, EditText ET_period, TextInputLayout ET_period_container, View view_underLine) {
        try {
            Calendar today = Calendar.getInstance();
            String fromDate = ET_from.getText().toString();
            SimpleDateFormat formatter = new SimpleDateFormat(DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy", NorviTixApplication.getInstance().getSystemLocale());
            Date selectDate = formatter.parse(fromDate);
            Calendar selectCal = Calendar.getInstance();
            selectCal.setTime(selectDate);
            // compareTo below zero means today lies before the selected month.
            if (today.compareTo(selectCal) < 0) {
                ET_period.setText(" ");
                ET_period_container.setError(String.format(ET_from.getResources().getString(R.string.job_application_form_workExp_startDate_beyondToday), formatter.format(today.getTime())));
                ET_period_container.setErrorEnabled(true);
                view_underLine.setVisibility(View.VISIBLE);
                view_underLine.setScaleY(ET_from.hasFocus() ? 2.0f : 1.0f);
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes when the end is the "present" label, when both months are equal (compareTo is 0), or
     * when either label fails to parse. Only an end month strictly before the start month sets the
     * error.
     */
    private static boolean checkPeriodEndDateEarlierThanStartDate(EditText ET_from, EditText ET_to, EditText ET_period, TextInputLayout ET_period_container, View view_underLine) {
        try {
            String fromDate = ET_from.getText().toString();
            SimpleDateFormat formatter = new SimpleDateFormat(DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy", NorviTixApplication.getInstance().getSystemLocale());
            Date startDate = formatter.parse(fromDate);
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTime(startDate);
            String toDate = ET_to.getText().toString();
            if (!TextUtils.equals(ET_period.getResources().getString(R.string.job_application_form_workExp_to_present), toDate)) {
                Date endDate = formatter.parse(toDate);
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(endDate);
                if (endDateCal.compareTo(startDateCal) < 0) {
                    ET_period.setText(" ");
                    ET_period_container.setError(ET_period.getResources().getString(R.string.job_application_form_workExp_endDate_earlierThanStartDate));
                    ET_period_container.setErrorEnabled(true);
                    view_underLine.setVisibility(View.VISIBLE);
                    view_underLine.setScaleY(ET_from.hasFocus() || ET_to.hasFocus() ? 2.0f : 1.0f);
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * ET_target is the date field that was just edited, and only it gets the empty and
     * beyond-today checks, while the order check uses both fields. The && chain stops at the first
     * failing check, so its error is not overwritten.
     */
    static void checkPeriod(EditText ET_target, EditText ET_from, EditText ET_to, EditText ET_period, TextInputLayout ETL_period_container, View view_underLine) {
        if (!checkPeriodEmpty(ET_target, ET_period, ETL_period_container, view_underLine)
                && !checkPeriodBeyondToday(ET_target, ET_period, ETL_period_container, view_underLine)
                && !checkPeriodEndDateEarlierThanStartDate(ET_from, ET_to, ET_period, ETL_period_container, view_underLine)
        ) {
            // Errors and the underline are cleared only when all three checks pass.
            ET_period.setText(" ");
            ETL_period_container.setError(null);
            ETL_period_container.setErrorEnabled(false);
            view_underLine.setVisibility(View.GONE);
        }
    }

    /**
     * Marks errors on every row and counts idle rows (all four fields blank) and fully valid rows.
     * Zero rows pass, and a single row must be valid. With several rows, at least one must be
     * valid and every other row must be idle: three rows with two valid and one idle pass (2+1=3),
     * but one valid, one idle and one with only a title fail.
     */
    static boolean isAllFieldsFilled(ViewGroup linearLayout) {

        int idleNum = 0;
        int fillNum = 0;

        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            boolean allFilled = true;
            // Every child must carry an ItemHolder tag, or the cast throws.
            ItemHolder holder = (ItemHolder) linearLayout.getChildAt(i).getTag();
            if (holder.titleEdit.getText().toString().trim().length() == 0 &&
                    holder.companyEdit.getText().toString().trim().length() == 0 &&
                    holder.fromEdit.getText().length() <= 1 &&
                    holder.toEdit.getText().length() <= 1) {
                idleNum++;

                holder.titleLayout.setError(holder.itemView.getResources().getString(R.string.job_application_form_workExp_title_empty));
                holder.titleLayout.setErrorEnabled(true);
                holder.companyLayout.setError(holder.itemView.getResources().getString(R.string.job_application_form_workExp_company_empty));
                holder.companyLayout.setErrorEnabled(true);
                // The period container is shown so that the period error is visible.
                if (holder.periodContainer.getVisibility() == View.GONE) {
                    holder.periodContainer.setVisibility(View.VISIBLE);
                }
                checkPeriodEmpty(holder.fromEdit, holder.periodEdit, holder.periodLayout, holder.underline);
                checkPeriodEmpty(holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline);
                // Idle rows are counted apart and never as valid, so the per-field checks below
                // are skipped.
                continue;
            }

            if (holder.titleEdit.getText().toString().trim().length() == 0) {
                holder.titleLayout.setError(holder.itemView.getResources().getString(R.string.job_application_form_workExp_title_empty));
                holder.titleLayout.setErrorEnabled(true);
                allFilled = false;
            }

            if (holder.companyEdit.getText().toString().trim().length() == 0) {
                holder.companyLayout.setError(holder.itemView.getResources().getString(R.string.job_application_form_workExp_company_empty));
                holder.companyLayout.setErrorEnabled(true);
                allFilled = false;
            }

            if (holder.periodContainer.getVisibility() == View.GONE) {
                holder.periodContainer.setVisibility(View.VISIBLE);
            }

            // Period checks stop at the first failure so only one error is shown
            if (checkPeriodEmpty(holder.fromEdit, holder.periodEdit, holder.periodLayout, holder.underline)) {
                allFilled = false;
            } else if (checkPeriodEmpty(holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline)) {
                allFilled = false;
            } else if(checkPeriodBeyondToday(holder.fromEdit, holder.periodEdit, holder.periodLayout, holder.underline)){
                allFilled = false;
            } else if(checkPeriodBeyondToday(holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline)){
                allFilled = false;
            } else if(checkPeriodEndDateEarlierThanStartDate(holder.fromEdit, holder.toEdit, holder.periodEdit, holder.periodLayout, holder.underline)){
                allFilled = false;
            }

            if (allFilled) {
                fillNum++;
            }

        }

        if (childCount == 0) {
            return true;
        }

        if (childCount == 1) {
            return fillNum == 1 ;
        }

        return fillNum >= 1 && (fillNum + idleNum == childCount );
    }

    /**
     * True only when all four fields are filled, using the same single-space rule for the date
     * fields.
     */
    static boolean isWorkExpRemovable(ItemHolder holder) {
        return (holder.titleEdit.getText().toString().trim().length() > 0 &&
                holder.companyEdit.getText().toString().trim().length() > 0 &&
                holder.fromEdit.getText().length() > 1 &&
                holder.toEdit.getText().length() > 1);
    }

    /**
     * Empty or null text clears the arrow and writes a single space, which the length checks in
     * this class treat as empty.
     */
    static void setTextWithDownArrow(TextView textView, String text){
        if (!TextUtils.isEmpty(text)) {
            // down arrow drawable
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.text_view_icon, 0);
            textView.setText(text);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText(" ");
        }
    }

    /**
     * Collects the non-blank rows in order and first compares their count with the model list. It
     * then pairs rows and models by index and returns true on the first mismatch in title,
     * company, start month or end month. Returns false when everything matches.
     */
    static boolean isAnyFieldEdited(List<JobWorkExperienceModel> workExpList, ViewGroup linearLayout){
        List<ItemHolder> workExpViewHolder = new ArrayList<>();
        boolean isEdited = false;
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = (ItemHolder) linearLayout.getChildAt(i).getTag();
            if (holder.titleEdit.getText().toString().trim().length() > 0 ||
                    holder.companyEdit.getText().toString().trim().length() > 0 ||
                    holder.fromEdit.length() > 1 ||
                    holder.toEdit.length() > 1) {
                workExpViewHolder.add(holder);
            }
        }
        // Rows whose fields are all blank are not counted, so two models against three non-blank
        // rows counts as edited.
        if (workExpList.size() != workExpViewHolder.size()) {
            return true;
        }
        Locale locale = NorviTixApplication.getInstance().getSystemLocale();
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        SimpleDateFormat newSdf = new SimpleDateFormat(DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy", locale);
        int size = workExpList.size();
        for (int i = 0; i < size; i++) {

            ItemHolder holder = workExpViewHolder.get(i);
            JobWorkExperienceModel workExpModel = workExpList.get(i);

            if (!TextUtils.equals(holder.titleEdit.getText().toString().trim(), workExpModel.title)) {
                return true;
            }

            if (!TextUtils.equals(holder.companyEdit.getText().toString().trim(), workExpModel.companyName)) {
                return true;
            }

            try {
                // A stored Y-03-01 is shown as "Mar Y", so the stored date is converted to display
                // form before the comparison.
                if (!TextUtils.equals(newSdf.format(oldSdf.parse(workExpModel.periodFrom)), holder.fromEdit.getText().toString())) {
                    return true;
                }

                // A year of 9999 must match the "present" label instead of a formatted month.
                if (isPresent(workExpModel.periodTo)) {
                    if (!TextUtils.equals(holder.toEdit.getText().toString(), holder.toEdit.getResources().getString(R.string.job_application_form_workExp_to_present))) {
                        return true;
                    }
                } else {
                    if (!TextUtils.equals(newSdf.format(oldSdf.parse(workExpModel.periodTo)), holder.toEdit.getText().toString())) {
                        return true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isEdited;
    }

    /**
     * The work is posted to the handler and runs later, so the fragment's state and view are
     * checked again inside the Runnable before the window token is used.
     */
    static void hideKeyBoard(final NorviTixSuperFragment fragment, Handler mainHandler) {
        if (fragment == null || fragment.getActivity() == null) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isActive() || fragment.getView() == null) return;

                InputMethodManager service =
                        (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (service == null) return;
                service.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Sets both focusable flags on both date fields together, so the from and to pickers always
     * share the same focus behaviour.
     */
    static void setPickerFocusable(WorkExpFragment.ItemHolder holder, boolean focusable){
        holder.fromEdit.setFocusable(focusable);
        holder.fromEdit.setFocusableInTouchMode(focusable);
        holder.toEdit.setFocusable(focusable);
        holder.toEdit.setFocusableInTouchMode(focusable);
    }
}
