package com.ss.ugc.android.editor.components.base.model

/**
 * The music a list hands to the editor to add (posted under "key_add_audio"; missing in the tree,
 * written from its callers): its name, local path, download addresses and kind.
 */
data class SelectedMusicInfo(
    val musicName: String,
    val musicPath: String,
    val musicUrs: List<String>? = null,
    val musicType: MusicType = MusicType.MUSIC
)
