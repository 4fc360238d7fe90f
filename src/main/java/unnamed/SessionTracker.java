package unnamed;

import java.util.UUID;

/**
 * The offers search session (written from its callers: OffersCouponFragment and the offers list
 * fragments). The list screens tag their sync requests with the session id and end the session
 * (reset) when they are destroyed, so the next screen starts a new one.
 */
public class SessionTracker {

    private static SessionTracker instance;

    private String sessionId;

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /** Continues the given session (the bookmarked-voucher list hands its own to the filter). */
    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void reset() {
        sessionId = null;
    }
}
