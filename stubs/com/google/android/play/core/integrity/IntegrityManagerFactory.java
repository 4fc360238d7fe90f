// Stand-in for Google Play Integrity (com.google.android.play:integrity, not served): a device
// without the Play Store's integrity service. Every token request fails; no verdict is produced.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
