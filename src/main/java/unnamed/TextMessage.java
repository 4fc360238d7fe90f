/*
 * Wraps a Bouncy Castle i18n resource message and returns its localized entry stored under the
 * "text" key. The getMessage overload without a time zone uses the JVM default zone. Each
 * constructor passes the resource, key, optional encoding and optional arguments unchanged to the
 * superclass.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.i18n.MissingEntryException;

public class TextMessage extends ResourceMessage {
    public static final String TEXT_KEY = "text";

    public String getMessage(Locale locale, TimeZone tz) throws MissingEntryException {
        return getEntry(TEXT_KEY, locale, tz);
    }

    public String getMessage(Locale locale) throws MissingEntryException {
        return getEntry(TEXT_KEY, locale, TimeZone.getDefault());
    }

    public TextMessage(String resource, String key, Object[] arguments) throws NullPointerException {
        super(resource, key, arguments);
    }

    public TextMessage(String resource, String key, String encoding, Object[] arguments)
            throws NullPointerException, UnsupportedEncodingException {
        super(resource, key, encoding, arguments);
    }

    public TextMessage(String resource, String key, String encoding) throws NullPointerException,
            UnsupportedEncodingException {
        super(resource, key, encoding);
    }

    public TextMessage(String resource, String key) throws NullPointerException {
        super(resource, key);
    }
}
