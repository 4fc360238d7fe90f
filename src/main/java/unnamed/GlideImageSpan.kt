/*
 * Supplies a VideoItemView as the item view, wires that view's frame fetching to a FrameProvider,
 * and notifies the provider when the overridden base-class hooks fire. The companion computes
 * shared sizes once, when the class loads. Each size uses an override value when one is present
 * and a default otherwise. offset and trailingSize are then derived from getForInit() and
 * primarySize.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.ss.ugc.android.editor.track.fuctiontrack.video.VideoItemView

class GlideImageSpan(context: Context, private val frameProvider: FrameProvider) : MultilevelSelectActivity1(context) {

    /**
     * Created once per instance; the provider's getFrameBitmap is passed as a method reference, so
     * frame requests from the view go straight to the provider.
     */
    private val videoView = VideoItemView(context).apply {
        setFrameFetcher(frameProvider::getFrameBitmap)
    }

    override fun getItemView(): View {
        return videoItemView()
    }

    /**
     * Always returns the same view instance, so getItemView and every setter act on one view.
     */
    protected fun videoItemView(): VideoItemView {
        return videoView
    }

    fun setLabelPainter(painter: getSurfaceManagerEnforced) {
        videoItemView().setLabelPainter(painter)
    }

    override fun setCustomHttpHeaders(z: Boolean) {
        super.setCustomHttpHeaders(z)
        // The provider is notified only for true; a false value reaches the superclass alone.
        if (z) {
            frameProvider.onFrameUpdated()
        }
    }

    override fun setCustomHttpHeaders(f: Float) {
        super.setCustomHttpHeaders(f)
        // Unlike the Boolean overload, every float value notifies the provider.
        frameProvider.onFrameUpdated()
    }

    override fun canKeepMediaPeriodHolder() {
        super.canKeepMediaPeriodHolder()
        // Runs after the superclass handling and clears the view's label by setting
        // LabelType.NONE.
        videoItemView().setCustomHttpHeaders(VideoItemView.LabelType.NONE)
    }

    interface FrameProvider {
        fun getFrameBitmap(url: String, frameCount: Int, durationUs: Long): Bitmap
        fun onFrameUpdated()
    }

    companion object {
        /**
         * VEWatermarkParam1() is called twice: once for the null check and once for the value.
         */
        val primarySize: Int =
            if (FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.VEWatermarkParam1() != null) {
                FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.VEWatermarkParam1()!!
            } else {
                dispatchOnFragmentDestroyed.getJSHierarchy.getAuthRequestContext(40f)
            }

        val secondarySize: Int =
            if (FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.containerColor_0d7_KjUmaterial3_release_2() != null) {
                FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.containerColor_0d7_KjUmaterial3_release_2()!!
            } else {
                accessgetSlotIdToNodep.setCustomHttpHeaders.initRecordTimeStamp()
            }

        // Half of the space left beside primarySize; clamped to 0 when an override size is set
        val offset: Int =
            if (FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.VEWatermarkParam1() != null &&
                (accessgetSlotIdToNodep.setCustomHttpHeaders.getForInit() - primarySize) / 2 < 0
            ) {
                // Example: getForInit() = 100 and primarySize = 40 give (100 - 40) / 2 = 30. With
                // an override set and primarySize = 120, the result would be -10, so it becomes 0.
                // Without an override, a negative result is kept.
                0
            } else {
                (accessgetSlotIdToNodep.setCustomHttpHeaders.getForInit() - primarySize) / 2
            }

        /**
         * Uses the same condition as offset: in that case it takes the filter spec's trailing
         * size, otherwise getForInit() minus offset, for example 100 - 30 = 70.
         */
        val trailingSize: Int =
            if (FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.VEWatermarkParam1() != null &&
                (accessgetSlotIdToNodep.setCustomHttpHeaders.getForInit() - primarySize) / 2 < 0
            ) {
                FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.getFilterSpec().getTrailingSize()!!
            } else {
                accessgetSlotIdToNodep.setCustomHttpHeaders.getForInit() - offset
            }
    }
}
