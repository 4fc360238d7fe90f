/*
 * Downloads a URL through the system DownloadManager into a file named by the URL's MD5 hex, and
 * reports the result through the caller's Callback. download() checks the network, the storage
 * directory and whether a finished file already exists, then enqueues a request that writes to a
 * ".download" name and records a DownloadInfo. A ContentObserver on the downloads provider
 * re-queries every pending entry on each change and turns DownloadManager status into callback
 * progress, success or error. On success it renames the finished file to its final name.
 * pendingDownloadInfo and progressMap are shared by download, cancel and the observer, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ss.android.ugc.cut_downloader_simple

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import com.ss.android.ugc.cut_downloader.AbsDownloadService
import com.ss.android.ugc.cut_log.LogUtil
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val TAG = "CUT_PREPARE_DOWNLOAD"

/**
 * Suffix for the in-progress file; only the name without it counts as a completed, cached
 * download.
 */
private const val DOWNLOAD_POSTFIX = ".download"

class AndroidDownloadService : AbsDownloadService() {

  private lateinit var downloadManager: DownloadManager
  private lateinit var connectivityManager: ConnectivityManager
  /**
   * Entries still waiting for a final status; they are removed on success, failure or cancel, and
   * by download when an enqueue returns an id already held here.
   */
  private val pendingDownloadInfo = mutableListOf<DownloadInfo>()
  /**
   * Simulated progress percent per URL; it is cleared on each new download, cancel, pause and
   * failure.
   */
  private val progressMap = mutableMapOf<String, Int>()

  override fun onCreate() {
    super.onCreate()
    // Watching this URI with descendants is what triggers onChange; without it nothing after
    // enqueue would reach the callbacks.
    contentResolver.registerContentObserver(Uri.parse("content://downloads/my_downloads"),
            /* notifyDescendents = */ true, contentObserver)
    downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val maxBytesOverMobile = DownloadManager.getMaxBytesOverMobile(this)
    val recommendedMaxBytesOverMobile = DownloadManager.getRecommendedMaxBytesOverMobile(this)
    LogUtil.d(TAG, "onCreate maxBytesOverMobile=$maxBytesOverMobile " + " recommendedMaxBytesOverMobile=$recommendedMaxBytesOverMobile")
  }

  override fun onBind(intent: Intent): IBinder? {
    LogUtil.d(TAG, "onBind")
    return super.onBind(intent)

  }

  override fun onUnbind(intent: Intent?): Boolean {
    LogUtil.d(TAG, "onUnbind")
    return super.onUnbind(intent)
  }

  override fun onDestroy() {
    super.onDestroy()
    LogUtil.i(TAG, "onDestroy")
    contentResolver.unregisterContentObserver(contentObserver)
  }

