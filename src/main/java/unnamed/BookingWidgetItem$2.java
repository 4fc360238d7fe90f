/*
 * Completion listener for an image load that finishes the item's title. It puts the loaded image,
 * or a bundled fallback icon, on one character of the shared title builder, enlarges the text
 * after it, bolds and colours the whole title, and shows it in the title view. The builder and the
 * image index are captured when the listener is created, so the builder must already hold the
 * title text with a placeholder character at that index.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;
import com.norvitix.android.ui.enums.BizWidgetStyleEnum;

class BookingWidgetItem$2 implements ImageLoadingTimeControllerListener {
    final int val$imageStartIndex;
    final SpannableStringBuilder val$stringBuilder;
    final BookingWidgetItem this$0;

    BookingWidgetItem$2(BookingWidgetItem item, SpannableStringBuilder spannableStringBuilder, int i) {
        this.this$0 = item;
        this.val$stringBuilder = spannableStringBuilder;
        this.val$imageStartIndex = i;
    }

    @Override
    public void onCallback(Object obj) {
        // The result must be a BitmapDrawable or null; any other type makes this cast throw.
        applyBitmapSpans((BitmapDrawable) obj);
    }

    public void applyBitmapSpans(BitmapDrawable bitmap) {
        // A null bitmap falls back to the icon_aml_fullcolor drawable, so a picture is still
        // shown.
        Drawable source = bitmap == null
                ? ContextCompat.getDrawable(this.this$0.viewHolder.itemView.getContext(), com.norvitix.android.R.drawable.icon_aml_fullcolor)
                : bitmap;
        // Unit 1 is dip, so the 2 and 1 insets scale with density, e.g. 2dp becomes 6px at density
        // 3. The image covers exactly one char.
        this.val$stringBuilder.setSpan(new VerticalImageSpanV2(RemoteDebugController2.insetDrawable(source, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2, this.this$0.context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, this.this$0.context.getResources().getDisplayMetrics()))), this.val$imageStartIndex, this.val$imageStartIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Text after the image gets an absolute size of 20sp converted to pixels, e.g. 60px at a
        // scale of 3. imageStartIndex + 1 must lie within the builder, or setSpan throws.
        this.val$stringBuilder.setSpan(new com.norvitix.android.ui.activity.widget.VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) 20, this.this$0.context.getResources().getDisplayMetrics())), this.val$imageStartIndex + 1, this.val$stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Bold applies to the whole title, image char included.
        this.val$stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, this.val$stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.val$stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.this$0.viewHolder.itemView.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, this.val$stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text appearance is applied before setText, and the spans on the text then set the
        // colour, weight and size of the ranges they cover.
        androidx.core.widget.TextViewCompat.setTextAppearance(this.this$0.viewHolder.titleView, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());
        this.this$0.viewHolder.titleView.setText(this.val$stringBuilder);
    }
}
