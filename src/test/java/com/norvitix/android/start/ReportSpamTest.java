package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.report.ReportSpamActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import server.StandInServer;

/**
 * The restaurant header's door photo opens the photo viewer (as Sr2HeaderFragment calls
 * ImageScaleActivity.startFromActivity), whose report button opens the spam report; a reason picked and
 * submitted, the report goes out for the photo and the stand-in's answer closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ReportSpamTest {

    private static StandInServer standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        // Answers come from the search resource folder plus the shared stub data, and the system
        // property points the app's API calls at this server for the whole class.
        standIn = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", standIn.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        standIn.stop();
    }

    @Test
    public void photoReportOpensSpamReport() throws InterruptedException {
        // Built with restaurant id 123 only so that the viewer has a real activity to start from.
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        PhotoModel photo = new PhotoModel();
        photo.setPoi(new PoiModel());
        // The photo id 7001 is the one expected in the report path checked at the end; the
        // restaurant id goes with it.
        photo.photoId = 7001;
        photo.poiId = 5521;
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        // Starting from the page records the viewer intent on the page's shadow rather than
        // opening it.
        ImageScaleActivity.startFromActivity(page.hashCode(), page, null, photos, true, false, 10, false, false, false);
        Intent viewerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageScaleActivity.class.getName(), viewerIntent.getComponent().getClassName());

        ImageScaleActivity viewer = Robolectric.buildActivity(ImageScaleActivity.class, viewerIntent).setup().get();
        // Runs the viewer's posted setup work so that the report button exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View report = viewer.findViewById(R.id.button_report);
        assertNotNull(report);
        report.performClick();
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ReportSpamActivity.class.getName(), next.getComponent().getClassName());

        ReportSpamActivity spam = Robolectric.buildActivity(ReportSpamActivity.class, next).setup().get();
        assertNotNull(spam.findViewById(R.id.container));

        // The second reason ("repeated"), then submit: the report goes out for the photo.
        RecyclerView reasons = spam.findViewById(R.id.recycler_view);
        // Robolectric gives the list no layout pass, so it is measured and laid out by hand;
        // without this no view holders exist and the lookup below returns null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        Idle.tapMenuItem(spam, R.id.menu_submit);
        // Each round moves the main looper's clock 20 ms and then sleeps 25 ms of real time, so
        // the server's answer can come back; the loop stops once the screen finishes or
        // Idle.patient refuses more rounds.
        for (int round = 0; Idle.patient(round) && !spam.isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // The reason's form pairs are dropped on the way (ApiManager's query string: README); the stand-in's OK closes the report.
        assertTrue(standIn.requests().toString(), standIn.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v3/media/photo/7001/report")));
        assertTrue(spam.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(spam).getResultCode());
    }
}
