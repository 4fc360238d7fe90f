package com.ss.ugc.android.editor.main.bottom.panel.videoeffect

/**
 * The effects panel (missing in the tree; written from its one caller EffectItemFragment, which
 * reads only its work modes): what a tap on an effect does, none, add one or replace the selected one.
 */
class VideoEffectFragment {
    enum class WorkPos(val value: Int) {
        NONE(0),
        ADD(1),
        REPLACE(2)
    }
}
