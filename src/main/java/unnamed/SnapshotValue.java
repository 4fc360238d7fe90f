/*
 * Immutable value holder for a metric summary snapshot: an optional count, an optional sum and a
 * required list of percentile values. equals compares against any MetricSummary.Snapshot through
 * its getters and counts two nulls as equal. hashCode mixes the same three parts, so equal
 * snapshots hash alike.
 */
package unnamed;

import java.util.List;

final class SnapshotValue extends MetricSummary.Snapshot {

  SnapshotValue(
          @MaybeNull Long count,
          @MaybeNull Double sum,
          List<MetricSummary.Snapshot.PercentileValue> valueAtPercentiles) {
    this.count = count;
    this.sum = sum;
    // count and sum may be null, but the percentile list may not; a null list fails during
    // construction.
    if (valueAtPercentiles == null) {
      throw new NullPointerException("Null valueAtPercentiles");
    }
    this.valueAtPercentiles = valueAtPercentiles;
  }

  private final Long count;
  private final Double sum;
  private final List<MetricSummary.Snapshot.PercentileValue> valueAtPercentiles;

  @Override
  public @MaybeNull Long getCount() {
    return count;
  }

  @Override
  public @MaybeNull Double getSum() {
    return sum;
  }

  @Override
  public List<MetricSummary.Snapshot.PercentileValue> getValueAtPercentiles() {
    return valueAtPercentiles;
  }

  @Override
  public String toString() {
    return "Snapshot{"
            + "count="
            + count
            + ", "
            + "sum="
            + sum
            + ", "
            + "valueAtPercentiles="
            + valueAtPercentiles
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Snapshot implementation, not only this class.
    if (o instanceof MetricSummary.Snapshot) {
            MetricSummary.Snapshot that = (MetricSummary.Snapshot) o;
      return (this.count == null
              ? that.getCount() == null
              : this.count.equals(that.getCount()))
          && (this.sum == null ? that.getSum() == null : this.sum.equals(that.getSum()))
          && (this.valueAtPercentiles.equals(that.getValueAtPercentiles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
    // counting as 0.
    h *= 1000003;
    h ^= (count == null) ? 0 : count.hashCode();
    h *= 1000003;
    h ^= (sum == null) ? 0 : sum.hashCode();
    h *= 1000003;
    h ^= valueAtPercentiles.hashCode();
    return h;
  }
}
