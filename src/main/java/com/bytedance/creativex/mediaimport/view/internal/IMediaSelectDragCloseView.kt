/*
 * Contract for a view whose dragging can be switched on or off and which reports drag and close
 * progress as a stream of events.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IMediaSelectDragCloseView {

    var isDragEnabled: Boolean

    val events: Observable<Event>

    enum class Event {
        DRAGGING, PRE_CLOSE, CLOSED
    }
}
