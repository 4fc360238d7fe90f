/*
 * Text watcher for the review title. Each edit is reported to the fragment and flags unsaved
 * changes.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norvitix.android.R;

final class CreateReviewFragment$13 implements TextWatcher {
    private CreateReviewFragment fragment;

    CreateReviewFragment$13(CreateReviewFragment createReviewFragment) {
        this.fragment = createReviewFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.context.hasChanges = true;
        // Any non-empty title hides the title error layout. An empty title leaves that layout as
        // it is, so clearing the title does not bring the error back here.
        if (this.fragment.titleInput.getText().toString().length() <= 0) {
            return;
        }
        this.fragment.rootView.findViewById(R.id.title_empty_layout).setVisibility(View.GONE);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        CreateReviewFragment.onContentChanged(this.fragment);
    }
}
