package unnamed

/**
 * Ten mutable boolean flags, each read and written on its own, plus setAllFlags.
 */
interface VisibilityState {

    var firstFlag: Boolean
    var secondFlag: Boolean
    var thirdFlag: Boolean
    fun setAllFlags(enabled: Boolean)
    var fourthFlag: Boolean
    var fifthFlag: Boolean
    var sixthFlag: Boolean
    var seventhFlag: Boolean
    var eighthFlag: Boolean
    var ninthFlag: Boolean
    var tenthFlag: Boolean
}
