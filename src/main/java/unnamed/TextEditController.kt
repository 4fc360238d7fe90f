/*
 * Declares what a text-editing surface offers: adding, selecting, updating and removing text
 * items, switching editing and visibility, reading the current time and the selected ids, and
 * loading bitmaps for item ids through a BitmapCallback.
 */
package unnamed

interface TextEditController {

    fun getCurrentTime(): Long

    fun getSelectedIds(): IntArray?

    fun removeTextItem(view: TextItem)

    fun release()

    fun getTextItemInfo(view: TextItem): TextItemInfo

    fun setEditable(flag: Boolean)

    fun refresh()

    fun isEditing(): Boolean

    fun loadBitmaps(ids: IntArray, width: Int, height: Int, callback: BitmapCallback)

    fun setVisible(flag: Boolean)

    fun addText(text: String, flag: Boolean)

    fun selectTextItem(view: TextItem, index: Int, callback: ((Int) -> Unit)? = null)

    fun addTextItem(view: TextItem, index: Int)

    fun updateText(view: TextItem, text: String)

    fun hasSelection(): Boolean
}
