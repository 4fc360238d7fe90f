/*
 * Shows one loyalty point as a recycler item whose layout is inflated through data binding.
 * createViewHolder inflates the layout into the adapter-level binding field, and wrapViewHolder
 * reads that same field to build a PointViewHolder, so inflation must come before wrapping. On
 * bind, the holder fills the binding from the point: the click listeners, an icon URL looked up in
 * the region's country model, and the points text with a currency prefix chosen by point type. It
 * then applies the bindings at once.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.LoyaltyPoint
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.MembershipPointTypeEnum
import com.belritec.util.Log

/**
 * The constructor values are used only when binding; appealStatusMessage is stored but never read
 * in this class.
 */
class MembershipPointAdapter(
    private val isLoyaltyPointEarnInactive: Boolean,
    private val orDollarSign: String? = null,
    private val loyaltyPoint: LoyaltyPoint,
    private val pointItemClickListener: ItemClickListener<LoyaltyPoint>,
    private val amlPromptClickListener: View.OnClickListener,
    private val regionId: Int,
    private var appealStatusMessage: String? = null,
) :
    NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return wrapViewHolder(view)
    }

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    open fun inflateViewHolder(parent: ViewGroup): PointViewHolder {
        // The binding is kept in the adapter-level field. wrapViewHolder reads that field, so it
        // must be assigned before a holder is wrapped.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent, false
        )
        // The lifecycle owner is set only when the parent's context is a LifecycleOwner; otherwise
        // it becomes null.
        binding?.lifecycleOwner = parent.context as? LifecycleOwner
        // The base result is cast to PointViewHolder, so the base creation must return the holder
        // built by this adapter, or the cast throws.
        return super.createViewHolder(
            binding?.root!! as ViewGroup) as PointViewHolder
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {

        bindPointHolder(holder as PointViewHolder)
    }

    protected open fun wrapViewHolder(view: View): PointViewHolder {
        return PointViewHolder(
            binding)
    }

    /**
     * A null holder binds nothing.
     */
    protected open fun bindPointHolder(holder: PointViewHolder?) {
        holder?.bindPoint(loyaltyPoint, pointItemClickListener, amlPromptClickListener, regionId)
    }

    override fun getLayoutId(): Int = R.layout.membership_point_item

    /**
     * There is one binding for the whole adapter, and each inflation replaces it.
     */
    private var binding: MembershipPointItemBinding? = null

    /**
     * The class is inner so that binding can read the adapter's isLoyaltyPointEarnInactive flag
     * and its orDollarSign.
     */
    inner class PointViewHolder(point_binding: MembershipPointItemBinding?) :
        NorviTixRecyclerViewHolder(point_binding?.root) {

        private val binding = point_binding

        fun bindPoint(
            point: LoyaltyPoint,
            listener: ItemClickListener<LoyaltyPoint>,
            amlPromptClickListener: View.OnClickListener,
            regionId: Int,
        ) {
            // Row clicks are turned off when points is null or empty, or when earning is inactive,
            // even if a listener was passed.
            if (TextUtils.isEmpty(point.points) || isLoyaltyPointEarnInactive) {
                binding?.itemClickListener = null
            } else {
                binding?.itemClickListener = listener
            }
            if (!TextUtils.isEmpty(point.popUpMessage)) {
                binding?.clickListener = amlPromptClickListener
                // The popup message is stored on the prompt view's tag, because this code hands
                // the shared prompt listener no other per-item data.
                binding?.promptText?.tag = point.popUpMessage
            } else {
                binding?.clickListener = null
            }
            // For RICE_DOLLAR the icon comes from the region's redeem list; other types look in
            // the partner icon list. The first entry with the same type wins, and a missing
            // country model or no match gives a null icon.
            if (point.membershipPointType == MembershipPointTypeEnum.RICE_DOLLAR.toString()){
                binding?.iconUrl =
                    RegionManager.getInstance((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext)
                        .getCountryModel(
                            regionId
                        )?.loyaltyPointRedeem?.firstOrNull { it.membershipPointType == point.membershipPointType }?.iconUrl
            } else {
                binding?.iconUrl =
                    RegionManager.getInstance((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext)
                        .getCountryModel(
                            regionId
                        )?.userPointPartnerIcon?.firstOrNull { it.membershipPointType == point.membershipPointType }?.url
                Log.d("IconUrl", binding?.iconUrl as String?)

            }

            binding?.point = point
            // For example, with points "120": RICE_DOLLAR shows "S$120" when orDollarSign is "S$",
            // or "$120" when it is null. HSB_CASH_DOLLAR always shows "$120", and any other type
            // shows "120" unchanged.
            binding?.pointsText?.text = if (point.membershipPointType == MembershipPointTypeEnum.RICE_DOLLAR.toString()) {
                StringBuilder().append(orDollarSign ?: "$").append(point.points).toString()
            } else {
                if (point.membershipPointType == MembershipPointTypeEnum.HSB_CASH_DOLLAR.toString()){
                    "$${point.points}"
                } else {
                    point.points
                }

            }
            binding?.iconSize = 18
            binding?.labelSize = 18
            // This applies the bindings now instead of on the next frame, so a reused row does not
            // briefly show the previous point.
            binding?.executePendingBindings()

        }
    }
}
