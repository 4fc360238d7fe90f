/*
 * Hosts the news filter screen. createIntent packs a region id, an optional keyword, search keys
 * and hide/select models into intent extras. initView reads those extras back and passes them to a
 * NewsFilterFragment placed in the container view, so the extra key strings must match in both
 * methods.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.norvitix.android.R
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.fragment.NewsFilterFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class NewsFilterActivity : Hilt_NewsFilterActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_news_filter)
        // If "regionId" is absent, mRegionID is used. The list extras are cast with as?, so a
        // missing or differently typed extra becomes null instead of throwing.
        // commitAllowingStateLoss lets the transaction commit even after state was saved, at the
        // cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            NewsFilterFragment.Companion.newInstance(
                intent.getIntExtra("regionId", mRegionID),
                intent.getStringExtra("keyword"),
                intent.getParcelableArrayListExtra<Parcelable?>("searchKey") as? java.util.ArrayList<SearchKeyInfo>,
                intent.getParcelableArrayListExtra<Parcelable?>("PARAM_HIDE_SELECT_MODEL") as? java.util.ArrayList<HideAndSelectedSearchOptionModel>,
            ),
        ).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            regionId: Int,
            keyword: String?,
            searchKeys: ArrayList<SearchKeyInfo>?,
            hideSelectModels: ArrayList<HideAndSelectedSearchOptionModel>?,
        ): Intent {
            val intent = Intent(context, NewsFilterActivity::class.java)
            intent.putExtra("regionId", regionId)
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            // The keyword is only stored when it is non-null, so getStringExtra in initView yields
            // null for it.
            if (keyword != null) {
                intent.putExtra("keyword", keyword)
            }
            // Null lists are stored as null extras and come back as null in initView.
            intent.putExtra("searchKey", searchKeys)
            intent.putExtra("PARAM_HIDE_SELECT_MODEL", hideSelectModels)
            return intent
        }
    }
}
