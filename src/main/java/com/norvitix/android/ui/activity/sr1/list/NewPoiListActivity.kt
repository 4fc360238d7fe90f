/*
 * Records a screen view, inflates the data-bound layout with its activity-scoped view model, then
 * puts a NewPoiListFragment in the container and passes it the launching intent's extras. On
 * destroy it clears NetworkImageView memory caches. It calls restoreMetaData only when the
 * intent's RESTORE_META_DATA_KEY flag is true, and does so before the superclass teardown.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.ActivityNewPoiListBinding
import com.norvitix.android.ui.activity.widget.NetworkImageView
import unnamed.AnalyticsTracker

class NewPoiListActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.getInstance().trackScreen(
            this,
            GAScreenNameEnum.NewPoiSr1.gaTagName + "1"
        )
        // Set ViewModel and DataBinding
        val binding = ActivityNewPoiListBinding.inflate(
            LayoutInflater.from(this)
        ).apply {
            // ViewModelProvider scoped to this activity returns the same instance across
            // configuration changes.
            setViewModel(
                ViewModelProvider(this@NewPoiListActivity)
                    .get(NewPoiListActivityViewModel::class.java)
            )
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
            lifecycleOwner = this@NewPoiListActivity
        }
        setContentView(binding.root)
        val transaction = supportFragmentManager.beginTransaction()
        // Replace leaves a single fragment in the container even if one is already there.
        transaction.replace(
            R.id.container,
            NewPoiListFragment().apply { arguments = intent.extras }
        ).commit()
    }

    override fun onDestroy() {
        NetworkImageView.clearMemoryCaches()
        // A missing extra or a null intent falls back to false, so restore is skipped.
        if (intent?.getBooleanExtra("RESTORE_META_DATA_KEY", false) == true) {
            restoreMetaData()
        }
        super.onDestroy()
    }
}
