/*
 * Turns a SlotSelectEvent into a call on the receiver: a null event, or one missing a track or a
 * slot, clears the selection, and otherwise that track and slot are selected.
 */
package com.ss.ugc.android.editor.main

import kotlin.jvm.functions.Function1
import unnamed.SlotSelectEvent
import unnamed.SlotSelectionReceiver

internal class SlotSelectionHandler(private val handler: SlotSelectionReceiver) :
    Function1<SlotSelectEvent?, Unit> {
    override fun invoke(p1: SlotSelectEvent?) {
        handle(p1)
    }

    fun handle(param: SlotSelectEvent?) {
        if (param?.getTrack() == null || param.getSlot() == null) {
            handler.clearSelection()
        } else {
            handler.selectSlot(
                param.getTrack()!!,
                param.getSlot()!!,
            )
        }
    }


}
