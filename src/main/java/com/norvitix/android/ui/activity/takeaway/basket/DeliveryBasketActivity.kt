/*
 * Hosts a `DeliveryBasketFragment` in a plain container. The activity's intent extras are passed
 * to the fragment as its arguments, and each back press goes to the fragment before the default
 * back handling runs.
 */
package com.norvitix.android.ui.activity.takeaway.basket

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class DeliveryBasketActivity : NorviTixSuperActivity() {

    lateinit var basketFragment: DeliveryBasketFragment

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        basketFragment = DeliveryBasketFragment()
        basketFragment.apply {
            // Flags such as `default_show_time_picker`, the selected address and `promotionId`
            // reach the fragment only through these arguments.
            arguments = intent.extras
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, basketFragment)
            .commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle(getString(R.string.takeaway_order_basket))
    }

    override fun onBackPressed() {
        // `basketFragment` is lateinit, so `initView` must have run before a back press arrives.
        basketFragment.onBackPressed()
        super.onBackPressed()
    }
}
