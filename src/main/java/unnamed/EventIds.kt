/*
 * Holds integer event identifiers as compile-time constants, so they can be used in when branches
 * and other constant contexts. Each name has its own value, but the values are not contiguous: 26,
 * 27, 28, 32, 34 and 35 are unassigned. Code that sizes arrays or loops over these ids cannot
 * assume a dense range.
 */
package unnamed

object EventIds {
    const val slotRemoved: Int = 0
    const val playbackStateChanged: Int = 1
    const val metadataAvailable: Int = 2
    const val playbackParametersChanged: Int = 3
    const val positionDiscontinuity: Int = 4
    const val mediaItemTransition: Int = 5
    const val tracksChanged: Int = 6
    const val loadingChanged: Int = 7
    const val startSeek: Int = 8
    const val delSeek: Int = 9
    const val playingStateChanged: Int = 10
    const val slotAdded: Int = 11
    const val trackRemoved: Int = 12
    const val trackAdded: Int = 13
    const val resetTtsBeatTracking: Int = 14
    const val ttsBeatTrackingNum: Int = 15
    const val getCategory: Int = 16
    const val rateChanged: Int = 17
    const val resetLastStartProgressTime: Int = 18
    const val isFreezeFrame: Int = 19
    const val attachPlayer: Int = 20
    const val trackStateChanged: Int = 21
    const val playerLoopChanged: Int = 22
    const val sideSheetWindowMode: Int = 23
    const val effectChanged: Int = 24
    const val pipelineGenerated: Int = 25
    /**
     * Numbering resumes at 29 here, so a new id must be checked against every value already taken,
     * not just the one above it.
     */
    const val segmentSelectedChange: Int = 29
    const val exportProgress: Int = 30
    const val currentPositionUpdate: Int = 31
    const val playerReleased: Int = 33
    const val effectCurrentIndexChange: Int = 36
    const val clickBlank: Int = 37
    const val toastChange: Int = 38
    const val needSnapshot: Int = 39
    const val isCropping: Int = 40
    const val demonstrateRelease: Int = 41
    const val freezeAdd: Int = 42
    const val demonstrateStopCurrent: Int = 43
    const val resumeOperationType: Int = 44
    const val isShowMaxEditVideoDuration: Int = 45
    const val resetResumeOperationType: Int = 46
    /**
     * The last three ids sit far above the rest, at 998, 999 and 1000.
     */
    const val reservedLow: Int = 998
    const val reservedMiddle: Int = 999
    const val reservedHigh: Int = 1000
}
