package unnamed;

import android.util.Log;

public class SessionHolder {
    public static TransactionData session;

    public SessionHolder() {
    }

    /**
     * Fills the field from TransactionData.transactionData on first call. A non-null value assigned to the public
     * field is returned instead.
     */
    public static TransactionData getSession() {
        if (session == null) {
            Log.d("softposkernel", "::SessionManager::getSession::");
            session = TransactionData.transactionData;
        }

        return session;
    }
}
