/*
 * Runs the screen that shows, edits, deletes or adds a saved payment card. It reads the card and
 * its settings from the fragment arguments, builds its views, and detects the card type from the
 * number prefix. That type drives length limits, number formatting and whether Save is enabled.
 * The actual save, delete and 3-D Secure steps go through an EditCreditCardContract.Presenter
 * supplied by setPresenter. Results come back through the View and Gateway3DSecureCallback
 * overrides, which either finish the host activity with RESULT_OK or show an error. A save first
 * asks the view model for a captcha and only then validates the fields and hands them to the
 * presenter.
 */
package com.norvitix.android.ui.activity.member.payment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.daltelor.numeric_keyboard.NumericKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.sylatix.gateway.android.sdk.addCardInfo
import com.sylatix.gateway.android.sdk.is3DSFailed
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.network.models.CardTypeModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.CreditCardStatus
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.payment.viewmodel.EditCreditCardViewModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod
import com.belritec.util.Log
import unnamed.SelectionCompanion
import unnamed.CaptchaDialogHelper
import unnamed.PaymentResourceResolver
import unnamed.CardTypeLoader
import unnamed.FragmentEditCreditCardBinding
import unnamed.EditCreditCardViewModelFactory
import unnamed.PermissionDialogHelper
import unnamed.SnackbarBuilder
import unnamed.UrlOpener

/**
 * The argument keys this fragment reads are membershipType, bankmodel, gateway, cardNumber,
 * cardType, cardName, cardExpire, cardId, cardStatus, DISPLAY_MODE, numberOfCard and
 * serviceTypeInInteger.
 */
