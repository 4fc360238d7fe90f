/*
 * Promo code entry dialog built on VerifyInputDialogFragment. newInstance stores title, message
 * and hint strings in the arguments, and setupViews applies them with promo-code texts as
 * fallbacks. It also caps input at 10 characters and labels the button Apply, and validateInput
 * rejects an empty entry.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.VerifyInputDialogFragment;
import com.belritec.util.Log;

public class VerifyCodeDialogFragment extends VerifyInputDialogFragment {

    public static VerifyCodeDialogFragment newInstance(Context context, int titleResId, int messageResId, int hintResId) {
        VerifyCodeDialogFragment dialogFragment = new VerifyCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", context.getString(titleResId));
        args.putString("message", context.getString(messageResId));
        args.putString("hint", context.getString(hintResId));
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        Bundle args = getArguments();

        // Without arguments, the views keep the base class setup and the 10-character limit is not
        // applied.
        if (args == null) {
            Log.w("VerifyCodeDialogFragment no arguments");
            return;
        }

        // A present message also makes the title visible with the promo code text; the title
        // argument below then replaces that text when present.
        if (args.getString("message") != null) {
            titleView.setText(getString(R.string.takeaway_promocode));
            titleView.setVisibility(View.VISIBLE);
            messageView.setText(args.getString("message"));
        } else {
            titleView.setVisibility(View.GONE);
            messageView.setText(getString(R.string.book_now_enter_promo_code));
        }

        if (args.getString("title") != null) {
            titleView.setText(args.getString("title"));
            titleView.setVisibility(View.VISIBLE);
        }

        if (args.getString("hint") != null) {
            inputEditText.setHint(args.getString("hint"));
        } else {
            inputEditText.setHint(getString(R.string.book_now_enter_promo_code));
        }
        inputEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});
        okButton.setText(getString(R.string.apply));
    }

    @Override
    public boolean validateInput() {
        // Only the length is checked, so any characters up to the 10 the filter allows pass.
        int isValidChars = inputEditText.getText().length();

        // An empty entry calls showError and returns false.
        if (isValidChars == 0) {
            showError("");
            return false;
        } else {
            return true;
        }
    }
}
