package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;

/**
 * The dialog shown after a permission was refused: it asks for the permission and offers the app's
 * page in the system settings. With requestCode 0 or more the settings page reports back to the
 * screen under that code; finishOnCancel closes the screen when the user cancels.
 */
public final class PermissionDialogHelper {
    private PermissionDialogHelper() {
    }

    public static void showPermissionDeniedDialog(final Activity activity, final boolean finishOnCancel, final int requestCode) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        final CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", activity.getString(R.string.permission_request));
        args.putString("positiveBtnString", activity.getString(R.string.settings));
        args.putString("negativeBtnString", activity.getString(R.string.cancel));
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.setPositiveClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        });
        dialog.setNegativeClickListener(v -> {
            if (finishOnCancel) {
                activity.finish();
            }
        });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
