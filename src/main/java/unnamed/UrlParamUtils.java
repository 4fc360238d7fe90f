package unnamed;

/**
 * Query-string pieces (written from HomeNewFragment, its only caller, which reads the "rows"
 * value of a home section's query): a segment is one "key=value" part between separators.
 */
public class UrlParamUtils {

    /** The first segment of query named key, e.g. "rows=10" of "rowsize=2&rows=10"; null when none. */
    public static String extractParamSegment(String query, String key, String separator) {
        if (query == null) {
            return null;
        }
        for (String segment : query.split(java.util.regex.Pattern.quote(separator))) {
            if (segment.equals(key) || segment.startsWith(key.endsWith("=") ? key : key + "=")) {
                return segment;
            }
        }
        return null;
    }

    /** The value after key and the separator, e.g. "10" of "rows=10"; null when the segment is not key's. */
    public static String extractParamValue(String segment, String key, String separator) {
        if (segment == null || !segment.startsWith(key + separator)) {
            return null;
        }
        return segment.substring(key.length() + separator.length());
    }
}
