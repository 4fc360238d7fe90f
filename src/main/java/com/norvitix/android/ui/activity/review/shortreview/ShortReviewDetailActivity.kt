/*
 * Hosts the short review detail screen in one fragment. The window lays content out behind a
 * stable status bar, and the window paints the bar's background itself. The detail fragment is
 * added only on first creation and gets the launching intent's extras unchanged.
 */
package com.norvitix.android.ui.activity.review.shortreview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class ShortReviewDetailActivity : NorviTixSuperActivity() {

    companion object {

        const val INITIAL_VALUE = 0

    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_short_review_detail)

        val window = window

        // change statusBar color
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The translucent flag must be cleared, or a status bar color set on the window does not
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(INITIAL_VALUE)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ShortReviewDetailFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
