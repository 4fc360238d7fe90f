package com.norvitix.android.ui.activity.bookingflow;

import android.text.InputFilter;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.VerifyInputDialogFragment;

/**
 * Promo code entry dialog. The "message", "title" and "hint" arguments are optional.
 */
public class VerifyPromoCodeDialogFragment extends VerifyInputDialogFragment
{
    public VerifyPromoCodeDialogFragment()
    {
    }

    @Override
    public void initView()
    {
        super.initView();
        // With a message, the title shows the promo label. Without one, the title is hidden and
        // the default prompt is used.
        if(getArguments() != null && getArguments().getString("message") != null)
        {
            title.setText(getString(R.string.takeaway_promocode));
            title.setVisibility(View.VISIBLE);
            message.setText(getArguments().getString("message"));
        }
        else
        {
            title.setVisibility(View.GONE);
            message.setText(getString(R.string.book_now_enter_promo_code));
        }
        // An explicit title wins and shows the title even when no message was given.
        if(getArguments() != null && getArguments().getString("title") != null)
        {
            title.setText(getArguments().getString("title"));
            title.setVisibility(View.VISIBLE);
        }
        if(getArguments() != null && getArguments().getString("hint") != null)
        {
            input.setHint(getArguments().getString("hint"));
        }
        else
        {
            input.setHint(getString(R.string.book_now_enter_promo_code));
        }
        // Input is capped at 10 characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        btnSubmit.setText(getString(R.string.book_now_apply_button));
    }

    @Override
    public boolean checkInputError()
    {
        boolean isCorrect = true;
        // Only empty input is rejected here, and the error text passed is empty.
        if (input.getText().length() == 0)
        {
            isCorrect = false;
            checkVerifyError("");
        }
        return isCorrect;
    }
}
