/*
 * Adapts review action events to a detail fragment, passing along the review this callback was
 * built with.
 */
package unnamed;

import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailFragment;

public final class ReviewCallback implements ReviewActions.Listener {
    public final Sr2ReviewDetailFragment fragment;
    public final ReviewModel review;

    public ReviewCallback(Sr2ReviewDetailFragment fragment, ReviewModel review) {
        this.fragment = fragment;
        this.review = review;
    }

    @Override
    public final void onAction(String str, int i) {
        // Forwards the action string and index unchanged, together with the stored review.
        this.fragment.handleReviewAction(this.review, str, i);
    }

    // Delegates to the listener's default implementation.
    @Override
    public void onClosed() {
        ReviewActionsListenerDefaults.onClosed(this);
    }
}
