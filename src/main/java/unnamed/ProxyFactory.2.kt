/*
 * Wraps the receiver in a JDK dynamic proxy whose calls go to a ProxyHandler; T must be an
 * interface, or creation throws.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> T.createProxy(): T {
    val handler = ProxyHandler(this)
    val classMetaClass = T::class.java as Class<T>

    return java.lang.reflect.Proxy.newProxyInstance(
            this.classLoaderOf(),
            arrayOf(T::class.java),
            handler
    ) as T
}

fun Any.classLoaderOf(): ClassLoader? {
    return this::class.java.classLoader
}
