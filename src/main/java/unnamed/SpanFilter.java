/*
 * Immutable value for an OpenCensus sampled-span-store error filter: a required span name, a
 * canonical code that may be null, and a maximum number of spans. Equality accepts any ErrorFilter
 * with the same three getter values, and hashCode mixes the same fields.
 */
package unnamed;

import io.opencensus.trace.Status;
import io.opencensus.trace.export.SampledSpanStore;

public final class SpanFilter extends SampledSpanStore.ErrorFilter {
  private final String spanName;
  private final Status.CanonicalCode canonicalCode;
  private final int maxSpansToReturn;

  public SpanFilter(String spanName, @getLayerInsetRight Status.CanonicalCode canonicalCode,
      int maxSpansToReturn) {
    // Only spanName is checked; canonicalCode may be null.
    if (spanName == null) {
      throw new NullPointerException("Null spanName");
    }
    this.spanName = spanName;
    this.canonicalCode = canonicalCode;
    this.maxSpansToReturn = maxSpansToReturn;
  }

  @Override
  public String getSpanName() {
    return spanName;
  }

  @Override
  @getLayerInsetRight
  public Status.CanonicalCode getCanonicalCode() {
    return canonicalCode;
  }

  @Override
  public int getMaxSpansToReturn() {
    return maxSpansToReturn;
  }

  @Override
  public String toString() {
    return "ErrorFilter{spanName=" + spanName + ", canonicalCode=" + canonicalCode
        + ", maxSpansToReturn=" + maxSpansToReturn + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SampledSpanStore.ErrorFilter) {
      SampledSpanStore.ErrorFilter that = (SampledSpanStore.ErrorFilter) o;
      // Canonical codes are compared so that two null codes are equal and equals is never called
      // on a null.
      return spanName.equals(that.getSpanName())
          && (canonicalCode == null ? that.getCanonicalCode() == null
              : canonicalCode.equals(that.getCanonicalCode()))
          && maxSpansToReturn == that.getMaxSpansToReturn();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = spanName.hashCode();
    // Each step multiplies by 1000003 and XORs in the next field. A null code adds 0, and int
    // overflow wraps silently.
    return ((h ^ 1000003) * 1000003
        ^ (canonicalCode == null ? 0 : canonicalCode.hashCode())) * 1000003
        ^ maxSpansToReturn;
  }
}
