/*
 * Holds shared default boxes: the long box starts at -1, and the double and float boxes start at
 * zero. Each accessor returns the same instance on every call.
 */
package unnamed

object CollapseDefaults {
    private val intField = IntBox(0)
    private val longField = LongBox(-1)
    private val doubleField = DoubleBox(0.0)
    private val floatField = FloatBox(0f)

    fun longBox() = longField

    fun doubleBox() = doubleField

    fun floatBox() = floatField
}
