/*
 * Runs a contactless card payment inside an Activity that callers launch through an
 * ActivityResultContract. The caller's PoiRequest arrives as JSON under "headless_intent", and a
 * WrappedResult<Transaction> goes back as JSON under "headless_result". onCreate builds the
 * HeadlessViewModel from the request, subscribes to its finish and reader signals, and mounts a
 * Compose UI driven by its uiState. When the view model asks for a reader, the activity enables
 * NFC through the MhdCPOC SDK, derives two DUKPT working keys and installs an EMV handler. That
 * handler reads the card on a background thread, retries failed reads, enriches the EMV tags and
 * passes them to the view model.
 */
package com.peltero.sdk.headless

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.ToneGenerator
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.KMS.DukptKeyGenParameter
import com.peltero.MineHades.MhdCPOC
import com.peltero.MineHades.vo.MhdEmvTransactionDto
import com.peltero.sdk.headless.model.HeadlessError
import com.peltero.sdk.headless.model.WrappedResult
import com.peltero.sdk.headless.model.internal.CardReadResult
import com.peltero.sdk.headless.model.internal.DeviceKeyType
import com.peltero.sdk.headless.model.internal.toCardReadResult
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Transaction
import com.peltero.sdk.headless.model.transaction.subunit
import com.peltero.sdk.headless.service.DataStoreManager
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.ThemeProvider
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.UiState
import com.peltero.sdk.headless.ui.screen.AwaitingScreen
import com.peltero.sdk.headless.ui.screen.PreparationScreen
import com.peltero.sdk.headless.ui.screen.ProcessingScreen
import com.peltero.sdk.headless.ui.screen.SchemeBrandingScreen
import com.peltero.sdk.headless.ui.theme.HeadlessTheme
import com.peltero.sdk.headless.util.EmvTag
import com.peltero.sdk.headless.util.jsonUtil
import com.peltero.sdk.headless.util.putIfAbsentTags
import kotlin.concurrent.thread
import kotlin.experimental.or
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import timber.log.Timber

/**
 * Open so host apps can override provideTheme, provideUi and readCardFeedback, while onCreate is
 * final.
 */
open class HeadlessActivity : ComponentActivity() {
  companion object {
    private val logger by lazy { Timber.tag("Contract") }

    /**
     * Targets the given subclass so the Intent starts that class; both the request and the result
     * cross the Activity boundary as strings encoded with jsonUtil.
     */
    @Suppress("unused")
    fun contract(cls: Class<out HeadlessActivity>): ActivityResultContract<PoiRequest, WrappedResult<Transaction>> = object : ActivityResultContract<PoiRequest, WrappedResult<Transaction>>() {
      override fun createIntent(context: Context, input: PoiRequest): Intent {
        logger.d("contract in: $input")

        return Intent(context, cls).apply {
          putExtra("headless_intent", jsonUtil.encodeToString(input))
        }
      }

      // RESULT_CANCELED, which is also what the activity returns when back finishes it without
      // setResult, maps to AbortedManually; an OK result with a missing extra maps to ResultNull.
      override fun parseResult(resultCode: Int, intent: Intent?): WrappedResult<Transaction> {
        if (resultCode == Activity.RESULT_CANCELED) {
          return with(WrappedResult) { HeadlessError.AbortedManually.wrapToResponse() }
        }

        val returnResult = intent?.getStringExtra("headless_result")?.let {
          jsonUtil.decodeFromString<WrappedResult<Transaction>>(it)
        }

        logger.d("contract out: $returnResult")
        return returnResult
          ?: with(WrappedResult) { HeadlessError.ResultNull.wrapToResponse() }
      }
    }

    /**
     * Extra read attempts allowed after a failure: with 3, failures one to three trigger a retry
     * and the fourth aborts the transaction.
     */
    private const val RETRY_LIMIT = 3
  }

  private val sdk: MhdCPOC = MhdCPOC.getInstance()
  private val logger by lazy { Timber.tag("HeadlessActivity") }
  /**
   * Stays null when the request extra is missing, so every use goes through a safe call.
   */
  private var viewModel: HeadlessViewModel? = null
  /**
   * Created on first feedback, reused after that, and released in onDestroy.
   */
  private var feedbackTone: ToneGenerator? = null

