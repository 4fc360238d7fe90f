/*
 * Hosts NewsSr1Fragment in a common container layout and passes it settings taken from the
 * launching Intent. createIntent writes those extras under the same keys that initView reads, so
 * the two must stay in step when keys change.
 */
package com.norvitix.android.ui.activity.sr1.news.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class NewsSr1Activity : Hilt_NewsSr1Activity() {
    /**
     * Each extra falls back to a default when it is missing: false for the flags, the activity's
     * mRegionID for the region, and null for the search keys.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(
            R.id.container,
            NewsSr1Fragment.newInstance(
                intent.getBooleanExtra("EXTRA_IS_GUEST", false),
                intent.getIntExtra("regionId", mRegionID),
                intent.getBooleanExtra("EXTRA_IS_SR1", false),
                intent.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
            )
        ).commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Clears the title set by the base class's title bar setup.
        setTitle("")
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, regionId: Int, isGuest: Boolean, isSR1: Boolean, searchKeys: ArrayList<SearchKeyInfo>?): Intent {
            val intent = Intent(context, NewsSr1Activity::class.java)
            intent.putExtra("regionId", regionId)
            // The same regionId is written under both "regionId" and "TEMP_REGION_ID_KEY".
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            intent.putExtra("EXTRA_IS_GUEST", isGuest)
            intent.putExtra("EXTRA_IS_SR1", isSR1)
            // With a null searchKeys the extra is left out, and the fragment receives null rather
            // than an empty list.
            searchKeys?.let{ intent.putExtra("searchKey", it) }
            return intent
        }
    }
}
