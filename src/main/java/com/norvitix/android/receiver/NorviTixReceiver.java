/*
 * Logs device boot and replacement of this app's own package, and does nothing else with either
 * broadcast.
 */
package com.norvitix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belritec.util.Log;

public class NorviTixReceiver extends BroadcastReceiver {

    private static final String TAG = NorviTixReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("onReceive action=" + action);
        try {
            // A null action makes the String switch throw NullPointerException, which the catch
            // below turns into a warning.
            switch (action) {
                case Intent.ACTION_BOOT_COMPLETED: {
                    Log.d("Boot completed.");
                    break;
                }
                // The replaced package's name is the scheme-specific part of the data URI, such as
                // "package:com.example" giving "com.example".
                case Intent.ACTION_PACKAGE_REPLACED: {
                    if (intent.getData() != null) {
                        String packageName = context.getPackageName();
                        String replacedPackageName = intent.getData()
                            .getSchemeSpecificPart();
                        // Replacement broadcasts for other packages are ignored.
                        if (packageName.equals(replacedPackageName)) {
                            Log.d("package \"" + intent.getData()
                                .getSchemeSpecificPart() + "\" is replaced.");
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }
}
