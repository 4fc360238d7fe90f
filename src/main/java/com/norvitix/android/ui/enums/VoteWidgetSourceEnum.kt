/*
 * Lists vote widget sources, each with a distinct integer value 1–9.
 */
package com.norvitix.android.ui.enums

enum class VoteWidgetSourceEnum(val value: Int = 0) {
    AppIndex(1),
    PoiSr1(2),
    PoiSr2(3),
    BookmarkPoi(4),
    Booking(5),
    Takeaway(6),
    PhotoSr2(7),
    VideoSr2(8),
    Reel(9)
}
