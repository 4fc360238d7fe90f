/*
 * Holds optional route flags and counts, each null when unset.
 */
package unnamed

class RouteSettings(
        @JvmField var flagA: Boolean? = null,
        @JvmField var flagB: Boolean? = null,
        @JvmField var flagC: Boolean? = null,
        @JvmField var countA: Int? = null,
        @JvmField var countB: Int? = null,
        @JvmField var countC: Int? = null,
        @JvmField var countD: Int? = null,
        @JvmField var flagD: Boolean? = null,
        @JvmField var countE: Int? = null,
        @JvmField var flagE: Boolean? = null,
        @JvmField var flagF: Boolean? = null,
        @JvmField var flagG: Boolean? = null,
        @JvmField var flagH: Boolean? = null,
        @JvmField var countF: Int? = null)
