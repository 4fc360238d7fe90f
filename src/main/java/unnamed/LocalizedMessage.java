/*
 * Adds two fixed entry names, summary and details, to a ResourceMessage. Each getter fetches its
 * entry through getEntry for a locale and time zone. The one-argument overloads use the JVM
 * default time zone, read at call time. The constructors only forward to the superclass. The ones
 * that take an encoding also declare UnsupportedEncodingException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.i18n.MissingEntryException;

/**
 * Message with a summary entry and a details entry.
 **/
public class LocalizedMessage extends ResourceMessage
{
    /**
     * Entry names passed to getEntry; renaming them changes which resource entries are looked up.
     */
    public static final String SUMMARY = "summary";
    public static final String DETAILS = "details";

    public String getSummary(Locale locale, TimeZone timeZone) throws MissingEntryException
    {
        return getEntry(LocalizedMessage.SUMMARY, locale, timeZone);
    }

    public String getSummary(Locale locale) throws MissingEntryException {
      // TimeZone.getDefault() is read on each call, so a later change to the default affects later
      // summaries.
      return getEntry(LocalizedMessage.SUMMARY, locale, TimeZone.getDefault());
    }

    public String getDetails(Locale locale, TimeZone timeZone) throws MissingEntryException
    {
        return getEntry(LocalizedMessage.DETAILS, locale, timeZone);
    }
    
    public String getDetails(Locale locale) throws MissingEntryException
    {
      // Same default-zone rule as getSummary(Locale), applied to the details entry.
      return getEntry(LocalizedMessage.DETAILS, locale, TimeZone.getDefault());
    }

    public LocalizedMessage(String msgPrefix, String key, Object[] args) throws NullPointerException {
      super(msgPrefix, key, args);
    }

    public LocalizedMessage(String msgPrefix, String key, String encoding, Object[] args)
        throws NullPointerException, UnsupportedEncodingException
    {
      super(msgPrefix, key, encoding, args);
    }

    public LocalizedMessage(String msgPrefix, String key, String encoding)
        throws NullPointerException, UnsupportedEncodingException
    {
      super(msgPrefix, key, encoding);
    }

    public LocalizedMessage(String msgPrefix, String key) throws NullPointerException {
      super(msgPrefix, key);
    }
}
