/*
 * Hosts either the partner bind screen or the partner history screen in one container, chosen from
 * intent extras. Callers start it with startWithTransition using view/name pairs and a request
 * code, or with a plain intent from createIntent. Back presses reach the fragment first, and a
 * successful result for request 2020 is passed back to the caller.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

class PartnerHistoryActivity : NorviTixSuperActivity() {
    companion object {
        fun startWithTransition(
            activity: Activity,
            intent: Intent,
            options: Array<Pair<View, String>>,
            requestCode: Int,
        ) {
            val widgetOption =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *options,
                )
            ActivityCompat.startActivityForResult(activity, intent, requestCode, widgetOption.toBundle())
        }

        const val transitionNameKey = "transitionName"
        const val partnerIdKey = "partnerId"
        const val transitionIvKey = "transitionIv"
        const val isBindedKey = "isBinded"
        const val memberShipTypeKey = "memberShipType"
        const val skipAnimationKey = "skipAnimation"
        /**
         * isBinded is not set here, so it reads as true and selects the history fragment.
         */
        fun createIntent(context: Context, partnerId: Int): Intent {
            return Intent(context, PartnerHistoryActivity::class.java).apply {
                putExtra(skipAnimationKey, true)
                putExtra(partnerIdKey, partnerId)
            }
        }
    }

    interface OnBackListener {
        fun onHistoryBack()
    }

    lateinit var fragment: NorviTixSuperFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's enter transition stays held until startPostponedEnterTransition is
        // called.
        postponeEnterTransition()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_partner_history)
        // Missing extras give null and a missing key gives true, so only an explicit false changes
        // either path.
        val skipAnimation: Boolean? = intent?.extras?.getBoolean(skipAnimationKey, true)
        val isBinded: Boolean? = intent?.extras?.getBoolean(isBindedKey, true)
        fragment = if (isBinded == false) {
            PartnerBindFragment.newInstance(this.intent.extras) as NorviTixSuperFragment
        } else {
            PartnerHistoryFragment.newInstance2(this.intent.extras) as NorviTixSuperFragment
        }
        // Transitions are attached when skipAnimation is true or absent; only an explicit false
        // skips them.
        if (skipAnimation != false) {
            (fragment).sharedElementEnterTransition =
                TransitionInflater.from(applicationContext)
                    .inflateTransition(R.transition.transition_partner)
            (fragment).sharedElementReturnTransition =
                TransitionInflater.from(applicationContext)
                    .inflateTransition(R.transition.transition_partner)
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle("")
    }

    override fun onBackPressed() {
        // The fragment is notified first, then default back handling always runs.
        if (fragment is OnBackListener) {
            (fragment as OnBackListener).onHistoryBack()
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result for 2020 is neither forwarded to super nor closes the screen.
        when (requestCode) {
            // A successful result for this request is passed back and the screen closes
            2020 -> if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
