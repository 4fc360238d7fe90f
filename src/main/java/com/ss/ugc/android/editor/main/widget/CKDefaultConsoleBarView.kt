/*
 * A playback console bar that inflates its own layout with play, fullscreen, undo, redo and
 * keyframe controls and two time labels, then restyles them as the editor reports playback state
 * and timing. In init, icons start from the ConsoleBarConfig defaults, and XML attributes override
 * them when they give a positive resource id. Child views are found lazily through the overridable
 * id getters, so no lookup runs before the layout is inflated. Both time updates switch between
 * the normal style and the hit-limit style against an optional limit, and limitToastShown makes
 * the over-limit toast appear at most once per instance.
 */
package com.ss.ugc.android.editor.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ss.ugc.android.editor.components.base.console.PlayViewState
import com.ss.ugc.android.editor.main.R
import kotlin.math.floor
import unnamed.ConsoleBarView
import unnamed.ConsoleBarConfig
import unnamed.TimeFormatUtil
import unnamed.ToastUtils
import unnamed.EditorConfig

class CKDefaultConsoleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConsoleBarView {

    override val playerView: View get() = this

    /**
     * Styling for the time labels. The hitLimit pair applies once a time reaches the limit and the
     * other pair applies otherwise. All four values are assigned in init before any update can
     * run.
     */
    private var hitLimitTextColor: Int
    private var textColor: Int
    private var textAlpha: Float
    private var hitLimitTextAlpha: Float
    /**
     * Set after the exceed-limit toast is shown. Nothing in this class clears it, so later
     * overruns stay silent.
     */
    private var limitToastShown = false

