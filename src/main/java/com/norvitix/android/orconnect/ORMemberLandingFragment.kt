/*
 * Shows a landing screen for a known member. It fills a name label and an avatar from fragment
 * arguments, hides either one when its value is absent, and forwards taps to the close, continue,
 * login and sign-up actions. newInstance packs the values into a Bundle. initView reads them back
 * once rootView exists, binds the views and registers this fragment as the click listener, so
 * onClick only receives the four views bound there.
 */
package com.norvitix.android.orconnect

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.NetworkImageView

class ORMemberLandingFragment : ORLandingFragment() {
    private var usernameView: TextView? = null
    private var continueButton: Button? = null
    private var signupButton: Button? = null
    private var avatarView: NetworkImageView? = null
    private var norvitixIconView: ImageView? = null

    /**
     * These are set by newInstance and read back from arguments in initView. A null value makes
     * initView hide the matching views.
     */
    private var displayName: String? = null
    private var avatarUrl: String? = null

    override fun getRootViewLayoutId(): Int = R.layout.fragment_or_landing_member

    override fun loadData() {
    }

    override fun initView() {
        super.initView()
        // Reading from arguments, rather than relying on the fields set in newInstance, keeps the
        // values after the fragment is recreated, because only the arguments Bundle survives that.
        displayName = arguments?.getString("DisplayName")
        avatarUrl = arguments?.getString("AvatarUrl")
        val tnc = rootView.findViewById<TextView>(R.id.tnc)
        usernameView = rootView.findViewById(R.id.username)
        actionButton = rootView.findViewById(R.id.login)
        continueButton = rootView.findViewById(R.id.btn_continue)
        signupButton = rootView.findViewById(R.id.btn_signup)
        avatarView = rootView.findViewById(R.id.avater)
        norvitixIconView = rootView.findViewById(R.id.norvitix_icon)
        // contentView must be assigned here, before its listener is set below; it is the close
        // view, so taps on it reach closePage.
        contentView = rootView.findViewById(R.id.close)

        displayName?.let {
            usernameView?.text = it
        } ?: run {
            usernameView?.visibility = View.GONE
        }
        // Copying the mutable property into a local lets the null check smart-cast it to a
        // non-null String for loadImageUrl.
        val avatarUrl = avatarUrl
        if (avatarUrl != null) {
            avatarView?.loadImageUrl(avatarUrl)
        } else {
            // INVISIBLE keeps the layout space. The NorviTix icon is hidden together with the
            // avatar.
            avatarView?.visibility = View.INVISIBLE
            norvitixIconView?.visibility = View.INVISIBLE
        }

        setupPolicyLinks(tnc)

        contentView.setOnClickListener(this)
        actionButton?.setOnClickListener(this)
        continueButton?.setOnClickListener(this)
        signupButton?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            closePage()
        } else if (v.id == R.id.btn_continue) {
            // Disabling the button first blocks repeated taps; the callback turns it back on once
            // updateView reports loading as false.
            continueButton?.isEnabled = false
            updateView(false) { loading ->
                continueButton?.isEnabled = !loading
            }
        } else if (v.id == R.id.login) {
            openLogin()
        } else if (v.id == R.id.btn_signup) {
            openSignUp()
        }
    }

    companion object {
        const val landingKeyframeIndex = 8

        /**
         * The ids, destination, third-party name, name and avatar go into the Bundle. The name
         * and avatar are also set on this instance.
         */
        fun newInstance(clientUserId: String?, displayName: String?, avatarUrl: String?, nextDestination: String?, thirdPartyName: String?): ORMemberLandingFragment {
            val args = Bundle().apply {
                putString("ClientUserId", clientUserId)
                putString("NextDestination", nextDestination)
                putString("ThirdPartyName", thirdPartyName)
                putString("DisplayName", displayName)
                putString("AvatarUrl", avatarUrl)
            }
            // initView later overwrites these fields with the same values read back from the
            // Bundle.
            return ORMemberLandingFragment().apply {
                arguments= args
                this.displayName= displayName
                this.avatarUrl= avatarUrl
            }
        }
    }
}
