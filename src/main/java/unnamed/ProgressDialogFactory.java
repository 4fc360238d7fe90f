package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** The progress shown while the first CRes is awaited outside the challenge screen. */
final class ProgressDialogFactory {
    private ProgressDialogFactory() {
    }

    static ProgressDialog create(Activity activity, int theme) {
        ProgressDialog dialog = new ProgressDialog(activity, theme);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
