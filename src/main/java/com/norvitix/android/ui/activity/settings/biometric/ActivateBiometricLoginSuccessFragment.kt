/*
 * Shows the fixed success layout after biometric activation; it has no views to set up and no data
 * to load.
 */
package com.norvitix.android.ui.activity.settings.biometric

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

class ActivateBiometricLoginSuccessFragment : NorviTixSuperFragment() {

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_activate_biometric_login_success
    }

    override fun initView() {
    }

    override fun loadData() {
    }

}
