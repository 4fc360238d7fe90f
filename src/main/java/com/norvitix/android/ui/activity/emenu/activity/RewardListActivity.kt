/*
 * Shows the reward list in a fragment container, but sends guests to a login screen first and
 * continues only if login returns OK. The EXTRA_TYPE extra picks either a view-pager fragment or a
 * plain list fragment. The same choice shapes the toolbar: a logo image with a back arrow, or the
 * base title bar with a close icon. initView makes this choice at start, and onActivityResult
 * makes it again after login.
 */
package com.norvitix.android.ui.activity.emenu.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.emenu.fragment.RewardListFragment
import com.norvitix.android.ui.activity.emenu.fragment.RewardListWithViewPagerFragment
import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel
import com.norvitix.android.ui.activity.member.ORLoginActivity

class RewardListActivity : NorviTixSuperActivity() {
    private var rewardListViewModel: RewardListViewModel? = null
    /**
     * Only showRewardList sets this, and initTitleBar reads it, so the toolbar matches the
     * fragment only once showRewardList has run.
     */
    private var isWithViewPager = false

    override fun initView(bundle: Bundle?) {
        setContentView(R.layout.layout_reward_list_activity)

        // Guests have to log in first; the result comes back with request code 2903
        if (AuthStore.getIsGuest()) {
            startLoginForResult(2903)
        } else {
            showRewardList()
        }
    }

    private fun startLoginForResult(requestCode: Int) {
        val intent = Intent(this, ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        startActivityForResult(intent, requestCode)
    }

    fun showRewardList() {
        // A missing EXTRA_TYPE defaults to 5, which picks the view-pager layout; any other value,
        // such as 3, picks the plain list.
        isWithViewPager = intent.getIntExtra("EXTRA_TYPE", 5) == 5
        if (isWithViewPager) {
            // commitAllowingStateLoss lets the swap go through even when this runs from
            // onActivityResult after the state may already be saved; the container's margins are
            // then cleared for the pager fragment.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, RewardListWithViewPagerFragment.newInstance(intent.extras))
                    .commitAllowingStateLoss()

            (findViewById<View>(R.id.container)?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, RewardListFragment.newInstance(intent.extras))
                    .commitAllowingStateLoss()
        }

    }

    override fun initTitleBar() {
        if (isWithViewPager) {
            toolbar = findViewById<View>(R.id.toolbar_layout) as Toolbar
            val imageViewTitle = findViewById<View>(R.id.image_view_reward_list_title) as ImageView?
            if (null != toolbar && imageViewTitle != null) {
                setSupportActionBar(toolbar)
                title = ""

                // The language key from resources chooses the logo: "sc" and "tc" each have their
                // own image, and any other value falls back to the English logo.
                when (getString(com.norvitix.android.R.string.name_lang_dict_key)) {
                    "sc" -> imageViewTitle.setImageResource(R.drawable.icon_logotype_reward_sc)
                    "tc" -> imageViewTitle.setImageResource(R.drawable.icon_logotype_reward_tc)
                    else -> imageViewTitle.setImageResource(R.drawable.icon_logotype_reward_en)
                }
                imageViewTitle.visibility = View.VISIBLE

                toolbar.setNavigationIcon(com.norvitix.android.R.drawable.common_back_layer_list)
                toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        } else {
            // The plain list keeps the base title bar but clears its title and shows a close icon.
            super.initTitleBar()
            title = ""
            toolbar.setNavigationIcon(R.drawable.common_close)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2903 is handled. On OK, the list is shown before the title bar is rebuilt,
        // so the flag is already set. On cancel, the screen closes. Other result codes are
        // ignored.
        if (requestCode == 2903) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showRewardList()
                    initTitleBar()
                }
                Activity.RESULT_CANCELED -> super.onBackPressed()
            }
        }
    }
}
