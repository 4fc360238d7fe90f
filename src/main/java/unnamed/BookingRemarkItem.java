/*
 * Builds the booking remark row as one spannable text. It holds the booking's remark, linked
 * through the given span when the booking has a url. When the booking shows a nonempty
 * cancellation policy, the policy label follows on a new line and forwards taps to the terms
 * listener. The holder only finds the text view; each bind rebuilds the whole text and sets a link
 * movement method so that the spans receive taps.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The remark row of the booking detail list, on the booking's remark field. When the booking
 * carries a link (url) the remark is the link (linkSpan); when it shows a cancellation policy a
 * policy line follows that calls termsClickListener.
 */
public class BookingRemarkItem extends NorviTixRecyclerViewItem<BookingRemarkItem.RemarkViewHolder> {

    private final BookingModel bookingModel;
    private final View.OnClickListener termsClickListener;
    private final ClickableSpan linkSpan;

    public BookingRemarkItem(BookingModel bookingModel, View.OnClickListener termsClickListener, ClickableSpan linkSpan) {
        this.bookingModel = bookingModel;
        this.termsClickListener = termsClickListener;
        this.linkSpan = linkSpan;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_detail_special_request;
    }

    @Override
    protected RemarkViewHolder onCreateViewHolder(View view) {
        return new RemarkViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RemarkViewHolder vh) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // With an empty remark, nothing is added here and no link span is set, so a policy line
        // that follows starts at position 0.
        if (!StringUtils.isEmpty(bookingModel.remark)) {
            sb.append(bookingModel.remark);
            if (linkSpan != null && !StringUtils.isEmpty(bookingModel.getUrl())) {
                // At this point the builder holds only the remark, so the span covers the remark
                // from its first to its last character.
                sb.setSpan(linkSpan, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (termsClickListener != null && bookingModel.getShowCancellationPolicy()
                && !StringUtils.isEmpty(bookingModel.getCancellationPolicyHtml())) {
            // The newline goes in only when a remark precedes it, so a policy line on its own has
            // no leading blank line.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            // The start is taken before the label is appended, so the span below covers only the
            // label and not the remark or the newline.
            int start = sb.length();
            sb.append(vh.remarkText.getContext().getString(R.string.booking_policy_cancellation));
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The tapped TextView is passed through as the view, so the listener sees the
                    // remark view and not a separate button.
                    termsClickListener.onClick(widget);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // An empty builder clears the text left from an earlier row.
        vh.remarkText.setText(sb);
        // A ClickableSpan receives taps only when the TextView has a link movement method.
        vh.remarkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class RemarkViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView remarkText;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            remarkText = (TextView) itemView.findViewById(R.id.book_detail_special_request_text);
        }
    }
}
