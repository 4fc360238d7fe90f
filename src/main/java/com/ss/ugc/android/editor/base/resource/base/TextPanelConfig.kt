/*
 * Names a text panel, with an icon key that may be left out and then takes its default.
 */
package com.ss.ugc.android.editor.base.resource.base

data class TextPanelConfig(
    val textPanel: String,
    val iconKey: String = ""
)
