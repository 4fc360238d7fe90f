package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;

import java.util.Locale;

/**
 * The app's string helpers: null-safe emptiness checks, joining, parsing, the Chinese-locale and
 * tablet checks the list items use, and fitting a name into a width.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isStringNullOrNoLength(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isStringEmpty(CharSequence text) {
        return isBlank(text);
    }

    /** Null-safe: false when either side is null. */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /** First index from from where keyword matches text ignoring case, in text's own offsets; -1 when none. */
    public static int indexOfIgnoreCase(String text, String keyword, int from) {
        for (int i = from; i <= text.length() - keyword.length(); i++) {
            if (text.regionMatches(true, i, keyword, 0, keyword.length())) {
                return i;
            }
        }
        return -1;
    }

    /** ["1", "2", "3"] and ',' give "1,2,3". */
    public static String join(Iterable<?> items, char separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /** The number in text, or fallback when text is null or not a number. */
    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The value as a long: a number as is, text parsed; 0 when null or not a number. */
    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True when the context's language is Chinese (any region). */
    public static boolean isChineseLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static boolean isChinese(Context context) {
        return isChineseLocale(context);
    }

    /** True on large and extra-large screens. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getString(AndroidViewModel viewModel, int resId) {
        return viewModel.getApplication().getString(resId);
    }

    public static String getFormattedString(AndroidViewModel viewModel, int resId, Object... args) {
        return viewModel.getApplication().getString(resId, args);
    }

    /**
     * Cuts text so that it and suffix fit in width pixels of view's font, ending it with ellipsis
     * when cut. Only text (cut or whole) is returned; the caller appends the suffix.
     */
    public static String ellipsize(String text, TextView view, String suffix, int width, String ellipsis) {
        if (text == null) {
            return "";
        }
        TextPaint paint = view.getPaint();
        float available = width - paint.measureText(suffix);
        if (paint.measureText(text) <= available) {
            return text;
        }
        available -= paint.measureText(ellipsis);
        int count = paint.breakText(text, true, Math.max(available, 0f), null);
        return text.substring(0, count) + ellipsis;
    }
}
