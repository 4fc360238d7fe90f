/*
 * Applies a chosen filter-bar option to a copied search-key list and reports the new list through
 * a listener. It also answers whether options are hidden or selected. invokeDispatch sends a
 * selector sum of zero to runSearchFilter. runSearchFilter copies the keys and flattens top-level
 * and nested options to find the option whose search key matches. It then gets a flag from
 * SearchKeyUtils.dispatch that picks removal or application, and tries sortBy, OfferSort,
 * FilterType and withinDistance handling in turn before the general remove-or-apply path. stateA
 * and stateB are counters that many branches overwrite, each kept in 0..127 by the modulo.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.member.ORLoginActivity
import kotlin.jvm.JvmStatic

object SearchFilterHelper {
    private var stateA: Int = 1
    private var lastCheckedAt: Long = 0
    private var stateB: Int = 0

    // Assigned in the object's initializer.
    @JvmField
    val defaultCount: Int = 0

    // The search-key steps runSearchFilter calls by short names.

    @JvmStatic
    private fun cloneSearchKeys(list: List<SearchKeyInfo>): List<SearchKeyInfo> = list.map { it.copy() }

    /** The key of "key=value". */
    @JvmStatic
    private fun extractKeyPrefix(searchKey: String): String? = SearchKeyUtils.isCompatVectorFromResourcesEnabled(searchKey)

    /** Selects the key (a single-choice key replaces its old value). */
    @JvmStatic
    private fun rebuildSearchKeys(list: MutableList<SearchKeyInfo>, searchKey: String, isInit: Boolean, name: String, mask: Int, marker: Any?): List<SearchKeyInfo> =
        SearchKeyListEditor.isCompatVectorFromResourcesEnabled(list, searchKey, name)

    /** Removes the key's conditions before a new value of it is applied. */
    @JvmStatic
    private fun markFilterApplied(list: MutableList<SearchKeyInfo>, key: String) {
        // Delegates removal by name to SearchKeyListEditor; the withinDistance branch uses it so a
        // new distance does not sit beside an old one.
        SearchKeyListEditor.removeSearchKeysByName(list, key)
    }

    /** Clears the booking keys (date, time, period, seats, prepaid menu). */
    @JvmStatic
    private fun resetSelections(list: MutableList<SearchKeyInfo>) {
        SearchKeyInfoUtils.clearReservationAndPrepaidKeys(list)
    }

    /** Removes the condition (a deselected option). */
    @JvmStatic
    private fun rebuildSearchKeysWithOptions(
        list: MutableList<SearchKeyInfo>, searchKey: String, options: List<FilterBarOptionModel>?, isInit: Boolean,
        name: String, original: List<FilterBarOptionModel>?, marker: Any?, mask: Int, extra: Any?,
    ): List<SearchKeyInfo> = SearchKeyUtils.removeSearchKey(list, searchKey)

    /** The obfuscator's string decoder: it decodes nothing, the result is an empty string. */
    @JvmStatic
    private fun decodeIntoArray(length: Int, key: Char, seed: Int, out: Array<Any?>) {
        out[0] = ""
    }

    /**
     * The obfuscator's router: the selector is first + second; 0 applies a filter option
     * {searchKeys, context, searchKey, name, options, originalOptions, limitCheck, listener}, the
     * others are the search-key selectors of SearchKeyUtils.dispatch.
     */
    @JvmStatic
    fun invokeDispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? =
        if (first + second == 0) runSearchFilter(os as Array<Any?>) else SearchKeyUtils.dispatch(os, first, second, third)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    private fun runSearchFilter(os: Array<Any?>): Any? {
        // The eight slots must follow the order documented on invokeDispatch. Only slots 5 and 6
        // are cast as nullable, so a null or mistyped value in any other slot makes its cast
        // throw.
        val searchKeyInfoList = os[0] as List<SearchKeyInfo>
        val context = os[1] as Context
        val key = os[2] as String
        // Used as the name argument to rebuildSearchKeys and rebuildSearchKeysWithOptions on the
        // withinDistance and removal paths.
        val includeTmReservationRestriction = os[3] as String
        val filterBarOptions = os[4] as List<FilterBarOptionModel>
        val originalFilterBarOptions = os[5] as List<FilterBarOptionModel>?
        val extraProcess = os[6] as Function0<Boolean>?
        val action_onSearchKeyListChange = os[7] as Function1<List<SearchKeyInfo>, Unit>
        // Each entry is copied into a new mutable list, and every branch that calls the listener
        // hands over this copy or a list built from it.
        val emptyList = cloneSearchKeys(searchKeyInfoList).toMutableList()
        val nestedOptions = mutableListOf<List<FilterBarOptionModel>>()
        // Only one level of nesting is flattened. For example, top-level [A, B(options=[C, D])]
        // gives finalOptions [A, B, C, D], and options inside C or D are not searched.
        filterBarOptions.forEach { additionalOptions -> additionalOptions.options?.let { nestedOptions.add(it) } }
        val finalOptions = filterBarOptions + nestedOptions.flatten()
        // Matching ignores case and takes the first hit, so a top-level option wins over a nested
        // one with the same key. When nothing matches, target is null and only the removal or
        // general apply paths below can run.
        val target = finalOptions.find { e -> e.searchKey.equals(key, true) }
        // Computed once, before any branch, from the copied list and the key; true sends each
        // later branch down its removal side.
        val isDeletion = invokeDispatch(
            arrayOf<Any?>(emptyList, key),
            1305772743, -1305772741, System.currentTimeMillis().toInt()
        ) as Boolean
        if (target != null) {
            stateA = (stateB + 31) % 128
            val searchKey = target.searchKey
            // Handles sortBy options, and the method ends in this block either way.
            if (searchKey != null && searchKey.startsWith("sortBy=", true)) {
                stateA = (stateB + 15) % 128
                // Both parts must match, ignoring case, so "SORTBY=Distance" qualifies just as
                // "sortBy=distance" does.
                val isDistanceSort = extractKeyPrefix(key).equals("sortBy", true) &&
                        (invokeDispatch(
                            arrayOf<Any?>(key),
                            163603822, -163603814, System.currentTimeMillis().toInt()
                        ) as String?).equals("distance", true)
                if (!isDeletion && isDistanceSort) {
                    val activity = (NorviTixApplication.dispatchCall(
                        arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getCurrentActivity()
                    // With no AppCompatActivity in front, the method returns without calling the
                    // listener, so the sort change is dropped.
                    val compatActivity = activity as? AppCompatActivity ?: return null
                    // LayoutRequestedCallback keeps the listener, the copied list and the key, so
                    // the list update happens later from that callback, not here.
                    ExperimentalTransitionApi.getPercentDownloaded.getPercentDownloaded(
                        compatActivity,
                        LayoutRequestedCallback(
                            action_onSearchKeyListChange,
                            emptyList,
                            key
                        )
                    )
                } else {
                    // Only the list, key and name reach SearchKeyListEditor; the mask 2 and the
                    // null marker go unused.
                    action_onSearchKeyListChange.invoke(rebuildSearchKeys(emptyList, key, false, "", 2, null))
                }
                return null
            }
        }
        stateA = (stateB + 79) % 128
        if (target != null) {
            val searchKey = target.searchKey
            // Mirrors the sortBy branch with OfferSortCallback, and is reached only when the
            // matched option is not a sortBy option.
            if (searchKey != null && searchKey.startsWith("OfferSort=", true)) {
                stateB = (stateA + 7) % 128
                val isOfferSort = if (extractKeyPrefix(key).equals("OfferSort", true)) {
                    val sortValue = invokeDispatch(
                        arrayOf<Any?>(key),
                        163603822, -163603814, System.currentTimeMillis().toInt()
                    ) as String?
                    val decoded = arrayOfNulls<Any>(1)
                    decodeIntoArray(
                        Drawable.resolveOpacity(0, 0),
                        Color.blue(0).toChar(),
                        -TextUtils.lastIndexOf("", '0', 0),
                        decoded
                    )
                    sortValue.equals((decoded[0] as String).intern(), true)
                } else {
                    false
                }
                // As with sortBy, only a newly applied matching value waits on the activity;
                // removals and other values are selected at once.
                if (!isDeletion && isOfferSort) {
                    val activity = (NorviTixApplication.dispatchCall(
                        arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getCurrentActivity()
                    val compatActivity = activity as? AppCompatActivity ?: return null
                    ExperimentalTransitionApi.getPercentDownloaded.getPercentDownloaded(
                        compatActivity,
                        OfferSortCallback(
                            action_onSearchKeyListChange,
                            emptyList,
                            key
                        )
                    )
                } else {
                    action_onSearchKeyListChange.invoke(rebuildSearchKeys(emptyList, key, false, "", 2, null))
                }
                return null
            }
        }
        if (target != null) {
            val searchKey = target.searchKey
            if (searchKey != null) {
                stateA = (stateB + 67) % 128
                // FilterType keys are always selected directly, whatever isDeletion says, so a new
                // value replaces the old one and is never removed here.
                if (searchKey.startsWith("FilterType=", true)) {
                    action_onSearchKeyListChange.invoke(rebuildSearchKeys(emptyList, key, false, "", 2, null))
                    return null
                }
            }
        }
        if (target != null) {
            val searchKey = target.searchKey
            if (searchKey != null) {
                val counter = stateB + 75
                stateA = counter % 128
                val isWithinDistance = searchKey.startsWith("withinDistance=", true)
                // The match is inverted when the counter is even.
                if (if (counter % 2 == 0) !isWithinDistance else isWithinDistance) {
                    // The old distance condition goes in both cases, so a deletion leaves no
                    // withinDistance key and only an apply adds the key back.
                    markFilterApplied(emptyList, "withinDistance")
                    if (!isDeletion) {
                        stateA = (stateB + 35) % 128
                        // The returned list is discarded; the listener receives emptyList itself.
                        rebuildSearchKeys(emptyList, key, false, includeTmReservationRestriction, 2, null)
                    }
                    action_onSearchKeyListChange.invoke(emptyList)
                    return null
                }
            }
        }
        if (isDeletion) {
            // Options of type 43 and keys starting with tmReservation= also clear the booking keys
            // before the key itself is removed.
            if (target?.type == 43 || key.startsWith("tmReservation=", true)) {
                resetSelections(emptyList)
            }
            // With null options, original and extra, only the list and key reach
            // SearchKeyUtils.removeSearchKey.
            action_onSearchKeyListChange.invoke(
                rebuildSearchKeysWithOptions(
                    emptyList, key, null, false, includeTmReservationRestriction, null, null, 54, null
                )
            )
        } else {
            // A caller-supplied check that returns true ends the apply path without calling the
            // listener. A null check or false continues.
            if (extraProcess?.invoke() == true) {
                return null
            }
            // Bundles everything the apply needs. It runs either right away with null, or later
            // through GetSupportButtonTintModeCallback.
            val prepareContext = ApplyOptionAction(
                target, originalFilterBarOptions, filterBarOptions, emptyList, key,
                includeTmReservationRestriction, action_onSearchKeyListChange, finalOptions
            )
            // The login check comes before the location check, so an option that needs both only
            // goes through the login check.
            if (target?.loginRequired == true) {
                // A guest gets the login activity started instead of the option, and the listener
                // is not called. If no AppCompatActivity is in front, nothing happens at all.
                if (AuthStore.getIsGuest()) {
                    val activity = (NorviTixApplication.dispatchCall(
                        arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getCurrentActivity()
                    val compatActivity: AppCompatActivity?
                    if (activity is AppCompatActivity) {
                        stateA = (stateB + 93) % 128
                        compatActivity = activity
                    } else {
                        compatActivity = null
                    }
                    if (compatActivity != null) {
                        compatActivity.startActivity(Intent(compatActivity, ORLoginActivity::class.java))
                    }
                } else {
                    prepareContext.invoke(null)
                }
            } else if (target?.locationRequired == true) {
                // Location-gated options are applied only through
                // GetSupportButtonTintModeCallback, which receives the apply action and the
                // context from slot 1.
                stateA = (stateB + 23) % 128
                val activity = (NorviTixApplication.dispatchCall(
                    arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getCurrentActivity()
                val compatActivity: AppCompatActivity?
                if (activity is AppCompatActivity) {
                    val counter = stateA + 99
                    stateB = counter % 128
                    if (counter % 2 != 0) {
                        throw NullPointerException()
                    }
                    compatActivity = activity
                } else {
                    compatActivity = null
                }
                // Without an AppCompatActivity the option is not applied and the listener is not
                // called.
                if (compatActivity == null) {
                    return null
                }
                ExperimentalTransitionApi.getPercentDownloaded.getPercentDownloaded(
                    compatActivity,
                    GetSupportButtonTintModeCallback(prepareContext, context)
                )
            } else {
                // Options that need neither login nor location are applied immediately.
                prepareContext.invoke(null)
            }
        }
        // Every return is null; results reach the caller only through the listener.
        return null
    }

    /**
     * Returns false for an option marked hidden; otherwise true when the option is enabled
     * and has a non-blank search key.
     */
    @JvmStatic
    fun isOptionVisible(hideAndSelected: List<HideAndSelectedSearchOptionModel>?, key: FilterBarOptionModel): Boolean {
        // A null list skips the hidden check, so only enabled and a non-blank key decide.
        if (hideAndSelected != null) {
            // Matches on both type and id and only looks at the first match. For example, entries
            // (type 1, id 5, hide=false) then (1, 5, hide=true) still leave the option visible.
            val matched = hideAndSelected.find { it.type == key.type && it.id == key.id }
            if (matched != null) {
                stateA = (stateB + 67) % 128
                val counter = stateA + 17
                stateB = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                val hide = matched.hide
                stateB = (stateA + 51) % 128
                if (hide) {
                    return false
                }
            }
        }
        stateB = (stateA + 77) % 128
        return key.isEnabled && !key.searchKey.isBlank()
    }

    /**
     * Returns false when the key matches, ignoring case, the search key of a hidden option.
     */
    @JvmStatic
    fun isKeyNotHidden(hideAndSelected: List<HideAndSelectedSearchOptionModel>?, key: String): Boolean {
        val hidden = if (hideAndSelected != null) {
            // Entries with a blank search key never count as hidden. Both sides are lowercased, so
            // a hidden "Area=North" also hides "area=north".
            val hiddenKeys = hideAndSelected.filter { !it.searchKey.isBlank() }.filter { it.hide }.map {
                stateA = (stateB + 73) % 128
                it.searchKey.lowercase()
            }
            if (hiddenKeys.contains(key.lowercase())) {
                stateA = (stateB + 81) % 128
                stateB = (stateA + 25) % 128
                true
            } else {
                false
            }
        } else {
            false
        }
        val result = !hidden
        val counter = stateA + 119
        stateB = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns false when the filter id belongs to a hidden option.
     */
    @JvmStatic
    fun isFilterIdVisible(hideAndSelected: List<HideAndSelectedSearchOptionModel>?, filterId: String): Boolean {
        // Only entries with hide set contribute their filterId. The comparison is exact and
        // case-sensitive, unlike isKeyNotHidden, and a null list means visible.
        val hidden = if (hideAndSelected != null) {
            hideAndSelected.filter {
                stateA = (stateB + 35) % 128
                if (it.hide) {
                    stateB = (stateA + 57) % 128
                    stateA = (stateB + 5) % 128
                    true
                } else {
                    false
                }
            }.map { it.filterId }.contains(filterId)
        } else {
            false
        }
        return !hidden
    }

    /**
     * Returns true when the filter id belongs to a selected option.
     */
    @JvmStatic
    fun isFilterIdSelected(hideAndSelected: List<HideAndSelectedSearchOptionModel>?, filterId: String): Boolean {
        if (hideAndSelected != null) {
            // Matches filterId exactly and ignores hide, so an option can be both hidden and
            // selected. A null list or no selected match gives false.
            val selectedIds = hideAndSelected.filter {
                if (it.selected) {
                    stateA = (stateB + 53) % 128
                    true
                } else {
                    false
                }
            }.map {
                stateA = (stateB + 41) % 128
                it.filterId
            }
            if (selectedIds.contains(filterId)) {
                stateB = (stateA + 79) % 128
                return true
            }
        }
        return false
    }
}
