package com.norvitix.android.ui.activity.widget.bookmarkWidget;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Asks before bookmarks are removed (the bookmark lists' delete action and the category picker
 * when every category is unticked). The listener hears which button was pressed.
 */
public class ConfirmDialogFragment extends CommonConfirmDialogFragment {

    public interface ConfirmDialogListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Builds the dialog and shows it over activity at once.
     */
    public static ConfirmDialogFragment newInstance(NorviTixSuperActivity activity, final ConfirmDialogListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(R.string.bookmark_are_you_delete_your_bookmark));
        bundle.putString("positiveBtnString", activity.getString(R.string.delete));
        bundle.putString("negativeBtnString", activity.getString(R.string.cancel));
        fragment.setArguments(bundle);
        fragment.setPositiveClickListener(v -> listener.onPositive());
        fragment.setNegativeClickListener(v -> listener.onNegative());
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, ConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
        return fragment;
    }
}
