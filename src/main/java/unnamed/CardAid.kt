/*
 * Computes canvas sizes and on-screen placement for a preview view from a CanvasParam ratio.
 * resolveCanvasSize turns the ratio into a raw size and scales it into bounds with fixCanvasSize.
 * Except for original, it rounds each side up to a multiple of 16, then writes the result into
 * canvasParam. computeCanvasLayout shapes the canvas by ratio and scales it with fitSize against a
 * square of the view's smaller side. computeLayout then centres it inside the view.
 */
package unnamed

import android.util.Log
import android.util.Pair

import com.bytedance.ies.talnenor.util.Size
import com.bytedance.ies.talnenor.veadapter.CanvasParam
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VESize

/**
 * 画布缩放适配工具术
 * */
object CardAid {
    const val TAG = "CanvasUtils"

    /**
     * Rectangle in pixels, where the margins are the offsets of its top-left corner.
     */
    data class ViewLayoutInfo(
        val marginLeft: Int, val marginTop: Int,
        val width: Int, val height: Int,
    )

    /**
     * 适配 View 尺寸, 传入适配后的宽高, 返回合适的画布尺寸大小
     * */
    fun fixCanvasSize(size: IntArray, viewWidth: Int, viewHeight: Int): IntArray {
        /**
         * Scales size uniformly by the smaller of the two view-to-size ratios, so the result fits
         * inside viewWidth by viewHeight.
         */
        val fixed = IntArray(2)
        val width = size[0].toFloat()
        val widthScale = viewWidth / width
        val height = size[1].toFloat()
        val heightScale = viewHeight / height
        //取较小的缩放比例, 使画布等比缩放后刚好放入 view 内
        if (widthScale > heightScale) {
            // Height limits the scale here: 1080x1920 in a 720x720 view gives scales 0.667 and
            // 0.375, so the result is 405x720.
            fixed[0] = (width * heightScale).toInt()
            fixed[1] = viewHeight
        } else {
            fixed[0] = viewWidth
            fixed[1] = (height * widthScale).toInt()
        }
        Log.i(TAG, "tryFixCanvasSize fixed input: ${size.contentToString()}, output: ${fixed.contentToString()}")
        return fixed
    }

    /**
     * Scales the video size so that one side equals its target and the other is at least its
     * target. For example, 1920x1080 against 720x720 gives width ratio 2.67 > 1.5, so the result
     * is 1280x720.
     */
    private fun fitSize(x: Int, y: Int, videoWidth: Int, videoHeight: Int): VESize {
        if (videoWidth.toFloat() / x <= videoHeight.toFloat() / y) {
            return VESize(x, videoHeight * x / videoWidth)
        } else {
            // A zero video height returns the video width unchanged instead of dividing by zero.
            return VESize(if (videoHeight == 0) videoWidth else videoWidth * y / videoHeight, y)
        }
    }

    /**
     * Returns a box with the aspect ratio of size, as large as fits in v and centred on the looser
     * axis.
     */
    private fun computeLayout(
        v: ViewLayoutInfo, size: VESize
    ): ViewLayoutInfo {
        // When both sides are zero, the result is a zero-size box at half the view's width and
        // height, and the margins are not added.
        if (size.width == 0 && size.height == 0) return ViewLayoutInfo((v.width / 2), (v.height / 2), 0, 0)
        val f1 = v.width.toFloat() / v.height
        val f2 = size.width.toFloat() / size.height
        val left = v.marginLeft
        val top = v.marginTop
        // A view of 1000x500 (ratio 2) with size 1280x720 (ratio 1.78) takes the else branch:
        // width 888, height 500, shifted right by 56.
        if (f2 >= f1) {
            val width = v.width
            val height = (v.width / f2).toInt()
            val diff = (v.height - height) / 2
            return ViewLayoutInfo(left, top + diff, width, height)
        } else {
            val width = (v.height * f2).toInt()
            val height = v.height
            val diff = (v.width - width) / 2
            return ViewLayoutInfo(left + diff, top, width, height)
        }
    }

