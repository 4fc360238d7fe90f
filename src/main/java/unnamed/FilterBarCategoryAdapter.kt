/*
 * Supplies one list row that holds a horizontally scrolling bar of filter and category chips,
 * built through the base recycler item's create and bind hooks. createItemHolder inflates the
 * binding and gives each holder its own NewPoiListFilterCategoryBarViewModel. That view model's
 * click listener reads the tapped chip's FilterBarOptionModel tag. bindItem then pushes the
 * constructor's option lists and listener into that view model's LiveData. Selecting a chip may
 * first require location, through GpsOpener, or login, where guests are routed through the intent
 * event. Only then does it reach toggleOption, which updates selection flags, refreshes the chips
 * and forwards the click to onCategoryClickListener.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.sr1.list.NewPoiListFilterCategoryBarViewModel
import com.norvitix.android.ui.enums.FilterBarType
import kotlin.reflect.KClass

class FilterBarCategoryAdapter(
    private val displayCount: Int,
    private val filterBarOptions: List<FilterBarOptionModel?>?,
    private val hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel?>?,
    private val onFilterClickListener: View.OnClickListener?,
    private val onCategoryClickListener: View.OnClickListener?,
    private val isRequireGpsFailed: MutableLiveData<Boolean>,
    private val intent: SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>>,
    private val tmpSearchKey: MutableLiveData<String>,
    private val marginBottom: MutableLiveData<Float>
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bindItem(holder as ItemHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createItemHolder(view)
    }

    protected fun createItemHolder(view: View): ItemHolder {
        val binding = LayoutNewPoiListFilterCategoryViewItemBinding.inflatePoiFilterCategory(
            LayoutInflater.from(view.context),
            view as? ViewGroup,
            false
        )

        // Each holder gets its own view model, but marginBottom is the one LiveData instance the
        // adapter received, so all holders share it as progress.
        val mViewModel = NewPoiListFilterCategoryBarViewModel()
        mViewModel.progress = marginBottom
        mViewModel.clickListener = View.OnClickListener { subjectView ->
            val tag = subjectView.tag
            // Views whose tag is not a FilterBarOptionModel are ignored.
            if (tag is FilterBarOptionModel) {
                // && binds tighter than ||, so the location branch runs when both key comparisons
                // match, or whenever locationRequired is set. Location is checked before
                // loginRequired.
                if(SearchKeyUtils.isCompatVectorFromResourcesEnabled(tag.searchKey).equals("sortBy", true)
                    && (SearchKeyUtils.dispatch(arrayOf(tag.searchKey), 163603822, -163603814, System.currentTimeMillis().toInt()) as String?).equals("distance", true)
                    || tag.locationRequired
                    ) {
                    // Only selecting needs the check; an already selected option is toggled off
                    // straight away.
                    if (!tag.selected) {
                        toggleOrRequireLocation(subjectView, mViewModel, tag)
                    } else {
                        toggleOption(subjectView, mViewModel, tag)
                    }
                } else if (tag.loginRequired){
                    if(!tag.selected){
                        toggleOrRequireLogin(subjectView, mViewModel, tag)
                    }
                    else{
                        toggleOption(subjectView, mViewModel, tag)
                    }
                } else {
                    toggleOption(subjectView, mViewModel, tag)
                }
            }
        }

        binding.viewModel = mViewModel
        // Null when the context is not a LifecycleOwner, in which case the binding does not
        // observe its LiveData on its own.
        binding.lifecycleOwner = view.context as? LifecycleOwner

        return ItemHolder(binding)
    }

    protected fun bindItem(holder: ItemHolder) {
        holder.bindOptions(displayCount, onFilterClickListener, filterBarOptions)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_new_poi_list_filter_category_view_item
    }

    /**
     * For guests the option is left unchanged. Its search key is stored, and an event naming
     * ORLoginActivity with no extras is posted for an observer to act on.
     */
    private fun toggleOrRequireLogin(view: View, mViewModel: NewPoiListFilterCategoryBarViewModel, tag: FilterBarOptionModel) {
        if(AuthStore.getIsGuest()){
            // Guests are sent to the login screen; the tapped option's search key is kept
            tmpSearchKey.value = tag.searchKey
            intent.value = Triple(2903, ORLoginActivity::class, null)
        }
        else{
            toggleOption(view, mViewModel, tag)
        }
    }

    inner class ItemHolder constructor(val binding: LayoutNewPoiListFilterCategoryViewItemBinding) :
        NorviTixRecyclerViewHolder(binding.root) {


        init {
            // Chips are laid out horizontally and not reversed.
            val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
        }

        /**
         * Writes through the view model set in createItemHolder; because of the safe calls, a
         * holder without a view model binds nothing. The option argument is stored as
         * selectedCount, and the hidden options come from the adapter's constructor rather than a
         * parameter.
         */
        fun bindOptions(option: Int, onFilterClickListener: View.OnClickListener?, filterBarOption: List<FilterBarOptionModel?>?) {
            val userVewModel = binding.viewModel

            userVewModel?.clickListenerLiveData?.value = onFilterClickListener
            userVewModel?.selectedCount?.value = option
            userVewModel?.hiddenSearchOptions?.value = hideAndSelectedSearchOptions
            userVewModel?.filterOptions?.value = filterBarOption
        }
    }

    private fun toggleOrRequireLocation(view: View, mViewModel: NewPoiListFilterCategoryBarViewModel, tag: FilterBarOptionModel) {
        // If no activity can be found from the view, the tap does nothing.
        AppUtil.findActivityFromView(view)?.let { activity ->
            GpsOpener.fetchGps(
                activity,
                object : LocationCallbackBase(activity) {
                    // Only a successful GPS and permission check toggles the option; the failure
                    // callbacks defer to the base class and leave it unchanged.
                    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation) {
                        toggleOption(view, mViewModel, tag)
                    }

                    override fun onEnableGpsFailed() {
                        super.onEnableGpsFailed()
                    }

                    override fun onPermissionRequestFailed() {
                        super.onPermissionRequestFailed()
                    }
                }
            )
        }
    }

    private fun toggleOption(v: View, mViewModel: NewPoiListFilterCategoryBarViewModel, tag: FilterBarOptionModel) {
        // Job options are never toggled here; the click is only forwarded.
        if(tag?.type == FilterBarType.Job.type) {
            onCategoryClickListener?.onClick(v)
        } else {

            // Ordinary options are single-select among themselves. Selecting one clears every
            // other option except those of type 73, Offer, Job, Nearby and Bookmarked, and options
            // sharing the tapped type are not cleared either. Example: with chips of types A, B
            // and Offer, tapping A clears B, leaves Offer and then flips A. Tapping a type 73,
            // Offer, Nearby or Bookmarked chip flips only that chip.
            if (tag?.type != 73 &&
                tag?.type != FilterBarType.Offer.type &&
                tag?.type != FilterBarType.Nearby.type &&
                tag?.type != FilterBarType.Bookmarked.type) {
                /* Category bar : Filter & Sort by (without other button)*/
                val options = mViewModel.filterOptions.value
                options?.forEach {
                    if (it?.type != tag?.type &&
                        it?.type != 73 &&
                        it?.type != FilterBarType.Offer.type &&
                        it?.type != FilterBarType.Job.type &&
                        it?.type != FilterBarType.Nearby.type &&
                        it?.type != FilterBarType.Bookmarked.type) {
                        it?.selected = false
                    }
                }
            }
            tag?.selected = !(tag?.selected ?: false)

            // The option chips are rows of the bar's recycler (ItemHolder's binding.recyclerView).
            val adapter = (v.parent as? RecyclerView)?.adapter
            // The whole list is redrawn because the loop may have changed several chips.
            adapter?.notifyDataSetChanged()

            // Called after the flip, so the listener sees the tapped tag's new selected value.
            onCategoryClickListener?.onClick(v)
        }
    }
}
