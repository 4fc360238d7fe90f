/*
 * Reads a list of class names from SafeModeRegistry for the application, creates each class by
 * reflection and calls its recover with the application.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import java.util.List;

public class SafeModeHandler {
    private static final String TAG = "IAPSafeModeHandlerRegistrator";
    Application application;

    public SafeModeHandler(Application application) {
        this.application = application;
    }

    public void recoverAll() {
        synchronized(this) {
            List<String> classNames = SafeModeRegistry.loadSafeModeClassNames(this.application);

            // The try surrounds the whole loop, so the first failing class is logged and any names
            // after it are skipped.
            try {
                for(int i = 0; i < classNames.size(); ++i) {
                    String className = (String)classNames.get(i);
                    SafeModeRecoverer recoverer = (SafeModeRecoverer)Class.forName(className).newInstance();
                    recoverer.recover(this.application);
                }
            } catch (Throwable e) {
                Log.e(TAG, e.toString());
            }

        }
    }
}
