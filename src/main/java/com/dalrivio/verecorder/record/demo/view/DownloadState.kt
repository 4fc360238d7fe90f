/*
 * Lists the three stages a downloadable item goes through, which DownloadView draws differently.
 */
package com.dalrivio.verecorder.record.demo.view

enum class DownloadState {
    REMOTE,
    DOWNLOADING,
    CACHED
}
