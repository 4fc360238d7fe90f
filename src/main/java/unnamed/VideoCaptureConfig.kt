/*
 * Fixed settings for video capture: a tag constant, a default zoom, the output resolution, an
 * aspect ratio, and the option lists for the timer, duration and zoom pickers. Every CaptureOption
 * in a list shares one categoryId (2 for timer, 4 for duration, 3 for zoom). Each option carries a
 * data value and a pair of icons, one for the selected state and one for the normal state.
 * defaultState combines the resolution with the aspect ratio's value into a CaptureState.
 */
package unnamed

import com.norvitix.android.R

object VideoCaptureConfig {

    const val sdkTag = "dalrivio"
    /**
     * This equals the data value of the first zoom option, 1.
     */
    const val defaultZoom = 1f
    /**
     * defaultState reads index 0 as width and index 1 as height, so the default output is 720 wide
     * and 1280 tall.
     */
    val resolution = intArrayOf(720, 1280)

    /**
     * The state a capture starts from: the output [resolution] and the display ratio of [aspectRatio].
     */
    fun defaultState(): CaptureState = CaptureState(resolution[0], resolution[1], aspectRatio.ratioVal)
    /**
     * Declared after defaultState but read only when that function runs, by which point the object
     * has finished initializing. The ratio 1.7777778 is 16 divided by 9, matching ratioDesc.
     */
    val aspectRatio =AspectRatio(
        maxHeight = 1080,
        ratioDesc = "16:9",
        ratioVal = 1.7777778f,
    )

    /**
     * Options keep their list order, not numeric order: 0, 7, 3, 10.
     */
    val timerOptions: List<CaptureOption> = listOf(
        CaptureOption(
            categoryId = 2,
            data = 0,
            imgSeleted = R.drawable.video_capture_feature_timer0_o,
            imgNormal = R.drawable.video_capture_feature_timer0,
        ),
        CaptureOption(
            categoryId = 2,
            data = 7,
            imgSeleted = R.drawable.video_capture_feature_timer7_o,
            imgNormal = R.drawable.video_capture_feature_timer7,
        ),
        CaptureOption(
            categoryId = 2,
            data = 3,
            imgSeleted = R.drawable.video_capture_feature_timer3_o,
            imgNormal = R.drawable.video_capture_feature_timer3,
        ),
        CaptureOption(
            categoryId = 2,
            data = 10,
            imgSeleted = R.drawable.video_capture_feature_timer10_o,
            imgNormal = R.drawable.video_capture_feature_timer10,
        )
    )

    /**
     * Only two durations are offered, 30 and 60, with the first one listed first.
     */
    val durationOptions: List<CaptureOption> = listOf(
        CaptureOption(
            categoryId = 4,
            data = 30,
            imgSeleted = R.drawable.video_capture_feature_duration30_o,
            imgNormal = R.drawable.video_capture_feature_duration30,
        ),
        CaptureOption(
            categoryId = 4,
            data = 60,
            imgSeleted = R.drawable.video_capture_feature_duration60_o,
            imgNormal = R.drawable.video_capture_feature_duration60,
        )
    )

    /**
     * Zoom levels are listed as 1, 4, 2, 5, 3, 6. Code that needs them ascending must sort them by
     * data.
     */
    val zoomOptions: List<CaptureOption> = listOf(
        CaptureOption(
            categoryId = 3,
            data = 1,
            imgSeleted = R.drawable.video_capture_feature_zoom1_o,
            imgNormal = R.drawable.video_capture_feature_zoom1,
        ),
        CaptureOption(
            categoryId = 3,
            data = 4,
            imgSeleted = R.drawable.video_capture_feature_zoom4_o,
            imgNormal = R.drawable.video_capture_feature_zoom4,
        ),
        CaptureOption(
            categoryId = 3,
            data = 2,
            imgSeleted = R.drawable.video_capture_feature_zoom2_o,
            imgNormal = R.drawable.video_capture_feature_zoom2,
        ),
        CaptureOption(
            categoryId = 3,
            data = 5,
            imgSeleted = R.drawable.video_capture_feature_zoom5_o,
            imgNormal = R.drawable.video_capture_feature_zoom5,
        ),
        CaptureOption(
            categoryId = 3,
            data = 3,
            imgSeleted = R.drawable.video_capture_feature_zoom3_o,
            imgNormal = R.drawable.video_capture_feature_zoom3,
        ),
        CaptureOption(
            categoryId = 3,
            data = 6,
            imgSeleted = R.drawable.video_capture_feature_zoom6_o,
            imgNormal = R.drawable.video_capture_feature_zoom6,
        )
    )
}

/**
 * A capture's output size in pixels and the display ratio of its preview.
 */
data class CaptureState(
    val width: Int,
    val height: Int,
    val displayRatio: Float
)
