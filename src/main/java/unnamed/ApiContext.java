package unnamed;

import java.util.Locale;

import org.threeten.bp.format.FormatStyle;

/** Provides formatters for format styles. */
public abstract class ApiContext {

  /** Package-private constructor. */
  ApiContext() {}

  /** Creates the default implementation. */
  public static ApiContext create() {
    // Callers get the default implementation instead of choosing a subclass.
    return new DefaultApiContext();
  }

  /** Not supported by this base class. */
  public Locale[] getLocales() {
    // The base class always throws; subclasses that can list their locales must override this.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a formatter for the specified styles and locale.
   *
   * @param dateStyle the FormatStyle for formatting dates
   * @param timeStyle the FormatStyle for formatting times
   * @param chrono the calendar system
   * @param locale the locale to use
   * @return the formatter
   */
  public abstract StyleFormatter format(
      FormatStyle dateStyle, FormatStyle timeStyle, CalendarSystem chrono, Locale locale);
}