    /**
     * Each lookup runs on first access, which in init comes after inflation. Each result is null
     * when the layout lacks that id.
     */
    private val playButton : View? by lazy { findViewById(getPlayButtonId()) }
    private val fullscreenButton: View? by lazy { findViewById(getFullscreenButtonId()) }
    private val undoButton: View? by lazy { findViewById(getUndoButtonId()) }
    private val redoButton: View? by lazy { findViewById(getRedoButtonId()) }
    private val currentTimeText: View? by lazy { findViewById(R.id.tv_current_time) }
    private val totalTimeText: View? by lazy { findViewById(R.id.tv_total_time) }
    private val exceedLimitLabel: View? by lazy { findViewById(R.id.exceedLimitLabel) }
    /**
     * With getExceedLimitIconId returning null, run never executes and this stays null.
     */
    private val exceedLimitIcon: View? by lazy { getExceedLimitIconId()?.run { findViewById(this) } }
    private val timeSplitText: View? by lazy { findViewById(R.id.tv_time_split) }
    private val keyframeButton : ImageView? by lazy { findViewById(getKeyframeButtonId()) }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.ck_editor_main_console_bar_layout, this
        )
        // A null config icon becomes 0, meaning "no icon to apply". Fullscreen and exceed-limit
        // have no config default, so only XML can set them.
        var playViewSrc = ConsoleBarConfig.instance.playIconRes ?: 0
        var undoViewSrc = ConsoleBarConfig.instance.undoIconRes ?: 0
        var redoViewSrc = ConsoleBarConfig.instance.redoIconRes ?: 0
        var fullscreenViewSrc = 0
        var exceedLimitViewSrc = 0
        //初始化颜色
        hitLimitTextColor = ContextCompat.getColor(context, R.color.console_bar_out_of_time_limit_color)
        textColor = ContextCompat.getColor(context, R.color.white)
        textAlpha = 0.34f
        hitLimitTextAlpha = 1.0f

        // An attribute replaces a default only when it resolves to a positive id. getResourceId
        // returns 0 when the attribute is absent, so the earlier value is kept.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultConsoleBarView)
            typedArray.getResourceId(R.styleable.DefaultConsoleBarView_playViewSrc, 0).let {
                if (it > 0) {
                    playViewSrc = it
                }
            }
            typedArray.getResourceId(R.styleable.DefaultConsoleBarView_undoViewSrc, 0).let {
                if (it > 0) {
                    undoViewSrc = it
                }
            }
            typedArray.getResourceId(R.styleable.DefaultConsoleBarView_redoViewSrc, 0).let {
                if (it > 0) {
                    redoViewSrc = it
                }
            }
            typedArray.getResourceId(R.styleable.DefaultConsoleBarView_fullscreenViewSrc, 0).let {
                if (it > 0) {
                    fullscreenViewSrc = it
                }
            }
            typedArray.getResourceId(R.styleable.DefaultConsoleBarView_exceedLimitViewSrc, 0).let {
                if (it > 0) {
                    exceedLimitViewSrc = it
                }
            }
            textColor = typedArray.getColor(R.styleable.DefaultConsoleBarView_textColor, textColor)
            hitLimitTextColor = typedArray.getColor(R.styleable.DefaultConsoleBarView_hitLimitTextColor, hitLimitTextColor)
            // When an attribute is missing, the alphas fall back to the same literals used above.
            // The colors instead keep the values already loaded from resources.
            textAlpha = typedArray.getFloat(R.styleable.DefaultConsoleBarView_textAlpha, 0.34f)
            hitLimitTextAlpha = typedArray.getFloat(R.styleable.DefaultConsoleBarView_hitLimitTextAlpha, 1.0f)
            typedArray.recycle()
        }
        // An icon is applied only for a positive id. These accesses trigger the lazy lookups.
        if (playViewSrc > 0)
            (playButton as ImageView).setImageResource(playViewSrc)
        if (undoViewSrc > 0)
            (undoButton as ImageView).setImageResource(undoViewSrc)
        if (redoViewSrc > 0)
            (redoButton as ImageView).setImageResource(redoViewSrc)
        if (fullscreenViewSrc > 0)
            (fullscreenButton as ImageView).setImageResource(fullscreenViewSrc)
        if (exceedLimitViewSrc > 0)
            (exceedLimitIcon as ImageView).setImageResource(exceedLimitViewSrc)
    }

    /**
     * 抽象部分----------------------
     */
    //获取播放/暂停按钮id
    override fun getPlayButtonId(): Int = R.id.iv_play
    //获取全屏按钮id
    override fun getFullscreenButtonId(): Int = R.id.iv_full_screen
    //获取撤销按钮id
    override fun getUndoButtonId(): Int = R.id.iv_editor_pre
    //获取重做按钮id
    override fun getRedoButtonId(): Int = R.id.iv_editor_behind
    //获取添加关键帧按钮id
    override fun getKeyframeButtonId(): Int = R.id.iv_add_keyframe
    //获取超出时间按钮id
    override fun getExceedLimitIconId(): Int? = null
    //获取需要设置不可见的view的id集合
    override fun getHiddenViewIds(): MutableList<Int>? = null
    /**
     * 抽象部分----------------------
     */

    override fun setKeyframeButtonState(show: Boolean, isOff: Boolean) {
        // 关键帧功能支持，并且需要显示时，才响应逻辑
        if (show && isKeyframeSupported()) {
            keyframeButton?.setVisibility(VISIBLE)
            if (isOff) {
                keyframeButton?.setImageResource(R.drawable.cke_main_consolebar_ic_keyframe_off)
            } else {
                keyframeButton?.setImageResource(R.drawable.cke_main_consolebar_ic_keyframe_on)
            }
        } else {
            // 如果是精简后的版本，mini 版本没有关键帧功能
            keyframeButton?.setVisibility(INVISIBLE)
        }
    }

    /**
     * 关键帧功能支持，
     */
    private fun isKeyframeSupported(): Boolean {
        // Mini and Lite turn off the keyframe button. Standard and any other value, including
        // unknown ones, keep it on.
        return when(EditorConfig.instance.simplifyLevel) {
            "Mini" -> false
            "Lite" -> false
            "Standard" -> true
            else -> true
        }
    }

    /**
     * A hidden state here means a dimmed, disabled button that still takes up its space. The
     * view's visibility is never changed, and 0.34 matches the default text alpha.
     */
    override fun setPlayerViewVisible(view: View, isVisible: Boolean) {
        if (!isVisible) {
            view.isClickable = false
            view.alpha = 0.34f//设置按钮透明度
            view.isEnabled = false
        } else {
            view.isClickable = true
            view.alpha = 1.0f// 设置为不透明
            view.isEnabled = true
        }
    }

    /**
     * The button is activated only for PLAY. While playing it shows the pause icon; every other
     * state shows the play icon.
     */
    override fun setPlayViewState(state: PlayViewState) {
        playButton?.apply {
            isActivated = state == PlayViewState.PLAY
        }
            //更换播放状态的图标
        if(state == PlayViewState.PLAY) {
            (playButton as? ImageView)?.setImageResource(R.drawable.cke_main_consolebar_ic_pause)
        } else {
            (playButton as? ImageView)?.setImageResource(R.drawable.cke_main_consolebar_ic_play)
        }
    }

    override fun updateCurrentTime(currentTime: Long, timeLimit: Long?) {
        val currentTimeTv = currentTimeText as? TextView
        val splitTimeTv = timeSplitText as? TextView
        // With no limit the colors and alphas are left as the last call set them, and only the
        // text changes.
        if (timeLimit != null) {
            // Both sides are compared in whole seconds. With limit 15000, current 14999 gives 14.0
            // >= 15, so the normal style stays, and 15000 gives 15.0 >= 15, so the limit style
            // applies. With limit 15500, integer division also gives 15, so 15000 ms already
            // counts as hitting it.
            if (floor(currentTime / 1000.0) >= timeLimit / 1000) {
                currentTimeTv?.setTextColor(hitLimitTextColor)
                splitTimeTv?.setTextColor(hitLimitTextColor)
                splitTimeTv?.alpha = hitLimitTextAlpha
                currentTimeTv?.alpha = hitLimitTextAlpha
            } else {
                currentTimeTv?.setTextColor(textColor)
                splitTimeTv?.setTextColor(textColor)
                //避免两边 alpha 不一致
                currentTimeTv?.alpha = textAlpha
                splitTimeTv?.alpha = textAlpha
            }
        }
        // The label updates on every call. The Long milliseconds are narrowed to Int before
        // formatting.
        currentTimeTv?.text = TimeFormatUtil.formatTime(currentTime.toInt())
    }

    override fun updateTotalTime(totalTime: Long, timeLimit: Long?) {
        val totalTimeTv = totalTimeText as? TextView
        // Unlike the current time, the total is compared in exact milliseconds.
        if (timeLimit != null) {
            if (totalTime >= timeLimit) {
                // Reaching the limit exactly shows the label and limit colors without a toast.
                // With limit 60000, a total of 60000 gives no toast, while 60001 shows it once and
                // sets the flag.
                if (!limitToastShown && totalTime > timeLimit) {
                    ToastUtils.show(context.getString(R.string.ck_exceed_limit_toast))
                    limitToastShown = true
                }
                exceedLimitLabel?.visibility = VISIBLE
                totalTimeTv?.setTextColor(hitLimitTextColor)
                totalTimeTv?.alpha = hitLimitTextAlpha
            } else {
                // Dropping back under the limit hides the label and restores the normal style. The
                // toast flag stays set.
                exceedLimitLabel?.visibility = GONE
                totalTimeTv?.setTextColor(textColor)
                totalTimeTv?.alpha = textAlpha
            }
        }
        // The text is set even when there is no limit, using the same Int conversion as the
        // current time.
        totalTimeTv?.text = TimeFormatUtil.formatTime(totalTime.toInt())
    }
}
