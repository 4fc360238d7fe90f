/*
 * Joins the string forms of a collection's items with one separator character between each pair,
 * giving an empty string for a null or empty collection.
 */
package unnamed;

import java.util.Collection;

/** Joins the items' string forms with one separator character ("" for none). */
public final class ListJoiner {
    private ListJoiner() {
    }

    public static String join(Collection<?> items, char separator) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            // The flag puts the separator before every item but the first. For example, [a, b, c]
            // with ',' gives "a,b,c". A null item appends "null".
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    builder.append(separator);
                }
                builder.append(item);
                first = false;
            }
        }
        return builder.toString();
    }
}
