/*
 * Hosts the biometric settings screen: the shared container layout is set and a
 * BiometricSettingsFragment is added to it, built from this activity's intent extras.
 */
package com.norvitix.android.ui.activity.settings.biometric

import android.os.Bundle

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BiometricSettingsActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        // A null intent or null extras gives the fragment null arguments.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, BiometricSettingsFragment.create(intent?.extras))
            .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.setting_personal_setting_title)
    }
}
