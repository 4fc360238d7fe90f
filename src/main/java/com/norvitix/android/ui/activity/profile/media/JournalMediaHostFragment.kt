/*
 * Hosts a row of media list tabs in a ViewPager2 that cannot be swiped, with a RecyclerView tab
 * strip filled from the view model's tabsState flow. Subclasses supply the view model, fill tabs
 * in populateTabs and choose the media type. inflateView must run first because it creates the
 * binding and the view model. loadData then builds the tabs, observes countries and loading,
 * reloads and starts collecting flows. A country picked in ProfileCountrySwitchActivity updates
 * the view model's ids and passes the new filter to every tab fragment.
 */
package com.norvitix.android.ui.activity.profile.media

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentJournalMediaHostBinding
import unnamed.JournalMediaTabAdapter
import unnamed.AnalyticsHost
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate

abstract class JournalMediaHostFragment : NorviTixSuperFragment() {
    /**
     * Pairs a title with its page fragment; the pager adapter returns these same instances rather
     * than creating new ones.
     */
    inner class Tab(val name: String?, val fragment: JournalMediaListReloadFragment)

    protected lateinit var binding: FragmentJournalMediaHostBinding
    private val listAdapter = JournalMediaTabAdapter()
    protected val tabs: MutableList<Tab> = ArrayList()
    protected var viewModel: JournalMediaHostViewModel? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCountryResult(result)
        }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_journal_media_host
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val binding = FragmentJournalMediaHostBinding.inflate(inflater, container, attachToRoot)
        // The view model stays null until inflation, which is why every later use goes through a
        // safe call.
        viewModel = createViewModel()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return this.binding.root
    }

    abstract fun createViewModel(): JournalMediaHostViewModel?

    override fun initView() {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = listAdapter
        val viewModel = viewModel
        // Checked once at setup and not observed, so later statusMessage changes do not toggle the
        // upload button.
        if (viewModel != null && !viewModel.statusMessage.value.isNullOrEmpty()) {
            binding.uploadButton.visibility = View.GONE
        } else {
            binding.uploadButton.visibility = View.VISIBLE
        }

        setupListeners()
    }

    override fun loadData() {

        // With no arguments the safe call yields null, and null == false is false, so country
        // binding is skipped just as for deeplink entries.
        if (arguments?.getBoolean("entryFromDeeplink", false) == false) {
            bindCountryName(viewModel?.countries?.value)
        }

        // Tabs and the pager adapter exist before reload and flow collection, so selection events
        // can set currentItem on a populated pager.
        setupTabs()
        if (arguments?.getBoolean("entryFromDeeplink", false) == false) {
            // This observer and the loading observer use the fragment itself as owner, not
            // viewLifecycleOwner.
            viewModel?.countries?.observe(this) { res ->
                bindCountryName(res)
            }
        }
        viewModel?.isLoading?.observe(this) {
            if (it == true) {
                showLoadingView(View.VISIBLE)
            } else {
                showLoadingView(View.GONE)
            }
        }
        viewModel?.reload()
        collectFlows()
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            // The two child launches collect concurrently while the fragment is at least CREATED;
            // collectLatest drops unfinished work when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.tabsState?.collectLatest {
                        listAdapter.submitList(it)
                    }
                }
                launch {
                    viewModel?.selectionEvents?.collectLatest {
                        viewModel?.selectTab(it)
                        // Setting currentItem fires onPageSelected only when the page actually
                        // changes, which calls selectTab a second time.
                        binding.viewPager.currentItem = it
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.countryText.setOnClickListener {
            onCountryClick(it)
        }
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel?.selectTab(position)
                // Keeps the selected tab's entry scrolled into view in the strip.
                binding.recyclerView.smoothScrollToPosition(position)
                // The page view is reported under this fragment's hashCode, and only when the host
                // activity implements the provider.
                if (activity is AnalyticsHost.Provider) {
                    (activity as AnalyticsHost.Provider).manager.onPageShown(this@JournalMediaHostFragment.hashCode())
                }
            }
        })
        binding.uploadButton.setOnClickListener { onUploadClick(it) }
    }

    private fun onCountryClick(view: View) {
        val countries = viewModel?.countries?.value
        // With no list or a single country there is nothing to switch to, so the click does
        // nothing.
        if (countries == null || countries.size <= 1) {
            return
        }
        val intent = Intent(binding.root.context, ProfileCountrySwitchActivity::class.java)
        // When arguments exist, countryId and GASource are written into that same bundle, which is
        // then sent with every other argument.
        val arguments = this.arguments ?: Bundle()
        arguments.putInt(
            "countryId",
            viewModel?.regionId?.value ?: mCountryId
        )
        arguments.putString("GASource", "Others")
        intent.putExtras(arguments)
        activityLauncher.launch(intent)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onUploadClick(view: View) {
        val activity = activity ?: return
        // The view model's regionId supplies the country id and firstRegionId supplies the region
        // id, each falling back to the base class fields.
        val countryID = viewModel?.regionId?.value ?: mCountryId
        val regionId = viewModel?.firstRegionId?.value ?: mRegionID
        val userId = ProfileStore.getSsoUserId()
        CheckEmailVerificationStatusDelegate(
            countryID,
            userId,
            activity as AppCompatActivity
        ) { _, _ ->
            // Opens the upload list for the selected region
            val intent = Intent(activity, UploadPhotoListActivity::class.java)
            // A VIDEO host restricts the picker to videos; any other type sends
            // generalEntryHideOthers instead.
            if (mediaType() == PhotoItem.MediaType.VIDEO) {
                intent.putExtra("onlySelectVideo", true)
            } else {
                intent.putExtra("generalEntryHideOthers", true)
            }
            intent.putExtra("generalEntry", true)
            intent.putExtra("regionId", regionId)
            intent.putExtra("no_exit", true)
            startActivity(intent)
        }
    }

    private fun setupTabs() {
        viewModel?.buildTabs()
        populateTabs()
        val adapter = object : FragmentStateAdapter(this@JournalMediaHostFragment) {
            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }
        // Keeps every tab fragment alive offscreen, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = adapter
        // The pager neither saves nor restores its own state; its pages come only from the tabs
        // list built here.
        binding.viewPager.isSaveEnabled = false
        // Swiping is off, so in this class pages change only when selectionEvents set currentItem.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Marks the newly shown tab fragment as visible; nothing here sets the hint
                    // back to false.
                    tabs[position].fragment.setUserVisibleHint(true)
                }
            })
    }

    private fun handleCountryResult(result: ActivityResult) {
        val data = result.data
        // A cancelled result or one with no data leaves the current selection unchanged.
        if (data == null || result.resultCode != Activity.RESULT_OK) {
            return
        }
        val countryModel = data.getParcelableExtra<CountryModel>("countryModel")
        if (countryModel != null) {
            viewModel?.regionId?.value = countryModel.countryId
            viewModel?.firstRegionId?.value = countryModel.regionId
            binding.countryText.text =
                countryModel.nameLangDict[getString(R.string.name_lang_dict_key)]
            notifyTabs(countryModel.countryId, countryModel.regionId)
        }
    }

    private fun bindCountryName(countries: ArrayList<CountryModel>?) {
        // Returns early when isActive is false and leaves the text untouched.
        if (!isActive) {
            return
        }
        // Starts from the joined names of all countries. A null list triggers loadCountries, and
        // the result comes back through the countries observer. Exactly one country, for example
        // [A], replaces the text with A's localized name. A list [A, B] keeps the joined text.
        binding.countryText.text = viewModel?.joinedCountryNames()
        if (countries == null) {
            viewModel?.loadCountries()
        } else if (countries.size == 1) {
            val countryModel = countries[0]
            binding.countryText.text =
                countryModel?.nameLangDict?.get(getString(R.string.name_lang_dict_key))
        }
    }

    abstract fun populateTabs()

    fun updateSelection(currentFragmentPosition: Int, subFragmentPositionOfCurrentFragment: Int?) {
        viewModel?.selectTab(currentFragmentPosition)
        // Scrolls only when the pager shows page 0 and the reported position is also 0; the scroll
        // runs 100 ms later rather than in this call.
        if (binding.viewPager.currentItem == 0 && currentFragmentPosition == 0) {
            binding.root.postDelayed({ scrollToTop() }, 100)
        }
    }

    private fun scrollToTop() {
        if (isActive) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0, 0
            )
        }
    }

    private fun notifyTabs(countryId: Int, regionId: Int) {
        // The view model reloads first, then every tab fragment receives the new country and
        // region ids.
        viewModel?.reload()
        for (tab in tabs) {
            tab.fragment.updateFilter(countryId, regionId)
        }
    }

    // A list tab reports its media count; the tab title shows it.
    fun updateTabCount(index: Int, count: Int?) {
        // The view model rebuilds the label at index; a null count is passed through unchanged.
        viewModel?.updateTabLabel(index, count)
    }

    fun setUploadIcon(resId: Int) {
        binding.uploadButton.setImageResource(resId)
    }

    companion object {
        const val HIDDEN_VALUE = View.GONE
    }

    /**
     * Decides the picker extras in onUploadClick: VIDEO adds onlySelectVideo, and any other type
     * adds generalEntryHideOthers.
     */
    abstract fun mediaType(): PhotoItem.MediaType
}
