/*
 * Dialog button listener that only dismisses the dialog it is attached to and holds no state.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.DialogInterface;

final class CreateReviewFragment$1 implements DialogInterface.OnClickListener {
    CreateReviewFragment$1() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
