/*
 * Shows one featured coupon as a row in a recycler list. Creating the holder inflates the
 * data-binding layout, sets the context as lifecycle owner when it is one, and attaches a new view
 * model built on the application instance. Binding then only writes the coupon into that view
 * model's LiveData.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.FeatureItemCouponsModel
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewItemViewModel

class FeaturedOfferItem(private val coupon: FeatureItemCouponsModel.CouponModel?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.layout_home_featured_offer_view_item
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by createHolder below; any other holder type throws
        // ClassCastException.
        bind(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): Holder {
        val type = LayoutHomeFeaturedOfferViewItemBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        type.setLifecycleOwner(view.context as? LifecycleOwner)
        val arg = NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        type.setViewModel(HomeFeaturedOfferViewItemViewModel(arg))

        return Holder(type)
    }

    protected fun bind(holder: Holder) {
        holder.bindCoupon(coupon)
    }

    inner class Holder(val binding: LayoutHomeFeaturedOfferViewItemBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bindCoupon(model: FeatureItemCouponsModel.CouponModel?) {
            // A null coupon is stored as is; when no view model is attached, the safe calls skip
            // the write entirely.
            binding.getViewModel()?.couponLiveData?.value = model
        }
    }
}
