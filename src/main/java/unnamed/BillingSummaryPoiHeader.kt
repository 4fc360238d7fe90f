/*
 * Shows a point-of-interest header in a billing summary list through the data-bound
 * billing_summary_poi_header layout. Each constructor builds a PoiHeaderViewModel and posts the
 * reward response into a private LiveData. On bind, the holder's binding gets the view model, and
 * the view's context, if it is a LifecycleOwner, observes that LiveData and copies each response's
 * billing and deposit flag into the view model. setRewardList posts later responses along the same
 * path.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.ui.activity.emenu.item.checkout.PoiHeaderViewModel

class BillingSummaryPoiHeader : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

    private val rewardList: MutableLiveData<RewardListRewardResponse> = MutableLiveData()
    private var viewModel: PoiHeaderViewModel? = null
    constructor(voucherModel: CouponModel?, selectedPoiModel: PoiModel?, remark: String?, rewardList: RewardListRewardResponse?) {
        this.viewModel = PoiHeaderViewModel(voucherModel, selectedPoiModel, remark)
        // postValue delivers on the main thread later, so the value is not yet set when the
        // constructor returns; an observer attached afterwards still gets the latest value.
        this.rewardList.postValue(rewardList)
    }

    constructor(poiModel: PoiModel?, rewardList: RewardListRewardResponse?, remark: String?) {
        this.viewModel = PoiHeaderViewModel(poiModel, remark)
        this.rewardList.postValue(rewardList)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast succeeds only for holders made by onCreateViewHolder.
        bindHolder(holder as Holder)
    }

    override fun getLayoutId(): Int =R.layout.billing_summary_poi_header

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createViewHolder(view)

    protected fun createViewHolder(view: View): Holder = Holder(DataBindingUtil.bind(view))

    protected fun bindHolder(headers: Holder?) {
        val lifecycleOwner = headers?.binding?.root?.context as? LifecycleOwner
        headers?.binding?.lifecycleOwner = lifecycleOwner
        headers?.binding?.setPoiHeaderViewModel(viewModel)
        lifecycleOwner?.let { owner ->
            rewardList.removeObservers(owner)
            rewardList.observe(owner, Observer {
                viewModel?.billing?.postValue(it?.billing)
                viewModel?.flag?.postValue(it?.isDeposit)
            })
        }
    }

    class Holder(val binding: BillingSummaryPoiHeaderBinding?) : NorviTixRecyclerViewHolder(binding?.root ?: null)

    public fun setRewardList(rewardList: RewardListRewardResponse?) {
        this.rewardList.postValue(rewardList)
    }
}
