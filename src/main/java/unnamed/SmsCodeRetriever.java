package unnamed;

import android.content.Context;

/**
 * Plain stand-in for automatic one-time-code reading from SMS (a device service): it receives no
 * message, so the listener is never called and the cardholder types the code.
 */
public class SmsCodeRetriever {
    public interface SmsCodeListener {
        void onCodeReceived(String code);

        void onTimeout();
    }

    private final SmsCodeListener listener;

    public SmsCodeRetriever(SmsCodeListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
    }

    public void stop(Context context) {
    }
}
