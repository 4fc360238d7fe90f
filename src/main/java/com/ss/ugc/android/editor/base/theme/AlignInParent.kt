/*
 * Names three horizontal alignments of a child within its parent.
 */
package com.ss.ugc.android.editor.base.theme

enum class AlignInParent {
    LEFT,
    CENTER,
    RIGHT,
}
