package unnamed;

import com.alibaba.griver.api.common.GriverContainerAPICallBack;
import com.norvitix.android.NorviTixApplication;

/**
 * Receives the container's answer to each extension or event-handler registration; a failure is
 * logged by the application ("Griver", code and message).
 */
public class ExtensionRegistrationCallback implements GriverContainerAPICallBack {
    @Override
    public void error(int errorCode, String errorMessage) {
        // Selector -89396467 + 89396467 = 0 routes to the application's Griver error log.
        NorviTixApplication.dispatch(new Object[]{errorCode, errorMessage}, -89396467, 89396467,
                (int) System.currentTimeMillis());
    }
}
