/*
 * Enumerates three game play kinds, one of them UNKNOWN.
 */
package com.bytedance.ies.talnenor.util

enum class GamePlayType {
    UNKNOWN,

    //因为无法用数字开头，因此这里转义
    _3D,
    SILKY_SPEED,
}
