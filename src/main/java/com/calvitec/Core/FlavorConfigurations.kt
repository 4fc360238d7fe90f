/*
 * Supplies this build's server, logging and NFC-enable settings. getServerInformation turns a
 * license into the server URL, certificate pinners and certificate token. MhdNfcEnablev2PreChecker
 * runs three gates in a fixed order (ADB debugging, the last remote attestation, then SDK status)
 * and returns the first failure as an MhdResult. If all three pass, it returns success with true.
 * setLog wires Timber output, while the checker's own error goes through an slf4j logger.
 */
package com.calvitec.Core

import android.provider.Settings

import com.peltero.MineHades.MhdErrorCode
import com.peltero.MineHades.MhdResult
import com.peltero.MineHades.enums.SdkStatus
import com.peltero.calvitec.Attestation.RemoteAttestService
import com.peltero.calvitec.Core.CertToken
import com.peltero.calvitec.Core.LicenseModelV3
import com.peltero.calvitec.Core.ServerCertPinner
import com.peltero.calvitec.Core.ServerURL
import com.peltero.calvitec.Service.SdkCoreProvider2
import com.peltero.calvitec.Utils.ContextUtils
import com.peltero.calvitec.Utils.SentryLogTree
import timber.log.Timber

import org.slf4j.LoggerFactory

object FlavorConfigurations {
    private val log = LoggerFactory.getLogger(javaClass)
    const val AMS_ENV = "live"
    /**
     * The URL and pinners come from the license, but the token is a fixed value. All three are
     * returned positionally as URL, pinner and token, so callers must destructure them in that
     * order.
     */
    fun getServerInformation(
        licenseV3: LicenseModelV3
    ) : Triple<ServerURL, ServerCertPinner, CertToken> {
        val secureServerURL =
            ServerURL(licenseV3.secServerUrl)

        val secureCertPinnerInfo =
            ServerCertPinner(licenseV3.secServerPeerCertPinners)

        val secServerCertToken =
            CertToken("YOUR_CERT_TOKEN")

        return Triple(secureServerURL, secureCertPinnerInfo, secServerCertToken)
    }

    fun initConfiguration(licenseV3: LicenseModelV3) {
    }

    fun allowsLogOutput(): Boolean {
        return false
    }

    /*
     * MHD NFC Enable Pre-Condition Checker
     */
    fun MhdNfcEnablev2PreChecker(): MhdResult<Boolean> {
        // ADB is checked first, so a device with debugging on fails here whatever its attestation
        // or SDK state.
        if (isADBEnabled()) {
            log.error("MhdNfcEnablev2PreChecker ADB check fails.")
            return MhdResult(
                returnCode = MhdErrorCode.MHD_EMV_ADB_ENABLED.code,
                message = MhdErrorCode.MHD_EMV_ADB_ENABLED.msg,
                false
            )
        }

        // If there is no instance or no stored result, this gate is skipped rather than failed.
        // Any level other than HEALTH, compared case-insensitively so "health" passes, fails with
        // the attestation's own detail message.
        val remoteAttestResult = RemoteAttestService.getInstance()?.lastAttestResult()
        if (remoteAttestResult != null) {
            if (!remoteAttestResult.attestLevel.equals("HEALTH", ignoreCase = true)) {
                return MhdResult(
                    returnCode = MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,
                    message = remoteAttestResult.errorDetailMessage,
                    false
                )
            }
        }

        val status: SdkStatus = SdkCoreProvider2.evaluateSdkStatus()
        when (status) {
            // These three failure branches omit the third argument, so the parameter's declared
            // default applies.
            SdkStatus.SDK_NOT_INITILIZED -> {
                return MhdResult(
                    returnCode = MhdErrorCode.MHD_SDK_NOT_INITIALIZED.code,
                    message = "SDK is not initialized"
                )
            }
            SdkStatus.SDK_NOT_REGISTERED -> {
                return MhdResult(
                    returnCode = MhdErrorCode.MHD_SDK_SECURITY_NOT_REGISTERED.code,
                    message = "SDK is not registered"
                )
            }
            SdkStatus.SDK_UNDER_BLOCKED -> {
                return MhdResult(
                    returnCode = MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,
                    message = "SDK is under block"
                )
            }
            else -> {
                return MhdResult(
                    returnCode = MhdErrorCode.SUCCESS.code,
                    message = MhdErrorCode.SUCCESS.msg,
                    true
                )
            }
        }
    }

    private fun isADBEnabled(): Boolean {
        // A missing setting falls back to 0 and counts as disabled. Any positive value counts as
        // enabled.
        val adbEnabled = Settings.Global.getInt(
            ContextUtils.getApplicationContext().getContentResolver(),
            Settings.Global.ADB_ENABLED,
            0
        ) > 0
        return adbEnabled
    }

    private fun isSideLoaded(): Boolean {
        val installerPackageName = ContextUtils.getApplicationContext().getPackageManager().getInstallerPackageName(
            ContextUtils.getApplicationContext().getPackageName())
        Timber.d("FlavorConfiguration", "isSideLoaded installerPackageName :$installerPackageName")
        return "com.android.vending" != installerPackageName
    }

    fun setLog() {
        // Timber keeps every planted tree, so calling this twice sends each log line to two
        // SentryLogTree instances.
        Timber.plant(SentryLogTree())
    }
}
