package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * The app's Alipay helper that AliPayWorkerActivity uses (no file of the tree holds it; written from
 * that caller, as AlipayPayer does the same for the newer payment screens): the SDK's PayTask.pay
 * blocks, so it runs on its own thread and its result string comes back on the main thread.
 */
public class AliPayHandler {

    public interface Callback {
        void onResult(String result);

        boolean isCancelled();

        void onStart();
    }

    private final Activity activity;
    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The last result from the SDK; kept until the callback takes it. */
    private String result;
    private boolean delivered;

    public AliPayHandler(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startPay(final String orderInfo, final boolean showLoading) {
        result = null;
        delivered = false;
        callback.onStart();
        new Thread(() -> {
            final String payResult = new PayTask(activity).pay(orderInfo, showLoading);
            mainHandler.post(() -> {
                result = payResult;
                deliver();
            });
        }).start();
    }

    /** A result that came back while the callback was cancelled is handed over when the screen is back. */
    public void onResume() {
        deliver();
    }

    /** The SDK's memo of the last result (its message for the user), empty before one. */
    public String getPayMessage(Context context) {
        if (result != null) {
            for (String part : result.split(";")) {
                if (part.startsWith("memo=") && part.contains("{") && part.contains("}")) {
                    return part.substring(part.indexOf("{") + 1, part.lastIndexOf("}"));
                }
            }
        }
        return "";
    }

    private void deliver() {
        if (result != null && !delivered && !callback.isCancelled()) {
            delivered = true;
            callback.onResult(result);
        }
    }
}
