/*
 * Text watcher that polices the spending field as it is typed in. A lone "0" or "." is cleared,
 * and a trailing double dot is cut back to a single dot.
 */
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
        // Reads the field's current full text rather than the callback's arguments. The before and
        // after callbacks do nothing.
        if (this.fragment.spendingEdit.getText().length() == 1) {
            String text = this.fragment.spendingEdit.getText().toString();
            if (text.equals("0") || text.equals(".")) {
                this.fragment.spendingEdit.setText("");
            }
        } else if (this.fragment.spendingEdit.getText().length() > 1 && this.fragment.spendingEdit.getText().toString().endsWith("..")) {
            // Example: "12.." becomes "12.", because only the last character is dropped.
            this.fragment.spendingEdit.setText(this.fragment.spendingEdit.getText().toString().substring(0, this.fragment.spendingEdit.getText().length() - 1));
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
