// Stand-in for Google Play Integrity (not served): token requests fail as on a device without the
// integrity service.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IllegalStateException("Integrity API unavailable: no Play Store integrity service"));
    }
}
