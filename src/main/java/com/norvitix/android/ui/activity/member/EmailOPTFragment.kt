/*
 * Runs an email code-entry screen inside a host activity. loadData builds an EmailOPTViewModel,
 * fills it from the fragment arguments, routes codes typed into the code input helper to
 * verifyCode, and observes the view model's loading, invalid-code, navigation, phone-owner-change
 * and 499 events. A navigation event starts an activity for result, and onActivityResult then sets
 * the host activity's result and finishes it. The companion's init fills four key characters,
 * which decodeString uses to build extra names at runtime.
 */
package com.norvitix.android.ui.activity.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.DataStoreUtils
import unnamed.Interceptor4addFatigueAction
import com.norvitix.android.R
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.CaptchaDialogHelper
import unnamed.CharCursor
import unnamed.CodeInputHelper
import unnamed.FragmentEmailOptBinding
import unnamed.StringResources

/**
 * @see EmailOPTViewModel
 */
class EmailOPTFragment : NorviTixSuperFragment() {
    companion object {

        const val userWorkFlowIdKey: String = "userWorkFlowId"

        /**
         * All four keys start as the zero character and are replaced by initKeys from the
         * companion init, which runs before any decodeString call can happen.
         */
        private var keyOne: Char = '\u0000'

        private var keyTwo: Char = '\u0000'

        private var keyThree: Char = '\u0000'

        private var keyFour: Char = '\u0000'

        /**
         * Decodes the given characters two at a time and stores the first [length]
         * characters of the result as a String in out[0].
         */
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Works on the chars two at a time, so encoded must have an even length, or reading
            // encoded[index + 1] throws.
            val cursor = CharCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < encoded.size) {
                pair[0] = encoded[cursor.index]
                pair[1] = encoded[cursor.index + 1]
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 15 * 40503 = -549321 in the last round, well inside Int range.
                var delta = 58224
                for (round in 0..15) {
                    val second = pair[1]
                    val first = pair[0]
                    // Each round replaces the second char from the first char, delta, keyTwo and
                    // keyFour, then replaces the first char from that new second char, keyOne and
                    // keyThree. Each key term is XORed with the 64-bit constant and cut to its low
                    // 16 bits by toChar.
                    val mixed = Interceptor4addFatigueAction.u(
                        second,
                        (first.code + delta) xor ((first.code shl 4) + (keyTwo.code.toLong() xor 0x9980280e9c6049ffuL.toLong()).toInt().toChar().code),
                        first.code ushr 5,
                        keyFour
                    )
                    pair[1] = mixed
                    pair[0] = Interceptor4addFatigueAction.u(
                        pair[0],
                        (mixed.code + delta) xor ((mixed.code shl 4) + (keyOne.code.toLong() xor 0x9980280e9c6049ffuL.toLong()).toInt().toChar().code),
                        mixed.code ushr 5,
                        keyThree
                    )
                    delta -= 40503
                }
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                DataStoreUtils.w(cursor, cursor)
            }
            // Keeps only the first length chars. A length larger than encoded.size makes the
            // String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(bundle: Bundle?): EmailOPTFragment {
            // The bundle is passed through unchanged; loadData later reads email, phoneNum,
            // phoneAreaCodeId, userWorkFlowId and request_from_open_job from it.
            val fragment = EmailOPTFragment()
            fragment.arguments = bundle
            return fragment
        }

        private fun initKeys() {
            keyThree = '\u9230'

            keyOne = '\u7f91'

            keyTwo = '\ud6f3'

            keyFour = '\u4c7c'
        }

        init {
            initKeys()
        }
    }

    /**
     * Created with the fragment and bound to the input container in loadData. clear() is called
     * after an invalid code and when the email flow restarts.
     */
    private val helper: CodeInputHelper = CodeInputHelper()
    private var viewModel: EmailOPTViewModel? = null
    private var binding: FragmentEmailOptBinding? = null

    override fun initView() {
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_email_opt
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is read with ?. everywhere, so if loadData ran before this, helper.bind would
        // get a null container and the layout would not get the view model.
        binding = DataBindingUtil.inflate(
            inflater,
            getRootViewLayoutId(),
            container,
            false
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        initView()

        return binding?.root
    }

    override fun loadData() {
        val model = ViewModelProvider(this)[EmailOPTViewModel::class.java]
        // Open-job styling applies only when arguments exist and the flag is true; a missing
        // bundle or a false flag both use the common button.
        if (arguments != null) {
            if (arguments?.getBoolean("request_from_open_job", false) == true) {
                model.buttonTextColor
                    .value = R.color.openjob_disabled_text_color
                model.buttonBackground
                    .value = R.drawable.blue_open_job_login_button
            } else {
                model.buttonTextColor
                    .value = R.color.bgy_dgy_b6_text_color
                model.buttonBackground
                    .value = R.drawable.common_button
            }
        } else {
            model.buttonTextColor
                .value = R.color.bgy_dgy_b6_text_color
            model.buttonBackground
                .value = R.drawable.common_button
        }
        model.email
            .value = arguments?.getString("email")
        model.phoneNumber
            .value = arguments?.getString("phoneNum")
        // With no key, the area code falls back to the inherited mCountryId; with no bundle at
        // all, the value is null.
        model.phoneAreaCodeId
            .value = arguments?.getInt("phoneAreaCodeId", mCountryId)
        // getInt without a default gives 0 when the key is absent.
        model.workFlowId
            .value = arguments?.getInt(userWorkFlowIdKey)
        model.buttonText
            .value = StringResources.getString(model, R.string.login_reset_pw_email_resend)

        helper.bind(
            binding?.freeTextContainer,
            object : CodeInputHelper.OnCodeEnteredListener {
                override fun onCodeEntered(code: String?) {
                    // Null codes are dropped. viewModel is read when a code arrives, so codes
                    // entered before it is assigned below are ignored.
                    code?.let { nonNullCode ->
                        viewModel?.verifyCode(nonNullCode)
                    }
                }
            }
        )
        viewModel = model
        binding?.setViewModel(model)

        viewModel?.isLoading?.run {
            // Observers use the fragment itself as lifecycle owner, not viewLifecycleOwner, and
            // only true or false change the dialog; null does nothing.
            observe(this@EmailOPTFragment, Observer {
                if (it == true) {
                    showLoadingDialog(false)
                } else if (it == false) {
                    dismissLoadingDialog()
                }
            })
        }
        viewModel?.codeInvalid?.run {
            observe(this@EmailOPTFragment, Observer { clearCode ->
                if (clearCode == true) {
                    helper.clear()
                }
            })
        }
        // Each event names a target activity, optional extras and a request code. Only request
        // code 2 is acted on in onActivityResult.
        viewModel?.navigation?.run {
            observe(this@EmailOPTFragment, Observer {
                if (it == null) {
                    return@Observer
                }

                val intent = Intent(context, it.targetActivity.java)
                it.getBundle()?.let { extras ->
                    intent.putExtras(extras)
                }
                startActivityForResult(intent, it.requestCode)
            })
        }
        viewModel?.phoneOwnerChangeEvent?.run {
            observe(this@EmailOPTFragment, Observer {
                if (it == true) {
                    showConfirmDialog()
                }
            })
        }
        // handle 499 error
        viewModel?.i499Event?.run {
            // When the user completes the captcha shown for a 499 error, the returned request id
            // is used to send the code again.
            observe(this@EmailOPTFragment, Observer {
                (activity as? NorviTixSuperActivity)?.handle499Error(
                    it,
                    object : CaptchaDialogHelper.CaptchaResultCallback {
                        override fun onReceived(captchaRequestId: String?) {
                            viewModel?.sendCode(captchaRequestId)
                        }
                    }
                )
            })
        }
    }

    private fun showConfirmDialog() {
        // Continue restarts with email only through clearEmail; the other button ends the host
        // activity.
        showCommonConfirmDialog(null, getString(R.string.forget_password_verify_email_phoneownerchange), getString(R.string.button_continue), getString(R.string.alert_leave_now), {
            clearEmail()
        }) {
            cancelAndFinish()
        }
    }

    private fun clearEmail() {
        helper.clear()
        // Phone number is cleared before sendCode, and null is passed because no captcha id
        // applies here.
        viewModel?.phoneNumber?.value = null
        viewModel?.sendCode(null)
    }

    private fun cancelAndFinish() {
        // Reports RESULT_FIRST_USER instead of RESULT_OK or RESULT_CANCELED.
        activity?.setResult(Activity.RESULT_FIRST_USER)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK for request 2 ends the host with RESULT_FIRST_USER.
        // Other request codes only reach super.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                    .apply { putExtra("email", arguments?.getString("email")) }
                if (data != null) {
                    // For thread ids below 2^22 the shift gives 0, so the length is 8, the full
                    // array.
                    val firstLength = (Process.myTid() shr 22) + 8
                    val cArr = charArrayOf('\ub73a', '\u68ea', '\u9e41', '\u424d', '\u7fce', '\u1c96', '\u7797', '\ueee1')
                    val objArr = arrayOfNulls<Any>(1)
                    decodeString(firstLength, cArr, objArr)
                    val extraName = (objArr[0] as String).intern()
                    // For a touch slop below 256 the shift gives 0, so the length is again 8.
                    val secondLength = 8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val cArr2 = charArrayOf('\ub73a', '\u68ea', '\u9e41', '\u424d', '\u7fce', '\u1c96', '\u7797', '\ueee1')
                    val objArr2 = arrayOfNulls<Any>(1)
                    decodeString(secondLength, cArr2, objArr2)
                    // Both arrays hold the same chars, so with equal lengths the extra is copied
                    // from data under the same name it is stored under, next to the original
                    // email.
                    intent.putExtra(extraName, data.getStringExtra((objArr2[0] as String).intern()))
                    activity?.setResult(Activity.RESULT_OK, intent)
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                }
            } else {
                activity?.setResult(Activity.RESULT_FIRST_USER)
            }
            activity?.finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
