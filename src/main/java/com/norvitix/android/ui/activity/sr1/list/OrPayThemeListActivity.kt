package com.norvitix.android.ui.activity.sr1.list

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.ActivityOrPayThemeListBinding

/**
 * Hosts OrPayThemeListFragment (opened by HomeActivity's deep link, NavigationController's quick action and
 * QrCodeUserGuideFragment's close). Same scheme as NewPoiListActivity; the fragment takes its view model from
 * this activity, so the binding and the fragment share one OrPayThemeListViewModel.
 */
class OrPayThemeListActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        val binding = ActivityOrPayThemeListBinding.inflate(
            LayoutInflater.from(this)
        ).apply {
            setViewModel(
                ViewModelProvider(this@OrPayThemeListActivity)
                    .get(OrPayThemeListViewModel::class.java)
            )
            lifecycleOwner = this@OrPayThemeListActivity
        }
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            OrPayThemeListFragment().apply { arguments = intent.extras }
        ).commit()
    }
}
