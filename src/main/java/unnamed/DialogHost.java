/*
 * Declares how a host creates and shows dialogs for an Activity, reports their state and handles
 * dismissal.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

public interface DialogHost {
   ProgressDialog createProgressDialog(Activity activity);

   DialogState getDialogState();

   void onDismiss();

   void showDialog(Activity activity, DialogListener listener, DialogMessage message, int id);
}
