/*
 * Abstract accessor through which subclasses read and write values by ValueKey.
 */
package unnamed

abstract class ValueFactory {
    abstract fun getValue(key: ValueKey<*>): Any?
    abstract fun setValue(key: ValueKey<*>, value: Any?)
}
