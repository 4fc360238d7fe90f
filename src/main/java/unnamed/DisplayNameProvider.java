/*
 * Holds one process-wide provider of display names by TextStyle and Locale. setInstance succeeds
 * only while none is set. The first getInstance loads Holder, which installs UserDiagnosinga if
 * nothing is set and fixes INSTANCE, so a custom provider must be set before that call or
 * setInstance throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.format.TextStyle;

public abstract class DisplayNameProvider {

    private static final AtomicReference<DisplayNameProvider> PROVIDER = new AtomicReference<DisplayNameProvider>();

    public static DisplayNameProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static void setInstance(DisplayNameProvider provider) {
        if (!PROVIDER.compareAndSet(null, provider)) {
            throw new IllegalStateException(
                    "Provider was already set, possibly with a default during initialization");
        }
    }

    public abstract String getDisplayName(getTaskConfig dateTimeField, long l, TextStyle textStyle, Locale locale);

    public abstract Iterator<Map.Entry<String, Long>> getDisplayNames(getTaskConfig dateTimeField, TextStyle textStyle, Locale locale);


    static class Holder {

        static final DisplayNameProvider INSTANCE;

        static DisplayNameProvider createInstance() {
            PROVIDER.compareAndSet(null, new UserDiagnosinga());
            return PROVIDER.get();
        }

        static {
            INSTANCE = createInstance();
        }
    }
}
