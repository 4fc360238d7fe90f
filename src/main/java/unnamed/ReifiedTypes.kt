/*
 * Captures the full KType of T, including generic arguments, at each call site.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.typeOf

inline fun <reified T> reifiedTypeOf(): KType = typeOf<T>()
