package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingDepositRecordInfoModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingDepositRecordBottomSheet;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import unnamed.AVMDLTaskEventID;
import unnamed.BlockMixer;
import unnamed.BookingDetailEvent;
import unnamed.CipherBlock;
import unnamed.AnalyticsTracker;
import unnamed.UrlLauncher;

public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdCallback {
    private View contentView;
    private RecyclerView recyclerView;
    private MutableLiveData<BookingDetailEvent> bookingLiveData;
    private int requestCode = 57231;
    int countryId = mCountryId;
    private int regionId = mRegionID;
    public static final String EDIT_BOOKING = "editBooking";
    public static final String CANCEL_BOOKING = "cancelBooking";
    public static final String ACTION_TYPE = "actionType";
    private boolean whenAvailable;

    /**
     * Acts only when the tag is a String. That text is passed as the first argument of the prompt,
     * and the takeaway_offer_got string is passed as the second.
     */
    private View.OnClickListener offerGotClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 87;
        guardCounter = step % 128;
        int parity = step % 2;
        if(v.getTag() != null && v.getTag() instanceof String) {
            showPromptDialog((String) v.getTag(), getString(com.norvitix.android.R.string.takeaway_offer_got), null, com.norvitix.android.R.drawable.a_common_tips);
            int stepAfter = guardCounterAlt + 27;
            guardCounter = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        }
    };

    /**
     * Needs a non-null booking whose point earning is not inactive. getPointInfo() is dereferenced
     * without a check, so such a booking must carry point info.
     */
    private ItemClickListener<LoyaltyPoint> loyaltyPointListener = (LoyaltyPoint model, View v) -> {
        int zero = 2 % 2;
        BookingModel booking = this.bookingModel;
        if (booking != null && !booking.getPointInfo().isLoyaltyPointEarnInactive) {
            int step = guardCounterAlt + 37;
            guardCounter = step % 128;
            int parity = step % 2;
            // Leaves quietly if the fragment is detached, because every step below needs a
            // Context.
            if(getContext() == null) return;
            String action = "regionId:" + regionId + "; Sr:bookingDetail";
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIAHISTORY.getGaTagName(), action);
            // The same membership point type selects the partner enum and is also passed as an
            // extra, so both always agree.
            Intent intent = PartnerHistoryActivity.Companion.newIntent(getContext(), ThirdPartyPartnerEnum.Companion.fromMembershipPointType(model.getMembershipPointType()));
            intent.putExtra("isBinded", true);
            intent.putExtra("membershipPointType", model.getMembershipPointType());
            startActivity(intent);
        }
        int stepAfter = guardCounter + 107;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    };
    boolean hasFlag = false;

    /**
     * The cast assumes every non-null tag on these views is a PartnerPromotionModel.
     */
    private View.OnClickListener partnerPromotionClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
                String actionUrl = "";
                // The action URL wins over the first banner's URL. If neither is set, an empty
                // string is passed on.
                if (model.action != null && !TextUtils.isEmpty(model.action.actionUrl)) {
                    actionUrl = model.action.actionUrl;
                } else if (model.banners != null && model.banners.size() > 0 && !TextUtils.isEmpty(model.banners.get(0).actionUrl)) {
                    actionUrl = model.banners.get(0).actionUrl;
                }

                // The second argument is true only for the DBS template type.
                openPromotionUrl(actionUrl, model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
            }
        }
    };

    /**
     * Promotion tags act only for the AIA template. Any other tag type falls through to the end
     * with no action.
     */
    private View.OnClickListener bookingItemClickListener = (View v) -> {
        int zero = 2 % 2;
        // The labelled block lets the direct-open path skip the binding-status handling below.
        offerHandling: {
            if(v.getTag() != null && v.getTag() instanceof PartnerPromotionModel){
                PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
                if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                    handleBindingStatus(model.bindingStatus);
                }
            }else if(v.getTag() != null){
                int step = guardCounter + 75;
                guardCounterAlt = step % 128;
                if (step % 2 != 0) {
                    boolean isOffer = v.getTag() instanceof TMOfferModel;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (v.getTag() instanceof TMOfferModel) {
                    TMOfferModel model = (TMOfferModel) v.getTag();
                    // Comparing against the literal keeps a null membership type on the non-AIA
                    // path.
                    if (!"AIA".equals(model.getMembershipPointType())) {
                        int offerStep = guardCounter + 29;
                        guardCounterAlt = offerStep % 128;
                        if (offerStep % 2 != 0) {
                            model.getOfferType();
                            OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Ordinary offers open at once. Campaign-partner offers, and all AIA
                        // offers, go on to the binding check.
                        if (model.getOfferType() != OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                            openOffer(model.getOfferId());
                            break offerHandling;
                        }
                    }
                    // A binding status of -1 means the offer is opened directly. Any other value
                    // goes to handleBindingStatus.
                    if(model.getBindingStatus() != -1){
                        int bindingStep = guardCounter + 5;
                        guardCounterAlt = bindingStep % 128;
                        if (bindingStep % 2 != 0) {
                            handleBindingStatus(model.getBindingStatus());
                            ((Object) null).hashCode();
                            throw null;
                        }
                        handleBindingStatus(model.getBindingStatus());
                    }else{
                        openOffer(model.getOfferId());
                    }
                }
            }
        }
        int step = guardCounterAlt + 51;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int crash = 5 / 0;
        }
    };

    private View.OnClickListener spanStyleClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 19;
        guardCounter = step % 128;
        int parity = step % 2;
        setSpanStyles();
        if (parity == 0) {
            int crash = 91 / 0;
        }
    };

    private View.OnClickListener calendarClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 25;
        guardCounter = step % 128;
        int parity = step % 2;
        // Write permission is checked before read, and one click requests at most one of them.
        // After write is granted, the next click asks for read. Only a click with both granted
        // adds the event.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingDetailActivity) getActivity()).requestWriteCalendarPermission();
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingDetailActivity) getActivity()).requestReadCalendarPermission();
        } else {
            addToCalendar();
            int stepAfter = guardCounter + 63;
            guardCounterAlt = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        }
    };

    BookingModel bookingModel;
    String initText = null;

    private int appealStatus = 0;
    /**
     * 重複預訂的click
     */
    private View.OnClickListener doubleBookingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dispatch result is read as this fragment's BookingModel. A double booking takes
            // the first branch even when a URL tag is present.
            if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).isDoubleBooking()) {
                access$9600(BookingDetailFragment.this);
            } else if ((v.getTag() != null) && (v.getTag() instanceof String)) {
                // The appeal is marked Pending before the tag URL is opened.
                access$10200(BookingDetailFragment.this, BookingAppealResponseStatusEnum.Pending.getValue());
                if ((v.getTag() != null) && (v.getTag() instanceof String)) {
                    UrlLauncher.open(BookingDetailFragment.this,(String) v.getTag(), "", 2);
                }
            }
        }
    };

    /**
     * POI span click
     */
    private ClickableSpan poiClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // getPartnerBookingMenu() is sized without a null check, so the booking must supply a
            // list. A non-empty menu takes priority over opening the POI.
            if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPartnerBookingMenu().size() > 0) {
                access$8700(BookingDetailFragment.this);
            } else {
                PoiModel poiModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi();
                // The POI page opens only when there is at least one phone. Otherwise the click is
                // handed to the fallback listener.
                if (poiModel != null && poiModel.phones != null && poiModel.phones.size() > 0) {
                    Sr2Activity.startWithPoi(poiModel, getNorviTixSuperActivity(), access$9800(BookingDetailFragment.this), poiModel.toSearchConditionObject(""), true);
                } else {
                    access$8600(BookingDetailFragment.this).onClick(widget);
                }
            }
        }
    };
    private View.OnClickListener depositClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The deposit record is bundled as returned, including null.
            BookingDepositRecordInfoModel bookingDepositRecordInfoModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getDepositRecord();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bookingDepositInfoModel", bookingDepositRecordInfoModel);
            // commitAllowingStateLoss avoids an IllegalStateException when the click comes after
            // the state was saved. The sheet may then be lost on restore.
            getChildFragmentManager().beginTransaction().add(BookingDepositRecordBottomSheet.Companion.newInstance(bundle), "BookingDepositRecordBottomSheet").commitAllowingStateLoss();
        }
    };

    private View.OnClickListener contentRefreshClickListener = (View v) -> {
        int zero = 2 % 2;
        int step = guardCounterAlt + 113;
        guardCounter = step % 128;
        int parity = step % 2;
        showBookingMenu();
        if (parity == 0) {
            int crash = 28 / 0;
        }
    };

    /**
     * args[0] must be the fragment and args[1] a Boolean. A null Boolean throws on unboxing.
     */
    private static Object setWhenAvailable(Object[] args) {
        BookingDetailFragment fragment = (BookingDetailFragment) args[0];
        boolean available = (Boolean) args[1];
        int zero = 2 % 2;
        int step = guardCounter + 89;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        fragment.whenAvailable = available;
        if (parity != 0) {
            throw null;
        }
        return available;
    }
    private static int decodeCounter;
    private static int decodeCounterAlt = 1;
    private static int[] keyTable = {-1429936936, -2085911503, 422289675, 1741858847, -1162856526, 1528891956, -312818437,
            -1943611513, 264932867, -985285589, 509814283, 778661773, 376116096, -7807337, -2018131486, 1106403434,
            1852682633, -1652232954};
    private String pendingText;
    // Counters updated throughout the class.
    static int guardCounter = 1;
    static int guardCounterAlt;

    // Routes to one of the static helpers; the case index is derived from the three keys.
    public static Object dispatch(Object[] args, int dispatchKey, int source, int integer) {
        int notKey = ~dispatchKey;
        int mask = ~(dispatchKey | ~source);
        switch (dispatchKey * -520 + source * 522 + ~(notKey | source | integer) * 521 + mask * -1042 + (mask | ~(source | (~integer | notKey))) * 521) {
            case 1:
                return dispatchCase1(args);
            case 2:
                return dispatchCase2(args);
            case 3:
                return dispatchCase3(args);
            case 4:
                return dispatchCase4(args);
            case 5:
                return dispatchCase5(args);
            case 6:
                return fetchBookingModel(args);
            case 7:
                return setWhenAvailable(args);
            case 8:
                return dispatchCase8(args);
            case 9:
                return dispatchCase9(args);
            case 10:
                return dispatchCase10(args);
            case 11:
                return dispatchCase11(args);
            default:
                return dispatchDefault(args);
        }
    }

    // Decodes an encrypted string of the given length using the key table.
    private static void decodeStrings(int length, int[] data, Object[] result) {
        int zero = 2 % 2;
        CipherBlock block = new CipherBlock();
        char[] chunk = new char[4];
        char[] output = new char[data.length * 2];
        int[] keys = keyTable;
        if (keys != null) {
            int step = decodeCounter + 121;
            decodeCounterAlt = step % 128;
            int parity = step % 2;
            // Only this array's length is used later. The round keys are copied from the second
            // decoded pass.
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            for (int k = 0; k < keyCount; k++) {
                decodedKeys[k] = AVMDLTaskEventID.d(keys[k]);
            }
            keys = decodedKeys;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] decodedSource = new int[sourceCount];
            int k = 0;
            while (k < sourceCount) {
                decodedSource[k] = AVMDLTaskEventID.d(sourceKeys[k]);
                k++;
                int step = decodeCounterAlt + 33;
                decodeCounter = step % 128;
                int parity = step % 2;
            }
            sourceKeys = decodedSource;
        }
        // keyTable needs at least 18 entries: 16 are used in the rounds, and entries 16 and 17 are
        // applied after them.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        block.index = 0;
        while (block.index < data.length) {
            // Each int is split into high and low 16-bit chars, and these are rejoined into two
            // 32-bit halves.
            chunk[0] = (char) (data[block.index] >> 16);
            chunk[1] = (char) data[block.index];
            chunk[2] = (char) (data[block.index + 1] >> 16);
            chunk[3] = (char) data[block.index + 1];
            block.left = (chunk[0] << 16) + chunk[1];
            block.right = (chunk[2] << 16) + chunk[3];
            CipherBlock.reverseKeys(roundKeys);
            int round = 0;
            // There are 16 rounds. In each one the left half is keyed, then the halves swap and
            // the mixed value becomes the new right half.
            while (round < 16) {
                block.left ^= roundKeys[round];
                int mixed = BlockMixer.mix(block, CipherBlock.roundFunction(block.left), block, block);
                block.left = block.right;
                block.right = mixed;
                round++;
                int step = decodeCounter + 95;
                decodeCounterAlt = step % 128;
                int parity = step % 2;
            }
            // This swap undoes the swap made by the last round, before the two final keys are
            // applied.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int finalLeft = block.left;
            int finalRight = block.right;
            chunk[0] = (char) (block.left >>> 16);
            chunk[1] = (char) block.left;
            chunk[2] = (char) (block.right >>> 16);
            chunk[3] = (char) block.right;
            CipherBlock.reverseKeys(roundKeys);
            // The four chars go to positions index*2 through index*2+3. These blocks only tile
            // without gaps if the index advances by two per block.
            output[block.index * 2] = chunk[0];
            output[(block.index * 2) + 1] = chunk[1];
            output[(block.index * 2) + 2] = chunk[2];
            output[(block.index * 2) + 3] = chunk[3];
            StickyHeaderItemDecorationKt.advanceIndex(block, block);
        }
        // length must not exceed data.length * 2, or the String constructor throws.
        result[0] = new String(output, 0, length);
    }

    /**
     * Static accessors like this one let the listener classes reach private members of the
     * fragment.
     */
    static void access$7200(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 105;
        guardCounter = step % 128;
        int parity = step % 2;
        fragment.refreshBooking();
        int stepAfter = guardCounter + 65;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    static int access$8200(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int base = guardCounter;
        int step = base + 107;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        int countryId = fragment.countryId;
        if (parity != 0) {
            int crash = 0 / 0;
        }
        base += 75;
        guardCounterAlt = base % 128;
        int parityAfter = base % 2;
        // Returns the countryId that was read before the counter updates.
        return countryId;
    }

    static void access$8300(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounter + 25;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        fragment.updateBookingView();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static View access$8400(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounter + 29;
        guardCounterAlt = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        int stepAfter = guardCounterAlt + 47;
        guardCounter = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    static View access$8500(BookingDetailFragment fragment, View view) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 77;
        // The stored value is reused as the base for the next counter step.
        int current = guardCounter = step % 128;
        int parity = step % 2;
        fragment.contentView = view;
        int stepAfter = current + 61;
        guardCounterAlt = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        // Returns the argument so that a caller can assign and use it in one expression.
        return view;
    }

    static View.OnClickListener access$8600(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 25;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        // The fallback listener is the one poiClickSpan uses when a POI has no phones.
        View.OnClickListener fallbackClickListener = fragment.fallbackClickListener;
        int stepAfter = current + 11;
        guardCounterAlt = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            throw null;
        }
        return fallbackClickListener;
    }

    static void access$8700(BookingDetailFragment fragment) {
        int zero = 2 % 2;
        int step = guardCounterAlt + 55;
        guardCounter = step % 128;
        int parity = step % 2;
        fragment.showBookingMenu();
        int stepAfter = guardCounter + 75;
        guardCounterAlt = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 52 / 0;
        }
    }
}
