/*
 * Exposes a ValueHolder's get and set as a read-write property.
 */
package unnamed

inline var <T> ValueHolder<T>.binding: T
    get() = this.get()
    set(value) = this.set(value)
