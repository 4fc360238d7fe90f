/*
 * Checks an unzipped effect path in native code and returns its boolean result.
 */
package com.ss.ugc.effectplatform.util

import com.ss.ugc.effectplatform.algorithm.AlgorithmLibraryLoader

fun setCustomHttpHeaders(effectUnzipPath: String): Boolean {
    // The native library must be loaded before the external call can resolve.
    AlgorithmLibraryLoader.loadLibrary()
    return nativeCheckEffectChildrenFile(effectUnzipPath)
}

external fun nativeCheckEffectChildrenFile(effectUnzipPath: String): Boolean
