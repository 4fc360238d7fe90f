/*
 * Sets up and holds the process-wide state of the SDK: it loads a license, configures two HTTP
 * client layers from server information derived from that license, reads or creates the persisted
 * root data, then starts the EMV kernels, attestation, heartbeat, runtime checks, audit and
 * transaction-record services. sdkInit fills application, licModel and sdkData. Before it runs,
 * isRegistered, getSdkInformation and getSdkId see these as null and fall back to false, null
 * fields or "empty". doRegister is reached from sdkInit when stored data is missing or
 * unregistered; it replaces sdkData and persists it along with two key entries.
 */
package com.peltero.calvitec.Core

import android.content.Context
import android.provider.Settings

import com.calvitec.Attestation.RuntimeSecurityChecker
import com.calvitec.Core.FlavorConfigurations
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.MineHades.MhdSDKInfo
import com.peltero.calvitec.Attestation.RemoteAttestResponse
import com.peltero.calvitec.Attestation.RemoteAttestService
import com.peltero.calvitec.EMV.EmvConfigUtils
import com.peltero.calvitec.Logger.Slf4jLoggerUtil
import com.peltero.calvitec.Net.V3OkHttp
import com.peltero.calvitec.Net.V4OkHttp
import com.peltero.calvitec.Security.SdkContext
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.DataStorage
import com.peltero.calvitec.Security.Storage.KeyEncodedEnum
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum
import com.peltero.calvitec.Security.Storage.SdkRootData
import com.peltero.calvitec.Utils.ContextUtils
import com.peltero.calvitec.Utils.GenericTools

import java.util.Base64

import javax.crypto.spec.SecretKeySpec

