/*
 * Builds and starts the intent for the SR1 results screen, and holds one process-wide Boolean
 * flag. buildIntent is where the shared extras are written. goToSearchResult and openSearchResult
 * each add one more extra and start the activity, while launchWithSearchKeys sends the intent
 * through an ActivityResultLauncher. The flag is private and written only by setFromQuickSearch,
 * which the alias setters reach, so every reader returns the same field. NearByYouUtil forwards to
 * this object under other names.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlin.Pair

/**
 * Opens the search results (Sr1PagerActivity) for the keys quick search picked, with the GA tags
 * of the search, and keeps the process-wide mark of a search started inside the app.
 */
object SearchResultNavigator {

    /** Set when quick search starts a search itself (entry point 0). */
    @Volatile
    private var fromQuickSearch = false

    @JvmStatic
    fun setFromQuickSearch(value: Boolean) {
        // @Volatile makes a write from one thread visible to reads on others, but a read followed
        // by a set is still not atomic.
        fromQuickSearch = value
    }

    /**
     * Alias of setFromQuickSearch with no added behaviour.
     */
    @JvmStatic
    fun updateSearchState(value: Boolean) = setFromQuickSearch(value)

    /**
     * isSearchResultOnTop and isSearchStateActive both return the quick-search flag; neither
     * inspects the activity stack.
     */
    @JvmStatic
    fun isSearchResultOnTop(): Boolean = fromQuickSearch

    @JvmStatic
    fun isSearchStateActive(): Boolean = fromQuickSearch

    /** The results intent of the keys, tagged with the search's GA names. */
    @JvmStatic
    fun buildIntent(
        activity: Activity,
        searchKeys: List<SearchKeyInfo>,
        screenName: GAScreenNameEnum,
        actionGroup: GAActionGroupEnum,
        actionName: GAActionNameEnum,
        label: String,
        apiEntryPoint: Int,
        isSrSearchEligible: Boolean,
        position: Int,
        extras: Bundle? = null,
    ): Intent = Intent(activity, Sr1PagerActivity::class.java).apply {
        // Caller extras go in first, so the named extras below overwrite any keys of the same name
        // in that bundle.
        extras?.let { putExtras(it) }
        // The keys are copied into a new ArrayList, the type this call takes; the caller's list is
        // not stored in the intent.
        putParcelableArrayListExtra("searchKey", ArrayList(searchKeys))
        // The GA enums are Serializable, so they travel as Serializable extras and must be read
        // back under the same keys.
        putExtra("gaTagScreenName", screenName)
        putExtra("gaTagActionGroup", actionGroup)
        putExtra("gaTagActionName", actionName)
        putExtra("GASource", label)
        putExtra("apiEntryPoint", apiEntryPoint)
        putExtra("isSrSearchEligible", isSrSearchEligible)
        putExtra("EXTRA_POS", position)
    }

    /**
     * apiEntryPoint, isSrSearchEligible and position default to 0, false and 0, matching what
     * buildIntent would be given by a caller passing nothing.
     */
    @JvmStatic
    fun goToSearchResult(
        activity: Activity,
        searchKeys: List<SearchKeyInfo>,
        screenName: GAScreenNameEnum,
        actionGroup: GAActionGroupEnum,
        actionName: GAActionNameEnum,
        label: String,
        apiEntryPoint: Int = 0,
        isSrSearchEligible: Boolean = false,
        position: Int = 0,
        regionId: Int = 0,
    ) {
        // regionId is added only on this path; openSearchResult and launchWithSearchKeys do not
        // set it.
        activity.startActivity(
            buildIntent(activity, searchKeys, screenName, actionGroup, actionName, label, apiEntryPoint, isSrSearchEligible, position)
                .putExtra("regionId", regionId)
        )
    }

    @JvmStatic
    fun openSearchResult(
        activity: Activity,
        searchKeys: List<SearchKeyInfo>,
        screenName: GAScreenNameEnum,
        actionGroup: GAActionGroupEnum,
        actionName: GAActionNameEnum,
        label: String,
        isBackButton: Boolean,
        apiEntryPoint: Int,
        isSrSearchEligible: Boolean,
        position: Int,
        extras: Bundle?,
    ) {
        // isBackButton is added only here, and this is the one path besides launchWithSearchKeys'
        // arguments that lets the caller pass an extras bundle.
        activity.startActivity(
            buildIntent(activity, searchKeys, screenName, actionGroup, actionName, label, apiEntryPoint, isSrSearchEligible, position, extras)
                .putExtra("isBackButton", isBackButton)
        )
    }

    /** Opens the results of (facet, keys) from a fragment, for a result back. */
    @JvmStatic
    fun launchWithSearchKeys(fragment: Fragment, launcher: ActivityResultLauncher<Intent>, searchKeys: Pair<Int, List<SearchKeyInfo>>) {
        // A fragment not attached to an activity launches nothing, and no error is raised.
        val activity = fragment.activity ?: return
        // Entry point and position come from the fragment arguments. getInt gives 0 for a missing
        // key and ?: 0 covers absent arguments, so both default to 0; the GA names are fixed to
        // the quick-search screen.
        launcher.launch(
            buildIntent(
                activity, searchKeys.second, GAScreenNameEnum.QckSearchSR1Page, GAActionGroupEnum.SearchRelated,
                GAActionNameEnum.SEARCHQUICK, "", fragment.arguments?.getInt("apiEntryPoint") ?: 0,
                false, fragment.arguments?.getInt("EXTRA_POS") ?: 0,
            )
        )
    }
}

/** The nearby search's names for SearchResultNavigator. */
object NearByYouUtil {
    /**
     * Writes the same flag as SearchResultNavigator.setFromQuickSearch.
     */
    @JvmStatic
    fun setAppConnectState(value: Boolean) = SearchResultNavigator.setFromQuickSearch(value)

    /**
     * Reads the same flag that isSearchResultOnTop returns.
     */
    @JvmStatic
    fun isAppConnectedState(): Boolean = SearchResultNavigator.isSearchStateActive()

    /**
     * Forwards every argument in order to openSearchResult.
     */
    @JvmStatic
    fun startSearchResult(
        activity: Activity,
        searchKeys: List<SearchKeyInfo>,
        screenName: GAScreenNameEnum,
        actionGroup: GAActionGroupEnum,
        actionName: GAActionNameEnum,
        label: String,
        isBackButton: Boolean,
        apiEntryPoint: Int,
        isSrSearchEligible: Boolean,
        position: Int,
        extras: Bundle?,
    ) = SearchResultNavigator.openSearchResult(
        activity, searchKeys, screenName, actionGroup, actionName, label, isBackButton, apiEntryPoint, isSrSearchEligible, position, extras
    )
}
