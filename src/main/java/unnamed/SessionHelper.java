/*
 * Wraps an ad session and guards each operation with state checks before publishing events. create
 * registers the helper on the session's state publisher, and checkNoHelper rejects a second helper
 * for the same session.
 */
package unnamed;

public final class SessionHelper {
    public final AdSessionImpl session;

    public void initWithVastProperties(VastProperties vastProperties) {
        SessionChecks.requireNonNull(vastProperties, "VastProperties is null");
        SessionChecks.checkCanLoad(this.session);
        SessionChecks.checkActive(this.session);
        this.session.publishVastProperties(vastProperties.getPayload());
    }

    public void start() {
        SessionChecks.checkCanLoad(this.session);
        SessionChecks.checkActive(this.session);
        this.session.publishLoaded();
    }

    public void check() {
        SessionChecks.checkOwner(this.session);
        SessionChecks.checkActive(this.session);
        // A failure to start is ignored; the isStarted check below then skips the impression.
        if (!this.session.isStarted()) {
            try {
                this.session.start();
            } catch (Exception e) {
            }
        }
        if (this.session.isStarted()) {
            this.session.publishImpression();
        }
    }

    public static SessionHelper create(AdSession adSession) {
        // Casting null succeeds, so the null check below still reports a null session.
        AdSessionImpl session = (AdSessionImpl) adSession;
        SessionChecks.requireNonNull(adSession, "AdSession is null");
        SessionChecks.checkNoHelper(session);
        SessionChecks.checkOwner(session);
        SessionHelper helper = new SessionHelper(session);
        // Registration happens only after all checks pass.
        session.getStatePublisher().setHelper(helper);
        return helper;
    }

    public SessionHelper(AdSessionImpl session) {
        this.session = session;
    }
}