  /**
   * Starts enabled and swallows back in every non-Awaiting state; it disables itself before
   * re-dispatching so the dispatcher falls through to the default handler instead of calling this
   * callback again.
   */
  private val onBackHandler = object : OnBackPressedCallback(true) {
    @SuppressLint("MissingSuperCall")
    override fun handleOnBackPressed() {
      when (viewModel?.uiState?.value) {
        is UiState.Awaiting -> {
          // back navigation is only let through while awaiting a card
          isEnabled = false
          onBackPressedDispatcher.onBackPressed()
        }

        else -> logger.d("disabling back press behavior")
      }
    }
  }

  /**
   * Routes NFC tag discoveries to this activity while it is in the foreground.
   */
  private fun claimNfcForeground() {
    logger.d("register dispatcher to get foreground nfc")
    // SINGLE_TOP on the PendingIntent delivers discoveries to this instance's onNewIntent; the
    // inner tech array means a tag must support both NfcA and IsoDep.
    NfcAdapter.getDefaultAdapter(this).enableForegroundDispatch(
      this,
      PendingIntent.getActivity(
        this, 0,
        Intent(
          this,
          this::class.java,
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_MUTABLE,
      ),
      arrayOf(
        IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
        IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED), // TODO is this needed?
      ),
      arrayOf(arrayOf(NfcA::class.java.name, IsoDep::class.java.name)),
    )
  }

  /**
   * The SDK call's Result goes through guardNonZeroMhdResult, its value is dropped, and it becomes
   * a WrappedResult; a Throwable that is not an Exception gets the OtherSourceError code plus its
   * message and text.
   */
  private fun enableNfcBySdk(): WrappedResult<Unit> =
    with(WrappedResult) {
      runCatching {
        sdk.MhdNfc_Enablev2(this@HeadlessActivity)
      }.guardNonZeroMhdResult().map {
      }
    }.fold(
      onSuccess = { WrappedResult.Success(it) },
      onFailure = { e ->
        when (e) {
          is MhdRuntimeException -> WrappedResult.Failure(e, null)
          is Exception -> WrappedResult.Failure(e, null)
          else -> WrappedResult.Failure(HeadlessError.OtherSourceError.code, e.message.toString(), e.toString())
        }
      },
    )

  /**
   * Returns one Result per key type, card data first and then PIN; because withContext waits for
   * its child, each derivation completes before the next key type is mapped.
   */
  private suspend fun workingKeyGenResults(): List<Result<Unit>> = listOf(
    DeviceKeyType.CARD_DATA_IK,
    DeviceKeyType.CARD_PIN_IK,
  ).map { keyType ->
    withContext(Dispatchers.Default) {
      async {
        with(WrappedResult) {
          runCatching {
            val param = DukptKeyGenParameter.Builder(keyType.msKeyProp, keyType.keyAlias)
              .setKeyUsage(8)
              .setIsCounterUpdate(true)
              .setKeyType(3)
              .build()

            // Exceptions from the builder or DeriveKey stay inside that key's Result instead of
            // being thrown.
            sdk.MhdSdk_GetKeyStore().DeriveKey(param)
          }.guardNonZeroMhdResult().map {
          }
        }
      }
    }
  }.awaitAll()

  /**
   * NFC must be enabled before keys are derived; either failure is returned at once and the later
   * step is skipped.
   */
  private suspend fun prepareReader(): WrappedResult<Unit> {
    this@HeadlessActivity.logger.d("prepping reader")

    enableNfcBySdk().also {
      if (it is WrappedResult.Failure) {
        logger.d("activity enable nfc failed: $it")
        return it
      }
    }

    workingKeyGenResults().also {
      // fail fast
      if (it.any(Result<Unit>::isFailure)) {
        logger.d("act gen wk failed: $it")
        // Only the first failed key is reported even if both fail; the onSuccess branch cannot run
        // because that element is a failure.
        return it.first(Result<Unit>::isFailure).fold(
          onSuccess = { value -> WrappedResult.Success(value) },
          onFailure = { e ->
            when (e) {
              is MhdRuntimeException -> WrappedResult.Failure(e, null)
              is Exception -> WrappedResult.Failure(e, null)
              else -> WrappedResult.Failure(HeadlessError.OtherSourceError.code, e.message.toString(), e.toString())
            }
          },
        )
      }
    }

    return WrappedResult.Success(Unit)
  }

  /**
   * Null emissions are ignored; the first non-null result finishes the activity, and collection
   * stops with lifecycleScope.
   */
  private fun observeFinishSignal() {
    viewModel?.finishSignal?.onEach { result ->
      result?.also(::finishWithResult)
    }?.launchIn(lifecycleScope)
  }

