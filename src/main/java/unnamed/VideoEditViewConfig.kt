/*
 * Mutable style values for an edit-view rectangle and adsorption lines, all defaulting to zero.
 */
package unnamed

data class VideoEditViewConfig (

    var rectColor:Int = 0,
    var rectCornerRadius: Int = 0,
    var rectStrokeWidth: Int = 0,

    var adsorptionLineColor: Int = 0,
    var adsorptionLineWidth: Int = 0,
    var adsorptionLineLength: Int = 0,

)
