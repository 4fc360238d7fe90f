package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.ECKey;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;

/**
 * Starts the challenge screens (ChallengeActivity) for a transaction: the session key is agreed
 * from the SDK's ephemeral private key and the ACS's ephemeral public key (ECDH, Concat KDF
 * SHA-256 with the SDK reference number as PartyVInfo) and the transaction's context carries it,
 * with the screen colours, the SCA key and the requestor app URL.
 */
class ChallengeLauncher {
    private static final String SDK_REFERENCE_NUMBER = "3DS_LOA_SDK_MSIG_020200_00790";
    private final Activity activity;
    private final ChallengeBundle bundle;

    ChallengeLauncher(Activity activity, ChallengeBundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    void launch() {
        TransactionContext context = new TransactionContext(bundle.directoryServerId,
                new TransactionContext.SessionKeys(deriveSessionKey()), bundle.messageVersion, bundle.transactionId,
                new TransactionContext.TransactionIds(bundle.challengeParameters.getThreeDSServerTransactionID(),
                        bundle.challengeParameters.getAcsTransactionID()), bundle.expiryTime);
        context.setToolbarColor(bundle.toolbarColor);
        context.setTextColor(bundle.toolbarTitleColor);
        context.setStatusBarColor(bundle.buttonTextColor);
        context.setFullScreen(bundle.secureScreen);
        context.setScaKey(bundle.scaReference);
        context.setRequestorAppUrl(bundle.challengeParameters.getThreeDSRequestorAppURL());
        activity.startActivity(new Intent(activity, ChallengeActivityRef.ACTIVITY_CLASS)
                .putExtra("transactionContext", context));
    }

    private SecretKey deriveSessionKey() {
        try {
            ECKey acsKey = ECKey.parse(bundle.acsEphemPubKey);
            SecretKey z = ECDH.deriveSharedSecret(acsKey.toECPublicKey(),
                    bundle.sdkKeyPair.getKeyPair().getPrivate(), null);
            return new ConcatKDF("SHA-256").deriveKey(z, 256,
                    ConcatKDF.encodeDataWithLength(new byte[0]),
                    ConcatKDF.encodeDataWithLength(new byte[0]),
                    ConcatKDF.encodeDataWithLength(SDK_REFERENCE_NUMBER.getBytes(StandardCharsets.UTF_8)),
                    ConcatKDF.encodeIntData(256),
                    ConcatKDF.encodeNoData());
        } catch (Exception e) {
            throw new IllegalStateException("Session key agreement failed", e);
        }
    }
}
