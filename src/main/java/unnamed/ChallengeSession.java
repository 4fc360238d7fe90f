package unnamed;

import org.emvco.threeds.core.TransStatus;

/**
 * The SDK's side of the host callback: startChallenge sets the host's callback, the
 * authentication screen reports to this session, and finish() ends it once a challenge's result
 * has been handed on.
 */
public class ChallengeSession implements ChallengeCallback {
    private static ChallengeCallback callback;

    public void setCallback(ChallengeCallback challengeCallback) {
        callback = challengeCallback;
    }

    public static void finish() {
        callback = null;
    }

    @Override
    public void onFinalStatus(String threeDsServerTransId, TransStatus transStatus) {
        if (callback != null) callback.onFinalStatus(threeDsServerTransId, transStatus);
    }

    @Override
    public void onStatus(String threeDsServerTransId, TransStatus transStatus) {
        if (callback != null) callback.onStatus(threeDsServerTransId, transStatus);
    }

    @Override
    public void onDecoupled(String threeDsServerTransId, TransStatus transStatus) {
        if (callback != null) callback.onDecoupled(threeDsServerTransId, transStatus);
    }

    @Override
    public void onCancelled(String threeDsServerTransId) {
        if (callback != null) callback.onCancelled(threeDsServerTransId);
    }

    @Override
    public void onError(String threeDsServerTransId, Exception e) {
        if (callback != null) callback.onError(threeDsServerTransId, e);
    }
}
