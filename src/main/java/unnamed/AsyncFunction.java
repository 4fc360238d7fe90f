/*
 * Callback contract mapping a future of Upstream to a future of Downstream.
 */
package unnamed;

public interface AsyncFunction<Upstream, Downstream> {
  ImmediateFutureImmediateFailedFuture<Downstream> apply(ImmediateFutureImmediateFailedFuture<Upstream> input);
}
