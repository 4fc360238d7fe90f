// Stand-in for Google Play services' SmsRetrieverClient (play-services-auth-api-phone, not served):
// starting the retriever succeeds at once; a message reaches the app only as the system's
// SMS_RETRIEVED broadcast, which nothing here sends.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
