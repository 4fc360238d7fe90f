/*
 * Checks two content providers through the application's ContentResolver rather than by calling
 * them directly. One test declares the app's services, tracks one screen and one event, and reads
 * them back with newRows, which filters a tracking table to rows whose STATUS is 0. The other
 * writes a one-pack sticker JSON into the files directory under the provider's own file name, then
 * queries first the pack list and then that pack's sticker rows.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.norvitix.android.db.NorviTixContentProvider;
import com.norvitix.android.ui.activity.sticker.whatsapp.StickerContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;

/**
 * The app's content provider (the manifest's NorviTixContentProvider, created at start): the screens
 * and events the app tracks are inserted into its tracking tables, new (status 0), for the
 * analytics service to send; a query finds them. The sticker provider answers WhatsApp from
 * the sticker pack it keeps cached in the app's files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ContentProviderTest {

    /**
     * Returns one column's value for every row whose STATUS is 0, in cursor order; rows with any
     * other status are left out, so the assertions fail if a tracked item was written with a
     * different status.
     */
    private static List<String> newRows(android.net.Uri table, String column) {
        List<String> rows = new ArrayList<>();
        // Try-with-resources closes the cursor even when reading it throws.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(table, new String[] {column}, "STATUS=?", new String[] {"0"}, null)) {
            while (cursor.moveToNext()) {
                // Index 0 is the single projected column, so the read does not depend on the
                // table's full layout.
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void trackedScreensAndEventsAreKeptInTheProvider() throws Exception {
        // Done before any tracking call, so the tracker runs on an application whose services are
        // already declared.
        new StartScreen().declareServices(RuntimeEnvironment.getApplication());
        AnalyticsTracker.getInstance().trackScreen(RuntimeEnvironment.getApplication(), "Sr2Page");
        AnalyticsTracker.getInstance().trackEvent(RuntimeEnvironment.getApplication(), "Home", "INDEXEDITORSPICKS", "CityID:0");

        // contains rather than equality, since other status-0 rows may already be in the table;
        // only this screen name's presence is checked.
        assertTrue(newRows(NorviTixContentProvider.ScreenTrackingColumns.CONTENT_URI, "SCREEN_NAME").contains("Sr2Page"));
        assertTrue(newRows(NorviTixContentProvider.EventTrackingColumns.CONTENT_URI, "EVENT_ACTION").contains("INDEXEDITORSPICKS"));
    }

    @Test
    public void stickerProviderAnswersFromItsCachedPack() throws Exception {
        // The file goes under the provider's own cache name in getFilesDir, where this test
        // expects the provider to read its pack from.
        File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), StickerContentProvider.STICKER_JSON_FILE);
        try (FileWriter writer = new FileWriter(cached)) {
            // One pack, set1, with one sticker whose two emojis the sticker query must return
            // joined as "a,b".
            writer.write("{\"identifier\":\"set1\",\"name\":\"Dim sum\",\"publisher\":\"NorviTix\",\"trayImageFile\":\"tray.webp\","
                    + "\"stickers\":[{\"imageFileName\":\"0.webp\",\"emojis\":[\"a\",\"b\"]}]}");
        }
        // Projection, selection and sort are all null, so the provider chooses the columns and
        // they are found by name with getColumnIndex.
        try (Cursor packs = RuntimeEnvironment.getApplication().getContentResolver()
                .query(StickerContentProvider.CONTENT_URI, null, null, null, null)) {
            assertTrue(packs.moveToFirst());
            assertEquals("set1", packs.getString(packs.getColumnIndex(StickerContentProvider.IDENTIFIER)));
            assertEquals("Dim sum", packs.getString(packs.getColumnIndex(StickerContentProvider.NAME)));
        }
        // path() replaces the whole path of CONTENT_URI with stickers/set1 but keeps the scheme
        // and authority, so this asks only for pack set1's stickers.
        Uri stickers = StickerContentProvider.CONTENT_URI.buildUpon().path("stickers/set1").build();
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(stickers, null, null, null, null)) {
            assertTrue(rows.moveToFirst());
            // Sticker rows are read by position: column 0 is the image file name, column 1 the
            // emojis joined with commas.
            assertEquals("0.webp", rows.getString(0));
            assertEquals("a,b", rows.getString(1));
        }
    }
}
