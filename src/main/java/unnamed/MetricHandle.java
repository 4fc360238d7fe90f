package unnamed;

import java.util.List;

/** Handle to a metric that hands out bound handles for recording values. */
public abstract class MetricHandle {

  /**
   * Create a {@link MetricHandle}.
   *
   * @param name metric name.
   * @param description metric description.
   * @param unit metric value unit.
   * @param labelKeys metric label keys.
   * @return a new {@link MetricHandle}.
   */
  static MetricHandle create(String name, String description, String unit, List<LabelKey> labelKeys) {
    // Every handle created here is the no-op Impl.
    return Impl.create(name, description, unit, labelKeys);
  }

  /**
   * Get a {@link BoundHandle} with the provided label values.
   *
   * @param labelValues metric label values.
   * @return a {@link BoundHandle} for the given label values.
   */
  public abstract BoundHandle withLabelValues(List<LabelValue> labelValues);

  /**
   * Get a {@link BoundHandle} with no label.
   *
   * @return a {@link BoundHandle} without labels.
   */
  public abstract BoundHandle withNoLabels();

  /**
   * Clear all the data in MetricHandle.
   */
  public abstract void clear();

  /**
   * Checks that the label values are not null.
   *
   * @param labelValues the list of {@link LabelValue}s for the {@link BoundHandle}.
   */
  public abstract void validateLabelValues(List<LabelValue> labelValues);

  /**
   * A {@link BoundHandle} to a single time series of the metric.
   */
  public abstract static class BoundHandle {

    /** Constructs a {@code BoundHandle}. */
    public BoundHandle() {}

    public abstract void record(double value);
  }

  /**
   * Validates its arguments but records nothing. Every bound handle it returns is the one shared
   * NoopBoundHandle.
   */
  static final class Impl extends MetricHandle {

    /**
     * Only the label key count is kept. Name, description and unit are null-checked and then
     * dropped.
     */
    private final int labelKeysSize;

    /**
     * Creates a new {@code Impl}.
     *
     * @param name the metric name.
     * @param description the metric description.
     * @param unit the unit of metric values.
     * @param labelKeys the label keys of this metric.
     */
    static Impl create(String name, String description, String unit, List<LabelKey> labelKeys) {
      return new Impl(name, description, unit, labelKeys);
    }

    @Override
    public BoundHandle withNoLabels() {
      // Skips the count check in bindLabelValues, so this works even when the metric has label
      // keys.
      return withNoLabelsInstance();
    }

    @Override
    public BoundHandle withLabelValues(List<LabelValue> labelValues) {
      return bindLabelValues(labelValues);
    }

    /**
     * Does nothing, since no values are ever stored.
     */
    @Override
    public void clear() {
    }

    Impl(String name, String description, String unit, List<LabelKey> labelKeys) {
      ArgumentChecks.checkNotNull(name, "name");
      ArgumentChecks.checkNotNull(description, "description");
      ArgumentChecks.checkNotNull(unit, "unit");
      ArgumentChecks.checkNotNull(ArgumentChecks.checkNotNull((Object) labelKeys, "labelKeys"), "labelKey");
      labelKeysSize = labelKeys.size();
    }

    public NoopBoundHandle bindLabelValues(List<LabelValue> labelValues) {
      ArgumentChecks.checkNotNull(ArgumentChecks.checkNotNull((Object) labelValues, "labelValues"), "labelValue");
      // The value count must equal the key count. For example, two keys need exactly two values,
      // and one or three values fails the check.
      ArgumentChecks.checkArgument(
              labelKeysSize == labelValues.size(),
              "Label Keys and Label Values don't have same size.");
      // The same instance is returned whatever the label values are.
      return NoopBoundHandle.INSTANCE;
    }

    public NoopBoundHandle withNoLabelsInstance() {
      return NoopBoundHandle.INSTANCE;
    }

    @Override
    public void validateLabelValues(List<LabelValue> labelValues) {
      // Only a null check here, with no size check against the label keys.
      ArgumentChecks.checkNotNull((Object) labelValues, "labelValues");
    }

    static final class NoopBoundHandle extends BoundHandle {
      /**
       * Stateless, so one instance is shared by every caller.
       */
      private static final NoopBoundHandle INSTANCE = new NoopBoundHandle();

      private NoopBoundHandle() {}

      /**
       * Discards the value.
       */
      @Override
      public void record(double value) {
      }
    }
  }
}
