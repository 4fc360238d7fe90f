package unnamed;

import android.app.Activity;
import android.util.Log;

public class ChallengeHandler extends BaseChallengeHandler {

    private static final String TAG = "o";


    private com.brirara.android.i.getPercentDownloaded callback = new com.brirara.android.i.getPercentDownloaded() {

        @Override
        public void isCompatVectorFromResourcesEnabled(Boolean submitted) {
            try {
                ChallengeHandler.this.submit(submitted);
            } catch (Exception ex) {
                Log.e(TAG, "Error when user submitted nothing: ", ex);
                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                ChallengeHandler.this.showError(error.getCode(), error.getDescription());

                EventBus.post(ErrorEventFactory.create(ChallengeHandler.this.context, error, ex.getMessage()));
            }
        }

        @Override
        public void getAuthRequestContext(com.brirara.android.i.getAuthRequestContext result) {
            ChallengeHandler.this.handleResult(result);
        }

        @Override
        public void isCompatVectorFromResourcesEnabled() {
            try {
                ChallengeHandler.this.resend();
            } catch (Exception ex) {
                Log.e(TAG, "Error during resend action: ", ex);
                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                ChallengeHandler.this.showError(error.getCode(), error.getDescription());

                EventBus.post(ErrorEventFactory.create(ChallengeHandler.this.context, error, ex.getMessage()));
            }
        }
    };

    public ChallengeHandler(Activity activity, ChallengeConfig config) {
        super(activity, config);

        fragmentListener = callback;
    }

}
