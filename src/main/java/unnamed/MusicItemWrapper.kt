/*
 * Pairs a music item with a mutable selection flag that starts false.
 */
package unnamed

import com.ss.ugc.android.editor.base.data.MusicItem

class MusicItemWrapper(val musicItem: MusicItem) {
    var isSelected = false
}
