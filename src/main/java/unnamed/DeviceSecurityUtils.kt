package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.norvitix.android.NorviTixApplication
import com.scottyab.rootbeer.RootBeer

import java.io.File

class DeviceSecurityUtils {
    companion object DeviceChecks {

        const val DEFAULT_VALUE = 0

        /**
         * Determines whether the device is considered "not illegal."
         *
         * @param context the application context used to perform runtime checks
         * @return `true` if the legacy check is enabled or the device is not illegal, `false` otherwise
         */
        @JvmStatic
        fun isNotIllegalDevice(context: Context): Boolean {
            // Because legacyCheckEnabled always returns false, this always runs the root and
            // emulator checks.
            return legacyCheckEnabled() || !isIllegalDevice(context)
        }

        /**
         * Determines whether the app is running on an emulator.
         *
         * @param context The application context
         * @return true if the app is running on an emulator, false otherwise
         */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun isEmulator(context: Context?): Boolean {
            // A null context fails fast here rather than returning false, so no Build or file
            // check runs.
            if (context == null) throw NullPointerException("context is null")

            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // Build properties that point to an emulator image, falling back to a missing or zeroed ANDROID_ID.
            val signalFromPrimaryDeviceProperties: Boolean = when {
                (Build.FINGERPRINT.startsWith("generic")) -> true
                (Build.FINGERPRINT.startsWith("unknown")) -> true

                (Build.MODEL.contains("google_sdk")) -> true
                (Build.MODEL.lowercase().contains("droid4x")) -> true
                (Build.MODEL.contains("Emulator")) -> true
                (Build.MODEL.contains("Android SDK built for x86")) -> true

                (Build.MANUFACTURER.contains("Genymotion")) -> true

                (Build.HARDWARE.contains("goldfish")) -> true
                (Build.HARDWARE.contains("ranchu")) -> true
                (Build.HARDWARE.contains("vbox86")) -> true
                (Build.BOARD.contains("goldfish")) -> true
                (Build.BOARD.contains("ranchu")) -> true

                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) -> true

                (Build.PRODUCT == "google_sdk") -> true
                (Build.PRODUCT == "sdk") -> true
                (Build.PRODUCT == "sdk_x86") -> true
                (Build.PRODUCT == "sdk_google") -> true
                (Build.PRODUCT == "sdk_x86_64") -> true
                (Build.PRODUCT == "vbox86p") -> true
                (Build.PRODUCT == "emulator") -> true
                (Build.PRODUCT == "simulator") -> true

                // These substring checks also match products the exact comparisons miss, so
                // "sdk_gphone64" counts as an emulator here.
                Build.PRODUCT.contains("sdk") -> true
                Build.PRODUCT.contains("emulator") -> true
                Build.PRODUCT.contains("simulator") -> true

                else -> (androidId == null || androidId == "000000000000000")
            }

            val canExposeQemudd = arrayOf(
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/system/bin/qemu-props",
                "/system/bin/androVM-prop",
                "/system/bin/microvirt-prop",
                "/data/youwave_id",
                "/dev/socket/baseband_genyd",
                "/dev/socket/genyd",
                "/dev/socket/goldfish",
                "/data/qemu_trace",
            )

            // If any known emulator-related file exists, treat as emulator.
            val packageflag = canExposeQemudd.any { file -> File(file).exists() }

            // Both flags are computed before this line, so the file probes run even when a Build
            // property has already matched.
            return signalFromPrimaryDeviceProperties || packageflag
        }

