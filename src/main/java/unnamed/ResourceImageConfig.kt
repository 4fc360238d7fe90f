/*
 * Display settings for a resource image, with defaults for size, corner radius, drawables,
 * padding, selection icon, mask colour and scaling; use copy() to override single fields.
 */
package unnamed

import android.widget.ImageView
import com.ss.ugc.android.editor.base.R

data class ResourceImageConfig(
    val enableResourceImage: Boolean = true,
    val imageWidth: Int = 45,
    val imageHeight: Int = 45,

    val roundRadius: Int = 0,

    val backgroundResource: Int = R.drawable.editor_uibase_null_filter,

    val resourcePlaceHolder: Int = R.drawable.editor_uibase_null_filter,

    val padding: Int = 0,

    val enableSelectedIcon: Boolean = false,
    // 默认黑色蒙层
    val disableMask: Int = R.color.black_60,
    // 默认缩放样式
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
)
