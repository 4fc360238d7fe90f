/*
 * Turns a booking campaign offer into one RecyclerView item. It inflates a data-bound layout,
 * wraps the binding in a holder, and on each bind builds a view model from the booking and offer
 * LiveData, the click listeners and the offer type, then hands that view model to the binding. The
 * binding field is written during inflation and read when the holder is wrapped, so inflation must
 * come first.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessCampaignOfferViewModel
import com.norvitix.android.ui.activity.widget.ItemClickListener

class CampaignOfferAdapter(
    private val bookingModel: MutableLiveData<BookingModel>,
    private val campaignOfferModel: MutableLiveData<TMOfferModel>,
    private val campaignOfferClickListener: ItemClickListener<TMOfferModel>,
    private val campaignOfferType: Int,
    private val bindMemberShipPointClickListener: View.OnClickListener? = null
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    /**
     * Replaced on every bind, so it always holds the view model from the most recent bind.
     */
    private lateinit var viewModel: BookingSuccessCampaignOfferViewModel
    /**
     * Set by each inflateViewHolder call and read by wrapViewHolder; because it is lateinit,
     * reading it before any inflation throws.
     */
    private lateinit var binding: CampaignOfferBinding

    override fun createViewHolder(viewGroup: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        // The cast throws ClassCastException if the holder came from anywhere other than this
        // item's own creation path.
        attachViewModel(viewHolder as CampaignOfferViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return wrapViewHolder(view)
    }

    /** Inflate view holder */
    fun inflateViewHolder(parent: ViewGroup): CampaignOfferViewHolder {
        // The root is not attached to the parent here, so the RecyclerView can attach it itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        // Special for data binding
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        // The base result is cast, so the base createViewHolder must return a
        // CampaignOfferViewHolder; onCreateViewHolder here supplies one through wrapViewHolder.
        return super.createViewHolder(binding.root as ViewGroup) as CampaignOfferViewHolder
    }

    protected fun wrapViewHolder(view: View): CampaignOfferViewHolder {
        // The holder is built from the stored binding, not from view; inside inflateViewHolder,
        // that binding's root is the same view.
        return CampaignOfferViewHolder(binding)
    }

    /** Attach view model */
    protected fun attachViewModel(holder: CampaignOfferViewHolder) {
        // Each bind creates a fresh view model and wraps the offer type in a new MutableLiveData.
        // The booking and offer LiveData instances are shared across every bind.
        viewModel = BookingSuccessCampaignOfferViewModel(
            NorviTixApplication.dispatch(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
            bookingModel,
            campaignOfferModel,
            campaignOfferClickListener,
            MutableLiveData(campaignOfferType),
            bindMemberShipPointClickListener
        )
        holder.bind(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_booking_campaign_offer
    }

    inner class CampaignOfferViewHolder(private val dataBinding: CampaignOfferBinding) : NorviTixRecyclerViewHolder(dataBinding.root) {
        fun bind(viewModel: BookingSuccessCampaignOfferViewModel) {
            // Writes to the holder's own dataBinding.
            dataBinding.viewModel = viewModel
        }
    }

    companion object {
        const val TYPE_BUTTON = 1
        const val TYPE_OFFER = 2
    }
}
