/*
 * Shows the payment record list by placing a PaymentRecordListFragment, given the launching
 * intent's extras as its arguments, in the shared layout's container, and sets the title bar text.
 */
package com.norvitix.android.ui.activity.settings.record

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class PaymentRecordListActivity : NorviTixSuperActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        val extras: Bundle? = intent.extras
        // Replace rather than add, so the container holds just this fragment, tagged by its class
        // name.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                PaymentRecordListFragment.create(extras),
                PaymentRecordListFragment::class.java.name
            )
            .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(R.string.myor_orpay_title)
    }
}
