/*
 * Callback contract for player errors, receiving the player and two integer codes whose meaning
 * the implementation defines.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ITemplatePlayerErrorListener : IInterface {

    fun onError(player: ITemplatePlayer,what : Int, extra : Int)

    abstract class Stub : Binder(), ITemplatePlayerErrorListener {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * Casts the binder directly, returning null when it is null or not an error listener.
             */
            fun asInterface(binder: IBinder?): ITemplatePlayerErrorListener? {
                binder ?: return null
                return binder as? ITemplatePlayerErrorListener
            }
        }
    }
}
