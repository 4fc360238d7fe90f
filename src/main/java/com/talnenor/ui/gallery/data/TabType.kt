/*
 * Two tab kinds, each resolving its display label from string resources.
 */
package com.talnenor.ui.gallery.data

import android.content.Context
import com.talnenor.ui.R

enum class TabType {
    Album,
    Camera;

    fun getTabName(context: Context): String {

        // The when is exhaustive, so a new constant needs its own branch.
        return when(this) {
            TabType.Album -> {
                context.getString(R.string.ck_talnenor_import_from_album)
            }
            TabType.Camera -> {
                context.getString(R.string.ck_talnenor_import_from_camera)

            }
        }
    }
}