  /**
   * Each true emission prepares the reader, ends the activity if preparation fails, and for
   * ActionNew requests announces readiness and installs the EMV handler.
   */
  private fun observeReaderSignal() {
    viewModel?.requireReaderSignal?.onEach { requiresRead ->
      if (!requiresRead) return@onEach
      logger.d("activity require reader")

      when (val prepared = prepareReader()) {
        is WrappedResult.Failure -> return@onEach finishWithResult(prepared)
        // A result that is neither Failure nor Success stops this emission without finishing.
        !is WrappedResult.Success -> return@onEach
        else -> {}
      }

      val req = viewModel?.poiRequest
      if (req !is PoiRequest.ActionNew) {
        // right now, only new transaction are supported
        return@onEach
      }

      viewModel?.readerReady?.emit(true)

      // An exception while installing the handler is cast to Exception and aborts through the view
      // model.
      runCatching { setEmvHandler(req) }.onFailure {
        viewModel?.abort(WrappedResult.Failure(it as Exception))
      }
    }?.launchIn(lifecycleScope)
  }

  private fun setEmvHandler(request: PoiRequest.ActionNew) {
    // Captured by the handler lambda, so every read that this handler triggers shares the same
    // budget, which resets only when setEmvHandler runs again.
    var cardReadRetryCount = RETRY_LIMIT

    sdk.setOnEmvHandler {
      this.logger.d("reg emv handler")

      // EmvPerformTransaction runs on a plain thread, so the view model calls below happen off the
      // main thread, except abort, which is launched in lifecycleScope.
      thread {
        val cardReadResult = with(
          MhdEmvTransactionDto.builder()
            .txnAmount(request.amount.subunit.value)
            .txnType(0)
            .deriveKeysFromIK(false)
            .enablePANToken(false)
            .build(),
        ) {
          sdk.payInterface.EmvPerformTransaction(this@HeadlessActivity, this)
        }.toCardReadResult()
        logger.d("card read: $cardReadResult")

        when (cardReadResult) {
          is CardReadResult.Failure -> {
            readCardFeedback(false)
            if (cardReadRetryCount > 0) {
              cardReadRetryCount--
              viewModel?.retryableCardReadState()
            } else {
              lifecycleScope.launch {
                viewModel?.abort(with(WrappedResult) { HeadlessError.AbortedCardReadRetryCountExceeded.wrapToResponse() })
              }
            }
          }

          is CardReadResult.Success -> {
            readCardFeedback(true)
            // An unsupported payment method, or a read while viewModel is null, becomes a
            // retryable state and does not use up the retry budget.
            if (viewModel?.supportPayments?.contains(cardReadResult.paymentMethod) != true) {
              viewModel?.retryableCardReadState(R.string.ui_state_desc_awaiting_retryable_unsupported_payment)
              return@thread
            }

            // card read completed
            // pre process / enrich emv data
            with(cardReadResult) {
              // Works on a mutable copy, so the card's original emvData map is left unchanged.
              val destinationMap =
                emvData.toMutableMap().putIfAbsentTags(
                  listOf(
                    EmvTag.APPLICATION_PREFERRED_NAME,
                    EmvTag.APPLICATION_LABEL,
                    EmvTag.ISSUER_COUNTRY_CODE,
                    EmvTag.TRANSACTION_CATEGORY_CODE,
                  ),
                  sdk,
                ).apply {
                  if (this@with.paymentMethod == PaymentMethod.VISA) {
                    // For Visa, the form factor indicator is read from the original emvData; if it
                    // is absent, requireNotNull throws on this background thread.
                    this[EmvTag.FORM_FACTOR_INDICATOR.hex] = requireNotNull(emvData[EmvTag.FORM_FACTOR_INDICATOR.hex]).run { updateFfiPerVisaRequired(this) }
                  }

                  if (this@with.paymentMethod == PaymentMethod.VISA) {
                    logger.i("Adding dummy CVMR for visa")
                    // This overwrites any CVM results the card supplied.
                    this@apply[EmvTag.CVM_RESULTS.hex] = "000000"
                  }
                }.also { logger.d("destination map: \n$it") }

              // After handing off the enriched copy, the SDK reader is disabled and foreground
              // dispatch is claimed, so further taps reach onNewIntent and do not go to other
              // apps.
              viewModel?.processTran(copy(emvData = destinationMap), sdk.mineHadesIdentifier)
              sdk.MhdNfc_DisableReader()
              claimNfcForeground()
            }
          }
        }
      }
    }
  }

