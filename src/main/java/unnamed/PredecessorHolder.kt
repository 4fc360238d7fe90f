/*
 * Mutable holder of integer fields, all starting at zero, plus a nullable label.
 */
package unnamed

class PredecessorHolder {
    var thirdIndex = 0

    var firstIndex = 0

    var secondIndex = 0

    var holderCount = 0

    var scaleSpring = 0

    var alphaScale = 0

    var durationDst = 0

    var limit = 0
    var label: String? = null

    var fourthIndex = 0
}
