/*
 * Collects a diner's name, email, phone, area code, title and special requests for a booking, then
 * hands them back to the calling activity as a RESULT_OK intent and finishes it. On first access,
 * the launch arguments seed an activity-scoped BookingFormViewModel, and listener fields on that
 * view model route view events back into this fragment. Data binding drives the layout from the
 * view model, and the observers set up in loadData copy each edit into userInfo and refresh the
 * summaries. The confirm menu item validates name, email and phone before saving. An optional
 * phone-verification activity can run first, and its result also ends in saveDinerInfo.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.network.models.PhoneAreaModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.RegisterPhoneHelper
import unnamed.BookingDinerInfoLayoutBinding
import unnamed.FormatUtils
import unnamed.OnItemClickListener
import unnamed.DialogUtils
import unnamed.StringUtils

class BookingDinerInfoFragment : NorviTixSuperFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance. It is
     * null if the fragment has no activity at first access. The block runs once per fragment
     * instance and overwrites the shared values with this fragment's arguments; a missing boolean
     * key reads as false and a missing int key as 0.
     */
    private val viewModel by lazy {
        activity?.let {
            val vm = ViewModelProvider(it)[BookingFormViewModel::class.java]
            // loadingState carries the isNewUser flag and periodEnabled carries isBizRegister;
            // saveDinerInfo writes both back under the same keys.
            vm.loadingState.value = arguments?.getBoolean("isNewUser", false)
            vm.periodEnabled.value = arguments?.getBoolean("isBizRegister", false)
            vm.userInfo.value = arguments?.getParcelable(DINER_INFO_MODEL)
            vm.phoneAreaList.value = arguments?.getParcelableArrayList(PHONE_AREA_LIST)
            vm.specialRequests.value = arguments?.getParcelableArrayList(SPECIAL_REQUEST_TAGS)
            vm.specialRequestsFlag.value = arguments?.getBoolean(HIDE_SPECIAL_REQUEST, false)
            vm.saveEnabled.value = arguments?.getBoolean(HIDE_FOOD_ALLERGIES, false)
            vm.remark.value = arguments?.getString(REMARK)
            vm.allergies.value = arguments?.getString(FOOD_ALLERGIES)
            vm.namePattern.value = arguments?.getString(REG_DINER_NAME)
            vm.bookingVendorType.value = arguments?.getInt(EXTRAS_POI_VENDOR_ID)
            // Called only after every argument has been copied, so it sees the full set of seeded
            // values.
            vm.fillUserInfo()
            vm.titleClickListener = View.OnClickListener { openRegister() }
            vm.editorActionListener = TextView.OnEditorActionListener(::onEditorAction)
            vm.phoneClickListener = View.OnClickListener { onPhoneClick(vm) }
            vm.countryCodeClickListener = View.OnClickListener { onFooterClick() }
            vm.nameFocusChangeListener = View.OnFocusChangeListener { view, focused -> onFocusChange(vm, view, focused) }
            vm
        }
    }
    private var appellationText: CharSequence? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachRoot: Boolean): View {
        // The cast assumes getRootViewLayoutId points at the layout that generates
        // BookingDinerInfoLayoutBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, this.getRootViewLayoutId(), container, attachRoot) as BookingDinerInfoLayoutBinding
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData changes in the view model would not reach the bound
        // views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun initView() {
        setHasOptionsMenu(true)
        // Keeps the activity title as it was before this screen sets its own title.
        appellationText = norviTixSuperActivity?.title
        norviTixSuperActivity?.setTitle(R.string.booking_detail_detail)
        // Special-request tags flow left to right and wrap onto new rows.
        binding.itemsList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        viewModel?.specialRequestListener = OnItemClickListener { item, pos, view -> onSpecialRequestClick(item, pos, view) }
    }

    /**
     * Flips the tapped tag and mirrors the new state into the view model's list at the same
     * position, in case the adapter's item is a separate object. The selection is passed as a
     * payload so only that cell rebinds, and the summary is rebuilt afterwards. For example,
     * tapping an unselected tag at position 2 sets both item and list[2] to selected.
     */
    private fun onSpecialRequestClick(item: BookingTimeSlotModel.BookingTimeSlotSpecialRequest, position: Int, view: View?) {
        item.selected = !item.selected
        viewModel?.specialRequests?.value?.get(position)?.selected = item.selected
        viewModel?.specialRequestData?.value?.notifyItemChanged(position, item.selected)
        viewModel?.updateSpecialRequestSummary()
    }

    override fun loadData() {
        updateUserInfoObservers()
        // When the caller asks for verification, the target activity class comes from the
        // arguments and is launched at once.
        if (arguments?.getBoolean(VERIFY_PHONE) == true) {
            arguments?.getSerializable(VERIFY_PHONE_CLAZZ)?.let {
                launchVerification(it as Class<*>)
            }
        }
        binding.nameInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // show soft keyboard
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.nameInput, 0)
        // Posted so it runs after the bound name text is in place; the cursor then lands after any
        // prefilled name.
        binding.root.post { moveCursorToEnd() }
    }

    private fun moveCursorToEnd() {
        binding.nameInput.setSelection(binding.nameInput.text?.length ?: 0)
    }

    /**
     * Pressing Next on the email field clicks errorText. Returning false lets the default IME
     * handling, such as moving focus, still happen.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT && view.id == R.id.email) {
            binding.errorText.performClick()
        }
        return false
    }

    /**
     * Focus and keyboard are posted to a later UI-thread message, which gives the binding a chance
     * to react to hasPhone first.
     */
    private fun onPhoneClick(vm: BookingFormViewModel) {
        vm.hasPhone.value = true
        binding.root.post {
            binding.phoneInput.isFocusable = true
            binding.phoneInput.isFocusableInTouchMode = true
            binding.phoneInput.requestFocus()
            val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showSoftInput(binding.phoneInput, 0)
        }
    }

    /**
     * Errors are only set when a field loses focus, and each rule is checked on blur. A phone of
     * "1234567" (7 characters) is flagged because it is shorter than 8.
     */
    private fun onFocusChange(vm: BookingFormViewModel, view: View?, focused: Boolean) {
        // The first branch is the name field: it drives nameFocused and nameError.
        if (view == binding.nameInput) {
            viewModel?.nameFocused?.value = focused
            if (!focused) {
                if (StringUtils.isEmpty(binding.nameInput.text.toString())) {
                    vm.nameError.value = getString(R.string.tablemap_booking_name_hint)
                }
            }
        } else if (view == binding.phoneInput) {
            viewModel?.phoneFocused?.value = focused
            if (!focused) {
                val text = binding.phoneInput.text
                if (text == null || text.length < 8) {
                    vm.phoneError.value = getString(R.string.tablemap_booking_phone_number_hint)
                }
            }
        } else if (view == binding.emailInput) {
            viewModel?.emailFocused?.value = focused
            if (!focused) {
                val email = binding.emailInput.text.toString().trim()
                // Storing the email first fires its observer, which clears emailError; only then
                // can the error below be set, so the error is not wiped.
                viewModel?.email?.value = email
                if (StringUtils.isEmpty(email) || !FormatUtils.isEmailAddress(email)) {
                    vm.emailError.value = getString(R.string.tablemap_booking_email_hint)
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val act = activity ?: return
        // Clearing first drops any items the activity or other fragments added, leaving only the
        // confirm menu.
        menu.clear()
        act.menuInflater.inflate(R.menu.confirm_diner_info_menu, menu)
    }

    /**
     * Every selected item, whatever its id, runs the validation. A null view model yields nulls,
     * so nothing is saved.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // all three checks run, so each one can flag its own field
        val nameValid = viewModel?.validateName()
        val emailValid = viewModel?.validateEmail()
        val phoneValid = viewModel?.validatePhone()
        if (nameValid == true && emailValid == true && phoneValid == true) {
            saveDinerInfo()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.booking_diner_info_layout
    }

    private lateinit var binding: BookingDinerInfoLayoutBinding

    /**
     * Each edit is copied into userInfo, refreshes the matching summary and clears that field's
     * error. A value the LiveData already holds is delivered once the owner is started, which also
     * clears the error.
     */
    private fun updateUserInfoObservers() {
        viewModel?.userName?.observe(this) { name ->
            viewModel?.userInfo?.value?.name = name
            viewModel?.updateContactSummary()
            viewModel?.nameError?.value = ""
        }
        viewModel?.email?.observe(this) { email ->
            viewModel?.userInfo?.value?.email = email
            viewModel?.updateContactSummary()
            viewModel?.emailError?.value = ""
        }
        viewModel?.phone?.observe(this) { phone ->
            viewModel?.userInfo?.value?.phone = phone
            viewModel?.updateContactSummary()
            viewModel?.phoneError?.value = ""
        }
        viewModel?.phoneCodeText?.observe(this) {
            viewModel?.updateContactSummary()
        }
        viewModel?.remark?.observe(this) {
            viewModel?.updateSpecialRequestSummary()
        }
    }

    /**
     * The dialog index is zero-based, but the stored title is index + 1, so picking the first
     * entry stores 1.
     */
    private fun openRegister() {
        val titles = resources.getStringArray(R.array.login_appellation_array)
        showSingleItemDialog({ _, which ->
            viewModel?.titleText?.value = titles[which]
            viewModel?.title?.value = which + 1
            viewModel?.userInfo?.value?.title = which + 1
        }, activity, titles)
    }

    /**
     * Opens a picker of labels such as "<localized name> +852", or "+852" when an area has no
     * names. If only one area exists and it already matches the diner's area id (853 when there is
     * no userInfo), no picker opens.
     */
    private fun onFooterClick() {
        val areas = viewModel?.phoneAreaList?.value ?: return
        var selected = 853
        // a single area that is already chosen needs no picker
        if (areas.size == 1) {
            if ((viewModel?.userInfo?.value?.phoneAreaCode ?: 853) == areas[0].phoneAreaCodeId) {
                return
            }
        }
        val items = ArrayList<String>()
        viewModel?.userInfo?.value?.let { selected = it.phoneAreaCode }
        var matched = false
        for (area in areas) {
            val info = viewModel?.userInfo?.value
            if (info != null && info.phoneAreaCode == area.phoneAreaCodeId) {
                // Turns selected from an area id into a list index. With area ids [1, 2, 3] and a
                // diner id of 2, selected becomes 1 and the picker opens on the second entry.
                selected = areas.indexOf(area)
                matched = true
            }
            val builder = StringBuilder()
            if (area.names != null) {
                builder.append(area.names[getString(R.string.name_lang_dict_key)])
                builder.append(" ")
            }
            items.add(builder.append("+").append(area.phoneAreaCode).toString())
        }
        // Without a match, selected still holds an id rather than an index, so the picker starts
        // at the first entry.
        val index = if (!matched && areas.isNotEmpty() && areas[0] != null) 0 else selected
        val titles = items.toTypedArray()
        DialogUtils.showNumberPickerDialog(activity, "", titles, 0, titles.size - 1, index) { position ->
            onPhoneAreaSelected(areas, position)
        }
    }

    /**
     * Writes to the view model LiveData for display and to userInfo for the saved result. Setting
     * phoneCodeText also triggers its observer, which refreshes the contact summary.
     */
    private fun onPhoneAreaSelected(areas: ArrayList<PhoneAreaModel>, position: Int?) {
        viewModel?.phoneCodeText?.value = "+${areas[position!!].phoneAreaCode}"
        viewModel?.phoneCode?.value = areas[position!!].phoneAreaCode
        viewModel?.phoneAreaCode?.value = areas[position!!].phoneAreaCodeId
        viewModel?.userInfo?.value?.phoneCode = areas[position!!].phoneAreaCode
        viewModel?.userInfo?.value?.phoneAreaCode = areas[position!!].phoneAreaCodeId
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val verifyPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRegisterResult)

    /**
     * Sends the current phone, area, email and area list to the verification activity. When
     * nothing is set, the area id defaults to 1 and the phone code to "852".
     */
    @Synchronized
    fun launchVerification(clazz: Class<*>) {
        val bundle = Bundle()
        bundle.putInt(
            "phoneAreaCodeId",
            viewModel?.phoneAreaCode?.value ?: 1
        )
        bundle.putString(
            "phoneCode",
            "${viewModel?.phoneCode?.value ?: 852}"
        )
        bundle.putString(
            "phoneNum",
            viewModel?.phone?.value
        )
        bundle.putParcelableArrayList(
            PHONE_AREA_LIST,
            viewModel?.phoneAreaList?.value
        )
        bundle.putString("ARG_BIZSERVICE", RegisterPhoneHelper.TABLE_BOOKING_METHOD)
        bundle.putString("verification_type", "booking")
        bundle.putString("ARG_EMAIL", viewModel?.email?.value)
        val intent = Intent(activity,
            clazz).apply {
            putExtras(bundle)
        }
        verifyPhoneLauncher.launch(intent)
    }

    /**
     * Both result codes end in saveDinerInfo, but a RESULT_OK with no data returns without saving.
     * Values from the verification activity are applied before saving so the returned intent
     * carries them.
     */
    private fun onRegisterResult(result: ActivityResult?) {
        if (result == null) return
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            viewModel?.loadingState?.value = data.getBooleanExtra("isNewUser", false)
            viewModel?.periodEnabled?.value = data.getBooleanExtra("isBizRegister", false)
            // An empty phone from the verification activity leaves the current phone untouched.
            if (!StringUtils.isEmpty(data.getStringExtra("phone"))) {
                viewModel?.phone?.value = data.getStringExtra("phone")
            }
            val area = data.getParcelableExtra<PhoneAreaModel>("selectPhoneAreaModel")
            if (area != null) {
                viewModel?.phoneCodeText?.value = "+${area.phoneAreaCode}"
                viewModel?.phoneCode?.value = area.phoneAreaCode
                viewModel?.phoneAreaCode?.value = area.phoneAreaCodeId
                viewModel?.userInfo?.value?.phoneCode = area.phoneAreaCode
                viewModel?.userInfo?.value?.phoneAreaCode = area.phoneAreaCodeId
            }
            saveDinerInfo()
        } else {
            saveDinerInfo()
        }
    }

    /**
     * Packs the flags, userInfo, special requests, remark and allergies into the result, then
     * finishes the host activity. With no view model, the intent carries no extras.
     */
    private fun saveDinerInfo() {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            viewModel?.let {
                putExtra("isNewUser", it.loadingState.value ?: false)
                putExtra("isBizRegister", it.periodEnabled.value ?: false)
                putExtra(DINER_INFO_MODEL, it.userInfo.value as Parcelable?)
                putParcelableArrayListExtra(SPECIAL_REQUEST_TAGS, it.specialRequests.value)
                putExtra(REMARK, it.remark.value)
                putExtra(FOOD_ALLERGIES, it.allergies.value)
            }
        })
        activity.finish()
    }

    companion object {
        /**
         * These keys are shared with the code that builds the arguments bundle and reads the
         * result intent.
         */
        const val REQUEST_CODE = 8
        const val BOOKING_DINER_INFO_TAG = "BookingDinerInfoFragment"
        const val REG_DINER_NAME = "regDinerName"
        const val DINER_INFO_MODEL = "dinerInfoModel"
        const val PHONE_AREA_LIST = "phoneAreaList"
        const val VERIFY_PHONE = "verifyPhone"
        const val VERIFY_PHONE_CLAZZ = "verifyPhoneClazz"
        const val HIDE_SPECIAL_REQUEST = "hideSpecialRequest"
        const val SPECIAL_REQUEST_TAGS = "specialRequestTags"
        const val HIDE_FOOD_ALLERGIES = "hidefoodAllergies"
        const val REMARK = "remark"
        const val FOOD_ALLERGIES = "foodAllergies"
        const val IS_ADD_PROMO_CODE_PHONE_EMPTY = "isAddPromoCodePhoneEmpty"
        const val EXTRAS_POI_VENDOR_ID = "EXTRAS_POI_VENDOR_ID"

        /**
         * The bundle is only read when the view model is first accessed, so arguments must be set
         * before the view is inflated.
         */
        fun newInstance(bundle: Bundle?): BookingDinerInfoFragment {
            return BookingDinerInfoFragment().apply { arguments = bundle }
        }
    }
}
