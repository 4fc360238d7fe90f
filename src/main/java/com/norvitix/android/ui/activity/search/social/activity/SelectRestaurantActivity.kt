/*
 * Hosts SelectRestaurantFragment in the quick search layout. createIntent packs the region and
 * type extras, and initView reads them back, hands them to the fragment and copies the caller's
 * placeholder text into its arguments.
 */
package com.norvitix.android.ui.activity.search.social.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.social.fragment.SelectRestaurantFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectRestaurantActivity : Hilt_SelectRestaurantActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_quick_search)

        // Without a regionId extra, mRegionID is used.
        val regionIdExtra = intent.getIntExtra("regionId", mRegionID)
        val quickSearchExtra = intent.getStringExtra("EXTRA_TYPE")

        // A missing EXTRA_TYPE becomes an empty string. The placeholder is copied only if
        // newInstance set arguments.
        val fragment = SelectRestaurantFragment.newInstance(regionIdExtra, quickSearchExtra?:"").apply {
            arguments?.run {
                intent.getStringExtra("placeholder").also {
                    putString("placeholder", it)
                }
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_REGION_ID = 0
        @JvmStatic
        fun createIntent(context: Context, regionId: Int, quickSearchType: String): Intent {
            return Intent(context, SelectRestaurantActivity::class.java).apply {
                putExtra("regionId", regionId)
                // The region is stored under two keys, but initView reads only regionId.
                putExtra("TEMP_REGION_ID_KEY", regionId)
                putExtra("EXTRA_TYPE", quickSearchType)
            }
        }
    }
}
