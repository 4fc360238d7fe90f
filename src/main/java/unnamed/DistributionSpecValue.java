/*
 * Immutable value for a distribution's bucket boundaries, with equality and hashing based only on
 * those boundaries.
 */
package unnamed;

final class DistributionSpecValue extends AggregationSpec.DistributionSpec {
    private final BucketBoundaryList bucketBoundaries;

    DistributionSpecValue(BucketBoundaryList stats) {
        // Null is rejected with NullPointerException, so the other methods use the field without
        // null checks.
        if (stats != null) {
            this.bucketBoundaries = stats;
            return;
        }
        throw new NullPointerException("Null bucketBoundaries");
    }

    @Override
    public BucketBoundaryList bucketBoundaries() {
        return this.bucketBoundaries;
    }

    @Override
    public String toString() {
        return "Distribution{bucketBoundaries=" + this.bucketBoundaries + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DistributionSpec counts as equal when its boundaries match, not only instances of
        // this class.
        if (!(obj instanceof AggregationSpec.DistributionSpec)) {
            return false;
        }
        return this.bucketBoundaries.equals(((AggregationSpec.DistributionSpec) obj).bucketBoundaries());
    }

    @Override
    public int hashCode() {
        return this.bucketBoundaries.hashCode() ^ 1000003;
    }
}
