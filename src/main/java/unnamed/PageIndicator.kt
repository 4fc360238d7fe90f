/*
 * ViewPager page listener that also takes indicator options and page updates.
 */
package unnamed

import androidx.viewpager.widget.ViewPager

interface PageIndicator : ViewPager.OnPageChangeListener {

    fun setIndicatorOptions(options: IndicatorOptions)

    fun onPagesChanged()
}
