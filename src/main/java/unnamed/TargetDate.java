package unnamed;

import java.util.Date;

public class TargetDate implements EntryMatcher<DatedTargetHandler> {

  private final CheckTarget target;

  private final Date date;

  // No need to clone.
  @Override
  public Object clone() {
    // Returns itself rather than a copy. Both fields are final, and date is a private copy never
    // exposed.
    return this;
  }

  @Override
  public boolean matches(final DatedTargetHandler handler) {
    // Any exception from canHandle or handle is swallowed and reported as no match. This also
    // applies after handle has started.
    try {
      if (handler.canHandle(target, date)) {
        handler.handle(target, date);
        return true;
      }
    } catch (Exception ignored) {
      // ignored
    }

    return false;
  }

  /**
   * @return the target.
   */
  public CheckTarget getTarget() {
    return target;
  }

  /**
   * Create a matcher with a target and date.
   *
   * @param target target
   * @param date   date, copied
   */
  public TargetDate(final CheckTarget target, final Date date) {
    this.target = target;
    // Copied so later changes to the caller's Date do not affect matching. A null date throws
    // NullPointerException.
    this.date = new Date(date.getTime());
  }

  /**
   * Create a matcher with a target and the current date.
   *
   * @param target target.
   */
  public TargetDate(final CheckTarget target) {
    this(target, new Date());
  }


}
