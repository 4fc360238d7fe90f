/*
 * Supplies a FragmentPagerAdapter with one TemplatePageFragment per TemplateCategory in pages,
 * using each category's name as the page title.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talnenor.ui.template.view.TemplatePageFragment

class TemplatePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var pages: List<TemplateCategory> = ArrayList()
        set(value) {
            field = value

            // Only reassignment triggers this refresh, so the pager re-reads getCount and the page
            // titles.
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment = TemplatePageFragment.newInstance(pages[position])

    override fun getCount(): Int = pages.count()

    override fun getPageTitle(position: Int): CharSequence? = pages[position].name

    companion object {

        const val TAG = "TemplatePagerAdapter"

    }
}
