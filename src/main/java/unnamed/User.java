/*
 * Localized message text read from a resource bundle through Bouncy Castle's LocalizedMessage. The
 * constructors only forward to the matching superclass constructors.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.pkix.util.MissingEntryException;

public class User extends org.bouncycastle.pkix.util.LocalizedMessage {

    /**
     * The entry key that both localized methods request from the message resource.
     */
    public static final String TEXT = "text";

    public String localized(Locale locale, TimeZone timeZone)
            throws MissingEntryException {
        return getEntry(TEXT, locale, timeZone);
    }

    /**
     * Same as the two-argument form, but uses the JVM's default time zone.
     */
    public String localized(Locale locale) throws MissingEntryException {
        return getEntry(TEXT, locale, TimeZone.getDefault());
    }

    public User(String structureName, String entryName, Object[] args)
            throws NullPointerException {
        super(structureName, entryName, args);

    }

    /**
     * The language argument names a character encoding, which is why UnsupportedEncodingException
     * can be thrown.
     */
    public User(String language, String structureName, String entryName,
                Object[] args) throws NullPointerException,
            UnsupportedEncodingException {
        super(language, structureName, entryName, args);

    }

    public User(String language, String script, String content)
            throws NullPointerException, UnsupportedEncodingException {
        super(language, script, content);

    }

    public User(String script, String content) throws NullPointerException {
        super(script, content);

    }

}
