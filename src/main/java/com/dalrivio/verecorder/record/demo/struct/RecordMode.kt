/*
 * Enumerates the two capture kinds a recording can use: still picture or video.
 */
package com.dalrivio.verecorder.record.demo.struct

/**
 * @Description 录制模式
 */
enum class RecordMode() {
    PIC,
    VIDEO,
}
