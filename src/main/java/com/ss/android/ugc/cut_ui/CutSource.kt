package com.ss.android.ugc.cut_ui

/**
 * Where a template comes from: its value (url, path, json or workspace name) and how to read it.
 */
data class CutSource(val value: String, val type: CutSourceType)
