/*
 * Runs one headless POI request from creation to a single result on finishSignal. The init block
 * picks a path by request type: a new sale checks NFC, loads and applies a terminal profile, waits
 * for the reader and then waits for a card, while void, refund, adjust, auth-completion and query
 * requests go straight to the backend. Card data comes back through processTran, backend replies
 * go through networkSuccessHandler, and failures go through genericNetworkExceptionHandler. A
 * shared countdown job bounds each waiting phase, and an approved sale may also pass through
 * scheme branding and signature capture before it finishes.
 */
package com.peltero.sdk.headless.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.peltero.sdk.headless.HeadlessSetup
import com.peltero.sdk.headless.model.HeadlessError
import com.peltero.sdk.headless.model.WrappedResult
import com.peltero.sdk.headless.model.internal.CardReadResult
import com.peltero.sdk.headless.model.internal.DeviceParam
import com.peltero.sdk.headless.model.internal.TransactionRequest
import com.peltero.sdk.headless.model.setup.TermParamResp
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Referencable
import com.peltero.sdk.headless.model.transaction.TranStatus
import com.peltero.sdk.headless.model.transaction.Transaction
import com.peltero.sdk.headless.model.transaction.WithTranId
import com.peltero.sdk.headless.model.transaction.actionType
import com.peltero.sdk.headless.service.DataStoreManager
import com.peltero.sdk.headless.service.GlueClient
import com.peltero.sdk.headless.service.GlueClientSideException
import com.peltero.sdk.headless.service.GlueServerSideException
import com.peltero.sdk.headless.service.UploadSignatureWorker
import com.peltero.sdk.headless.service.getRequestId
import com.peltero.sdk.headless.ui.component.SignatureState
import com.peltero.sdk.headless.util.stripUrl
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.File
import java.net.ConnectException
import java.net.URI
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ViewModel holding the UI states of a headless POI request
 *
 * @param defaultCountdownSec default countdown time in seconds
 */
