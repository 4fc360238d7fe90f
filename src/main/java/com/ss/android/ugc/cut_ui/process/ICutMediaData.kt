package com.ss.android.ugc.cut_ui.process

import android.content.Intent

/**
 * Media data of a cut-same step that travels in an Intent (missing in the tree, written from
 * ProcessMediaData): it writes itself into the intent, and its Creator reads it back.
 */
interface ICutMediaData {
    fun writeToIntent(intent: Intent): Intent

    interface Creator {
        fun readFromIntent(intent: Intent): ICutMediaData?
    }
}
