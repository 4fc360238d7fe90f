/*
 * Bundles what identifies one trace span into an immutable value: a trace id, a span id, trace
 * options and a tracestate. The constructor is private, so instances come only from the create
 * factories or the shared INVALID constant. Equality, hashing and the string form use only the
 * trace id, span id and options.
 */
package unnamed;

import java.util.Arrays;

public final class SpanContext {
    /**
     * Must stay declared above INVALID: static fields initialize in textual order, so moving it
     * below would leave INVALID with a null tracestate.
     */
    private static final Tracestate DEFAULT_TRACESTATE = Tracestate.builder().build();
    private final SpanId spanId;
    private final TraceId traceId;
    private final TraceOptions traceOptions;
    private final Tracestate tracestate;
    public static final SpanContext INVALID = new SpanContext(TraceId.INVALID, SpanId.INVALID, TraceOptions.DEFAULT, DEFAULT_TRACESTATE);

    @Deprecated
    public static SpanContext create(TraceId traceId, SpanId spanId, TraceOptions traceOptions) {
        return create(traceId, spanId, traceOptions, DEFAULT_TRACESTATE);
    }

    public static SpanContext create(TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        return new SpanContext(traceId, spanId, traceOptions, tracestate);
    }

    public TraceId getTraceId() {
        return this.traceId;
    }

    public SpanId getSpanId() {
        return this.spanId;
    }

    public TraceOptions getTraceOptions() {
        return this.traceOptions;
    }

    public Tracestate getTracestate() {
        return this.tracestate;
    }

    /**
     * Trace options play no part here; only the two ids decide validity.
     */
    public boolean isValid() {
        return this.traceId.isValid() && this.spanId.isValid();
    }

    // The tracestate is not part of equality.
    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpanContext)) {
            return false;
        }
        SpanContext that = (SpanContext) obj;
        return this.traceId.equals(that.traceId) && this.spanId.equals(that.spanId) && this.traceOptions.equals(that.traceOptions);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same three fields as equals, so contexts that differ only in tracestate also
        // hash alike.
        return Arrays.hashCode(new Object[]{this.traceId, this.spanId, this.traceOptions});
    }

    @Override // java.lang.Object
    public String toString() {
        return "SpanContext{traceId=" + this.traceId + ", spanId=" + this.spanId + ", traceOptions=" + this.traceOptions + "}";
    }

    /**
     * Stores its arguments without checks; equals and isValid call methods on traceId and spanId,
     * so those must be non-null.
     */
    private SpanContext(TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceOptions = traceOptions;
        this.tracestate = tracestate;
    }
}
