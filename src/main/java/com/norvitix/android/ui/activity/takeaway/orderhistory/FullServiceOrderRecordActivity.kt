/*
 * Shows the full-service order record screen by placing one FullServiceOrderRecordFragment in the
 * container with the launching intent's extras as its arguments, setting the title, and choosing
 * the back behaviour from returnOnBack.
 */
package com.norvitix.android.ui.activity.takeaway.orderhistory

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel

class FullServiceOrderRecordActivity : NorviTixSuperActivity() {

    val fragment by lazy { FullServiceOrderRecordFragment() }
    lateinit var viewModel: FullServiceOrderRecordViewModel

    /**
     * When true, back finishes with RESULT_CLOSE (5) for the caller instead of using the default
     * back handling.
     */
    var returnOnBack = false

    companion object {
        const val RESULT_CLOSE = 5
        const val EXTRA_ENTRY_POINT = "entry_point"
        const val ENTRY_HOME = "home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the lateinit field is already assigned while the base
        // class's onCreate runs.
        viewModel = ViewModelProvider(this).get(FullServiceOrderRecordViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_full_service_order_record)
        fragment.arguments = intent.extras
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = getString(R.string.dinein_order_record)
    }

    override fun onBackPressed() {
        if (returnOnBack) {
            setResult(RESULT_CLOSE)
            finish()
        } else
            super.onBackPressed()
    }
}
