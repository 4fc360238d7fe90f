/*
 * Wraps the single panel key used to look up text template resources.
 */
package com.ss.ugc.android.editor.base.resource.base

data class TextTemplateResConfig(
    val panel: String
)
