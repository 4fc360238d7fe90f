/*
 * Confirms a photo action and reports the pressed button to a host fragment. onCreateDialog shows
 * just a title, or, for dialog type 1 while UploadPhotoManager's flag is unset, a two-item list of
 * choose-from-library or delete. Both buttons land in onClick, which turns a confirm on the
 * library item into BUTTON_NEUTRAL, calls onResult on the fragment manager's first fragment and
 * dismisses. setDialogType must run before the dialog is created, as only onCreateDialog reads it.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

import unnamed.UploadPhotoManager;

public class UploadPhotoDialogFragment extends NorviTixSuperDialogFragment implements DialogInterface.OnClickListener {

    public interface ResultCallback {
        public void onResult(int flag);
    }

    /**
     * Starts at 1 to match the preselected second list item, so confirming without touching the
     * list, or in the title-only dialog, keeps BUTTON_POSITIVE.
     */
    private int selectedChoice = 1;
    private int dialogType;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Example: library item (0) picked and Confirm pressed turns which from -1 into
        // BUTTON_NEUTRAL (-3); Cancel passes -2 unchanged. The first fragment must implement
        // ResultCallback or the cast throws.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            which = selectedChoice == 1 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL;
        }
        ((ResultCallback) getFragmentManager().getFragments().get(0)).onResult(which);
        dismiss();
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (dialogType == 1 && !UploadPhotoManager.getInstance().isFlagSet()) {
            builder.setTitle(R.string.alert_delete_or_choose_android);
            builder.setSingleChoiceItems(new String[]{getString(R.string.upload_photo_choose_from_library), getString(R.string.delete)}, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedChoice = which;
                }
            });
        } else {
            builder.setTitle(R.string.alert_delete_photo_title);
        }
        builder.setPositiveButton(R.string.confirm, this);
        builder.setNegativeButton(R.string.cancel, this);
        final AlertDialog alertDialog = builder.create();

        // getButton only returns the buttons once the dialog is shown, so the text colors are set
        // here.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonNegative.setTextColor(getResources().getColor(android.R.color.black));
                buttonPositive.setTextColor(getResources().getColor(R.color.o));
            }
        });

        return alertDialog;
    }
}