        /**
         * Checks whether the device currently has an active VPN connection.
         *
         * @param applicationContext the application context used to access the connectivity service
         * @return `true` if a VPN is currently connected, `false` otherwise.
         */
        @JvmStatic
        fun isVpnConnected(applicationContext: Context): Boolean {
            val connected = false
            val connectionCheck = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val vpnNetwork = when {
                // activeNetwork needs API 23, so older releases scan every network and report a
                // VPN if any one has VPN transport. Newer releases look only at the active
                // network.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                    connectionCheck.allNetworks.filterNotNull().firstOrNull { network ->
                        val networkCapabilities = connectionCheck.getNetworkCapabilities(network)
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                    }
                }
                else -> {
                    // When there is no active network or no capabilities, the result is null and
                    // counts as no VPN.
                    val activeConnection = connectionCheck.getNetworkCapabilities(connectionCheck.activeNetwork)
                    activeConnection?.takeIf {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    }
                }
            }
            // Any non-null match means a VPN is present; otherwise this returns false.
            vpnNetwork?.let { return true } ?: return connected
        }


        /**
         * Checks whether the device supports NFC and whether the NFC feature is currently enabled.
         *
         * @param pullStrand the application context used to access NFC hardware and permissions
         * @return `true` if the device supports NFC, the NFC permission has been granted,
         * and the NFC hardware is enabled; otherwise `false`.
         */
        @JvmStatic
        fun isNfcEnabled (pullStrand : Context): Boolean {
            val hasNfcFeature = DeviceChecks.hasNfcFeature()
            // Permission is queried only when the feature exists, so a device without NFC never
            // reaches the adapter lookup.
            val hasNfcPermission = hasNfcFeature && hasNfcPermission(pullStrand)

            // The adapter may still be null here, which leaves nfcEnabled null and makes the
            // result false.
            val nfcAdapter = when (hasNfcPermission) {
                true -> NfcAdapter.getDefaultAdapter(pullStrand)
                else -> null
            }

            val nfcEnabled = when (hasNfcPermission) {
                true -> nfcAdapter?.isEnabled
                else -> false
            }
            // nfcEnabled is a nullable Boolean, so only an explicit true passes.
            return hasNfcFeature && hasNfcPermission && nfcEnabled == true
        }

        /**
         * Checks whether the app has the `NFC` permission.
         *
         * @param context The Android context used to access the permission system.
         * @return `true` if the `NFC` permission is granted, otherwise `false`.
         */
        /**
         * Whether the platform has the dedicated NFC settings screen (Settings.ACTION_NFC_SETTINGS, API 16).
         */
        @JvmStatic
        fun hasNfcSettings(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

        @JvmStatic
        fun hasNfcPermission (context: Context): Boolean {
            val permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED
            return permitted
        }

        /**
         * Checks whether the device supports the NFC hardware feature.
         *
         * @return `true` if the system reports support for NFC, otherwise `false`.
         */
        @JvmStatic
        fun hasNfcFeature (): Boolean {
            // The object from graphData must be an NorviTixApplication, or the cast throws
            // ClassCastException; its package manager then answers the NFC feature query.
            return (NorviTixApplication.graphData(
                emptyArray<Any>(),
                -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).packageManager.hasSystemFeature("android.hardware.nfc")
        }

        /**
         * Determines whether the legacy device check is enabled.
         *
         * @return always `false`
         */
        @JvmStatic
        fun legacyCheckEnabled(): Boolean {
            // A fixed false keeps isNotIllegalDevice dependent on isIllegalDevice alone.
            return false
        }


        /**
         * Does nothing.
         *
         * @param check a timestamp in milliseconds
         */
        @Deprecated(
            message = "updated to use root beer local checking, for app start performance -> isIllegalDevice(Context)"
        )
        @JvmStatic
        fun legacyCheck(check: Long) {
        }

        /**
         * Determines whether the device is rooted or running on an emulator.
         *
         * @param ctx the application or activity context
         * @return `true` if the device is rooted or an emulator; `false` otherwise
         */
        @JvmStatic
        fun isIllegalDevice(ctx: Context): Boolean {
            // The check short-circuits, so emulator detection runs only when RootChecker reports
            // the device as not rooted.
            return RootBeer(ctx).isRooted || isEmulator(ctx)
        }
    }
}
