package unnamed;

import android.app.Activity;

/**
 * Handles the login screen's LoginArgs.EXTRA_KEY once the login has succeeded: the link is opened
 * as the app opens any link (UrlOpener), before the login screen finishes.
 */
public final class ExtraHandler {
    private ExtraHandler() {
    }

    public static void handle(Activity activity, String link) {
        if (!StringUtils.isEmpty(link)) {
            UrlOpener.openUrl(activity, link);
        }
    }
}
