package com.ss.ugc.android.editor.base.functions

/**
 * Types are compared by exact string equality, so the value must match verbatim.
 */
const val DEFAULT_FUNC_ITEM_TYPE: String = "default_type"
