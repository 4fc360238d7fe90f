/*
 * Formats and parses dates as UTC timestamps with millisecond precision and a literal trailing Z.
 * Null input and parse failures both surface as JSONException, and each thread reuses its own
 * formatter.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public final class Iso8601Utils {

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily builds and keeps its own
     * instance.
     */
    private static final ThreadLocal<DateFormat> FORMAT_HOLDER = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createFormat();
        }

        protected DateFormat createFormat() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    private static void checkNotNull(Object value) throws JSONException {
        if (value == null) {
            throw new JSONException("date cannot be null");
        }
    }

    public static String format(Date date) throws JSONException {
        checkNotNull(date);
        return FORMAT_HOLDER.get().format(date);
    }

    public static Date parse(String date) throws JSONException {
        checkNotNull(date);
        try {
            // Only the leading match is parsed, so trailing text is ignored, and a numeric offset
            // such as +01:00 in place of Z fails.
            return FORMAT_HOLDER.get().parse(date);
        } catch (ParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
