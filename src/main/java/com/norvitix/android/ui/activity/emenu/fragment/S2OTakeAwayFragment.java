/*
 * Shows a store's takeaway menu inside a scan-to-order host. initView fills the store header and
 * picks the takeaway type. createMenuRoot asks the time picker for a pickup slot. When the slot
 * arrives, loadDateTime's callbacks write it to fields and to TakeAwayBasketManager, then call
 * loadMenu, which routes through dispatch to fetchTakeAwayMenu. A successful response feeds
 * showMerchantOffers and updatePointInfo, and updateLayoutVisibility settles the divider and offer
 * margin. State is shared through static counters, the fragment arguments bundle and the
 * TakeAwayBasketManager singleton, and onDestroy clears the cached menu and basket for the current
 * store.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import unnamed.GoogleGpsManager;
import unnamed.SnackbarBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import unnamed.ToastBridgeExtension;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.FacebookSdk;
import com.facebook.widget.text.span.BetterImageSpan;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import unnamed.DecoderCharMap;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointInfoModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.emenu.activity.MenuMerchantOfferDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerBottomSheetFragment;
import com.norvitix.android.ui.activity.settings.AmlConnectActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.takeaway.TakeAwayTimePickerStrategy;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.CircleImageDrawable;
import com.norvitix.android.ui.activity.widget.TakeAwayTimePicker;
import com.norvitix.android.ui.activity.widget.VerticalAlignTextSpan;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CipherState;
import unnamed.KeyResolver;
import com.norvitix.android.ui.activity.emenu.item.Item;
import unnamed.TakeAwayBasketManager;
import unnamed.CheckOutCallback;
import unnamed.StringUtils;
import unnamed.TimePickerModel;
import unnamed.DateTextFormatter;
import unnamed.PoiInfoHelper;
import unnamed.DrawableUtil;
import unnamed.UiUtil;
import unnamed.CommonUtils;
import unnamed.MembershipPointHtmlHelper;

public class S2OTakeAwayFragment extends TakeAwayFragment {
    /**
     * Static counters shared by every instance and by the static helpers; each update adds a
     * constant and reduces modulo 128, so the stored values stay between 0 and 127.
     */
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static boolean forwardOrder = true;
    private static boolean reverseOrder = true;
    /**
     * Paired with sequenceOffset: most methods read one of the two, add a constant and write the
     * remainder modulo 128 into the other.
     */
    static int sequenceIndex;
    static int sequenceOffset = 1;
    /**
     * Character table that decryptString copies through DecoderCharMap.z before indexing into it.
     */
    private static char[] encodedChars = "".toCharArray();
    /**
     * Passed through KeyResolver.instance.resolve at each decryptString call to obtain the key
     * applied to every output character.
     */
    private static int decryptKey = -188615846;
    /**
     * While true, onResume skips its takeaway-type check and basket merge; onResume sets it to
     * false at the end of each call, and setRefreshOnResume writes its inverse.
     */
    private boolean firstResume = true;
    private int defaultTakeawayType = TakeawayTypeEnum.NORMAL.ordinal();
    /**
     * Attached to every offer chip by showMerchantOffers; it reads the MenuOfferModel stored under
     * the R.id.offer tag and opens MenuMerchantOfferDetailActivity for that offer.
     */
    private View.OnClickListener merchantOfferClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            int i = 2 % 2;
            int i1 = sequenceOffset + 7;
            sequenceIndex = i1 % 128;
            int i2 = i1 % 2;
            // Views without an offer tag, or with a tag of another type, are ignored, so a click
            // on them does nothing.
            if (view.getTag(R.id.offer) != null) {
                int i3 = sequenceOffset + 65;
                sequenceIndex = i3 % 128;
                int i4 = i3 % 2;
                if (view.getTag(R.id.offer) instanceof MenuOfferModel) {
                    MenuOfferModel menuOfferModel = (MenuOfferModel) view.getTag(R.id.offer);
                    Intent intent = new Intent(getActivity(), MenuMerchantOfferDetailActivity.class);
                    intent.putExtra("referenceId", menuOfferModel.referenceId);
                    // A value of -1 (the default) means the store id is not in the arguments, so
                    // the store id currently held by TakeAwayBasketManager is sent instead.
                    if (getArguments().getInt("", -1) != -1) {
                        int i5 = sequenceIndex + 99;
                        sequenceOffset = i5 % 128;
                        int i6 = i5 % 2;
                        intent.putExtra("", getArguments().getInt(""));
                        int i7 = sequenceOffset + 21;
                        sequenceIndex = i7 % 128;
                        int i8 = i7 % 2;
                    } else {
                        intent.putExtra("", TakeAwayBasketManager.getInstance().getPoiId());
                    }
                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Handed to TakeAwayBasketManager.showTimePicker by submitOrder; the bottom sheet reports the
     * chosen slots and distance back through an Intent.
     */
    private S2OTimePickerBottomSheetFragment.OnResultListener<Intent> resultCallback = new S2OTimePickerBottomSheetFragment.OnResultListener() {
        @Override
        public void onResult(Object obj) {
            handleResult((Intent) obj);
        }

        // A null Intent, for example when the sheet closes without a result, leaves the picker and
        // the host unchanged.
        public void handleResult(Intent intent) {
            if (intent != null) {
                TimePickerModel.Item dateSlot = (TimePickerModel.Item) intent.getParcelableExtra("TAKE_AWAY_DATA_MODEL");
                TimePickerModel.Item timeSlot = (TimePickerModel.Item) intent.getParcelableExtra("TAKE_AWAY_TIME_MODEL");
                // The picker is updated only when both the date slot and the time slot are
                // present; if only one is present the picker keeps its old value, but the distance
                // model below is still applied.
                if (dateSlot != null && timeSlot != null) {
                    S2OTakeAwayFragment.this.timePicker.onSelectedDateAndTime(
                            new TakeAwayTimePickerStrategy.DateTimeInfo(dateSlot.getText(), dateSlot.getValue(), dateSlot.isAsap()),
                            new TakeAwayTimePickerStrategy.DateTimeInfo(timeSlot.getText(), timeSlot.getValue(), timeSlot.isAsap()));
                }
                // The distance model is pushed to the host activity, which must be a
                // Scan2OrderActivity for the cast to succeed; submitOrder reads it back from there
                // for the next sheet.
                PoiDistanceModel poiDistanceModel = (PoiDistanceModel) intent.getParcelableExtra("poi_distance_model");
                if (poiDistanceModel != null) {
                    ((Scan2OrderActivity) S2OTakeAwayFragment.this.getActivity()).setPoiDistanceModel(poiDistanceModel);
                }
            }
        }
    };
    /**
     * Last menu response stored by fetchTakeAwayMenu's success callback; null until the first
     * response, and null again if a response carries no model.
     */
    protected MenuListModel menuListModel;
    private TextView nameText;
    private TextView poiInfoText;
    private ImageView doorImage;
    protected TakeAwayTimePicker timePicker;
    protected View infoContainer;
    private View dividerView;
    private FlexboxLayout merchantOffersLayout;
    /**
     * Raw pickup date and time values sent with each menu request and stored in the basket; both
     * become null when the chosen time slot is ASAP.
     */
    protected String startDateText;
    protected String endDateText;
    /**
     * Localised labels for the pickup date and time, such as a "today" string, read by
     * getDisplayDate and getDisplayTime and copied into the basket.
     */
    protected String displayDate;
    protected String displayTime;
    /**
     * Reset to 0 at the start of each menu fetch; the info header and the points banner are shown
     * only while it is above 0.
     */
    protected int itemCount;
    /**
     * Suspension flag reported by the date/time request; it is also written into the arguments as
     * "is_suspended".
     */
    protected boolean suspended;
    protected boolean pendingClear;
    /**
     * Cleared by fetchTakeAwayMenu before each request and returned by isLoading.
     */
    protected boolean loading;
    protected View pointLayout;
    private WebView amlWebView;
    private ImageView rewardsLogo;
    /**
     * Kept even when the fragment has no context, so onActivityResult can apply it again after the
     * rewards account is connected.
     */
    protected PointInfoModel pointInfo;
    private BitmapDrawable overlayDrawable;
    private BitmapDrawable badgeDrawable;
    private BitmapDrawable iconDrawable;
    private BitmapDrawable placeholderDrawable;
    private BitmapDrawable pinDrawable;
    private BitmapDrawable markerDrawable;

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decryptString(int i, byte[] bArr, int[] iArr, char[] cArr, Object[] objArr) {
        int i2 = 2 % 2;
        CipherState state = new CipherState();
        // Each table character is mapped through DecoderCharMap.z into a fresh array; the start
        // index is 0 or 1 depending on the parity of the counter, so in the odd case slot 0 of the
        // copy stays at its default char.
        char[] cArr2 = encodedChars;
        if (cArr2 != null) {
            int i3 = stateIndex + 7;
            stateCounter = i3 % 128;
            int length;
            char[] cArr3;
            int i4;
            if (i3 % 2 != 0) {
                length = cArr2.length;
                cArr3 = new char[length];
                i4 = 1;
            } else {
                length = cArr2.length;
                cArr3 = new char[length];
                i4 = 0;
            }
            for (; i4 < length; i4++) {
                int i5 = stateIndex + 117;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                cArr3[i4] = DecoderCharMap.z(cArr2[i4]);
            }
            cArr2 = cArr3;
        }
        // The key is resolved once and then applied to every character of the result in whichever
        // branch runs.
        int key = KeyResolver.instance.resolve(decryptKey);
        // Three sources are possible: bArr when forwardOrder is set, otherwise iArr when
        // reverseOrder is clear, otherwise cArr; the callers in this class pass an empty bArr and
        // null for the other two.
        if (forwardOrder) {
            int i3 = stateIndex + 21;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            // The output has one character per source element; the loop's progress is left to
            // ToastBridgeExtension.H, which receives the shared CipherState.
            state.length = bArr.length;
            char[] cArr3 = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                int i5 = stateCounter + 79;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    // Counter parity chooses between two index formulas: a shifted forward read,
                    // or a read from the end of bArr offset by the first argument with the key
                    // subtracted.
                    cArr3[state.index] = (char) (cArr2[bArr[state.length * state.index] >>> i] * key);
                } else {
                    cArr3[state.index] = (char) (cArr2[bArr[state.length - 1 - state.index] + i] - key);
                }
                ToastBridgeExtension.H(state, state);
            }
            String str = new String(cArr3);
            int i5 = stateIndex + 3;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            // The result is returned through objArr[0]; the callers read it from there and intern
            // it.
            objArr[0] = str;
            return;
        }
        // Reads iArr from its last element towards its first, subtracts the offset i to index the
        // table, then subtracts the key.
        if (!reverseOrder) {
            state.length = iArr.length;
            char[] cArr3 = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                int i3 = stateIndex + 7;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                cArr3[state.index] = (char) (cArr2[iArr[state.length - 1 - state.index] - i] - key);
                state.index++;
            }
            objArr[0] = new String(cArr3);
            return;
        }
        // Same reversed read as the iArr branch, but over cArr.
        state.length = cArr.length;
        char[] cArr3 = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            cArr3[state.index] = (char) (cArr2[cArr[state.length - 1 - state.index] - i] - key);
            ToastBridgeExtension.H(state, state);
        }
        objArr[0] = new String(cArr3);
    }

    /**
     * Returns the date label last set by updateDateTime or by one of loadDateTime's callbacks; it
     * is null after an ASAP slot or a failed parse.
     */
    public String getDisplayDate() {
        int i = 2 % 2;
        int i1 = sequenceOffset + 99;
        int i2 = i1 % 128;
        sequenceIndex = i2;
        String str;
        if (i1 % 2 != 0) {
            str = this.displayDate;
            int i3 = 57 / 0;
        } else {
            str = this.displayDate;
        }
        i2 += 115;
        sequenceOffset = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Returns the time label written by the same paths as displayDate; it is null for an ASAP
     * slot.
     */
    public String getDisplayTime() {
        int i = 2 % 2;
        int offset = sequenceOffset;
        int i2 = offset + 27;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        String str = this.displayTime;
        int i4 = offset + 47;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns the flag stored by the date/time request callback in loadDateTime.
     */
    public boolean isSuspended() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 15;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.suspended;
        int i4 = sequenceIndex + 117;
        sequenceOffset = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    /**
     * Returns false after any fetchTakeAwayMenu call, because that method clears the flag before
     * issuing the request.
     */
    public boolean isLoading() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 49;
        int i3 = sequenceOffset = i2 % 128;
        int i4 = i2 % 2;
        boolean z = this.loading;
        int i5 = i3 + 17;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    /**
     * Has the picker recompute its slots for the host activity, then copies its labels so
     * getDisplayDate and getDisplayTime match what the picker shows.
     */
    public void updateDateTime() {
        int i = 2 % 2;
        int i2 = sequenceOffset + 5;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.timePicker.updateDateTime(getNorviTixSuperActivity());
        this.displayDate = this.timePicker.getDisplayDate();
        this.displayTime = this.timePicker.getDisplayTime();
        int i4 = sequenceIndex + 69;
        sequenceOffset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Same as the no-argument version, but the picker is given an explicit date and time value to
     * select.
     */
    public void updateDateTime(String str, String str2) {
        int i = 2 % 2;
        int i2 = sequenceOffset + 11;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.timePicker.updateDateTime(getNorviTixSuperActivity(), str, str2);
        this.displayDate = this.timePicker.getDisplayDate();
        this.displayTime = this.timePicker.getDisplayTime();
        int i4 = sequenceOffset + 23;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * On becoming visible, the menu is refreshed and the info header's visibility is recomputed
     * from the arguments; becoming hidden changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        int i = 2 % 2;
        super.setUserVisibleHint(z);
        if (z) {
            int i2 = sequenceIndex + 19;
            sequenceOffset = i2 % 128;
            if (i2 % 2 == 0) {
                refreshMenu();
                getArguments();
                ((Object) null).hashCode();
                throw null;
            }
            refreshMenu();
            Bundle arguments = getArguments();
            boolean visible = false;
            // The header is wanted when either "isFromThemeListing" or "IS_FROM_SR1" is true; with
            // no arguments at all it is hidden.
            if (arguments != null) {
                if (!getArguments().getBoolean("isFromThemeListing")) {
                    int i3 = sequenceOffset + 1;
                    sequenceIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        boolean fromSr1 = getArguments().getBoolean("IS_FROM_SR1");
                        int i4 = 7 / 0;
                        if (fromSr1) {
                            visible = true;
                        }
                    } else if (getArguments().getBoolean("IS_FROM_SR1")) {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
            }
            // updateInfoVisibility writes the result back as "isFromThemeListing", so an entry
            // from SR1 is afterwards treated like one from the theme listing, which bindPoi relies
            // on.
            updateInfoVisibility(visible);
        }
        int i3 = sequenceIndex + 111;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns the cached menuListModel, which is null until fetchTakeAwayMenu receives a model.
     */
    @Override
    public MenuListModel getMenuList() {
        int i = 2 % 2;
        int i2 = sequenceOffset + 107;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return this.menuListModel;
        }
        throw null;
    }

    /**
     * Builds the view tree, then chooses the takeaway type from the host's POI before bindPoi
     * fills the header. super.initView runs only after the base layout is inflated into
     * R.id.container, so the views it looks up already exist.
     */
    @Override
    public void initView() {
        int i = 2 % 2;
        FrameLayout container = (FrameLayout) this.rootView.findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int rootViewLayoutId = super.getRootViewLayoutId();
        boolean z = true;
        // The base class's layout is placed inside this fragment's own container;
        // getRootViewLayoutId is overridden below, so the super call is what selects the inner
        // layout.
        inflater.inflate(rootViewLayoutId, container, true);
        super.initView();
        this.timePicker = (TakeAwayTimePicker) this.rootView.findViewById(R.id.time_picker);
        // The picker opens as a popup and uses the plain takeaway theme; the store id comes from
        // the arguments and defaults to 0.
        this.timePicker.setPopupTimePicker(true);
        this.timePicker.setTakeAwayTheme(TakeAwayTheme.Takeaway);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.timePicker.setPoiId(arguments.getInt("", 0));
        }
        this.nameText = (TextView) this.rootView.findViewById(R.id.name);
        this.poiInfoText = (TextView) this.rootView.findViewById(R.id.poi_info);
        this.doorImage = (ImageView) this.rootView.findViewById(R.id.door_img);
        this.dividerView = this.rootView.findViewById(R.id.divider);
        this.infoContainer = this.rootView.findViewById(R.id.info_container);
        this.pointLayout = this.rootView.findViewById(R.id.point_layout);
        this.amlWebView = (WebView) this.rootView.findViewById(R.id.takeway_menu_aml_point);
        this.merchantOffersLayout = (FlexboxLayout) this.rootView.findViewById(R.id.merchant_offers);
        this.rewardsLogo = (ImageView) this.rootView.findViewById(R.id.icon_logo_rewards_bk);
        // The Boolean returned by UiUtil.dispatch for this context picks which of the two rewards
        // logo drawables is shown.
        if (((Boolean) UiUtil.dispatch(new Object[]{getContext()}, 1793412468, -1793412447, (int) System.currentTimeMillis())).booleanValue()) {
            int i4 = sequenceOffset + 61;
            sequenceIndex = i4 % 128;
            if (i4 % 2 != 0) {
                this.rewardsLogo.setImageResource(R.drawable.icon_logo_rewards_bk_tc);
                int i5 = 51 / 0;
            } else {
                this.rewardsLogo.setImageResource(R.drawable.icon_logo_rewards_bk_tc);
            }
            int i6 = sequenceIndex + 79;
            sequenceOffset = i6 % 128;
            int i7 = i6 % 2;
        } else {
            this.rewardsLogo.setImageResource(R.drawable.icon_logo_rewards_bk_en);
        }
        // The basket manager selects this region and store before the POI is read, so later basket
        // calls act on this store.
        if (getArguments() != null) {
            TakeAwayBasketManager.getInstance().selectPoi(this.mRegionID, getArguments().getInt(""));
            PoiModel poiModel = getNorviTixSuperActivity().getPoiModel();
            if (poiModel != null) {
                // Tapping the header opens the store's detail screen and marks it as reached from
                // the theme listing.
                this.infoContainer.setOnClickListener(view -> {
                    int i5 = 2 % 2;
                    Intent intent = new Intent(getActivity(), Sr2Activity.class);
                    intent.putExtras(Sr2Activity.buildArguments(poiModel));
                    intent.putExtra("isFromThemeListing", true);
                    startActivity(intent);
                    int i6 = sequenceIndex + 125;
                    sequenceOffset = i6 % 128;
                    int i7 = i6 % 2;
                });
                TakeAwayBasketManager basketManager = TakeAwayBasketManager.getInstance();
                // setInitialized receives true only when both takeAwayInfo and partyFoodInfo exist
                // with status 10; for example takeaway status 10 with party food missing gives
                // false.
                if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.status == 10) {
                    int i8 = sequenceIndex + 73;
                    sequenceOffset = i8 % 128;
                    int i9 = i8 % 2;
                    if (poiModel.partyFoodInfo != null) {
                        int i10 = sequenceIndex + 39;
                        sequenceOffset = i10 % 128;
                        int i11 = i10 % 2;
                        if (poiModel.partyFoodInfo.status != 10) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                basketManager.setInitialized(z);
                selectType:
                {
                    // A requested PARTY_FOOD type is honoured only when the store's party food
                    // info has status 10; otherwise selection falls through to the checks below.
                    if (getArguments().getInt("takeaway_type", -1) == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                        int i12 = sequenceOffset + 103;
                        sequenceIndex = i12 % 128;
                        if (i12 % 2 != 0) {
                            PoiModel.TakeAwayInfo takeAwayInfo = poiModel.partyFoodInfo;
                            throw null;
                        }
                        if (poiModel.partyFoodInfo != null && poiModel.partyFoodInfo.status == 10) {
                            this.timePicker.setCurrentTakeawayType(TakeawayTypeEnum.PARTY_FOOD.ordinal());
                            break selectType;
                        }
                    }
                    // Fallback order: NORMAL when takeaway status is 10, else PARTY_FOOD when
                    // party food status is 10, else NORMAL. Example: a PARTY_FOOD request with
                    // party food status 5 and takeaway status 10 ends as NORMAL.
                    if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.status == 10) {
                        int i13 = sequenceOffset + 93;
                        sequenceIndex = i13 % 128;
                        int i14 = i13 % 2;
                        this.timePicker.setCurrentTakeawayType(TakeawayTypeEnum.NORMAL.ordinal());
                    } else if (poiModel.partyFoodInfo != null && poiModel.partyFoodInfo.status == 10) {
                        this.timePicker.setCurrentTakeawayType(TakeawayTypeEnum.PARTY_FOOD.ordinal());
                    } else {
                        this.timePicker.setCurrentTakeawayType(TakeawayTypeEnum.NORMAL.ordinal());
                    }
                }
                // Runs only after the takeaway type is set, and only when a POI was found.
                bindPoi(poiModel);
            }
        }
    }

    /**
     * The POI is handed to the basket manager instead of being kept in this fragment.
     */
    @Override
    public void setPoi(PoiModel poiModel) {
        int i = 2 % 2;
        int i2 = sequenceOffset + 43;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        TakeAwayBasketManager.getInstance().addPoi(poiModel);
        int i4 = sequenceIndex + 33;
        sequenceOffset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Shows the info header only when asked to and when itemCount is above 0; for example z true
     * with itemCount 0 gives GONE. The flag is written into the arguments even when the view is
     * not touched.
     */
    public void updateInfoVisibility(boolean z) {
        int i = 2 % 2;
        if (getArguments() != null) {
            getArguments().putBoolean("isFromThemeListing", z);
        }
        // The view is changed only once it exists and the fragment is visible to the user; the
        // divider and offer margin are then recomputed because they depend on this view's
        // visibility.
        if (this.infoContainer != null && getUserVisibleHint()) {
            View view = this.infoContainer;
            int visibility;
            if (z) {
                int i2 = sequenceIndex + 113;
                int i3 = i2 % 128;
                sequenceOffset = i3;
                int i4 = i2 % 2;
                visibility = View.VISIBLE;
                if (i4 == 0) {
                    int count = this.itemCount;
                    int i5 = 63 / 0;
                    if (count <= 0) {
                        visibility = View.GONE;
                    } else {
                        i3 += 79;
                        sequenceIndex = i3 % 128;
                        int i6 = i3 % 2;
                    }
                } else if (this.itemCount <= 0) {
                    visibility = View.GONE;
                } else {
                    i3 += 79;
                    sequenceIndex = i3 % 128;
                    int i5 = i3 % 2;
                }
            } else {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
            updateLayoutVisibility();
        }
    }

    /**
     * Fills the store header: a circular door photo, the name, and a line joining location,
     * category and price range with " / ". It runs only when the arguments mark the entry as
     * coming from the theme listing.
     */
    public void bindPoi(PoiModel poiModel) {
        int i = 2 % 2;
        if (poiModel != null && getArguments() != null && getArguments().getBoolean("isFromThemeListing")) {
            PhotoModel doorPhoto = poiModel.doorPhoto;
            String priceRangeName = "";
            String iconUrl;
            // An empty URL is used when there is no door photo or no icon URL, so Glide shows only
            // the circular placeholder.
            if (doorPhoto != null) {
                int i2 = sequenceOffset + 43;
                sequenceIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    poiModel.doorPhoto.getUrls();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (poiModel.doorPhoto.getUrls() != null && poiModel.doorPhoto.getUrls().getIcon() != null) {
                    iconUrl = poiModel.doorPhoto.getUrls().getIcon();
                } else {
                    iconUrl = "";
                }
            } else {
                iconUrl = "";
            }
            CircleImageDrawable circleImageDrawable = new CircleImageDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_doorphoto));
            Glide.with(this).load(iconUrl).placeholder(circleImageDrawable).transform(new CircleCrop()).into(this.doorImage);
            this.nameText.setText(poiModel.name);
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            String locationText;
            // Chain stores show an "all branches" label and virtual stores a virtual-store label;
            // only other stores get a distance and district.
            if (poiModel.chain != null && poiModel.chain.chainId > 0) {
                locationText = getString(R.string.quick_search_all_branches);
            } else if (poiModel.isVirtualPoi == 1) {
                locationText = getString(R.string.restaurant_info_virtual_poi);
            } else {
                // A distance is shown only with fine-location permission granted, GPS available
                // and a distance above 0; otherwise locationText starts empty.
                if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                        && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()
                        && !(poiModel.distance <= 0.0f)) {
                    // Thresholds compare the distance scaled by 1000: below 100 or above 100000
                    // gives no text.
                    if (poiModel.distance * 1000.0f < 100.0f) {
                        int i3 = sequenceOffset + 69;
                        sequenceIndex = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        locationText = "";
                    } else if (poiModel.distance * 1000.0f > 100000.0f) {
                        int i3 = sequenceOffset + 71;
                        sequenceIndex = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        locationText = "";
                    } else if (poiModel.distance * 1000.0f > 999.0f) {
                        locationText = decimalFormat.format(poiModel.distance) + "";
                    } else {
                        // Otherwise it is truncated to a multiple of 10 after scaling; for example
                        // 0.456 gives (int)45.6 = 45, times 10 = 450.
                        locationText = (int) (poiModel.distance * 100.0f) * 10 + "";
                    }
                } else {
                    locationText = "";
                }
                String districtName;
                if (poiModel.district != null) {
                    districtName = poiModel.district.getName();
                } else {
                    districtName = "";
                }
                // Combines district and distance: both present gives "district / distance", only a
                // district gives the district, only a distance keeps the distance.
                if (TextUtils.isEmpty(districtName)) {
                    if (TextUtils.isEmpty(locationText)) {
                        int i3 = sequenceOffset + 55;
                        sequenceIndex = i3 % 128;
                        int i4 = i3 % 2;
                        locationText = "";
                    }
                } else if (!TextUtils.isEmpty(locationText)) {
                    locationText = districtName + " / " + locationText;
                } else {
                    int i3 = sequenceIndex + 119;
                    sequenceOffset = i3 % 128;
                    int i4 = i3 % 2;
                    locationText = districtName;
                }
            }
            String categoryText = PoiInfoHelper.getCategoryText(poiModel);
            // The price range name is looked up in the range's language dictionary under a key
            // taken from the app's string resources; it stays empty if the range or its dictionary
            // is missing.
            CountryModel.PriceRange priceRange = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
            if (priceRange != null && priceRange.nameLangDict != null) {
                priceRangeName = priceRange.nameLangDict.get(getString(R.string.name_lang_dict_key));
            }
            // Empty parts are skipped and " / " is placed only between non-empty parts; for
            // example no location plus "Cafe" and "$$" gives "Cafe / $$".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(locationText)) {
                if (sb.length() == 0) {
                    int i3 = sequenceOffset + 113;
                    sequenceIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        sb.append(locationText);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    sb.append(locationText);
                } else {
                    sb.append(" / ");
                    sb.append(locationText);
                }
            }
            if (!TextUtils.isEmpty(categoryText)) {
                if (sb.length() == 0) {
                    sb.append(categoryText);
                } else {
                    sb.append(" / ");
                    sb.append(categoryText);
                }
            }
            if (!TextUtils.isEmpty(priceRangeName)) {
                if (sb.length() == 0) {
                    sb.append(priceRangeName);
                } else {
                    sb.append(" / ");
                    sb.append(priceRangeName);
                }
            }
            this.poiInfoText.setText(sb);
        }
    }

    /**
     * Rebuilds the offer chips from the menu response; a null or empty list hides the row.
     */
    protected void showMerchantOffers(List<MenuOfferModel> list) {
        int i = 2 % 2;
        Context context = getContext();
        // When the fragment is detached, the application context is used to inflate views and
        // compute margins.
        if (context == null) {
            int i2 = sequenceOffset + 3;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            context = ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext();
        }
        this.merchantOffersLayout.removeAllViews();
        if (list != null && list.size() > 0) {
            // Two margin sizes are obtained from CommonUtils.dispatch for 10 and 5 and used as
            // each chip's left and bottom margins.
            int intValue = ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue();
            int intValue2 = ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(5)}, -1099337556, 1099337559, 5)).intValue();
            for (MenuOfferModel menuOfferModel : list) {
                int i4 = sequenceOffset + 83;
                sequenceIndex = i4 % 128;
                int i5 = i4 % 2;
                // At most two chips are added: the loop stops once the layout holds two children,
                // so three offers show the first two.
                if (this.merchantOffersLayout.getChildCount() != 2) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.tas_merchant_offer_layout, (ViewGroup) null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.merchant_offer_title);
                    textView.setId(View.generateViewId());
                    textView.setMaxLines(1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(menuOfferModel.title);
                    this.merchantOffersLayout.addView(inflate);
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) inflate.getLayoutParams();
                    layoutParams.height = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                    // The model is stored under R.id.offer so merchantOfferClickListener can find
                    // which offer was tapped.
                    inflate.setTag(R.id.offer, menuOfferModel);
                    inflate.setOnClickListener(this.merchantOfferClickListener);
                    layoutParams.width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.leftMargin = intValue;
                    layoutParams.bottomMargin = intValue2;
                    inflate.setLayoutParams(layoutParams);
                } else {
                    break;
                }
            }
            // The row is made visible even if it was hidden before; updateLayoutVisibility is not
            // called here.
            this.merchantOffersLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.merchantOffersLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the points data and shows the banner only when the promotion tag is non-empty and
     * itemCount is above 0; any other case hides it.
     */
    public void updatePointInfo(PointInfoModel pointInfoModel) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 77;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        this.pointInfo = pointInfoModel;
        // Without a context, the model is still stored but no view is touched.
        if (getContext() == null) {
            return;
        }
        if (pointInfoModel != null) {
            int i4 = sequenceIndex + 111;
            sequenceOffset = i4 % 128;
            int i5 = i4 % 2;
            if (!StringUtils.isEmpty(pointInfoModel.promotionTag) && this.itemCount > 0) {
                int i6 = sequenceOffset + 91;
                sequenceIndex = i6 % 128;
                View layout;
                int visibility;
                if (i6 % 2 != 0) {
                    // The promotion tag is rendered into the WebView by MembershipPointHtmlHelper
                    // before the layout's visibility is set.
                    MembershipPointHtmlHelper.loadHtml(this.amlWebView, pointInfoModel.promotionTag);
                    layout = this.pointLayout;
                    visibility = 1;
                } else {
                    MembershipPointHtmlHelper.loadHtml(this.amlWebView, pointInfoModel.promotionTag);
                    layout = this.pointLayout;
                    visibility = 0;
                }
                layout.setVisibility(visibility);
                return;
            }
        }
        this.pointLayout.setVisibility(View.GONE);
    }

    /**
     * Derives the divider visibility and the offer row's top margin from the current visibility of
     * the info header, points banner and offer row; returns early without a context.
     */
    protected void updateLayoutVisibility() {
        int i = 2 % 2;
        Context context = getContext();
        if (context == null) {
            return;
        }
        boolean infoVisible = this.infoContainer.getVisibility() == View.VISIBLE;
        boolean pointVisible = this.pointLayout.getVisibility() == View.VISIBLE;
        boolean offersVisible = this.merchantOffersLayout.getVisibility() == View.VISIBLE;
        // The divider shows when the header is the only one visible, or when the points banner is
        // visible together with the header or the offers; for example points plus offers gives
        // VISIBLE, points alone gives GONE.
        if (!infoVisible || pointVisible || offersVisible) {
            if (pointVisible) {
                int i2 = sequenceIndex + 3;
                sequenceOffset = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                if (infoVisible || offersVisible) {
                    this.dividerView.setVisibility(View.VISIBLE);
                } else {
                    this.dividerView.setVisibility(View.GONE);
                }
            } else {
                this.dividerView.setVisibility(View.GONE);
            }
        } else {
            this.dividerView.setVisibility(View.VISIBLE);
        }
        // The top margin is 16dp when offers show without the header, -8dp when both show, and 0dp
        // otherwise.
        if (!infoVisible && offersVisible) {
            ((ViewGroup.MarginLayoutParams) this.merchantOffersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        } else if (infoVisible && offersVisible) {
            int i3 = sequenceIndex + 59;
            sequenceOffset = i3 % 128;
            int i4 = i3 % 2;
            ((ViewGroup.MarginLayoutParams) this.merchantOffersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8.0f, context.getResources().getDisplayMetrics());
            int i5 = sequenceOffset + 9;
            sequenceIndex = i5 % 128;
            int i6 = i5 % 2;
        } else {
            ((ViewGroup.MarginLayoutParams) this.merchantOffersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, context.getResources().getDisplayMetrics());
        }
        // The margin is changed in place on the existing layout params, so a layout pass must be
        // requested for it to take effect.
        this.merchantOffersLayout.requestLayout();
    }

    /**
     * Puts an image over the first occurrence of str and appends i as bold styled text right after
     * it. SpannableStringBuilder.replace changes the given builder and returns it, so the caller's
     * builder is modified.
     */
    public static SpannableStringBuilder appendImageSpan(Drawable drawable, SpannableStringBuilder spannableStringBuilder, String str, int i, float f) {
        int i2 = 2 % 2;
        // Any null input yields a new empty builder instead of the one passed in.
        if (spannableStringBuilder == null || drawable == null || str == null) {
            return new SpannableStringBuilder();
        }
        String valueOf = String.valueOf(i);
        // If the marker text is absent, the builder is returned unchanged with no spans added.
        if (!spannableStringBuilder.toString().contains(str)) {
            int i3 = sequenceIndex + 67;
            sequenceOffset = i3 % 128;
            int i4 = i3 % 2;
            return spannableStringBuilder;
        }
        // The end of the marker before replacement is where the number will start; for example
        // "Earn ★ now" with str "★" and i 3 becomes "Earn ★3 now", with the number starting at
        // index 6.
        int length = spannableStringBuilder.toString().indexOf(str) + str.length();
        SpannableStringBuilder replace = spannableStringBuilder.replace(spannableStringBuilder.toString().indexOf(str), spannableStringBuilder.toString().indexOf(str) + str.length(), str + valueOf);
        // The drawable is sized to its intrinsic bounds, then inset by 1dp on one side via
        // DrawableUtil before being centred over the marker.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable insetDrawable = DrawableUtil.insetDrawable(drawable, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, FacebookSdk.getApplicationContext().getResources().getDisplayMetrics()), 0);
        replace.setSpan(new BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER), replace.toString().indexOf(str), replace.toString().indexOf(str) + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int textSize = ((Integer) UiUtil.dispatch(new Object[]{FacebookSdk.getApplicationContext(), Float.valueOf(f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
        Typeface typeface = Typeface.DEFAULT_BOLD;
        // The text size comes from UiUtil.dispatch for the given float and applies only to the
        // appended digits.
        replace.setSpan(new VerticalAlignTextSpan(textSize, typeface), length, valueOf.length() + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int i5 = sequenceOffset + 65;
        sequenceIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 45 / 0;
        }
        return replace;
    }

    /**
     * Like appendImageSpan, but the marker first gets a TextAppearanceSpan from style resource i,
     * and str2 is appended after it without its own span.
     */
    public static SpannableStringBuilder appendTextSpan(Context context, Drawable drawable, SpannableStringBuilder spannableStringBuilder, String str, String str2, int i) {
        int i2 = 2 % 2;
        int i3 = sequenceOffset + 73;
        int i4 = i3 % 128;
        sequenceIndex = i4;
        int i5 = i3 % 2;
        // A null builder, drawable or str gives a new empty builder.
        if (spannableStringBuilder != null && drawable != null) {
            i4 += 103;
            sequenceOffset = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (str != null) {
                int indexOf = spannableStringBuilder.toString().indexOf(str);
                int indexOf2 = spannableStringBuilder.toString().indexOf(str);
                int length = str.length();
                // The appearance span is applied before replacement so it covers the original
                // marker text.
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, i), indexOf, indexOf2 + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder replace = spannableStringBuilder.replace(spannableStringBuilder.toString().indexOf(str), spannableStringBuilder.toString().indexOf(str) + str.length(), str + str2);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                Drawable insetDrawable = DrawableUtil.insetDrawable(drawable, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, FacebookSdk.getApplicationContext().getResources().getDisplayMetrics()), 0);
                // The image span covers only the marker, so the appended str2 stays visible as
                // text.
                replace.setSpan(new BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER), replace.toString().indexOf(str), replace.toString().indexOf(str) + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int i6 = sequenceOffset + 85;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
                return replace;
            }
        }
        return new SpannableStringBuilder();
    }

    /**
     * Request code 10 is matched in onActivityResult, which reapplies the points info on success.
     */
    private void openAmlConnect() {
        int i = 2 % 2;
        startActivityForResult(new Intent(getActivity(), AmlConnectActivity.class), 10);
        int i2 = sequenceIndex + 115;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Starts the asynchronous pickup-time and menu load and returns null; the menu content arrives
     * later through the fetch callbacks.
     */
    @Override
    public Item<MenuCateGoryModel.MenuItemModel> createMenuRoot(int i, int i2) {
        int i3 = 2 % 2;
        int i4 = sequenceOffset + 89;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        loadDateTime(i, i2);
        int i6 = sequenceOffset + 41;
        sequenceIndex = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Marks a pending clear, empties the picker's selection and refreshes the adapters so they
     * show no pickup time.
     */
    public void clearPickerDateTime() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 79;
        sequenceOffset = i2 % 128;
        this.pendingClear = true;
        this.timePicker.clearDateTime();
        refreshAdapters();
    }

    /**
     * Hides the picker and shows the loading view, then asks the picker for a pickup slot. The
     * first callback receives slot objects, the second raw values and a suspension flag. Both
     * store the slot in the basket manager and then load the menu with the same two ids.
     */
    private void loadDateTime(final int i, final int i2) {
        int i3 = 2 % 2;
        showLoadingView(View.VISIBLE);
        this.timePicker.setVisibility(View.GONE);
        this.timePicker.requestDateTime(getNorviTixSuperActivity(), (dateSlot, timeSlot) -> {
            int i7 = 2 % 2;
            String dateValue;
            if (dateSlot != null) {
                int i8 = sequenceIndex + 77;
                sequenceOffset = i8 % 128;
                int i9 = i8 % 2;
                dateValue = dateSlot.mValue;
            } else {
                dateValue = null;
            }
            // Each field is taken from its slot's value or display name, and is null when that
            // slot is missing.
            this.startDateText = dateValue;
            String timeValue;
            if (timeSlot != null) {
                int i8 = sequenceOffset + 31;
                sequenceIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    String unusedValue = timeSlot.mValue;
                    throw null;
                }
                timeValue = timeSlot.mValue;
            } else {
                timeValue = null;
            }
            this.endDateText = timeValue;
            String dateText;
            if (dateSlot != null) {
                int i8 = sequenceOffset + 77;
                sequenceIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    String unusedText = dateSlot.mDisplayName;
                    ((Object) null).hashCode();
                    throw null;
                }
                dateText = dateSlot.mDisplayName;
            } else {
                dateText = null;
            }
            this.displayDate = dateText;
            this.displayTime = timeSlot != null ? timeSlot.mDisplayName : null;
            // An ASAP time clears all four fields, so the basket records no specific pickup date
            // or time.
            if (timeSlot != null) {
                int i8 = sequenceOffset + 49;
                sequenceIndex = i8 % 128;
                int i9 = i8 % 2;
                if (timeSlot.mIsASAP) {
                    this.startDateText = null;
                    this.endDateText = null;
                    this.displayDate = null;
                    this.displayTime = null;
                }
            }
            // The basket is updated before the menu load so that both use the same slot.
            TakeAwayBasketManager.getInstance().setPickUpDate(this.startDateText);
            TakeAwayBasketManager.getInstance().setPickUpTime(this.endDateText);
            TakeAwayBasketManager.getInstance().setPickUpDisplayDate(this.displayDate);
            TakeAwayBasketManager.getInstance().setPickUpDisplayTime(this.displayTime);
            refreshAdapters();
            loadMenu(i, i2);
            // The basket is submitted with the new slot; only a successful check-out triggers a
            // menu refresh, and failure or finish does nothing.
            TakeAwayBasketManager.getInstance().submitBasket(null, new CheckOutCallback() {
                @Override
                public void onCheckOutSuccess(int statusCode, TakeAwayCheckOutModel result) {
                    refreshMenu();
                }

                @Override
                public void onCheckOutFailure(int statusCode, TakeAwayCheckOutModel result) {
                }

                @Override
                public void onCheckOutFinished() {
                }
            }, null);
        }, (dateValue, timeValue, isSuspended) -> {
            int i7 = 2 % 2;
            // Raw values are kept as given, and the display labels are reset before being rebuilt
            // from them.
            this.startDateText = dateValue;
            this.endDateText = timeValue;
            this.displayTime = null;
            this.displayDate = null;
            Locale locale = ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
            // The date is parsed with a pattern produced by decryptString; a ParseException leaves
            // displayDate null.
            if (dateValue != null) {
                float minVolume = AudioTrack.getMinVolume();
                int i8 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
                byte[] bArr = {};
                Object[] objArr = new Object[1];
                decryptString(i8, bArr, null, null, objArr);
                String datePattern = ((String) objArr[0]).intern();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, locale);
                Calendar today = Calendar.getInstance();
                Calendar selected = Calendar.getInstance();
                try {
                    selected.setTime(simpleDateFormat.parse(dateValue));
                    // Copying hour, minute, second and millisecond from the selected date onto
                    // today makes the difference a whole number of days.
                    today.set(11, selected.get(11));
                    today.set(12, selected.get(12));
                    today.set(13, selected.get(13));
                    today.set(14, selected.get(14));
                    long difference = selected.getTimeInMillis() - today.getTimeInMillis();
                    resolveDate:
                    {
                        // A difference from 0 up to 86400000 ms gives the "today" label, and from
                        // 86400000 up to 172800000 ms the "tomorrow" label. Example: a date one
                        // day ahead differs by exactly 86400000 and gives "tomorrow".
                        if (difference >= 0L) {
                            int i9 = sequenceOffset + 61;
                            sequenceIndex = i9 % 128;
                            int i10 = i9 % 2;
                            if (difference < 86400000L) {
                                this.displayDate = getString(R.string.today);
                                break resolveDate;
                            }
                        }
                        if (difference >= 86400000L) {
                            int i9 = sequenceIndex + 77;
                            int i10 = sequenceOffset = i9 % 128;
                            if (i9 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (difference < 172800000L) {
                                int i11 = i10 + 5;
                                sequenceIndex = i11 % 128;
                                int i12 = i11 % 2;
                                this.displayDate = getString(R.string.tomorrow);
                                break resolveDate;
                            }
                        }
                        // Past dates and dates two or more days ahead are formatted by
                        // CommonUtils.formatDate, using a format argument chosen by whether the
                        // locale is Chinese and a pattern from decryptString.
                        String formatArg = DateTextFormatter.isChineseLocale() ? "" : "";
                        int i9 = Color.blue(0) + 127;
                        byte[] bArr2 = {};
                        Object[] objArr2 = new Object[1];
                        decryptString(i9, bArr2, null, null, objArr2);
                        this.displayDate = CommonUtils.formatDate(dateValue, formatArg, ((String) objArr2[0]).intern(), locale);
                    }
                } catch (ParseException e) {
                    Log.e("Error", e);
                }
            }
            // The time is parsed, then reformatted with a pattern from decryptString; on a parse
            // or pattern error displayTime stays null.
            if (timeValue != null) {
                try {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(new SimpleDateFormat("", locale).parse(timeValue));
                    int i8 = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte[] bArr = {};
                    Object[] objArr = new Object[1];
                    decryptString(i8, bArr, null, null, objArr);
                    String timePattern = ((String) objArr[0]).intern();
                    this.displayTime = new SimpleDateFormat(timePattern, locale).format(instance.getTime());
                } catch (IllegalArgumentException | ParseException e) {
                    Log.e("Error", e);
                }
            }
            // The basket gets the same four values as in the slot callback, whether or not the
            // labels were built.
            TakeAwayBasketManager.getInstance().setPickUpDate(this.startDateText);
            TakeAwayBasketManager.getInstance().setPickUpTime(this.endDateText);
            TakeAwayBasketManager.getInstance().setPickUpDisplayDate(this.displayDate);
            TakeAwayBasketManager.getInstance().setPickUpDisplayTime(this.displayTime);
            // The flag is also put in the arguments under "is_suspended", so code reading the
            // bundle sees the same state.
            if (getArguments() != null) {
                getArguments().putBoolean("is_suspended", isSuspended);
            }
            loadMenu(i, i2);
            this.suspended = isSuspended;
            // Only a store that is not suspended is selected in the basket manager, using the
            // store id passed to loadDateTime.
            if (!isSuspended) {
                int i8 = sequenceOffset + 89;
                sequenceIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    TakeAwayBasketManager.getInstance().selectPoi(this.mRegionID, i2);
                    ((Object) null).hashCode();
                    throw null;
                }
                TakeAwayBasketManager.getInstance().selectPoi(this.mRegionID, i2);
            }
            // The host's bottom bar is refreshed only when the host implements HostListener and
            // this fragment is visible.
            if (getActivity() instanceof TakeAwayFragment.HostListener) {
                int i8 = sequenceOffset + 29;
                sequenceIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    getUserVisibleHint();
                    throw null;
                }
                if (getUserVisibleHint()) {
                    ((TakeAwayFragment.HostListener) getActivity()).refreshBottomBar();
                }
            }
            int i8 = sequenceOffset + 125;
            sequenceIndex = i8 % 128;
            int i9 = i8 % 2;
        });
        int i4 = sequenceIndex + 49;
        sequenceOffset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Packs this fragment and both ids into dispatch; the constant selectors and the first id are
     * the three ints dispatch uses to choose its branch.
     */
    private void loadMenu(int i, int i2) {
        dispatch(new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)}, -584368632, 584368632, i);
    }

    /**
     * objArr carries the fragment, a first id sent as a string, and a second id sent as the store
     * id. The method starts one menu request and returns null.
     */
    private static Object fetchTakeAwayMenu(Object[] objArr) {
        S2OTakeAwayFragment s2OTakeAwayFragment = (S2OTakeAwayFragment) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int intValue2 = ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // Counts start again from 0, so the header and points banner stay hidden until something
        // raises itemCount.
        s2OTakeAwayFragment.itemCount = 0;
        HashMap hashMap;
        // Search parameters come from the host Intent's "searchParams" extra and are null without
        // a host or Intent.
        if (s2OTakeAwayFragment.getActivity() == null || s2OTakeAwayFragment.getActivity().getIntent() == null) {
            hashMap = null;
        } else {
            hashMap = (HashMap) s2OTakeAwayFragment.getActivity().getIntent().getSerializableExtra("searchParams");
        }
        // In PARTY_FOOD mode the party-food key is added, creating a map if needed; in other modes
        // it is removed, so a type switch does not keep the filter.
        if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
            int i2 = sequenceOffset + 55;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            hashMap.put("takeaway/partyfood", "takeaway/partyfood");
        } else if (hashMap != null) {
            hashMap.remove("takeaway/partyfood");
        }
        s2OTakeAwayFragment.loading = false;
        s2OTakeAwayFragment.showLoadingView(View.VISIBLE);
        PoiModel poiModel = s2OTakeAwayFragment.getNorviTixSuperActivity().getPoiModel();
        // The host's bottom button is disabled while the request runs.
        if (s2OTakeAwayFragment.getActivity() != null && (s2OTakeAwayFragment.getActivity() instanceof Scan2OrderActivity)) {
            int i4 = sequenceIndex + 79;
            sequenceOffset = i4 % 128;
            int i5 = i4 % 2;
            ((Scan2OrderActivity) s2OTakeAwayFragment.getActivity()).setBottomButtonEnabled(false);
        }
        TakeAwayManager instance = TakeAwayManager.getInstance();
        int regionId = s2OTakeAwayFragment.mRegionID;
        String startDateText = s2OTakeAwayFragment.startDateText;
        String endDateText = s2OTakeAwayFragment.endDateText;
        // The request carries region, store id, the first id as a string, the pickup date and
        // time, and the search map.
        instance.getTakeAwayMenuList(regionId, intValue2, String.valueOf(intValue), startDateText, endDateText, hashMap, new TakeAwayManager.MenuFetchListener() {
            @Override
            protected void takeawayMenuSuccess(String responseType, Object result) {
                s2OTakeAwayFragment.showLoadingView(View.GONE);
                s2OTakeAwayFragment.menuListModel = (MenuListModel) result;
                // A null model ends the callback after storing null, leaving the offers and points
                // views as they were.
                if (s2OTakeAwayFragment.menuListModel == null) {
                    return;
                }
                // Offers are shown before the points info; neither call runs
                // updateLayoutVisibility.
                s2OTakeAwayFragment.showMerchantOffers(s2OTakeAwayFragment.menuListModel.emenuOrderOffers);
                s2OTakeAwayFragment.updatePointInfo(s2OTakeAwayFragment.menuListModel.pointInfo);
            }

            @Override
            protected void takeawayMenuFail(String message) {
                // On failure only the loading view is hidden; the previous menu model is kept.
                s2OTakeAwayFragment.showLoadingView(View.GONE);
            }
        });
        return null;
    }

    /**
     * Maps check-out reason codes to dialogs: 100 asks for another pickup time, 200 reports the
     * store as too busy; null or other codes do nothing.
     */
    protected void handleCheckOut(TakeAwayCheckOutModel takeAwayCheckOutModel) {
        int i = 2 % 2;
        if (takeAwayCheckOutModel == null) {
            return;
        }
        int reasonCode = takeAwayCheckOutModel.reasonCode;
        if (reasonCode == 100) {
            int i2 = sequenceIndex + 13;
            sequenceOffset = i2 % 128;
            int i3 = i2 % 2;
            showTimeUnavailableDialog();
        } else if (reasonCode == 200) {
            int i4 = sequenceIndex + 41;
            sequenceOffset = i4 % 128;
            int i5 = i4 % 2;
            showBusyDialog();
            if (i5 == 0) {
                int i6 = 20 / 0;
            }
        }
    }

    /**
     * The OK button clears the picker's selection and signals that the fragment is visible again.
     */
    private void showBusyDialog() {
        int i = 2 % 2;
        showConfirmDialog(getString(R.string.takeaway_order_too_busy), getString(R.string.ok), view -> {
            int i2 = 2 % 2;
            int i3 = sequenceOffset + 95;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            this.timePicker.clearDateTime();
            onVisibilityChanged(true);
            int i5 = sequenceIndex + 117;
            sequenceOffset = i5 % 128;
            int i6 = i5 % 2;
        });
        int i1 = sequenceOffset + 83;
        sequenceIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The button reopens the time picker so a new slot can be chosen.
     */
    protected void showTimeUnavailableDialog() {
        int i = 2 % 2;
        showConfirmDialog(getString(R.string.takeaway_order_time_unavailable), getString(R.string.takeaway_change_time_button), view -> {
            int i2 = 2 % 2;
            int i3 = sequenceOffset + 27;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            this.timePicker.openTimePicker();
            if (i4 != 0) {
                int i5 = 40 / 0;
            }
        });
        int i1 = sequenceIndex + 37;
        sequenceOffset = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shows a one-button dialog with the given message and button text; nothing is shown without a
     * fragment manager.
     */
    void showConfirmDialog(String str, String str2, View.OnClickListener onClickListener) {
        int i = 2 % 2;
        int i1 = sequenceIndex + 7;
        sequenceOffset = i1 % 128;
        int i2 = i1 % 2;
        if (getFragmentManager() == null) {
            return;
        }
        SingleButtonConfirmDialogFragment singleButtonConfirmDialogFragment = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", str);
        bundle.putString("positiveBtnString", str2);
        singleButtonConfirmDialogFragment.setArguments(bundle);
        // A supplied listener replaces the default, which only dismisses the dialog, so the
        // supplied listener handles the tap instead.
        singleButtonConfirmDialogFragment.setOkListener(onClickListener == null ? (view -> {
            int i4 = 2 % 2;
            int i5 = sequenceOffset + 89;
            sequenceIndex = i5 % 128;
            int i6 = i5 % 2;
            singleButtonConfirmDialogFragment.dismissAllowingStateLoss();
            int i7 = sequenceIndex + 73;
            sequenceOffset = i7 % 128;
            int i8 = i7 % 2;
        }) : onClickListener);
        // The dialog is added with commitAllowingStateLoss, so it can also be added after the
        // activity's state has been saved.
        getFragmentManager().beginTransaction().add(singleButtonConfirmDialogFragment, SingleButtonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
        int i3 = sequenceOffset + 49;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Adds an empty-state view to the list container; DeliveryFragment instances use the delivery
     * message type, all others the takeaway one.
     */
    @Override
    public void showNoResult() {
        int i = 2 % 2;
        if (getFragmentManager() == null) {
            return;
        }
        NoResultType noResultType = NoResultType.TAKEAWAY_MENU_NO_RESULT_TYPE;
        if (this instanceof DeliveryFragment) {
            int i1 = sequenceOffset + 73;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                noResultType = NoResultType.DELIVERY_MENU_NO_RESULT_TYPE;
                int i2 = 79 / 0;
            } else {
                noResultType = NoResultType.DELIVERY_MENU_NO_RESULT_TYPE;
            }
        }
        NoResultFragment noResultFragment = NoResultFragment.newInstanceWithListener((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()), noResultType, view -> {
            int i3 = 2 % 2;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            boolean finished = false;
            if (getArguments() != null) {
                int i4 = sequenceIndex + 21;
                sequenceOffset = i4 % 128;
                boolean fromThemeListing;
                if (i4 % 2 == 0) {
                    fromThemeListing = getArguments().getBoolean("isFromThemeListing");
                    int i5 = 40 / 0;
                } else {
                    fromThemeListing = getArguments().getBoolean("isFromThemeListing");
                }
                // When reached from the theme listing, the host finishes with result 1000;
                // otherwise the theme listing opens at its first tab.
                if (fromThemeListing) {
                    activity.setResult(1000);
                    activity.finish();
                    int i5 = sequenceOffset + 39;
                    sequenceIndex = i5 % 128;
                    int i6 = i5 % 2;
                    finished = true;
                }
            }
            if (!finished) {
                Intent intent = new Intent(activity, ThemeListingActivity.class);
                intent.putExtra("CURRENT_ITEM", 0);
                startActivity(intent);
            }
            int i4 = sequenceIndex + 77;
            sequenceOffset = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 75 / 0;
            }
        });
        // The empty state goes through the child fragment manager, so it is tied to this
        // fragment's lifecycle.
        getChildFragmentManager().beginTransaction().add(R.id.list_container, noResultFragment).commitAllowingStateLoss();
        int i1 = sequenceOffset + 93;
        sequenceIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Handles the return from the rewards-connect screen started with request code 10.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        int i3 = 2 % 2;
        int i4 = sequenceOffset + 39;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        super.onActivityResult(i, i2, intent);
        if (i == 10) {
            int i6 = sequenceIndex + 49;
            sequenceOffset = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // On success a confirmation snackbar is shown and the stored points info is applied
            // again; other result codes do nothing.
            if (i2 == Activity.RESULT_OK) {
                new SnackbarBuilder(getContext(), this.rootView).show(Snackbar.LENGTH_LONG, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), Integer.valueOf(R.drawable.success_toast_icon));
                updatePointInfo(this.pointInfo);
                int i8 = sequenceIndex + 67;
                sequenceOffset = i8 % 128;
                int i9 = i8 % 2;
            }
        }
    }

    /**
     * Opens the pickup-time bottom sheet through the basket manager, passing the host's distance
     * model; the choice comes back through resultCallback.
     */
    public void submitOrder(String str, String str2, TakeAwayDataTimeModel takeAwayDataTimeModel) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 45;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        // The host is cast to Scan2OrderActivity to read the distance model, so this method needs
        // that host.
        TakeAwayBasketManager.getInstance().showTimePicker(str, str2, takeAwayDataTimeModel, ((Scan2OrderActivity) getActivity()).getPoiDistanceModel(), getContext(), getChildFragmentManager(), this.resultCallback);
        int i4 = sequenceIndex + 81;
        sequenceOffset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Resumes after the first one re-sync the picker with the basket's takeaway type and merge
     * unavailable items back into the basket.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 59;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        super.onResume();
        if (!this.firstResume) {
            int i4 = sequenceIndex + 119;
            sequenceOffset = i4 % 128;
            boolean typeChanged;
            if (i4 % 2 == 0) {
                int currentTakeawayType = this.timePicker.getCurrentTakeawayType();
                int basketTakeawayType = TakeAwayBasketManager.getInstance().getTakeawayType();
                int i5 = 68 / 0;
                typeChanged = currentTakeawayType != basketTakeawayType;
            } else {
                typeChanged = this.timePicker.getCurrentTakeawayType() != TakeAwayBasketManager.getInstance().getTakeawayType();
            }
            // When the basket's type differs from the picker's, for example after it was changed
            // on another screen, the picker adopts it and the menu reloads with -1 and the current
            // store id.
            if (typeChanged) {
                int i6 = sequenceOffset + 91;
                sequenceIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    this.timePicker.setCurrentTakeawayType(TakeAwayBasketManager.getInstance().getTakeawayType());
                    loadMenu(-1, this.poiId);
                    int i7 = 0 / 0;
                } else {
                    this.timePicker.setCurrentTakeawayType(TakeAwayBasketManager.getInstance().getTakeawayType());
                    loadMenu(-1, this.poiId);
                }
            }
            // Unavailable items are merged back into the basket whether or not the takeaway type
            // changed.
            if (TakeAwayBasketManager.getInstance().hasUnavailableItems()) {
                int i7 = sequenceOffset + 71;
                sequenceIndex = i7 % 128;
                int i8 = i7 % 2;
                TakeAwayBasketManager.getInstance().mergeRemovedItemsIntoBasket();
            }
        }
        // Set only after the checks above, so the very first resume skips them.
        this.firstResume = false;
        int i9 = sequenceOffset + 57;
        sequenceIndex = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 6 / 0;
        }
    }

    /**
     * Cleanup runs only when the host has a POI, because the cache calls below need its id.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        super.onDestroy();
        if (getNorviTixSuperActivity().getPoiModel() != null) {
            int i2 = sequenceOffset + 103;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            // Removed items are merged back only when unavailable items exist and the current type
            // differs from the pending type.
            if (TakeAwayBasketManager.getInstance().hasUnavailableItems()) {
                int i4 = sequenceOffset + 65;
                sequenceIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    TakeAwayBasketManager.getInstance().getTakeawayType();
                    TakeAwayBasketManager.getInstance().getPendingTakeawayType();
                    throw null;
                }
                if (TakeAwayBasketManager.getInstance().getTakeawayType() != TakeAwayBasketManager.getInstance().getPendingTakeawayType()) {
                    int i6 = sequenceOffset + 83;
                    sequenceIndex = i6 % 128;
                    if (i6 % 2 != 0) {
                        TakeAwayBasketManager.getInstance().mergeRemovedItemsIntoBasket();
                        throw null;
                    }
                    TakeAwayBasketManager.getInstance().mergeRemovedItemsIntoBasket();
                }
            }
            // The type is reset to NORMAL before the menu cache, the cache state and the basket
            // for this store are cleared, so the next screen starts with the plain takeaway type.
            TakeAwayBasketManager.getInstance().setTakeawayType(TakeawayTypeEnum.NORMAL.ordinal());
            ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getTakeAwayCache().clearMenu(getNorviTixSuperActivity().getPoiModel().poiId);
            ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getTakeAwayCache().reset();
            ((NorviTixApplication) NorviTixApplication.resolve(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getTakeAwayCache().clearBasket(getNorviTixSuperActivity().getPoiModel().poiId);
        }
    }

    /**
     * The offer reminder above the bottom bar is shown while the menu shows merchant offers.
     */
    public boolean shouldShowOfferReminder() {
        // Returns false until initView has found the offers layout.
        return this.merchantOffersLayout != null && this.merchantOffersLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * False skips the refresh of the next resume (onResume refreshes only after the first one).
     */
    public void setRefreshOnResume(boolean refreshOnResume) {
        this.firstResume = !refreshOnResume;
    }

    /**
     * Returns false.
     */
    public boolean isTakeAwayMode() {
        int i = 2 % 2;
        int offset = sequenceOffset;
        int i2 = offset + 69;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = offset + 83;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 96 / 0;
        }
        return false;
    }

    /**
     * Supplies the outer scan-to-order layout; initView separately inflates
     * super.getRootViewLayoutId() into its container.
     */
    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 13;
        sequenceOffset = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return R.layout.layout_s2o_takeaway_fragment;
    }

    // Runs fetchTakeAwayMenu or refreshBasketView depending on the selector arguments.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The three int arguments are combined bitwise and the weighted sum is compared with 1;
        // any other value runs fetchTakeAwayMenu, and exactly 1 refreshes the menu of the fragment
        // in objArr[0].
        int i4 = ~i3;
        int i5 = ~i | i4;
        Object result;
        if (i * 370 + i2 * 370 + (i | i2 | i4) * -369 + (~i5 | i2) * -369 + (~(i | i3) | ~(~i2 | i) | ~(i2 | i5)) * 369 != 1) {
            result = fetchTakeAwayMenu(objArr);
        } else {
            S2OTakeAwayFragment s2OTakeAwayFragment = (S2OTakeAwayFragment) objArr[0];
            int i6 = 2 % 2;
            int i7 = sequenceIndex + 11;
            sequenceOffset = i7 % 128;
            int i8 = i7 % 2;
            // This branch uses only objArr[0] and returns null, like the fetch branch.
            s2OTakeAwayFragment.refreshMenu();
            int i9 = sequenceIndex + 103;
            sequenceOffset = i9 % 128;
            int i10 = i9 % 2;
            result = null;
        }
        return result;
    }
}
