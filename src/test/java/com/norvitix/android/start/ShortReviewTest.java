package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.review.shortreview.PendingShortReviewActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J11: a pending visit's "rate it" (MyOrItemActivityHelper.goToShortReview, as the booking, order and voucher
 * lists call it from their fragment) opens the short review, which shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShortReviewTest {

    @Test
    public void pendingVisitOpensShortReview() {
        Sr2Activity host = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) host.getSupportFragmentManager().getFragments().get(0);
        PendingShortReviewListModel.PendingShortReviewModel visit = new PendingShortReviewListModel.PendingShortReviewModel();
        visit.poi = new PoiModel(123, "", true);
        MyOrItemActivityHelper.goToShortReview(fragment, visit);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PendingShortReviewActivity.class.getName(), next.getComponent().getClassName());

        PendingShortReviewActivity review = Robolectric.buildActivity(PendingShortReviewActivity.class, next).setup().get();
        assertNotNull(review.findViewById(R.id.container));
    }
}
