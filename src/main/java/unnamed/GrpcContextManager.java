/*
 * Adapts gRPC Context to the span context manager by wrapping each Context in a GrpcContextToken
 * and unwrapping it on input, leaving span storage to SpanContextUtil.
 */
package unnamed;

import io.grpc.Context;
import io.opencensus.trace.Span;

/**
 * Keeps the current span in the gRPC {@link Context}.
 */
public class GrpcContextManager implements SpanContextManager {
  @Override
  public ContextToken current() {
    return wrap(Context.current());
  }

  @Override
  public ContextToken withSpan(ContextToken token, @MaybeNull Span span) {
    return wrap(SpanContextUtil.withSpan(unwrap(token), span));
  }

  @Override
  public Span getSpan(ContextToken token) {
    return SpanContextUtil.getSpan(unwrap(token));
  }

  private static ContextToken wrap(Context context) {
    return new GrpcContextToken(context);
  }

  private static Context unwrap(ContextToken token) {
    // Only tokens made by wrap are accepted; any other token type throws ClassCastException.
    return ((GrpcContextToken) token).getContext();
  }

  protected GrpcContextManager() {}
}
