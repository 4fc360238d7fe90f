/*
 * Holds mutable style values for a view. Three sizes start at DisplayUtils.dpToPx(8), and there
 * are several int states, a flag, extraValue and two colour ints. Most fields are public vars. The
 * paired setters write two fields at once, and overrideValue can be read only through
 * getResolvedValue.
 */
package unnamed

class ViewStyleHolder {

    var baseValue: Float = DisplayUtils.dpToPx(8.0f.toFloat())
    var secondaryValue: Float = DisplayUtils.dpToPx(8.0f.toFloat())
    var tertiaryValue: Float = DisplayUtils.dpToPx(8.0f.toFloat())
    var stateA: Int = 0
    var flag: Boolean = false
    private var overrideValue: Float = 0.0f
    var extraValue: Float = 0.0f
    var stateB: Int = 0
    var stateC: Int = 0
    var stateD: Int = 0
    var stateE: Int = 0
    var stateF: Int = android.graphics.Color.parseColor("#8C18171C")
    var stateG: Int = android.graphics.Color.parseColor("#8C6C6D72")

    fun setOverrideValue(overrideValue: Float): Unit {
        this.overrideValue = overrideValue
    }

    // Falls back to half of the base value unless a positive override is set
    fun getResolvedValue(): Float {
        // For example, baseValue 16 with no override gives 8, and an override of 3 gives 3. An
        // override of 0, a negative value or NaN fails the > 0 test and also gives 8.
        return if (!(overrideValue > 0)) baseValue / 2 else overrideValue
    }

    fun setBoth(values: Float): Unit {
        // Writes one value to both baseValue and secondaryValue; tertiaryValue is left unchanged.
        setBaseAndSecondary(values, values)
    }

    fun setBaseAndSecondary(baseValue: Float, secondaryValue: Float): Unit {
        this.baseValue = baseValue
        this.secondaryValue = secondaryValue
    }

    fun setStateFAndG(stateF: Int, stateG: Int): Unit {
        this.stateF = stateF
        this.stateG = stateG
    }
}
