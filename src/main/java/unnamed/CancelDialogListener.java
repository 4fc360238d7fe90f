/*
 * Dialog click listener that ends the cancellation through the owning CancelCallback's
 * finishCancelled, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CancelCallback parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.finishCancelled();
    }

    CancelDialogListener(CancelCallback parent) {
        this.parent = parent;
    }
}
