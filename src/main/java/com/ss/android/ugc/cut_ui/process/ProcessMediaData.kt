/*
 * Carries up to three lists of media and text items across Activity boundaries as parcelable
 * Intent extras. writeToIntent and Creator.readFromIntent use the same companion keys, so the two
 * sides round-trip the data. processItems is the required list. The other two lists are optional,
 * and each may come back null.
 */
package com.ss.android.ugc.cut_ui.process

import android.content.Intent

import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

class ProcessMediaData(
    val processItems: ArrayList<MediaItem>,
    val allItems: ArrayList<MediaItem>? = null,
    val textItems: ArrayList<TextItem>? = null
) : ICutMediaData {
    /**
     * The same Intent is mutated and returned, which allows chaining. A null optional list is
     * skipped and not written as an empty extra.
     */
    override fun writeToIntent(intent: Intent): Intent {
        return intent.apply {
            putParcelableArrayListExtra(ARG_DATA_PROCESS_ITEMS, processItems)
            allItems?.let {
                putParcelableArrayListExtra(ARG_DATA_ALL_ITEMS, it)
            }
            textItems?.let {
                putParcelableArrayListExtra(ARG_DATA_TEXT_ITEMS, it)
            }
        }
    }

    class Creator : ICutMediaData.Creator {
        override fun readFromIntent(intent: Intent): ProcessMediaData? {
            val result = intent.getParcelableArrayListExtra<MediaItem>(ARG_DATA_PROCESS_ITEMS)
            val allItems = intent.getParcelableArrayListExtra<MediaItem>(ARG_DATA_ALL_ITEMS)
            val textItems = intent.getParcelableArrayListExtra<TextItem>(ARG_DATA_TEXT_ITEMS)
            // For example, an Intent with an empty process list and three allItems yields null,
            // and the allItems are dropped.
            return if (result.isNullOrEmpty()) null else ProcessMediaData(result, allItems, textItems)
        }
    }

    /**
     * These keys must match on the write side and the read side. Renaming only one side makes
     * readFromIntent return null.
     */
    companion object {
        const val ARG_DATA_PROCESS_ITEMS = "arg_data_process_items"
        const val ARG_DATA_ALL_ITEMS = "arg_data_all_items"
        const val ARG_DATA_TEXT_ITEMS = "arg_data_text_items"
    }

}