    /**
     * 根据画布尺寸计算布局尺寸
     * */
    fun computeCanvasLayout(v: ViewLayoutInfo, canvasParam: CanvasParam): android.util.Pair<ViewLayoutInfo, VESize> {
        // The canvas starts at the view size; ratios not listed below keep it.
        var canvasWidth: Int = v.width
        var canvasHeight: Int = v.height
        when (canvasParam.ratio) {
            "original" -> {
                // Original with known dimensions scales the video size to cover the view.
                // Otherwise it falls back to 9:16 of the view height.
                if (canvasParam.width > 0 && canvasParam.height > 0) {
                    fitSize(v.width, v.height, canvasParam.width, canvasParam.height).apply {
                        canvasWidth = width
                        canvasHeight = height
                    }
                } else {
                    canvasHeight = v.height
                    canvasWidth = 9 * canvasHeight / 16
                }
            }
            "16:9" -> canvasHeight = 9 * canvasWidth / 16
            "1:1" -> {
                // Square: both sides take the shorter of the canvas width and height.
                if (canvasWidth >= canvasHeight) canvasWidth = canvasHeight
                canvasHeight = canvasWidth
            }
            "3:4" -> canvasWidth = 3 * canvasHeight / 4
            "4:3" -> canvasHeight = 3 * canvasWidth / 4
            "9:16" -> canvasWidth = 9 * canvasHeight / 16
            else -> {
            }
        }

        // This takes the smaller view side, so fitSize scales the canvas against a square of that
        // side.
        val viewSidLonger = if (v.width < v.height) v.width else v.height
        val size = fitSize(viewSidLonger, viewSidLonger, canvasWidth, canvasHeight)
        // For a 1080x1920 view at 16:9, the canvas is 1080x607 and size becomes 1921x1080. The
        // layout is 1080x607 at top + 656.
        val canvasLayout = computeLayout(v, size)
        return android.util.Pair(canvasLayout, size)
    }

    /***
     * 根据画布尺寸比例,计算出画布,再按照view 尺寸，得出适配评布画布尺寸,再按16对齐，得出适配评布画布尺寸
     * @param  canvasParam 画布尺寸(比例/宽高)
     * @param  maxWidth view 是适配好的 view尺寸
     *
     */
    fun resolveCanvasSize(canvasParam: CanvasParam, maxWidth: Int, maxHeight: Int): Size {
        // Ratio sizes divide maxWidth before multiplying, so they truncate early: 16:9 with
        // maxWidth 1000 gives 1000/16 = 62, times 9 is 558. Unknown ratios use maxWidth by
        // maxHeight as given.
        val canvasWidth: Int
        val canvasHeight: Int
        //比例为原始时，则根据视频本身的尺寸适配
        if ("original" == canvasParam.ratio) {
            canvasWidth = (canvasParam.width)
            canvasHeight = (canvasParam.height)
        } else if ("16:9" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 16) * 9)
            canvasWidth = (maxWidth)
        } else if ("1:1" == canvasParam.ratio) {
            canvasHeight = (maxWidth )
            canvasWidth = (canvasHeight)
        } else if ("3:4" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 3) * 4)
            canvasWidth = (maxWidth)
        } else if ("4:3" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 4) * 3)
            canvasWidth = (maxWidth)
        } else if ("9:16" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 9) * 16)
            canvasWidth = (maxWidth)
        } else if ("2:1" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 2))
            canvasWidth = (maxWidth)
        } else if ("2.35:1" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 2.35).toInt())
            canvasWidth = (maxWidth)
        } else if ("1.85:1" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 1.85).toInt())
            canvasWidth = (maxWidth)
        } else if ("1.125:2.436" == canvasParam.ratio) {
            canvasHeight = ((maxWidth / 1.125 * 2.436).toInt())
            canvasWidth = (maxWidth)
        } else {
            canvasWidth = (maxWidth)
            canvasHeight = (maxHeight)
        }
        // This scales the raw size so it fits within maxWidth by maxHeight while keeping its
        // proportions.
        val canvasSize = fixCanvasSize(intArrayOf(canvasWidth, canvasHeight), maxWidth, maxHeight)
        if ("original" != canvasParam.ratio) {
            //对齐
            var canvasW = (canvasSize[0] + 15 and 15.inv())
            var canvasH = (canvasSize[1] + 15 and 15.inv())
            canvasSize[0] = canvasW
            canvasSize[1] = canvasH;
        }
        // canvasParam is changed in place, so the caller's object then holds the final size.
        canvasParam.width = canvasSize[0]
        canvasParam.height = canvasSize[1]
        LogUtil.d(TAG, "handleCanvasWidth: ${canvasParam.width} ${canvasParam.height}")
        return Size(canvasSize[0], canvasSize[1])
    }
}
