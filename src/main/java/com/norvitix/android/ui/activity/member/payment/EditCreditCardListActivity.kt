/*
 * Hosts the credit card list fragment in a screen-capture-protected window, passing the launching
 * intent's extras through to it.
 */
package com.norvitix.android.ui.activity.member.payment

import android.os.Bundle
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class EditCreditCardListActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE blocks screenshots and keeps the card list off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.common_activity)
        val fragment = EditCreditCardListFragment.newInstance(intent?.extras)
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    companion object {
        /**
         * Extra key and default value for the list type.
         */
        const val EXTRA_LIST_TYPE = "listType"
        const val DEFAULT_LIST_TYPE = 0
    }
}
