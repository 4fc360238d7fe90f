// Stand-in for Google Play services' Smart Lock client (play-services-auth, not served). There is
// no Play services here: every request, save and delete fails at once with API_NOT_CONNECTED, so no
// credential is ever read or stored.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {
    CredentialsClient() {
    }

    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        return Tasks.forException(notConnected());
    }

    public Task<Void> save(Credential credential) {
        return Tasks.forException(notConnected());
    }

    public Task<Void> delete(Credential credential) {
        return Tasks.forException(notConnected());
    }

    private static ApiException notConnected() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Play services is not available"));
    }
}