  /**
   * Early exits report at once: no network gives 40003, no storage directory gives 40001, an
   * existing final file gives success, and a failed destination gives 40002. Otherwise results
   * arrive later through the observer.
   */
  override fun download(url: String, callback: Callback) {
    val networkConnected = isNetworkConnected(this)
    LogUtil.d(TAG, "networkConnected is $networkConnected")
    if (!networkConnected) {
      // Any earlier pending request for this URL is failed with 40007 before the new callback
      // receives 40003.
      cancel(url)
      callback.error(url, 40003)
      return
    }
    val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    // Prefers the app-specific Downloads directory and falls back to the public one; the
    // mkdirs/mkdir results are ignored, so an existing directory is fine.
    val dirPath = externalFilesDir?.apply { mkdirs() } ?: let {
      val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      publicDir?.mkdir()
      return@let publicDir
    }
    if (dirPath == null) {
      LogUtil.e(TAG, "download: storage dir null")
      callback.error(url, 40001)
      return
    }
    // The same URL always maps to the same 32-hex-digit name, so a download finished earlier is
    // found at filePath.
    val fileName = stringToMD5(url)
    val fileNameDownloading = "$fileName$DOWNLOAD_POSTFIX"
    val filePath = "${dirPath}/$fileName"
    if (File(filePath).exists()) {
      LogUtil.d(TAG, "hit cache : fileName=$fileName, url=$url")
      callback.success(url, filePath)
      return
    }
    val filePathDownloading = "$dirPath/${fileNameDownloading}"
    LogUtil.d(TAG, "fileNameDownloading= ${File(filePathDownloading).absolutePath}")
    // A leftover partial file is deleted so DownloadManager can write a fresh one under the same
    // name.
    if (File(filePathDownloading).exists()) {
      LogUtil.d(TAG, "filePathDownloading is exit")
      File(filePathDownloading).delete()
    }
    val request = DownloadManager.Request(Uri.parse(url))
    try {
      // This branch follows the same choice made for dirPath, so the file lands at the path
      // recorded in DownloadInfo.
      if (externalFilesDir != null) {
        request.setDestinationInExternalFilesDir(
                this,
                Environment.DIRECTORY_DOWNLOADS,
                fileNameDownloading)
      } else {
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameDownloading)
      }
    } catch (e: Exception) {
      LogUtil.e(TAG, "download: setDestination fail " + e.message)
      callback.error(url, 40002)
      return
    }

    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
            or DownloadManager.Request.NETWORK_WIFI)
    request.setAllowedOverRoaming(true)
    request.setAllowedOverMetered(true)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
    val downloadId = downloadManager.enqueue(request)
    LogUtil.d(TAG, "enqueue : id=$downloadId, fileName=$fileName, url=$url")
    downloadManager.getUriForDownloadedFile(downloadId)
    // Drops any stale entry holding the newly returned id, so the observer does not report that id
    // to an old callback.
    val iterator = pendingDownloadInfo.iterator()
    progressMap.remove(url)
    while (iterator.hasNext()) {
      val next = iterator.next()
      if (downloadId == next.downloadId) {
        LogUtil.d(TAG, "pendingDownloadInfo remove id=$downloadId")
        iterator.remove()
      }
    }
    // This equals filePathDownloading above, the file DownloadManager writes and the observer
    // later renames.
    pendingDownloadInfo.add(DownloadInfo(url = url,
            filePath = filePath,
            filePathDownloading = "$filePath$DOWNLOAD_POSTFIX",
            downloadId = downloadId,
            callback = callback,
            downloadStatus = DownloadManager.STATUS_PENDING))
  }

  /**
   * The context is only null-checked; the answer comes from the connectivityManager set in
   * onCreate, so this needs onCreate to have run.
   */
  private fun isNetworkConnected(context: Context?): Boolean {
    context?.let {
      val networkInfo = connectivityManager.activeNetworkInfo
      return networkInfo?.isAvailable ?: false
    }
    return false
  }

  /**
   * Each pending entry for url gets error 40007, its DownloadManager job is removed and its
   * progress is dropped; an unknown URL changes nothing.
   */
  override fun cancel(url: String) {
    val iterator = pendingDownloadInfo.iterator()
    progressMap.remove(url)

    while (iterator.hasNext()) {
      val next = iterator.next()
      if (url == next.url) {
        LogUtil.d(TAG, "cancel : id=${next.downloadId}, url=$url")
        next.callback.error(next.url, 40007)
        downloadManager.remove(next.downloadId)
        iterator.remove()
      }
    }
  }

  /**
   * Handler() binds to the looper of the thread that constructs the service, and onChange runs on
   * that looper.
   */
  private val contentObserver = object : ContentObserver(Handler()) {
    override fun onChange(selfChange: Boolean) {
      val iterator = pendingDownloadInfo.iterator()
      while (iterator.hasNext()) {
        val info = iterator.next()
        // Every pending id is re-queried because the notification does not say which download
        // changed.
        val query = DownloadManager.Query().setFilterById(info.downloadId)
        // An exception for one entry is only logged, and the loop goes on with the next entry.
        try {
          downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
              val oldDownloadStatus = info.downloadStatus
              info.downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
              LogUtil.d(TAG, "downloadStatus : info.downloadStatus=${info.downloadStatus}")
              // Only react while running or when the status has changed
              if (info.downloadStatus == DownloadManager.STATUS_RUNNING || oldDownloadStatus != info.downloadStatus) {
                when (info.downloadStatus) {
                  DownloadManager.STATUS_PENDING -> {
                    LogUtil.i(TAG, "pending : id=${info.downloadId}, url=${info.url}")
                  }
                  DownloadManager.STATUS_PAUSED -> {
                    LogUtil.d(TAG, "pause unknown: id=${info.downloadId}, url=${info.url}")
                    progressMap.remove(info.url)
                    info.callback.error(info.url, 40004)
                  }
                  DownloadManager.STATUS_SUCCESSFUL -> {
                    LogUtil.d(TAG, "success : id=${info.downloadId}, url=${info.url}")
                    LogUtil.d(TAG, "success : info.filePathDownloading=${info.filePathDownloading}, info.filePath=${info.filePath}")
                    // The rename gives the file its final name, which later download calls treat
                    // as a cache hit; success is reported only if the rename worked.
                    File(info.filePathDownloading).renameTo(File(info.filePath)).also { success ->
                      if (success) {
                        info.callback.success(info.url, info.filePath)
                      } else {
                        info.callback.error(info.url, 40005)
                        LogUtil.e(TAG, "rename failed : ${info.filePathDownloading} to ${info.filePath}")
                      }
                    }
                    iterator.remove()
                  }
                  DownloadManager.STATUS_RUNNING -> {
                    val totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val progress = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // Simulated progress: +15 per change, capped at 90
                    var currentProgress = progressMap[info.url] ?: 0
                    currentProgress += 15
                    if (currentProgress > 90) {
                      currentProgress = 90
                    }
                    progressMap[info.url] = currentProgress
                    LogUtil.d(TAG, "running : progress=$currentProgress")
                    info.callback.progress(info.url, currentProgress)
                    if (totalSize > 0) {
                      LogUtil.d(TAG, "running : progress=$progress/$totalSize}, id=${info.downloadId}, url=${info.url}")
                    } else {
                      LogUtil.d(TAG, "running : id=${info.downloadId}, url=${info.url}")
                    }
                  }
                  DownloadManager.STATUS_FAILED -> {
                    LogUtil.d(TAG, "failed : error=${cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))}, id=${info.downloadId}, url=${info.url}")
                    progressMap.remove(info.url)
                    info.callback.error(info.url, 40006)
                    iterator.remove()
                  }
                  else -> {
                    // Any other status is handled as a cancellation, so the callback receives
                    // 40007.
                    cancel(info.url)
                    LogUtil.d(TAG, "unknown : status=${info.downloadStatus}, id=${info.downloadId}, url=${info.url}")
                  }
                }
              }
            }
          }
        } catch (e: Exception) {
          LogUtil.e(TAG, "exception is " + e.message)
        }
      }
    }
  }
}

/**
 * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex digits, or null only when MD5 is
 * unavailable.
 */
fun stringToMD5(sourceStr: String): String? {
  return try {
    val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5摘要对象
    val digest: ByteArray = instance.digest(sourceStr.toByteArray())//计算字符串的md5摘要
    val bigInt = BigInteger(1, digest)//将摘要字节数组转换成正整数
    // %032x restores leading zeros that BigInteger drops; for example, a digest starting with byte
    // 0x00 still yields 32 characters.
    String.format("%032x", bigInt)
  } catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
    null
  }
}
