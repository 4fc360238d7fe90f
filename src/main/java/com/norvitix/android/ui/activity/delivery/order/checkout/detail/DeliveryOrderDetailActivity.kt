/*
 * Hosts the delivery order detail screen by placing DeliveryOrderDetailFragment in the container,
 * but only after fine location permission is granted. If the permission is missing, it asks for
 * fine and coarse location first. The permission result then either shows the fragment or passes a
 * denial to PermissionDialogHelper. Back navigation branches on the "submitSource" extra: a
 * checkout-form origin restarts home and opens the delivery order list, and any other origin
 * returns orderModel to the caller as RESULT_OK.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import unnamed.GoogleGpsManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.facebook.FacebookSdk
import com.norvitix.android.R
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.order.MyOrderActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import unnamed.PermissionDialogHelper

class DeliveryOrderDetailActivity : NorviTixSuperActivity() {
    /**
     * Sent back under "orderModel" on back press outside the checkout flow; nothing in this class
     * assigns it, so it stays null unless set from outside.
     */
    var orderModel: TakeawayOrderDetailModel? = null

    public override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        if (ActivityCompat.checkSelfPermission(
                FacebookSdk.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermissions()
        } else {
            showDetailFragment()
        }
    }

    private fun showDetailFragment() {
        // commitAllowingStateLoss lets this run from the permission callback even after state has
        // been saved; the fragment receives the activity's intent extras as they are.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            DeliveryOrderDetailFragment.newInstance(intent.extras)
        ).commitAllowingStateLoss()
    }

    private fun requestLocationPermissions() {
        // The request code 1323 must match the one checked in onRequestPermissionsResult, or the
        // result is ignored.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            1323
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result, fine location, decides a denial. An empty result array falls
        // through to showing the detail.
        if (requestCode == 1323) {
            // Denied: let the helper react; otherwise show the detail
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1)
            } else {
                showDetailFragment()
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        toolbar?.let {
            it.setNavigationIcon(R.drawable.common_close)
            // Clearing the title leaves only the close icon in the toolbar.
            title = ""
        }
    }

    override fun onBackPressed() {
        // With the literal first, a missing extra (null) counts as not coming from checkout and
        // takes the return-result path.
        if ("from_checkout_form" != intent.getStringExtra("submitSource")) {
            Intent().let {
                it.putExtra("orderModel", orderModel)
                setResult(Activity.RESULT_OK, it)
            }
            super.onBackPressed()
        } else {
            //If come from checkout form
            restartHomeActivity()

            //Start the order list showing delivery orders
            val intent = Intent(this, MyOrderActivity::class.java)
            val bundle = Bundle()
            // The list screen gets the region ID held by the base activity, together with the
            // delivery order type as its enum name.
            bundle.putInt("countryId", mRegionID)
            bundle.putString(
                "orderType",
                MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.toString()
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
