package unnamed;

import static java.util.concurrent.TimeUnit.NANOSECONDS;

import com.google.common.base.Preconditions;

import io.opencensus.trace.Link;
import io.opencensus.trace.Span;
import io.opencensus.trace.propagation.SpanContextParseException;

/**
 * Traces incoming requests on the server side and records their stats.
 *
 * @param <Q> Request type
 * @param <P> Response type
 * @param <C> Raw carrier of span context
 */
public class ServerTracingHandler<Q, P, C> extends BaseTracingHandler<Q, P> {

  private final SpanTracer tracer;
  private final TextPropagationFormat textFormat;
  private final TextPropagationFormat.Getter<C> getter;
  private final java.lang.Boolean publicEndpoint;

  /**
   * Records measurements of handled requests.
   */
  private final MeasureRecorder recorder;

  /**
   * Supplies the tag contexts that measurements are recorded under.
   */
  private final TagManager tagger;

  /**
   * Creates new instance of {@link ServerTracingHandler}.
   *
   * @param tracer {@link SpanTracer} instance
   * @param delegate {@link RequestExtractor} delegate instance
   * @param textFormat {@link TextPropagationFormat} to retrieve SpanContext
   * @param getter getter to retrieve propagated {@link TraceSpanContext}
   * @param publicEndpoint set to true to link a remote span context instead of using it as parent
   */
  public ServerTracingHandler(
      SpanTracer tracer,
      RequestExtractor<Q, P> delegate,
      TextPropagationFormat textFormat,
      TextPropagationFormat.Getter<C> getter,
      java.lang.Boolean publicEndpoint) {
    super(delegate);
    Preconditions.checkNotNull(tracer, "tracer");
    Preconditions.checkNotNull(textFormat, "textFormat");
    Preconditions.checkNotNull(getter, "getter");
    Preconditions.checkNotNull(publicEndpoint, "publicEndpoint");

    this.tracer = tracer;
    this.textFormat = textFormat;
    this.getter = getter;
    this.publicEndpoint = publicEndpoint;
    recorder = StatsHolder.getRecorder();
    tagger = TagsHolder.getTagManager();
  }

  /**
   * Start new span with the given request.
   *
   * @param carrier Carrier of the tracing header, depending on protocol
   * @param request Request to notify server
   * @return New initialized span
   */
  public RequestTraceContext startRequest(C carrier, Q request) {
    Preconditions.checkNotNull(carrier, "carrier");
    Preconditions.checkNotNull(request, "request");

    String spanName = spanNameFor(request, extractor);
    TraceSpanContext remoteContext = null;
    try {
      // A malformed header only means no remote context: the exception is swallowed, remoteContext
      // stays null and the request gets a fresh root span instead of failing.
      remoteContext = textFormat.extract(carrier, getter);
    } catch (SpanContextParseException e) {
      // ignore
    }

    // The remote context becomes the parent only when one was extracted and the endpoint is not
    // public. Otherwise the span starts under the builder's default parent.
    Span span =
        (remoteContext == null || publicEndpoint
                ? tracer.spanBuilder(spanName)
                : tracer.spanBuilderWithRemoteParent(spanName, remoteContext))
            .setSpanKind(Span.Kind.SERVER)
            .startSpan();
    // On a public endpoint the caller's context is kept as a PARENT_LINKED_SPAN link, so it stays
    // visible without becoming the parent.
    if (publicEndpoint && remoteContext != null) {
      span.addLink(Link.fromSpanContext(remoteContext, Link.Type.PARENT_LINKED_SPAN));
    }

    // Request attributes are extracted only for spans that record events. Non-recording spans skip
    // that work.
    if (span.getOptions().contains(Span.Options.RECORD_EVENTS)) {
      addSpanRequestAttributes(span, request, extractor);
    }

    // The tag context is captured at start. recordStats later adds method, path and status tags to
    // this snapshot.
    return newContext(span, tagger.getCurrentTagContext());
  }

  /**
   * Records stats for the request and ends its span.
   *
   * @param context Scope context with span
   * @param request Request to notify server
   * @param response Response from server
   * @param throwable Thrown error
   */
  public void finishRequest(
      RequestTraceContext context,
      Q request,
      @MaybeNull P response,
      @MaybeNull Throwable throwable) {

    Preconditions.checkNotNull(context, "context");
    Preconditions.checkNotNull(request, "request");

    // response may be null here. The extractor turns it into a status code, and recordStats tags 0
    // as "error".
    int statusCode = extractor.getStatusCode(response);
    recordStats(context, request, statusCode);
    endSpan(context.span, statusCode, throwable);
  }

  private void recordStats(RequestTraceContext context, Q request, int statusCode) {

    // toMillis truncates before widening to double, so 2,999,999 ns records as 2.0 ms.
    double latencyMs =
        NANOSECONDS.toMillis(System.nanoTime() - context.startNanos);
    String method = extractor.getMethod(request);
    String path = extractor.getPath(request);

    // A null method or path is tagged as an empty string, so these tags are always present.
    TagSet tagContext = tagger.toBuilder(context.tagContext)
        .put(
            ServerMetrics.METHOD_KEY, TagValues.of(method == null ? "" : method),
            RequestTraceContext.TAG_METADATA)
        .put(
            ServerMetrics.PATH_KEY, TagValues.of(path == null ? "" : path),
            RequestTraceContext.TAG_METADATA)
        .put(
            ServerMetrics.STATUS_KEY,
            TagValues.of(statusCode == 0 ? "error" : Integer.toString(statusCode)),
            RequestTraceContext.TAG_METADATA)
        .build();

    // Byte counters are read at finish time, so only bytes counted before this call are recorded.
    recorder
        .newMeasureMap()
        .putDouble(ServerMetrics.LATENCY_MEASURE, latencyMs)
        .putLong(ServerMetrics.RECEIVED_BYTES_MEASURE, context.receivedBytes.get())
        .putLong(ServerMetrics.SENT_BYTES_MEASURE, context.sentBytes.get())
        .record(tagContext);
  }
}
