/*
 * Shows search results inside a home page by hosting a Sr1ListFragment child and placing a header
 * with an All/Bookmarked tag bar, a country line and a title into the parent fragment's toolbar
 * container. The child is created when onVisibilityChanged(false) is called, and it receives the
 * "searchKey" arguments and the shared view model. Tab clicks switch the child to bookmarked-only
 * results, and guests are sent through login first. When setMapEnabled(true) has been called, the
 * settings item copies the child's keys and POIs into PoiFilterCache and opens
 * PoiLocationActivity. That screen's result either opens Sr1ListActivity or restores the saved
 * keys. Header methods do nothing until initView has bound headerBinding, because every access
 * goes through a safe call.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.map.PoiLocationActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.Sr1ActivityViewModel
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.PoiStatusEnum
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.CommonIPoiFilterDelegate
import unnamed.FragmentHomeSr1Binding
import unnamed.Executable
import unnamed.LayoutHomeSr1HeaderBinding
import unnamed.AnalyticsTracker
import unnamed.PoiFilterIRefreshListDelegate
import unnamed.PoiFilterCache
import unnamed.ToolbarContainerProvider
import unnamed.DateTextUtils
import unnamed.hasFilter
import unnamed.removeFilter
import unnamed.setFilter

@AndroidEntryPoint
class Sr1ListForHomeFragment : Hilt_Sr1ListForHomeFragment(), CommonIPoiFilterDelegate,
    PoiFilterIRefreshListDelegate, Executable {

    private lateinit var binding: FragmentHomeSr1Binding
    /**
     * Null until initView binds it, so setTabs, showCountryTitle, setScreenTitle and updateToolbar
     * make no change before then.
     */
    private var headerBinding: LayoutHomeSr1HeaderBinding? = null
    /**
     * Stays null until onVisibilityChanged(false) runs, and until then execute, the menu action
     * and the result handlers pass nothing to it.
     */
    private var listFragment: Sr1ListFragment? = null
    private var headerContainer: ViewGroup? = null
    /**
     * Keeps the last setBookmarkMenuVisible value so onCreateOptionsMenu can apply it to an item
     * created later.
     */
    private var menuVisible: Boolean = false
    private var settingsMenuItem: MenuItem? = null
    /**
     * Stays false until setMapEnabled(true), and while false the settings item falls through to
     * super.
     */
    private var advanceEnabled: Boolean = false



    private val viewModel: Sr1ActivityViewModel by viewModels()

    private val app = NorviTixApplication.getInstance(
        arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication
    /**
     * Holds the child's keys as they were before the map screen opened, and these are given back
     * on RESULT_CANCELED.
     */
    private val searchKeys = mutableListOf<SearchKeyInfo>()

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A guest's click on tab 1 was redirected to tab 0, so after a successful login the
            // Bookmarked tab is clicked again.
            headerBinding?.tagLayout?.getTab(1)?.performClick()
        }

    }

    private val poiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the fragment is no longer attached, the map screen's result is dropped.
            val fragmentActivity = this.activity ?: return@registerForActivityResult
            val intent = Intent(fragmentActivity, Sr1ListActivity::class.java)
            result.data?.extras?.let {
                intent.putExtras(it)
            }

            startActivity(intent)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // Result codes other than OK and CANCELED are ignored.
            listFragment?.setSearchKeys(searchKeys)
        }

    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_sr1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeSr1Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // rootView must be set before initView, which uses it as the layout parent when inflating
        // the header.
        rootView = binding.root

        initView()

        return binding.root
    }

    override fun initView() {
        // Without this call onCreateOptionsMenu is never invoked and settingsMenuItem stays null.
        this.setHasOptionsMenu(true)

        val p = parentFragment
        // Only a parent implementing ToolbarContainerProvider supplies a container, and without
        // one updateToolbar never shows the header.
        headerContainer = if (p is ToolbarContainerProvider) {
            p.toolbarContainer
        } else {
            null
        }

        // With no activity the header is never bound and the tabs are never set up.
        val fragmentActivity = activity ?: return
        val inflater = LayoutInflater.from(fragmentActivity)

        // The header is inflated against rootView only for its layout params and is not attached;
        // updateToolbar places it in the host's header container.
        headerBinding =
            DataBindingUtil.bind(
                inflater.inflate(
                    R.layout.layout_home_sr1_header,
                    if (rootView is ViewGroup) rootView as ViewGroup else null,
                    false
                )
            )
        headerBinding?.lifecycleOwner = viewLifecycleOwner
        // Tags stay hidden until showCountryTitle(false) shows them.
        headerBinding?.tagLayout?.visibility = View.GONE

        // Index 0 is All and index 1 is Bookmarked, and the click listener and loginLauncher rely
        // on this order.
        setTabs(
            arrayOf(
                getString(R.string.button_all_result),
                resources.getString(R.string.button_bookmarked)
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sr1_list, menu)
        // The first item of menu_sr1_list is the one setBookmarkMenuVisible toggles; menuVisible
        // covers calls made before the menu existed.
        settingsMenuItem = menu.getItem(0)
        settingsMenuItem?.isVisible = menuVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both conditions must hold, so a settings click goes to super while the map is disabled.
        if (item.itemId == R.id.action_settings && advanceEnabled) {

            // toMutableList gives a new list, so the filter edits below change neither the child's
            // list nor the searchKeys snapshot.
            val l =  listFragment?.getSearchKeys()?.toMutableList() ?: mutableListOf()
            searchKeys.clear()
            searchKeys.addAll(l)
            // The map query drops the landmark and district filters and forces the status filter
            // to a fixed value.
            l.removeFilter("landmarkId")
            l.removeFilter("districtId")

            l.setFilter("status", "2,3,10", true, "")
            AnalyticsTracker.getInstance().trackEvent(
                app,
                GAActionGroupEnum.SR2related.gaTagName,
                GAActionNameEnum.SEARCHRESULTMAP.gaTagName,
                "CityID:" + mRegionID + "; Sr:Advance"
            )

            // Leave out POIs that have a status text and are closed, moved or normal
            PoiFilterCache.getInstance().setPois(listFragment?.poiList
                ?.filterNot {
                    // A null entry has a null statusText, so it counts as blank and is kept. A POI
                    // with blank text is kept whatever its status, and one with text is dropped
                    // only for the three listed statuses.
                    !it?.statusText.isNullOrBlank() &&
                            (it?.status == PoiStatusEnum.Closed.value() ||
                                    it?.status == PoiStatusEnum.Moved.value() ||
                                    it?.status == PoiStatusEnum.Normal.value())
                            }
            )

            // The POIs and filter options travel to PoiLocationActivity through the PoiFilterCache
            // singleton rather than through the intent.
            PoiFilterCache.getInstance().filterOptions = listFragment?.getFilterBarOptions()
            context?.run {

                val poiLocationIntent =
                    Intent(this, PoiLocationActivity::class.java)
                val args = arguments
                if (args != null) {
                    // This removes the key from this fragment's own arguments bundle, not from a
                    // copy, so it stays removed afterwards.
                    args.remove("is_show_time_picker")
                    poiLocationIntent.putExtras(args)
                }
                poiLocationIntent.putExtra(
                    "poi_source",
                    "NEARBY"
                )
                // Added after putExtras(args), so the edited list replaces any "searchKey" copied
                // from the arguments.
                poiLocationIntent.putExtra(
                    "searchKey",
                    ArrayList(l) as Serializable
                )
                poiLocationIntent.putExtra("GASource", "Advance")
                poiLauncher.launch(poiLocationIntent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setTabs(
        tabNames: Array<String>
    ) {
        // Every tab index gets the same color.
        headerBinding?.tagLayout?.setCustomTabColorizer { i ->
            ContextCompat.getColor(
                app,
                R.color.y
            )
        }
        // The default and selected styles are the same, so selection does not change the text
        // style.
        headerBinding?.tagLayout?.setTextColorizer(object : ToolbarTagLayout.TextColorizer {
            override fun getDefaultStyle(): Int {
                return R.style.BR17N
            }

            override fun getSelectedStyle(): Int {
                return R.style.BR17N
            }
        })

        headerBinding?.tagLayout?.setOnTabClickListener(
            object : ToolbarTagLayout.OnTabClickListener {
                // Starting at -1 lets the first click go through, whichever tab it is on.
                private var selectedIndex = -1

                override fun onTabClick(index: Int, v: View) {
                    // A click on the tab that is already selected does nothing.
                    if (selectedIndex == index)
                        return
                    if(index == 1 && AuthStore.getIsGuest()) {
                        // Tab 0 is clicked before login starts, and selectedIndex is not set to 1.
                        // If the activity is null, the method returns after this click without
                        // opening login.
                        headerBinding?.tagLayout?.getTab(0)?.performClick()
                        loginLauncher.launch(
                            Intent(
                                activity ?: return,
                                ORLoginActivity::class.java
                            )
                        )
                        return
                    }
                    // The child shows bookmarked results only when index 1 is selected.
                    listFragment?.setBookmarkedOnly(index == 1)
                    selectedIndex = index
                }
            })

        // Tab 1 starts selected only if the arguments hold bookmarkedOnly=true, and newInstance
        // never adds that, so it starts on tab 0.
        val selectedTab = if (arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")
            ?.hasFilter("bookmarkedOnly", "true") == true) 1 else 0
        headerBinding?.tagLayout?.setTags(tabNames, selectedTab)
    }


    override fun updateToolbar(toolbar: Toolbar, show: Boolean) {
        super.updateToolbar(toolbar, show)

        if (show) {
            toolbar?.let { findRiceBowlView(it) }?.visibility = View.GONE
            // The start inset is 20dp in pixels, for example 40px when density is 2.0, and the end
            // inset is 0.
            toolbar?.setContentInsetsAbsolute(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt(),
                0
            )
            activity?.apply {
                findViewById<AppBarLayout>(R.id.appbar)?.apply {
                    layoutParams?.height = DateTextUtils.getActionBarHeight(activity)
                    requestLayout()
                    ViewCompat.setElevation(this, 4f)
                }
            }


            headerContainer?.run {
                // Clearing first means an earlier copy of this header is not added a second time
                // when updateToolbar is called with show true again.
                removeAllViews()
                if (headerBinding?.root != null) {
                    headerContainer?.addView(headerBinding?.root)
                }
            }
        } else {
            // Hiding removes the header from the container and blanks the activity title.
            headerContainer?.removeAllViews()
            activity?.title = ""

        }
    }

    override fun onVisibilityChanged(isLoad: Boolean) {
        // Each call with false replaces whatever child sr1_container held with a new one that
        // shares this fragment's arguments.
        if (!isLoad) {
            val searchKey = arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")
            listFragment = Sr1ListFragment()
            listFragment?.arguments = this.arguments
            listFragment?.setSr1ActivityViewModel(viewModel)
            childFragmentManager.beginTransaction().replace(
                R.id.sr1_container,
                listFragment!!
                )
                .commitAllowingStateLoss()

            // The search keys are sent 500 ms after the commit, and only if isActive() still holds
            // by then. If there are no keys, an empty list is sent.
            rootView.postDelayed({
                if (isActive()) {
                    listFragment?.setSearchKeys(searchKey ?: emptyList())
                }
            }, 500)
        }
    }

    override fun showCountryTitle(isShow: Boolean) {
        // True shows the region name resolved from mRegionID and hides the tag bar's parent. False
        // shows the tag bar and its parent and hides the country line.
        if (isShow) {
            headerBinding?.countryText?.text = resources.getString(R.string.sr1_result_in_country)
                .format(
                    RegionManager.getInstance(
                        NorviTixApplication.getInstance(
                            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication
                    ).getRegionName(
                        RegionManager.getInstance(
                            NorviTixApplication.getInstance(
                                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                            ) as NorviTixApplication
                        ).resolveRegionId(mRegionID)
                    )
                )
            headerBinding?.countryText?.visibility = View.VISIBLE
            (headerBinding?.tagLayout?.parent as? View)?.visibility = View.GONE
        } else {
            headerBinding?.tagLayout?.visibility = View.VISIBLE
            headerBinding?.countryText?.visibility = View.GONE
            (headerBinding?.tagLayout?.parent as? View)?.visibility = View.VISIBLE
        }
    }

    override fun setScreenTitle(text: String?) {
        // With null or blank text the title is hidden and its old text is left in place.
        if (!text.isNullOrBlank()) {
            headerBinding?.headerText?.text = text
            headerBinding?.headerText?.visibility = View.VISIBLE
        } else
            headerBinding?.headerText?.visibility = View.GONE
    }

    override fun setBookmarkMenuVisible(visible: Boolean) {
        menuVisible = visible
        // The item is null until the menu is created, and onCreateOptionsMenu applies menuVisible
        // at that point.
        settingsMenuItem?.isVisible = visible
    }

    override fun setMapEnabled(enabled: Boolean) {
        advanceEnabled = enabled
    }

    override fun execute() {
        // Has no effect until the child exists.
        listFragment?.execute()
    }

    companion object {

        /**
         * The arguments hold one key, for example "regionId=5" for regionID 5, so no bookmark
         * filter is set.
         */
        @JvmStatic
        fun newInstance(regionID: Int): Sr1ListForHomeFragment =
            Sr1ListForHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "searchKey",
                        ArrayList(
                            mutableListOf(
                                SearchKeyInfo("regionId=$regionID", true, true)
                            )
                        )
                    )
                }
            }
    }
}
