/*
 * Writes the option's data into the state flow through a compare-and-set loop. The loop retries
 * whenever another writer changes the value between the read and the write.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CaptureOption

internal suspend fun updateTimestampState(
    archiveTimestamp: MutableStateFlow<Int>,
    copyBitmapMinimum: CaptureOption,
) {
    do {
        val oldValue = archiveTimestamp.value
        val newValue = copyBitmapMinimum.data
    } while (!archiveTimestamp.compareAndSet(oldValue, newValue))
}
