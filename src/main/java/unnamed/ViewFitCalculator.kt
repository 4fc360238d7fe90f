/*
 * Places content of a given aspect ratio inside a view: it reads the view's visible rectangle,
 * scales the ratio to the largest size fitting there and centers it. A separate helper sets fade
 * animations for an activity transition.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.util.SizeF
import android.view.View
import com.ss.ugc.android.editor.components.R

object ViewFitCalculator {
    /**
     * 等比例适应view的尺寸
     */
    fun computeFitRect(view: View?, aspectRatio: Float = -1f): ViewRect? {
        if (view == null) {
            throw NullPointerException("source view is null")
        }

        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        // A view not yet measured, or measured at zero size, yields null rather than an empty
        // rect.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null
        }

        val scope = Rect()
        view.getGlobalVisibleRect(scope)
        // ViewRect takes left, right, top, bottom in that order.
        val rect = ViewRect(scope.left, scope.right, scope.top, scope.bottom, aspectRatio)
        Log.e("test-iopp", "orgin----param left = ${rect.left()}----param.right${rect.right()}")
        Log.e("test-iopp", "orgin----param top = ${rect.top()}----param.bottom${rect.bottom()}")

        // The default -1 means no ratio was given, so the visible rect is returned unchanged.
        if (aspectRatio == -1f) {
            return rect
        }
        // Width aspectRatio and height 1 carry only the ratio, which is all fitSize uses.
        val srcSize = SizeF(aspectRatio, 1f)
        val suitSize = fitSize(srcSize.width, srcSize.height, rect.width(), rect.height())
        Log.e("test-iopp", "orgin----width = ${rect.width()}----rect---height${rect.height()}")
        Log.e("test-iopp", "suitSize----width = ${suitSize.width}----suitSize---height${suitSize.height}")
        // 在原区域内居中放置适配后的尺寸
        val newLeft: Float = rect.left() + (rect.width() - suitSize.width) / 2
        val newTop: Float = rect.top() + (rect.height() - suitSize.height) / 2
        // Right is truncated left plus truncated width, while bottom truncates top plus height as
        // one sum, so the two edges can round differently.
        val targetViewPosition = ViewRect(
            newLeft.toInt(),
            newLeft.toInt() + suitSize.width.toInt(),
            newTop.toInt(),
            (newTop + suitSize.height).toInt(),
            aspectRatio
        )
        Log.e(
            "test-iopp",
            "targetViewPosition----param left = ${targetViewPosition.left()}----param.right${targetViewPosition.right()}"
        )
        Log.e(
            "test-iopp",
            "targetViewPosition----param top = ${targetViewPosition.top()}----param.bottom${targetViewPosition.bottom()}"
        )
        return targetViewPosition
    }

    /**
     * Returns the largest size with the source ratio that fits the target: for a 16:9 source in
     * 1000x1000, the target ratio 1.0 is not above 1.78, so width stays 1000 and height becomes
     * 562.5.
     */
    fun fitSize(
        srcWidth: Float,
        srcHeight: Float,
        targetWidth: Float,
        targetHeight: Float,
    ): SizeF {
        val srcRatio = srcWidth / srcHeight
        val targetRatio = targetWidth / targetHeight
        return if (targetRatio > srcRatio) {
            SizeF(targetHeight * srcRatio, targetHeight)
        } else {
            SizeF(targetWidth, targetWidth / srcRatio)
        }
    }

    /**
     * 过渡动画
     */
    fun applyFadeTransition(activity: Activity?) {
        if (activity == null) {
            return
        }
        activity.overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out
        )
    }
}
