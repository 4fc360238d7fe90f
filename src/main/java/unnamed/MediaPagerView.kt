/*
 * Pairs a ViewPager with a TabLayout to show media-category pages, with one tab per page and one
 * adapter per group of pages. setPages stores the pages, rebuilds the tabs and builds the
 * adapters, then attaches the lazily created concat adapter to the pager. setupTabs groups
 * neighbouring pages by category class and asks the local or the extra factory for each group's
 * adapter. Listeners registered in init keep the tabs and the pager in step, and picking a tab
 * also reports the page and its index to observers. TabStyle sets the tab colours and whether a
 * lone tab hides.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.view.style.StyleTabItemView
import com.ss.android.ugc.tools.view.widget.setTabModeWithTabCount

open class MediaPagerView(
    innerViewPager: ViewPager,
    private val tabLayout: TabLayout,
    private val localMediaAdapterCreator: (List<Pair<IMediaSelectPagerView.Page<LocalMediaCategory>, (Boolean) -> Unit>>) -> PagerAdapter,
    private val extraAdapterCreator: (List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>) -> PagerAdapter? = EmptyPageMapper,
    viewConfigureBuilder: (TabStyle.() -> Unit)? = null
) : BasePagerView<MediaCategory>(innerViewPager) {

    /**
     * Created before init so the optional builder can change it; createTabs and createPageView
     * read it only when pages are set.
     */
    protected val tabStyle = TabStyle()

    init {
        viewConfigureBuilder?.invoke(tabStyle)

        // Passes pager swipes and selections to the tab layout, so the selected tab follows the
        // page.
        innerViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // The listener reads pageSubject only when a tab is picked, after construction has
            // finished; a position with no page is ignored.
            override fun onTabSelected(tab: TabLayout.Tab, isFromViewPager: Boolean) {
                val index = tab.position
                val page = getPages().getOrNull(index)
                if (page != null) {
                    setCurrentPage(index, true)
                    pageSubject.onNext(page to index)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Lazy, so the open createConcatAdapter is not called during construction; setupTabs fills
     * this adapter and setPages attaches it.
     */
    private val concatAdapter : IConcatPagerAdapter<*> by lazy {
        createConcatAdapter()
    }

    /**
     * getPages returns this list itself, and setPages replaces its contents in place.
     */
    private val pages = mutableListOf<IMediaSelectPagerView.Page<MediaCategory>>()

    /**
     * observePageSelected exposes this subject only through hide().
     */
    private val pageSubject =
        ExtraSubject.create<Pair<IMediaSelectPagerView.Page<MediaCategory>, Int>>()

    override val adapterInternal: PagerAdapter
        get() = concatAdapter.concatAdapter

    override fun getPages(): List<IMediaSelectPagerView.Page<MediaCategory>> {
        return pages
    }

    override fun observePageSelected(): ExtraObservable<Pair<IMediaSelectPagerView.Page<MediaCategory>, Int>> {
        return pageSubject.hide()
    }

    override fun setPages(pages: List<IMediaSelectPagerView.Page<MediaCategory>>, defaultPageIndex: Int) {
        this.pages.clear()
        this.pages.addAll(pages)

        // Tabs are built first because they produce the per-page dot callbacks that setupTabs
        // pairs with the pages.
        val onTabSelect = createTabs(defaultPageIndex)

        setupTabs(pages, onTabSelect)

        // The concat adapter is the same object on every call, so it is cleared first and attached
        // again rather than assigned over itself.
        if (pagerView.adapter != null) {
            pagerView.adapter = null
        }
        pagerView.adapter = concatAdapter.concatAdapter
        // Index 0 is the pager's starting item, so only a positive default needs a move; for
        // example, 2 shows the third page.
        if (defaultPageIndex > 0) {
            pagerView.currentItem = defaultPageIndex
        }
    }


    private fun createTabs(defaultPageIndex: Int): List<((Boolean) -> Unit)> {
        // With exactly one page and singleTabHides set, the tab strip is hidden; zero pages leaves
        // it visible.
        if (getPages().size == 1 && tabStyle.singleTabHides) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }

        tabLayout.setTabModeWithTabCount(getPages().size)
        // Clearing old tabs keeps tab positions equal to page indices, which onTabSelected relies
        // on.
        tabLayout.removeAllTabs()
        return getPages().mapIndexed { index, page ->
            val (tabItemView, onTabSelect) = createPageView(page)
            // Only a positive default passes a selected flag, and it is true just for the default
            // tab.
            if (defaultPageIndex > 0) {
                tabLayout.addTab(
                    tabLayout.newTab().setCustomView(tabItemView),
                    index == defaultPageIndex
                )
            } else {
                tabLayout.addTab(
                    tabLayout.newTab().setCustomView(tabItemView)
                )
            }
            // Clicking the custom view also moves the pager to this tab's captured index.
            tabItemView.setOnClickListener { setCurrentPage(index, true) }
            onTabSelect
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupTabs(
        pages: List<IMediaSelectPagerView.Page<MediaCategory>>,
        onTabSelect: List<(Boolean) -> Unit>
    ) {
        // createTabs maps every page to one callback, so the two sizes match.
        require(pages.size == onTabSelect.size)

        // The unchecked cast holds because partition keeps only pages whose category is
        // LocalMediaCategory.
        val localMediaPages = pages.partition { it.category is LocalMediaCategory }.first
            as List<IMediaSelectPagerView.Page<LocalMediaCategory>>

        // Local category keys must be unique; keys [a, b, a] throw.
        if (localMediaPages.distinctBy { it.category.key }.size != localMediaPages.size) {
            throw IllegalArgumentException("duplicated local media category types found in ${localMediaPages.map { it.category.key }}")
        }

        // Neighbouring pages whose categories have the same class share one adapter
        val pageGroups = buildList<Pair<MediaCategory, MutableList<Pair<IMediaSelectPagerView.Page<MediaCategory>, (Boolean) -> Unit>>>> {
            // Categories Local, Local, Extra, Local give three groups of sizes 2, 1 and 1, since
            // only adjacent pages of the same class merge.
            for (pagePair in pages.zip(onTabSelect)) {
                val category = pagePair.first.category
                if (isNotEmpty()) {
                    val (lastCategory, lastGroup) = last()
                    if (category::class == lastCategory::class) {
                        lastGroup.add(pagePair)
                        continue
                    }
                }
                add(category to mutableListOf(pagePair))
            }
        }

        // mapNotNull drops a group whose factory returns null, as EmptyPageMapper does; the tabs
        // for those pages were already added.
        val adapters = pageGroups.mapNotNull { (category, group) ->
            when (category) {
                is LocalMediaCategory -> localMediaAdapterCreator(
                    group as List<Pair<IMediaSelectPagerView.Page<LocalMediaCategory>, (Boolean) -> Unit>>
                )
                is ExtraMediaCategory -> extraAdapterCreator(
                    group as List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>
                )
            }
        }
        (concatAdapter as IConcatPagerAdapter<PagerAdapter>).setAdapters(adapters)
    }

    /**
     * The dot starts hidden, and the returned callback shows it on true and hides it on false.
     */
    protected open fun createPageView(page: IMediaSelectPagerView.Page<MediaCategory>): Pair<View, (Boolean) -> Unit> {
        val tabItemView = StyleTabItemView(pagerView.context)
        tabItemView.setText(page.title)
        tabItemView.showOrHideDotView(false)
        tabItemView.setOnlyBoldOnSelection(tabStyle.tabTextOnlyBoldOnSelection)
        tabItemView.setSelectColor(tabStyle.tabSelectedColor)
        tabItemView.setUnSelectColor(tabStyle.tabUnSelectedColor)
        tabItemView.setDotColor(tabStyle.tabDotColor)
        return tabItemView to { selected -> tabItemView.showOrHideDotView(selected) }
    }

    /**
     * Open so a subclass can supply another concat adapter; the lazy property calls it once.
     */
    protected open fun createConcatAdapter(): IConcatPagerAdapter<*> = ConcatPagerAdapter<PagerAdapter>()

    /**
     * The colour defaults are read from the app context each time a TabStyle is created; the
     * builder given to MediaPagerView can override any of them.
     */
    open class TabStyle(
        var tabDotColor: Int = CukaieManifest.getAppContext().resources.getColor(R.color.tools_std_primary),
        var tabSelectedColor: Int =
            CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_selected),
        var tabUnSelectedColor: Int =
            CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_unselected),
        var tabTextOnlyBoldOnSelection: Boolean = true,
        var singleTabHides: Boolean = true
    )
}
