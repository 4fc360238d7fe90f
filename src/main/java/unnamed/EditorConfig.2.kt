/*
 * Static editor settings: the canvas ratios on offer, listed from ORIGINAL to RATIO_16_9, and a
 * FileProvider authority string.
 */
package unnamed

import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import com.ss.ugc.android.editor.core.api.params.ORIGINAL
import com.ss.ugc.android.editor.core.api.params.RATIO_16_9
import com.ss.ugc.android.editor.core.api.params.RATIO_1_1
import com.ss.ugc.android.editor.core.api.params.RATIO_3_4
import com.ss.ugc.android.editor.core.api.params.RATIO_4_3
import com.ss.ugc.android.editor.core.api.params.RATIO_9_16

class EditorConfig {

    companion object {

        @JvmField
        var canvasRatios: List<CanvasRatio> = listOf(ORIGINAL, RATIO_9_16, RATIO_3_4, RATIO_1_1, RATIO_4_3, RATIO_16_9)

        const val FILE_PROVIDER_AUTHORITY = "com.ss.ugc.android.davincieditor.FileProvider"

    }
}
