/*
 * Runs the account-connect screen as a fixed sequence: it confirms the user's email is verified,
 * shows a third-party splash dialog, and then adds the connect fragment into the container. Email
 * verification is delegated when the profile store reports it unverified; cancelling that step
 * leaves the screen through back navigation. The splash dialog's completion lambda is the only
 * path here that attaches the fragment.
 */
package com.norvitix.android.ui.activity.settings

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.splashscreen.ThirdPartySplashScreenDialogFragment
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate

class AmlConnectActivity : NorviTixSuperActivity() {

    public override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_aml_connect)
        // The flow starts only when no fragment is in the container, so a recreated activity that
        // already holds the connect fragment does not add a second one.
        if (savedInstanceState == null || supportFragmentManager.findFragmentById(R.id.container) == null) {
            checkEmailVerification()
        }
    }

    private fun checkEmailVerification() {
        if (!ProfileStore.isEmailVerified()) {
            CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), this,
                    object : CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
                        // Both arguments are ignored, so any callback result moves on to the
                        // dialog.
                        override fun callback(value: String?, code: Int) {
                            showThirdPartyDialog()
                        }

                        override fun onCanceled() {
                            onBackPressed()
                        }

                    })
        } else {
            showThirdPartyDialog()
        }
    }

    private fun showThirdPartyDialog() {
        val bundle = Bundle()
        val countryModel: CountryModel? = RegionManager.getInstance(applicationContext).getCountry(mRegionID)
        // The icon is null when the country is not found, it has no partner icons, or none has
        // pointType 1; a null value is still put into the bundle.
        val iconUrl: String? = countryModel?.userPointPartnerIcon?.firstOrNull { it.pointType == 1 }?.appIcon
        bundle.putString("thirdParty_iconUrl", iconUrl)
        bundle.putString("thirdParty_name", getString(R.string.splash_asia_miles))
        val fragment = ThirdPartySplashScreenDialogFragment.newInstance(bundle)
        fragment.showDialog(supportFragmentManager) { attachConnectFragment() }
    }

    private fun attachConnectFragment() {
        val connectFragment = AmlConnectFragment()
        supportFragmentManager.beginTransaction()
                .add(R.id.container, connectFragment)
                .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.asiamiles_connect_account)
    }

    companion object {
        const val STEP_VERIFY = 0
        const val STEP_CONNECT = 1
    }
}
