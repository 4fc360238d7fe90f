/*
 * Decides whether to prompt a signed-in user for pending short reviews, then launches the prompt.
 * maybeShow skips guests and any call within a day of the stored last-prompt time;
 * fetchPendingReviews then asks ReviewManager for the region's list. The timestamp is written only
 * after a successful, non-empty response while the fragment is active. Empty or failed responses
 * therefore leave the throttle open, and the next call asks again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;

import java.util.ArrayList;

/**
 * Requests pending short reviews when the last prompt is at least a day old and opens the short review
 * screen when there are results.
 */
public final class PendingReviewPrompt {

    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private PendingReviewPrompt() {
        // Utility class
    }

    public static void maybeShow(final int regionId, final NorviTixSuperFragment fragment) {
        if (AuthStore.getIsGuest()) {
            return;
        }

        // The application object and its preferences are reached through
        // NorviTixApplication.dispatch, the same way as when the time is saved on success.
        final NorviTixApplication application = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis());
        final long lastRequestTime = application.getPreferences().getLastPendingReviewTime();

        // A stored time of zero means no earlier prompt, and the fetch proceeds. Otherwise, with
        // the last prompt at 10:00, a call at 09:00 the next day returns and a call at 10:00
        // proceeds.
        if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime < ONE_DAY_MILLIS) {
            return;
        }

        fetchPendingReviews(regionId, fragment);
    }

    private static void fetchPendingReviews(final int regionId, final NorviTixSuperFragment fragment) {
        ReviewManager.getInstance().pendingShortReviewList(regionId, new IResponseHandler<PendingShortReviewListModel>() {
            @Override
            public void onSuccess(final int requestId, final int statusCode, final byte[] body, final PendingShortReviewListModel result) {
                // Nothing happens, and no time is saved, if the fragment is no longer active or
                // the list is null or empty.
                if (!fragment.isActive() || result == null || result.results == null || result.results.size() <= 0) {
                    return;
                }

                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis()))
                        .getPreferences().setLastPendingReviewTime(System.currentTimeMillis());

                final ArrayList<PendingShortReviewListModel.PendingShortReviewModel> pendingReviews = result.results;
                final Bundle bundle = new Bundle();

                // At most three reviews are passed on, taken in list order; with five pending,
                // only the first three reach the activity.
                if (pendingReviews.size() > 3) {
                    final ArrayList<PendingShortReviewListModel.PendingShortReviewModel> firstThree = new ArrayList<>();
                    for (PendingShortReviewListModel.PendingShortReviewModel review : pendingReviews) {
                        if (firstThree.size() == 3) {
                            break;
                        }
                        firstThree.add(review);
                    }
                    bundle.putParcelableArrayList("pending_review_list", firstThree);
                } else {
                    bundle.putParcelableArrayList("pending_review_list", pendingReviews);
                }

                // The activity starts at the first review; these extra keys must match what
                // ShortReviewActivity reads.
                bundle.putInt("position", 0);
                bundle.putBoolean("is_from_sr1", true);
                bundle.putInt("regionId", regionId);

                final Intent intent = new Intent(fragment.getContext(), ShortReviewActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            }

            @Override
            public void onFailure(final int requestId, final int statusCode, final Exception error, final PendingShortReviewListModel result) {
                // Failures save no time, so the next maybeShow call requests again.
                if (!fragment.isActive()) {
                    return;
                }
            }
        }, fragment);
    }
}
