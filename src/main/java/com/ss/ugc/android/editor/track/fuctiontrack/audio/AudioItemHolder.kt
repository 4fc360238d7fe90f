/*
 * Wraps an AudioItemView as a track item holder and acts as its own LifecycleOwner through a
 * lazily created LifecycleRegistry. Callers set the public drawing flags and selectedEvents first;
 * bindSlot copies them onto the view and then hands the slot to the base binding. The companion
 * object holds dp-based sizes converted to pixels once.
 */
package com.ss.ugc.android.editor.track.fuctiontrack.audio

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import unnamed.BaseTrackItemHolder
import unnamed.SizeUtil
import unnamed.TrackConfig

class AudioItemHolder(activity: AppCompatActivity) :
    BaseTrackItemHolder(activity), LifecycleOwner {
    enum class Type {
        MUSIC,
        RECORD,
        SOUND_EFFECT;
    }

    protected val audioView = AudioItemView(activity)

    override fun getItemView(): View = audioView

    var needDrawStickPoint = false

    /**
     * Copied into the view only during bindSlot, so later changes show up only after the next
     * bind.
     */
    var selectedEvents: List<Long> = mutableListOf()

    var drawStartDivider = true
    var drawEndDivider = true
    override fun getLifecycle(): Lifecycle = _lifecycle
    /**
     * Created on the first getLifecycle call, with this holder as the registry's owner.
     */
    private val _lifecycle by lazy { LifecycleRegistry(this) }

    companion object {
        val lineWidth = SizeUtil.Companion.dp2px(1f)

        val textMargin = SizeUtil.Companion.dp2px(4f).toFloat()

        val iconSize = SizeUtil.Companion.dp2px(2f).toFloat()

        /**
         * Picks 10dp when TrackConfig reports large stick points and 8dp otherwise. Companion
         * values are computed once, so a later change to that setting does not affect this size.
         */
        val stickSize = SizeUtil.Companion.dp2px(if (TrackConfig.Companion.isLargeStickPoint()){10f}else{8f}).toFloat()

        val markerSize = SizeUtil.Companion.dp2px(8f).toFloat()

        val titleMargin = SizeUtil.Companion.dp2px(12f).toFloat()
    }

    private fun refreshState(){
    }

    init {
        audioView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                refreshState()
            }

            override fun onViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * The view's flags and stick points are applied before the base binding runs.
     */
    override fun bindSlot(slot: NLETrackSlot) {
        audioView.setNeedDrawStickPoint(needDrawStickPoint)
        // When stick points are disabled, the view's existing list is left as it is.
        if (audioView.isStickPointEnabled()) {
            // Clearing before addAll replaces the points instead of appending them, so points from
            // an earlier bind do not pile up.
            audioView.getStickPoints().clear()
            audioView.getStickPoints().addAll(selectedEvents)
        }
        audioView.setDrawStartDivider(drawStartDivider)
        audioView.setDrawEndDivider(drawEndDivider)

        super.bindSlot(slot)
    }
}
