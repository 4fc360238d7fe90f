/*
 * Groups integer type codes as compile-time constants reached through the class name.
 */
package unnamed

class TypeConstants {
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_PRIMARY = 1

        const val TYPE_SECONDARY = 3
    }
}
