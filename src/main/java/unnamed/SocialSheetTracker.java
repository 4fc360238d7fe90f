package unnamed;

import android.os.SystemClock;

/**
 * The social action sheet's tracker (written from SocialBottomSheet, its only caller): the sheet
 * refreshes it when it resumes and when it is dismissed. What else the tracker did is not shown;
 * it keeps the time of the last refresh.
 */
public class SocialSheetTracker {

    private static SocialSheetTracker instance;

    private long lastRefreshTime;

    public static synchronized SocialSheetTracker getInstance() {
        if (instance == null) {
            instance = new SocialSheetTracker();
        }
        return instance;
    }

    public synchronized void refresh() {
        lastRefreshTime = SystemClock.elapsedRealtime();
    }
}
