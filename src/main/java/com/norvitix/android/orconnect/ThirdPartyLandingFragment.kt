/*
 * Shows a landing screen for linking a third-party client account, with the username, avatar and
 * welcome text passed in, and lets the user log in, sign up, continue or close. newInstance packs
 * the client and token values into the fragment arguments, and initView reads them back, hides the
 * host's root container and routes every button to onClick. onDetach shows that root container
 * again. A successful result for request 2903 with a stored SSO user id sets authCompleted, which
 * later sends close and dismiss to HomeActivity when the host is AmlConnectActivity. Two private
 * decoders build some Bundle and broadcast keys at runtime and return them through a one-element
 * out array.
 */
package com.norvitix.android.orconnect

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.GridDistance
import com.google.android.gms.common.api.internal.zaaj
import com.norvitix.android.R
import com.norvitix.android.network.models.ThirdPartyAuthModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.ui.activity.settings.AmlConnectActivity
import com.norvitix.android.ui.activity.widget.NetworkImageView
import com.belritec.util.Log
import unnamed.VEKeyValue
import unnamed.CharCursor
import unnamed.CharShiftState
import unnamed.ThirdPartyConnectListener
import unnamed.ContainerHost
import unnamed.ShiftStateStepper
import unnamed.StringUtils

class ThirdPartyLandingFragment : ORLandingFragment() {

    private var username: String? = null
    private var iconUrl: String? = null
    private lateinit var continueButton: Button
    private lateinit var signupButton: Button
    private lateinit var usernameView: TextView
    private lateinit var avatarView: NetworkImageView
    private lateinit var norvitixIcon: ImageView
    private lateinit var welcomeMessage: TextView

    /**
     * Set only in onActivityResult, and never cleared here. onClick and dismissSelf read it to
     * choose navigateToHome over the normal close path.
     */
    private var authCompleted: Boolean = false

    /**
     * Left empty because the screen is filled from arguments in initView and refreshed from
     * ProfileStore in onActivityResult.
     */
    override fun loadData() {
    }

    /**
     * Handles request 2903 only when the result is RESULT_OK and AuthStore holds a non-empty SSO
     * user id. Every other case, including an empty id, goes to the base class unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2903) {
            if (resultCode == Activity.RESULT_OK) {
                if (!StringUtils.isNullOrEmpty(AuthStore.getOAuthSSOUserID())) {

                    authCompleted = true
                    // The member landing is shown only when the host is ORConnectActivity and
                    // clientUserId was found in the arguments. A null id is only logged.
                    if (activity is ORConnectActivity) {
                        val appUserId = clientUserId
                        if (appUserId == null) {
                            Log.wtf("clientUserId is null")
                        } else {
                            (activity as? ORConnectActivity)?.showMemberLanding(
                                appUserId,
                                promoKey,
                                clientName
                            )
                        }
                    }

                    // After login, the name and avatar come from ProfileStore, no longer from the
                    // arguments given to newInstance.
                    username = ProfileStore.getUsername()
                    usernameView.text = username

                    iconUrl = ProfileStore.getAvatarUrl()
                    // Without an avatar URL, both the avatar and the app icon are hidden, leaving
                    // no empty frame.
                    if (iconUrl != null) {
                        avatarView.loadImageUrl(iconUrl)
                    } else {
                        avatarView.visibility = View.INVISIBLE
                        norvitixIcon.visibility = View.INVISIBLE
                    }

                    updateView(forceUpdate = false)
                } else {
                    Log.d("empty SSOUserId Detected")
                    super.onActivityResult(requestCode, resultCode, data)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Undoes the GONE set in initView, so the host's root container is visible again once this
     * fragment leaves.
     */
    override fun onDetach() {
        super.onDetach()

        if (activity is ContainerHost) {
            val rootContainer = (activity as? ContainerHost)?.getRootContainer()
            rootContainer?.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        super.initView()
        // The key is built at runtime. The user id is found only if this key equals the one
        // newInstance stored it under. Without arguments the id stays null.
        clientUserId = arguments?.let {
            val out = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, out)
            it.getString((out[0] as String).intern())
        }
        username = arguments?.getString("username")
        iconUrl = arguments?.getString("iconUrl")
        clientKey = arguments?.getString("client_key")
        clientName = arguments?.getString(NAME_KEY)
        clientToken = arguments?.getString("client_token")
        accessToken = arguments?.getString("token")
        refreshToken = arguments?.getString("sns_refresh_token")

        val tnCText = rootView.findViewById<TextView>(R.id.tnc)
        usernameView = rootView.findViewById(R.id.username)
        actionButton = rootView.findViewById(R.id.login)
        continueButton = rootView.findViewById(R.id.btn_continue)
        signupButton = rootView.findViewById(R.id.btn_signup)
        avatarView = rootView.findViewById(R.id.avater)
        norvitixIcon = rootView.findViewById(R.id.norvitix_icon)
        welcomeMessage = rootView.findViewById(R.id.welcome_msg)

        // The host's own content is hidden while this landing is attached. onDetach shows it
        // again.
        if (activity is ContainerHost) {
            val rootContainer = (activity as? ContainerHost)?.getRootContainer()
            rootContainer?.visibility = View.GONE
        }

        usernameView.text = username
        welcomeMessage.text = getString(R.string.sdk_landing_subject, clientName)
        if (iconUrl != null) {
            avatarView.loadImageUrl(iconUrl)
        } else {
            avatarView.visibility = View.INVISIBLE
            norvitixIcon.visibility = View.INVISIBLE
        }

        setupPolicyLinks(tnCText)

        // The close view is kept as contentView. All four clickable views share this fragment as
        // listener and are told apart by id in onClick.
        val closeView = rootView.findViewById<View>(R.id.close)
        contentView = closeView
        contentView.setOnClickListener(this)
        actionButton.setOnClickListener(this)
        continueButton.setOnClickListener(this)
        signupButton.setOnClickListener(this)
    }

