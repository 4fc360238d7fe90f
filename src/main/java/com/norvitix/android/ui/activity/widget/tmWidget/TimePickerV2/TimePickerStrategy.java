/*
 * Contract for a picker variant: its layout, view setup with the picker, bottom-sheet show hook
 * and peek height.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public interface TimePickerStrategy {
    int getLayoutId();

    View initView(View view, TimePicker timePicker);

    void onDialogShow(BottomSheetDialog bottomSheetDialog);

    int getPeekHeight();
}
