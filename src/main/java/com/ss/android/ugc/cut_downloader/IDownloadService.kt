package com.ss.android.ugc.cut_downloader

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * The download service's interface (AbsDownloadService's binder; Downloader binds to it).
 */
interface IDownloadService : IInterface {

    fun registerCallback(callback: IDownloadCallback?)

    fun download(url: String?)

    fun cancel(url: String?)

    abstract class Stub : Binder(), IDownloadService {
        override fun asBinder(): IBinder = this

        companion object {
            /** Null for a null binder or for any binder not implementing this interface. */
            fun asInterface(binder: IBinder?): IDownloadService? = binder as? IDownloadService
        }
    }
}
