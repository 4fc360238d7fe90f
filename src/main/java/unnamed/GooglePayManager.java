package unnamed;

import android.content.Context;

/**
 * The app-wide Google Pay entry (PaymentMethodsFragment.onCreate: getInstance, init, setCallback).
 * It keeps the context and the screen that receives the Google Pay outcome.
 */
public class GooglePayManager {

    private static final GooglePayManager INSTANCE = new GooglePayManager();

    private Context context;
    private GooglePayCallback callback;

    public static GooglePayManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(GooglePayCallback callback) {
        this.callback = callback;
    }
}
