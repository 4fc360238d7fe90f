/*
 * Implements a console bar for the editor as a ConstraintLayout that inflates its own layout and
 * reads icon overrides, text colors and alphas from XML attributes, falling back to
 * ConsoleBarIconConfig and fixed defaults. Child views are looked up lazily by the ids this class
 * returns from its IConsoleBarView id methods. Callers push the play state and the current and
 * total times in. The two time updaters cache the last formatted string, so a repeated value costs
 * nothing. When a duration is given, they compare it with the time to switch between the normal
 * and the hit-limit color and alpha.
 */
package com.ss.ugc.android.editor.components.base.console.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.console.PlayViewState
import kotlin.math.floor
import unnamed.ConsoleBarIconConfig
import unnamed.IConsoleBarView
import unnamed.TimeFormatUtil
import unnamed.ToastUtils

/**
 * 控制台View，构造控制台View参数请参考[IConsoleBarView]
 */
class DefaultConsoleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), IConsoleBarView {
    /**
     * Each lookup runs on first access, after init has inflated the layout; the !! relies on the
     * id methods returning non-null, which every id method used here does.
     */
    private val playView by lazy { findViewById<View>(playViewId()!!) }
    private val fullscreenView by lazy { findViewById<View>(fullscreenViewId()!!) }
    private val undoView by lazy { findViewById<View>(undoViewId()!!) }
    private val redoView by lazy { findViewById<View>(redoViewId()!!) }
    private val currentTimeView by lazy { findViewById<View>(R.id.tv_current_time) }
    private val totalTimeView by lazy { findViewById<View>(R.id.tv_total_time) }
    private val exceedLimitLabel by lazy { findViewById<View>(R.id.exceedLimitLabel) }
    private val exceedLimitIcon by lazy { findViewById<View>(exceedLimitIconId()!!) }
    private val timeSplitView by lazy { findViewById<View>(R.id.tv_time_split) }

    /**
     * Last formatted strings, left uninitialized until the first update so the first call always
     * renders.
     */
    private lateinit var currentTimeText : String
    private lateinit var totalTimeText : String

