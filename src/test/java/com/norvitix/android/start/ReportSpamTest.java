package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.report.ReportSpamActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * J22 (and J08's viewer): the restaurant header's door photo opens the photo viewer (as Sr2HeaderFragment calls
 * ImageScaleActivity.startFromActivity), whose report button opens the spam report, which shows its options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ReportSpamTest {

    @Test
    public void photoReportOpensSpamReport() {
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        PhotoModel photo = new PhotoModel();
        photo.setPoi(new PoiModel());
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        ImageScaleActivity.startFromActivity(page.hashCode(), page, null, photos, true, false, 10, false, false, false);
        Intent viewerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageScaleActivity.class.getName(), viewerIntent.getComponent().getClassName());

        ImageScaleActivity viewer = Robolectric.buildActivity(ImageScaleActivity.class, viewerIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View report = viewer.findViewById(R.id.button_report);
        assertNotNull(report);
        report.performClick();
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ReportSpamActivity.class.getName(), next.getComponent().getClassName());

        ReportSpamActivity spam = Robolectric.buildActivity(ReportSpamActivity.class, next).setup().get();
        assertNotNull(spam.findViewById(R.id.container));
    }
}
