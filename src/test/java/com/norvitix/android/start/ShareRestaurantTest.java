package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.PoiShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import server.StandInServer;

/**
 * The restaurant page's share button opens the share sheet, which lists the apps that take a
 * text share; picking one hands it the restaurant's share text and link from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShareRestaurantTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs for the whole class, answering from the two data directories; the next line points
        // norvitix.api.host at its URL.
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void shareSheetHandsTheLinkToTheChosenApp() throws InterruptedException {
        // One messaging app on the device that takes a text share.
        android.content.ComponentName messenger = new android.content.ComponentName("org.example.messenger", "org.example.messenger.ShareActivity");
        // Registers the activity and a SEND, DEFAULT, text/plain filter, so a query for text-share
        // targets resolves to this one app.
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(messenger);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            // The checked MIME exception is rethrown as an AssertionError, so a bad type fails the
            // test.
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(messenger, filter);

        // Id 5521 is the id that appears at the end of the expected share link.
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(5521, "", false)))).setup().get();
        // Until the page shows the restaurant the stand-in answers with.
        for (int round = 0; Idle.patient(round) && !(page.findViewById(R.id.poiname) instanceof TextView
                && "Sushi Yuki".contentEquals(((TextView) page.findViewById(R.id.poiname)).getText())); round++) {
            // idleFor moves the looper clock 20 ms so delayed posts run, and the sleep gives
            // network replies time; the loop ends once the name shows or Idle.patient stops it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // onClick is called directly with the share container view, as a tap on it would do.
        page.onClick(page.findViewById(R.id.nav_share_container));
        // Draining the looper commits the sheet's fragment transaction so the tag lookup can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag(PoiShareLayerBottomSheetFragment.class.getName());
        assertNotNull(sheet);
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        // A RecyclerView binds no view holders until it is measured and laid out; without this,
        // the lookup by adapter position returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // After the page's own entries (a meal invitation), the app.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();

        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("org.example.messenger", share.getPackage());
        assertEquals("Sushi Yuki, Central https://example.test/r/5521", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
