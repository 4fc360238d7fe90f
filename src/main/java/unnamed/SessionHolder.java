package unnamed;

import android.util.Log;

public class SessionHolder {
    public static Session session;

    public SessionHolder() {
    }

    /**
     * Fills the field from Session.INSTANCE on first call. A non-null value assigned to the public
     * field is returned instead.
     */
    public static Session getSession() {
        if (session == null) {
            Log.d("softposkernel", "::SessionManager::getSession::");
            session = Session.INSTANCE;
        }

        return session;
    }
}
