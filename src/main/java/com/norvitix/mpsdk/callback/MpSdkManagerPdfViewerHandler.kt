/*
 * Receives the URL string of a PDF to be viewed.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerPdfViewerHandler {
    fun onView(url: String)
}
