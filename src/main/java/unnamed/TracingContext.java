package unnamed;

import io.opencensus.trace.Span;

/**
 * Span lookup and association for an opaque context handle; associating may pass a null span.
 */
public interface TracingContext {
  /**
   * Returns the {@link Span} held by the specified context.
   */
  Span spanFor(TraceContextHandle context);

  /**
   * Associates the specified {@link Span} with the specified context.
   *
   * @return the updated context.
   */
  TraceContextHandle withSpan(TraceContextHandle context, @MaybeNull Span span);

  /**
   * Returns the current context.
   */
  TraceContextHandle currentContext();
}
