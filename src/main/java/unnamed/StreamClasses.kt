/*
 * Classes counted as streams, currently only InputStream, exposed through a read-only Set type.
 */
package unnamed

import java.io.InputStream
import kotlin.reflect.KClass

val streamClasses: Set<KClass<*>> = mutableSetOf(
    InputStream::class
)
