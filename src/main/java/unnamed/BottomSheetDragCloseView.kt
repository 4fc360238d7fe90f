/*
 * Attaches a hideable bottom-sheet behavior, linked to a ViewPager, to a view so the user can drag
 * it closed, and reports sheet state changes as IMediaSelectDragCloseView events. The behavior is
 * built only when enableDragClose is true. Otherwise it stays null, the state-changing methods do
 * nothing, and no events are emitted. Sheet callbacks push CLOSED, DRAGGING and PRE_CLOSE into
 * eventSubject, which observeEvents exposes through hide().
 */
package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectDragCloseView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior

/**
 * guaranteed not to emit any IMediaSelectDragCloseView.Event.DRAGGING events
 * if enableDragClose==false
 */
open class BottomSheetDragCloseView(view: View, viewPager: ViewPager, enableDragClose: Boolean) :
    IMediaSelectDragCloseView {

    private val eventSubject: com_alibaba_ariver_app_api_ExtOpt58<IMediaSelectDragCloseView.Event> =
        com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded()

    private val behavior: ViewPagerBottomSheetBehavior<View>?

    init {
        behavior = if (enableDragClose) {
            // The behavior is attached only when the view's layout params are CoordinatorLayout
            // params; for any other type the safe cast gives null and nothing is attached.
            ViewPagerBottomSheetBehavior<View>(view.context).apply {
                (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
                    this
                // The peek height is set in a posted task because measuredHeight is only filled in
                // once the view has been measured.
                view.post {
                    this.peekHeight = view.measuredHeight
                }
                isHideable = true
                setupViewPager(viewPager)
                setBottomSheetCallback(object :
                        ViewPagerBottomSheetBehavior.BottomSheetCallback() {

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Other states, such as expanded or settling, emit nothing.
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> eventSubject.onNext(
                                IMediaSelectDragCloseView.Event.CLOSED)
                            BottomSheetBehavior.STATE_DRAGGING -> eventSubject.onNext(
                                IMediaSelectDragCloseView.Event.DRAGGING)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        //do nothing
                    }

                    override fun onPreHiding(bottomSheet: View) {
                        eventSubject.onNext(IMediaSelectDragCloseView.Event.PRE_CLOSE)
                    }
                })
            }
        } else {
            null
        }
    }

    /**
     * With drag-close disabled the behavior is null, so null != STATE_HIDDEN and this returns
     * true.
     */
    override fun canLoadRemainingPreviewItems(): Boolean =
        behavior?.state != BottomSheetBehavior.STATE_HIDDEN

    /**
     * This is a no-op when the behavior is null.
     */
    override fun setShown(isShown: Boolean) {
        behavior?.state = if (isShown) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    override fun observeEvents(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<IMediaSelectDragCloseView.Event> =
        eventSubject.hide()
}
