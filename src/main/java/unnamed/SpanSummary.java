/*
 * Value class for an OpenCensus sampled-span-store summary that wraps the map of per-span-name
 * summaries.
 */
package unnamed;

import io.opencensus.trace.export.SampledSpanStore;

import java.util.Map;

public final class SpanSummary extends SampledSpanStore.Summary {
  private final Map<String, SampledSpanStore.PerSpanNameSummary> perSpanNameSummary;

  public SpanSummary(Map<String, SampledSpanStore.PerSpanNameSummary> perSpanNameSummary) {
    // Rejecting null here lets equals, hashCode and toString use the map without further checks.
    if (perSpanNameSummary == null) {
      throw new NullPointerException("Null perSpanNameSummary");
    }
    this.perSpanNameSummary = perSpanNameSummary;
  }

  @Override
  public Map<String, SampledSpanStore.PerSpanNameSummary> getPerSpanNameSummary() {
    return perSpanNameSummary;
  }

  @Override
  public String toString() {
    return "Summary{"
        + "perSpanNameSummary=" + perSpanNameSummary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Summary implementation by its map, not only against SpanSummary.
    if (o instanceof SampledSpanStore.Summary) {
      SampledSpanStore.Summary that = (SampledSpanStore.Summary) o;
      return this.perSpanNameSummary.equals(that.getPerSpanNameSummary());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies to 1000003, then XORs in the map's hash, so equal maps give equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.perSpanNameSummary.hashCode();
    return h;
  }
}
