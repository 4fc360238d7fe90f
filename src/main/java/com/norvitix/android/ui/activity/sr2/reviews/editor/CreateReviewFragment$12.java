package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.text.Editable;
import android.text.TextWatcher;

final class CreateReviewFragment$12 implements TextWatcher {
    private CreateReviewFragment fragment;

    CreateReviewFragment$12(CreateReviewFragment createReviewFragment) {
        this.fragment = createReviewFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A lone "0" or "." is cleared, so spend never starts with either.
        if (CreateReviewFragment.getSpendEditText(this.fragment).getText().length() == 1) {
            String text = CreateReviewFragment.getSpendEditText(this.fragment).getText().toString();
            if (text.equals("0") || text.equals(".")) {
                CreateReviewFragment.getSpendEditText(this.fragment).setText("");
            }
        } else if (CreateReviewFragment.getSpendEditText(this.fragment).getText().length() > 1 && CreateReviewFragment.getSpendEditText(this.fragment).getText().toString().endsWith("..")) {
            CreateReviewFragment.getSpendEditText(this.fragment).setText(CreateReviewFragment.getSpendEditText(this.fragment).getText().toString().substring(0, CreateReviewFragment.getSpendEditText(this.fragment).getText().length() - 2));
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
