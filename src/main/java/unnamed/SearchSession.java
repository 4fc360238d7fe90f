package unnamed;

/**
 * The search session a coupon list's requests belong to (written from BookmarkCouponFragment,
 * which builds one from SessionTracker's id whenever its search starts over). It only holds the
 * id; offers' OffersCouponFragment builds the same thing under the name SyncHelper.
 */
public class SearchSession {

    final String sessionId;

    public SearchSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
