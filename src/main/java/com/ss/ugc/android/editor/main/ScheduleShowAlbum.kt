/*
 * Wraps a "is_showing_album_page" event set to true, aimed at the host activity's SharedViewModel,
 * as a no-argument callback that can be run later.
 */
package com.ss.ugc.android.editor.main

import kotlin.jvm.functions.Function0
import unnamed.EventHelper
import unnamed.EventTarget
import unnamed.SharedViewModel

internal class ScheduleShowAlbum(private val playground: CKEditorPlayground) : Function0<Unit> {
    override fun invoke() {
        showAlbumPage()
    }

    fun showAlbumPage() {
        EventHelper.postEvent(
            SharedViewModel.getInstance(playground.hostActivity()) as EventTarget,
            "is_showing_album_page",
            true
        )
    }

}
