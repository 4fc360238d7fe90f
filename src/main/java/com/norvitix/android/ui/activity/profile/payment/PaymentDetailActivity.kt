/*
 * Hosts the payment detail fragment and tells its caller whether to go back to the payment list.
 * The transaction id from the launching intent picks the result code: non-empty gives RESULT_OK
 * and empty gives RESULT_CANCELED, and both results carry goToPaymentList set to true. A refresh
 * menu item reaches the view model for this id and runs its callback.
 */
package com.norvitix.android.ui.activity.profile.payment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NfcBaseActivity
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel
import unnamed.PaymentDetailViewModelFactory

class PaymentDetailActivity : NfcBaseActivity() {

    /**
     * Lazy, so the intent is read on first use; a missing extras bundle or key gives an empty
     * string, which the result logic treats as no transaction.
     */
    val transId: String by lazy {
        intent?.extras?.getString("trans_id")?:""
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_payment_detail)
        // The fragment gets the same extras as the activity, which may be null.
        val fragment = PaymentDetailFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle("")
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("goToPaymentList", true)
        if (transId.length > 0) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for request code 5555 whose data carries goToPaymentList true makes this
        // screen finish and pass the flag further up; other results for that code are ignored, and
        // other codes go to the superclass.
        if (requestCode == 5555) {
            if (data != null && data.getBooleanExtra("goToPaymentList", false)) {
                val intent = Intent()
                intent.putExtra("goToPaymentList", true)
                if (transId.length > 0) {
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    setResult(Activity.RESULT_CANCELED, intent)
                }
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.payment_detail_menu, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                // Within this activity the provider reuses an already created view model of this
                // class and uses the factory only when none exists; a null callback makes refresh
                // do nothing.
                ViewModelProvider(this, PaymentDetailViewModelFactory(this.applicationContext as Application, transId))
                        .get(PaymentDetailViewModel::class.java)
                        .callback?.invoke()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
