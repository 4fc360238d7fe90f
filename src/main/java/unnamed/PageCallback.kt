/*
 * Base for page listeners: subclasses must handle page selection and unselection, while the other
 * hooks do nothing, report enabled and give no title.
 */
package unnamed

abstract class PageCallback {
    abstract fun onPageSelected(position: Int)
    open fun isEnabled() = true


    abstract fun onPageUnselected(position: Int)
    open fun onPageScrollStateChanged(state: Int) {}

    open fun getPageTitle(position: Int): String? {
        return null
    }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
