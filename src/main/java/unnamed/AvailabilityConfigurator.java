package unnamed;

/**
 * Subclasses apply their own settings to a Configurable through configure.
 */
public abstract class AvailabilityConfigurator {

  /**
   * Applies this configurator's settings to the given instance.
   */
  public abstract void configure(Configurable configurable);
}
