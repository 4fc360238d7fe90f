package com.norvitix.android.start;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.norvitix.android.db.NorviTixContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;

/**
 * The app's content provider (the manifest's NorviTixContentProvider, created at start): the screens
 * and events the app tracks are inserted into its tracking tables, new (status 0), for the
 * analytics service to send; a query finds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ContentProviderTest {

    private static List<String> newRows(android.net.Uri table, String column) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(table, new String[] {column}, "STATUS=?", new String[] {"0"}, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void trackedScreensAndEventsAreKeptInTheProvider() throws Exception {
        new StartScreen().declareServices(RuntimeEnvironment.getApplication());
        AnalyticsTracker.getInstance().trackScreen(RuntimeEnvironment.getApplication(), "Sr2Page");
        AnalyticsTracker.getInstance().trackEvent(RuntimeEnvironment.getApplication(), "Home", "INDEXEDITORSPICKS", "CityID:0");

        assertTrue(newRows(NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI, "SCREEN_NAME").contains("Sr2Page"));
        assertTrue(newRows(NorviTixContentProvider.EventTrackingColumns.CONTENT_URI, "EVENT_ACTION").contains("INDEXEDITORSPICKS"));
    }
}