internal class HeadlessViewModel(
    val poiRequest: PoiRequest,
    private val dataStoreManager: DataStoreManager,
    private val workManager: WorkManager,
    private val defaultCountdownSec: Int = 60,
) : ViewModel() {
    /**
     * Builds the factory used to create this ViewModel; it passes no countdown, so every instance
     * gets the 60-second default.
     */
    companion object {
        fun factory(
            request: PoiRequest,
            dataStoreManager: DataStoreManager,
            workManager: WorkManager,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only this class, or a supertype of it, can be created; any other requested class
                // throws IllegalArgumentException.
                return if (modelClass.isAssignableFrom(HeadlessViewModel::class.java)) {
                    HeadlessViewModel(request, dataStoreManager, workManager) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                }
            }
        }
    }

    private val logger: Timber.Tree by lazy { Timber.tag("ViewModel") }

    /**
     * Being a StateFlow, this replays its latest value to each new collector, starting with null.
     * It also drops an emission equal to the current value, so collectors should skip null.
     */
    private val _finishSignal = MutableStateFlow<WrappedResult<Transaction>?>(null)

    /**
     * FinishSignal:
     * - emits the final result of the request
     */
    val finishSignal = _finishSignal.asSharedFlow()

    /**
     * RequireReaderSignal:
     * - emit when definitely need NFC reader
     */
    private val _requireReaderSignal = MutableStateFlow(false)
    /**
     * Set to true when a new sale starts preparing and back to false once a card has been read in
     * processTran.
     */
    val requireReaderSignal = _requireReaderSignal.asStateFlow()

    /**
     * ReaderReadySignal:
     * - awaited before card detection starts
     */
    val readerReady = MutableStateFlow(false)

    /**
     * UI State of the request processing
     */
    private val _uiState: MutableStateFlow<UiState> =
        MutableStateFlow<UiState>(UiState.Preparing.Idle)
    /**
     * Moves from Preparing through Awaiting to Processing, with SchemeBranding or states set by
     * the UI through emitUiState.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Payment methods supported by the profile, or the forced payment method
     */
    var supportPayments: List<PaymentMethod> by mutableStateOf(listOf())
        private set

    /**
     * State recording displayed PM and last four digits
     */
    var displayPmAndLast4: Pair<PaymentMethod, String>? by mutableStateOf(null)
        private set

    /**
     * Transaction result - set when a new transaction is approved
     */
    var tranResult: Transaction? by mutableStateOf(null)
        private set

    /**
     * Created on first use; confirmSignature takes from it the file that holds the drawn
     * signature.
     */
    val signatureState by lazy { SignatureState() }

    /**
     * Countdown time
     */
    private val countdownSecState = mutableIntStateOf(defaultCountdownSec)
    /**
     * Backed by Compose int state, so each one-second tick of startTimer recomposes whatever shows
     * the countdown.
     */
    var countdownSec: Int
        get() = countdownSecState.intValue
        private set(newValue) {
            countdownSecState.intValue = newValue
        }

    /**
     * A timer job - allow cancelling callback timers
     */
    private var timerJob: Job? = null

    /**
     * Function to map network errors to a failure on FinishSignal
     */
    private fun genericNetworkExceptionHandler(throwable: Throwable) = viewModelScope.launch {
        // Runs in its own coroutine so that the non-suspending onFailure callbacks can call it.
        // Branch order decides the error: request timeouts keep the exception text, connection
        // timeouts and refusals map to ConnectionTimeout without it, backend error bodies become
        // title, message, status and requestId extras, and anything left is split into JVM Error
        // or other exception.
        logger.d("exception during network: $throwable")
        when (throwable) {
            is HttpRequestTimeoutException -> {
                _finishSignal.emit(
                    with(WrappedResult) { HeadlessError.ConnectionTimeout.wrapToResponse().withContextual(throwable.toString()) }
                )
            }

            is ConnectTimeoutException, is ConnectException -> {
                _finishSignal.emit(with(WrappedResult) { HeadlessError.ConnectionTimeout.wrapToResponse() })
            }

            is GlueClientSideException -> {
                _finishSignal.emit(
                    with(WrappedResult) { HeadlessError.NetworkClientSideError.wrapToResponse().withExtra(
                        mapOf(
                            "title" to throwable.errorResp.title,
                            "message" to throwable.errorResp.message,
                            "status" to throwable.errorResp.status.toString(),
                            "requestId" to throwable.errorResp.requestId
                        )
                    ) }
                )
            }

            is GlueServerSideException -> _finishSignal.emit(
                with(WrappedResult) { HeadlessError.NetworkServerSideError.wrapToResponse().withExtra(mapOf(
                        "title" to throwable.errorResp.title,
                        "message" to throwable.errorResp.message,
                        "status" to throwable.errorResp.status.toString(),
                        "requestId" to throwable.errorResp.requestId
                    )
                ) }
            )

            is Error -> _finishSignal.emit(
                with(WrappedResult) { HeadlessError.OtherSourceError.wrapToResponse().withContextual(throwable.toString()) }
            )

            else -> _finishSignal.emit(
                with(WrappedResult) { HeadlessError.OtherSourceException.wrapToResponse().withContextual(throwable.toString()) }
            )
        }
    }

    // process the request once the ViewModel is created
    init {
        // Starts the request as soon as the ViewModel exists, so no call from the UI is needed to
        // begin.
        viewModelScope.launch { processPoiRequest() }
    }

    /**
     * With forceFetch the cache is skipped. Otherwise a cached profile returns at once and
     * FetchProfile is shown only when the network is used. A fetched profile is saved under the
     * profileId from the response, and getOrThrow rethrows a failure for preprocess to catch.
     */
    private suspend fun getProfileWithCache(
        profileId: String,
        forceFetch: Boolean
    ): DeviceParam {
        if (forceFetch) {
            logger.d("force fetch profile: $profileId")
            _uiState.emit(UiState.Preparing.FetchProfile)
        } else {
            val cachedResult = dataStoreManager.readProfile(profileId)
            if (cachedResult != null) {
                logger.d("profile cache hit $profileId")
                return cachedResult
            }
            logger.d("profile cache missed: $profileId")
            _uiState.emit(UiState.Preparing.FetchProfile)
        }
        return GlueClient.getDeviceParam(profileId).onSuccess {
            dataStoreManager.saveProfile(it.profileId, it)
        }.getOrThrow()
    }

    /**
     * Handles a successful backend response: an approved new transaction
     * moves on to scheme branding, every other result finishes directly
     */
    private fun networkSuccessHandler(tran: Transaction) = viewModelScope.launch {
        // Only an approved new sale keeps its result for the signature step and shows branding. A
        // declined sale and every query or follow-up action result finish at once.
        if (poiRequest is PoiRequest.ActionNew && tran.tranStatus == TranStatus.APPROVED) {
            tranResult = tran
            _uiState.emit(UiState.SchemeBranding)
        } else {
            finTranComplete(tran)
        }
    }

    /**
     * Order matters here: profile setup runs before waiting on readerReady, and the card prompt
     * and countdown start only after the reader reports ready. A profile failure ends the request
     * with ProfileNotFound, after URLs are stripped from its message, and returns before the timer
     * ever starts.
     */
    private suspend fun preprocess(opv: PoiRequest.ActionNew) {
        _uiState.emit(UiState.Preparing.CheckNfc)
        _requireReaderSignal.emit(true)
        runCatching {
            getProfileWithCache(opv.profileId, opv.forceFetchProfile)
        }.onSuccess {
            setProfile(it)
        }.onFailure { t ->
            _finishSignal.emit(
                WrappedResult.Failure(HeadlessError.ProfileNotFound, t.message?.let { m -> m.stripUrl() })
            )
            return
        }

        // wait until the reader is ready
        readerReady.first { it }

        // Shows the payment methods that setProfile has just stored, so this state must follow
        // setProfile.
        viewModelScope.launch { _uiState.emit(UiState.Awaiting.Idle(supportPayments)) }
        startTimer()
    }

    /**
     * Queries a transaction by reference; the caller emits the
     * Processing.Query state itself.
     */
    private fun processQuery(ref: Referencable) = viewModelScope.launch {
        // Used both for Query requests and for recovering a sale whose create call timed out. The
        // result goes through the same success and failure handling as a new action.
        GlueClient.getTransaction(ref).onSuccess {
            networkSuccessHandler(it)
        }.onFailure(::genericNetworkExceptionHandler)
    }

    private fun processAction(actionReq: PoiRequest) = viewModelScope.launch {
        GlueClient.createAction(actionReq).onSuccess {
            networkSuccessHandler(it)
        }.onFailure(::genericNetworkExceptionHandler)
    }

    /**
     * Function to determine processing for selected poiRequest, depending on
     * the request type.
     */
    private suspend fun processPoiRequest() {
        logger.d("viewmodel process operation request")
        _uiState.emit(UiState.Preparing.Idle)
        // A request that matches none of these branches stays in Preparing.Idle with no timer and
        // no finish signal.
        if (poiRequest is PoiRequest.ActionNew) {
            preprocess(poiRequest)
        } else if (poiRequest is PoiRequest.ActionVoid
            || poiRequest is PoiRequest.ActionLinkedRefund
            || poiRequest is PoiRequest.ActionAdjust
            || poiRequest is PoiRequest.ActionAuthComp
        ) {
            val actionType = poiRequest.actionType
            // Each of the four request types in this branch is cast to WithTranId to read the
            // transaction it acts on.
            val tranId = (poiRequest as WithTranId).tranId
            _uiState.emit(UiState.Processing.Action(actionType, tranId))
            // The countdown starts before the network call, so the same timeout also covers a slow
            // backend.
            startTimer()
            processAction(poiRequest)
        } else if (poiRequest is PoiRequest.Query) {
            startTimer()
            val ref = poiRequest.reference
            _uiState.emit(UiState.Processing.Query(ref.value))
            processQuery(ref)
        }
    }

    /**
     * Returns to the card prompt with the same payment methods; res is passed through unchanged,
     * and null is the default.
     */
    fun retryableCardReadState(res: Int? = null) = viewModelScope.launch {
        _uiState.emit(UiState.Awaiting.Retryable(supportPayments, res))
    }

    /**
     * Runs on Dispatchers.Default. The value of the block is the result of setupTermParam, after
     * EMV parameters and CA public keys have been loaded in that order.
     */
    private suspend fun setProfile(deviceParam: DeviceParam): WrappedResult<TermParamResp> = withContext(Dispatchers.Default) {
        _uiState.emit(UiState.Preparing.SetProfile)

        logger.d("supported: ${deviceParam.supportedPayments}")

        // A forced payment method on a new sale replaces the profile's list. For example, forcing
        // one method leaves the prompt showing only that method.
        supportPayments = if (poiRequest is PoiRequest.ActionNew) {
            poiRequest.forcePaymentMethod ?: deviceParam.supportedPayments
        } else {
            deviceParam.supportedPayments
        }

        HeadlessSetup.setupEmvParams(deviceParam.emvParams)
        HeadlessSetup.setupCapks(deviceParam.capkParams)

        // Only a new sale with tapToOwnDevice set to true gets a copy of the terminal parameters
        // with terminalType replaced. The cached profile is left as it is.
        val termParam = if (poiRequest is PoiRequest.ActionNew && poiRequest.tapToOwnDevice == true) {
            logger.d("TTOD enabled, setting up term type for MC analytic")
            deviceParam.terminalParam.copy(terminalType = "34")
        } else {
            deviceParam.terminalParam
        }

        HeadlessSetup.setupTermParam(termParam)
    }

    /**
     * Cancelling the previous job first means only one countdown runs, and each phase restarts it
     * at the default. With 60 seconds the loop makes 60 one-second delays, reaches 0 and emits
     * AbortedCardDetectionTimeout.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            countdownSec = defaultCountdownSec
            while (countdownSec > 0) {
                delay(1.toDuration(DurationUnit.SECONDS))
                countdownSec -= 1
            }
            logger.d("count down times up")
            _finishSignal.emit(with(WrappedResult) { HeadlessError.AbortedCardDetectionTimeout.wrapToResponse() })
        }
    }

    /**
     * Emits the given result as the finish signal
     */
    fun abort(res: WrappedResult<Transaction>) {
        // Lets the UI end the request with any result, such as a user cancel. It is not checked
        // against the timer or any result sent before.
        logger.d("signalFinish")
        this.viewModelScope.launch {
            _finishSignal.emit(res)
        }
    }

    /**
     * Resetting the value lets a stopped countdown show the full default again.
     */
    fun cancelTimer() {
        timerJob?.cancel()
        countdownSec = defaultCountdownSec
    }

    /**
     * Falls back to the name "signature" when no approved transaction is stored, and that name is
     * used for both the file and the worker input.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun confirmSignature() {
        val fileUri = signatureState.getSignatureFile(tranResult?.tranId ?: "signature")
        workManager.enqueue(
            OneTimeWorkRequestBuilder<UploadSignatureWorker>()
                .setInputData(
                    workDataOf(
                        "KEY_TRAN_ID" to tranResult?.tranId,
                        "KEY_SIGN_FILE_URI" to fileUri
                    )
                )
                .build()
        )
        // The upload runs in WorkManager, apart from the result. The same file is read again here
        // and Base64-encoded into a copy of the approved transaction, so fileUri must be a file
        // URI for File(URI) to accept it.
        logger.d("enqueue upload signature")
        viewModelScope.launch {
            val signedTran = tranResult?.copy(
                cvmSignatureBase64 = Base64.encode(File(URI(fileUri)).readBytes())
            )

            // If no approved transaction was stored, nothing is emitted and the request does not
            // finish here.
            signedTran?.let {
                _finishSignal.emit(WrappedResult.Success(it))
            }
        }
    }

    fun emitUiState(uiState: UiState) = viewModelScope.launch { _uiState.emit(uiState) }

    /**
     * Sends a success result for any transaction status; the status stays inside the Transaction
     * for the caller to check.
     */
    fun finTranComplete(tran: Transaction) {
        logger.d("finish - txn completed")
        viewModelScope.launch {
            _finishSignal.emit(WrappedResult.Success(tran))
        }
    }

    /**
     * The caller must only call this for a new sale, because the cast to PoiRequest.ActionNew
     * below throws for any other request type.
     */
    fun processTran(cardRead: CardReadResult.Success, sdkId: String) = viewModelScope.launch {
        _requireReaderSignal.emit(false)

        // Keeps the last four characters of the masked PAN, so "411111******1234" gives "1234" for
        // display.
        displayPmAndLast4 = Pair(cardRead.paymentMethod, cardRead.maskedPan.takeLast(4))
        _uiState.emit(
            UiState.Processing.Authorize(
                cardRead.paymentMethod, cardRead.maskedPan.takeLast(4)
            )
        )

        val txnReq = TransactionRequest(poiRequest as PoiRequest.ActionNew, cardRead, sdkId)
        // The request id is made before sending so that, if the call times out, the same id can be
        // used to ask whether the transaction was created.
        val requestId = getRequestId()
        logger.d("txnReq: $txnReq")
        logger.d("requestId: $requestId")

        // The countdown restarts for authorization, separate from the one used while waiting for
        // the card.
        startTimer()
        GlueClient.createTransaction(txnReq, requestId).onSuccess {
            networkSuccessHandler(it)
        }.onFailure {
            when (it) {
                is HttpRequestTimeoutException -> {
                    // Only a request timeout leads to a query by requestId, since the backend may
                    // still have processed the sale. Connection timeouts and every other failure
                    // end through the generic handler.
                    logger.d("new tran request request timed out, try query")
                    _uiState.emit(UiState.Processing.Query(requestId))
                    processQuery(Referencable.RequestId(requestId))
                }

                else -> genericNetworkExceptionHandler(it)
            }
        }
    }
}
