/*
 * Date-picker callback that validates the chosen date. A valid date is written into the fragment's
 * date field as zero-padded year-month-day text.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norvitix.android.R;

final class CreateReviewFragment$3 implements DatePickerDialog.OnDateSetListener {
    private CreateReviewFragment fragment;

    CreateReviewFragment$3(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // A date rejected by isValidDate only shows a long toast, so the field and the changed
        // flag stay as they were.
        if (!CreateReviewFragment.isValidDate(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day))) {
            Toast.makeText(this.fragment.context, this.fragment.getActivity().getString(R.string.write_review_day_past), Toast.LENGTH_LONG).show();
            return;
        }
        this.fragment.context.hasChanges = true;
        // Formats as yyyy-MM-dd; month is zero-based
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        // Example: month 8 is written as "09" and month 9 as "10". Likewise day 7 becomes "07" and
        // day 12 stays "12".
        sb.append(month < 9 ? new StringBuilder().append("0").append(month + 1).toString() : Integer.valueOf(month + 1));
        sb.append("-");
        sb.append(day < 10 ? new StringBuilder().append("0").append(day).toString() : Integer.valueOf(day));
        CreateReviewFragment.getDateEditText(this.fragment).setText(sb.toString());
    }
}
