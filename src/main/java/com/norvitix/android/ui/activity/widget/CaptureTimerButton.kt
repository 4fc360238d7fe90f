/*
 * A circular countdown button: each click toggles a timer, and the elapsed seconds are drawn onto
 * an arc view and a circular progress bar. Styled attributes set the length, colours and stroke
 * widths once in init. init then builds a PausableTimer whose first callback turns the remaining
 * milliseconds into elapsed seconds stored in currentTime, and whose second callback calls stop().
 * toggleIsActive, stop and clear each set isTimerActive and move rootLayout to the matching
 * transition end.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import unnamed.CaptureTimerButtonBinding
import com.belritec.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CaptureTimerButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: CaptureTimerButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.capture_timer_button, this, true)

    var isLoopForever: Boolean = false
    var isTimerActive = AtomicBoolean(false)
    val isActive: Boolean
        get() = isTimerActive.get()
    var currentTime = AtomicInteger(0)

    private var maxTime: Int = DEFAULT_MAX_TIME
    private lateinit var timer: PausableTimer

    init {

        // Load attributes
        context.obtainStyledAttributes(attrs, R.styleable.CaptureTimerButton).apply {

            // Indices are positions in R.styleable.CaptureTimerButton and must stay in step with
            // that declaration; a missing max time falls back to 30 seconds.
            isLoopForever = getBoolean(3, false)
            maxTime = getInt(4, DEFAULT_MAX_TIME)

            //timer stroke width
            val activeTimerWidth = getInt(2, 10)
            //timer start color
            val inactiveTimerColor = getColor(
                0,
                ContextCompat.getColor(context, R.color.y)
            )
            //ring stroke width
            val inactiveTimerWidth = getInt(1, 10)

            binding.arcTimerBtn.initView(activeTimerWidth, inactiveTimerColor, inactiveTimerWidth, maxTime)
            binding.circularProgressBar.let {
                it.setMax(maxTime)
                it.setIndicatorColor(inactiveTimerColor)
            }

            // The TypedArray must not be read after recycle, so every value is pulled out above.
            recycle()
        }

        // Must follow the attribute read so the timer gets the styled length; it also initialises
        // the lateinit timer that the other methods use.
        initTimer()

        setOnClickListener {
            toggleIsActive(null)
        }

    }

    fun setMaxTime(maxTime: Int) {
        this.maxTime = maxTime
        binding.arcTimerBtn.maxTime = maxTime
        binding.circularProgressBar.setMax(maxTime)
        timer.pauseTimer()
        initTimer()
        // The rebuilt timer is resumed only if the button was running, so an idle button stays
        // idle after a length change.
        if (isTimerActive.get()) timer.resumeTimer()
    }

    fun stop() {
        isTimerActive.set(false)
        // Pins the count at its maximum without pausing the timer; the timer's second callback
        // ends up here.
        currentTime.set(maxTime)
        binding.arcTimerBtn.addPauseTime(maxTime)
        binding.rootLayout.transitionToStart()
    }

    fun clear() {
        isTimerActive.set(false)
        currentTime.set(0)
        timer.pauseTimer()
        initTimer()
        binding.arcTimerBtn.clearTime()
        binding.rootLayout.transitionToStart()
    }

    /**
     * A non-null forceSyncTimeMs is applied before the flag flips, so the resume or pause below
     * acts on the synced timer.
     */
    fun toggleIsActive(forceSyncTimeMs: Long?) {
        forceSyncTimeMs?.let {
            forceSyncTime(it)
        }
        isTimerActive.set(!isTimerActive.get())
        val isActive = isTimerActive.get()
        val motionLayout = binding.rootLayout
        if (isActive) {
            timer.resumeTimer()
            motionLayout.transitionToEnd()
        } else {
            timer.pauseTimer()
            binding.arcTimerBtn.addPauseTime(currentTime.get())
            motionLayout.transitionToStart()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.pauseTimer()
    }

    fun forceSyncTime(ms: Long) {
        timer.syncTime(ms)
    }

    private fun initTimer() {
        // With the default 30 seconds, a callback value of 12_500 ms truncates to 12 whole
        // seconds, so timeToSet is 18. currentTime becomes 18, and the progress bar, whose max is
        // 30, shows 18.
        timer = PausableTimer(maxTime.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, 1_000L,
            { millisecondsUntilFinish ->
                val timeToSet =
                    maxTime - millisecondsUntilFinish.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt()
                Log.d("WTF: ${timeToSet}")
                currentTime.set(timeToSet)
                updateTime(timeToSet.toDuration(DurationUnit.SECONDS))
            }, {
                stop()
            })
    }

    private fun updateTime(duration: Duration) {
        binding.circularProgressBar.setProgress(duration.inWholeSeconds.toInt())
    }

    companion object {
        const val DEFAULT_MAX_TIME = 30
    }
}
