/*
 * Produces random UUID strings in standard hyphenated form on each call.
 */
package unnamed

import java.util.UUID

object UuidProvider {
    fun newUuid(): String = UUID.randomUUID().toString()
}
