/*
 * Hosts CouponListFragment, which receives this activity's intent extras. It also offers a jump to
 * bookmarked vouchers, which sends guests to login first and retries after a successful login.
 */
package com.norvitix.android.ui.activity.offers

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel
import unnamed.VoucherListDataBinding

class CouponListActivity : NorviTixSuperActivity() {
    companion object {
        const val REQUEST_LOGIN = 123
        const val REQUEST_CODE_OTHER = 124
        const val DEFAULT_TYPE = 0
    }


    override fun initView(savedInstanceState: Bundle?) {

        val binding = VoucherListDataBinding.inflate(
            LayoutInflater.from(this)
        ).apply {
            // The view model is scoped to this activity through ViewModelProvider, so it survives
            // configuration changes.
            viewModel = ViewModelProvider(this@CouponListActivity).get(
                VoucherListActivityViewModel::class.java
            )
            lifecycleOwner = this@CouponListActivity
        }

        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            // Replaces whatever is in the container, so each initView call leaves exactly one
            // coupon list fragment.
            replace(R.id.container, CouponListFragment().apply { arguments = intent.extras })
            commit()
        }

    }

    fun gotoBookmarkedVoucher(view: View?) {
        if (AuthStore.getIsGuest()) {
            // Guests are sent to login under REQUEST_LOGIN, which onActivityResult uses to retry.
            startActivityForResult(
                Intent(this, ORLoginActivity::class.java),
                REQUEST_LOGIN,
            )
        } else {
            // Relaunches this same activity with bookmarkedOnly set, and the new fragment receives
            // that flag through the extras.
            val intent = Intent(this, CouponListActivity::class.java).apply {
                putExtra("bookmarkedOnly", true)
            }

            // Only GASource is carried over from the current intent; the new intent gets no other
            // extras from it.
            this.intent.extras?.let { bundle ->
                bundle.getString("GASource")?.let {
                    intent.putExtra("GASource", it)
                }
            }
            startActivity(
                intent,
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Retries the bookmarked jump only after a successful login. A null view is fine because
        // gotoBookmarkedVoucher never reads it.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            gotoBookmarkedVoucher(null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
