package com.norvitix.android.ui.activity.widget.bookmarkWidget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvitix.android.R;

/**
 * Asks for the name of a new bookmark category (the "create" action of the bookmark category list
 * and of the POI's category picker). Written from its callers: the typed name goes to
 * OnCreateListener.onCreate, which asks the server and then dismisses the dialog or shows the
 * server's message through setError; the dialog stays open until then.
 */
public class BookmarkDialogFragment extends DialogFragment {

    public interface OnCreateListener {
        void onCreate(BookmarkDialogFragment dialog, String name);

        void onCancel();
    }

    private OnCreateListener onCreateListener;
    private EditText categoryInput;
    private int regionId;
    private int poiId;

    public static BookmarkDialogFragment newInstance() {
        return new BookmarkDialogFragment();
    }

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    /** The region the category is made in and the POI it is made for (-1 for none). */
    public void setInfo(int regionId, int poiId) {
        this.regionId = regionId;
        this.poiId = poiId;
    }

    public String getCategoryInput() {
        return categoryInput == null ? null : categoryInput.getText().toString().trim();
    }

    public void setError(String error) {
        if (categoryInput != null) {
            categoryInput.setError(error);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        categoryInput = new EditText(requireContext());
        categoryInput.setSingleLine(true);
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(categoryInput)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (onCreateListener != null) {
                        onCreateListener.onCancel();
                    }
                })
                .create();
        // The positive button is wired after show so a tap doesn't close the dialog before the
        // server has answered.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = getCategoryInput();
            if (name != null && name.length() > 0 && onCreateListener != null) {
                setError(null);
                onCreateListener.onCreate(this, name);
            }
        }));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCreateListener != null) {
            onCreateListener.onCancel();
        }
    }
}
