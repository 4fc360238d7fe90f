/*
 * Supplies a view pager with one fragment per resource category and builds a custom tab view for
 * each category. getCount follows categoryList while getItem indexes fragmentList at the same
 * position, so the two lists must line up and fragmentList must hold at least as many entries as
 * categoryList. bindTabView inflates the tab layout and shows the name, the icon, both or neither,
 * depending on which fields are non-blank.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ss.ugc.android.editor.base.model.ResourceCategory
import com.ss.ugc.android.editor.components.R

/**
 * 通用多类型Tab适配
 * */
class MultiTabPagerAdapter (
    fragmentManager: FragmentManager,
    val context: Context,
    private val fragmentList: ArrayList<Fragment>,
    private val categoryList: List<ResourceCategory>
) :
    FragmentStatePagerAdapter(
        fragmentManager
    ) {

    override fun getItem(position: Int): Fragment {
        // Positions outside categoryList get a new blank Fragment instead of throwing, but a
        // position inside categoryList still throws if fragmentList is shorter.
        return if (position < 0 || position >= categoryList.size) {
            Fragment()
        } else {
            fragmentList[position]
        }
    }

    override fun getCount(): Int {
        // The page count comes from categoryList, so any fragments beyond its size are never
        // requested.
        return categoryList.size
    }


    /**
     * name和icon都有时同时显示，只有name时只显示文字，只有icon时只显示图标
     */
    fun bindTabView(position: Int, tintColor: Int, parent: ViewGroup): View? {
        // Returns null for any position outside categoryList, so callers must handle a missing tab
        // view.
        if (position !in categoryList.indices) return null

        // attachToRoot is false, so the view gets parent's layout params but the caller must add
        // it to a container.
        val tabView = LayoutInflater.from(context).inflate(R.layout.editor_component_custom_multi_tab, parent, false)
        val category = categoryList[position]

        val tabName = tabView.findViewById<TextView>(R.id.tab_name)
        val tabIcon = tabView.findViewById<ImageView>(R.id.tab_icon)

        when {
            // 有 name 和 icon，同时显示文字和图标
            category.categoryName?.isNotBlank() == true && category.categoryIcon?.isNotBlank() == true -> {
                tabName.visibility = View.VISIBLE
                tabIcon.visibility = View.VISIBLE
                tabName.text = category.categoryName
                // tintColor is read as a color resource id through ContextCompat, not as a raw
                // ARGB value.
                tabName.setTextColor(ContextCompat.getColor(context, tintColor))
                // If no image loader is configured, the call is skipped and the icon stays visible
                // but empty.
                IImageLoader.instance().config().imageLoader()?.loadUrlInto(
                    context,
                    category.categoryIcon!!,
                    tabIcon,
                    ImageStyle.Builder().build()
                )
                tabName.text = category.categoryName
            }
            // 有 name 但没有 icon，只显示文字
            category.categoryName?.isNotBlank() == true -> {
                // Example: a name of "Stickers" with an icon of "" reaches this branch, so only
                // the text shows.
                tabIcon.visibility = View.GONE
                tabName.visibility = View.VISIBLE
                tabName.text = category.categoryName
                tabName.setTextColor(ContextCompat.getColor(context, tintColor))
            }
            // 没有 name 但有 icon，只显示图标
            category.categoryIcon?.isNotBlank() == true -> {
                tabName.visibility = View.GONE
                tabIcon.visibility = View.VISIBLE
                IImageLoader.instance().config().imageLoader()?.loadUrlInto(
                    context,
                    category.categoryIcon!!,
                    tabIcon,
                    ImageStyle.Builder().build()
                )
            }
            else -> {
                // When both fields are null or blank, the tab view is still returned, with nothing
                // visible.
                tabName.visibility = View.GONE
                tabIcon.visibility = View.GONE
            }
        }

        return tabView
    }
}
