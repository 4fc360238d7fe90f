/*
 * Callback pair: results reach onResult with a Middleware, onFailure without one.
 */
package unnamed

internal interface ResultHandler<T> {
  fun onResult(result: T, middleware: Middleware)
  fun onFailure(result: T)
}
