package com.ss.ugc.android.editor.main.bottom.panel.layer

/** Told when a drag of the pip layer list starts and ends (missing in the tree, written from its caller PipLayerFragment). */
interface DragListener {
    fun onDragStarted()
    fun onDragEnded()
}
