/*
 * Recycler list item that fills the profile header row with the first of the user's bookings and
 * wires its clickable parts to one listener. The list calls onCreateViewHolder to wrap the
 * layout_profile_header_item view in a ProfileHeaderViewHolder, then onBindViewHolder, which runs
 * bindContent. bindContent fills the row through bindBooking and then calls bindClickListeners.
 * Booking and coupon models travel to the listener as view tags, so one handler can tell what was
 * tapped. showJobHistoryCoachmark separately shows a bubble gated by two preference flags and a
 * network job count, then clears one flag.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.util.TypedValue;

import androidx.appcompat.widget.TintContextWrapper;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.widget.NorviTixPopupWindow;
import com.norvitix.android.ui.enums.BookingStatusEnum;

import java.util.ArrayList;

public final class ProfileHeaderItem extends NorviTixRecyclerViewItem {
    private final BookingsModel bookingsModel;
    private final View.OnClickListener clickListener;
    private final String countryName;
    private final String jobTitle;
    private final ProfileBean profileBean;
    /**
     * Set true at the end of every bindContent call, even when the guard skipped filling the row.
     */
    private boolean bound;
    private int position;
    /**
     * Appended to this class's name to form the preference key of the job-history coachmark flag.
     */
    private static final String JOB_HISTORY_SUFFIX = "_JOB_HISTORY";

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast relies on onCreateViewHolder having built a ProfileHeaderViewHolder for this
        // item.
        bindContent((ProfileHeaderViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public static ProfileHeaderItem create(BookingsModel bookingsModel, ProfileBean profileBean, String countryName, String jobTitle, View.OnClickListener onClickListener, int position) {
        return new ProfileHeaderItem(bookingsModel, profileBean, countryName, jobTitle, onClickListener, position);
    }

    private ProfileHeaderItem(BookingsModel bookingsModel, ProfileBean profileBean, String countryName, String jobTitle, View.OnClickListener onClickListener, int position) {
        this.profileBean = profileBean;
        this.jobTitle = jobTitle;
        this.clickListener = onClickListener;
        this.countryName = countryName;
        this.bookingsModel = bookingsModel;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_profile_header_item;
    }

    protected ProfileHeaderViewHolder createHolder(View view) {
        return ProfileHeaderViewHolder.create(view);
    }

    protected void bindContent(ProfileHeaderViewHolder holder) {
        // Hidden at the start of each bind so a recycled row does not keep it shown; later steps
        // only change its text.
        holder.activitiesInCountry.setVisibility(View.GONE);
        // Booking data and listeners are applied only when a profile exists and jobTitle is
        // non-empty; otherwise the row keeps what a previous bind left, apart from the hidden
        // country line.
        if (this.profileBean != null && !StringUtils.isEmpty(this.jobTitle)) {
            bindBooking(holder, this.bookingsModel);
            if (!StringUtils.isEmpty(this.countryName)) {
                // The country name fills the placeholder of the localized format string; an empty
                // countryName leaves the earlier text in place.
                holder.activitiesInCountry.setText(String.format(holder.itemView.getContext().getString(com.daltelor.R.string.my_activities_in_country), this.countryName));
            }
            bindClickListeners(holder, this.clickListener);
        }
        this.bound = true;
    }

    private void bindClickListeners(ProfileHeaderViewHolder holder, View.OnClickListener onClickListener) {
        // A null holder or listener skips all wiring, leaving any earlier listeners on recycled
        // views.
        if (!(holder == null || onClickListener == null)) {
            // One listener serves every target, so it has to tell them apart by view and read the
            // models bindBooking stored as tags.
            holder.bookingLayout.setOnClickListener(onClickListener);
            holder.offerHint.setOnClickListener(onClickListener);
            holder.promoCode.setOnClickListener(onClickListener);
            holder.editButton.setOnClickListener(onClickListener);
            holder.cancelButton.setOnClickListener(onClickListener);
            ((LinearLayout) holder.activitiesInCountry.getParent()).setOnClickListener(onClickListener);
        }
    }

    // Shows the job history coachmark bubble once the user's job count has been loaded.
    private void showJobHistoryCoachmark(View view, ProfileBean bean) {
        // Two flags from the app preferences gate the bubble: the edit-info key under
        // ProfileFragment's name and the job-history key under this class's name.
        boolean editInfoPending = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().getBoolean(ProfileFragment.class.getName() + "_ME_EDIT_INFO");
        boolean jobHistoryPending = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().getBoolean(ProfileHeaderItem.class.getName() + JOB_HISTORY_SUFFIX);
        NorviTixSuperActivity superActivity = null;
        // The context may be the activity itself or a TintContextWrapper around it; in any other
        // case superActivity stays null and no bubble is shown.
        if (view.getContext() instanceof NorviTixSuperActivity) {
            superActivity = (NorviTixSuperActivity) view.getContext();
        } else if (view.getContext() instanceof TintContextWrapper) {
            Context baseContext = ((TintContextWrapper) view.getContext()).getBaseContext();
            if (baseContext instanceof NorviTixSuperActivity) {
                superActivity = (NorviTixSuperActivity) baseContext;
            }
        }
        // Proceeds only when the activity was found, ProfileFragment is visible, the job-history
        // flag is still true, and either the edit-info flag is false or ProfileFragment reports
        // edit info done for this bean.
        if (superActivity != null && PoiTextHelper.isFragmentVisible(superActivity, ProfileFragment.class) && jobHistoryPending && (!editInfoPending || ProfileFragment.isEditInfoDone(bean, view.getContext()))) {
            // An effectively final copy, so the lambdas and the anonymous handler can capture it.
            NorviTixSuperActivity activity = superActivity;
            // After a 300 ms delay, asks JobManager for the job count of the bean's temp country
            // and passes the activity class name as the last argument.
            view.postDelayed(() -> JobManager.getInstance().getUserJobCount(bean.getTempCountryId(), new IResponseHandler<Integer>() {
                @Override
                public void onFailure(int status, int type, Exception e, Integer count) {
                }

                @Override
                public void onSuccess(int status, int type, byte[] bytes, Integer count) {
                    // A null or non-positive count, or a finishing activity, shows nothing and
                    // keeps the flag set.
                    if (count != null && count.intValue() > 0 && !activity.isFinishing()) {
                        // From here the bubble is built and its display posted, and then the
                        // job-history flag is set to false so later calls skip the bubble.
                        View bubbleLayout = LayoutInflater.from(view.getContext()).inflate(com.norvitix.android.R.layout.myor_job_status_text_bubble, null, false);
                        BubbleTextView bubble = (BubbleTextView) bubbleLayout.findViewById(com.norvitix.android.R.id.popup_bubble);
                        // Caps the bubble at 60% of screen width; for example 1080 px gives 1080 *
                        // 60 / 100 = 648 px, and multiplying before dividing keeps integer
                        // division from losing that precision.
                        bubble.setMaxWidth(CommonUtils.getScreenWidth(view.getContext()) * 60 / 100);
                        bubble.setText(view.getResources().getString(com.daltelor.R.string.job_myor_application_history_coachmark));
                        NorviTixPopupWindow window = new NorviTixPopupWindow(bubbleLayout, bubble);
                        // The display is posted and checks isFinishing again, because the activity
                        // can finish between the network reply and this run.
                        view.post(() -> {
                            if (!activity.isFinishing()) {
                                // The window closes itself 2000 ms after it is shown.
                                window.setCancelOnLater(2000L);
                                // 0 dp converts to 0 px at any density, so the arrow offset is
                                // zero.
                                window.showArrowTo(view, BubbleStyle.ArrowDirection.None, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, view.getResources().getDisplayMetrics()));
                                // A further post refreshes the bubble after the show has been
                                // handled, again only while the activity is alive.
                                view.post(() -> {
                                    if (!activity.isFinishing()) {
                                        BubbleUtil.refresh(bubble);
                                    }
                                });
                            }
                        });
                        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().putBoolean(ProfileHeaderItem.class.getName() + JOB_HISTORY_SUFFIX, false);
                    }
                }
            }, activity.getClass().getName()), 300L);
        }
    }

    public void bindBooking(ProfileHeaderViewHolder holder, BookingsModel bookings) {
        // A null holder leaves everything untouched.
        if (holder != null) {
            // Promo, hint and booking tags are cleared first so a recycled holder shows no stale
            // hint and carries no model from an earlier booking.
            holder.promoCode.setVisibility(View.GONE);
            holder.promoCode.setTag(null);
            holder.offerHint.setTag(com.norvitix.android.R.id.coupon_model, null);
            holder.offerHint.setVisibility(View.GONE);
            holder.bookingLayout.setTag(com.norvitix.android.R.id.booking_model, null);
            // A missing or empty booking list hides the whole booking block.
            if (bookings == null || bookings.data == null || bookings.data.isEmpty()) {
                holder.bookingLayout.setVisibility(View.GONE);
                return;
            }
            // Only the first booking is shown; the rest of the list is ignored.
            BookingModel bookingModel = bookings.data.get(0);
            if (bookingModel != null) {
                holder.bookingLayout.setTag(com.norvitix.android.R.id.booking_model, bookingModel);
                if (bookingModel.getPoi() != null) {
                    // Builds "name (district)"; for example, name Cafe and district Soho give
                    // "Cafe (Soho)", an empty name gives " (Soho)", and if both are empty the old
                    // poiName text is kept.
                    String str = StringUtils.isEmpty(bookingModel.getPoi().name) ? "" : "" + bookingModel.getPoi().name;
                    if (!StringUtils.isEmpty(bookingModel.getPoi().districtName)) {
                        str = str + " (" + bookingModel.getPoi().districtName + ")";
                    }
                    if (!StringUtils.isEmpty(str)) {
                        holder.poiName.setText(str);
                    }
                    // Keeps menu entries with a positive quantity and drops null entries and those
                    // with zero or negative quantities.
                    ArrayList<BookingMenuModel> arrayList = new ArrayList<>();
                    for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                        if (!(bookingMenuModel == null || bookingMenuModel.getQuantity() <= 0)) {
                            arrayList.add(bookingMenuModel);
                        }
                    }
                    // A Pending booking with at least one menu entry shows the menu hint tagged
                    // with the first entry. A Confirm booking with retention offers shows the
                    // retention hint tagged with the first offer. Any other case hides the hint,
                    // which also stays hidden when getPoi() is null.
                    if (bookingModel.getStatus() == BookingStatusEnum.Pending.value() && !arrayList.isEmpty()) {
                        holder.offerHint.setTag(com.norvitix.android.R.id.coupon_model, arrayList.get(0));
                        holder.offerHint.setText(com.daltelor.R.string.booking_menu_my_booking_sr1_desc);
                        holder.offerHint.setVisibility(View.VISIBLE);
                    } else if (bookingModel.getStatus() != BookingStatusEnum.Confirm.value() || bookingModel.getRetentionOffers().isEmpty()) {
                        holder.offerHint.setVisibility(View.GONE);
                    } else {
                        holder.offerHint.setTag(com.norvitix.android.R.id.coupon_model, bookingModel.getRetentionOffers().get(0));
                        holder.offerHint.setText(com.daltelor.R.string.my_booking_retention_offer_hint);
                        holder.offerHint.setVisibility(View.VISIBLE);
                    }
                }
                // Uses the plural text for more than one seat and the singular text for exactly
                // one; zero or fewer leaves the seats text unchanged.
                if (bookingModel.getSeat() > 1) {
                    holder.seats.setText(String.format(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seats_number), Integer.valueOf(bookingModel.getSeat())));
                } else if (bookingModel.getSeat() == 1) {
                    holder.seats.setText(String.format(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seat_number), 1));
                }
                // Each date and time part is set only when non-empty; otherwise the previous text
                // remains.
                if (!StringUtils.isEmpty(bookingModel.getMonth())) {
                    holder.month.setText(bookingModel.getMonth());
                }
                if (!StringUtils.isEmpty(bookingModel.getDate())) {
                    holder.date.setText(bookingModel.getDate());
                }
                if (!StringUtils.isEmpty(bookingModel.getWeek())) {
                    holder.week.setText(bookingModel.getWeek());
                }
                if (!StringUtils.isEmpty(bookingModel.getTime())) {
                    holder.time.setText(bookingModel.getTime());
                }
                // Shows a promo only for a Pending booking with a non-empty code list, using the
                // first entry cast to TMOfferModel; a null first entry leaves the promo hidden.
                if (!(bookingModel.getPromoCodes() == null || bookingModel.getPromoCodes().isEmpty() || bookingModel.getStatus() != BookingStatusEnum.Pending.value())) {
                    TMOfferModel offer = (TMOfferModel) bookingModel.getPromoCodes().get(0);
                    if (offer != null) {
                        holder.promoCode.setTag(offer);
                        holder.promoCode.setText(offer.getTitle());
                        holder.promoCode.setVisibility(View.VISIBLE);
                    }
                }
                // Visible edit and cancel buttons carry the booking as a tag for the shared
                // listener; hidden buttons keep whatever tag they had before.
                if (bookingModel.isEditable()) {
                    holder.editButton.setTag(com.norvitix.android.R.id.booking_model, bookingModel);
                    holder.editButton.setVisibility(View.VISIBLE);
                } else {
                    holder.editButton.setVisibility(View.GONE);
                }
                if (bookingModel.isCancellable()) {
                    holder.cancelButton.setTag(com.norvitix.android.R.id.booking_model, bookingModel);
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                }
                ((RelativeLayout.LayoutParams) holder.actionLayout.getLayoutParams()).topMargin = 0;
                // The action row's top margin has just been reset to 0, and the row is hidden when
                // the booking is neither editable nor cancellable.
                if (!bookingModel.isEditable() && !bookingModel.isCancellable()) {
                    holder.actionLayout.setVisibility(View.GONE);
                } else {
                    holder.actionLayout.setVisibility(View.VISIBLE);
                }
                // When neither hint nor promo shows, the offer section hides, and a visible action
                // row takes its top margin from CommonUtils.dispatch instead of 0.
                if (holder.offerHint.getVisibility() == View.GONE && holder.promoCode.getVisibility() == View.GONE) {
                    holder.offerLayout.setVisibility(View.GONE);
                    if (holder.actionLayout.getVisibility() == View.VISIBLE) {
                        ((RelativeLayout.LayoutParams) holder.actionLayout.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 8}, -1099337556, 1099337559, 8)).intValue();
                    }
                } else {
                    holder.offerLayout.setVisibility(View.VISIBLE);
                }
                // The bottom section shows when either section above is visible; for example, a
                // non-editable Confirm booking with a retention offer shows the offer and bottom
                // sections but no actions.
                if (holder.offerLayout.getVisibility() == View.VISIBLE || holder.actionLayout.getVisibility() == View.VISIBLE) {
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }
                // The block is made visible only after all its parts are set.
                holder.bookingLayout.setVisibility(View.VISIBLE);
                return;
            }
            // A null first booking hides the block, the same as an empty list.
            holder.bookingLayout.setVisibility(View.GONE);
        }
    }
}
