package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailFragment;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J10 (and J09's review detail): a review opens its detail page (ActivityHelper.goToReviewDetail); its edit action
 * (Sr2ReviewDetailFragment.openCreateReview, which runs once the account's e-mail check has answered) opens the
 * review editor, which shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WriteReviewTest {

    @Test
    public void reviewDetailEditOpensEditor() {
        Sr2Activity host = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) host.getSupportFragmentManager().getFragments().get(0);
        ReviewModel review = new ReviewModel();
        review.reviewId = 77;
        review.poi = new PoiModel(123, "", true);
        ActivityHelper.goToReviewDetail(fragment, review, "sr2");
        Intent detailIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(Sr2ReviewDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Sr2ReviewDetailActivity detail = Robolectric.buildActivity(Sr2ReviewDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Sr2ReviewDetailFragment page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof Sr2ReviewDetailFragment) {
                page = (Sr2ReviewDetailFragment) f;
            }
        }
        assertNotNull(page);
        page.openCreateReview(review, "", 1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateReviewActivity.class.getName(), next.getComponent().getClassName());

        CreateReviewActivity editor = Robolectric.buildActivity(CreateReviewActivity.class, next).setup().get();
        assertNotNull(editor.findViewById(R.id.container));
    }
}
