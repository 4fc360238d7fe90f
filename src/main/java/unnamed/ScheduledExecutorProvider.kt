/*
 * Supplies a replaceable scheduled executor together with a reset operation.
 */
package unnamed

import java.util.concurrent.ScheduledExecutorService

interface ScheduledExecutorProvider {
    fun reset()
    var executor: ScheduledExecutorService
}