class EditCreditCardFragment :
    NorviTixSuperFragment(),
    EditCreditCardContract.View,
    Gateway3DSecureCallback,
    SelectionCompanion,
    PaymentResourceResolver {
    /**
     * Shared with the view model through its factory, so the layout's scan and clear buttons route
     * their clicks to onAddCardButtonClicked.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { onAddCardButtonClicked(it) }
    private var viewModel: EditCreditCardViewModel? = null
    private var hintView: TextView? = null
    private var binding: FragmentEditCreditCardBinding? = null
    /**
     * The trimmed card number length last seen by onCardLengthChanged; it is compared with each
     * new length so reformatting only runs when the length changes.
     */
    private var lastCardNumberLength: Int = 0
    /**
     * Cleared before every save and set to the captcha request id by the captcha dialog callback.
     */
    private var expiryHint: String? = null
    private var cardNumberLayout: TextInputLayout? = null
    private var cardExpiryLayout: TextInputLayout? = null
    private var cardCvvLayout: TextInputLayout? = null
    private var cardNameLayout: TextInputLayout? = null
    private var cardNumberEdit: TextInputEditText? = null
    private var cardExpiryEdit: TextInputEditText? = null
    private var cardCvvEdit: TextInputEditText? = null
    private var cardNameEdit: TextInputEditText? = null
    /**
     * Holds the expiry field's default background. The expiry and CVV watchers put it back after
     * onExpiryError has set both backgrounds to null.
     */
    private var cardNumberBackground: Drawable? = null
    private var gatewayCallback: EditCreditCardContract.Presenter? = null
    /**
     * Set by loadData and returned to the presenter through getSaveCard.
     */
    private var isValidCardNumber = false
    private var bcrLauncher: CardTypeLoader? = null
    private var deleteTextView: TextView? = null
    private var membershipType: String? = null
    /**
     * Despite its name, this holds the expiry text length from the previous expiry watcher call,
     * so the watcher can tell whether the text grew.
     */
    private var cardNumberLength: Int = 0
    internal var numericKeyboard: NumericKeyboard? = null

    /**
     * The detected card type, or null when no known prefix matches. Observing it re-applies the
     * CVV and number length filters.
     */
    private var cardTypeLiveData = MutableLiveData<CardTypeModel?>()
    /**
     * Receives the trimmed card number length after each edit; LiveData delivers it to
     * onCardLengthChanged on the view lifecycle.
     */
    private val cardLengthLiveData = MutableLiveData<Int>()

    /**
     * The card type ids from the "gateway" argument list. It stays null when that argument is
     * absent, and every check that uses it then lets any type through.
     */
    private val cardTypesList: List<Int?>? by lazy {
        val gatewayArr = arguments?.getParcelableArrayList<GatewayModel>("gateway")
        gatewayArr?.map { it.cardType }
    }

    /**
     * Handles the scan and clear buttons. A scan starts the scanner only once every camera
     * permission is granted. Otherwise it requests them and waits for onRequestPermissionsResult.
     */
    private fun onAddCardButtonClicked(view: View) {
        when (view.id) {
            R.id.btn_scan_credit_card -> {
                Log.d("Start credit card scanner")
                // Returns after the first missing permission, because a single request covers the
                // whole cameraPermissions array.
                for (permission in cameraPermissions) {
                    if (ActivityCompat.checkSelfPermission(view.context, permission) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(cameraPermissions, CHECKOUT_REQUEST_CODE_CAMERA)
                        return
                    }
                }
                startCardScanner()
            }
            R.id.clear_recent -> {
                cardNumberEdit?.setText("")
            }
        }
    }

    /**
     * membershipType must be read before the factory is built, because findBankModel uses it when
     * no bank model was passed in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        membershipType = arguments?.getString("membershipType")
        val factory = let {
            val app = context?.applicationContext as Application
            val bankModels: BankModel? = arguments?.getParcelable<BankModel>(
                "bankmodel"
            ) as? BankModel
            // A bank model passed in the arguments takes precedence. Otherwise one is looked up
            // from the region's membership points, and it may be null.
            EditCreditCardViewModelFactory(app, bankModels ?: findBankModel(), clickListener)
        }
        viewModel = ViewModelProvider(this, factory).get(EditCreditCardViewModel::class.java)
    }

    /**
     * Finds the region's first membership point whose type equals membershipType and returns its
     * bank model. It returns null when there is no context, no membership type or no match.
     */
    private fun findBankModel(): BankModel? {
        val ctx = context?.applicationContext ?: return null
        return membershipType?.let { membershipType ->
            RegionManager
                .getInstance(ctx)
                ?.getCountryModel(mRegionID)
                ?.membershipPoint
                ?.firstOrNull {
                    it.membershipPointType == membershipType
                }?.getBankModel(ctx)
        }
    }

    /**
     * rootView must be assigned before initView, because every view lookup in initView goes
     * through rootView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentEditCreditCardBinding>(inflater, rootViewLayoutId, container, false)?.apply {
            lifecycleOwner = this@EditCreditCardFragment.viewLifecycleOwner
            viewModel = this@EditCreditCardFragment.viewModel
        }
        initLoadingView()

        rootView = binding?.root
        initView()

        return binding?.root
    }

    /**
     * The visibility calls ask the presenter, so setPresenter must run before the view is created.
     * If there is no presenter, the dollar hint is INVISIBLE and the name, delete and save hint
     * are GONE.
     */
    override fun initView() {
        bcrLauncher = context?.applicationContext?.let { CardTypeLoader(it) }
        binding?.btnSave?.setOnClickListener(::onSaveClicked)
        setHasOptionsMenu(true)

        alignLoadingViewInConstraint()
        numericKeyboard = rootView.findViewById(R.id.keyboard)
        cardNumberEdit = rootView.findViewById(R.id.tv_card_number)
        cardExpiryEdit = rootView.findViewById(R.id.tv_card_expiry)
        // The expiry field's background is saved here so it can be restored after onExpiryError
        // removes the expiry and CVV backgrounds.
        cardNumberBackground = cardExpiryEdit?.background
        cardCvvEdit = rootView.findViewById(R.id.tv_card_cvv)
        cardNameEdit = rootView.findViewById(R.id.tv_card_name)
        cardNumberLayout = rootView.findViewById(R.id.card_number_layout)
        cardExpiryLayout = rootView.findViewById(R.id.card_expiry_layout)
        cardCvvLayout = rootView.findViewById(R.id.card_cvv_layout)
        cardNameLayout = rootView.findViewById(R.id.card_name_layout)

        hintView = rootView.findViewById(R.id.tv_card_verify_hint)
        deleteTextView = rootView.findViewById(R.id.tv_delete)

        setDeductDollarTextVisibility(
            if (gatewayCallback?.hasDetectDollarHint() == true) View.VISIBLE else View.INVISIBLE
        )
        setCardNameVisibility(if (gatewayCallback?.shouldShowCardName() == true) View.VISIBLE else View.GONE)
        setDeleteCardVisibility(if (gatewayCallback?.hasDeleteCardAsOption() == true) View.VISIBLE else View.GONE)
        setSaveHintVisibility(if (gatewayCallback?.shouldShowSaveHint() == true) View.VISIBLE else View.GONE)
        // MaskTransformation returns its text unchanged, so the number and expiry fields show what
        // is typed; only the CVV field uses the real password masking.
        cardNumberEdit?.transformationMethod = MaskTransformation()
        cardCvvEdit?.transformationMethod = PasswordTransformationMethod()
        cardExpiryEdit?.transformationMethod = MaskTransformation()
        binding?.tvTerms?.movementMethod = MutableLinkMovementMethod().apply {
            setOnUrlClickListener { view, uri -> openUrl(view, uri) }
        }
        // Presenter init runs once every field is looked up but before the watchers and focus
        // listeners are attached below.
        gatewayCallback?.init()
        setupCardNumberWatchers()
        setupExpiryWatchers()
        setupCvvWatchers()
        setupHintViews()
        setupFocusListeners()
    }

    /**
     * Drops any earlier captcha id so this save cannot reuse it.
     */
    private fun onSaveClicked(view: View) {
        expiryHint = null
        requestCaptchaAndSave()
    }

    /**
     * Each edit re-detects the card type, toggles the clear and scan buttons, clears the number
     * error, re-evaluates Save and then publishes the new trimmed length.
     */
    private fun setupCardNumberWatchers() {
        cardNumberEdit?.customSelectionActionModeCallback = SelectionCallback()
        cardNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only the first six characters go to detection. After formatting these can
                // include a space, for example "4111 1" from a number grouped in fours.
                detectCardType(s.toString().take(6))
                viewModel?.clearButtonVisible?.value = s.isNotEmpty()
                // The scan button shows only while the field is empty; the clear button shows
                // whenever it is not.
                viewModel?.scanButtonVisible?.value = s.length == 0
                cardNumberLayout?.error = null
                cardNumberLayout?.isErrorEnabled = false
                updateOptionItemEnabled()
                // Setting the value here triggers onCardLengthChanged synchronously, which may
                // reformat the same Editable.
                cardLengthLiveData.value =
                    s.toString()
                        .trim()
                        .length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

        })
        cardNumberEdit?.setOnFocusChangeListener(::onCardNumberFocusChanged)
    }

    /**
     * The clear button needs both focus and at least one character.
     */
    private fun onCardNumberFocusChanged(view: View, hasFocus: Boolean) {
        viewModel?.clearButtonVisible?.value = hasFocus && (cardNumberEdit?.editableText?.length ?: 0) > 0
    }

    /**
     * Besides formatting the slash, each expiry edit hides the expiry error box and restores both
     * field backgrounds.
     */
    private fun setupExpiryWatchers() {
        cardExpiryEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // True when the text is longer than on the previous call, that is, when a
                // character was added.
                val delete = s.length > cardNumberLength
                binding?.errorLayout?.visibility = View.GONE
                cardExpiryEdit?.background = cardNumberBackground
                cardCvvEdit?.background = cardNumberBackground
                updateOptionItemEnabled()
                // Insert the "/" separator while typing and drop it again when deleting back to the month
                if (delete && s.length >= 2 && !s.toString().contains("/")) {
                    // Insertion makes this watcher run again inside the call. The slash is then
                    // present, so it does nothing more, and both runs leave the stored length at 3
                    // for "12/".
                    s.insert(2, "/")
                } else if (!delete && s.length == 3 && s.endsWith("/")) {
                    // Removing one character from "12/3" leaves "12/", which arrives here with no
                    // growth and loses the trailing slash, leaving "12".
                    s.delete(2, 3)
                }
                // Stored after any insert or delete, so the next call compares against the final
                // length.
                cardNumberLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }
        })

        cardExpiryEdit?.setOnFocusChangeListener(::onExpiryFocusChanged)
    }

    /**
     * Shows the MM/YY hint only while the field has focus. The soft keyboard is requested on every
     * focus change, gained or lost.
     */
    private fun onExpiryFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            cardExpiryEdit?.hint = STRING_HINT_TEXT
        } else {
            cardExpiryEdit?.hint = null
        }
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(cardExpiryEdit, 0)
    }

    /**
     * Also attaches the name watcher, the delete link and both LiveData observers. The observers
     * are bound to viewLifecycleOwner, so this must run after the view is created.
     */
    private fun setupCvvWatchers() {
        cardCvvEdit?.customSelectionActionModeCallback = SelectionCallback()
        cardCvvEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding?.errorLayout?.visibility = View.GONE
                cardExpiryEdit?.background = cardNumberBackground
                cardCvvEdit?.background = cardNumberBackground
                updateOptionItemEnabled()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }
        })

        // The name field affects only Save, because a non-empty name is one of its conditions.
        cardNameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateOptionItemEnabled()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }
        })

        deleteTextView?.setOnClickListener(::onDeleteTextClicked)

        // Observers attached here also receive the current value at once if one has already been
        // set.
        cardTypeLiveData.observe(viewLifecycleOwner, ::onCardTypeChanged)
        cardLengthLiveData.observe(viewLifecycleOwner, ::onCardLengthChanged)
    }

    private fun onDeleteTextClicked(view: View) {
        showDeleteDialog()
    }

    /**
     * With no type, the number is limited to 6 characters and the CVV to 3. For example, lengths
     * {16, 19} and three gaps allow 19 + 3 = 22 characters, so the grouping spaces fit.
     */
    private fun onCardTypeChanged(model: CardTypeModel?) {
        val maxLength = model?.lengths?.maxOrNull() ?: 6
        val gapCount = model?.gaps?.size ?: 0
        // The CVV limit equals the number of entries in the type's code list.
        cardCvvEdit?.filters = arrayOf(InputFilter.LengthFilter(model?.code?.size ?: 3))
        cardNumberEdit?.filters = arrayOf(InputFilter.LengthFilter(maxLength + gapCount))
    }

    /**
     * Reformats and checks type availability only when the trimmed length actually changed.
     */
    private fun onCardLengthChanged(length: Int?) {
        if (length != lastCardNumberLength) {
            cardTypeLiveData.value?.formatCreditCard(cardNumberEdit?.editableText)
            checkCardTypeAvailable()
        }
        // The LiveData here only ever receives an Int from the number watcher, so the value is
        // non-null.
        lastCardNumberLength = length!!
    }

    /**
     * Flags the number field when a detected type is missing from the allowed list. An undetected
     * type or an absent list adds no error.
     */
    private fun checkCardTypeAvailable() {
        val list = cardTypesList ?: return
        if (!list.contains(cardTypeLiveData.value?.cardTypeId) && cardTypeLiveData.value != null) {
            cardNumberLayout?.error = context?.getString(R.string.payment_cardtype_notavailable)
        }
    }

    /**
     * Hint setup applies only when the cardNumber argument is present and empty, which is the
     * new-card case. A serviceTypeInInteger of -1 or absent falls back to watching the bank model.
     */
    private fun setupHintViews() {
        val serviceType = arguments?.getInt("serviceTypeInInteger", -1)
        val cardNumber = arguments?.getString("cardNumber", "")
        // The card-logo trimming below runs in every case, not only for new cards.
        if (cardNumber != null && cardNumber.isEmpty()) {
            if (serviceType == null || serviceType != -1) {
                updateServiceTypeImage(serviceType)
            } else {
                // With a serviceType of -1, the hint views follow the view model's bank model
                // instead.
                viewModel?.bankModel?.observe(viewLifecycleOwner) { model -> onBankModelChanged(model) }
            }
        }
        hideUnsupportedCardLogos()
    }

    /**
     * The hint text, image and icons show only while there is no bank model.
     */
    private fun onBankModelChanged(model: BankModel?) {
        val visibility = if (model == null) View.VISIBLE else View.GONE
        binding?.hintText?.visibility = visibility
        binding?.hintImage?.visibility = visibility
        binding?.hintIconStart?.visibility = visibility
        binding?.hintIconEnd?.visibility = visibility
    }

    /**
     * Hides each of the three logos whose card type id is missing from the gateway list. With no
     * list, all logos stay as laid out.
     */
    private fun hideUnsupportedCardLogos() {
        val list = cardTypesList ?: return
        if (!list.contains(PaymentCardType.Visa.id)) {
            rootView.findViewById<View>(R.id.image_visa).visibility = View.GONE
        }
        if (!list.contains(PaymentCardType.Mastercard.id)) {
            rootView.findViewById<View>(R.id.image_master).visibility = View.GONE
        }
        if (!list.contains(PaymentCardType.AmericanExpress.id)) {
            rootView.findViewById<View>(R.id.image_amex).visibility = View.GONE
        }
    }

    /**
     * The image is visible only for service types 1 and 10; null and every other value hide it.
     */
    private fun updateServiceTypeImage(serviceType: Int?) {
        binding?.hintImage?.visibility = if (serviceType == 1 || serviceType == 10) View.VISIBLE else View.GONE
    }

    /**
     * Rechecks each camera permission with checkSelfPermission instead of reading grantResults. A
     * single missing one shows the denied dialog and the scanner does not start.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CHECKOUT_REQUEST_CODE_CAMERA) {
            val context = context ?: return
            for (permission in cameraPermissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("Some permission is missing")
                    PermissionDialogHelper.showPermissionDeniedDialog(requireActivity(), false, CHECKOUT_REQUEST_CODE_CAMERA)
                    return
                }
            }
            startCardScanner()
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The scanner result returns through onActivityResult with BCR_REQUEST_CODE.
     */
    private fun startCardScanner() {
        BCRScannerActivity.startForResult(this, BCR_REQUEST_CODE)
    }

    /**
     * Links tapped in the terms text open in the app's WebViewActivity with the COMMON type, not
     * in an external browser.
     */
    private fun openUrl(view: TextView, uri: Uri) {
        Intent(view.context, WebViewActivity::class.java).apply {
            putExtra(
                "type",
                WebViewActivity.WebViewType.COMMON
            )
            putExtra("url", uri.toString())
            view.context.startActivity(this)
        }
    }

    // Without a preset card type, the type is matched by the number prefix against the known patterns
    private fun detectCardType(s: String?) {
        // A null prefix is how updateCardInfo asks for the stored cardType argument. Any text
        // prefix skips the argument and matches by pattern.
        val cardType: PaymentCardType? = if (s == null) {
            arguments?.getString("cardType", null)?.let { cardType ->
                PaymentCardType.fromString(cardType)
            }
        } else {
            null
        }

        // Nothing changes when the loader or its types are unavailable; the previous detected type
        // stays.
        val cardTypes = bcrLauncher?.cardTypes ?: return
        cardTypes.map { firstCardType ->
            firstCardType to if (cardType == null) {
                // Each pattern becomes a range from its first to its last element. A type matches
                // when the prefix starts with any number in any range. For example, a pattern [51,
                // 55] gives 51..55, which matches "5412 3" through 54.
                firstCardType.value?.patterns?.map { pattern ->
                    pattern.first()..pattern.last()
                }?.any { range ->
                    range.any {
                        s?.startsWith(
                            it.toString(), ignoreCase = true
                        ) ?: false
                    }
                }
            } else {
                // With a preset type, the entry matches when its niceType equals the
                // PaymentCardType name, ignoring case.
                firstCardType.value?.niceType?.equals(cardType.name, ignoreCase = true) ?: false
            }
        }.find { (_, isEqual) -> isEqual == true }?.also { (cardTypeByPattern, _) ->
            cardTypeLiveData.value = cardTypeByPattern.value
        } ?: run {
            // The first matching entry in iteration order wins; no match, including a null prefix
            // without a preset type, clears the type.
            cardTypeLiveData.value = null
        }
    }

    /**
     * A missing numberOfCard reads as -1, so isValidCardNumber becomes true. Two cards give true,
     * and three or more give false.
     */
    override fun loadData() {
        if (arguments != null) {
            // The elvis operator binds tighter than the comparison, so this evaluates as (count ?:
            // 0) < 3.
            isValidCardNumber = arguments?.getInt("numberOfCard", -1) ?: 0 < 3
        }
    }

    /**
     * Builds the confirmation dialog, whose positive button leads to deleteCard.
     */
    private fun showDeleteDialog() {
        CommonConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putString("message", this@EditCreditCardFragment.getString(R.string.credit_card_delete_title))
                putString("positiveBtnString", this@EditCreditCardFragment.getString(R.string.credit_card_delete_button))
                putString("negativeBtnString", this@EditCreditCardFragment.getString(R.string.cancel))
            }
            setPositiveClickListener(this@EditCreditCardFragment::onConfirmDelete)
        }.let { dialog ->
            (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.let {
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, instead of throwing.
                it.add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
            }
        }
    }

    private fun onConfirmDelete(view: View) {
        deleteCard()
    }

    /**
     * Requires both an attached activity and arguments. The loading view then stays up until
     * onDeleteCardSuccess or onDeleteCardFailed hides it.
     */
    private fun deleteCard() {
        if (activity != null && arguments != null) {
            showLoadingView(View.VISIBLE)
            gatewayCallback?.deleteCard(mRegionID, arguments?.getString("cardId", ""))
        }
    }

    /**
     * The validators run left to right and stop at the first failing field, so only that field's
     * error shows. On failure the captcha loading dialog is dismissed.
     */
    private fun validateAndSave() {
        if (!CreditCardValidator.isCardNumberError(context, cardNumberLayout, cardNumberEdit, null) &&
            !CreditCardValidator.isCardExpiryError(context, cardExpiryLayout, cardExpiryEdit, null) &&
            !CreditCardValidator.isCardCvvError(context, cardCvvLayout, cardCvvEdit, null)
        ) {
            showLoadingDialog(false)
            binding?.btnSave?.isEnabled = false
            // Save is disabled here until handleError re-enables it or the activity finishes on
            // success.
            gatewayCallback?.onEditConfirmed(mRegionID, cardNameEdit?.text.toString())
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Must be called before onCreateView, since initView already queries and initialises this
     * presenter.
     */
    override fun setPresenter(presenter: EditCreditCardContract.Presenter) {
        gatewayCallback = presenter
    }

    override fun setCardNameVisibility(i: Int) {
        cardNameLayout?.visibility = i
    }

    override fun setDeductDollarTextVisibility(i: Int) {
        hintView?.visibility = i
    }

    /**
     * Leaves Save unchanged while no type is detected. Otherwise Save needs four things: a number
     * length of at least the shortest allowed length, counting spaces; an expiry of exactly five
     * characters (MM/YY); a CVV length equal to the code size; and an allowed type with a
     * non-empty name.
     */
    override fun updateOptionItemEnabled() {
        val card: CardTypeModel = cardTypeLiveData.value ?: return
        // The `!= false` check counts an absent gateway list as allowing every type.
        binding?.btnSave?.let { saveButton ->
            saveButton.isEnabled = (cardNumberEdit?.text?.length ?: 0) >= (card.lengths?.minOrNull() ?: 0) &&
                cardExpiryEdit?.text?.length == 5 &&
                cardCvvEdit?.text?.length == (card.code?.size ?: 0) &&
                (
                    cardTypesList?.contains(card.cardTypeId) != false &&
                        (cardNameEdit?.text?.length ?: 0) >
                        0
                    )
        }
    }

    override fun setDeleteCardVisibility(i: Int) {
        deleteTextView?.visibility = i
    }

    /**
     * Applies one visibility to the support text and all three card logos together.
     */
    override fun setSupportHintTextVisibility(i: Int) {
        rootView.findViewById<View>(R.id.tv_support_type).visibility = i
        rootView.findViewById<View>(R.id.image_visa).visibility = i
        rootView.findViewById<View>(R.id.image_master).visibility = i
        rootView.findViewById<View>(R.id.image_amex).visibility = i
    }

    override fun setSaveHintVisibility(i: Int) {
        rootView.findViewById<View>(R.id.tv_edit_card_save_hint).visibility = i
    }

    /**
     * Fills the fields from the arguments and then switches to the approving, review or edit
     * layout by DISPLAY_MODE.
     */
    override fun updateCardInfo() {
        // Sets the type from the cardType argument first. The setText on the next line then runs
        // the number watcher, which detects the type again from the stored number's first six
        // characters.
        detectCardType(null)
        // A missing cardNumber argument leaves the field empty.
        cardNumberEdit?.setText(arguments?.getString("cardNumber", ""))
        viewModel?.scanButtonVisible?.value = arguments?.getString("cardNumber", "").isNullOrEmpty()
        cardNameEdit?.setText(arguments?.getString("cardName", ""))
        var cardExpire = arguments?.getString("cardExpire", "")
        try {
            // Turns the stored "MMYY" into "MM/YY", for example "0827" into "08/27".
            cardExpire = String.format(
                "%s/%s",
                cardExpire?.substring(0, 2),
                cardExpire?.substring(2, 4)
            )
            cardExpiryEdit?.setText(cardExpire)
        } catch (e: Exception) {
            Log.e("Failed to format $cardExpire", e)
            // An empty or shorter stored value makes substring throw, and the field then holds the
            // literal MM/YY text.
            cardExpiryEdit?.setText(STRING_HINT_TEXT)
        }

        // The CVV is never filled from the arguments; it shows one asterisk per code digit, with
        // three as the default.
        val cardCode = MASK_TEXT.repeat(cardTypeLiveData.value?.code?.size ?: 3)
        cardCvvEdit?.setText(cardCode)
        cardNumberEdit?.text?.toString()?.let { previousValue ->
            cardNumberEdit?.setText(SpannableStringBuilder(cardTypeLiveData.value?.formatCreditCard(previousValue) ?: ""))
        }

        try {
            arguments?.getString("cardType")?.also {
                // The cardType argument is parsed as an Int here. A non-numeric value is only
                // logged and leaves the icon unchanged.
                viewModel?.cardTypeIcon?.value = fallbackIcon(it.toInt())
            }
        } catch (e: NumberFormatException) {
            Log.d(e.message)
        }

        // A missing DISPLAY_MODE reads as 0 and falls into edit mode.
        when (arguments?.getInt("DISPLAY_MODE")) {
            2 -> {
                showApprovingMode()
            }
            3 -> {
                showReviewMode()
            }
            else -> {
                showEditMode()
            }
        }
    }

    /**
     * Read-only layout with the pending status label and no Save button. The number is reformatted
     * for the detected type.
     */
    private fun showApprovingMode() {
        cardNumberEdit?.isEnabled = false
        cardCvvEdit?.isEnabled = false
        cardExpiryEdit?.isEnabled = false
        cardNameEdit?.isEnabled = false
        binding?.btnSave?.visibility = View.GONE
        binding?.tvPendingStatus?.visibility = View.VISIBLE
        cardNumberEdit?.text?.toString()?.let { previousValue ->
            cardNumberEdit?.setText(
                SpannableStringBuilder(
                    cardTypeLiveData.value?.formatCreditCard(previousValue) ?: ""
                )
            )
        }
    }

    /**
     * Read-only layout without Save and without the pending label.
     */
    private fun showReviewMode() {
        cardNumberEdit?.isEnabled = false
        cardCvvEdit?.isEnabled = false
        cardExpiryEdit?.isEnabled = false
        cardNameEdit?.isEnabled = false
        binding?.btnSave?.visibility = View.GONE
        binding?.tvPendingStatus?.visibility = View.GONE
    }

    /**
     * In edit mode only the name field stays enabled. Number, expiry and CVV are formatted, masked
     * and then locked.
     */
    private fun showEditMode() {
        val cardStatus = arguments?.getInt("cardStatus", CreditCardStatus.Active.status)
            ?: CreditCardStatus.Active.status
        // Any non-active status shows an expiry message: Expired gets the update-date text and
        // every other status the invalid-date text.
        if (cardStatus != CreditCardStatus.Active.status) {
            val invalidExpiryDateMessage = getString(
                if (cardStatus == CreditCardStatus.Expired.status) {
                    R.string.credit_card_update_card_date
                } else {
                    R.string.credit_card_invalid_expiry_date_an
                }
            )
            onExpiryError(invalidExpiryDateMessage)
        }

        // Focus is requested before the fields are disabled below.
        cardExpiryEdit?.requestFocus()
        val cardCode = cardTypeLiveData.value?.code?.size ?: 3
        cardCvvEdit?.filters = arrayOf(InputFilter.LengthFilter(cardCode))
        cardCvvEdit?.setText(MASK_TEXT.repeat(cardCode))

        cardNumberEdit?.text?.toString()?.let { previousValue ->
            cardNumberEdit?.setText(
                SpannableStringBuilder(
                    cardTypeLiveData.value?.formatCreditCard(previousValue) ?: ""
                )
            )
        }
        // Disabling happens after the text is set, so the watchers have already formatted the
        // values.
        cardNumberEdit?.isEnabled = false
        cardCvvEdit?.isEnabled = false
        cardExpiryEdit?.isEnabled = false

        viewModel?.clearButtonVisible?.value = false
        viewModel?.scanButtonVisible?.value = false
    }

    /**
     * Builds the gateway payload from the fields as shown: spaces are removed from the number and
     * the slash from the expiry.
     */
    override fun createGateWayMap(): GatewayMap {
        // The result must have at least four characters, for example "08/27" becomes "0827", which
        // gives month "08" and year "27"; a shorter expiry makes substring throw.
        val expiryDateArr = cardExpiryEdit?.text.toString().replace("/", "")
        return GatewayMap()
            .addCardInfo(
                cardNumberEdit?.text.toString().replace(" ", ""),
                cardCvvEdit?.text.toString(),
                expiryDateArr.substring(0, 2),
                expiryDateArr.substring(2, 4)
            )
    }

    /**
     * Reuses an already registered 3-D Secure screen when there is one, posting its loading change
     * to the main thread. Otherwise it starts the gateway's 3-D Secure activity with the given
     * HTML.
     */
    override fun start3DSProcedure(s: String) {
        val activity = activity ?: return
        // The callback is read again on each use, because it is a shared static that can change
        // between calls.
        if (NorviTixGateway.update3dsInf != null) {
            NorviTixGateway.update3dsInf?.setWebViewHtml(s)
            Handler(Looper.getMainLooper()).post { NorviTixGateway.update3dsInf?.showLoading(false) }
        } else {
            NorviTixGateway.startNorviTix3DSecureActivity(activity, s, true, true)
        }
    }

    /**
     * Ignored unless the fragment is active. Otherwise it clears the loading dialog, re-enables
     * Save and shows the presenter's message for the two codes, if there is one.
     */
    override fun handleError(i: Int, s1: Int) {
        if (isActive()) {
            dismissLoadingDialog()
            binding?.btnSave?.isEnabled = true

            val cardType =
                context?.let { context ->
                    RegionManager.getInstance(context)?.getCountryModel(mRegionID)?.membershipPoint?.firstOrNull {
                        it.membershipPointType == membershipType
                    }?.getBankModel(context.applicationContext)
                }

            val errorMsg: String? = gatewayCallback?.getErrorMessage(i, s1, context)
            if (errorMsg != null && errorMsg.isNotEmpty()) {
                showErrorToast(errorMsg)
            }
        }
    }

    /**
     * Code 499 goes to the server-driven handler below. Any other code goes to handleError, with
     * the parsed reasonCode, or 0 when parsing fails.
     */
    override fun onSaveCardError(p1: Int, p2: Any?) {
        if (p1 == 499) {
            handle499Error(parsePaymentInfo(p2))
        } else {
            // Here p2 goes through the same Gson conversion as for 499.
            handleError(p1, p2?.let { parsePaymentInfo(it)?.reasonCode } ?: 0)
        }
    }

    private fun showErrorToast(errorMsg: String) {
        SnackbarBuilder.showMessage(rootView, errorMsg, R.drawable.common_toast_error)
    }

    /**
     * Success finishes the host activity with RESULT_OK, but only while the fragment is active.
     */
    override fun onPaymentSuccess() {
        if (isActive()) {
            dismissLoadingDialog()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    // The presenters report a saved card here; the screen's own flow takes it with the card's membership type.
    override fun onAddCardComplete(model: CreditCardSessionModel?) {
        onCardAdded(model, membershipType)
    }

    /**
     * Shows a success prompt first. Confirming it either offers to bind the card to the membership
     * point or finishes with RESULT_OK when the country or type is unknown.
     */
    override fun onCardAdded(sessionModel: CreditCardSessionModel?, membershipPointType: String?) {
        val onNextStep: () -> Unit = {
            val returnIntent = Intent()
            val country = context?.let { RegionManager.getInstance(it)?.getCountryModel(mRegionID) }
            if (country != null && membershipPointType != null) {
                showBindCardSheet(country, membershipPointType, sessionModel, returnIntent)
            } else {
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                activity?.finish()
            }
        }
        (activity as? NorviTixSuperActivity)?.showPromptDialog(
            R.drawable.prompt_tick,
            getString(R.string.credit_card_add_card_success_title),
            getString(R.string.credit_card_add_card_success_desc),
            getString(R.string.confirm),
            null,
            View.OnClickListener { onNextStep() },
            null,
            null,
            false
        )
    }

    /**
     * Shows the bind sheet for the country's first membership point of the given type. Both its
     * buttons finish the activity with RESULT_OK.
     */
    private fun showBindCardSheet(
        country: CountryModel,
        next: String,
        cardSessionModel: CreditCardSessionModel?,
        returnIntent: Intent
    ) {
        // With no matching point, no sheet is shown and this call does not finish the activity.
        val membershipPoint = country.membershipPoint?.firstOrNull { it.membershipPointType == next }
        membershipPoint?.let { point ->
            BindCardBottomSheet.newInstance(
                null,
                point
            ).apply {
                setPositiveClickListener { v: View -> onBindCardConfirmed(v, cardSessionModel, next, returnIntent) }
                setDismissListener { v: View -> onBindCardDismissed(v, returnIntent) }
            }
        }?.let { sheet ->
            activity?.also { activity ->
                sheet.show(activity.supportFragmentManager, BindCardBottomSheet::class.java.name)
            }
        }
    }

    /**
     * The bind dialog callback finishes the host with RESULT_OK only when that host is an
     * Activity.
     */
    private fun onBindCardConfirmed(view: View, cardSessionModel: CreditCardSessionModel?, next: String, returnIntent: Intent) {
        showCardBindDialog(this, cardSessionModel?.userCreditCardId, next, mRegionID, { host, _ ->
            (host as? Activity)?.run {
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }, rootView)
    }

    /**
     * Closing the sheet without binding still ends the flow with RESULT_OK.
     */
    private fun onBindCardDismissed(view: View, returnIntent: Intent) {
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * An absent argument gives an empty id.
     */
    override fun getCardId(): String {
        return arguments?.getString("cardId", "") ?: ""
    }

    /**
     * Shows the shared error box and removes both field backgrounds. The next expiry or CVV edit
     * hides the box again and restores the backgrounds.
     */
    override fun onExpiryError(i: String) {
        binding?.errorLayout?.visibility = View.VISIBLE
        binding?.tvErrorMessage?.text = i
        cardExpiryEdit?.background = null
        cardCvvEdit?.background = null
    }

    /**
     * This is the flag loadData derived from numberOfCard.
     */
    override fun getSaveCard(): Boolean {
        return this.isValidCardNumber
    }

    override fun onDeleteCardSuccess() {
        if (isActive()) {
            showLoadingView(View.GONE)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onDeleteCardFailed() {
        if (isActive()) {
            showLoadingView(View.GONE)
            showErrorToast(getString(R.string.credit_card_delete_card_fail))
        }
    }

    /**
     * Codes -2 and -3 are passed to the presenter's getErrorMessage like any other code.
     */
    override fun on3DSecureCancel() {
        handleError(-2, 0)
    }

    /**
     * A failed check reports -3. A passing one asks the presenter to confirm with the region id.
     * Exceptions from either path are only logged.
     */
    override fun on3DSecureComplete(acsResult: GatewayMap?) {
        try {
            if (acsResult.is3DSFailed) {
                handleError(-3, 0)
            } else {
                gatewayCallback?.onConfirmPayment(mRegionID, null)
            }
        } catch (e: Exception) {
            Log.e("Error on on3DSecureComplete", e)
        }
    }

    /**
     * The presenter is detached before super.onDestroy so it stops calling back into this
     * fragment.
     */
    override fun onDestroy() {
        gatewayCallback?.detach()
        super.onDestroy()
    }

    /**
     * Only BCR_REQUEST_CODE is handled here. An OK result with extra code 0 fills the number;
     * other codes and cancels are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BCR_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val bcrResult = data?.getIntExtra("EXTRA_BCR_RESULT_CODE", -1) ?: -1
                when (bcrResult) {
                    0 -> {
                        Log.d("BCR result")
                        val cardNumber = data?.getStringExtra("EXTRA_CARD_NUMBER") ?: ""
                        // The filter is widened to the scanned length first, so the type-based
                        // limit cannot cut the number. The watcher then runs type detection, which
                        // resets the filter.
                        cardNumberEdit?.filters =
                            arrayOf(InputFilter.LengthFilter(cardNumber.length))
                        cardNumberEdit?.setText(cardNumber)
                    }
                    else -> {
                        Log.w("BCR failure: $bcrResult")
                    }
                }
            } else {
                Log.v("BCR canceled")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Converts whatever p2 is, for example a map, into the model by writing it to JSON and reading
     * it back. Any Throwable in that round trip gives null.
     */
    private fun parsePaymentInfo(p2: Any?): CheckoutPaymentInfoModel? {
        return p2?.let {
            try {
                Gson().fromJson(Gson().toJson(it), CheckoutPaymentInfoModel::class.java)
            } catch (t: Throwable) {
                null
            }
        }
    }

    /**
     * Order of precedence: an additionalInfo URL opens that URL; otherwise a message shows as a
     * dialog or toast by reasonCode; a model with no message shows the generic network message.
     */
    private fun handle499Error(errorModel: CheckoutPaymentInfoModel?) {
        Log.d("Handle 499 error")
        // Each branch yields true once it has shown something. A null model, an unmatched
        // reasonCode or a missing activity or context yields null, which falls through to the
        // generic dialog below.
        val errorHandled = errorModel?.let { model ->
            when {
                model.additionalInfo?.url != null -> activity?.let {
                    UrlOpener.openUrl(it, model.additionalInfo.url)
                    true
                }
                model.message != null -> when (model.reasonCode) {
                    APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE -> getNorviTixSuperActivity()?.let {
                        it.showPromptDialog(-1, null, model.message, null, null, null, null, null, false)
                        true
                    }
                    APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST -> context?.let {
                        Toast.makeText(it, model.message, Toast.LENGTH_LONG).show()
                        true
                    }
                    else -> null
                }
                else -> getNorviTixSuperActivity()?.let {
                    it.showPromptDialog(
                        -1, null, getString(R.string.empty_network_unavailable_message),
                        null, null, null, null, null, false
                    )
                    true
                }
            }
        }
        // Runs only when nothing was shown above.
        errorHandled ?: getNorviTixSuperActivity()?.showPromptDialog(
            -1, null, getString(R.string.empty_network_unavailable_message),
            null, null, null, null, null, false
        )
    }

    /**
     * Attached last in initView. Focusing the number, expiry or CVV field shows the in-page
     * keyboard and focus loss hides it. The CVV field also updates its hint and length.
     */
    private fun setupFocusListeners() {
        // The parameter is ignored; the window of whatever view currently has focus is used.
        fun hideKeyboard(view: View) {
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (activity?.currentFocus != null && inputManager != null) {
                inputManager.hideSoftInputFromWindow(
                    activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }

        // Card inputs use the in-page numeric keyboard instead of the system one
        val onInputFocusChanged: (View, Boolean) -> Unit = { input, hasFocus ->
            if (hasFocus) {
                hideKeyboard(input)
                numericKeyboard?.visibility = View.VISIBLE
            } else {
                numericKeyboard?.visibility = View.GONE
            }
        }
        cardNumberEdit?.setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(v, hasFocus) }
        cardExpiryEdit?.setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(v, hasFocus) }
        // The CVV listener does both jobs, because a view holds only one focus listener.
        cardCvvEdit?.setOnFocusChangeListener { v, hasFocus ->
            onInputFocusChanged(v, hasFocus)
            onCvvFocusChanged(v, hasFocus)
        }
    }

    /**
     * The hint shows the required digit count, for example "3" when no type is detected, only
     * while the field is focused and empty.
     */
    private fun onCvvFocusChanged(v: View, hasFocus: Boolean) {
        cardCvvEdit?.hint = if (hasFocus && (v as? TextInputEditText)?.text?.length == 0) {
            getString(R.string.credit_card_cvv_digits, cardTypeLiveData.value?.code?.size?.toString() ?: "3")
        } else {
            null
        }

        // Re-applied on every focus change, so a type detected after the last change still sets
        // the CVV limit.
        cardCvvEdit?.filters = arrayOf(InputFilter.LengthFilter(cardTypeLiveData.value?.code?.size ?: 3))
    }

    /**
     * The loading dialog shown here is dismissed by the callback on every path but the direct
     * save. validateAndSave dismisses it itself when validation fails.
     */
    private fun requestCaptchaAndSave() {
        showLoadingDialog(false)
        expiryHint = null
        // A captcha URL makes the save wait for the captcha. Success without one saves at once.
        // dismissLoadingDialog at the end runs on every path except the direct save, which
        // keeps the dialog until the save reports back.
        viewModel?.requestCaptcha(activity) { success, model, errorCode ->
            if (success) {
                // The captcha path continues in showCaptcha's callback, which then calls
                // validateAndSave.
                val captchaUrl = model?.captchaUrl
                if (captchaUrl != null && captchaUrl.isNotEmpty()) {
                    showCaptcha(model.captchaUrl)
                } else {
                    validateAndSave()
                    return@requestCaptcha
                }
            } else if (errorCode == 499) {
                (activity as? NorviTixSuperActivity)?.handle499Error(model as I499Model?)
            } else {
                showErrorToast(getString(R.string.empty_api_error_message, errorCode))
            }
            dismissLoadingDialog()
        }
    }

    /**
     * The id received from the captcha dialog is kept before validating, so it is in place when
     * the presenter is called.
     */
    private fun showCaptcha(msgID: String?) {
        CaptchaDialogHelper.showCaptchaDialog(
            activity,
            viewLifecycleOwner,
            msgID,
            object : CaptchaDialogHelper.CaptchaResultCallback {
                // This callback does not dismiss the loading dialog; the callback in
                // requestCaptchaAndSave does that right after showing the captcha.
                override fun onReceived(captchaRequestId: String?) {
                    expiryHint = captchaRequestId
                    validateAndSave()
                }
            }
        )
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_edit_credit_card
    }

    /**
     * getTransformation returns the source unchanged, so fields using it display their text as
     * typed.
     */
    private class MaskTransformation : PasswordTransformationMethod() {
        override fun getTransformation(
            source: CharSequence,
            view: View?
        ): CharSequence {
            return source
        }
    }

    /**
     * Attached to the number and CVV fields.
     */
    inner class SelectionCallback : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode, p1: Menu): Boolean {
            Log.d("onPrepareActionMode")
            return false
        }

        /**
         * Returning false here cancels the action mode, so no copy or paste menu appears for a
         * text selection in those fields.
         */
        override fun onCreateActionMode(mode: ActionMode, p1: Menu): Boolean {
            Log.d("onCreateActionMode")
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            Log.d("onActionItemClicked")
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            Log.d("onDestroyActionMode")
        }
    }

    /**
     * The request codes 1311 and 1312 keep the camera permission result apart from the scanner
     * result.
     */
    companion object {

        private const val MASK_TEXT = "*"
        private const val STRING_HINT_TEXT = "MM/YY"
        private const val CHECKOUT_REQUEST_CODE_CAMERA = 1311
        private const val BCR_REQUEST_CODE = 1312
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
        private const val SWITCH_ID = 6

        /**
         * The bundle becomes the fragment arguments unchanged, and every setting above is read
         * from it.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): EditCreditCardFragment {
            val editCreditCardFragment = EditCreditCardFragment()
            editCreditCardFragment.arguments = bundle
            return editCreditCardFragment
        }
    }
}
