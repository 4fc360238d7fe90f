package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** One 3-D Secure transaction the SDK created for a directory server (UsdkThreeDS2ServiceImpl.createTransaction). */
public interface Transaction {
    ProgressDialog createProgressDialog(Activity currentActivity);

    AuthRequestParams buildAuthRequestParams();

    void showDialog(Activity currentActivity, ChallengeParams challengeParameters,
                    ChallengeStatusListener challengeStatusReceiver, int timeoutInterval);

    void close();
}
