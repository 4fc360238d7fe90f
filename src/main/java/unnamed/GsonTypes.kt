/*
 * Produces the full reflected Type of a generic type for use with Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonTypes {
    /**
     * The reified T and the anonymous TypeToken subclass keep type arguments such as List<String>
     * that erasure would otherwise drop.
     */
    inline fun <reified T> tokenType(): Type = object : TypeToken<T>() {}.type
}
