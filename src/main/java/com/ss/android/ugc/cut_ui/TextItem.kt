/*
 * A Parcelable record for one text segment of a template; only text can be reassigned after
 * creation.
 */
package com.ss.android.ugc.cut_ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextItem(
    val duration: Long = 0L,
    val mutable: Boolean = false,
    val materialId: String = "",
    val rotation: Double = 0.0,
    val targetStartTime: Long = 0L,
    var text: String = ""
) : Parcelable{

    /**
     * Builds JSON-shaped text by interpolation; each value is quoted as a string and rotation is
     * omitted.
     */
    override fun toString(): String {
        return "{\"materialId\":\"$materialId\",\"duration\":\"$duration\",\"mutable\":\"$mutable\"" +
                ",\"targetStartTime\":\"$targetStartTime\",\"text\":\"$text\"}"
    }
}
