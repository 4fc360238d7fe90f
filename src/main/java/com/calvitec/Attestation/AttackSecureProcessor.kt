/*
 * Responds to a detected attack by resetting the SDK, wiping its local state and then ending the
 * process. terminateWithUnderAttacking drives the whole sequence: it resets the core and clears
 * preferences and the MineHades directory on the calling thread. It then launches coroutines that
 * open a browser page carrying the error code, message and Android ID, and that throw
 * SecurityCrash.
 */
package com.calvitec.Attestation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.peltero.calvitec.Core.SdkCoreManager
import com.peltero.calvitec.Logger.AuditLoger.ServerLogger
import com.peltero.calvitec.Security.Storage.DataStorage
import com.peltero.calvitec.Utils.ContextUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

object AttackSecureProcessor {
    /**
     * Compile-time constant; while false, the browser launch is scheduled alongside the crash
     * coroutine.
     */
    const val DEBUG_MODE = false

    private val logger = LoggerFactory.getLogger(AttackSecureProcessor::class.java)

    fun terminateWithUnderAttacking(context: Context, message: String, errCode: Int) {
        //cleanup storage file
        SdkCoreManager.resetSdk()
        // Cleanup finishes on the caller's thread before either coroutine is launched, so local
        // data is removed before the crash is thrown.
        cleanAndReset(context)
        if (!DEBUG_MODE) {
            //terminate with screen activity
            GlobalScope.launch {
                logger.error("terminate with under attacking. ")
                // startActivity runs on the main dispatcher, and NEW_TASK is required because the
                // supplied context need not be an Activity.
                withContext(Dispatchers.Main) {
                    val uri: Uri =
                        Uri.parse("https://track.vendor.example/code?errorcode=$errCode&message=$message-${ContextUtils.getAndroidID()}")
                    val webintent = Intent(Intent.ACTION_VIEW, uri)
                    webintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(webintent)
                }
            }
        }
        //crash
        GlobalScope.launch {
            logger.error("terminate with under attacking crash. ")
            ServerLogger.d(
                "sdk process start to crash. due to $message",
                "true",
                "attestation"
            )
            // The exception is thrown inside a GlobalScope coroutine, so it never reaches the
            // caller of terminateWithUnderAttacking and goes to the coroutine's default exception
            // handling.
            crashProcess(message)
        }
    }

    private fun cleanAndReset(context: Context) {
        removeSharedPreference()
        removeKeyStore(context)
        removeEmvFiles(context)
    }

    private fun removeSharedPreference() {
        try {
            logger.debug("remote shared preferences")
            DataStorage.sdkInitStorage(true)
        } catch (ex: Exception) {
            logger.error("removeSharedPreference ex", ex)
        }
    }

    private fun removeKeyStore(context: Context) {
        logger.debug("remote keystore")
    }

    /**
     * Works depth-first, removing children before the directory itself because File.delete fails
     * on a non-empty directory. It returns false when the directory is absent, and failures on
     * individual children are ignored.
     */
    private fun deleteDirectory(directory: File): Boolean {
        if (directory.exists()) {
            val files = directory.listFiles()
            if (null != files) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteDirectory(file)
                    } else {
                        file.delete()
                    }
                }
            }
        } else {
            return false
        }
        return directory.delete()
    }

    private fun removeEmvFiles(context: Context) {
        try {
            // For example, a filesDir of /data/user/0/pkg/files gives
            // /data/user/0/pkg/files/MineHades.
            val outputDir = context.filesDir.path + "/MineHades"
            deleteDirectory(File(outputDir))
        } catch (ex: Exception) {
            logger.error("removeEmvFiles ex", ex)
        }
    }

    internal fun crashProcess(message: String) {
        logger.debug("last message byte $message")
        throw SecurityCrash(message)
    }

}
