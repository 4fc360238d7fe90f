/*
 * Callback for bundle lookup: complete receives a bundle path or null.
 */
package com.microsoft.codepush.react

interface UpdateProgressListener {
    fun complete(jsBundlePath: String?)
    fun updateProgressChange(percent: Int)
}
