package com.norvitix.android.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.review.shortreview.PendingShortReviewActivity;
import com.norvitix.android.ui.activity.review.shortreview.v2.CreateShortReviewFragment;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import unnamed.FragmentCreateShortReviewBinding;

/**
 * A pending visit's "rate it" (MyOrItemActivityHelper.goToShortReview, as the booking, order and voucher
 * lists call it from their fragment) opens the short review; a score and submit send the visit's rating; five
 * stars ask for the app's review (Play's in-app review, else the rate-us dialog and the store page), and the
 * answered review closes the screen with it as the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShortReviewTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void pendingVisitIsRatedAndSubmitted() {
        Sr2Activity host = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) host.getSupportFragmentManager().getFragments().get(0);
        PendingShortReviewListModel.PendingShortReviewModel visit = new PendingShortReviewListModel.PendingShortReviewModel();
        visit.poi = new PoiModel(123, "", true);
        visit.itemId = "b-88";
        MyOrItemActivityHelper.goToShortReview(fragment, visit);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PendingShortReviewActivity.class.getName(), next.getComponent().getClassName());

        PendingShortReviewActivity review = Robolectric.buildActivity(PendingShortReviewActivity.class, next).setup().get();
        assertNotNull(review.findViewById(R.id.container));
        ViewPager2 pager = review.findViewById(R.id.view_pager_2_pending_short_review);
        StandIn.waitFor(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        android.view.View card = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        // The user's touch on the fifth star.
        RatingBar stars = card.findViewById(R.id.rating_bar);
        stars.setRating(5f);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        card.findViewById(R.id.submit).performClick();
        // Five stars ask for the app's own review: Play's in-app review needs the Play Store, which this
        // device lacks, so the app asks in its rate-us dialog, whose "rate now" opens the store page.
        Fragment page = review.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        ConfirmRateUsDialogFragment rateUs = (ConfirmRateUsDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        rateUs.getView().findViewById(R.id.positive_btn).performClick();
        Intent store = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        StandIn.waitFor(() -> review.isFinishing());
        StandInServer.Request sent = StandIn.sent(server, "POST", "/api/v3/shortreview");
        assertNotNull(String.valueOf(server.requests()), sent);
        assertTrue(sent.body, sent.body.contains("\"rating\":5") && sent.body.contains("\"poiId\":123") && sent.body.contains("\"itemId\":\"b-88\""));
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }

    // A delivery-tab (OrDelivery) order rated 4 on its three star rows (score1, score3, score6) returns the overall rating 4.
    @Test
    public void deliveryOrderReviewReturnsItsOverallRating() {
        PendingShortReviewListModel.PendingShortReviewModel order = new PendingShortReviewListModel.PendingShortReviewModel();
        order.poi = new PoiModel(123, "", true);
        order.itemId = "d-7";
        order.typeId = ShortReviewTypeEnum.OrDelivery.value();
        // As the my-orders delivery tab's rating tap opens it (MyTakeAwayOrderFragment).
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("pending_review_list", new ArrayList<>(List.of(order)));
        extras.putBoolean("expanded", true);
        ShortReviewActivity review = Robolectric.buildActivity(ShortReviewActivity.class, new Intent().putExtras(extras)).setup().get();
        shadowOf(getMainLooper()).idle();
        Fragment form = review.getSupportFragmentManager().findFragmentByTag(CreateShortReviewFragment.class.getSimpleName());
        FragmentCreateShortReviewBinding page = DataBindingUtil.getBinding(form.getView());
        for (RatingBar stars : new RatingBar[] {page.ratingService, page.ratingAmbience, page.ratingTaste}) {
            assertEquals(View.VISIBLE, stars.getVisibility());
            stars.setRating(4f);
            stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        }
        // Submit (layoutPrice is the form's submit; the request stops in the client here: X-SendDate, README), then back.
        page.layoutPrice.performClick();
        shadowOf(getMainLooper()).idle();
        review.findViewById(R.id.back_button).performClick();
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertEquals(4, shadowOf(review).getResultIntent().getIntExtra("rating", 0));
    }
}
