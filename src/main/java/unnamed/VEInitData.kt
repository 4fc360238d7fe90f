/*
 * Holds video file paths with their trim-in and trim-out lists, optional audio paths with their
 * own trims, speeds, transitions, canvas settings and a ratio string, all as mutable properties.
 */
package unnamed

data class VEInitData (
    var videoFilePaths: List<String>,
    var videoFileInfos: List<String>?,
    var vTrimIns: List<Int>,
    var vTrimOuts: List<Int>,
    var transitionList: List<TransitionInfo>?,
    var audioFilePaths: List<String>?,
    var audioFileInfos: List<String>?,
    var aTrimIns: List<Int>?,
    var aTrimOuts: List<Int>?,
    var speed: List<Float>?,
    var canvasList: List<CanvasInfo>,
    var videoRatio: String?
){
    /**
     * Lists every property in declaration order, in the shape of the generated data-class string;
     * because all properties are var, the output shows their values at call time.
     */
    override fun toString(): String {
        return "VEInitData(" +
                "videoFilePaths=$videoFilePaths, " +
                "videoFileInfos=$videoFileInfos, " +
                "vTrimIns=$vTrimIns, " +
                "vTrimOuts=$vTrimOuts, " +
                "transitionList=$transitionList, " +
                "audioFilePaths=$audioFilePaths, " +
                "audioFileInfos=$audioFileInfos, " +
                "aTrimIns=$aTrimIns, " +
                "aTrimOuts=$aTrimOuts, " +
                "speed=$speed, " +
                "canvasList=$canvasList, " +
                "videoRatio=$videoRatio" +
                ")"
    }
}