    /**
     * With the back-when-dismiss flag, the base class handles closing. Otherwise only this
     * fragment is removed, and commitAllowingStateLoss lets the removal run even after the
     * activity saved its state.
     */
    override fun closeLanding() {
        if (arguments?.getBoolean(backWhenDismissKey) == true) {
            super.closeLanding()
        } else {
            activity?.apply {
                supportFragmentManager?.beginTransaction()?.remove(this@ThirdPartyLandingFragment)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Marks the activity result OK, stores fixed AML membership values and then saves them,
     * notifies a ThirdPartyConnectListener host, sends a local broadcast, and dismisses.
     */
    fun onLandingDone() {
        activity?.setResult(Activity.RESULT_OK)
        ProfileStore.setAmlMembershipNo("10000".toLong())
        ProfileStore.setAmlTrueBinding(true)
        ProfileStore.save(context)

        // With no client name, the listener callback is skipped entirely.
        val ref = clientName
        if (ref != null) {
            (activity as? ThirdPartyConnectListener)?.apply {
                onThirdPartyConnected(ref, false)
            }
        }

        context?.let {
            // If the application context is null, this returns from onLandingDone right after
            // dismissSelf, so the broadcast is skipped and dismissSelf still runs exactly once.
            val localBroadcastMgr = LocalBroadcastManager.getInstance(
                    it.applicationContext ?: return dismissSelf())
            val out = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, out)
            localBroadcastMgr.sendBroadcast(Intent((out[0] as String).intern()))
        }
        dismissSelf()
    }

    /**
     * Dispatches by view id. Ids other than these four are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.login -> openLogin()
            R.id.btn_continue -> {
                // The button stays disabled while updateView runs. The callback enables it again
                // only when the result is false, and dismisses the screen when the result is true.
                continueButton.isEnabled = false
                updateView(forceUpdate = false) {
                    continueButton.isEnabled = !it
                    if (it) dismissSelf()
                }
            }
            R.id.btn_signup -> openSignUp()
            R.id.close -> {
                // Close sends the user home only after a completed auth inside AmlConnectActivity.
                // Otherwise it follows closeLanding's rules.
                if (authCompleted && activity is AmlConnectActivity) {
                    navigateToHome()
                } else {
                    closeLanding()
                }
            }
        }
    }

    /**
     * Branches are checked in this order: completed auth in AmlConnectActivity goes home, a promo
     * key uses closeLanding, the back flag finishes the activity, and otherwise only this fragment
     * is removed. The result is set to OK first in every case.
     */
    private fun dismissSelf() {
        activity?.setResult(Activity.RESULT_OK)

        if (authCompleted && activity is AmlConnectActivity) {
            navigateToHome()
        } else if (promoKey != null) {
            Log.d("Goto: $promoKey by dismiss")
            closeLanding()
        } else if (arguments?.getBoolean(backWhenDismissKey) == true) {
            activity?.finish()
        } else {
            activity?.apply {
                supportFragmentManager?.beginTransaction()?.remove(this@ThirdPartyLandingFragment)?.commitAllowingStateLoss()
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_or_landing_member
    }

    /**
     * Opens HomeActivity with clear flags and then finishes the current activity, so the user does
     * not come back to this landing.
     */
    private fun navigateToHome() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun onTokenRequestSuccess(httpCode: Int, response: ThirdPartyAuthModel?, listener: (Boolean) -> Unit) {
        // Reason code 300 on HTTP 417 bypasses the default handling.
        if (httpCode == 417 && response != null && response.reasonCode == 300) {
            // The listener is not invoked on this path. Only onAuthRejected runs.
            onAuthRejected()
            return
        }

        super.onTokenRequestSuccess(httpCode, response, listener)
    }

    companion object {
        const val MAX_DEPTH = 8
        const val NAME_KEY = "name"
        /**
         * Bundle key for the flag that decides between finishing or closing via the base class and
         * simply removing the fragment.
         */
        private const val backWhenDismissKey = "isBackWhenDismiss"
        private const val charKey = 870187356
        private val encodedChars: CharArray? = charArrayOf()

        /**
         * Creates the fragment with all values stored as arguments. initView reads them back under
         * the same keys, and closeLanding and dismissSelf read the back flag.
         */
        @JvmStatic
        fun newInstance(clientUserId: String, username: String, name: String?, iconUrl: String, clientKey: String, clientToken: String?, accessToken: String?, refreshToken: String?, backWhenDismiss: Boolean): ThirdPartyLandingFragment {
            return ThirdPartyLandingFragment().apply {
                arguments = Bundle().apply {
                    // The decode inputs are computed here: offset is 187 minus the pressed-state
                    // duration shifted right by 16, length is 14 plus the sign of AudioTrack's
                    // minimum volume, and rotation is 10 plus a TextUtils.indexOf result.
                    val offset = 187 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val length = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 14
                    val rotation = TextUtils.indexOf("", "", 0) + 10
                    val out = arrayOfNulls<Any>(1)
                    decodeKey(offset, length, rotation, false, charArrayOf(), out)
                    putString((out[0] as String).intern(), clientUserId)
                    putString("username", username)
                    putString("iconUrl", iconUrl)
                    putString(NAME_KEY, name)
                    putString("client_key", clientKey)
                    putString("client_token", clientToken)
                    putString("token", accessToken)
                    putString("sns_refresh_token", refreshToken)
                    putBoolean(backWhenDismissKey, backWhenDismiss)
                }
            }
        }

        // Decodes a string from the encoded character table into out[0].
        private fun decodeChars(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val cursor = CharCursor()
            // params holds four values in order: start index in the table, length, per-char shift
            // and rotation. The method reads each by position.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            // Each table char is passed through VEKeyValue.l into a new array, so the shared table
            // is never changed.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    mapped[i] = VEKeyValue.l(table[i])
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        decoded[cursor.index] = GridDistance.k(chars[cursor.index], previous)
                    } else {
                        decoded[cursor.index] = unnamed.CharMix.o(chars[cursor.index], previous)
                    }
                    previous = decoded[cursor.index]
                    unnamed.CursorStep.p(cursor, cursor)
                }
                chars = decoded
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            // Rotation must not exceed length, or the copies go out of bounds.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            // Reverses the array after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every char as the last step. For example, 'd' with shift 3
            // becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        // Decodes a shifted and keyed character sequence into out[0].
        private fun decodeKey(offset: Int, length: Int, rotation: Int, reverse: Boolean, source: CharArray, out: Array<Any?>) {
            // Each source char has offset added and then goes through zaaj.m with charKey. The
            // stepper advances the index, so source must hold at least length chars.
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                chars[state.index] = state.current + offset
                val index = state.index
                chars[index] = zaaj.m(chars[index], charKey)
                ShiftStateStepper.advance(state, state)
            }
            // Same left rotation as in decodeChars: with length 4 and rotation 1, "wxyz" becomes
            // "xyzw".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses only when asked. newInstance passes false, so this step is skipped there.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    ShiftStateStepper.advance(state, state)
                }
                chars = reversed
            }
            out[0] = String(chars)
        }
    }

}