  private fun setupViewModel() {
    // A missing extra finishes the activity with ParsingActivityResultFailed; onCreate still runs
    // the observers and UI setup, which do nothing while viewModel is null.
    val request = intent.getStringExtra("headless_intent")?.let {
      jsonUtil.decodeFromString<PoiRequest>(it)
    }

    if (request == null) {
      return finishWithResult(with(WrappedResult) { HeadlessError.ParsingActivityResultFailed.wrapToResponse() })
    }

    val factory = HeadlessViewModel.factory(
      request = request,
      dataStoreManager = DataStoreManager(
        application = application,
      ),
      workManager = WorkManager.getInstance(application),
    )

    // The activity is the store owner, so the view model survives configuration changes and the
    // factory is used only on first creation.
    viewModel = ViewModelProvider(this, factory)[HeadlessViewModel::class.java]
  }

  /**
   * Always reports RESULT_OK, even for failures; the error travels inside the JSON, which
   * parseResult decodes.
   */
  private fun finishWithResult(resp: WrappedResult<Transaction>) {
    val respString = jsonUtil.encodeToString(resp)
    logger.d("finishWithResult: ${resp::class.java.name}")
    setResult(
      RESULT_OK,
      Intent().apply {
        putExtra("headless_result", respString)
      },
    )

    finish()
  }

  private fun setupUi() {
    setContent {
      HeadlessTheme(
        theme = provideTheme(),
      ) {
        Surface(modifier = Modifier.fillMaxSize()) {
          // Collected as Compose state, so the screen recomposes on each uiState change; unlisted
          // states and a null viewModel render nothing.
          when (val state = viewModel?.uiState?.collectAsState()?.value) {
            is UiState.Preparing -> PreparationScreen(provideUi())
            is UiState.Awaiting -> AwaitingScreen(provideUi())
            is UiState.Processing -> ProcessingScreen(provideUi())
            is UiState.SchemeBranding -> SchemeBrandingScreen()
            UiState.CvmElectronicSignature -> {
              // Runs on every recomposition while in the signature state.
              viewModel?.cancelTimer()
              provideUi().SignatureScreen()
            }

            else -> Unit
          }
        }
      }
    }
  }

  /**
   * The back callback is registered first, the view model has to exist before the observers
   * subscribe, and the UI reads it last.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(
      owner = this,
      onBackPressedCallback = onBackHandler,
    )
    setupViewModel()
    observeFinishSignal()
    observeReaderSignal()
    setupUi()
  }

  override fun onPause() {
    super.onPause()
    NfcAdapter.getDefaultAdapter(this).disableForegroundDispatch(this)
  }

  override fun onResume() {
    super.onResume()

    // Processing is the state entered after a successful read, when foreground dispatch had been
    // claimed before the pause.
    if (viewModel?.uiState?.value is UiState.Processing) {
      claimNfcForeground()
    }
  }

  override fun onDestroy() {
    feedbackTone?.release()
    feedbackTone = null
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    when (intent?.action) {
      // Taps during processing are only logged; ACTION_TAG_DISCOVERED intents fall through
      // unhandled.
      NfcAdapter.ACTION_TECH_DISCOVERED -> {
        logger.d("Tech discovered - Redundant card discovered")
      }
    }
  }

  /**
   * Example: "20700000" decodes to 20 70 00 00, and the fourth byte becomes 80, giving "20700080";
   * values shorter than four bytes come back re-encoded but unchanged.
   */
  @OptIn(ExperimentalStdlibApi::class)
  fun updateFfiPerVisaRequired(ogffi: String): String {
    logger.i("updating FFI according to visa's spec, og value: $ogffi")
    return ogffi.hexToByteArray().apply {
      if (size >= 4) {
        // set the high bit of the fourth byte, leave the rest the same
        this[3] = this[3] or 0x80.toByte()
      }
    }.toHexString()
  }

  open fun provideTheme() = ThemeProvider()

  /**
   * Called for each screen on every recomposition, so the default creates a new UiProvider each
   * time.
   */
  open fun provideUi() = UiProvider()

  /**
   * Called from the EMV background thread: a failure plays a tone and a short vibration, while a
   * success only vibrates for longer; the tone uses the notification stream at volume 100.
   */
  open fun readCardFeedback(success: Boolean) {
    val tone = feedbackTone ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100).also { feedbackTone = it }
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (!success) {
      tone.startTone(93, 500)
      vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
    }
  }
}
