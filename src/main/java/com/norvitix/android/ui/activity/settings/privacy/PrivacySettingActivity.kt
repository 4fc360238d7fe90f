/*
 * Hosts the privacy settings screen by adding a PrivacySettingFragment to a shared container
 * layout and setting the title bar text.
 */
package com.norvitix.android.ui.activity.settings.privacy

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class PrivacySettingActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        // The launching intent's extras become the fragment's arguments. A null intent or missing
        // extras gives null arguments.
        supportFragmentManager.beginTransaction().add(R.id.container, PrivacySettingFragment.newInstance(intent?.extras)).commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.setting_personal_setting_title)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
