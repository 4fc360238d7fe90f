/*
 * Executor with one extra operation, drain, whose behavior implementations define.
 */
package unnamed

import java.util.concurrent.Executor

internal interface DrainableExecutor : Executor {
  fun drain()
}
