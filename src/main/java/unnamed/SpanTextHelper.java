package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Builds a text in which given parts get their own colour, Typeface style and text size (the
 * takeaway listing rows' status, time and distance texts, the bookmark-users line). Each part is
 * looked up in the text by its first occurrence; a part the text does not contain is skipped.
 */
public final class SpanTextHelper {
    private SpanTextHelper() {
    }

    /** A part with its colour value, Typeface style (Typeface.BOLD ...) and text size in px. */
    public static class SpanInfo {
        final int color;
        final int typefaceStyle;
        final int textSizePx;
        final String text;

        public SpanInfo(int color, int typefaceStyle, int textSizePx, String text) {
            this.color = color;
            this.typefaceStyle = typefaceStyle;
            this.textSizePx = textSizePx;
            this.text = text;
        }
    }

    public static SpannableStringBuilder buildSpannable(String content, List<SpanInfo> items) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (SpanInfo item : items) {
            int start = item.text == null ? -1 : content.indexOf(item.text);
            if (start < 0) {
                continue;
            }
            int end = start + item.text.length();
            builder.setSpan(new ForegroundColorSpan(item.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(item.typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(item.textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * [content] with the last occurrence of [part] in [color] (the review editor's dish rows append a
     * grey "*" to names that have a tooltip).
     */
    public static SpannableStringBuilder applyColorSpan(String content, String part, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = content.lastIndexOf(part);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * [content] in [textSizeDp] and colour resource [colorRes], its first [part] in [partSizeDp] and
     * [partColorRes] (the booking success offers row's points line).
     */
    public static SpannableStringBuilder buildSpan(String content, String part, int textSizeDp, int partSizeDp,
                                                   int colorRes, int partColorRes, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSizeDp, true), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = content.indexOf(part);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, partColorRes)), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(partSizeDp, true), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** [content] with the first occurrence of each of [args] in bold (the guest booking email line). */
    public static SpannableStringBuilder applyStyledArgs(String content, String[] args) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (String arg : args) {
            int start = arg == null ? -1 : content.indexOf(arg);
            if (start >= 0) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + arg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** [content] with the first occurrence of [part] in bold (the SMS verification phone line); [tag] is not read. */
    public static SpannableStringBuilder highlightText(String content, String part, String tag) {
        return applyStyledArgs(content, new String[]{part});
    }
}
