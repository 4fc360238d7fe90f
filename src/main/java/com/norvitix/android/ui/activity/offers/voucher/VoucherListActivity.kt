/*
 * Hosts the voucher list. It inflates the data-binding layout with a VoucherListActivityViewModel
 * and places a VoucherListFragment that receives this activity's intent extras as its arguments. A
 * guest who asks for bookmarked vouchers is sent to ORLoginActivity for a result, and a successful
 * result runs the same check again. A signed-in user instead gets a new instance of this activity
 * with bookmarkedOnly set, and that flag reaches the new fragment through those extras.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import unnamed.AnalyticsTracker
import unnamed.SnackbarBuilder
import unnamed.QuickLoginModel
import unnamed.VoucherListDataBinding

class VoucherListActivity : NorviTixSuperActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        val binding = VoucherListDataBinding.inflate(LayoutInflater.from(this)).also {
            it.viewModel =
                ViewModelProvider(this).get(
                    VoucherListActivityViewModel::class.java
                )
            it.lifecycleOwner = this
        }
        this.setContentView(binding.root)
        // Kept in a lateinit field for gotoMyVoucher, which throws if it runs before initView has
        // assigned it.
        this.binding = binding

        supportFragmentManager.beginTransaction()
            .replace(R.id.container,
            VoucherListFragment().apply {
                this.arguments = intent.extras
            })
            .commit()
    }

    companion object {
        const val REQUEST_LOGIN = 123
        const val REQUEST_OTHER = 124
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var quickLoginModel: QuickLoginModel? = null
        // gotoBookmarkedVoucher checks AuthStore again, so a user still flagged as guest after a
        // successful login is sent back to the login screen.
        if (requestCode == VoucherListActivity.REQUEST_LOGIN && resultCode == RESULT_OK) {
            gotoBookmarkedVoucher(null)
        }
        // The quick-login model is read for any request code, so any successful result that
        // carries it also shows the snackbar.
        if (data != null) {
            quickLoginModel =
                data.getParcelableExtra<QuickLoginModel?>("ARG_QUICK_LOGIN_MODEL")
        }
        if (quickLoginModel != null && resultCode == RESULT_OK) {
            var message: kotlin.String? = ""
            // 0: logged in, 1: signed up
            when (quickLoginModel.mode) {
                0 -> message = getString(R.string.biz_service_guest_mode_login_successful)
                1 -> message = getString(R.string.biz_service_guest_mode_sign_up_successful)
            }
            SnackbarBuilder(
                this,
                this.rootView
            ).show(
                Snackbar.LENGTH_SHORT,
                message!!,
                R.drawable.success_toast_icon
            )
        }
    }

    private lateinit var binding: VoucherListDataBinding

    fun gotoBookmarkedVoucher(full: android.view.View?) {
        if (AuthStore.getIsGuest()) {
            val loginIntent = Intent(this, ORLoginActivity::class.java)
            startActivityForResult(loginIntent, REQUEST_LOGIN)
        } else {
            val gaProvider: AnalyticsTracker = AnalyticsTracker.getInstance()
            // The label combines the region and the screen tag, so a region ID of 5 gives
            // "CityID:5; sr:vouchersr1".
            gaProvider.trackEvent(
                this.applicationContext,
                GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.MYORVOUCHERBKM.getGaTagName(),
                "CityID:$mRegionID; sr:vouchersr1"
            )
            val intent = Intent(this, VoucherListActivity::class.java)
            intent.putExtra("bookmarkedOnly", true)
            startActivity(intent)
        }
    }

    fun gotoMyVoucher(view: android.view.View?) {
        binding.viewModel?.refreshRequested?.value = true
    }
}