    /**
     * Set once the exceed toast has appeared; nothing shown here resets it, so the toast appears
     * at most once per view instance.
     */
    private var exceedToastShown = false
    private var hitLimitTextColor: Int
    private var textColor: Int
    private var hitLimitTextAlpha: Float
    private var textAlpha: Float

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_component_console_bar_layout, this)
        // Fallback icons come from ConsoleBarIconConfig, and 0 means no icon is set; fullscreen
        // and exceed-limit icons have no fallback.
        var playViewSrc = ConsoleBarIconConfig.architectureMode.maxSymbol ?: 0
        var undoViewSrc = ConsoleBarIconConfig.architectureMode.styleWidth() ?: 0
        var redoViewSrc = ConsoleBarIconConfig.architectureMode.redoIcon() ?: 0
        var fullscreenViewSrc = 0
        var exceedLimitIconSrc = 0
        hitLimitTextColor = ContextCompat.getColor(context, R.color.console_bar_out_of_time_limit_color)
        textColor = ContextCompat.getColor(context, R.color.white)
        textAlpha = 0.34f
        hitLimitTextAlpha = 1f
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DefaultConsoleBarView)
            // getResourceId returns 0 when the attribute is absent, and takeIf turns that into
            // null so the fallback value is kept.
            playViewSrc = typedArray.getResourceId(
                R.styleable.DefaultConsoleBarView_playViewSrc,
                0
            ).takeIf {id -> id > 0} ?: playViewSrc
            undoViewSrc = typedArray.getResourceId(
                R.styleable.DefaultConsoleBarView_undoViewSrc,
                0
            ).takeIf {id -> id > 0} ?: undoViewSrc
            redoViewSrc = typedArray.getResourceId(
                R.styleable.DefaultConsoleBarView_redoViewSrc,
                0
            ).takeIf {id -> id > 0} ?: redoViewSrc
            fullscreenViewSrc = typedArray.getResourceId(
                R.styleable.DefaultConsoleBarView_fullscreenViewSrc,
                0
            ).takeIf {id -> id > 0} ?: fullscreenViewSrc
            exceedLimitIconSrc = typedArray.getResourceId(
                R.styleable.DefaultConsoleBarView_exceedLimitViewSrc,
                0
            ).takeIf {id -> id > 0} ?: exceedLimitIconSrc

            textColor = typedArray.getColor(R.styleable.DefaultConsoleBarView_textColor, textColor)
            hitLimitTextColor = typedArray.getColor(R.styleable.DefaultConsoleBarView_hitLimitTextColor, hitLimitTextColor)
            textAlpha = typedArray.getFloat(R.styleable.DefaultConsoleBarView_textAlpha, 0.34f)
            hitLimitTextAlpha = typedArray.getFloat(R.styleable.DefaultConsoleBarView_hitLimitTextAlpha, 1f)

            // The TypedArray must be recycled after the last read.
            typedArray.recycle()
        }

        // Each icon is applied only when a positive resource id was found, leaving the layout's
        // own drawable otherwise; the casts assume these ids point at ImageViews.
        if (playViewSrc > 0) {
            (playView as ImageView).setImageResource(playViewSrc)
        }
        if (undoViewSrc > 0) {
            (undoView as ImageView).setImageResource(undoViewSrc)
        }
        if (redoViewSrc > 0) {
            (redoView as ImageView).setImageResource(redoViewSrc)
        }
        if (fullscreenViewSrc > 0) {
            (fullscreenView as ImageView).setImageResource(fullscreenViewSrc)
        }

        if (exceedLimitIconSrc > 0) {
            (exceedLimitIcon as ImageView).setImageResource(exceedLimitIconSrc)
        }
    }

    /**
     * The bar itself serves as the player view.
     */
    override fun getPlayerView(): View {
        return this
    }

    /**
     * Rather than hiding the view, "invisible" dims it to 0.34 alpha and turns off clicks and the
     * enabled state; visible restores full alpha and interaction.
     */
    override fun setPlayerViewVisible(playerView: View, visible: Boolean) {
        if (!visible) {
            playerView.isClickable = false
            playerView.alpha = 0.34f
            playerView.isEnabled = false
        } else {
            playerView.isClickable = true
            playerView.alpha = 1f
            playerView.isEnabled = true
        }
    }

    override fun playViewId(): Int? {
        return R.id.iv_editor_play
    }

    override fun setPlayState(state: PlayViewState) {
        // The play view is activated only in PLAY, which lets a state-list drawable keyed on the
        // activated state switch its look.
        playView?.isActivated = state == PlayViewState.PLAY
    }

    override fun fullscreenViewId(): Int? = R.id.iv_editor_fullscreen
    override fun undoViewId(): Int? = R.id.iv_editor_undo
    override fun redoViewId(): Int? = R.id.iv_editor_redo

    override fun exceedLimitIconId(): Int? = R.id.ivExceedLimit
    override fun playerViewId(): Int? = null
    override fun hiddenViewIds(): MutableList<Int>? = null

    /**
     * Layout changes need no handling in this bar.
     */
    override fun onLayoutChanged(isLandscape: Boolean, isMultiWindowMode: Boolean) {
    }

    /**
     * 更新当前时长
     * @param currentPlayTime 当前播放指针时长
     * @param duration 当前考虑的总时长，用于更新颜色。当duration为空时，将不变化颜色
     */
    override fun updateCurrentTime(currentPlayTime: Long, duration: Long?) {
        // Milliseconds are converted to Int before formatting.
        val currentTime = TimeFormatUtil.formatTime(currentPlayTime.toInt())

        // If the formatted text is unchanged, the method returns before the color check, so colors
        // stay as they were even if duration differs.
        if (this::currentTimeText.isInitialized && currentTimeText == currentTime) {
            return //相同时长，没必要多次更新
        }

        currentTimeText = currentTime

        val currentTimeTextView = currentTimeView as? TextView
        val timeSplitTextView = timeSplitView as? TextView

        duration?.let {
            // Both sides are compared in whole seconds: current 4999 ms floors to 4 and duration
            // 5500 ms divides to 5, so the color stays normal; at 5000 ms it becomes 5 and
            // switches to the hit-limit style.
            if (floor(currentPlayTime / 1000.0) >= duration / 1000) {
                currentTimeTextView?.setTextColor(hitLimitTextColor)
                timeSplitTextView?.setTextColor(hitLimitTextColor)

                timeSplitTextView?.alpha = hitLimitTextAlpha
                currentTimeTextView?.alpha = hitLimitTextAlpha
            } else {
                currentTimeTextView?.setTextColor(textColor)
                timeSplitTextView?.setTextColor(textColor)

                currentTimeTextView?.alpha = textAlpha
                timeSplitTextView?.alpha = textAlpha
            }
        }

        currentTimeTextView?.text = currentTime
    }

    /**
     * 更新时长
     * @param totalTime 当前要显示的总时长
     * @param duration 当前考虑的总时长，用于显示/隐藏Exceed Limit图标，和更新颜色。当duration为空时，将不变化颜色
     */
    override fun updateTotalTime(totalTime: Long, duration: Long?) {
        val totalTimeStr = TimeFormatUtil.formatTime(totalTime.toInt())

        // Same caching as the current time: an unchanged string skips all work, including the
        // limit check.
        if (this::totalTimeText.isInitialized && totalTimeText == totalTimeStr) {
            return
        }

        totalTimeText = totalTimeStr

        val totalTimeTextView = totalTimeView as? TextView

        duration?.let {
            // Reaching the duration exactly shows the label and hit-limit style, but the toast
            // needs totalTime strictly greater than duration.
            if (totalTime >= duration) {
                if (!exceedToastShown && totalTime > duration) {
                    ToastUtils.show(context.getString(R.string.ck_exceed_limit_toast))
                    exceedToastShown = true
                }
                exceedLimitLabel?.visibility = VISIBLE

                totalTimeTextView?.setTextColor(hitLimitTextColor)
                totalTimeTextView?.alpha = hitLimitTextAlpha
            } else {
                // Below the limit, the label is removed from layout (GONE) and the normal color
                // and alpha come back.
                exceedLimitLabel?.visibility = GONE

                totalTimeTextView?.setTextColor(textColor)
                totalTimeTextView?.alpha = textAlpha
            }
        }

        totalTimeTextView?.text = totalTimeStr

    }

}
