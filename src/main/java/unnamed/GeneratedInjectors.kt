/*
 * Declares one single-method interface for each listed activity or fragment class, and each method
 * takes an instance of that class as its target. No interface holds state or calls anything. An
 * implementer receives the target and fills it in, and a caller picks the interface that matches
 * the target's type. Neither the interface names nor the method names follow one pattern, so an
 * implementer has to match each method's exact name and parameter type rather than rely on a
 * naming rule.
 */
package unnamed

import com.norvitix.android.ui.activity.home.HomeEatWhereFragment
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment
import com.norvitix.android.ui.activity.offers.offersr1.fragment.OfferSr1Fragment
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.activity.FilterLocationOptionActivity
import com.norvitix.android.ui.activity.search.filter.activity.NewsFilterActivity
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodOptionSubFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodSearchFilterFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationOptionSubFragment
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationSearchFilterFragment
import com.norvitix.android.ui.activity.search.filter.fragment.NewsFilterFragment
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity
import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFilterOptionLayer
import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFragment
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity
import com.norvitix.android.ui.activity.search.social.fragment.SelectRestaurantFragment
import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1ListForHomeFragment
import com.norvitix.android.ui.activity.sr1.news.activity.NewsSr1Activity
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1FilterLayerFragment
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment
import com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment
import com.norvitix.android.ui.activity.video.preview.activity.VideoPreviewActivity
import com.norvitix.android.ui.activity.video.preview.fragment.VideoPreviewFragment

// The per-class injector interfaces that Hilt generates for each @AndroidEntryPoint class (the
// renamer left them out). The activity and fragment components in GeneratedAppComponent implement
// them; each Hilt_* base casts its component to its own interface and calls it once.

interface SelectRestaurantActivity_GeneratedInjector { fun injectSelectRestaurantActivity(target: SelectRestaurantActivity) }
interface QuickSearchActivity_GeneratedInjector { fun injectQuickSearchActivity(target: QuickSearchActivity) }
/**
 * This name lacks the _GeneratedInjector suffix, as do the other interfaces ending only in
 * Injector further down. A search by that suffix alone misses all of them.
 */
interface Sr1PagerActivityInjector { fun injectSr1PagerActivity(target: Sr1PagerActivity) }
interface Sr1ListActivity_GeneratedInjector { fun injectSr1ListActivity(target: Sr1ListActivity) }
/**
 * This interface and the next both name their method injectActivity, so a class implementing both
 * holds two overloads that differ only in parameter type. A call must pass a reference typed as
 * the exact activity, because a broader type such as a plain activity matches neither overload.
 */
interface VideoCaptureActivity_GeneratedInjector { fun injectActivity(target: VideoCaptureActivity) }
interface VideoPreviewActivity_GeneratedInjector { fun injectActivity(target: VideoPreviewActivity) }
interface FilterActivity_GeneratedInjector { fun injectFilterActivity(target: FilterActivity) }
interface NewsFilterActivity_GeneratedInjector { fun injectNewsFilterActivity(target: NewsFilterActivity) }
interface FilterLocationOptionActivity_GeneratedInjector { fun injectFilterLocationOptionActivity(target: FilterLocationOptionActivity) }
interface NewsSr1Activity_GeneratedInjector { fun injectNewsSr1Activity(target: NewsSr1Activity) }
/**
 * OfferSr1Fragment comes from the offers package, not from the sr1 packages that the other Sr1
 * names here import from.
 */
interface OfferSr1FragmentInjector { fun injectOfferSr1Fragment(target: OfferSr1Fragment) }
interface SelectRestaurantFragment_GeneratedInjector { fun injectSelectRestaurantFragment(target: SelectRestaurantFragment) }
interface QuickSearchFragment_GeneratedInjector { fun injectQuickSearchFragment(target: QuickSearchFragment) }
interface QuickSearchFilterOptionLayer_GeneratedInjector { fun injectQuickSearchFilterOptionLayer(target: QuickSearchFilterOptionLayer) }
/**
 * These three interfaces share the bare method name inject, overloaded by fragment type in the
 * same way as injectActivity above. A class implementing them resolves each call only by the
 * argument's static type.
 */
interface FilterLocationOptionSubFragmentInjector { fun inject(target: FilterLocationOptionSubFragment) }
interface FilterLocationSearchFilterFragmentInjector { fun inject(target: FilterLocationSearchFilterFragment) }
interface NewsFilterFragmentInjector { fun inject(target: NewsFilterFragment) }
interface HomeEatWhereFragmentInjector { fun injectHomeEatWhereFragment(target: HomeEatWhereFragment) }
interface HomeExploreHostFragmentInjector { fun injectHomeExploreHostFragment(target: HomeExploreHostFragment) }
/**
 * The interface is named FilterLayerFragment, but its parameter is
 * HomeExploreEatWhereFilterLayerFragment from the home explore eat-where package. Any lookup or
 * cast has to use this interface name, not one built from the target class.
 */
interface FilterLayerFragment_GeneratedInjector { fun injectFilterLayerFragment(target: HomeExploreEatWhereFilterLayerFragment) }
interface HomeExploreEatWhereFragment_GeneratedInjector { fun injectHomeExploreEatWhereFragment(target: HomeExploreEatWhereFragment) }
interface FilterFoodOptionSubFragment_GeneratedInjector { fun injectFilterFoodOptionSubFragment(target: FilterFoodOptionSubFragment) }
interface FilterFoodSearchFilterFragment_GeneratedInjector { fun injectFilterFoodSearchFilterFragment(target: FilterFoodSearchFilterFragment) }
interface FilterFragment_GeneratedInjector { fun injectFilterFragment(target: FilterFragment) }
interface Sr1FilterBarBaseFragmentInjector { fun injectSr1FilterBarBaseFragment(target: Sr1FilterBarBaseFragment) }
/**
 * injectFragment is overloaded for the video capture and video preview fragments in the same way
 * as injectActivity for their activities above.
 */
interface VideoCaptureFragment_GeneratedInjector { fun injectFragment(target: VideoCaptureFragment) }
interface VideoPreviewFragment_GeneratedInjector { fun injectFragment(target: VideoPreviewFragment) }
interface NewsSr1Fragment_GeneratedInjector { fun injectNewsSr1Fragment(target: NewsSr1Fragment) }
interface NewsSr1FilterLayerFragment_GeneratedInjector { fun injectNewsSr1FilterLayerFragment(target: NewsSr1FilterLayerFragment) }
/**
 * This target is the Sr1FilterLayerFragment imported from the sr1 list fragment package. It is a
 * different type from NewsSr1FilterLayerFragment on the line above, which comes from the news
 * package.
 */
interface Sr1FilterLayerFragment_GeneratedInjector { fun injectSr1FilterLayerFragment(target: Sr1FilterLayerFragment) }
/**
 * Sr1ListForHomeFragment also comes from the sr1 list fragment package, while Sr1PagerActivity and
 * Sr1ListActivity above come from the sr1 list package itself.
 */
interface Sr1ListForHomeFragment_GeneratedInjector { fun injectSr1ListForHomeFragment(target: Sr1ListForHomeFragment) }
