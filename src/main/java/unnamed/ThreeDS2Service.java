/*
 * Declares the 3-D Secure service the app drives: initialize with configuration, locale and a
 * progress listener, create transactions, start challenges, read warnings and versions, and clean
 * up.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.emvco.threeds.core.Warning;

/** The 3-D Secure SDK's service as the host app uses it (UsdkThreeDS2ServiceImpl). */
public interface ThreeDS2Service {
    void initialize(Context context, ConfigParameters configParameters, String locale, ProgressListener progressListener);

    List<Warning> getWarnings();

    String getSdkVersion();

    List<String> getSupportedVersions();

    /**
     * Takes a directory server id and a protocol message version and returns one transaction.
     */
    Transaction createTransaction(String directoryServerId, String messageVersion);

    void cleanup(Context context);

    void startChallenge(ActivityProvider activityProvider, ChallengeCallback challengeCallback);
}
