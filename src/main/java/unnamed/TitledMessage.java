/*
 * Localized message whose title is the bundle entry named "title", looked up through getEntry with
 * a locale and time zone.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.pkix.util.MissingEntryException;

public class TitledMessage extends LocalizedText {
    public static final String TITLE = "title";

    public String getTitle(Locale locale, TimeZone timeZone) throws MissingEntryException {
        return getEntry("title", locale, timeZone);
    }

    public String getTitle(Locale locale) throws MissingEntryException {
        // The default time zone is read at each call, not fixed at construction.
        return getEntry("title", locale, TimeZone.getDefault());
    }

    public TitledMessage(String bundle, String key, Object[] arguments) throws NullPointerException {
        super(bundle, key, arguments);
    }

    /**
     * Constructors forward unchanged to LocalizedText; the variants with an encoding name declare
     * UnsupportedEncodingException.
     */
    public TitledMessage(String bundle, String key, String encoding, Object[] arguments) throws NullPointerException, UnsupportedEncodingException {
        super(bundle, key, encoding, arguments);
    }

    public TitledMessage(String bundle, String key, String encoding) throws NullPointerException, UnsupportedEncodingException {
        super(bundle, key, encoding);
    }

    public TitledMessage(String bundle, String key) throws NullPointerException {
        super(bundle, key);
    }
}
