package unnamed

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

/** The editor panels' tab style: the selected tab and its indicator in the UI config's theme colour. */
class TabLayoutStyler {
    fun applyStyle(tabLayout: TabLayout) {
        val themeColor = ContextCompat.getColor(tabLayout.context, EditorViewModelProviders.instance.obtain().themeColorRes)
        tabLayout.setTabTextColors(Color.LTGRAY, themeColor)
        tabLayout.setSelectedTabIndicatorColor(themeColor)
    }

    companion object {
        val instance = TabLayoutStyler()
    }
}
