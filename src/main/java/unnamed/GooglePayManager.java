package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The app-wide Google Pay entry (PaymentMethodsFragment.onCreate: getInstance, init, setCallback).
 * It keeps the context and a weak reference to the screen that receives the Google Pay outcome.
 */
public class GooglePayManager {

    private static final GooglePayManager INSTANCE = new GooglePayManager();

    private Context context;
    private WeakReference<GooglePayCallback> callbackRef;

    public static GooglePayManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(GooglePayCallback callback) {
        this.callbackRef = callback != null ? new WeakReference<>(callback) : null;
    }
}
