package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * What the host app hands to UsdkThreeDS2ServiceImpl.startChallenge: the activity to start the
 * authentication screen from and the data of the authentication request.
 */
public interface ActivityProvider {
    Activity getActivity();

    String getSdkTransactionId();

    String getMessageVersion();

    String getDeviceInfo();

    String getConfigParameters();

    Map<String, String> getExtraParams();

    SdkInfo getSdkInfo();

    /** Layout resource shown at the foot of the authentication screen (0: none). */
    int getFooterView();

    interface SdkInfo {
        Object getSdkVersion();
    }
}
