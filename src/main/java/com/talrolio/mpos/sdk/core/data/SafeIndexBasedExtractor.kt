/*
 * Copies byte ranges without throwing; an invalid range gives a zero-filled array instead.
 */
package com.talrolio.mpos.sdk.core.data

class SafeIndexBasedExtractor {
    fun extractDataSafely(source: ByteArray, startIndex: Int, endIndex: Int): ByteArray {
        // On failure the fallback has the requested length, with a floor of zero: range 4 to 10 on
        // a 6-byte source gives six zero bytes.
        return source.copyOfRangeOrFallback(startIndex, endIndex, Math.max(0, endIndex- startIndex))
    }

    fun extractDataSafelyWithEmptyFallback(source: ByteArray, startIndex: Int, endIndex: Int): ByteArray {
        return source.copyOfRangeOrFallback(startIndex, endIndex, 0)
    }

    private fun ByteArray.copyOfRangeOrFallback(fromIndex: Int, endIndex: Int, defaultSize: Int) =
            kotlin.runCatching {
                copyOfRange(fromIndex, endIndex)
            }.getOrElse {
                ByteArray(defaultSize)
            }
}
