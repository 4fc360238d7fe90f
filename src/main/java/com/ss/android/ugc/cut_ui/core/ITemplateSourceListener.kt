/*
 * Receives the results of preparing a template source: media and text item lists on pre-success
 * and success, an error code and message, progress values, and canvas and size details.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem
import java.util.ArrayList

interface ITemplateSourceListener : IInterface {

    fun onPreSuccess(mediaItemList: ArrayList<MediaItem>, textItemList: ArrayList<TextItem>)

    fun onSuccess(mediaItemList: ArrayList<MediaItem>, textItemList: ArrayList<TextItem>)

    fun onError(code: Int, message: String?)

    fun onProgress(progress: Float)

    /**
     * This and the next callback have empty default bodies, so implementers override them only
     * when needed.
     */
    fun onGetTemplateCanvasConfig(aspectRatio: String, width: Int, height: Int){}

    fun onGetTemplateSize(width: Int, height: Int){}

    abstract class Stub : Binder(), ITemplateSourceListener {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * A null binder or one that is not a listener gives null.
             */
            fun asInterface(binder: IBinder?): ITemplateSourceListener? {
                binder ?: return null
                return binder as? ITemplateSourceListener
            }
        }
    }
}
