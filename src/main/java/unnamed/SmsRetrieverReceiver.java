/*
 * Turns SMS retriever broadcasts into a one-time code handed to an SmsCallback. startSmsRetriever
 * asks Play services to start listening, and it registers this receiver for SMS_RETRIEVED only
 * after that task succeeds. The registration is guarded by the retriever's send permission.
 * onReceive then reports either the code extracted from the message text or a timeout. unregister
 * detaches the receiver and ignores failures.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsRetrieverReceiver
        extends BroadcastReceiver {
    /**
     * When this is null, onReceive ignores every broadcast.
     */
    private SmsCallback callback;

    public interface SmsCallback {
        void onSmsReceived(String code);

        void onTimeout();
    }

    public SmsRetrieverReceiver(SmsCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(
                intent.getAction()) && callback != null) {
            Bundle bundle = intent.getExtras();

            // A non-zero status means no message, so extraction is skipped. Only the timeout
            // status reaches the callback; any other status is dropped without notice.
            int n = ((Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")).getStatusCode();
            if (n != 0) {
                // 15 is the retriever's timeout status
                if (n == 15) {
                    callback.onTimeout();
                }
                return;
            }
            String message = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            // extractCode returns null when no pattern matches, so the callback can receive null.
            callback.onSmsReceived(extractCode(message));
        }
    }

    public void unregister(Context context) {
        try {
            // Failures are swallowed, so calling this twice, or before registration happened, has
            // no effect.
            context.unregisterReceiver(this);
        } catch (Exception exception) {

        }
    }

    public void startSmsRetriever(Context context) {
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(context);
        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        // Registration happens only in this success listener. If the task fails, the receiver is
        // never registered and the failure is only logged.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {


            @Override
            public void onSuccess(Void unused) {
                Log.d("3DSv2SDK", "Successfully started retriever");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                // From API 33 an export flag can be passed.
                // SEND_PERMISSION limits which senders can deliver the broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(SmsRetrieverReceiver.this, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(SmsRetrieverReceiver.this, intentFilter, SmsRetriever.SEND_PERMISSION, null);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {


            @Override
            public void onFailure(Exception exception) {
                Log.e("3DSv2SDK", "Failed to start retriever", exception);
            }
        });
    }

    /**
     * The patterns are tried in array order, and group 1 of the first match wins. For example,
     * "123456 is your code" misses the first two patterns and matches "^(\w+) is", giving 123456.
     * "Code: 4821" first matches ": *(\w+)", giving 4821. If none match, the method returns null.
     */
    private String extractCode(String message) {
        Matcher matcher;
        String  code = null;
        Pattern[] patterns = new Pattern[]{
                Pattern.compile("Please enter (\\w+)"),
                Pattern.compile("G-(\\w+)"),
                Pattern.compile("^(\\w+) is"),
                Pattern.compile(": *(\\w+)"),
                Pattern.compile("is *(\\w+)")
        };
        for (int n = 0; n < patterns.length; ++n) {
            matcher = patterns[n].matcher(message);
            if (!matcher.find()) continue;
            return matcher.group(1);
        }
        return code;
    }
}
