package unnamed;

import org.emvco.threeds.core.TransStatus;

/**
 * The host's callback for one 3-D Secure authentication started with
 * UsdkThreeDS2ServiceImpl.startChallenge: every terminal outcome, with the 3DS server transaction
 * id when one is known (null before a directory server answered).
 */
public interface ChallengeCallback {
    void onFinalStatus(String threeDsServerTransId, TransStatus transStatus);

    void onStatus(String threeDsServerTransId, TransStatus transStatus);

    void onDecoupled(String threeDsServerTransId, TransStatus transStatus);

    void onCancelled(String threeDsServerTransId);

    void onError(String threeDsServerTransId, Exception e);
}
