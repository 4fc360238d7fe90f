/*
 * RecyclerView item that shows one related review using the item_sr2_related_reviews layout. Its
 * ReviewViewHolder looks up the container and title views once. Binding strips line breaks and
 * [b], [u] and [i] markup from the title, prefixes it with a smile icon span when a score icon
 * applies, and attaches the click listener to the container.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

public class Scene extends NorviTixRecyclerViewItem {

    public ReviewModel review;
    /**
     * Null when the one-argument constructor is used and setClickListener is never called; binding
     * then sets a null listener on the container.
     */
    private View.OnClickListener clickListener;

    public Scene(ReviewModel review, View.OnClickListener clickListener) {
        this.review = review;
        this.clickListener = clickListener;
    }

    public Scene(ReviewModel reviewModel) {
        this.review = reviewModel;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds only while createViewHolder returns a ReviewViewHolder, so subclasses
        // that override it must keep that type.
        bindReview((ReviewViewHolder) viewHolder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_sr2_related_reviews;
    }

    protected ReviewViewHolder createViewHolder(View view) {
        return new ReviewViewHolder(view);
    }

    protected void bindReview(ReviewViewHolder reviewViewHolder) {
        // With a null title the title view is not set, so it keeps whatever text it already had.
        if (review.title != null) {
            // The two trailing spaces stay in the displayed text after cleanup.
            StringBuilder titleString = new StringBuilder(review.title + "  ");
            String reformPageTitle = titleString.toString().replace("\\r\\n", "")
                    .replace("\\n", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                    .replace("[b]", "")
                    .replace("[/b]", "")
                    .replace("[u]", "")
                    .replace("[/u]", "")
                    .replace("[i]", "")
                    .replace("[/i]", "");

            // A zero result means no icon and selects the plain-title branch below.
            int smileResource = Sr2Activity.getRatingIcon(review.scoreSmile);
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // The icon is used only when a context exists, noScore is not 1, and an icon resource
            // was found.
            if (reviewViewHolder.itemView.getContext() != null && review.noScore != 1 && smileResource != 0) {

                // the leading character is replaced by the smile icon
                String visitedTitleString = ". " + reformPageTitle;
                MatchCenteredImageSpan span = new MatchCenteredImageSpan(reviewViewHolder.itemView.getContext(), smileResource);
                builder.append(visitedTitleString);
                builder.setSpan(span,
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                builder.append(reformPageTitle);
            }
            reviewViewHolder.titleView.setText(builder);
        }
        // This runs even for a null title, so a recycled holder always gets this item's listener,
        // or null.
        reviewViewHolder.container.setOnClickListener(clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ReviewViewHolder extends NorviTixRecyclerViewHolder {
        private View container;
        private TextView titleView;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(com.norvitix.android.R.id.review_container);
            titleView = itemView.findViewById(com.norvitix.android.R.id.review_title);
        }
    }

}
