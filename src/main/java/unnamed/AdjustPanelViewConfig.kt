/*
 * Data holder for eleven mutable Int icon resource values, each 0 unless given; @JvmOverloads
 * gives Java callers constructors taking only leading arguments.
 */
package unnamed

data class AdjustPanelViewConfig @JvmOverloads constructor (
    var brightnessIconRes: Int= 0,
    var contrastIconRes: Int= 0,
    var temperatureIconRes: Int= 0,
    var saturationIconRes: Int= 0,
    var fadeIconRes: Int= 0,
    var highlightIconRes: Int= 0,
    var shadowIconRes: Int= 0,
    var vignettingIconRes: Int= 0,
    var sharpIconRes: Int= 0,
    var lightSensationIconRes: Int= 0,
    var toneIconRes: Int= 0
)
