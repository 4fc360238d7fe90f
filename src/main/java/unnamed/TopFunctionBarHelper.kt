/*
 * Builds the editor's top bar and connects its clicks to a view model that is shared with the
 * activity. On construction, the helper subscribes to resolution changes and then fills the bar's
 * content layout with four views: a close icon, a position label, a complete button and a
 * resolution selector. Taps on these views become TopFunctionBarEvent values posted to the view
 * model's topFunctionBarEvent. Some taps also go to the bar view through dispatchEvent. The
 * resolution selector keeps its open or closed state in its own isActivated flag, which the click
 * handler and the enable and disable methods read and flip.
 */
package unnamed

import android.graphics.Color
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.topfunctionbar.TopFunctionBarEvent
import com.ss.ugc.android.editor.components.base.topfunctionbar.view.CKDefaultTopFunctionBarView
import com.ss.ugc.android.editor.components.base.topfunctionbar.viewmodel.TopFunctionBarViewModel
import com.ss.ugc.android.editor.core.settings.SettingsKey

/**
 * The constructor's init block runs observeResolution before addViews, so the resolution
 * subscription is in place before the views are built.
 */
class TopFunctionBarHelper(private val activity: FragmentActivity, val topFunctionBarView: CKDefaultTopFunctionBarView) {
    /**
     * Created on first access, which happens during init inside observeResolution. The instance
     * comes from ViewModelProviderUtils for the activity, so other code holding that activity can
     * share the same view model.
     */
    val viewModel: TopFunctionBarViewModel by lazy {
        ViewModelProviderUtils.of(activity).get(TopFunctionBarViewModel::class.java)
    }

    init {
        observeResolution()
        addViews()
    }

    /**
     * Maps a view id to a view already found under topFunctionBarView. Only successful lookups are
     * stored.
     */
    private val cachedViews = SparseArray<View>()

    /**
     * The cached map is checked first, then the bar view itself. The cast is unchecked, so the
     * caller's T must match the real view type. Returns null when no view has the id, and that
     * miss is not cached.
     */
    fun <T : View> findCachedView(id: Int): T? {
        cachedViews.get(id)?.let {
            return it as T
        }

        topFunctionBarView.findViewById<View>(id)?.apply {
            cachedViews.put(id, this)
            return this as T
        }

        return null
    }

    /**
     * Passes the view and its params straight to the content layout's replaceView, the same call
     * addViews uses for the built-in views.
     */
    fun addBarView(view: View, layoutParams: ViewGroup.LayoutParams) {
        topFunctionBarView.contentLayout()
                .replaceView(view, layoutParams)
    }

    /**
     * Each view's RelativeLayout rules point at sibling ids. The position label sits right of
     * topBarCloseViewId, and the resolution selector sits left of topBarCompleteViewId. Those ids
     * must therefore stay on views in this same content layout.
     */
    private fun addViews() {
        topFunctionBarView.contentLayout().apply {
            val closeView = ImageView(activity).apply {
                id = R.id.topBarCloseViewId
                setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ck_top_close))
                // Sends CLOSE to the view model through the companion helper, which receives this
                // helper as its first argument.
                setOnClickListener { onCloseClicked(this@TopFunctionBarHelper, it)
                }
            }

