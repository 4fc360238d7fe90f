/*
 * Receives a title and a link for a web page to show.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerWebPageHandler {
    fun onPage(webTitle: String, webLink: String)
}
