/*
 * Shows a Facebook button and a Google button, and hides each one whose provider ID in
 * ProfileStore is empty or "0". onCreateView inflates the binding, and onViewCreated then calls
 * initView to set visibility and click listeners. Each click goes to the host activity's login
 * method for that provider. loadData does nothing here.
 */
package com.norvitix.android.ui.activity.member.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.FullServiceSettleAccountsDialog
import unnamed.FragmentDeleteAccountConfirmThirdPartyBinding
import unnamed.StringUtils

class DeleteAccountConfirmThirdPartyFragment : NorviTixSuperFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): DeleteAccountConfirmThirdPartyFragment =
            DeleteAccountConfirmThirdPartyFragment().apply { arguments = bundle }

        private const val VISIBILITY_GONE = View.GONE
    }

    /**
     * Set only in onCreateView. initView reads it, so initView must not run before the view is
     * inflated, or the lateinit access throws.
     */
    private lateinit var binding: FragmentDeleteAccountConfirmThirdPartyBinding
    override fun getRootViewLayoutId(): Int = R.layout.fragment_delete_account_confirm_third_party

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountConfirmThirdPartyBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun loadData() {
    }

    override fun initView() {
        val mFacebookBt = binding.facebookButton
        mFacebookBt.run {
            // The ID is read twice. An ID of "0", for example, fails the empty test and passes the
            // second test, so the button becomes GONE.
            if (StringUtils.isEmpty(ProfileStore.getFacebookId()) || ProfileStore.getFacebookId() == "0") {
                visibility = VISIBILITY_GONE
            }
            // The listener is set even on a hidden button. Only the GONE visibility keeps that
            // button from being tapped.
            setOnClickListener { handleFacebookClick(this@DeleteAccountConfirmThirdPartyFragment, it) }
        }
        val mGoogleBt = binding.googleButton
        mGoogleBt.run {
            if (StringUtils.isEmpty(ProfileStore.getGoogleId()) || ProfileStore.getGoogleId() == "0") {
                visibility = VISIBILITY_GONE
            }
            setOnClickListener { handleGoogleClick(this@DeleteAccountConfirmThirdPartyFragment, it) }
        }
    }

    /**
     * If the activity does not implement FullServiceSettleAccountsDialog (the social login client), the click does nothing.
     */
    private fun handleFacebookClick(fragment: DeleteAccountConfirmThirdPartyFragment, view: View?) {
        (fragment.activity as? FullServiceSettleAccountsDialog)?.loginWithFacebook()
    }

    /**
     * This follows the same rule as the Facebook handler: a host that is not a
     * FullServiceSettleAccountsDialog gets no call. The view argument is not used.
     */
    private fun handleGoogleClick(fragment: DeleteAccountConfirmThirdPartyFragment, view: View?) {
        (fragment.activity as? FullServiceSettleAccountsDialog)?.loginWithGoogle()
    }
}