            val layoutParams = RelativeLayout.LayoutParams(
                    SizeUtil.dp2px(32f),
                    SizeUtil.dp2px(32f))
                .apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = DensityUtil.dp2px(23f)
                }

            replaceView(closeView, layoutParams)
        }

        topFunctionBarView.contentLayout().apply {
            val positionView = TextView(activity).apply {
                id = R.id.topBarPositionViewId
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                includeFontPadding = false
                setShadowLayer(DimenUtil.floatDpToPx(1f), 0f, 0f, ContextCompat.getColor(context, R.color.transparent_50p))
            }

            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.RIGHT_OF, R.id.topBarCloseViewId)
                leftMargin = DensityUtil.dp2px(15f)
            }

            replaceView(positionView, layoutParams)
        }

        // The Boolean returned here chooses both the button label and the event its click posts.
        // For example, true gives ck_next with ACTION_ENTER_TEMPLATE_SETTING, and false gives
        // ck_export with ACTION_EXPORT.
        val templateModeEnabled = EditorSettings.putSetting(SettingsKey.ENABLE_TEMPLATE_MODE, false)

        topFunctionBarView.contentLayout().apply {
            val completeView = TextView(activity).apply {
                id = R.id.topBarCompleteViewId
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setText(if (templateModeEnabled) R.string.ck_next else R.string.ck_export)
                gravity = Gravity.CENTER
                setPadding(
                        DimenUtil.dp2px(16), DimenUtil.dp2px(7), DimenUtil.dp2px(16), DimenUtil.dp2px(7)
                )
                background = ContextCompat.getDrawable(activity, R.drawable.ck_top_complete_style)
                // The event is chosen from templateModeEnabled, which is captured when addViews
                // runs rather than re-read on each click.
                setOnSingleClickListener {
                    // noinspection WrongConstant
                    viewModel.topFunctionBarEvent.setValue(if (templateModeEnabled) TopFunctionBarEvent.ACTION_ENTER_TEMPLATE_SETTING else TopFunctionBarEvent.ACTION_EXPORT)
                }
            }

            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                rightMargin = DimenUtil.dp2px(16)
            }

            replaceView(completeView, layoutParams)
        }

        topFunctionBarView.contentLayout().apply {
            val resolutionView = createResolutionView()
            val width = SizeUtil.dp2px(75f)
            val height = SizeUtil.dp2px(32f)
            // A fixed box of 75 by 32 dp, placed with a 16 dp gap to the left of the complete
            // button.
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.MarginLayoutParams(width, height)
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.LEFT_OF, R.id.topBarCompleteViewId)
                rightMargin = SizeUtil.dp2px(16f)
            }
            replaceView(resolutionView, layoutParams)
        }
    }

    /**
     * Returns a RelativeLayout holding a text value (which starts as the 720 string) and a 14 dp
     * icon to its right. Clicks are handled by the whole layout, not by the children.
     */
    private fun createResolutionView(): View {
        val layout = RelativeLayout(activity)
        layout.apply {
            id = R.id.topBarResolutionLayoutId
            // Starts activated, which onResolutionClicked reads as "popup closed". The first tap
            // therefore opens the popup.
            isActivated = true
            background = ContextCompat.getDrawable(activity, R.drawable.ck_top_resolution_style)
            setOnClickListener {
                onResolutionClicked(this@TopFunctionBarHelper, it)
            }
        }

        //valueView
        TextView(activity).apply {
            id = R.id.topBarResolutionValueViewId
            setTextColor(ContextCompat.getColor(activity, R.color.resolution_text_color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            gravity = Gravity.CENTER
            text = activity.getString(R.string.cke_components_top_function_720)
            layout.removeView(this)
        }.also {
            val height = SizeUtil.dp2px(18f)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                height
            ).apply {
                leftMargin = SizeUtil.dp2px(13f)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            layout.addView(it, layoutParams)
        }

        //Icon
        ImageView(activity).apply {
            id = R.id.topBarResolutionIconViewId
            setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ck_enable_resolution))
            layout.removeView(this)
        }.also {
            val iconSize = SizeUtil.dp2px(14f)
            val layoutParams = RelativeLayout.LayoutParams(
                iconSize, iconSize)
                .apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    // Depends on the value text view being added to the same layout with
                    // topBarResolutionValueViewId.
                    addRule(RelativeLayout.RIGHT_OF, R.id.topBarResolutionValueViewId)
                    leftMargin = SizeUtil.dp2px(4f)
                }
            layout.addView(it, layoutParams)
        }

        return layout
    }

    /**
     * Posts ENABLE_RESOLUTION to both the view model and the bar. It then clears activated, so the
     * next tap on the selector takes the closing branch.
     */
    fun enableResolution(view: View) {
        viewModel.topFunctionBarEvent.value = TopFunctionBarEvent.ENABLE_RESOLUTION
        topFunctionBarView.dispatchEvent(TopFunctionBarEvent.ENABLE_RESOLUTION)
        view.isActivated = false
    }

    /**
     * By default, looks up the bar's resolutionViewId through the cache. A null view is allowed,
     * and in that case only the two events are sent.
     */
    fun disableResolution(view: View? = findCachedView(topFunctionBarView.resolutionViewId())) {
        viewModel.topFunctionBarEvent.value = TopFunctionBarEvent.DISABLE_RESOLUTION
        topFunctionBarView.dispatchEvent(TopFunctionBarEvent.DISABLE_RESOLUTION)
        view?.isActivated = true
    }

    /**
     * The new value reaches the on-screen text only through the observer set up in
     * observeResolution. It is also passed to the popup manager.
     */
    fun updateResolution(newValue: String) {
        viewModel.changeResolutionValue.value = newValue
        viewModel.resolutionFpsPopupManager.updateResolution(newValue)
    }

    fun setResolutionFps(resolutionFps: String) {
        viewModel.resolutionFpsPopupManager.setResolutionFps(resolutionFps)
    }

    fun setTopBarEnabled(enabled: Boolean) {
        topFunctionBarView.setBarEnabled(enabled)
    }

    /**
     * Tied to the activity's lifecycle. Each new value is written into the cached value text view
     * via setResolutionText, and the update is skipped if that view is not found.
     */
    private fun observeResolution() {
        viewModel.changeResolutionValue.observe(activity, Observer { value ->
            val valueView = findCachedView<View>(R.id.topBarResolutionValueViewId)
            valueView?.let {
                topFunctionBarView.setResolutionText(it, value!!)
            }
        })
    }

    companion object {
        private fun onCloseClicked(fragment: TopFunctionBarHelper, view: View) {
            fragment.viewModel.topFunctionBarEvent.value = TopFunctionBarEvent.CLOSE
        }

        /**
         * The view passed in is the resolution layout whose click listener fired, so its
         * isActivated flag is the popup state.
         */
        private fun onResolutionClicked(fragment: TopFunctionBarHelper, iconView: View) {
            val resolutionLayoutView = iconView
            // Activated means closed. The handler opens the popup, anchored to the complete
            // button, and clears the flag. Otherwise, it sends DISABLE_RESOLUTION and sets the
            // flag again.
            if (resolutionLayoutView.isActivated) {
                //show popup
                fragment.viewModel.showResolutionPopupWindow(fragment.activity, fragment, fragment.activity.findViewById(R.id.topBarCompleteViewId))
                //icon
                fragment.topFunctionBarView.dispatchEvent(TopFunctionBarEvent.ENABLE_RESOLUTION)
                resolutionLayoutView.isActivated = false
            } else {
                // Dispatches to whatever view in the activity carries topBarViewId, if there is
                // one, and then again to this helper's own bar.
                fragment.activity.findViewById<CKDefaultTopFunctionBarView>(R.id.topBarViewId)?.dispatchEvent(TopFunctionBarEvent.DISABLE_RESOLUTION)
                //icon
                fragment.topFunctionBarView.dispatchEvent(TopFunctionBarEvent.DISABLE_RESOLUTION)
                resolutionLayoutView.isActivated = true
            }
        }
    }

}
