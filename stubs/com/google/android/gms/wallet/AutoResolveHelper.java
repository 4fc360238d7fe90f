// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served): hands a finished
// task's outcome to the activity's onActivityResult under the request code: the payment data with
// RESULT_OK, a canceled status as RESULT_CANCELED, any other failure as RESULT_ERROR with its status.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            if (result instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA, ((PaymentData) result).toJson());
            }
            resultCode = Activity.RESULT_OK;
        } else {
            Status status = task.getException() instanceof ApiException
                    ? ((ApiException) task.getException()).getStatus() : Status.RESULT_INTERNAL_ERROR;
            if (status.getStatusCode() == Status.RESULT_CANCELED.getStatusCode()) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
                data.putExtra(EXTRA_STATUS, status);
            }
        }
        PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result == null) {
            // A host without the system's activity manager (Robolectric) makes no pending result:
            // the outcome goes to the activity's onActivityResult on the main thread, as the system would.
            int code = resultCode;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, code, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            return;
        }
        try {
            result.send(activity, resultCode, data);
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
