/*
 * Names the download states a sticker can move through.
 */
package com.volcengine.ck.res.bean

enum class ResStatus {
    REMOTE,
    LOADING,
    DOWNLOADED
}
