package unnamed;

import android.content.Context;

import com.brirara.android.LocalBioAuth;

/**
 * The SCA state of one transaction: the SCA data kept under its SCA reference (ScaHelper) and the
 * outcomes of the SDK's own authenticator prompt and local biometric check, which the
 * authentication request reports. Nothing in the tree runs that prompt or check yet, so both stay
 * unset (null).
 */
class ScaSession extends ScaHelper {
    private String promptInput;
    private String promptTyping;
    private LocalBioAuth localBioAuth;

    ScaSession(Context context, String scaReference) {
        super(context, scaReference);
    }

    String getPromptTitle() {
        return promptInput;
    }

    String getPromptMessage() {
        return promptTyping;
    }

    LocalBioAuth isBioAuthEnabled() {
        return localBioAuth;
    }
}