import kotlinx.serialization.json.Json

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object SdkCoreManager {
    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Used only to render the loaded license as pretty-printed JSON in the debug log of sdkInit.
     */
    private val json = Json {
        encodeDefaults = true
        prettyPrint = true
        ignoreUnknownKeys = true
    }

    /**
     * Set to true in sdkInit only after the EMV kernels are initialized; nothing here sets it back
     * to false, resetSdk included.
     */
    var isInitialized: Boolean = false

    var application: Context? = null

    var sdkData: SdkRootData? = null

    var licModel: LicenseModelV3? = null

    fun increaseTxnCount() {
        SdkContext.IncreaseTxnCount()
        logger.debug("increase the txn counter.")
    }

    /**
     * Passes true where sdkInit passes false; the in-memory sdkData, licModel and isInitialized
     * keep their values.
     */
    fun resetSdk() {
        DataStorage.sdkInitStorage(true)
    }

    /**
     * True only when root data exists and its flag is exactly 1; a null sdkData or any other flag
     * value yields false.
     */
    val isRegistered: Boolean
        get() = sdkData?.let {
            it.sdk_is_registered == 1
        } ?: false

    fun sdkInit(
        license : String,
        context: Context,
        workPath: String? = null,
        terminalId: String? = null
    ) {
        // 0. logger init
        ContextUtils.setApplicationContext(context.applicationContext)
        Slf4jLoggerUtil.install(context)
        logger.info("sdk init lic={}, workpath={} terminalId={}", license, workPath, terminalId)
        // An explicit terminalId wins over the device's ANDROID_ID; this value becomes the
        // terminal id sent to registration and stored in the root data.
        val devId = terminalId ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        FlavorConfigurations.setLog()

        application = context
        // 1. read the license
        logger.info("MHD-1 load license ${license}")
        // If loadLicense returns null, the run block is skipped and the elvis throws
        // MHD_SDK_NOT_INITIALIZED; the later licModel!! uses rely on this check.
        licModel = LicenseAnalyzer.loadLicense(license, context)
        licModel?.run {
            logger.debug("MHD-1 license read success " + json.encodeToString(LicenseModelV3.serializer(), this))
        } ?: throw MhdRuntimeException(MhdErrorCode.MHD_SDK_NOT_INITIALIZED.code, "license load fails")

        // 2. init net parameters
        logger.info("MHD-2 init network parameters")
        // getSdkInformation calls the same function and uses only the first of these three values.
        val (networkUrl, verifyPin, dnsPin) = FlavorConfigurations.getServerInformation(licModel!!)
        V3OkHttp.initOkHttpClients(networkUrl.value, verifyPin.value, dnsPin.value)
        V4OkHttp.initNetParameters(networkUrl.value, verifyPin.value, dnsPin.value)

        // 3. read local sdk storage
        logger.info("MHD-3 load sdk storage")
        // Storage must be initialized before the read; readSdkData may return null, which leads to
        // registration below.
        DataStorage.sdkInitStorage(false)
        sdkData = DataStorage.readSdkData()

        // 4. if the sdk is not registered yet, do registration
        if(sdkData == null || sdkData!!.sdk_is_registered==0) {
            // Registration runs for null data or flag 0. A stored flag of, say, 2 skips
            // registration, yet isRegistered still reports false.
            doRegister(licModel!!, devId)
        }
        // only the sdk id is logged, the root data holds private and attestation keys
        logger.debug("MHD-3 sdk root data sdkId=" + sdkData?.sdk_sdk_id)
        Slf4jLoggerUtil.setTags("sdkId", sdkData?.sdk_sdk_id?: "empty")
        Slf4jLoggerUtil.setTags("licId", licModel?.licenseId?: "empty")

        // 5. init EMV kernels
        logger.debug("MDH-4 init EMV kernels")
        // Without workPath, kernel assets go under the app's files directory with "/MineHades"
        // appended.
        val assetPath = workPath ?: (context.filesDir.path + "/MineHades")
        EmvConfigUtils.initEmvKernel(licModel!!.emvFlags, assetPath)
        isInitialized = true
        logger.debug("initialization and registration done")
        // The attestation service is created only once per process, so a later sdkInit reuses it
        // with the sdk id and keys it was first given. The key strings are Base64-decoded, which
        // throws IllegalArgumentException on invalid input.
        if (RemoteAttestService.getInstance() == null) {
            RemoteAttestService.createService(
                context.applicationContext,
                sdkData!!.sdk_sdk_id,
                SecretKeySpec(Base64.getDecoder().decode(sdkData!!.sdk_attest_key), "AES"),
                SecretKeySpec(Base64.getDecoder().decode(sdkData!!.sdk_attest_mac), "AES")
            )
            RemoteAttestService.getInstance()?.setInitialStatus(
                RemoteAttestResponse("HEALTH", System.currentTimeMillis(), 0, "initialization success")
            )
        }
        // Started on every sdkInit call, whether the service was just created or already existed.
        RemoteAttestService.getInstance()!!.startService()
        SdkHeartBeatService.startService(sdkData!!.sdk_sdk_id)
        RuntimeSecurityChecker.runtimeSecurityChecker(context, licModel!!.appSigningFingerprint)

        // 6. init audit log and transaction records service
        AuditLogService.initService(context, sdkData!!.sdk_sdk_id, licModel!!.licenseId, licModel!!.customerId)
        TransactionRecordsService.initService(context, sdkData!!.sdk_sdk_id, licModel!!.licenseId, licModel!!.customerId)

        // Runs last, after the sdkId and licId tags have been set.
        Slf4jLoggerUtil.pushLogs()
    }

    /**
     * Builds root data from the registration response, storing the given terminalId and a fixed 0
     * in the fourth position, and persists it before the key entries. Each key's kcv is the
     * SHA-256 string of its PEM text; the !! throws if sha256String returns null.
     */
    fun doRegister(lic: LicenseModelV3, terminalId: String) {
        val currentTime = System.currentTimeMillis()
        logger.debug("sdk registration start $currentTime")

        val res = SdkRegistration.sdkRegister(lic, terminalId)
        sdkData = SdkRootData(
            res.sdk_tls_cert,
            res.sdk_tls_priv,
            res.sdk_is_registered,
            0,
            res.sdk_sdk_id,
            res.sdk_csr_id,
            terminalId,
            res.sdk_attest_key,
            res.sdk_attest_mac,
            res.sdk_register_date,
            res.sdk_emv_flag
        )
        DataStorage.writeSdkData(sdkData!!)

        // store the key encryption key pair received at registration
        DataStorage.writeKey(
            "minesecsk",
            DataKey.KeyDataV3(
                key_type = KeyTypeEnum.KEY_TYPE_RSA_SK,
                key_usage = KeyUsageEnum.KU_KEY_ENCRYPTION_KEY,
                key_encoded = KeyEncodedEnum.KEY_ENCODE_PEM,
                key_sizebits = 3072,
                key_alias = "minesecsk",
                key_id = "",
                key_kcv = GenericTools.sha256String(res.sdk_kek_priv)!!,
                key_value = res.sdk_kek_priv
            ))

        DataStorage.writeKey(
            "minesecpk",
            DataKey.KeyDataV3(
                key_type = KeyTypeEnum.KEY_TYPE_RSA_PK,
                key_usage = KeyUsageEnum.KU_KEY_ENCRYPTION_KEY,
                key_encoded = KeyEncodedEnum.KEY_ENCODE_PEM,
                key_sizebits = 3072,
                key_alias = "minesecpk",
                key_id = "",
                key_kcv = GenericTools.sha256String(res.sdk_kek_pk)!!,
                key_value = res.sdk_kek_pk
            ))

        logger.debug("sdk registration completes. period=${System.currentTimeMillis() - currentTime}")
    }

    /**
     * Assembles a snapshot from the current singleton state. Both version fields come from the
     * same SdkContext value, the license dates are fixed at 0, and missing license or context
     * values leave the corresponding fields null.
     */
    fun getSdkInformation(): MhdSDKInfo = MhdSDKInfo().apply {
        sec_sdk_identity = SdkCoreManager.sdkData?.sdk_sdk_id
        minehades_version = SdkContext.getSt_ro_sdk_version()
        emvkernel_version = SdkContext.getSt_ro_sdk_version()
        sec_version = "retired"
        sdkCurrentStatus =

            SdkContext.getSt_ro_sdk_status().toInt()
        license_id = SdkCoreManager.licModel?.licenseId
        customer_id = SdkCoreManager.licModel?.customerId
        app_key_hash = SdkCoreManager.licModel?.appSigningFingerprint
        app_name = SdkCoreManager.application?.applicationContext?.packageName
        license_end = 0
        license_start = 0
        client_name = SdkCoreManager.licModel?.customerName
        transcation_count = SdkContext.getRt_ro_txn_count()
        // Without a service or a previous result, the attestation fields fall back to 0, "HEALTH"
        // and an empty message; lastAttestResult is queried separately for each field.
        attestation_count = RemoteAttestService.getInstance()?.attestCounter ?: 0
        server_url = licModel?.let { FlavorConfigurations.getServerInformation(it).first.value }
        enabledCywall = false
        supported_emv_country = "all"
        emv_flag = licModel?.let { EmvConfigUtils.parseFlags(it.emvFlags) } ?: 0
        attestLevel = RemoteAttestService.getInstance()?.lastAttestResult()?.attestLevel ?: "HEALTH"
        attestTime = RemoteAttestService.getInstance()?.lastAttestResult()?.attestTs ?: 0
        attestationMessage = RemoteAttestService.getInstance()?.lastAttestResult()?.errorDetailMessage ?: ""
    }

    /**
     * Uses the same "empty" fallback as the sdkId log tag set in sdkInit.
     */
    fun getSdkId():String = sdkData?.sdk_sdk_id ?: "empty"
}
