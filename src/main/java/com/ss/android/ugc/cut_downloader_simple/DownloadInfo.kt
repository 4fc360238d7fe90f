/*
 * Mutable record of one download's paths, DownloadManager id, caller callback and last seen
 * status.
 */
package com.ss.android.ugc.cut_downloader_simple

import com.ss.android.ugc.cut_downloader.AbsDownloadService

internal class DownloadInfo(
        val url: String,
        val filePath: String,
        val filePathDownloading: String,
        val downloadId: Long,
        val callback: AbsDownloadService.Callback,
        var downloadStatus: Int)
