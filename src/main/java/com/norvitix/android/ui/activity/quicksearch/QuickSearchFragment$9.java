package com.norvitix.android.ui.activity.quicksearch;

import android.content.DialogInterface;

final class QuickSearchFragment$9 implements DialogInterface.OnClickListener {
   /**
    * Cancel only closes the dialog; the region stays unchanged.
    */
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
