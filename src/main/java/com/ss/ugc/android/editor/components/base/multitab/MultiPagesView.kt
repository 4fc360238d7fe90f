package com.ss.ugc.android.editor.components.base.multitab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ss.ugc.android.editor.base.model.ResourceCategory
import com.ss.ugc.android.editor.components.R
import unnamed.EditorSdk
import unnamed.MultiTabConfig

/**
 * A panel of pages under tabs, one page for each category of the panel (MultiTabConfig.panelKey),
 * with the config's null and done buttons beside the tabs. The pages are made by the adapter
 * (setMultiPageAdapter) in its fragment manager when the config is set (setConfig).
 */
class MultiPagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Makes the page of each tab's category, held by its fragment manager. */
    interface PageAdapter {
        fun fragmentManager(): FragmentManager

        fun createPage(category: ResourceCategory): Fragment
    }

    private val tabRow = LinearLayout(context)
    private val nullButton = ImageView(context).apply { setImageResource(R.drawable.ic_none) }
    private val doneButton = TextView(context).apply { setText(R.string.done) }
    private var adapter: PageAdapter? = null

    val tabLayout = TabLayout(context)
    val viewPager = ViewPager(context).apply { id = View.generateViewId() }

    /** The height of the tab row above the pages, in px. */
    val tabBarHeight: Int get() = tabRow.height

    init {
        orientation = VERTICAL
        tabRow.addView(tabLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tabRow.addView(nullButton)
        tabRow.addView(doneButton)
        addView(tabRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setMultiPageAdapter(adapter: PageAdapter) {
        this.adapter = adapter
    }

    /** Lays out the tabs and buttons the config asks for and fills one page per category. */
    fun setConfig(config: MultiTabConfig) {
        nullButton.visibility = if (config.enableNullButton) VISIBLE else GONE
        nullButton.setOnClickListener { config.onNullButtonClick?.invoke() }
        doneButton.visibility = if (config.enableDoneButton) VISIBLE else GONE
        doneButton.setOnClickListener { config.onDoneButtonClick?.invoke() }
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, config.tabIndicatorColor))
        tabLayout.setTabTextColors(
            ContextCompat.getColor(context, config.tabTextColor),
            ContextCompat.getColor(context, config.tabSelectedColor)
        )
        val pages = adapter ?: return
        val categories = categories(config)
        viewPager.adapter = object : FragmentStatePagerAdapter(pages.fragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages.createPage(categories[position])

            override fun getCount(): Int = categories.size

            override fun getPageTitle(position: Int): CharSequence? = categories[position].categoryName
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    /** The text panel's tabs are the resource provider's text categories (a cover's own set); other panels have none. */
    private fun categories(config: MultiTabConfig): List<ResourceCategory> {
        val provider = EditorSdk.instance.resourceProvider ?: return emptyList()
        return if (config.panelKey == "text") provider.fetchTextPanelCategoryList(config.isFromCover) else emptyList()
    }
}
