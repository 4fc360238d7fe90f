/*
 * Formats an event by passing its value to a PatternFormatter. When none is supplied, the
 * formatter uses the pattern "d" in the default locale.
 */
package unnamed;

import java.util.Locale;

public class ResourceNameResolver implements EventTextFormatter {
    private final PatternFormatter formatter;


    public ResourceNameResolver() {
        this(PatternFormatter.forPattern("d", Locale.getDefault()));
    }


    public ResourceNameResolver(PatternFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(FormatEvent evt) {
        return formatter.format(evt.getValue());
    }
}
