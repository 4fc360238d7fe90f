package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Sets a text in which given parts are coloured, tappable links (the confirm dialog's message link,
 * the register screen's privacy and terms links). Each part is looked up in the text by its first
 * occurrence; a part the text does not contain is skipped.
 */
public final class SpannableHelper {
    private SpannableHelper() {
    }

    /** A part with its colour resource, its tap action and a Typeface style (Typeface.BOLD ...). */
    public static class ColoredSpan {
        final String text;
        final int colorResId;
        final ClickableSpan clickableSpan;
        final int typefaceStyle;
        /** The range of the part that takes the style; -1 as the end means the whole part. */
        final int styleStart;
        final int styleEnd;

        public ColoredSpan(String text, int colorResId, ClickableSpan clickableSpan, int typefaceStyle) {
            this(text, colorResId, clickableSpan, typefaceStyle, 0, -1);
        }

        public ColoredSpan(String text, int colorResId, ClickableSpan clickableSpan, int typefaceStyle,
                           int styleStart, int styleEnd) {
            this.text = text;
            this.colorResId = colorResId;
            this.clickableSpan = clickableSpan;
            this.typefaceStyle = typefaceStyle;
            this.styleStart = styleStart;
            this.styleEnd = styleEnd;
        }
    }

    /** A part with its tap action and colour resource, in the default style. */
    public static class SpanItem {
        final ClickableSpan clickableSpan;
        final String text;
        final int colorResId;
        /** Always Typeface.NORMAL; the text-view binding adapters read it for their StyleSpan. */
        final int typefaceStyle = android.graphics.Typeface.NORMAL;

        public SpanItem(ClickableSpan clickableSpan, String text, int colorResId) {
            this.clickableSpan = clickableSpan;
            this.text = text;
            this.colorResId = colorResId;
        }
    }

    public static void applySpans(TextView view, String content, List<ColoredSpan> spans) {
        SpannableString spannable = new SpannableString(content);
        for (ColoredSpan span : spans) {
            markPart(view, spannable, content, span.text, span.clickableSpan, span.colorResId, span.typefaceStyle,
                    span.styleStart, span.styleEnd);
        }
        show(view, spannable);
    }

    public static void setSpannableText(TextView view, String content, List<SpanItem> items) {
        SpannableString spannable = new SpannableString(content);
        for (SpanItem item : items) {
            markPart(view, spannable, content, item.text, item.clickableSpan, item.colorResId, android.graphics.Typeface.NORMAL,
                    0, -1);
        }
        show(view, spannable);
    }

    private static void markPart(TextView view, SpannableString spannable, String content, String part,
                                 ClickableSpan clickableSpan, int colorResId, int typefaceStyle,
                                 int styleStart, int styleEnd) {
        int start = part == null ? -1 : content.indexOf(part);
        if (start < 0) {
            return;
        }
        int end = start + part.length();
        if (clickableSpan != null) {
            spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), colorResId)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (typefaceStyle != android.graphics.Typeface.NORMAL) {
            spannable.setSpan(new StyleSpan(typefaceStyle), start + styleStart, styleEnd < 0 ? end : start + styleEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void show(TextView view, SpannableString spannable) {
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
