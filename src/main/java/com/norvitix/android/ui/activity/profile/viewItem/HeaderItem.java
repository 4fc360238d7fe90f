/*
 * Binds the profile header row of a recycler list. It rebuilds the shortcut-button grid from the
 * country config for mRegionId and fills the upcoming-booking reminder card from the first
 * booking. It also sets the country switcher text and attaches one shared click listener to every
 * tappable view. onBindViewHolder drives the steps in this order: updateButton, updateEvent,
 * switcher text, initListener, then mIsInit. Because mIsInit is set after the first bind, the
 * delayed job-history coach mark is attempted at most once per item instance. The coach mark waits
 * 300 ms, fetches the user's job count, and shows a bubble popup only when that count is positive.
 * It then clears the coach-mark setting so the bubble does not return.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.profile.viewHolder.HeaderHolder;
import com.norvitix.android.ui.activity.widget.NorviTixPopupWindow;

import java.util.List;

import androidx.appcompat.widget.TintContextWrapper;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.manager.RegionManager;
import unnamed.BubbleUtil;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.network.models.PoiModel;

public final class HeaderItem extends NorviTixRecyclerViewItem<HeaderHolder> {
  private final ProfileBean mProfileBean;
  private final String mProfileMode;
  private final View.OnClickListener mOnClickListener;
  private final String mCountryName;
  private final BookingsModel mBookingsModel;
  /**
   * False until the first onBindViewHolder finishes. updateButton reads it so initCoachMark runs
   * only on the first bind.
   */
  private boolean mIsInit;
  /**
   * Region key passed to RegionManager.getCountry. The CountryModel it returns decides which
   * buttons and sections appear.
   */
  private int mRegionId;

  /**
   * Appended to HeaderItem's class name to form the setting key. The same key is read by
   * isShowCoachMark and cleared by setShowCoachMark.
   */
  public static final String COACH_MARK_JOB_HISTORY = "_JOB_HISTORY";


  public static HeaderItem newInstance(BookingsModel bookingsModel, ProfileBean profileBean,
                                       String countryName, String profileMode,
                                       View.OnClickListener onClickListener, int regionId) {
    return new HeaderItem(bookingsModel, profileBean, countryName, profileMode, onClickListener, regionId);
  }

  private HeaderItem(BookingsModel bookingsModel, ProfileBean profileBean, String countryName,
                     String profileMode, View.OnClickListener onClickListener, int regionId) {
    mProfileBean = profileBean;
    mProfileMode = profileMode;
    mOnClickListener = onClickListener;
    mCountryName = countryName;
    mBookingsModel = bookingsModel;
    mRegionId = regionId;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_header_02d6;
  }

  @Override
  protected HeaderHolder onCreateViewHolder(View view) {
    return HeaderHolder.newInstance(view);
  }

  @Override
  protected void onBindViewHolder(HeaderHolder holder) {
    // The switcher starts hidden on every bind. Later steps only change its text, not its
    // visibility.
    holder.mSwitcher.setVisibility(View.GONE);
    // Without a profile bean or a non-empty mode, the buttons, reminder card and listeners are
    // left as they were. Only the switcher hiding and mIsInit take effect.
    if (mProfileBean != null && !StringUtils.isEmpty(mProfileMode)) {
      updateButton(holder, mProfileBean, mBookingsModel);
      updateEvent(holder, mBookingsModel);
      if (!StringUtils.isEmpty(mCountryName)) {
        holder.mSwitcher.setText(String.format(holder.itemView.getContext().getString(R.string.my_activities_in_country), mCountryName));
      }
      initListener(holder, mOnClickListener);
    }
    // This is set even when the body above was skipped. A later bind of this same instance will
    // therefore never attempt the coach mark.
    mIsInit = true;
  }

  /**
   * A single listener serves every target, so it must tell clicks apart by view id or tag. For the
   * job status and the switcher, the click target is the parent container, not the child view
   * itself.
   */
  private void initListener(HeaderHolder holder, View.OnClickListener listener) {
    if (holder == null || listener == null) {
      return;
    }
    ((View) holder.mJobStatus.getParent()).setOnClickListener(listener);
    holder.mReminder.setOnClickListener(listener);
    holder.mOffer.setOnClickListener(listener);
    holder.mPromoCode.setOnClickListener(listener);
    ((LinearLayout) holder.mSwitcher.getParent()).setOnClickListener(listener);
  }

  private void updateJobStatus(HeaderHolder holder, CountryModel.MyORConfig myORConfig) {
    // This reads the adapter's count, so it must run after every button has been added.
    // updateButton guarantees this by checking jobEnabled last. For example, 7 buttons gives 7 % 3
    // = 1, so the divider shows; 6 gives 0 and 0 buttons also hide it.
    int myoritemCount = holder.mAdapter.getItemCount();
    // The divider is shown only when the button count is not a multiple of 3
    if (myoritemCount > 0 && myoritemCount % 3 != 0) {
      holder.mJobDivider.setVisibility(View.VISIBLE);
    } else {
      holder.mJobDivider.setVisibility(View.GONE);
    }
  }


  /**
   * Finds the hosting activity from the anchor's context and unwraps a TintContextWrapper if
   * needed. The popup is scheduled only when four conditions hold. The activity must be found and
   * be on top for ProfileFragment, and the job-history setting must still be on. Finally, either
   * the edit-info setting must be off or the profile must be complete.
   */
  private void initCoachMark(final View anchor, final ProfileBean profileBean) {
    boolean isEditInforShowed = NorviTixApplication.getInstance().getSettingManager().isShowCoachMark(ProfileFragment.class.getName() + "_ME_EDIT_INFO");
    boolean showCoachMark = NorviTixApplication.getInstance().getSettingManager().isShowCoachMark(HeaderItem.class.getName() + COACH_MARK_JOB_HISTORY);
    final NorviTixSuperActivity norviTixSuperActivity;
    if (anchor.getContext() instanceof NorviTixSuperActivity) {
      norviTixSuperActivity = (NorviTixSuperActivity) anchor.getContext();
    } else if (anchor.getContext() instanceof TintContextWrapper) {
      Context context = ((TintContextWrapper) anchor.getContext()).getBaseContext();
      if (context instanceof NorviTixSuperActivity) {
        norviTixSuperActivity = (NorviTixSuperActivity) context;
      } else {
        norviTixSuperActivity = null;
      }
    } else {
      norviTixSuperActivity = null;
    }
    if (norviTixSuperActivity != null && CommonUtils.isActivityOnTop(norviTixSuperActivity, ProfileFragment.class) && showCoachMark && (!isEditInforShowed || ProfileFragment.isProfileInfoComplete(profileBean, anchor.getContext()))) {
      // The 300 ms delay runs the request after the current bind has finished.
      anchor.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The request is keyed by the profile's temporary country id. The activity's class name
          // is passed as the last argument.
          JobManager.getInstance().getUserJobCount(profileBean.getTempCountryId(), new IResponseHandler<Integer>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] responseBody, final Integer object) {
              // No bubble appears for a missing, zero or negative job count, or once the activity
              // is finishing.
              if (object == null || object <= 0 || norviTixSuperActivity.isFinishing()) {
                return;
              }

              View bubbleView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.header_item_bubble_view, null, false);
              final BubbleTextView bubbleTextView = (BubbleTextView) bubbleView.findViewById(R.id.norvitix_bubble_text);
              // The bubble text is capped at 60% of the screen width; on a 1080 px wide screen
              // that is 1080 * 60 / 100 = 648 px.
              int maxWidth = CommonUtils.getScreenWidth(anchor.getContext()) * 60 / 100;
              bubbleTextView.setMaxWidth(maxWidth);

              bubbleTextView.setText(anchor.getResources().getString(R.string.job_myor_application_history_coachmark));
              final NorviTixPopupWindow norviTixPopupWindow = new NorviTixPopupWindow(bubbleView, bubbleTextView);
              // Showing is posted to the anchor's queue, so the finishing check is repeated
              // inside. The activity may have begun finishing between the response and this run.
              anchor.post(new Runnable() {
                @Override
                public void run() {
                  if (!norviTixSuperActivity.isFinishing()) {
                    norviTixPopupWindow.setCancelOnLater(2000L);
                    // applyDimension of 0 dip gives 0 px at any screen density, so the arrow
                    // offset is zero.
                    norviTixPopupWindow.showArrowTo(anchor, BubbleStyle.ArrowDirection.None, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, anchor.getResources().getDisplayMetrics()));
                    // The refresh is posted once more, so it runs on a later pass of the
                    // main-thread queue after showArrowTo has returned.
                    anchor.post(new Runnable() {
                      @Override
                      public void run() {
                        if (!norviTixSuperActivity.isFinishing()) {
                          BubbleUtil.refresh(bubbleTextView);
                        }
                      }
                    });
                  }
                }
              });
              // The setting is cleared as soon as a positive count arrives. If the activity is
              // finishing when the posted show runs, the bubble is skipped but still never
              // retried.
              NorviTixApplication.getInstance().getSettingManager().setShowCoachMark(HeaderItem.class.getName() + COACH_MARK_JOB_HISTORY, false);
            }

            // A failed request leaves the setting on, so a later first bind of a new item can try
            // again.
            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, Integer object) {
            }
          }, norviTixSuperActivity.getClass().getName());
        }
      }, 300);

    }
  }

  /**
   * Rebuilds the button list from scratch on every bind. Adapter order follows the add order here:
   * bookmarks, reviews, photos, gatherings, bookings, orders, vouchers. The job section is a
   * separate view whose visibility is set last.
   */
  private void updateButton(HeaderHolder holder, ProfileBean profileBean, BookingsModel bookingsModel) {
    if (holder == null || profileBean == null) {
      return;
    }
    holder.mAdapter.clearAll();
    CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(mRegionId);
    // Both modes need the owner config to exist. Without a country or that config, the grid is
    // emptied and notified, and the job section's visibility is left unchanged.
    if (countryModel == null || countryModel.myORConfig == null) {
      holder.mAdapter.notifyDataSetChanged();
      return;
    }
    Context context = holder.itemView.getContext();
    // Only the exact string "private" selects the owner config. Any other non-empty mode uses the
    // public config.
    boolean ownerMode = mProfileMode != null && mProfileMode.equals("private");
    if (ownerMode) {
      if (countryModel.myORConfig != null) {
        if (countryModel.myORConfig.bookmarkEnabled) {
          int bookmarkedRestaurantCount = profileBean.getBookmarkedRestaurantCount();
          int bookmarkedOfferCount = profileBean.getBookmarkedOfferCount();
          int bookmarkedVoucherCount = profileBean.getBookmarkedVoucherCount();
          // The label counts bookmarked restaurants, offers and vouchers together. For example, 2
          // + 1 + 0 = 3 gives the bookmarks label followed by " (3)", formatted by
          // Util.covCountFormat. A total of 0 shows the bare label.
          int bookmarkCovCount = bookmarkedRestaurantCount + bookmarkedOfferCount + bookmarkedVoucherCount;
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (bookmarkCovCount > 0 ? context.getString(R.string.my_bookmarks) + " ("
                          + Util.covCountFormat(bookmarkCovCount) + ")" : context.getString(R.string.my_bookmarks)),
                  R.id.bt_bookmarks,
                  R.drawable.header_item_new_instance_0387,
                  mOnClickListener));
        }
        if (countryModel.myORConfig.reviewEnabled) {
          int reviewCovCount = profileBean.getReviewCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (reviewCovCount > 0 ? context.getString(R.string.my_reviews) + " ("
                          + Util.covCountFormat(reviewCovCount) + ")" : context.getString(R.string.my_reviews)),
                  R.id.bt_reviews,
                  R.drawable.header_item_new_instance_0396,
                  mOnClickListener));
        }
        if (countryModel.myORConfig.photoEnabled) {
          int photoCovCount = profileBean.getUploadedPhotoCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (photoCovCount > 0 ? context.getString(R.string.my_photo) + " ("
                          + Util.covCountFormat(photoCovCount) + ")" : context.getString(R.string.my_photo)),
                  R.id.bt_photos,
                  R.drawable.header_item_new_instance_0394,
                  mOnClickListener));
        }
        if (countryModel.myORConfig.eventEnabled) {
          int eventCovCount = profileBean.getEventCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (eventCovCount > 0 ? context.getString(R.string.my_gathering) + " ("
                          + Util.covCountFormat(eventCovCount) + ")" : context.getString(R.string.my_gathering)),
                  R.id.bt_gathering, R.drawable.header_item_new_instance_038a, mOnClickListener));
        }
        if (countryModel.myORConfig.tableBookingEnabled) {
          // With no bookings model the count stays 0, so the booking button shows its plain label.
          int upcomingBookingCount = 0;
          if (bookingsModel != null) {
            upcomingBookingCount = bookingsModel.upcomingBookingCount;
          }
          holder.mAdapter.add(MyOrButtonItem.newInstance((upcomingBookingCount > 0 ? context.getString(R.string.my_booking) + " (" + Util.covCountFormat(upcomingBookingCount) + ")" : context.getString(R.string.my_booking)),
                  R.id.bt_myBooking, R.drawable.header_item_new_instance_0386, mOnClickListener));
        }
        if (countryModel.myORConfig.orderEnabled) {
          // Orders and vouchers never carry a count suffix.
          holder.mAdapter.add(MyOrButtonItem.newInstance(context.getString(R.string.myor_myorder_title), R.id.bt_myOrder, R.drawable.header_item_new_instance_0393, mOnClickListener));
        }
        if (countryModel.myORConfig.voucherEnabled) {
          holder.mAdapter.add(MyOrButtonItem.newInstance(context.getString(R.string.voucher_header_text), R.id.voucher_button, R.drawable.header_item_new_instance_0398, mOnClickListener));
        }
        // Each button gets its own R.id. The shared mOnClickListener receives that id because
        // MyOrButtonItem applies it to the button.
        if (countryModel.myORConfig.jobEnabled) {
          updateJobStatus(holder, countryModel.myORConfig);
          ((View) holder.mJobStatus.getParent()).setVisibility(View.VISIBLE);
          // The coach mark is anchored to the job status view. It is attempted only in owner mode
          // and only on the first bind.
          if (!mIsInit) {
            initCoachMark(holder.mJobStatus, profileBean);
          }
        } else {
          ((View) holder.mJobStatus.getParent()).setVisibility(View.GONE);
        }
      }
    } else {
      // This mirrors the owner branch using the public config, with no coach mark. If the public
      // config is null, no buttons are added and the job section's visibility is left as before.
      if (countryModel.myORConfigForPublic != null) {
        if (countryModel.myORConfigForPublic.bookmarkEnabled) {
          int bookmarkedRestaurantCount = profileBean.getBookmarkedRestaurantCount();
          int bookmarkedOfferCount = profileBean.getBookmarkedOfferCount();
          int bookmarkedVoucherCount = profileBean.getBookmarkedVoucherCount();
          int bookmarkCovCount = bookmarkedRestaurantCount + bookmarkedOfferCount + bookmarkedVoucherCount;
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (bookmarkCovCount > 0 ? context.getString(R.string.my_bookmarks) + " ("
                          + Util.covCountFormat(bookmarkCovCount) + ")" : context.getString(R.string.my_bookmarks)),
                  R.id.bt_bookmarks,
                  R.drawable.header_item_new_instance_0387,
                  mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.reviewEnabled) {
          int reviewCovCount = profileBean.getReviewCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (reviewCovCount > 0 ? context.getString(R.string.my_reviews) + " ("
                          + Util.covCountFormat(reviewCovCount) + ")" : context.getString(R.string.my_reviews)),
                  R.id.bt_reviews,
                  R.drawable.header_item_new_instance_0396,
                  mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.photoEnabled) {
          int photoCovCount = profileBean.getUploadedPhotoCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (photoCovCount > 0 ? context.getString(R.string.my_photo) + " ("
                          + Util.covCountFormat(photoCovCount) + ")" : context.getString(R.string.my_photo)),
                  R.id.bt_photos,
                  R.drawable.header_item_new_instance_0394,
                  mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.eventEnabled) {
          int eventCovCount = profileBean.getEventCount();
          holder.mAdapter.add(MyOrButtonItem.newInstance(
                  (eventCovCount > 0 ? context.getString(R.string.my_gathering) + " ("
                          + Util.covCountFormat(eventCovCount) + ")" : context.getString(R.string.my_gathering)),
                  R.id.bt_gathering, R.drawable.header_item_new_instance_038a, mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.tableBookingEnabled) {
          int upcomingBookingCount = 0;
          if (bookingsModel != null) {
            upcomingBookingCount = bookingsModel.upcomingBookingCount;
          }
          holder.mAdapter.add(MyOrButtonItem.newInstance((upcomingBookingCount > 0 ? context.getString(R.string.my_booking) + " (" + Util.covCountFormat(upcomingBookingCount) + ")" : context.getString(R.string.my_booking)),
                  R.id.bt_myBooking, R.drawable.header_item_new_instance_0386, mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.orderEnabled) {
          holder.mAdapter.add(MyOrButtonItem.newInstance(context.getString(R.string.myor_myorder_title), R.id.bt_myOrder, R.drawable.header_item_new_instance_0393, mOnClickListener));
        }
        if (countryModel.myORConfigForPublic.voucherEnabled) {
          holder.mAdapter.add(MyOrButtonItem.newInstance(context.getString(R.string.voucher_header_text), R.id.voucher_button, R.drawable.header_item_new_instance_0398, mOnClickListener));
        }
        // updateJobStatus again runs after every public button has been added, so the divider
        // check sees the final count.
        if (countryModel.myORConfigForPublic.jobEnabled) {
          updateJobStatus(holder, countryModel.myORConfigForPublic);
          ((View) holder.mJobStatus.getParent()).setVisibility(View.VISIBLE);
        } else {
          ((View) holder.mJobStatus.getParent()).setVisibility(View.GONE);
        }
      }
    }

    // One notify after all adds refreshes the grid in a single pass. This also covers the case
    // where no flags are enabled and the list is empty.
    holder.mAdapter.notifyDataSetChanged();
  }

  /**
   * Fills the reminder card from the first booking in bookingsModel.data only. Tags and visibility
   * are reset first, so a reused holder cannot keep a previous booking's offer, promo code or
   * booking model.
   */
  private void updateEvent(HeaderHolder holder, BookingsModel bookingsModel) {
    if (holder == null) {
      return;
    }
    holder.mPromoCode.setVisibility(View.GONE);
    holder.mPromoCode.setTag(null);

    holder.mOffer.setTag(R.id.item_base_model, null);
    holder.mOffer.setVisibility(View.GONE);
    holder.mReminder.setTag(R.id.item_booking_model, null);
    if (bookingsModel != null) {
      List<BookingModel> bookingModels = bookingsModel.data;
      if (bookingModels != null && !bookingModels.isEmpty()) {
        BookingModel bookingModel = bookingModels.get(0);
        if (bookingModel != null) {
          // The booking is tagged on the reminder view under item_booking_model, so the shared
          // click listener can read it.
          holder.mReminder.setTag(R.id.item_booking_model, bookingModel);
          PoiModel bookingPoiModel = bookingModel.poi;
          if (bookingPoiModel != null) {
            // Builds "name (district)". For a name "Cafe" and district "Central" this gives "Cafe
            // (Central)"; a district alone gives " (Central)". When both are empty, mPoiName keeps
            // its earlier text.
            String districtName = "";
            if (!StringUtils.isEmpty(bookingPoiModel.name)) {
              districtName += bookingPoiModel.name;
            }
            if (!StringUtils.isEmpty(bookingPoiModel.districtName)) {
              districtName += " (" + bookingPoiModel.districtName + ")";
            }
            if (!StringUtils.isEmpty(districtName)) {
              holder.mPoiName.setText(districtName);
            }

            // Only the first offer is used. It is shown and tagged under item_base_model only when
            // its title is non-empty.
            TMOfferModel offer = null;
            if (bookingModel.offers != null && !bookingModel.offers.isEmpty()) {
              offer = bookingModel.offers.get(0);
            }
            if (offer != null && !StringUtils.isEmpty(offer.title)) {
              holder.mOffer.setTag(R.id.item_base_model, offer);
              holder.mOffer.setText(offer.title);
              holder.mOffer.setVisibility(View.VISIBLE);
            } else {
              holder.mOffer.setVisibility(View.GONE);
            }
          }
          // A seat count above 1 uses the plural string and exactly 1 uses the singular. Zero or
          // negative counts leave mSeatCount unchanged.
          if (bookingModel.seat > 1) {
            holder.mSeatCount.setText(String.format(holder.itemView.getContext().getString(R.string.tablemap_booking_seats_number), bookingModel.seat));
          } else if (bookingModel.seat == 1) {
            holder.mSeatCount.setText(String.format(holder.itemView.getContext().getString(R.string.tablemap_booking_seat_number), 1));
          }
          // Month, date, weekday and time are each overwritten only when non-empty. An empty value
          // keeps whatever text the view had before.
          if (!StringUtils.isEmpty(bookingModel.month)) {
            holder.mMonth.setText(bookingModel.month);
          }
          if (!StringUtils.isEmpty(bookingModel.date)) {
            holder.mDate.setText(bookingModel.date);
          }
          if (!StringUtils.isEmpty(bookingModel.week)) {
            holder.mWeek.setText(bookingModel.week);
          }
          if (!StringUtils.isEmpty(bookingModel.time)) {
            holder.mTime.setText(bookingModel.time);
          }

          // A promo code appears only for a booking whose status equals the Pending value, and
          // only the first code is used. Its tag is set without a key, unlike the offer and
          // reminder tags.
          if (bookingModel.promoCodes != null && !bookingModel.promoCodes.isEmpty() && bookingModel.status == BookingStatusEnum.Pending.value()) {
            TMOfferModel tmOfferModel = bookingModel.promoCodes.get(0);
            if (tmOfferModel != null) {
              holder.mPromoCode.setTag(tmOfferModel);
              holder.mPromoCode.setText(tmOfferModel.title);
              holder.mPromoCode.setVisibility(View.VISIBLE);
            }
          }
          // The reminder card is shown whenever the first booking is non-null, even if it has no
          // POI.
          holder.mReminder.setVisibility(View.VISIBLE);
        } else {
          holder.mReminder.setVisibility(View.GONE);
        }
      } else {
        holder.mReminder.setVisibility(View.GONE);
      }
    } else {
      holder.mReminder.setVisibility(View.GONE);
    }
  }
}
