package com.ss.ugc.android.editor.components.base.model

/** What an added audio is (missing in the tree, written from its callers): music or a sound effect. */
enum class MusicType {
    MUSIC,
    EFFECT
}
