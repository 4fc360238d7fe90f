/*
 * An immutable value object for a distribution's count, sum, sum of squared deviations, optional
 * bucket options and bucket list. It compares equal to any AbstractDistribution with the same
 * values, and its hash is built from the same fields so that it agrees with equals.
 */
package unnamed;

import java.util.List;

final class Distribution extends AbstractDistribution {

  private final long count;

  private final double sum;

  private final double sumOfSquaredDeviations;

  private final AbstractDistribution.BucketOptions bucketOptions;

  private final List<AbstractDistribution.Bucket> buckets;

  Distribution(
      long count, double sum, double sumOfSquaredDeviations, @MaybeNull AbstractDistribution.BucketOptions bucketOptions,
      List<AbstractDistribution.Bucket> buckets) {
    this.count = count;
    this.sum = sum;
    this.sumOfSquaredDeviations = sumOfSquaredDeviations;
    this.bucketOptions = bucketOptions;
    // Only buckets is rejected when null; bucketOptions may be null, and equals and hashCode treat
    // null as a value of its own. The list is stored by reference as passed.
    if (buckets == null) {
      throw new NullPointerException("Null buckets");
    }
    this.buckets = buckets;
  }

  @Override
  public long getCount() {
    return count;
  }

  @Override
  public double getSum() {
    return sum;
  }

  @Override
  public double getSumOfSquaredDeviations() {
    return sumOfSquaredDeviations;
  }

  @Override
  @MaybeNull
  public AbstractDistribution.BucketOptions getBucketOptions() {
    return bucketOptions;
  }

  @Override
  public List<AbstractDistribution.Bucket> getBuckets() {
    return buckets;
  }

  @Override
  public String toString() {
    return "Distribution{count=" + count + ", sum=" + sum
        + ", sumOfSquaredDeviations=" + sumOfSquaredDeviations + ", bucketOptions=" + bucketOptions
        + ", buckets=" + buckets + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AbstractDistribution, not just this class, so it reads the other side through
    // its getters.
    if (o instanceof AbstractDistribution) {
      AbstractDistribution that = (AbstractDistribution) o;
      // Doubles are compared by their bit patterns, so NaN equals NaN but 0.0 and -0.0 differ,
      // which matches the bits that hashCode hashes.
      return count == that.getCount()
          && Double.doubleToLongBits(sum) == Double.doubleToLongBits(that.getSum())
          && Double.doubleToLongBits(sumOfSquaredDeviations) == Double.doubleToLongBits(that.getSumOfSquaredDeviations())
          && (bucketOptions == null ? that.getBucketOptions() == null : bucketOptions.equals(that.getBucketOptions()))
          && buckets.equals(that.getBuckets());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the 64-bit count into 32 bits by XOR-ing its high and low halves; for example, count =
    // 2^32 + 5 gives 1 ^ 5 = 4.
    h ^= (int) ((count >>> 32) ^ count);
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(sum) >>> 32) ^ Double.doubleToLongBits(sum));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(sumOfSquaredDeviations) >>> 32) ^ Double.doubleToLongBits(sumOfSquaredDeviations));
    h *= 1000003;
    // A null bucketOptions adds 0, which matches equals treating two nulls as equal.
    h ^= (bucketOptions == null) ? 0 : bucketOptions.hashCode();
    h *= 1000003;
    h ^= buckets.hashCode();
    return h;
  }
}
