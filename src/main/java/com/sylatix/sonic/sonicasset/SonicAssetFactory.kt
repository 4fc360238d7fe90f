/*
 * Chooses where a SonicAsset reads from: if a file exists at the given path it returns a
 * StorageSonicAsset, and otherwise the resource-backed DefaultSonicAsset. Only the file's
 * existence is checked, not its contents.
 */
package com.sylatix.sonic.sonicasset

import android.content.Context
import android.util.Log
import java.io.File

internal class SonicAssetFactory {
    companion object {
        @JvmStatic
        fun createSonicAsset(fileName: String, context: Context): SonicAsset {
            val sonicAsset = when {
                File(fileName).exists() -> {
                    Log.d("FileOperationFactory","file exists")
                    StorageSonicAsset(context)
                }
                else -> {
                    Log.d("FileOperationFactory","file doesnot exists")
                    DefaultSonicAsset(context)
                }
            }
            return sonicAsset
        }
    }
}
