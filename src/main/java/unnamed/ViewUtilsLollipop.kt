/*
 * Converter whose key and value conversions return their inputs unchanged.
 */
package unnamed

abstract class ViewUtilsLollipop<K, V> : KeyValueConverter<K, V, K, V>() {
    final override fun convertKeyActual(req: K) = req
    final override fun convertValActual(req: K, resp: V) = resp
}
