package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ReviewsItem;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2ReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J09: the reviews row of the restaurant page (its title) opens the restaurant's reviews, which show their tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantReviewsTest {

    @Test
    public void reviewsTitleOpensReviews() {
        PoiModel poi = new PoiModel(123, "", true);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(poi))).setup().get();
        Sr2ReviewsItem item = new Sr2ReviewsItem(poi, null);
        Sr2ReviewsItem.ViewHolder holder = item.createViewHolder((ViewGroup) page.findViewById(R.id.container));
        holder.itemView.findViewById(R.id.sr_review_container).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Sr2ReviewActivity.class.getName(), next.getComponent().getClassName());

        Sr2ReviewActivity reviews = Robolectric.buildActivity(Sr2ReviewActivity.class, next).setup().get();
        assertNotNull(reviews.findViewById(R.id.pager));
        assertNotNull(reviews.findViewById(R.id.sliding_tabs));
    }
}
