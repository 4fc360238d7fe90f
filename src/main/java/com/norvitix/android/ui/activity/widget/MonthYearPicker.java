/*
 * Builds and shows an alert dialog with two number pickers: month as 0-11, shown as "01" to "12",
 * and year from 1970 to 2099. The calls must come in order: construct, build, then show. show
 * throws if build has not run, and the getters and listener setters use the pickers that build
 * finds. build records the current month and year from the calendar, falls back to them for
 * out-of-range preselections, and wires the OK and Cancel listeners.
 */
package com.norvitix.android.ui.activity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;

import java.util.Calendar;

public class MonthYearPicker {

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2099;
    /**
     * The index matches Calendar's 0-based month, while the displayed text is 1-based.
     */
    private static final String[] MONTHS = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };

    private Context activity;
    private String title;
    private int currentYear;
    private int currentMonth;
    private android.widget.NumberPicker monthNumberPicker;
    private android.widget.NumberPicker yearNumberPicker;
    private AlertDialog.Builder builder;
    private AlertDialog pickerDialog;
    private View view;
    private boolean build = false;

    public MonthYearPicker(final Context activity, final String title) {
        this.title = title;
        this.activity = activity;

        // Inflated once in the constructor, so each build reuses this same view.
        this.view = LayoutInflater.from(this.activity).inflate(R.layout.month_year_picker_view, null);
    }

    public void build(final DialogInterface.OnClickListener onYes, final DialogInterface.OnClickListener onCancel) {
        this.build(-1, -1, onYes, onCancel);
    }

    public void build(final int preselectedMonth, final int preselectedYear, final DialogInterface.OnClickListener onYes, final DialogInterface.OnClickListener onCancel) {
        final Calendar cal = Calendar.getInstance();

        this.currentMonth = cal.get(Calendar.MONTH);
        this.currentYear = cal.get(Calendar.YEAR);

        int selectionMonth = preselectedMonth;
        // -1 passes this check and is mapped below; 12 or -2 fall back to the current month, while
        // 5 selects "06".
        if (preselectedMonth > 11 || preselectedMonth < -1) {
            selectionMonth = this.currentMonth;
        }

        int selectionYear = preselectedYear;
        // Any year outside 1970-2099, -1 included, falls back to the current year.
        if (preselectedYear < MIN_YEAR || preselectedYear > MAX_YEAR) {
            selectionYear = this.currentYear;
        }

        if (selectionMonth == -1) {
            selectionMonth = this.currentMonth;
        }

        if (selectionYear == -1) {
            selectionYear = this.currentYear;
        }

        this.builder = new AlertDialog.Builder(this.activity);

        this.builder.setView(this.view);
        this.monthNumberPicker = (android.widget.NumberPicker) this.view.findViewById(R.id.monthNumberPicker);
        // The 12 displayed values match the 0 to 11 range set next.
        this.monthNumberPicker.setDisplayedValues(MonthYearPicker.MONTHS);
        this.monthNumberPicker.setMinValue(0);
        this.monthNumberPicker.setMaxValue(MonthYearPicker.MONTHS.length - 1);

        this.yearNumberPicker = (android.widget.NumberPicker) this.view.findViewById(R.id.yearNumberPicker);

        this.yearNumberPicker.setMinValue(MonthYearPicker.MIN_YEAR);
        this.yearNumberPicker.setMaxValue(MonthYearPicker.MAX_YEAR);

        // Values are set after the ranges, so they are not clamped to the pickers' default bounds.
        this.monthNumberPicker.setValue(selectionMonth);
        this.yearNumberPicker.setValue(selectionYear);

        // Keeps the pickers' inner text fields from taking focus, so values are changed only by
        // scrolling.
        this.monthNumberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.yearNumberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        this.builder.setTitle(this.title);
        this.builder.setPositiveButton(this.activity.getString(R.string.ok), onYes);
        this.builder.setNegativeButton(this.activity.getString(R.string.cancel), onCancel);

        this.build = true;
        this.pickerDialog = this.builder.create();
    }

    public void show() {
        if (this.build == true) {
            this.pickerDialog.show();
        } else {
            throw new IllegalStateException("Build picker before use");
        }
    }

    public int getSelectedMonth() {
        return this.monthNumberPicker.getValue();
    }

    public String getSelectedMonthName() {
        // Maps the picker value to its display text; 0 gives "01".
        return MonthYearPicker.MONTHS[this.monthNumberPicker.getValue()];
    }

    public int getSelectedYear() {
        return this.yearNumberPicker.getValue();
    }

    public int getCurrentYear() {
        return this.currentYear;
    }

    public int getCurrentMonth() {
        return this.currentMonth;
    }

    public void setMonthValueChangedListener(final android.widget.NumberPicker.OnValueChangeListener value) {
        this.monthNumberPicker.setOnValueChangedListener(value);
    }

    public void setYearValueChangedListener(final android.widget.NumberPicker.OnValueChangeListener value) {
        this.yearNumberPicker.setOnValueChangedListener(value);
    }

    public void setMonthWrapSelectorWheel(final boolean value) {
        this.monthNumberPicker.setWrapSelectorWheel(value);
    }

    public void setYearWrapSelectorWheel(final boolean value) {
        this.yearNumberPicker.setWrapSelectorWheel(value);
    }
}
