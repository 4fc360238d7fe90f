/*
 * Shows a booking's place details as one item in a recycler list. createViewHolder inflates the
 * data-binding layout and keeps that binding on the item. bindHolder builds a header view model
 * from the booking and the injected listeners and hands it, with the item's check-in model, to the
 * view holder. It then places the image once layout settles, strikes through the original seat
 * text and, for some rejected appeals, makes part of a message clickable. bindHolder reads views
 * through the stored binding, so a holder must be created before it runs.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.app.Application
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailHeadViewModel
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import com.norvitix.android.ui.enums.BookingAppealTypeEnum

class BookingDetailPoiAdapter(
    private val bookingModel: BookingModel,
    private val retentionOfferShareListener: View.OnClickListener,
    private val retentionOfferBookingListener: View.OnClickListener,
    private val retentionOfferClickListener: View.OnClickListener,
    private val clickableSpan: ClickableSpan,
    private val poiClickListener: View.OnClickListener,
    private val poiMapClickListener: View.OnClickListener,
    private val uberOnClickListener: View.OnClickListener,
    private val editBookingOnCLickListener: View.OnClickListener,
    private val cancelBookingOnCLickListener: View.OnClickListener,
    private val viewTabelogPolicyClickListener: View.OnClickListener,
    private val viewJPDetailsToStaffClickListener: View.OnClickListener,
    private val addCalendarClickListener: View.OnClickListener,
    private val inviteFriendClickListener: View.OnClickListener,
    private val viewPoiMenuClickListener: View.OnClickListener,
    private val editListener: View.OnClickListener,
    private val callRestaurantClickableSpan: ClickableSpan,
    private val viewDepositRecordClickedListener: View.OnClickListener
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Set by createBindingViewHolder to the latest inflated binding; bindHolder and its layout
     * listener read views through it, and every use is null-safe so calls before creation do
     * nothing.
     */
    var binding: ItemBookingDetailPoiBinding? = null
    /**
     * Built once per item from the booking and reused on every bind, unlike the header view model,
     * which bindHolder creates anew each time.
     */
    var checkInViewModel = CheckInViewModel(bookingModel)

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return createBindingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        this.bindHolder(holder as BookingDetailPoiViewHolder)
    }

    /**
     * Returns null, so onCreateViewHolder yields no holder; the binding holder comes from
     * createViewHolder(parent) instead.
     */
    protected fun createEmptyViewHolder(itemView: View): BookingDetailPoiViewHolder? {
        return null
    }

    fun createBindingViewHolder(parent: ViewGroup): BookingDetailPoiViewHolder {
        val _binding = DataBindingUtil.inflate<ItemBookingDetailPoiBinding>(LayoutInflater.from(parent.context), this.getLayoutId(), parent, false)
        // The owner is set only when the parent's context is a LifecycleOwner; the view holder
        // skips observing alert LiveData when it is null.
        _binding.lifecycleOwner = if (parent.context is LifecycleOwner) parent.context as LifecycleOwner else null
        this.binding = _binding
        return BookingDetailPoiViewHolder(_binding!!, clickableSpan)
    }

    protected fun bindHolder(headHolder: BookingDetailPoiViewHolder) {
        // The returned object is cast to the application type, so any other type throws
        // ClassCastException here.
        val application: Application = NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        // A fresh view model wraps the booking in a new MutableLiveData on each bind, carrying
        // every listener passed to the constructor.
        val viewModel: BookingDetailHeadViewModel = BookingDetailHeadViewModel(application, MutableLiveData(bookingModel), retentionOfferShareListener, retentionOfferBookingListener, retentionOfferClickListener, poiClickListener, poiMapClickListener, uberOnClickListener, editBookingOnCLickListener, cancelBookingOnCLickListener, viewTabelogPolicyClickListener, viewJPDetailsToStaffClickListener, addCalendarClickListener, inviteFriendClickListener, viewPoiMenuClickListener, editListener, callRestaurantClickableSpan, viewDepositRecordClickedListener)
        headHolder.bindViewModels(viewModel, checkInViewModel)
        val view = this.binding?.rootFrame
        // Once the frame is laid out and visible, position the image relative to the top layout
        view?.getViewTreeObserver()?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val view = this@BookingDetailPoiAdapter.binding?.rootFrame
                // Waits until the frame is visible, because layoutTop's top is not final before
                // that; the listener then removes itself so the margins are set once.
                if (view != null && View.VISIBLE == view.visibility) {
                    this@BookingDetailPoiAdapter.binding?.rootFrame?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                    val topLayout = this@BookingDetailPoiAdapter.binding?.layoutTop
                    val top = topLayout?.getTop()?.toFloat() ?: 0f
                    val context = this@BookingDetailPoiAdapter.binding?.getRoot()?.getContext()
                    // The image's top margin is layoutTop's top minus this value, e.g. a top of
                    // 200 and a result of 28 gives 172.
                    val mTop = ViewSizeUtils.dpToPx(context, 14)
                    val image = this@BookingDetailPoiAdapter.binding?.imageView
                    if (image != null) {
                        // The remaining arguments pass the image's current bottom, start and end
                        // margins, or 0 when its params are not MarginLayoutParams, so only the
                        // top changes.
                        ViewMarginUtils.setMargins(
                            image,
                            top - mTop,
                            this@BookingDetailPoiAdapter.binding?.imageView?.let { ((it.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).toFloat() },
                            this@BookingDetailPoiAdapter.binding?.imageView?.let { val params = it.getLayoutParams(); (if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(params) else 0).toFloat() },
                            this@BookingDetailPoiAdapter.binding?.imageView?.let { val params = it.getLayoutParams(); (if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(params) else 0).toFloat() }
                        )
                    }
                }
            }
        })
        val originSeat = this.binding?.getRoot()?.findViewById<TextView>(R.id.original_seat)
        // ORs the strike-through flag into the existing paint flags so other flags such as
        // anti-aliasing are kept.
        originSeat?.getPaint()?.let { it.setFlags(it.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG) }
        val bookingAppealModel = bookingModel.appeal
        // Only seat-change and not-show appeals qualify, and only when their current status is
        // Rejected.
        if (BookingAppealTypeEnum.SEAT_CHANGE.value == bookingAppealModel?.getType() || BookingAppealTypeEnum.NOT_SHOW.value == bookingAppealModel?.getType()) {
            if (BookingAppealResponseStatusEnum.Rejected.value == bookingAppealModel?.getCurrentStatus()) {
                val tv = this.binding?.getRoot()?.findViewById<TextView>(R.id.double_booking_message_dec)
                if (tv != null) {
                    val originString: String = tv.getText().toString()
                    val changeString = this.binding?.getRoot()?.getContext()?.getString(com.daltelor.R.string.my_booking_appeal_click)
                    // Falls back to an empty string when no context is reachable; the span
                    // forwards clicks to poiClickListener.
                    SpanUtils.setSpan(tv, originString, (if (changeString != null) changeString else ""), com.norvitix.mpsdk.R.color.bgy, R.color.g, object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            poiClickListener.onClick(widget)
                        }
                    }, true)
                }
            }
        }
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; it is set
        // whether or not a span was added.
        this.binding?.getRoot()?.findViewById<TextView>(R.id.double_booking_message_dec)?.setMovementMethod(LinkMovementMethod.getInstance())
        // Flushes pending binding updates now so the item shows the new models before it is drawn.
        binding?.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_booking_detail_poi
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder? {
        return createEmptyViewHolder(itemView)
    }

}
