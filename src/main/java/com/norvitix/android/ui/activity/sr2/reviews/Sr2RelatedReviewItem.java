/*
 * Binds a related review as a single tappable title line. The title is stripped of literal
 * newlines and [b], [u], [i] tags. It is prefixed with a rating icon when the review has a score
 * and the icon is known. The row's click listener is read from the item on each bind, so
 * setOnClickListener takes effect on the next bind.
 */
package com.norvitix.android.ui.activity.sr2.reviews;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

public class Sr2RelatedReviewItem extends NorviTixRecyclerViewItem<Sr2RelatedReviewItem.ViewHolder> {

    public ReviewModel reviewModel;
    private View.OnClickListener mListener;

    public Sr2RelatedReviewItem(final ReviewModel reviewModel, View.OnClickListener listener) {
        this.reviewModel = reviewModel;
        this.mListener = listener;
    }

    /**
     * Leaves the listener null, so taps do nothing until setOnClickListener is called and the row
     * is bound again.
     */
    public Sr2RelatedReviewItem(final ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.related_review_list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder) {

        if (reviewModel.title != null) {
            // Two trailing spaces are added before cleanup; literal backslash-n sequences, real
            // newlines and formatting tags are then removed.
            String title = reviewModel.title + "  ";
            title = title.replace("\\r\\n", "");
            title = title.replace("\\n", "");
            title = title.replace("\n", "");
            title = title.replace("\\n", "");
            title = title.replace("[b]", "");
            title = title.replace("[/b]", "");
            title = title.replace("[u]", "");
            title = title.replace("[/u]", "");
            title = title.replace("[i]", "");
            title = title.replace("[/i]", "");

            int smileResId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if(holder.itemView.getContext() != null && reviewModel.noScore != 1 && smileResId != 0) {
                // The leading dot is a placeholder at index 0 that the icon span replaces. It is
                // added only with a context, a score (noScore not 1) and a nonzero icon id.
                title =". " + title;
                MatchCenteredImageSpan image = new MatchCenteredImageSpan(holder.itemView.getContext(), smileResId);
                builder.append(title);

                // EXCLUSIVE_INCLUSIVE lets text later inserted at index 1 join the icon span.
                builder.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            } else {
                builder.append(title);
            }
            holder.mTitle.setText(builder);
        } else {
            // Null clears any title left from a previous bind.
            holder.mTitle.setText(null);
        }
        // Set on every bind, so a null listener also clears the previous one.
        holder.container.setOnClickListener(mListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        private TextView mTitle;
        private View container;

        public ViewHolder(View rootView) {
            super(rootView);
            container = rootView.findViewById(R.id.container);
            mTitle = (TextView) rootView.findViewById(R.id.related_review_title);
        }
    }
}
