/*
 * Defines the abstract ad-session contract: start, finish and reset a session, register and
 * unregister views, add friendly obstructions, report errors and expose a state publisher. The
 * static factory checks readiness and non-null configuration and context before returning an
 * AdSessionImpl.
 */
package unnamed;

import android.view.View;

import com.iab.omid.library.vpon.adsession.ErrorType;
import com.iab.omid.library.vpon.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.vpon.publisher.AdSessionStatePublisher;

public abstract class BaseAdSession {
    public abstract void start();

    public abstract void finish();

    public abstract String getSessionId();

    public abstract void reset();

    public abstract AdSessionStatePublisher getStatePublisher();

    public abstract void addFriendlyObstruction(View trackedView, FriendlyObstructionPurpose purpose, String reason);

    public abstract void registerView(View view);

    public abstract void reportError(ErrorType errorType, String message);

    public abstract void unregisterView(View view);

    public static BaseAdSession create(SessionConfiguration configuration, SessionContext context) {
        // The readiness check runs first, ahead of both argument checks.
        SessionChecks.checkReady();
        SessionChecks.checkNotNull(configuration, "AdSessionConfiguration is null");
        SessionChecks.checkNotNull(context, "AdSessionContext is null");
        return new AdSessionImpl(configuration, context);
    }
}
