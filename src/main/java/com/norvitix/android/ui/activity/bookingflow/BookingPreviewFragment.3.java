package com.norvitix.android.ui.activity.bookingflow;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.FacebookSdk;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingDetailPaymentInfoBottomSheetFragment;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.TMWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.Fn;
import unnamed.ImmutableMap;
import unnamed.badPositionIndexes;
import unnamed.getPreviousDigest;
import unnamed.newConstrainedExecutor;
import unnamed.setCurrentIndex;
import unnamed.showLoading;
import unnamed.writeSkuDetailsToCache;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener,
        TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    public static String AudioAttributesImplBaseParcelizer = "USER_SELECTED_OFFER_MODEL";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    private TextView AlertController$RecycleListView;
    private View InspectableProperty$ValueType;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    public TextView MediaDescriptionCompat;
    protected String MediaMetadataCompat;
    public View MediaSessionCompat$QueueItem;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    public EditText ParcelableVolumeInfo;
    public TextView PlaybackStateCompat;
    protected int R$attr;
    protected String R$integer;
    public View R$styleable;
    private View create;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    protected writeSkuDetailsToCache.IconCompatParcelizer getOnBackPressedDispatcher;
    private TextView onCreateSupportNavigateUpTaskStack;
    private String onDestroy;
    private int onMenuOpened;
    protected PoiModel onRetainNonConfigurationInstance;
    protected int onSaveInstanceState;
    private showLoading setAdapter;
    private Bundle setCancelable;
    private RecyclerView setCursor;
    private CheckBox setIconAttribute;
    private TextView setMultiChoiceItems;
    private View setNegativeButtonIcon;
    private LinearLayout valueOf;
    protected int onCreate = mRegionID;
    protected TMOfferModel R$dimen = null;
    private View.OnClickListener setCustomTitle = new getPreviousDigest.RemoteActionCompatParcelizer(this);
    public final void MediaDescriptionCompat() {
        if (BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper != null) {
            // Only the first promo code is used. A non-empty URL opens in a viewer activity and
            // takes priority over the offer id. The id path runs only for ids above 0.
            if (BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
                TMOfferModel tMOfferModel = BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0);
                if (!badPositionIndexes.RemoteActionCompatParcelizer(tMOfferModel.url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(tMOfferModel.url));
                    BookingPreviewFragment.this.startActivity(intent);
                } else if (tMOfferModel.offerId > 0) {
                    BookingPreviewFragment.this.write(tMOfferModel.offerId);
                }
            }
        }
    }
    protected IResponseHandler<BookingTimeSlotModel> access$001;

    // Opens the region's points page in the current language
    public final void access$001() {
        // Nothing opens if the region is unknown, has no point URLs, or has no URL for the current
        // language key.
        CountryModel country = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext())
                .RemoteActionCompatParcelizer(onCreate);
        if (country != null && country.pointUrl != null
                && country.pointUrl.get(getString(R.string.name_lang_dict_key)) != null) {
            newConstrainedExecutor.RemoteActionCompatParcelizer(getActivity(),
                    country.pointUrl.get(getString(R.string.name_lang_dict_key)));
        }
    }

    public final void MediaSessionCompat$QueueItem() {
        // An edit preview opens the payment-info sheet when a booking menu exists or there are no
        // offers. The sheet is built from the current slot, date, time and seat values. Every
        // other case goes to R$dimen().
        if (this instanceof BookingEditPreviewFragment
                && (!MediaSessionCompat$ResultReceiverWrapper.bookingMenu.isEmpty() || MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty())) {
            BookingModel booking = new BookingModel();
            booking.setPaymentMethod(MediaSessionCompat$ResultReceiverWrapper.paymentMethod);
            booking.setPoi(onRetainNonConfigurationInstance);
            booking.setBookingDate(MediaMetadataCompat);
            booking.setTimeSlot(R$integer);
            booking.setSeat(R$attr);
            booking.setBookingMenu(MediaSessionCompat$ResultReceiverWrapper.bookingMenu);
            booking.setPromoCodes(MediaSessionCompat$ResultReceiverWrapper.promoCodes);

            BookingDetailPaymentInfoBottomSheetFragment.write.RemoteActionCompatParcelizer(
                    getChildFragmentManager(), booking);
        } else {
            BookingPreviewFragment.this.R$dimen();
        }
    }

    public final void MediaSessionCompat$Token() {
        valueOf();
    }

    public final void MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
        create();
    }

    public final void PlaybackStateCompat() {
        R$dimen();
    }

    public final void MediaBrowserCompat$SearchResultReceiver() {
        RemoteActionCompatParcelizer();
    }

    public final void MediaSessionCompat$ResultReceiverWrapper() {
        // The tap flips the checkbox itself, then runs the same handler as the plain click above.
        setIconAttribute.setChecked(!setIconAttribute.isChecked());
        RemoteActionCompatParcelizer();
    }

    public final void ParcelableVolumeInfo() {
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        intent.putExtra("cancellationPolicyHtml", MediaSessionCompat$ResultReceiverWrapper.cancellationPolicyHtml);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // The currency sign is looked up from onCreate before "regionId" is read below. So it
        // comes from the region the field held at that moment, and "HK$" stays when that region
        // has no price ranges.
        onDestroy = "HK$";
        List<CountryModel.PriceRange> priceRanges = RegionManager.AudioAttributesCompatParcelizer(getDefaultViewModelProviderFactory).MediaBrowserCompat$ItemReceiver(onCreate);
        if (priceRanges != null && priceRanges.size() > 0) {
            onDestroy = priceRanges.get(0).sign;
        }
        setCancelable = getArguments();
        // With no arguments the method stops here. Seat, time, date and slot defaults are then
        // never set, and setAdapter() is not reached.
        if (this.setCancelable == null) {
            return;
        }
        if (this.setCancelable.getString("regionId") != null) {
            // Integer.parseInt throws NumberFormatException if "regionId" is not a plain decimal
            // number.
            this.onCreate = Integer.parseInt(this.setCancelable.getString("regionId"));
        }
        Date date = new Date();
        // -1 stands for no "poi_id" argument.
        this.onSaveInstanceState = this.setCancelable.getInt("poi_id", -1);
        this.onRetainNonConfigurationInstance = getNorviTixSuperActivity().getPoiModel();
        this.onMenuOpened = this.setCancelable.getInt("select_tmBookingWidget_timeSlot_position", 0);
        this.R$attr = this.setCancelable.getInt("seat_num");
        this.R$integer = this.setCancelable.getString("time_slot");
        this.MediaMetadataCompat = this.setCancelable.getString("booking_date");


        // Set default seat number
        int i = this.R$attr;
        // A missing "seat_num" reads as 0, so both missing and non-positive counts become 2.
        if (i <= 0) {
            this.R$attr = 2;
        }

        // Set default time
        if (badPositionIndexes.RemoteActionCompatParcelizer(this.R$integer)) {
            String now = Fn.IconCompatParcelizer(new Date(), "HH:mm");

            int hour = Integer.valueOf(Fn.RemoteActionCompatParcelizer(now, "HH", "HH:mm", null));
            int minute = Integer.valueOf(Fn.RemoteActionCompatParcelizer(now, "mm", "HH:mm", null));
            String formatted;
            // Round the minute up to the next quarter hour
            if (minute != 0) {
                // Worked values: 14:07 becomes 14:15, 14:40 becomes 14:45, and 23:50 becomes
                // 00:00. Only the hour wraps; the booking date field is left unchanged. A minute
                // of exactly 0 is kept as is.
                if (minute > 0 && minute <= 15) {
                    minute = 15;
                } else if (minute > 15 && minute <= 30) {
                    minute = 30;
                } else if (minute > 30 && minute <= 45) {
                    minute = 45;
                } else {
                    minute = 0;
                    hour += 1;
                    if (hour >= 24) {
                        hour = 0;
                    }
                }
            }

            formatted = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            this.R$integer = formatted;
        } else {
            String selectedTime = this.R$integer;
            int hour = Integer.valueOf(Fn.RemoteActionCompatParcelizer(selectedTime, "HH", "HH:mm", null));
            int minute = Integer.valueOf(Fn.RemoteActionCompatParcelizer(selectedTime, "mm", "HH:mm", null));
            String formatted;
            // Round the minute up to the next quarter hour
            if (minute != 0) {
                // Same rounding as the default-time branch, applied to the passed "time_slot". For
                // example, "19:31" becomes "19:45". The value must parse as HH:mm for
                // Integer.valueOf to succeed.
                if (minute > 0 && minute <= 15) {
                    minute = 15;
                } else if (minute > 15 && minute <= 30) {
                    minute = 30;
                } else if (minute > 30 && minute <= 45) {
                    minute = 45;
                } else {
                    minute = 0;
                    hour += 1;
                    if (hour >= 24) {
                        hour = 0;
                    }
                }
            }

            formatted = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            this.R$integer = formatted;
        }

        // An empty or missing date falls back to today, formatted yyyy-MM-dd.
        if (badPositionIndexes.RemoteActionCompatParcelizer(this.MediaMetadataCompat)) {
            this.MediaMetadataCompat = Fn.IconCompatParcelizer(date, "yyyy-MM-dd");
        }

        // A slot passed in arguments is stored in the holder, created in INIT state if needed. Its
        // offer id is written back into the same arguments as a decimal string.
        if (this.getArguments().getParcelable("time_slot_model") != null) {
            if (this.getOnBackPressedDispatcher == null) {
                this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT);
            }
            this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = (TmTimeSlotModel) this.getArguments().getParcelable("time_slot_model");
            if ((getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher.RemoteActionCompatParcelizer : null) != null
                    && (getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher
                    .RemoteActionCompatParcelizer : null).offer != null) {
                this.getArguments().putString("offerId",
                        (getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher.RemoteActionCompatParcelizer : null).offer.offerId
                                + "");
            }
        }
        setAdapter();
    }

    protected final void AudioAttributesImplBaseParcelizer() {
        // The preview request is sent for the region in onCreate, with results going to
        // access$001.
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, setMultiChoiceItems(), this.access$001, this);
    }

    public static SpannableStringBuilder IconCompatParcelizer(Context context, SpannableStringBuilder spannableStringBuilder, BetterImageSpan imageSpan, String textToApply, String subtextToApply, int styleId) {

        // Both spans are placed at the first indexOf match. If a string is absent, indexOf gives
        // -1 and setSpan throws. A digit string like "5" can also match earlier text or the other
        // number before its own. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.toString().indexOf(textToApply), spannableStringBuilder.toString().indexOf(textToApply) + textToApply.length(), 17);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, styleId), spannableStringBuilder.toString().indexOf(subtextToApply), spannableStringBuilder.toString().indexOf(subtextToApply) + subtextToApply.length(), 17);

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder write(Context context, int miles, int points) {
        String milesString = String.valueOf(miles);
        String pointsString = String.valueOf(points);

        String milePointsText = null;

        String milesSymbol = "{mile icon}";
        String pointsSymbol = "{points icon}";

        SpannableStringBuilder spannableStringBuilder = null;

        Drawable milesDrawable = setCurrentIndex.RemoteActionCompatParcelizer(context, R.drawable.icon_aml_fullcolor);
        Drawable pointsDrawable = setCurrentIndex.RemoteActionCompatParcelizer(context, R.drawable.currency_or_s);

        milesDrawable.setBounds(0, 0, milesDrawable.getIntrinsicWidth(), milesDrawable.getIntrinsicHeight());
        pointsDrawable.setBounds(0, 0, pointsDrawable.getIntrinsicWidth(), pointsDrawable.getIntrinsicHeight());

        // We got maximum 4 kind of cases
        // Case 1: Have miles but not points
        // Case 2: Have points but not miles
        // Case 3: Have both miles and points
        // Case 4: No miles and Points

        // 1dp in pixels, used to offset the icons
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1,
                FacebookSdk.getApplicationContext().getResources().getDisplayMetrics());
        Drawable milesStyledDrawable = ImmutableMap.write(milesDrawable,
                0, 0, margin, 3);
        Drawable pointsStyledDrawable = ImmutableMap.write(pointsDrawable,
                0, 0, margin, 3);

        BetterImageSpan milesImageSpan = new BetterImageSpan(milesStyledDrawable, 2);
        BetterImageSpan pointsImageSpan = new BetterImageSpan(pointsStyledDrawable, 2);

        // Case 1: Have miles but not points
        if (miles > 0 && points == 0) {
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + milesSymbol + miles);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);
            spannableStringBuilder = IconCompatParcelizer(context, spannableStringBuilder, milesImageSpan, milesSymbol, milesString, R.style.AMLB18B);
        }
        // Case 2: Have points but not miles
        else if (miles == 0 && points > 0) {
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + pointsSymbol + points);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);
            spannableStringBuilder = IconCompatParcelizer(context, spannableStringBuilder, pointsImageSpan, pointsSymbol, pointsString, R.style.BGY18B);
        }
        // Case 3: Have both miles and points
        else if (miles > 0 && points > 0) {
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + milesSymbol + miles + "  / " + pointsSymbol + points);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);

            // Apply the base style to the miles, points and slash segments
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf(milesSymbol),
                    spannableStringBuilder.toString().indexOf(milesSymbol) + 11 + String.valueOf(miles).length(),
                    17);

            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf(pointsSymbol),
                    spannableStringBuilder.toString().indexOf(pointsSymbol) + 13 + String.valueOf(points).length(),
                    17);

            // This styles the first "/" in the whole formatted string, which is only the separator
            // if the localized text has no earlier slash.
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf("/"),
                    spannableStringBuilder.toString().indexOf("/") + 1, 17);

            // The 18-size styles are applied after the 16-size base spans so they sit over the
            // digits. The image spans draw over the placeholder text, which stays in the string,
            // so the indexOf lookups still find it.
            spannableStringBuilder = IconCompatParcelizer(context, spannableStringBuilder, pointsImageSpan, pointsSymbol, pointsString, R.style.BGY18B);
            spannableStringBuilder = IconCompatParcelizer(context, spannableStringBuilder, milesImageSpan, milesSymbol, milesString, R.style.AMLB18B);
        }
        // Case 4: No miles and Points
        else {
            // Any other combination returns null, including one value positive and the other
            // negative, such as 100 miles with -5 points. The caller then keeps whatever text the
            // view already had.
            spannableStringBuilder = null;
        }
        return spannableStringBuilder;
    }

    private void AlertController$RecycleListView() {
        // The row is hidden when there is no model or neither base value is positive. Otherwise
        // both values are passed on and the row is shown.
        if ((this.MediaSessionCompat$ResultReceiverWrapper == null) || (this.MediaSessionCompat$ResultReceiverWrapper.baseAsiaMilesPointForMember <= 0 && this.MediaSessionCompat$ResultReceiverWrapper.basePointForMember <= 0)) {
            onCreateSupportNavigateUpTaskStack.setVisibility(View.GONE);
        } else {
            onCreateSupportNavigateUpTaskStack.setVisibility(View.VISIBLE);
            SpannableStringBuilder text = write(getContext(),
                    this.MediaSessionCompat$ResultReceiverWrapper.baseAsiaMilesPointForMember, this.MediaSessionCompat$ResultReceiverWrapper.basePointForMember);
            if (text != null) {
                onCreateSupportNavigateUpTaskStack.setText(text);
            }
        }
    }

    private void InspectableProperty$ValueType() {
        BookingTimeSlotModel bookingTimeSlotModel = this.MediaSessionCompat$ResultReceiverWrapper;
        if (bookingTimeSlotModel != null && bookingTimeSlotModel.bookingWidget != null) {
            // A "timeSlotId" of -1 or any negative value means no slot was chosen by id, so the
            // position fallback below is used instead.
            int timeSlotId = this.getArguments().getInt("timeSlotId", -1);
            if (timeSlotId >= 0) {
                if (this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots != null && !this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.isEmpty() && !this.MediaSessionCompat$ResultReceiverWrapper.isSuggested) {
                    // The loop does not stop at a match, so the last slot with this id wins.
                    // indexOf then gives the first position of an equal element.
                    for (TmTimeSlotModel timeSlot : this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots) {
                        if (timeSlot != null && timeSlot.timeSlotId == timeSlotId) {
                            this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = timeSlot;
                            this.getOnBackPressedDispatcher.read = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.indexOf(timeSlot);
                        }
                    }
                }
            } else {
                // The fallback uses the "select_tmBookingWidget_timeSlot_position" argument, which
                // defaults to 0. It only fills a slot when none is set yet, the position is in
                // range, and the result is not suggested.
                this.getOnBackPressedDispatcher.read = this.onMenuOpened;
                if (this.getOnBackPressedDispatcher.read >= 0) {
                    if (this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots != null && this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.size() > 0) {
                        int read = this.getOnBackPressedDispatcher.read;
                        int size = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.size();
                        if (read < size && this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer == null && !this.MediaSessionCompat$ResultReceiverWrapper.isSuggested) {
                            this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.get(this.onMenuOpened);
                        }
                    }
                }
            }
            if (this.getOnBackPressedDispatcher == null) {
                this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT);
            }
            // Suggested or unavailable results always end with no selection: position -1 and a
            // null slot.
            if (this.MediaSessionCompat$ResultReceiverWrapper.isSuggested || !this.MediaSessionCompat$ResultReceiverWrapper.isAvailable) {
                this.getOnBackPressedDispatcher.read = -1;
                this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = null;
            }
        } else {
            // Without a time-slot result or booking widget, the widget is not set up and
            // setNegativeButtonIcon() runs instead.
            setNegativeButtonIcon();
        }
    }

    private void R$styleable() {
        BookingTimeSlotModel bookingTimeSlotModel = this.MediaSessionCompat$ResultReceiverWrapper;
        // Both offer lists are dereferenced here, so they must be non-null whenever the model is.
        if (bookingTimeSlotModel != null && (bookingTimeSlotModel.promotionCampaignOffers.size() > 0 || this.MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.size() > 0)) {
            this.setCursor.setVisibility(View.VISIBLE);
            ArrayList<TMOfferModel> arrayList = new ArrayList<>();
            // Market campaign offers are listed before promotion campaign offers.
            arrayList.addAll(this.MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers);
            arrayList.addAll(this.MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers);
            // The adapter is built once on the first call. Later calls replace the data in the
            // same holder and only notify the adapter.
            if (this.getContext == null) {
                this.getContext = new ActivityChooserView$InnerLayout<>();
                this.getContext.AudioAttributesCompatParcelizer(arrayList);
                this.setAdapter = new showLoading(this.getContext, this.setCustomTitle);
                this.setCursor.setAdapter(this.setAdapter);
                return;
            }
            this.getContext.AudioAttributesCompatParcelizer(arrayList);
            this.setAdapter.notifyDataSetChanged();
            return;
        }
        this.setCursor.setVisibility(View.GONE);
    }

}
