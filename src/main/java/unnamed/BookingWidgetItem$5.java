/*
 * One-shot pre-draw listener that waits until the description view is laid out, then moves a
 * wrapped " +" part onto its own centred line.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.ViewTreeObserver;

class BookingWidgetItem$5 implements ViewTreeObserver.OnPreDrawListener {
    final BookingWidgetItem this$0;
    final SpannableStringBuilder val$spanText;

    BookingWidgetItem$5(BookingWidgetItem item, SpannableStringBuilder spannableStringBuilder) {
        this.this$0 = item;
        this.val$spanText = spannableStringBuilder;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so it runs for only one pass. Otherwise the text change
        // below would fire it again.
        this.this$0.viewHolder.descriptionView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Only when the text wraps and contains " +": the space of the first " +" becomes a
        // newline, e.g. "A +B" becomes "A\n+B".
        if (!(this.this$0.viewHolder.descriptionView.getLineCount() <= 1 || this.val$spanText.toString().indexOf(" +") == -1)) {
            this.this$0.viewHolder.descriptionView.setText(this.val$spanText.replace(this.val$spanText.toString().indexOf(" +"), this.val$spanText.toString().indexOf(" +") + 1, "\n"));
            this.this$0.viewHolder.descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Returning false cancels this draw, so the frame is drawn again with the new text and
        // gravity.
        return false;
    }
}
