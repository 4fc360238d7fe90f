/*
 * Represents a pair of values that can be built directly, through the nested builder, or parsed
 * from a two-element sequence, and turned back into such a sequence. Parsing goes through from(),
 * which reuses an existing instance, returns null for null, and otherwise wraps the object as a
 * sequence and converts elements 0 and 1 with each type's own static converter.
 */
package unnamed;

/**
 * A two-element sequence.
 */
public class RequestDisallowInterceptTouchEvent extends getEnterAnim {
  private final ClosingFutureCombiner52 first;

  public JSCHeapCaptureCaptureException getSecond() {return second;}

  private final JSCHeapCaptureCaptureException second;

  public ClosingFutureCombiner52 getFirst() {return first;}

  /** Returns the object itself if it already is an instance, otherwise parses it as a sequence. */
  public static RequestDisallowInterceptTouchEvent from(Object obj) {
    if (obj instanceof RequestDisallowInterceptTouchEvent) {
      return (RequestDisallowInterceptTouchEvent) obj;
    } else {
      // A null input yields null rather than throwing.
      return obj != null ?
        new RequestDisallowInterceptTouchEvent(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj)) : null;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public RequestDisallowInterceptTouchEvent(ClosingFutureCombiner52 setFirst, JSCHeapCaptureCaptureException setSecond) {
    this.first = setFirst;
    this.second = setSecond;
  }

  private RequestDisallowInterceptTouchEvent(sliceArray_ZRhS8yI sequence) {
    // Any other size, such as three elements, is rejected before either element is read, so no
    // partial pair is built.
    if (sequence.dstDuration() != 2) {
      throw new IllegalArgumentException("expected sequence size of 2");
    }
    this.first = ClosingFutureCombiner52.getAuthRequestContext(sequence.getPercentDownloaded(0));
    this.second = JSCHeapCaptureCaptureException.getJSHierarchy(sequence.getPercentDownloaded(1));
  }

  @Override
  public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
    // First precedes second, matching indexes 0 and 1 read by the parsing constructor.
    ViewOscillatorElevationSet[] elements = {first, second};
    return new FLATBUFFERS_1_12_0(elements);
  }

  /** Builder for RequestDisallowInterceptTouchEvent. */
  public static class Builder {
    private ClosingFutureCombiner52 first;
    private JSCHeapCaptureCaptureException second;

    public Builder setSecond(JSCHeapCaptureCaptureException setterArg) {
      this.second = setterArg;
      return this;
    }

    public Builder setFirst(ClosingFutureCombiner52 setterArg) {
      this.first = setterArg;
      return this;
    }

    /** Constructs the RequestDisallowInterceptTouchEvent. */
    public RequestDisallowInterceptTouchEvent build() {
      // Unset fields stay null and are passed through unchecked.
      return new RequestDisallowInterceptTouchEvent(first, second);
    }
  }
}
