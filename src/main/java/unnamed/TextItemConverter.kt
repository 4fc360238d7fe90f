/*
 * Wraps each TextItem in a TextItemModel, returning null for a null or empty list.
 */
package unnamed

import com.ss.android.ugc.cut_ui.TextItem

object TextItemConverter {

    fun convert(textItemList: List<TextItem>?): List<TextItemModel>? {
        if (textItemList.isNullOrEmpty()) return null

        return textItemList.map { TextItemModel(it) }
    }
}
