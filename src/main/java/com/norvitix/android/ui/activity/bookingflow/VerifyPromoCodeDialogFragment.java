/*
 * A promo-code dialog built on the shared input dialog. It fills the title, message and hint from
 * the optional "message", "title" and "hint" arguments, caps input at 10 characters and rejects an
 * empty entry.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.text.InputFilter;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.VerifyInputDialogFragment;

public class VerifyPromoCodeDialogFragment extends VerifyInputDialogFragment
{
    public VerifyPromoCodeDialogFragment()
    {
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        // With a message, the promo-code title is shown above it. Without one, the title is hidden
        // and the message falls back to the enter-code prompt.
        if(getArguments() != null && getArguments().getString("message") != null)
        {
            titleView.setText(getString(R.string.takeaway_promocode));
            titleView.setVisibility(View.VISIBLE);
            messageView.setText(getArguments().getString("message"));
        }
        else
        {
            titleView.setVisibility(View.GONE);
            messageView.setText(getString(R.string.book_now_enter_promo_code));
        }
        // Applied after the message branch, so a "title" argument overrides the title text and
        // makes it visible even when no message was given.
        if(getArguments() != null && getArguments().getString("title") != null)
        {
            titleView.setText(getArguments().getString("title"));
            titleView.setVisibility(View.VISIBLE);
        }
        if(getArguments() != null && getArguments().getString("hint") != null)
        {
            inputEditText.setHint(getArguments().getString("hint"));
        }
        else
        {
            inputEditText.setHint(getString(R.string.book_now_enter_promo_code));
        }
        // Input beyond 10 characters is cut off, whether typed or pasted; this replaces any
        // filters set earlier on the field.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        okButton.setText(getString(R.string.book_now_apply_button));
    }

    @Override
    public boolean validateInput()
    {
        boolean isCorrect = true;
        // Only an empty field fails; whitespace-only input passes. On failure showError is called
        // before false is returned.
        if (inputEditText.getText().length() == 0)
        {
            isCorrect = false;
            showError("");
        }
        return isCorrect;
    }
}
