/*
 * An immutable value type holding the list of explicit histogram bucket boundaries. Null is
 * rejected at construction, and equality and hashing depend only on the boundary list.
 */
package unnamed;

import java.util.List;

final class ExplicitBucketOptions extends Histogram.Buckets.BucketOptions {

  private final List<Double> bucketBoundaries;

  ExplicitBucketOptions(
      List<Double> bucketBoundaries) {
    if (bucketBoundaries == null) {
      throw new NullPointerException("Null bucketBoundaries");
    }
    this.bucketBoundaries = bucketBoundaries;
  }

  @Override
  public List<Double> getBucketBoundaries() {
    return bucketBoundaries;
  }

  @Override
  public String toString() {
    return "ExplicitOptions{"
        + "bucketBoundaries=" + bucketBoundaries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BucketOptions counts as equal when its getBucketBoundaries() equals this list, even if
    // it is a different subclass.
    if (o instanceof Histogram.Buckets.BucketOptions) {
      Histogram.Buckets.BucketOptions that = (Histogram.Buckets.BucketOptions) o;
      return (this.bucketBoundaries.equals(that.getBucketBoundaries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a boundary list whose hashCode is 0, the result is 1 × 1000003 XOR 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.bucketBoundaries.hashCode();
    return h;
  }
}
