/*
 * Holds process-wide mutable export settings and two sizing helpers. transformedLevel maps the
 * larger dimension to an ExportResolution level and passes it through the replaceable transform
 * function. computeAspectSize derives an output size from the current size, a ratio name and a
 * target size.
 */
package unnamed

import com.talnenor.solution.compile.ExportResolution

object ExportConfig {
    var exportFps = 30

    var setEnableTranning = true

    var exportQuality = 35

    /** 默认对所有分辨率档位都返回 10000000。 */
    var transform: (Int) -> Int = { 10000000 }

    /** 按较长边选出分辨率档位，再交给 transform 换算。 */
    fun transformedLevel(width: Int, height: Int): Int {
        val maxValue = Math.max(width, height)
        val exportLevel = if (maxValue <= ExportResolution.V_480P.width) {
            ExportResolution.V_480P.level
        } else if (maxValue <= ExportResolution.V_720P.width) {
            ExportResolution.V_720P.level
        } else if (maxValue <= ExportResolution.V_1080P.width) {
            ExportResolution.V_1080P.level
        } else if (maxValue <= ExportResolution.V_2K.width) {
            ExportResolution.V_2K.level
        } else if (maxValue <= ExportResolution.V_4K.width) {
            ExportResolution.V_4K.level
        } else {
            // Sides longer than the V_4K width fall back to the V_1080P level rather than the
            // largest level.
            ExportResolution.V_1080P.level
        }
        return transform(exportLevel)
    }

    fun computeAspectSize(
        curWidth: Int, curHeight: Int, targetWidth: Int,
        targetHeight: Int, ratio: String
    ): VideoSize {
        // Any zero dimension yields 0x0, and the named ratios below use the target only for this
        // check.
        if (curWidth == 0 || curHeight == 0 || targetWidth == 0 || targetHeight == 0) {
            return VideoSize(0, 0)
        }
        val curMinSide = Math.min(curWidth, curHeight)
        val curMaxSide = Math.max(curWidth, curHeight)
        val resultWidth: Int
        val resultHeight: Int
        when (ratio) {
            "1:1" -> {
                resultWidth = curMinSide
                resultHeight = curMinSide
            }
            "2:1" -> {
                resultWidth = curMaxSide
                resultHeight = Math.round(curMaxSide / 2.0f)
            }
            "3:4" -> {
                resultWidth = curMinSide
                // Example: curMinSide 1080 gives 1080 by round(1080/3*4)=1440.
                resultHeight = Math.round(curMinSide / 3.0f * 4)
            }
            "4:3" -> {
                resultWidth = Math.round(curMinSide / 3.0f * 4)
                resultHeight = curMinSide
            }
            "16:9" -> {
                // Example: 1920x1080 gives curMinSide 1080, width round(1080/9*16)=1920 and height
                // 1080.
                resultWidth = Math.round(curMinSide / 9.0f * 16)
                resultHeight = curMinSide
            }
            "9:16" -> {
                resultWidth = curMinSide
                resultHeight = Math.round(curMinSide / 9.0f * 16)
            }
            "1.85:1" -> {
                resultWidth = curMaxSide
                resultHeight = Math.round(curMaxSide / 1.85f)
            }
            "2.35:1" -> {
                resultWidth = curMaxSide
                // Example: curMaxSide 1920 gives height round(1920/2.35)=817.
                resultHeight = Math.round(curMaxSide / 2.35f)
            }
            "1.125:2.436" -> {
                // Example: curMaxSide 1920 gives width round(1920/2.436*1.125)=887 and height
                // 1920.
                resultWidth = Math.round(curMaxSide / 2.436f * 1.125f)
                resultHeight = curMaxSide
            }
            else -> {
                // 让当前宽高的方向与目标一致，再按目标比例收缩一边
                var width: Int = curWidth
                var height: Int = curHeight
                // Swaps only for a portrait target, so a portrait current size with a landscape
                // target is left as is.
                if (targetWidth < targetHeight) {
                    val temp = height
                    height = width
                    width = temp
                }
                // Keeps the side that fits and shrinks the other with integer division: current
                // 1000x1000 and target 1920x1080 give 1000 by 1080*1000/1920=562.
                if (targetWidth.toFloat() / targetHeight < width.toFloat() / height) {
                    resultWidth = targetWidth * height / targetHeight
                    resultHeight = height
                } else {
                    resultWidth = width
                    resultHeight = targetHeight * width / targetWidth
                }
            }
        }
        return VideoSize(
            resultWidth, resultHeight
        )
    }
}
