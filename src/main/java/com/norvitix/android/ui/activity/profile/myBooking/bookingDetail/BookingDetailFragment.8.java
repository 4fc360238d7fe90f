package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingPoiConditionItem;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.util.ArrayList;
import java.util.List;
import unnamed.ClassResolver;
import unnamed.DividerItem;
import unnamed.ItemListAdapter;
import unnamed.ItemViewHolder;
import unnamed.ListItem;
import unnamed.SimpleItem;
import unnamed.StringHelper;
import unnamed.UiUtils;

public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdCallback {

    /**
     * Appends the terms sections to the adapter in a fixed order: partner, restaurant, market
     * campaign offers, promotion offers, payment offers, booking menus, general offers, deposit.
     * Nothing is added while the fragment has no activity.
     */
    private void addTncItems() {
        int i0 = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // When true, the spacer pair and a divider go in up front even if no section follows.
            // The divider is hidden at the end if nothing else was added.
            boolean needBlank = shouldShowTncDivider();
            // A 6dp grey strip. Its height is set on every bind. If the fragment has lost its
            // context, binding leaves the inflated height unchanged.
            ListItem blankBefore1 = new ListItem() {
                @Override
                public ItemViewHolder onCreateViewHolder(View view) {
                    return new SimpleItem.SimpleViewHolder(view);
                }

                @Override
                public void onBindViewHolder(ItemViewHolder holder) {
                    Context context = BookingDetailFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    holder.itemView.getLayoutParams().height = (Integer) UiUtils
                            .dpToPx(new Object[]{context, 6}, -1099337556, 1099337559, 6);
                    holder.itemView.setBackgroundResource(R.color.lgy);
                    holder.itemView.requestLayout();
                }

                @Override
                public int getLayoutId() {
                    return R.layout.view_recyclerview_empty;
                }
            };

            // A 10dp white strip that sits below the grey one. Both strips share the empty layout
            // and differ only in height and colour.
            ListItem blankBefore2 = new ListItem() {
                @Override
                public ItemViewHolder onCreateViewHolder(View view) {
                    return new SimpleItem.SimpleViewHolder(view);
                }

                @Override
                public void onBindViewHolder(ItemViewHolder holder) {
                    Context context = BookingDetailFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    holder.itemView.getLayoutParams().height = (Integer) UiUtils
                            .dpToPx(new Object[]{context, 10}, -1099337556, 1099337559, 10);
                    holder.itemView.setBackgroundResource(R.color.w);
                    holder.itemView.requestLayout();
                }

                @Override
                public int getLayoutId() {
                    return R.layout.view_recyclerview_empty;
                }
            };

            // The spacer pair must appear at most once, above the first section. Every branch
            // checks this flag before adding the pair, because re-adding the same item instances
            // would duplicate them in the list.
            boolean hasBlank = false;
            DividerItem divider = null;
            if (needBlank) {
                adapter.addItem(blankBefore1);
                adapter.addItem(blankBefore2);
                divider = new DividerItem(false);
                adapter.addItem(divider);
                hasBlank = true;
            }

            // Stays true until the first section is added, and each section receives it as its
            // last argument. Only the deposit branch reads it without clearing it afterwards,
            // since nothing follows.
            boolean isFirst = true;
            if (!StringHelper.isEmpty(bookingModel.getPartnerTncHtml())) {
                if (!hasBlank) {
                    int i2 = stepState + 79;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    adapter.addItem(blankBefore1);
                    adapter.addItem(blankBefore2);
                    hasBlank = true;
                }
                // The partner section always comes first when present, so it passes true directly.
                adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.booking_policy_poi_tnc_title), bookingModel.getPartnerTncHtml(), BookingPoiConditionItem.BookingTncEnum.PRECAUTIONS_TNC.ordinal(), true));
                isFirst = false;
            }
            if (bookingModel.getPoi() != null) {
                int i2 = stepState + 101;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
                if (!StringHelper.isEmpty(bookingModel.getPoi().bookingTncHtml)) {
                    String tempTitle = activity.getString(R.string.tablemap_booking_tnc);
                    // When a partner section is also present, the restaurant section takes the
                    // alternative title so the two headings can be told apart.
                    if (!StringHelper.isEmpty(bookingModel.getPartnerTncHtml())) {
                        tempTitle = activity.getString(R.string.booking_policy_or_tnc_title);
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, tempTitle, bookingModel.getPoi().bookingTncHtml, BookingPoiConditionItem.BookingTncEnum.POI_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }

            if (bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) {
                // Offers with no metadata or empty terms are skipped. Each remaining offer gets
                // its own section, and identical terms on two offers are not merged.
                for (TMOfferModel offerModel : bookingModel.getMarketCampaignOffers()) {
                    if (offerModel.getMetaData() == null || StringHelper.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            if (bookingModel.getPromotionCampaignOffers() != null && !bookingModel.getPromotionCampaignOffers().isEmpty()) {
                for (TMOfferModel offerModel : bookingModel.getPromotionCampaignOffers()) {
                    int i2 = stepState + 33;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (offerModel.getMetaData() == null || StringHelper.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            if (bookingModel.getPaymentOffers() != null) {
                int i2 = stepCounter + 45;
                stepState = i2 % 128;
                boolean empty = bookingModel.getPaymentOffers().isEmpty();
                if (i2 % 2 == 0) {
                    int i3 = 33 / 0;
                }
                if (!empty) {
                    for (TMOfferModel offerModel : bookingModel.getPaymentOffers()) {
                        int i3 = stepCounter + 1;
                        stepState = i3 % 128;
                        int i4 = i3 % 2;
                        if (offerModel.getMetaData() == null || StringHelper.isEmpty(offerModel.getMetaData().tncHtml)) {
                            continue;
                        }
                        if (!hasBlank) {
                            int i5 = stepState + 101;
                            stepCounter = i5 % 128;
                            int i6 = i5 % 2;
                            adapter.addItem(blankBefore1);
                            adapter.addItem(blankBefore2);
                            hasBlank = true;
                        }
                        adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                        isFirst = false;
                    }
                }
            }
            // Menu entries are de-duplicated by booking menu id. An id is recorded only once its
            // entry has some terms, so a later entry with the same id and non-empty terms can
            // still be shown. Null entries are skipped.
            if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                boolean isMenu = false;
                List<Integer> bookingMenuIdList = new ArrayList<>();
                BookingMenuModel tempMenuModel;
                for (int i = 0; i < bookingModel.getBookingMenu().size(); i++) {
                    int i4 = stepCounter + 25;
                    stepState = i4 % 128;
                    int i5 = i4 % 2;
                    tempMenuModel = bookingModel.getBookingMenu().get(i);
                    if (tempMenuModel != null && !bookingMenuIdList.contains(tempMenuModel.getBookingMenuId())) {
                        if (StringHelper.isEmpty(tempMenuModel.getRequiredTc())) {
                            int i6 = stepCounter + 33;
                            stepState = i6 % 128;
                            boolean optionalEmpty = StringHelper.isEmpty(tempMenuModel.getOptionalTc());
                            if (i6 % 2 == 0) {
                                int i7 = 20 / 0;
                            }
                            if (optionalEmpty) {
                                continue;
                            }
                        }
                        bookingMenuIdList.add(tempMenuModel.getBookingMenuId());
                        String tempTc = "";
                        // Required terms are taken only from the first menu shown; later menus
                        // contribute only their optional terms. For example, menus A (required
                        // "R1", optional "O1") and B (required "R2", optional "O2") give "R1O1"
                        // and then "O2".
                        if (!StringHelper.isEmpty(tempMenuModel.getRequiredTc()) && !isMenu) {
                            tempTc += tempMenuModel.getRequiredTc();
                        }
                        if (!StringHelper.isEmpty(tempMenuModel.getOptionalTc())) {
                            tempTc += tempMenuModel.getOptionalTc();
                        }
                        // Only the first menu section carries the menu title. Later ones pass a
                        // null title so they read as a continuation. Menu sections always pass
                        // false as their first flag.
                        if (!isMenu) {
                            if (!hasBlank) {
                                adapter.addItem(blankBefore1);
                                adapter.addItem(blankBefore2);
                                hasBlank = true;
                            }
                            adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_include_booking_menu_tnc), tempTc, BookingPoiConditionItem.BookingTncEnum.MENU_TNC.ordinal(), false));
                        } else {
                            adapter.addItem(new BookingPoiConditionItem(activity, null, tempTc, BookingPoiConditionItem.BookingTncEnum.MENU_TNC.ordinal(), false));
                        }
                        int i6 = stepCounter + 29;
                        stepState = i6 % 128;
                        int i7 = i6 % 2;
                        isMenu = true;
                        isFirst = false;

                    }
                }
            }
            if (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) {
                for (TMOfferModel offerModel : bookingModel.getOffers()) {
                    if (offerModel.getMetaData() == null || StringHelper.isEmpty(offerModel.getMetaData().tncHtml)) {
                        continue;
                    }
                    if (!hasBlank) {
                        adapter.addItem(blankBefore1);
                        adapter.addItem(blankBefore2);
                        hasBlank = true;
                    }
                    adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_offer_tnc), offerModel.getMetaData().tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirst));
                    isFirst = false;
                }
            }
            // The deposit section is always last, so the spacer flag is not updated here.
            if (bookingModel.getPoi() != null && !StringHelper.isEmpty(bookingModel.getPoi().depositTncHtml)) {
                int i2 = stepState + 33;
                stepCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 58 / 0;
                }
                if (!hasBlank) {
                    adapter.addItem(blankBefore1);
                    adapter.addItem(blankBefore2);
                }
                adapter.addItem(new BookingPoiConditionItem(activity, activity.getString(R.string.tablemap_booking_deposit_tnc), bookingModel.getPoi().depositTncHtml, BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC.ordinal(), isFirst));
            } else {
                // The divider is hidden only when no section at all was added and a divider was
                // created. The spacer pair added with it stays in the list.
                if (isFirst && divider != null) {
                    divider.hide();
                }
            }

        }
    }

    /**
     * Opens the booking edit screen prefilled from the current booking, with request code 2000.
     * Returns without starting anything while detached. Checked exceptions from the reflective key
     * lookup are rethrown unchecked.
     */
    private void openBookingEdit() {
        try {
            int i0 = 2 % 2;
            int i1 = stepState + 15;
            stepCounter = i1 % 128;
            if (i1 % 2 != 0) {
                getActivity();
                ((Object) null).hashCode();
                throw null;
            }
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return;
            }
            Intent i = new Intent(fragmentActivity, BookingEditActivity.class);
            Bundle bundle = new Bundle();

            bundle.putInt("timeSlotId", bookingModel.getTimeSlotId());
            bundle.putInt("seat", bookingModel.getSeat());
            // The child count is put only when positive, so for zero children the receiver finds
            // the key absent rather than zero.
            if (bookingModel.getChild() > 0) {
                int i2 = stepState + 75;
                stepCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    bundle.putInt((String) ((Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, Color.red(0), (char) (13489 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))).getField("P").get(null), bookingModel.getChild());
                    throw null;
                }
                int i3 = KeyEvent.normalizeMetaState(0) + 12;
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                bundle.putInt((String) ((Class) ClassResolver.resolve(i3, offsetBefore, (char) (13490 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))).getField("P").get(null), bookingModel.getChild());
            }
            bundle.putString("timeSlot", bookingModel.getTimeSlot());
            // The restaurant id and model are passed only when the booking has a restaurant, so
            // the receiver must handle both keys being missing.
            if (bookingModel.getPoi() != null) {
                bundle.putInt("poi_id", bookingModel.getPoi().poiId);
                bundle.putParcelable("PARAM_POI_MODEL_KEY", bookingModel.getPoi());
            }
            // The booking date is reformatted with the pattern obtained from decodeKey before it
            // is passed on.
            String bookingDate = bookingModel.getBookingDate();
            int index = 9 - TextUtils.lastIndexOf("", '0', 0);
            int[] encoded = {-1556683518, -369245399, -2000350595, 1768219201, 1629071904, -480029444};
            Object[] decoded = new Object[1];
            decodeKey(index, encoded, decoded);
            bundle.putString("booking_date", UiUtils.formatDate(bookingDate, ((String) decoded[0]).intern()));
            bundle.putBoolean("is_edit_booking", true);
            bundle.putString("bookingId", bookingModel.getBookingId());
            // The region goes in as a String while the country goes in as an int. The receiver
            // must read each with the matching getter, or it gets the default value.
            bundle.putString("regionId", String.valueOf(regionId));
            bundle.putInt("countryId", countryId);
            bundle.putString("referenceId", bookingModel.getBookingRefId());
            bundle.putString("seatZoneId", bookingModel.getSeatZoneId());
            // The ids are copied into an ArrayList because putIntegerArrayList accepts only that
            // type. The key is omitted when there are no special requests.
            if (bookingModel.getSpecialRequestTags() != null && bookingModel.getSpecialRequestTags().size() > 0) { // special occasions
                ArrayList<Integer> selectedIds = new ArrayList<>();
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest _specialCondition : bookingModel.getSpecialRequestTags()) {
                    int i3 = stepCounter + 33;
                    stepState = i3 % 128;
                    if (i3 % 2 == 0) {
                        selectedIds.add(_specialCondition.id);
                        throw null;
                    }
                    selectedIds.add(_specialCondition.id);
                    int i4 = stepCounter + 97;
                    stepState = i4 % 128;
                    int i5 = i4 % 2;
                }
                bundle.putIntegerArrayList("specialOccasionIds", selectedIds);
            }
            bundle.putString("remark", bookingModel.getRemark());
            i.putExtras(bundle);
            startActivityForResult(i, 2000);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Counters driving the obfuscated control-flow checks.
    static int stepCounter;
    static int stepState = 1;
    public static final String CANCEL_BOOKING = "cancelBooking";
    public static final String ACTION_TYPE = "actionType";
    /**
     * Both values are copied from the superclass fields once, when the fragment is constructed.
     * Later changes to those fields are not seen here.
     */
    int countryId = mCountryId;
    private int regionId = mRegionID;
    ItemListAdapter adapter;
    BookingModel bookingModel;

    /**
     * Every click is forwarded to onActionClicked, whichever view was tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = 2 % 2;
            int i1 = BookingDetailFragment.stepCounter + 19;
            BookingDetailFragment.stepState = i1 % 128;
            int i2 = i1 % 2;
            onActionClicked();
            if (i2 == 0) {
                int i3 = 91 / 0;
            }
        }
    };

    String forInitTag = null;
}
