/*
 * Contract with two setCustomHttpHeaders overloads (Float; Int plus String) and a method taking
 * media items, text items and an NLEModel.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem
import java.util.ArrayList

interface AdaptersUTF8_STRING1 {
    fun setCustomHttpHeaders(requestHeader: Float)
    fun setCustomHttpHeaders(requestBody: Int, responseBody: String)
    fun getJSHierarchy(mediaItems: ArrayList<MediaItem>, arrayList: ArrayList<TextItem>, nleModel: NLEModel)
}
