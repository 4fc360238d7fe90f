/*
 * Declares one method that exposes a configuration bounded by ThresholdConfig.
 */
package unnamed;

public interface AccessPattern<T extends ThresholdConfig> {
  T config();
}
