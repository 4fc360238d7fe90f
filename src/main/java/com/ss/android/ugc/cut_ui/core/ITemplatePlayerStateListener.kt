/*
 * Callback contract for player events: state changes carrying a PLAYER_STATE code, the end of
 * playback, and progress values.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ITemplatePlayerStateListener : IInterface {

    fun onChanged(player: ITemplatePlayer, @ITemplatePlayer.ITemplatePlayerState state : Int)

    fun onPlayEOF()

    fun onPlayProgress(player : ITemplatePlayer, progress : Long)

    abstract class Stub : Binder(), ITemplatePlayerStateListener {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * Only a binder that already implements this listener is returned; anything else
             * yields null.
             */
            fun asInterface(binder: IBinder?): ITemplatePlayerStateListener? {
                binder ?: return null
                return binder as? ITemplatePlayerStateListener
            }
        }
    }
}
