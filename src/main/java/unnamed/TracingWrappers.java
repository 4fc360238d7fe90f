package unnamed;

import io.opencensus.trace.Span;
import io.opencensus.trace.Status;

import java.util.concurrent.Callable;

/** Manipulate the current context's {@link Span}. */
final class TracingWrappers {
  private TracingWrappers() {}

  /** Returns the current {@code Span}. */
  @MayReturnNull
  static Span currentSpan() {
    return ContextUtils.getSpan(ContextUtils.current());
  }

  /** Enters the scope of code where the given {@code Span} is in the current context. */
  static SpanScope withSpan(Span span, boolean hasEnded) {
    // When hasEnded is true, close() also ends the span; otherwise the caller still has to end it.
    return new ScopeInSpan(span, hasEnded);
  }

  /** Wraps a {@link Runnable} so that it executes with the specified {@link Span}. */
  static Runnable wrapRunnable(Span span, boolean hasEnded, Runnable runnable) {
    return new RunnableInSpan(span, runnable, hasEnded);
  }

  /** Wraps a {@link Callable} so that it executes with the specified {@link Span}. */
  static <C> Callable<C> wrapCallable(Span span, boolean hasEnded, Callable<C> callable) {
    return new CallableInSpan<>(span, callable, hasEnded);
  }

  /** Sets a failure status on the {@code Span} describing the {@link Throwable}. */
  private static void recordException(Span span, Throwable e) {
    // An exception without a message falls back to its simple class name, so the description is
    // never null.
    String message = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
    span.setStatus(Status.getForInit.withDescription(message));
  }

  // Implementation for wrapCallable().
  static final class CallableInSpan<V> implements Callable<V> {
    private final Span span;
    private final Callable<V> callable;
    private final boolean hasEnded;

    private CallableInSpan(Span span, Callable<V> callable, boolean hasEnded) {
      this.span = span;
      this.callable = callable;
      this.hasEnded = hasEnded;
    }

    @Override
    public V call() throws Exception {
      // The span is attached before the try block, so the finally block restores the previous
      // context even when the callable throws.
      TraceContext previous =
          ContextUtils.withSpan(ContextUtils.current(), span).attach();
      // The span is ended in the finally block only when this flag is true, whether the call
      // succeeds or fails.
      boolean needsEndSpan = hasEnded;
      try {
        return callable.call();
      } catch (Exception e) {
        recordException(span, e);
        // A checked exception is rethrown unchanged after it is recorded on the span.
        throw e;
      } catch (Throwable e) {
        recordException(span, e);
        if (e instanceof Error) {
          throw (Error) e;
        }
        // A Throwable that is neither an Exception nor an Error cannot be declared by call(), so
        // it is wrapped.
        throw new RuntimeException("unexpected", e);
      } finally {
        // detach must receive the context that attach returned, or the previous context is not
        // restored.
        ContextUtils.current().detach(previous);
        if (needsEndSpan) {
          span.end();
        }
      }
    }
  }

  // Implementation for wrapRunnable().
  static final class RunnableInSpan implements Runnable {
    private final Span span;
    private final Runnable delegate;
    private final boolean hasEnded;

    private RunnableInSpan(Span span, Runnable delegate, boolean hasEnded) {
      this.span = span;
      this.delegate = delegate;
      this.hasEnded = hasEnded;
    }

    @Override
    public void run() {
      TraceContext previous =
          ContextUtils.withSpan(ContextUtils.current(), span).attach();
      boolean needsEndSpan = hasEnded;
      try {
        delegate.run();
      } catch (Throwable e) {
        recordException(span, e);
        // run() cannot declare checked exceptions, so only a RuntimeException or an Error passes
        // through as is, and anything else is wrapped.
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        if (e instanceof Error) {
          throw (Error) e;
        }
        throw new RuntimeException("unexpected", e);
      } finally {
        ContextUtils.current().detach(previous);
        if (needsEndSpan) {
          span.end();
        }
      }
    }
  }

  // Implementation for withSpan().
  static final class ScopeInSpan implements SpanScope {
    private final Span span;
    private final TraceContext scope;
    private final boolean hasEnded;

    private ScopeInSpan(Span span, boolean hasEnded) {
      this.span = span;
      this.hasEnded = hasEnded;
      // The span becomes current here at construction, and the previous context comes back only
      // through close().
      this.scope = ContextUtils.withSpan(ContextUtils.current(), span).attach();
    }

    // When SpanScope.close() is called, it is no longer the case that the
    // given Span is in the current Context.
    @Override
    public void close() {
      ContextUtils.current().detach(scope);
      // The span is ended only when hasEnded is true; otherwise it stays open after the scope
      // closes.
      if (hasEnded) {
        span.end();
      }
    }
  }
}
