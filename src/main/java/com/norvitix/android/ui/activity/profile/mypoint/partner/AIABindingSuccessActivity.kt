/*
 * Opens the success screen after partner binding: createIntent packs the page type, the success
 * title and description, the membership model and the partner id into extras, and the activity
 * hands that same bundle to AIABindingSuccessFragment as its arguments. The page type is read
 * again in initView and initTitleBar, with PAGE_TYPE_DEFAULT as the fallback. For the default page
 * it draws behind a transparent status bar and hides the toolbar; for the other two types it keeps
 * the toolbar.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.norvitix.android.R
import com.norvitix.android.network.models.MembershipPointModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.GAScreenNameEnum

import unnamed.AnalyticsTracker
class AIABindingSuccessActivity : NorviTixSuperActivity() {

    @Suppress("ObjectPropertyNaming")
    companion object {
        const val KEY_MODEL = "member_ship_point_model"
        const val KEY_PAGE_TYPE = "pageType"
        const val KEY_SUCCESS_TITLE = "successTitle"
        const val KEY_SUCCESS_DESC = "successDesc"
        /**
         * PAGE_TYPE_FIRST and PAGE_TYPE_SECOND both get the full-page layout from the fragment;
         * only PAGE_TYPE_DEFAULT gets the bottom sheet.
         */
        const val PAGE_TYPE_FIRST = 0
        const val PAGE_TYPE_SECOND = 1
        const val PAGE_TYPE_DEFAULT = 2

        fun createIntent(
            context: Context,
            pageType: Int,
            model: MembershipPointModel?,
            partnerId: Int,
        ): Intent {
            val intent = Intent(context, AIABindingSuccessActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_PAGE_TYPE, pageType)
            // With a null model, both text extras are stored as null; getBankModel is evaluated
            // separately for each extra.
            bundle.putString(KEY_SUCCESS_TITLE, model?.getBankModel(context.applicationContext)?.successTitle)
            bundle.putString(KEY_SUCCESS_DESC, model?.getBankModel(context.applicationContext)?.successDesc)
            bundle.putParcelable(KEY_MODEL, model)
            // Literal key, read back with the same string by both page fragments to fill
            // pointType.
            bundle.putInt("partnerId", partnerId)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The default page type draws behind a transparent status bar
        if (intent.getIntExtra(KEY_PAGE_TYPE, PAGE_TYPE_DEFAULT) == PAGE_TYPE_DEFAULT) {
            window.apply {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this@AIABindingSuccessActivity.setStatusBarColor(Color.TRANSPARENT)
            }
        }
        setContentView(R.layout.common_activity)
        addFragment()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.AIAVERICATIONSUCCESS.getGaTagName())
    }

    override fun initTitleBar() {
        super.initTitleBar()
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.common_close)
            setTitle("")
        }
        if (intent.getIntExtra(KEY_PAGE_TYPE, PAGE_TYPE_DEFAULT) == PAGE_TYPE_DEFAULT) {
            findViewById<View>(R.id.toolbar_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.toolbar_layout).visibility = View.VISIBLE
        }
    }

    /**
     * The whole extras bundle becomes the fragment's arguments, so it sees the same keys. The
     * commit is allowed even after the activity state has been saved.
     */
    fun addFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            AIABindingSuccessFragment().apply { arguments = intent.extras },
        ).commitAllowingStateLoss()
    }
}
