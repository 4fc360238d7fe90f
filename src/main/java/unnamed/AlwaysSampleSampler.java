/*
 * Sampler that ignores the parent context, remote flag, IDs, name and links, and always returns
 * true.
 */
package unnamed;

import io.opencensus.trace.Span;

import java.util.List;

/** Sampler that samples every span. */
final class AlwaysSampleSampler extends TraceSampler {

    @Override
    public String getDescription() {
        // Delegates to toString, so the description and the string form stay the same.
        return toString();
    }

    @Override
    public String toString() {
        return "AlwaysSampleSampler";
    }

    @Override
    public boolean shouldSample(
            @MaybeNull TraceSpanContext parentContext,
            @MaybeNull java.lang.Boolean hasRemoteParent,
            TraceIdentifier traceId,
            SpanIdentifier spanId,
            String name,
            List<Span> parentLinks) {
        return true;
    }
}
