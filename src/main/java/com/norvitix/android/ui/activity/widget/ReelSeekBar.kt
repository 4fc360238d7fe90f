/*
 * Shows a seek bar with play and pause buttons that controls a TTVideoEngine and follows its
 * playback. The bar does not read the engine's position. After the first load state of 1, a
 * PausableTimer reports the remaining time, and updateSeekBar turns that into a 0–100 progress
 * value. Dragging the bar pauses playback, seeks the engine and resyncs the timer, then resumes
 * only if playback was on when the drag began. init must be called after construction to attach
 * the engine and its callbacks. onPause and onPlay keep isPlaying, the buttons, the timer and the
 * engine in step.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.norvitix.android.util.DeviceUtil
import unnamed.ReelSeekBarBinding
import unnamed.TimeFormatter

class ReelSeekBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated and attached to this layout before the init block, because Kotlin
     * runs property initializers and init blocks in the order they are written.
     */
    val binding: ReelSeekBarBinding = DataBindingUtil.inflate<ReelSeekBarBinding>(
        LayoutInflater.from(context)
            , R.layout.reel_seek_bar
            , this
            , true
    )

    init {
        // This runs before the properties below get their initial values, so initView only
        // installs listeners that read those properties later.
        initView()
    }
    private var hideButton = false
    /**
     * Records isPlaying at the moment a drag starts, because onPause then clears isPlaying.
     */
    private var shouldReplayAfterDrag: Boolean = false
    private var onStartTouch: (() -> Unit)? = null
    private var onEndTouch: (() -> Unit)? = null

    private var onProgressChanged: ((Long) -> Unit )? = null

    var ttVideoEngine :TTVideoEngine? = null

    fun setOnTouch(onStartTouch:() -> Unit, onEndTouch:() -> Unit){
        this.onStartTouch = onStartTouch
        this.onEndTouch = onEndTouch
    }
    /**
     * Starts as true. The engine callbacks do nothing while it is false.
     */
    var isPlaying :Boolean = true
    private var timer: PausableTimer? = null
    /**
     * Starts at 1 and goes up by one on each rewind to the start.
     */
    var loopTimes = 1

    companion object {
        const val NetworkNotAvailable = -9960
    }

    // ms is the remaining playback time reported by the timer
    private fun updateSeekBar(ms :Duration){
        // Without an engine, total is zero. Example: total 10000 ms with 2500 ms remaining gives
        // percent 0.75, so progress is 75.
        var total = ttVideoEngine?.duration?.toDuration(DurationUnit.MILLISECONDS)?:0L.toDuration(DurationUnit.MILLISECONDS)
        var percent = (total.inWholeMilliseconds - ms.inWholeMilliseconds ) .toFloat() / total.inWholeMilliseconds.toFloat()
        binding.seekBar.progress = (percent * 100).toInt()
    }

    private fun initView() {
        if (!DeviceUtil.isNetworkAvailable(context)) {
            // The toast appears only once, at construction, and setup goes on either way.
            Toast.makeText(context, context.getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT).show()
        }

        binding.playButton.setOnClickListener {
            onPlay()
        }
        binding.muteButton.setOnClickListener {
            // The button named muteButton works as the pause control.
            onPause()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val p = ttVideoEngine?.duration
                p?.let { k ->
                    val seekPosition =  k * progress / 100
                    // Only user drags seek the engine. Progress set by updateSeekBar only reaches
                    // onProgressChanged.
                    if (fromUser) {
                        binding.timeText.visibility = View.VISIBLE
                        val text = "${TimeFormatter.formatTime(seekPosition)} / ${TimeFormatter.formatTime(k)}"
                        binding.timeText.text = text
                        // The timer receives the remaining time, for example 60000 - 15000 =
                        // 45000.
                        timer?.syncTime(k.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds - seekPosition.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds)
                        ttVideoEngine?.seekTo(seekPosition){ result ->

                        }
                    }
                    onProgressChanged?.invoke(seekPosition.toLong())
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                shouldReplayAfterDrag = isPlaying
                onStartTouch?.invoke()
                onPause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if(shouldReplayAfterDrag){
                    onPlay()
                }
                onEndTouch?.invoke()
                binding.timeText.visibility = View.GONE
            }
        })
    }

    fun onPause(){
        isPlaying = false
        binding.muteButton.visibility = View.GONE
        // With hideButton set, neither button ever becomes visible.
        binding.playButton.visibility = if(hideButton) View.GONE else View.VISIBLE
        timer?.pauseTimer()
        ttVideoEngine?.pause()
    }

    fun onPlay(){
        isPlaying = true
        binding.muteButton.visibility = if(hideButton) View.GONE else View.VISIBLE
        binding.playButton.visibility = View.GONE
        timer?.resumeTimer()
        ttVideoEngine?.play();
    }
    /**
     * hideButton hides both buttons at once, and onPause and onPlay keep them hidden afterwards.
     */
    fun init(ttVideoEngine :TTVideoEngine?, hideButton: Boolean = false, onProgressChanged: ((Long) -> Unit)? = null){
        this.ttVideoEngine = ttVideoEngine
        this.onProgressChanged = onProgressChanged
        this.hideButton = hideButton
        if(hideButton){
            binding.muteButton.visibility = View.GONE
            binding.playButton.visibility = View.GONE
        }
        ttVideoEngine?.run { setIntOption(602, 200) }

        ttVideoEngine?.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCompletion(engine: TTVideoEngine) {
                super.onCompletion(engine)
                // A completion that arrives while paused is ignored. Otherwise playback rewinds
                // whether or not the engine is set to loop, then resumes.
                if(!isPlaying){
                    return
                }
                forceLoopBack()
                onPlay()
            }

            override fun onCurrentPlaybackTimeUpdate(
                engine: TTVideoEngine,
                currentPlaybackTime: Int
            ) {
                if(!isPlaying){
                    return
                }

                super.onCurrentPlaybackTimeUpdate(engine, currentPlaybackTime)
            }

            override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
                super.onLoadStateChanged(engine, loadState);
                if (loadState == 1) {
                    val duration = ttVideoEngine?.duration
                    duration?.let {
                        // The timer is created only once and keeps running across later load
                        // events until onDestroy clears it.
                        if (timer == null) {
                            timer = PausableTimer(
                                duration.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds,
                                100,
                                { remaining ->
                                    updateSeekBar(remaining.toDuration(DurationUnit.MILLISECONDS))
                                },
                                {
                                    // When the timer runs out, playback rewinds only if the engine
                                    // is looping.
                                    loopBack()
                                }
                            )
                            timer?.startTimer()
                        }
                    }
                }

            }

        })

    }

    private fun loopBack(){
        if(ttVideoEngine?.isLooping == true ){
            ttVideoEngine?.seekTo(0){

            }
            timer?.restartTimer()
            loopTimes++
        }
    }

    /**
     * Unlike loopBack, this rewinds without checking isLooping.
     */
    private fun forceLoopBack(){
        ttVideoEngine?.seekTo(0){

        };
        timer?.restartTimer()
        loopTimes++
    }

    val videoDuration: Int
        get() {
            // Whole seconds, truncated: 59999 ms gives 59. Without an engine the value is 0.
            return ttVideoEngine?.duration?.toDuration(DurationUnit.MILLISECONDS)?.toInt(DurationUnit.SECONDS) ?: 0
        }

    fun setSeekbarBackground(drawable: Drawable) {
        binding.seekBar.progressDrawable = drawable
    }

    fun setSeekbarThumb(drawable: Drawable) {
        binding.seekBar.thumb = drawable
    }

    fun setSeekbarHeight(heightDp: Int) {
        val height = heightDp

        // ProgressBar.setMaxHeight exists only from API 29, so on older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.seekBar.maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), resources.displayMetrics).toInt()
        }
    }

    fun onDestroy(){
        // Only drops the references. The engine and timer are not paused here.
        ttVideoEngine = null
        timer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer pauses on detach and resumes on attach while playing, so progress doesn't
        // advance while off screen.
        if (isPlaying) timer?.resumeTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing here, together with the resume on attach, keeps the bar from advancing while the
        // view is off screen.
        timer?.pauseTimer()
    }
}
