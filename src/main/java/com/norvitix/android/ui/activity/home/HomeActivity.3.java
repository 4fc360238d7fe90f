package com.norvitix.android.ui.activity.home;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.belritec.util.Log;
import unnamed.FullServiceSettleAccountsDialog;

public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        FullServiceSettleAccountsDialog {
    /**
     * Both counters stay in 0..127 because every update takes % 128; for example, rotatingIndexB
     * 100 plus 95 is 195, stored as 67.
     */
    static int stateCounter;
    public static final String HOME_QR_ACTION = "home_qr_action";
    public static final String NEWS_FEED_SUFFIX = "_NEWS_FEED";
    public static final String NEARBY_SUFFIX = "_NEARBY";
    public static final String EXTRA_SNACKBAR_MSG = "SnackbarMsg";
    static int rotatingIndexB;

    // Shows the message inside HomeActivity when possible, otherwise as a toast;
    // an empty message is handed to the shared dispatcher instead.
    public static void showMessageOrToast(NorviTixSuperActivity norviTixSuperActivity, String message) {
        int constantZero = 2 % 2;
        if (TextUtils.isEmpty(message)) {
            int next = stateCounter + 85;
            rotatingIndexB = next % 128;
            // The parity of stateCounter + 85 picks the branch; both branches pass the activity to
            // dispatchCall with the same arguments.
            if (next % 2 == 0) {
                dispatchCall(new Object[]{norviTixSuperActivity}, 1114976071, -1114976069, (int) System.currentTimeMillis());
                int failure = 8 / 0;
            } else {
                dispatchCall(new Object[]{norviTixSuperActivity}, 1114976071, -1114976069, (int) System.currentTimeMillis());
            }
        } else if (norviTixSuperActivity instanceof HomeActivity) {
            ((HomeActivity) norviTixSuperActivity).showMessage(message, 0);
        } else {
            // Outside HomeActivity there is no in-page message area, so a long toast is shown
            // instead.
            Toast.makeText(norviTixSuperActivity, message, Toast.LENGTH_LONG).show();
            int next = rotatingIndexB + 95;
            stateCounter = next % 128;
            int parity = next % 2;
        }
    }

    public static void showMessageResourceOrToast(NorviTixSuperActivity norviTixSuperActivity, int messageRes) {
        int constantZero = 2 % 2;
        if (norviTixSuperActivity instanceof HomeActivity) {
            int next = rotatingIndexB + 105;
            stateCounter = next % 128;
            int parity = next % 2;
            ((HomeActivity) norviTixSuperActivity).showMessageResource(messageRes, 0);
        } else {
            Toast.makeText(norviTixSuperActivity, messageRes, Toast.LENGTH_LONG).show();
        }
        // This update runs on both the HomeActivity and toast paths.
        int next = rotatingIndexB + 45;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    // Restarts the activity once the country list has been updated successfully.
    class UpdateCountriesReceiver extends BroadcastReceiver {
        private UpdateCountriesReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, so the broadcast only logs. The key must be used
            // exactly as spelled here.
            if (!intent.getBooleanExtra("UpdateContriesSuccessful", false)) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
                return;
            }
            // A finishing activity is not restarted.
            if (!HomeActivity.this.isFinishing()) {
                HomeActivity.this.restartActivity();
            }
        }
    }

    /**
     * args must hold an Activity, two Numbers and a Bundle, in that order. A shorter array or
     * other types throw before anything is dispatched.
     */
    private static Object startActivityDispatch(Object[] args) {
        Activity activity = (Activity) args[0];
        int requestCode = ((Number) args[1]).intValue();
        int extraValue = ((Number) args[2]).intValue();
        Bundle bundle = (Bundle) args[3];
        int constantZero = 2 % 2;
        int next = rotatingIndexB + 113;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            dispatchCall(new Object[]{activity, Integer.valueOf(requestCode), Integer.valueOf(extraValue), bundle,
                    null}, 1876525567, -1876525561, requestCode);
            throw null;
        }
        dispatchCall(new Object[]{activity, Integer.valueOf(requestCode), Integer.valueOf(extraValue), bundle,
                null}, 1876525567, -1876525561, requestCode);
        return null;
    }

    /**
     * args must hold the activity first and the message second.
     */
    private static Object showMessageDispatch(Object[] args) {
        NorviTixSuperActivity norviTixSuperActivity = (NorviTixSuperActivity) args[0];
        String message = (String) args[1];
        int constantZero = 2 % 2;
        int next = rotatingIndexB + 93;
        int counter = next % 128;
        stateCounter = counter;
        if (next % 2 != 0) {
            boolean isHome = norviTixSuperActivity instanceof HomeActivity;
            int failure = 40 / 0;
            if (!isHome) {
                Toast.makeText(norviTixSuperActivity, message, Toast.LENGTH_LONG).show();
                return null;
            }
        } else if (!(norviTixSuperActivity instanceof HomeActivity)) {
            Toast.makeText(norviTixSuperActivity, message, Toast.LENGTH_LONG).show();
            return null;
        }
        // counter is the stateCounter just stored; for example, rotatingIndexB 10 gives 103, and
        // adding 111 gives 214, stored as 86.
        counter += 111;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        ((HomeActivity) norviTixSuperActivity).showMessage(message, 0);
        return null;
    }
}
