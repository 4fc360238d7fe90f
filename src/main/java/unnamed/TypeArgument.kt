package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Returns the second type argument of the capture's generic superclass,
 * or the only one if there is just one.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> typeArgumentOf(capture: TypeCapture<K, V>): Class<V>? {
    // Walks up the superclass chain; null if TypeCapture is never reached.
    var sub: Class<*> = capture.javaClass
    var cl: Class<*>? = sub.superclass

    while (true) {
        if (cl == null || cl == Any::class.java) {
            return null
        }

        if (cl == TypeCapture::class.java) {
            val parameters = (sub.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            var c: Type? = null

            if (parameters != null) {

                if (parameters.size == 2) {
                    c = parameters[1]
                } else if (parameters.size == 1) {
                    c = parameters[0]
                }
            }
            // Null when the argument is not a plain class, such as a parameterized type like
            // List<String>.
            val p = c as? Class<*>

            return p as? Class<V>
        }

        sub = cl
        cl = cl.superclass
    }
}
