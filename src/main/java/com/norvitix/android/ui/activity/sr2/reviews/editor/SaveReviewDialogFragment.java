/*
 * Asks whether to save the review with an apply and a cancel button, and passes the pressed
 * button's id to the first fragment in the fragment manager. That fragment must implement
 * OnSaveReviewListener. The dialog closes after every click.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

import java.util.List;

public class SaveReviewDialogFragment extends NorviTixSuperDialogFragment implements android.content.DialogInterface.OnClickListener {

	public interface OnSaveReviewListener {
		void onSaveChoice(int which);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());  

		dialogBuilder.setTitle(R.string.write_review_to_save_title);
		dialogBuilder.setMessage(R.string.write_review_to_save_content);

		dialogBuilder.setPositiveButton(R.string.button_apply, this);
		dialogBuilder.setNegativeButton(R.string.cancel, this);

		final AlertDialog alertDialog = dialogBuilder.create();
		// Button colours are set when the dialog is shown, because AlertDialog.getButton returns
		// null before then.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(android.R.color.black));
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.o));
			}
		});

		return alertDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		List<?> fragments = getFragmentManager().getFragments();
		// The listener is taken as the first entry in the manager's fragment list, and the cast
		// fails if that fragment does not implement the interface; which is
		// DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
		OnSaveReviewListener listener = (OnSaveReviewListener) fragments.get(0);	
		listener.onSaveChoice(which);
		this.dismiss();
	}

}
