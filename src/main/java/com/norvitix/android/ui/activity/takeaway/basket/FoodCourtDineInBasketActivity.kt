/*
 * Hosts a `FoodCourtDineInBasketFragment` in the common container. Intent extras become the
 * fragment's arguments, and a back press reaches the fragment before the default back behaviour.
 */
package com.norvitix.android.ui.activity.takeaway.basket

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class FoodCourtDineInBasketActivity : NorviTixSuperActivity() {

    lateinit var basketFragment: FoodCourtDineInBasketFragment

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        basketFragment = FoodCourtDineInBasketFragment()
        basketFragment.apply {
            // The fragment's checkout forwards these extras, including `checkout_type`, to
            // `CheckoutFormActivity`.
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
        // Depends on `initView` having set the lateinit `basketFragment` first.
        basketFragment.onBackPressed()
        super.onBackPressed()
    }
}
