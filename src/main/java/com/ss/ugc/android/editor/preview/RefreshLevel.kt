package com.ss.ugc.android.editor.preview

/** How much of the preview an edit redraws (missing in the tree, written from its callers). */
enum class RefreshLevel {
    ALL,
    PREVIEW_PANEL_AND_VE_SEQUENCE,
    PREVIEW_PANEL_INTERNAL
}
