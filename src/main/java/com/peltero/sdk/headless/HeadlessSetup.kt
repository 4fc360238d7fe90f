/*
 * Initialises a SoftPOS payment kernel from a license file, loads EMV application entries, CAPKs,
 * terminal parameters and two wrapped initial keys into it, and reads those tables back. The
 * suspend entry points move work onto background dispatchers. The callback variants launch the
 * suspend entry points on a shared IO scope and post the result on the main dispatcher. Each setup
 * step first checks the kernel's identifier, so initSoftPos must succeed before initialSetup can
 * load anything. Setup outcomes come back as WrappedResult values built by headlessWrappedCatch,
 * so thrown exceptions become Failure entries.
 */
package com.peltero.sdk.headless

import android.app.Application
import android.content.Context

import com.sylatix.sonic.controller.SonicController
import com.sylatix.sonic.controller.SonicEnvironment
import com.sylatix.sonic.controller.SonicType
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.model.SonicMerchant
import com.peltero.MineHades.EMVCAPK
import com.peltero.MineHades.EMV_APPLIST
import com.peltero.MineHades.EMV_PARAM
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdCPOC
import com.peltero.MineHades.MhdErrorCode
import com.peltero.MineHades.MhdSDKInfo
import com.peltero.MineHades.KMS.MsWrappedSecretKeyEntry
import com.peltero.sdk.headless.model.HeadlessError
import com.peltero.sdk.headless.model.WrappedResult
import com.peltero.sdk.headless.model.WrappedResult.Companion.guardNonZeroMhdResult
import com.peltero.sdk.headless.model.WrappedResult.Companion.wrapToResponse
import com.peltero.sdk.headless.model.deviceParam.CapkParam
import com.peltero.sdk.headless.model.deviceParam.EmvParam
import com.peltero.sdk.headless.model.deviceParam.TerminalParam
import com.peltero.sdk.headless.model.deviceParam.toCapk
import com.peltero.sdk.headless.model.deviceParam.toEmvParam
import com.peltero.sdk.headless.model.deviceParam.toMhdCapk
import com.peltero.sdk.headless.model.deviceParam.toMhdEmvApp
import com.peltero.sdk.headless.model.deviceParam.toMhdTermParams
import com.peltero.sdk.headless.model.deviceParam.toTermParams
import com.peltero.sdk.headless.model.internal.DeviceKeyType
import com.peltero.sdk.headless.model.internal.InitialKeyRequest
import com.peltero.sdk.headless.model.setup.CapkResp
import com.peltero.sdk.headless.model.setup.EmvParamResp
import com.peltero.sdk.headless.model.setup.InjectKeyResp
import com.peltero.sdk.headless.model.setup.SdkInitResp
import com.peltero.sdk.headless.model.setup.SetupResp
import com.peltero.sdk.headless.model.setup.TermParamResp
import com.peltero.sdk.headless.service.GlueClient
import com.peltero.sdk.headless.util.HeadlessLogger
import com.peltero.sdk.headless.util.isAllZero

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HeadlessSetup {
    private val logger by lazy { Timber.tag("HeadlessObject") }
    /**
     * Single kernel instance shared by every method here; a non-null mineHadesIdentifier is what
     * each setup step treats as proof that initialisation succeeded.
     */
    internal val sdk: MhdCPOC = MhdCPOC.getInstance()
    /**
     * Upper bound on the application slots scanned by getEmvParams.
     */
    private const val MAX_EMV_SLOTS = 32
    /**
     * Upper bound on the CAPK slots scanned by getCapks.
     */
    private const val MAX_CAPK_SLOTS = 64

    /**
     * Scope for the callback variants; nothing here cancels it, so launched jobs run to completion
     * regardless of the caller.
     */
    private val setupScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs once, on first access to the object, so HeadlessLogger is planted before any log call
     * in this object.
     */
    init {
        Timber.plant(HeadlessLogger)
    }

    internal val mcController = SonicController()

    /**
     * Prepares sound and animation playback in the sandbox environment with a fixed merchant; the
     * prepare status is only logged, not returned.
     */
    private fun prepareMastercardSensory(ctx: Context) {
        val merchant = SonicMerchant.Builder().merchantName("Sample Merchant")
            .merchantCategoryCodes(arrayOf("MCC 0000")).countryCode("HKG").build()
        mcController.prepare(SonicType.SOUND_AND_ANIMATION, "checkout", SonicEnvironment.SANDBOX, merchant, ctx,
            object : OnPrepareListener {
                override fun onPrepared(statusCode: Int) {
                    logger.d("MC sensory controller setup: status $statusCode")
                }
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun setupKeys(): List<WrappedResult<InjectKeyResp>> {
        // Identifier is checked before the license's customer id; either failure yields a
        // one-element list instead of one entry per key.
        if (sdk.mineHadesIdentifier == null) {
            return listOf(MhdErrorCode.MHD_SDK_NOT_INITIALIZED.wrapToResponse())
        }
        if (MhdSDKInfo.getSDKInformation().customer_id == null) {
            return listOf(MhdErrorCode.MHD_SDK_LICENSE_INVALID.wrapToResponse())
        }
        // Both keys are fetched and injected concurrently; awaitAll keeps this order, so result 0
        // is the card-data key and result 1 the PIN key.
        val ikNeeded = listOf(DeviceKeyType.CARD_DATA_IK, DeviceKeyType.CARD_PIN_IK)
        val customerId = MhdSDKInfo.getSDKInformation().customer_id
        val sdkId = sdk.mineHadesIdentifier
        return coroutineScope {
            ikNeeded.map { clientKeyType ->
                async {
                    GlueClient.getWrappedIk(
                        InitialKeyRequest(
                            sdkId,
                            customerId,
                            clientKeyType
                        )
                    ).mapCatching { key ->
                        val insertKeyEntry =
                            MsWrappedSecretKeyEntry.Builder(clientKeyType.keyAlias, key.wrappedKeyHex.hexToByteArray(), 3)
                                .setKeyId(key.keyId)
                                .setWrappingKeyAlias("minesecsk")
                                .setWrappingMethod(key.wrappingMethod.minesecInt)
                                .setKeyUsage(10).build()

                        // Its return value goes through guardNonZeroMhdResult before being mapped
                        // to an InjectKeyResp named after the key type.
                        sdk.payInterface.CryptoInjectKey(insertKeyEntry)
                    }.guardNonZeroMhdResult().map { InjectKeyResp(clientKeyType.toString()) }.headlessWrappedCatch(HeadlessError.SetupSoftPosError)
                }
            }.awaitAll()
        }
    }

    /**
     * Reads slots from 0 upward and stops at the first slot whose RID is all zero, e.g. filled
     * slots 0–2 and an empty slot 3 give three entries and slots 4–63 are never read.
     */
    fun getCapks(): List<CapkParam> {
        val resp = mutableListOf<CapkParam>()
        for (idx in 0 until MAX_CAPK_SLOTS) {
            val capk = EMVCAPK()
            sdk.MhdEmv_GetCapk(idx, capk)
            if (capk.rid.isAllZero()) {
                break
            } else {
                resp.add(capk.toCapk())
            }
        }
        return resp
    }

    /**
     * Same scan as getCapks, keyed on the AID: the list ends at the first all-zero AID or after 32
     * slots.
     */
    fun getEmvParams(): List<EmvParam> {
        val resp = mutableListOf<EmvParam>()
        for (idx in 0 until MAX_EMV_SLOTS) {
            val aid = EMV_APPLIST()
            sdk.MhdEmv_GetApp(idx, aid)
            if (aid.aid.isAllZero()) {
                break
            } else {
                resp.add(aid.toEmvParam())
            }
        }
        return resp
    }

    /**
     * Reads the current terminal parameters without checking whether the kernel was initialised.
     */
    fun getTermParam(): TerminalParam {
        val termParam = EMV_PARAM()
        sdk.MhdEmv_GetParam(termParam)
        return termParam.toTermParams()
    }

    /**
     * Kernel init and sensory preparation run as sibling children; withContext returns only after
     * both finish, but the result is the kernel init alone.
     */
    suspend fun initSoftPos(app: Application, licenseFileName: String): WrappedResult<SdkInitResp> = withContext(Dispatchers.IO) {
        val mhdInitJob = async {
            // The data of a successful init call supplies the version and identifier reported in
            // SdkInitResp.
            runCatching { sdk.MhdCPOC_Init2(app, licenseFileName) }.guardNonZeroMhdResult().map { SdkInitResp(it.data.mineHadesVersion, it.data.mineHadesIdentifier) }.headlessWrappedCatch(HeadlessError.InitSoftPosError)
                .also { logger.d("init: $it") }
        }
        launch { prepareMastercardSensory(app) }
        mhdInitJob.await()
    }

    /**
     * Returns immediately; the callback receives the result later, on the main thread.
     */
    fun initSoftPosCallBack(app: Application, licenseFileName: String, callback: (WrappedResult<SdkInitResp>) -> Unit) {
        setupScope.launch {
            val result = initSoftPos(app = app, licenseFileName = licenseFileName)
            // A fresh main-dispatcher scope is used so the callback runs on the UI thread rather
            // than on an IO worker.
            CoroutineScope(Dispatchers.Main).launch { callback(result) }
        }
    }

    suspend fun initialSetup(context: Context, builderAction: (SetupOptionBuilder.() -> Unit)? = null): SetupResp {
        // With no builderAction, the builder's defaults from the context are used as they stand.
        val setupOption = SetupOptionBuilder(context).apply(builderAction ?: {}).build()
        // This only reports init state; the steps below still run and each repeats the identifier
        // check itself.
        val initSdk = if (sdk.mineHadesIdentifier == null) {
            MhdErrorCode.MHD_SDK_NOT_INITIALIZED.wrapToResponse()
        } else {
            runCatching { SdkInitResp(sdk.mineHadesVersion, sdk.mineHadesIdentifier) }.headlessWrappedCatch()
        }
        // The steps run one after another in this order: EMV apps, CAPKs, terminal parameters,
        // then keys.
        val emvRes = withContext(Dispatchers.Default) {
            setupEmvParams(setupOption.emvs)
        }
        val capkRes = withContext(Dispatchers.Default) {
            setupCapks(setupOption.capks)
        }
        val termRes = withContext(Dispatchers.Default) {
            setupTermParam(setupOption.term)
        }
        val loadKeyRes = withContext(Dispatchers.Default) {
            setupKeys()
        }

        return SetupResp(initSdk, emvRes, capkRes, termRes, loadKeyRes).also {
            logger.d("Setup SoftPos: $it")
        }
    }

    fun initialSetupCallback(context: Context, builderAction: (SetupOptionBuilder.() -> Unit)? = null, callback: (SetupResp) -> Unit) {
        setupScope.launch {
            val resp = initialSetup(context = context, builderAction = builderAction)
            CoroutineScope(Dispatchers.Main).launch { callback(resp) }
        }
    }

    /**
     * Setup CAPKs to this HeadlessSDK instance
     *
     * @return result of each CAPK
     */
    internal fun setupCapks(capks: List<CapkParam>): List<WrappedResult<CapkResp>> {
        // An empty list yields one NoDefaultConfig entry. Otherwise each CAPK is added on its own,
        // so one failure does not stop the rest; only a thrown exception marks an entry as failed.
        return if (sdk.mineHadesIdentifier == null) {
            listOf(MhdErrorCode.MHD_SDK_NOT_INITIALIZED.wrapToResponse())
        } else if (capks.isEmpty()) {
            listOf(HeadlessError.NoDefaultConfig.wrapToResponse())
        } else {
            capks.map { capk ->
                runCatching { sdk.MhdEmv_AddCapk(capk.toMhdCapk()) }.map { CapkResp(rid = capk.rid, keyIndex = capk.keyIndex) }.headlessWrappedCatch(HeadlessError.SetupSoftPosError)
            }
        }
    }

    /**
     * Setup EMV parameter to this HeadlessSDK instance
     *
     * @return result of each EMV parameter
     */
    internal fun setupEmvParams(emvs: List<EmvParam>): List<WrappedResult<EmvParamResp>> {
        // Same pattern as setupCapks: one entry per AID, or a single entry for the no-identifier
        // and empty-list cases.
        return if (sdk.mineHadesIdentifier == null) {
            listOf(MhdErrorCode.MHD_SDK_NOT_INITIALIZED.wrapToResponse())
        } else if (emvs.isEmpty()) {
            listOf(HeadlessError.NoDefaultConfig.wrapToResponse())
        } else {
            emvs.map { param ->
                runCatching { sdk.MhdEmv_AddApp(param.toMhdEmvApp()) }.map { EmvParamResp(param.aid) }.headlessWrappedCatch(HeadlessError.SetupSoftPosError)
            }
        }
    }

    /**
     * Setup terminal parameter to this HeadlessSDK instance
     *
     * @return result of the terminal parameter setup
     */
    internal fun setupTermParam(terminalParam: TerminalParam?): WrappedResult<TermParamResp> {
        // A null terminalParam means nothing was configured, reported as NoDefaultConfig rather
        // than as an error from the kernel.
        return if (sdk.mineHadesIdentifier == null) {
            MhdErrorCode.MHD_SDK_NOT_INITIALIZED.wrapToResponse()
        } else if (terminalParam == null) {
            HeadlessError.NoDefaultConfig.wrapToResponse()
        } else {
            runCatching { sdk.MhdEmv_SetParam(terminalParam.toMhdTermParams()) }.map { TermParamResp(terminalParam.terminalType) }.headlessWrappedCatch(HeadlessError.SetupSoftPosError)
        }
    }

    // Converts a Result into a WrappedResult, choosing the failure form by the exception type
    private fun <T> Result<T>.headlessWrappedCatch(error: HeadlessError? = null): WrappedResult<T> {
        // Kernel and ordinary exceptions keep the throwable plus the supplied error. Any other
        // Throwable, such as an Error, is reported as OtherSourceError with its message text,
        // which is "null" when the message is absent.
        val throwable = exceptionOrNull()
        return when (throwable) {
            null -> WrappedResult.Success(getOrThrow())
            is MhdRuntimeException -> WrappedResult.Failure(throwable, error)
            is Exception -> WrappedResult.Failure(throwable, error)
            else -> WrappedResult.Failure(HeadlessError.OtherSourceError.code, throwable.message.toString(), throwable.toString())
        }
    }
}
