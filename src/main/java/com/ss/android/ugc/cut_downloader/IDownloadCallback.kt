package com.ss.android.ugc.cut_downloader

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * The download service's listener (Downloader registers one; AbsDownloadService reports each url's
 * result to it).
 */
interface IDownloadCallback : IInterface {

    fun onSuccess(url: String?, savePath: String?)

    fun onError(url: String?, errorCode: Int)

    fun onCancel(url: String?)

    fun onProgress(url: String?, progress: Int)

    abstract class Stub : Binder(), IDownloadCallback {
        override fun asBinder(): IBinder = this
    }
}
