/*
 * Text watcher for the spending field. It reports each edit to the fragment and flags unsaved
 * changes after every edit.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.text.Editable;
import android.text.TextWatcher;

final class CreateReviewFragment$11 implements TextWatcher {
    private CreateReviewFragment fragment;

    CreateReviewFragment$11(CreateReviewFragment createReviewFragment) {
        this.fragment = createReviewFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.context.hasChanges = true;
        // Strip a leading zero and keep the cursor at the end
        if (editable.length() <= 1 || !editable.toString().substring(0, 1).equals("0")) {
            return;
        }
        // Example: "05" becomes "5", while a lone "0" is kept because input of length 1 returns
        // early. One leading character is removed per call, and the cursor is then placed after
        // the last character.
        this.fragment.spendingEdit.setText(editable.toString().substring(1));
        this.fragment.spendingEdit.setSelection(this.fragment.spendingEdit.getText().toString().length());
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        CreateReviewFragment.onContentChanged(this.fragment);
    }
}
