/*
 * Keeps the track panel's style and item list in step with the current track state.
 * onTrackStateChanged writes a new style into styleLiveData, with layout percent, two weights, an
 * empty flag and an AUDIORECORD-to-AUDIO flag. It then rebuilds trackItemsLiveData, except when
 * the state is unchanged or PIP is being left. refreshStyle recomputes the same numbers for the
 * stored state. Those numbers depend only on whether videoItems, stickerItems and effectItems are
 * empty.
 */
package com.ss.ugc.android.editor.track.viewmodels

import com.ss.ugc.android.editor.track.TrackState
import unnamed.ScreenUtils
import unnamed.TrackEvent
import unnamed.TrackItem

class TTrackPanelViewModel: TrackPanelViewModel() {

    override fun onTrackEvent(event: TrackEvent, flag: Boolean) {
        super.onTrackEvent(event, flag)
    }

    override fun onTrackStateChanged(state: TrackState) {
        val before = styleLiveData.value
        val previousState = before?.trackState
        // This flag is true only on the step from AUDIORECORD to AUDIO, and it is recomputed on
        // every change.
        val audioRecordToAudio = previousState == TrackState.AUDIORECORD && state == TrackState.AUDIO
        // copy is called through a safe call, so if no style has been set yet the value stays
        // null.
        styleLiveData.value = styleLiveData.value?.copy(trackState = state,
            percent = percentForState(state),
            primaryWeight = primaryWeight(state),
            secondaryWeight = secondaryWeight(state),
            empty = itemsFor(state).isEmpty(),
            audioRecordToAudio = audioRecordToAudio)
        val pip2normal = previousState == TrackState.PIP && state != TrackState.PIP
        // The items are rebuilt only on a real change of state. Leaving PIP, for example going
        // from PIP to NORMAL, keeps the existing list.
        if (previousState != state && !pip2normal) {
            trackItemsLiveData.value = buildTrackItems()
        }
    }

    override fun refreshStyle() {
        val before = styleLiveData.value
        // When there is no style yet, NORMAL is used for the numbers, but the copy below still
        // yields null.
        val currentState = before?.trackState ?: TrackState.NORMAL
        // Here empty comes from the current item list and not from itemsFor. A missing list counts
        // as not empty.
        styleLiveData.value = styleLiveData.value?.copy(percent = percentForState(currentState),
            primaryWeight = primaryWeight(currentState),
            secondaryWeight = secondaryWeight(currentState),
            empty = trackItemsLiveData.value?.isEmpty() ?: false)
    }

    /**
     * Height in px; taller once the list holds three or more items.
     */
    override fun trackListHeight(items: List<TrackItem>): Int {
        return ScreenUtils.dp2px(if (items.size < 3) 150f else 158f)
    }

    /**
     * The weight is 9 only in TEXT or PIP when effect items exist. Every other case gives 4.
     */
    private fun primaryWeight(state: TrackState): Float {
        return when (state) {
            TrackState.TEXT, TrackState.PIP -> {
                if (!effectItems.isEmpty()) {
                    9f
                } else {
                    4f
                }
            }
            else -> 4f
        }
    }

    /**
     * In TEXT the weight is always 4. In any other state it is 9 when stickers exist.
     */
    private fun secondaryWeight(state: TrackState): Float {
        return when (state) {
            TrackState.TEXT -> 4f
            else -> {
                if (!stickerItems.isEmpty()) {
                    9f
                } else {
                    4f
                }
            }
        }
    }

    /**
     * NORMAL with videos and no stickers gives 47, and AUDIO with only stickers gives 25. States
     * not listed give 20.
     */
    private fun percentForState(state: TrackState): Float {
        return when (state) {
            TrackState.NORMAL -> {
                when {
                    !videoItems.isEmpty() && !stickerItems.isEmpty() -> 51f
                    !videoItems.isEmpty() && stickerItems.isEmpty() -> 47f
                    videoItems.isEmpty() && !stickerItems.isEmpty() -> 25f
                    else -> 20f
                }
            }
            TrackState.TEXT -> if (videoItems.isEmpty()) 20f else 25f
            TrackState.AUDIO -> {
                when {
                    !videoItems.isEmpty() && !stickerItems.isEmpty() -> 30f
                    !videoItems.isEmpty() && stickerItems.isEmpty() || videoItems.isEmpty() && !stickerItems.isEmpty() -> 25f
                    else -> 20f
                }
            }
            TrackState.PIP -> if (stickerItems.isEmpty()) 20f else 25f
            else -> 20f
        }
    }
}
