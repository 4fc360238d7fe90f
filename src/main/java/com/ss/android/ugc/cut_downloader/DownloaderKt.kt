/*
 * Holds the log tag used by Downloader and its connection class.
 */
@file:JvmName("DownloaderKt")

package com.ss.android.ugc.cut_downloader

internal const val TAG = "cutui.DownloadProxy"
