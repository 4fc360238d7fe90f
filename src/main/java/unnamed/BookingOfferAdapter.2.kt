/*
 * Binds one booking's offer section into a recycler row: the points and miles description, an AML
 * toggle, the first promo code, the offer count and a redeem button. inflateViewHolder inflates
 * the data-binding layout into the binding field, and onCreateViewHolder wraps that same field, so
 * inflation has to happen first. onBindViewHolder hands the constructor's booking to the holder's
 * bind, which sets the layout variables and attaches the click listeners given at construction.
 * onViewRecycled removes the listeners from four views. The offer counter reaches the layout both
 * as a number and as an object.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum

class BookingOfferAdapter(private val booking: BookingModel, private val promoClickListener:View.OnClickListener,
                          private val redeemClickListener:View.OnClickListener, private val pointsClickListener:View.OnClickListener,
                          private val amlClickListener:View.OnClickListener, private val offerCounter: OfferCounter): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>()  {

    private lateinit var binding: BookingDetailOfferBinding
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.booking_detail_offer_layout
    }

    /**
     * Ignores v and wraps the binding field, so it relies on inflateViewHolder having assigned
     * binding already. Because the field is lateinit, reaching this line before then throws.
     */
    override fun onCreateViewHolder(v: View): NorviTixRecyclerViewHolder {
        return OfferViewHolder(binding)
    }

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        (viewHolder as OfferViewHolder).let {
            it.bind(booking)
        }
    }

    // Inflates the offer binding, then lets the base adapter build the holder from its root view
    fun inflateViewHolder(parent: ViewGroup): OfferViewHolder {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        binding = viewDataBinding as BookingDetailOfferBinding
        // This is null when the context is not a LifecycleOwner, for example an application
        // context, and the binding is then left without a lifecycle owner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return super.createViewHolder(binding.root as ViewGroup) as OfferViewHolder
    }


    inner class OfferViewHolder(private val binding: BookingDetailOfferBinding): NorviTixRecyclerViewHolder(binding.root) {
        /**
         * The layout manager and spacing decoration are set once per holder here rather than in
         * bind, so rebinding a recycled holder does not stack extra decorations on the list.
         */
        init {
            val layoutManager = LinearLayoutManager(binding.root.context)
            binding.detailList.layoutManager = layoutManager
            binding.detailList.addItemDecoration(
                    SpacingItemDecoration(
                            0,
                            16, 0, 0,
                            true, binding.root.context
                    )
            )
        }

        /**
         * Drops the click listeners on the four clickable views so a recycled holder keeps no
         * references to this adapter's listeners.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            binding.amlView.setOnClickListener(null)
            binding.redeemView.setOnClickListener(null)
            binding.promoView.setOnClickListener(null)
            binding.offerView.setOnClickListener(null)
        }

        fun bind(bookingModel: BookingModel) {
            binding.let {
                val context = it.root.context
                var stringBuilder: SpannableStringBuilder? = null

                // The description shows when either balance is positive, so 0 miles and 120 points
                // still builds the span. When both are zero the description is cleared.
                if(bookingModel.getBaseAsiaMilesPointForMember()>0 || bookingModel.getBasePointForMember()>0) {
                    stringBuilder = BookingPreviewFragment.buildPointsMilesSpan(context, bookingModel.getBaseAsiaMilesPointForMember(), bookingModel.getBasePointForMember(), com.daltelor.R.string.booking_detail_points_miles, com.norvitix.mpsdk.R.style.BGY18B)
                    stringBuilder?.let {
                        binding.descriptionSpan = it
                        binding.closeClickListener = getPointsClickListener()

                        // The region lookup runs only when poi and its regionId are both non-null.
                        // A missing poi, an unknown region or a country without AML all turn the
                        // AML view off.
                        val countryModel = bookingModel.poi?.regionId?.let { id ->
                            RegionManager.getInstance(context).getCountry(id)
                        }
                        if (countryModel != null && countryModel.isAmlEnabled) {
                            binding.isAmlEnabled = true
                            binding.backClickListener = getAmlClickListener()
                        } else
                            binding.isAmlEnabled = false

                    } ?: run {
                        binding.descriptionSpan = null
                    }
                }else
                    binding.descriptionSpan = null


                // Comes from the same counter as offerCount, so a count of 0 sets isOffersEmpty to
                // true.
                binding.isOffersEmpty = getOfferCounter().getCount()==0


                // Only the first promo code is shown. It is placed on the promo view's tag next to
                // the promo listener, and an empty or null list leaves these fields untouched.
                bookingModel.promoCodes?.let { promoCodesList ->
                    if (promoCodesList.size>0) {
                        binding.promoTitle = promoCodesList.get(0).title
                        binding.retryClickListener = getPromoClickListener()
                        binding.promoView.tag = promoCodesList.get(0)
                    }
                }
                binding.offerCount = getOfferCounter().getCount()
                binding.offerCounter = getOfferCounter()

                // The first offer goes on the offer view's tag. Its redeem state only matters when
                // promo codes exist; with no codes, or with no offers at all, the button stays
                // hidden and disabled.
                if (bookingModel.getOffers().size>0 && bookingModel.getOffers().get(0)!=null)
                    bookingModel.getOffers()?.firstOrNull()?.let { offerModel ->
                        binding.offerView.tag=offerModel

                        if (bookingModel.promoCodes==null || bookingModel.promoCodes.size == 0) {
                            binding.isRedeemVisible = false
                            binding.isRedeemEnabled = false
                        } else {
                            // The integer from isOfferRedeemable is compared with the enum
                            // ordinals. Enable shows an active button wired to the redeem
                            // listener, Disable shows a disabled button with a remark, and any
                            // other value hides the button.
                            when (offerModel.isOfferRedeemable()) {
                                BookingOfferRedeemEnum.Enable.ordinal -> {
                                    binding.isRedeemVisible = true
                                    binding.redeemRemark = null
                                    binding.isRedeemEnabled = true
                                    binding.redeemText = (this@BookingOfferAdapter.viewHolder as OfferViewHolder).itemView.context.getString(com.daltelor.R.string.booking_detail_redeem)
                                    binding.refreshClickListener = getRedeemClickListener()
                                }
                                BookingOfferRedeemEnum.Disable.ordinal-> {
                                    binding.isRedeemVisible = true
                                    binding.isRedeemEnabled = false
                                    binding.redeemText = (this@BookingOfferAdapter.viewHolder as OfferViewHolder).itemView.context.getString(com.daltelor.R.string.coupon_redeem)
                                    binding.redeemRemark = context.getString(com.daltelor.R.string.booking_detail_redeem_disabled_remark)
                                }
                                else-> {
                                    binding.isRedeemVisible = false
                                    binding.isRedeemEnabled = false
                                }
                            }
                        }
                    }
                else {
                    binding.isRedeemVisible = false
                    binding.isRedeemEnabled = false
                }
            }
        }
    }


    /**
     * The inner holder uses these accessors to reach the constructor's listeners and the shared
     * counter.
     */
    fun getPromoClickListener(): View.OnClickListener {
        return promoClickListener
    }

    fun getRedeemClickListener(): View.OnClickListener {
        return redeemClickListener
    }

    fun getPointsClickListener(): View.OnClickListener {
        return pointsClickListener
    }

    fun getAmlClickListener(): View.OnClickListener {
        return amlClickListener
    }

    fun getOfferCounter(): OfferCounter {
        return offerCounter
    }
}
