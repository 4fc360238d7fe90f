/*
 * Shows one TravelFragment in the common container layout under a toolbar with no elevation, a
 * close icon and an empty title that setTitleText fills in later.
 */
package com.norvitix.android.ui.activity.home

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class TravelActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        val transaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved, at the cost that it can be lost if that state is restored.
        transaction.replace(R.id.container, TravelFragment()).commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        ViewCompat.setElevation(toolbar, 0f)

        toolbar.setNavigationIcon(R.drawable.common_close)
        title = ""
    }

    fun setTitleText(title: String) {
        setTitle(title)
        // Copies the activity title onto the toolbar as well.
        toolbar.title = getTitle()
    }
}
