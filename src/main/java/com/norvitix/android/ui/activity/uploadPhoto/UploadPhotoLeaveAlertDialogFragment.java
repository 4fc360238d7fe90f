package com.norvitix.android.ui.activity.uploadPhoto;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvitix.android.R;

/**
 * Asks whether to leave the photo picker and drop the upload (UploadPhotoListActivity's back
 * press while "no_exit" is set). The answer goes to the hosting activity: -1 = leave, 0 = stay.
 */
public class UploadPhotoLeaveAlertDialogFragment extends DialogFragment {

    public interface OnLeaveDialogListener {
        void onLeaveDialogResult(int dialogType);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.alert_discard_upload)
                .setPositiveButton(R.string.yes, (dialog, which) -> notifyResult(-1))
                .setNegativeButton(R.string.cancel, (dialog, which) -> notifyResult(0))
                .create();
    }

    private void notifyResult(int dialogType) {
        if (getActivity() instanceof OnLeaveDialogListener) {
            ((OnLeaveDialogListener) getActivity()).onLeaveDialogResult(dialogType);
        }
    }
}
