/*
 * Dialog button listener that hands the click to the fragment's discard routine. The dialog and
 * button arguments are ignored.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.DialogInterface;

final class CreateReviewFragment$2 implements DialogInterface.OnClickListener {
    private CreateReviewFragment fragment;

    CreateReviewFragment$2(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreateReviewFragment.discardReview(this.fragment);
    }
}
