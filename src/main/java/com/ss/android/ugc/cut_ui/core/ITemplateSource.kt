/*
 * A template source that is prepared asynchronously; listeners added through addPrepareListener
 * receive its results, and release ends its use.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ITemplateSource : IInterface {

    fun addPrepareListener(listener: ITemplateSourceListener)

    fun prepareAsync()

    fun release()

    abstract class Stub : Binder(), ITemplateSource {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * Returns the binder cast to ITemplateSource, or null.
             */
            fun asInterface(binder: IBinder?): ITemplateSource? {
                binder ?: return null
                return binder as? ITemplateSource
            }
        }
    }
}
