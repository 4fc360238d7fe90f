/*
 * Binds one restaurant row in a recycler list: its photo, name, smile and cry scores, a
 * description line, an order-status line, a bookmark widget, a menu-offer badge and earn-promotion
 * offers. The constructor picks the menu-offer list once from the POI's dine-in, delivery or
 * take-away info. createViewHolder inflates the data-bound layout, and onBindViewHolder hands the
 * holder to bindItem, which calls bindBookmark, bindPoiDetails, bindInfoByTheme, bindMenuOffers
 * and bindOffers in that order. The theme and the shared deliveryFlag live data decide which info
 * block feeds the status line and the promotions. Each bind step reaches the row's views through
 * the viewHolder field, cast to SpecialItemViewHolder.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import unnamed.SiftingAppenderBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import unnamed.IndexableBuilder;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EarnPromotionOfferModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.customviews.OfferBadge;
import com.norvitix.android.ui.activity.customviews.OrPayOffer;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFragment;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Each instance holds one POI and its theme. It also keeps the binding and view model from its
 * latest inflation, so they belong to the item rather than to the holder.
 */
public class TakeAwaySpecialListAdapter extends NorviTixRecyclerViewItem {
    // Counters read by decodeString.
    private static int decodeCursor;
    /**
     * Starts at 1 and is rewritten by each loop pass in decodeString, always as a sum taken modulo
     * 128.
     */
    private static int decodeCursorNext = 1;
    /**
     * Passed with the item context to CommonUtils.dispatch to get the text size of the
     * preparation-time suffix span.
     */
    private static final float timeTextSize = 10.0F;
    // Counters that steer the parity branches below.
    private static int recordTimeStamp;
    /**
     * Base size for the status spans: open now, closed, and view menu.
     */
    private static final float statusTextSize = 16.0F;
    /**
     * Base size for the distance span at the start of the description line.
     */
    private static final float distanceTextSize = 14.0F;
    /**
     * Shared by every instance and rewritten on most calls, as a non-negative sum taken modulo
     * 128, so it always stays in 0 to 127.
     */
    private static int sequenceState = 1;
    private static char[] decodeChars = {};
    private static long decodeKey = -4701608241643919418L;
    /**
     * Replaced on every inflateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    private ItemTakeAwaySpecialListItemBinding binding;
    /**
     * Created per inflation around the same deliveryFlag, so the layout can observe the delivery
     * choice that this item also reads.
     */
    private TakeAwaySpecialListItemViewModel viewModel;
    /**
     * Created lazily and then shared by the overlay load in inflateViewHolder and the photo load
     * in bindPoiDetails. Whichever runs first fixes the radius: image_corner_8dp or
     * poi_image_corner.
     */
    private RoundedCorners cornerTransform;
    /**
     * Rebuilt on every bindBookmark call and attached to the current bookmark image view.
     */
    private BookmarkWidgetHelper bookmarkWidgetHelper = null;
    private PoiModel poi;
    private TakeAwayTheme theme;
    private ListItemClickListener itemClickListener;
    /**
     * Held weakly so that a list item does not keep its fragment alive. The bookmark listener
     * checks get() for null before it forwards anything.
     */
    private WeakReference<NorviTixSuperFragment> fragmentRef;
    /**
     * Only whether it is null matters. In the Foodcourt theme a non-null value makes the status
     * come from the POI's dine-in info instead of its take-away info.
     */
    private PoiModel.TakeAwayInfo takeAwayInfo;
    /**
     * A true value selects delivery info for the Takeaway status and for promotions. A null value
     * counts as false in both places.
     */
    private MutableLiveData<java.lang.Boolean> deliveryFlag;
    /**
     * Chosen once in the constructor and then only read by bindMenuOffers. It is null when no info
     * block has offers.
     */
    private List<MenuOfferModel> menuOffers;

    // Depending on the key values, either returns the item click listener or binds the status of the given info.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notThird = ~third;
        int notSecond = ~second;
        Object result;
        // Callers pass a fixed first and second key and a changing third key (the current time or
        // the item's identity hash). The weighted bit mix of the three picks the branch, and only
        // a result of exactly 1 leads to status binding.
        if (first * 860 + second * -858 + (first | third) * -859 + (~(third | (~first | notSecond)) | ~(notThird | first)) * 859
                + (~(first | notSecond) | ~(notSecond | notThird)) * 859 != 1) {
            result = getItemClickListener(args);
        } else {
            // In the status branch, args holds the adapter, a TakeAwayInfo that may be null, and
            // the locale used for slot formatting.
            TakeAwaySpecialListAdapter adapter = (TakeAwaySpecialListAdapter) args[0];
            PoiModel.TakeAwayInfo info = (PoiModel.TakeAwayInfo) args[1];
            Locale locale = (Locale) args[2];
            int i = 2 % 2;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            List<SpanTextHelper.SpanInfo> spans = new ArrayList<>();
            // With no info block at all, the row falls back to the same view-menu text as an info
            // block that has neither an order option nor a time slot.
            if (info == null) {
                int next = sequenceState + 95;
                recordTimeStamp = next % 128;
                int parity = next % 2;
                adapter.bindViewMenuText(builder, spans);
            } else {
                ((SpecialItemViewHolder) adapter.viewHolder).poiStatusLogo.setVisibility(View.GONE);
                if (info.canOrderNow) {
                    // The status reads as the preparation time followed by a localized suffix. For
                    // example, a preparation time of 15 gives "15" plus a space plus the
                    // takeaway_special_listing_time string.
                    builder.append(String.valueOf(info.preparationTime));
                    String timeText = " " + ((SpecialItemViewHolder) adapter.viewHolder).poiStatus.getContext()
                            .getString(com.daltelor.R.string.takeaway_special_listing_time);
                    int color = ContextCompat.getColor(((SpecialItemViewHolder) adapter.viewHolder).itemView.getContext(),
                            com.norvitix.mpsdk.R.color.br);
                    // The size comes from CommonUtils.dispatch, given the row context and
                    // timeTextSize. The same call with statusTextSize or distanceTextSize sizes
                    // the other spans.
                    int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) adapter.viewHolder).itemView
                            .getContext(), Float.valueOf(timeTextSize)}, 1160793809, -1160793801,
                            (int) System.currentTimeMillis())).intValue();
                    // The span is described by the suffix text itself, so only that part takes the
                    // color and size; the number keeps the view's own style.
                    spans.add(new SpanTextHelper.SpanInfo(color, 0, textSize, timeText));
                    ((SpecialItemViewHolder) adapter.viewHolder).setStatusVisibility(View.VISIBLE);
                    ((SpecialItemViewHolder) adapter.viewHolder).poiDate.setVisibility(View.GONE);
                    // The suffix is appended only after its span entry is recorded. The builder's
                    // full text is then handed to SpanTextHelper.buildSpannable together with the
                    // span list.
                    builder.append(timeText);
                    ((SpecialItemViewHolder) adapter.viewHolder).poiStatus
                            .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
                } else if (info.nextAvailableTimeSlot != null) {
                    // No order is possible now but a later slot exists. The status row is made
                    // visible before bindDateText decides how the slot's date and time are split
                    // between poiDate and poiStatus.
                    int next = sequenceState + 87;
                    recordTimeStamp = next % 128;
                    int parity = next % 2;
                    ((SpecialItemViewHolder) adapter.viewHolder).setStatusVisibility(View.VISIBLE);
                    adapter.bindDateText(locale, info.nextAvailableTimeSlot);
                } else {
                    adapter.bindViewMenuText(builder, spans);
                }
            }
            result = null;
        }
        return result;
    }

    /**
     * Static accessor used by the click and bookmark listeners. It returns the POI field as it is,
     * null included, and otherwise only advances the shared counters.
     */
    static PoiModel getPoiOf(TakeAwaySpecialListAdapter adapter) {
        int i = 2 % 2;
        int next = sequenceState + 43;
        int state = recordTimeStamp = next % 128;
        int parity = next % 2;
        PoiModel poi = adapter.poi;
        int next2 = state + 47;
        sequenceState = next2 % 128;
        int parity2 = next2 % 2;
        return poi;
    }

    /**
     * Branch target of dispatch: reads the listener from the adapter in args[0] and returns it.
     */
    private static Object getItemClickListener(Object[] args) {
        TakeAwaySpecialListAdapter adapter = (TakeAwaySpecialListAdapter) args[0];
        int i = 2 % 2;
        int state = TakeAwaySpecialListAdapter.sequenceState;
        int next = state + 93;
        recordTimeStamp = next % 128;
        int parity = next % 2;
        ListItemClickListener listener = adapter.itemClickListener;
        if (parity != 0) {
            int crash = 15 / 0;
        }
        state++;
        recordTimeStamp = state % 128;
        int parity2 = state % 2;
        return listener;
    }

    /**
     * Static accessor for the weak fragment reference. Callers must still check get() for null,
     * because the fragment may already be collected.
     */
    static WeakReference getFragmentRef(TakeAwaySpecialListAdapter adapter) {
        int i = 2 % 2;
        int state = TakeAwaySpecialListAdapter.recordTimeStamp;
        int next = state + 63;
        sequenceState = next % 128;
        int parity = next % 2;
        WeakReference<NorviTixSuperFragment> ref = adapter.fragmentRef;
        int next2 = state + 9;
        sequenceState = next2 % 128;
        int parity2 = next2 % 2;
        return ref;
    }

    @Override
    public NorviTixRecyclerViewHolder createViewHolder(ViewGroup group) {
        int i = 2 % 2;
        int next = sequenceState + 7;
        recordTimeStamp = next % 128;
        int parity = next % 2;
        SpecialItemViewHolder holder = inflateViewHolder(group);
        int next2 = recordTimeStamp + 17;
        sequenceState = next2 % 128;
        int parity2 = next2 % 2;
        return holder;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int i = 2 % 2;
        int next = sequenceState + 125;
        recordTimeStamp = next % 128;
        int parity = next % 2;
        bindItem((SpecialItemViewHolder) holder);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int i = 2 % 2;
        int next = sequenceState + 11;
        recordTimeStamp = next % 128;
        int parity = next % 2;
        SpecialItemViewHolder holder = createViewHolderFromView(view);
        int next2 = recordTimeStamp + 77;
        sequenceState = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return holder;
    }

    // Decodes an obfuscated string from decodeChars into out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        int i = 2 % 2;
        CharIndex cursor = new CharIndex();
        // Decoded values are first stored as longs and narrowed to char only in the second loop,
        // so just the low 16 bits of each value reach the string.
        long[] decoded = new long[length];
        cursor.position = 0;
        while (cursor.position < length) {
            int next = decodeCursor + 81;
            decodeCursorNext = next % 128;
            if (next % 2 == 0) {
                decoded[cursor.position] = CharDecoder.decode(SiftingAppenderBase.D(decodeChars[offset
                        / cursor.position]), cursor.position, decodeKey, key);
            } else {
                decoded[cursor.position] = CharDecoder.decode(SiftingAppenderBase.D(decodeChars[cursor.position
                        + offset]), cursor.position, decodeKey, key);
            }
            IndexableBuilder.B(cursor, cursor);
        }
        char[] chars = new char[length];
        cursor.position = 0;
        while (cursor.position < length) {
            chars[cursor.position] = (char) (int) decoded[cursor.position];
            IndexableBuilder.B(cursor, cursor);
            int next = decodeCursor + 115;
            decodeCursorNext = next % 128;
            int parity = next % 2;
        }
        // The method returns nothing, so the string goes back through out[0]. Every caller reads
        // it from a one-element array and interns it.
        out[0] = new String(chars);
    }

    /**
     * The POI must be non-null, because the constructor dereferences it at once. The fragment is
     * stored only through a weak reference.
     */
    public TakeAwaySpecialListAdapter(NorviTixSuperFragment fragment, PoiModel poi, TakeAwayTheme theme,
            ListItemClickListener itemClickListener, PoiModel.TakeAwayInfo takeAwayInfo,
            MutableLiveData<java.lang.Boolean> deliveryFlag) {
        this.poi = poi;
        this.theme = theme;
        this.itemClickListener = itemClickListener;
        fragmentRef = new WeakReference<>(fragment);
        this.takeAwayInfo = takeAwayInfo;
        this.deliveryFlag = deliveryFlag;
        // The first info block with a non-empty offer list wins, in the order dine-in, then
        // delivery, then take-away. For example, an empty dine-in list and two delivery offers
        // select the delivery list.
        if (poi.dineInInfo != null && poi.dineInInfo.emenuOrderOffers != null) {
            int next = recordTimeStamp + 79;
            sequenceState = next % 128;
            if (next % 2 == 0) {
                poi.dineInInfo.emenuOrderOffers.size();
                ((Object) null).hashCode();
                throw null;
            }
            if (poi.dineInInfo.emenuOrderOffers.size() > 0) {
                int next2 = recordTimeStamp + 105;
                sequenceState = next2 % 128;
                int parity = next2 % 2;
                menuOffers = poi.dineInInfo.emenuOrderOffers;
                return;
            }
        }
        if (poi.deliveryInfo != null) {
            int next = sequenceState + 109;
            recordTimeStamp = next % 128;
            int parity = next % 2;
            if (poi.deliveryInfo.emenuOrderOffers != null
                    && poi.deliveryInfo.emenuOrderOffers.size() > 0) {
                menuOffers = poi.deliveryInfo.emenuOrderOffers;
                int i = 2 % 2;
                return;
            }
        }
        if (poi.takeAwayInfo != null && poi.takeAwayInfo.emenuOrderOffers != null
                && poi.takeAwayInfo.emenuOrderOffers.size() > 0) {
            menuOffers = poi.takeAwayInfo.emenuOrderOffers;
        } else {
            // An explicit null when no block has offers, which bindMenuOffers reads as "hide the
            // badge".
            menuOffers = null;
        }
        int i = 2 % 2;
    }

    public SpecialItemViewHolder inflateViewHolder(ViewGroup group) {
        int i = 2 % 2;
        // Inflates the layout from getLayoutId through data binding, without attaching it to the
        // parent; the recycler attaches it later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), getLayoutId(), group, false);
        viewModel = new TakeAwaySpecialListItemViewModel(deliveryFlag);
        // The parent's context is cast to LifecycleOwner so the view model's live data can drive
        // the layout. A context that is not a LifecycleOwner throws ClassCastException here.
        binding.setLifecycleOwner((LifecycleOwner) group.getContext());
        binding.setViewModel(viewModel);
        SpecialItemViewHolder holder = new SpecialItemViewHolder(binding.getRoot());
        // Only the first inflation creates the corner transform. Later inflations reuse it, and so
        // does bindPoiDetails, which then skips its own poi_image_corner radius.
        if (cornerTransform == null) {
            float dimension = group.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp);
            cornerTransform = new RoundedCorners((int) dimension);
            int next = sequenceState + 63;
            recordTimeStamp = next % 128;
            int parity = next % 2;
        }
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the mask drawable is loaded at its
        // own size and then rounded with the shared corner transform.
        Glide.with(holder.gradientOverlay)
                .load(ContextCompat.getDrawable(holder.gradientOverlay.getContext(),
                        com.norvitix.android.R.drawable.o_offer_sr1_mask))
                .transform(cornerTransform)
                .override(Integer.MIN_VALUE)
                .into(holder.gradientOverlay);
        int next = recordTimeStamp + 41;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Builds a holder around the view it is given and touches nothing else.
     */
    protected SpecialItemViewHolder createViewHolderFromView(View view) {
        int i = 2 % 2;
        SpecialItemViewHolder holder = new SpecialItemViewHolder(view);
        int next = recordTimeStamp + 49;
        sequenceState = next % 128;
        int parity = next % 2;
        return holder;
    }

    /**
     * With a null POI the method returns before any bind step runs, so a recycled holder keeps
     * whatever the previous item bound into it.
     */
    protected void bindItem(SpecialItemViewHolder holder) {
        int i = 2 % 2;
        int state = TakeAwaySpecialListAdapter.recordTimeStamp;
        int next = state + 39;
        sequenceState = next % 128;
        PoiModel poi;
        found: {
            if (next % 2 == 0) {
                poi = this.poi;
                int crash = 93 / 0;
                if (poi != null) {
                    break found;
                }
            } else {
                poi = this.poi;
                if (poi != null) {
                    break found;
                }
            }
            state += 17;
            sequenceState = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return;
        }
        // Writes the same text color into both bookmark color fields of the POI model itself, so
        // any other holder of that model sees the change too.
        poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        this.poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        // The order matters: bindPoiDetails resets the shared description and image views before
        // status and offers are bound. bindInfoByTheme may hide or show the status views that
        // bindPoiDetails does not touch.
        bindBookmark();
        bindPoiDetails();
        bindInfoByTheme();
        bindMenuOffers();
        bindOffers();
    }

    @Override
    public long getItemId() {
        int i = 2 % 2;
        int next = recordTimeStamp + 91;
        int state = next % 128;
        sequenceState = state;
        int parity = next % 2;
        PoiModel poi = this.poi;
        long id;
        if (poi == null) {
            state += 69;
            recordTimeStamp = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            id = -1L;
        } else {
            id = poi.poiId;
        }
        return id;
    }

    private void bindInfoByTheme() {
        int i = 2 % 2;
        // The locale comes from the application object returned by NorviTixApplication.dispatch
        // and is used only for formatting time slots.
        Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getCurrentLocale();
        // Dinein uses dine-in info with open and closed texts. Foodcourt uses take-away style
        // texts. Takeaway goes through dispatch. Any other theme leaves the status views as they
        // were.
        if (theme == TakeAwayTheme.Dinein) {
            bindDineInStatus(poi.dineInInfo, locale);
        } else if (theme == TakeAwayTheme.Foodcourt) {
            // A non-null takeAwayInfo field switches the food-court row to the POI's dine-in
            // block. Otherwise the POI's own takeAwayInfo is used.
            if (takeAwayInfo != null) {
                bindTakeAwayStatus(poi.dineInInfo, locale);
            } else {
                bindTakeAwayStatus(poi.takeAwayInfo, locale);
            }
        } else if (theme == TakeAwayTheme.Takeaway) {
            int next = recordTimeStamp + 125;
            sequenceState = next % 128;
            if (next % 2 == 0) {
                deliveryFlag.getValue();
                ((Object) null).hashCode();
                throw null;
            }
            // Only an explicit true selects delivery info. Both false and null fall through to the
            // take-away block.
            if (deliveryFlag.getValue() != null && deliveryFlag.getValue().booleanValue()) {
                int next2 = recordTimeStamp + 71;
                sequenceState = next2 % 128;
                if (next2 % 2 == 0) {
                    dispatch(new Object[]{this, poi.deliveryInfo, locale}, 869860528,
                            -869860527, System.identityHashCode(this));
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{this, poi.deliveryInfo, locale}, 869860528,
                        -869860527, System.identityHashCode(this));
            } else {
                dispatch(new Object[]{this, poi.takeAwayInfo, locale}, 869860528,
                        -869860527, System.identityHashCode(this));
            }
        }
    }

    /**
     * Food-court status. A null info block or one with no slot shows view menu, an open block
     * shows the open-now text, and a block with a next slot defers to bindDateText.
     */
    private void bindTakeAwayStatus(PoiModel.TakeAwayInfo info, Locale locale) {
        int i = 2 % 2;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<SpanTextHelper.SpanInfo> spans = new ArrayList<>();
        if (info == null) {
            int next = recordTimeStamp + 95;
            sequenceState = next % 128;
            int parity = next % 2;
            bindViewMenuText(builder, spans);
            return;
        }
        // This branch makes restaurantInfoLayout visible directly rather than through
        // setStatusVisibility, which lets it show the status while keeping the logo and date
        // hidden.
        if (info.canOrderNow) {
            ((SpecialItemViewHolder) viewHolder).restaurantInfoLayout.setVisibility(View.VISIBLE);
            ((SpecialItemViewHolder) viewHolder).poiStatus.setVisibility(View.VISIBLE);
            ((SpecialItemViewHolder) viewHolder).poiStatusLogo.setVisibility(View.GONE);
            ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.GONE);
            int color = ContextCompat.getColor(((SpecialItemViewHolder) viewHolder).itemView.getContext(),
                    com.norvitix.mpsdk.R.color.gr);
            int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) viewHolder).itemView
                    .getContext(), Float.valueOf(statusTextSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis()))
                    .intValue();
            View itemView = ((SpecialItemViewHolder) viewHolder).itemView;
            // The span text equals the whole builder text, so the color, size and the style flag
            // of 1 apply to the full open-now label.
            spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize,
                    itemView.getContext().getString(com.daltelor.R.string.order_self_ordering_open_now)));
            builder.append(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.order_self_ordering_open_now));
            ((SpecialItemViewHolder) viewHolder).poiStatus
                    .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
        } else if (info.nextAvailableTimeSlot != null) {
            int next = sequenceState + 9;
            recordTimeStamp = next % 128;
            if (next % 2 != 0) {
                bindDateText(locale, info.nextAvailableTimeSlot);
                int crash = 92 / 0;
            } else {
                bindDateText(locale, info.nextAvailableTimeSlot);
            }
        } else {
            bindViewMenuText(builder, spans);
            int next = recordTimeStamp + 27;
            sequenceState = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Writes the view-menu label as the whole status. The builder and span list come from the
     * caller, so any text already in them stays in front.
     */
    private void bindViewMenuText(SpannableStringBuilder builder, List<SpanTextHelper.SpanInfo> spans) {
        int i = 2 % 2;
        builder.append(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                .getString(com.daltelor.R.string.takeaway_sr1_service_view_menu));
        int color = ContextCompat.getColor(((SpecialItemViewHolder) viewHolder).itemView.getContext(),
                com.norvitix.mpsdk.R.color.br);
        int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) viewHolder).itemView
                .getContext(), Float.valueOf(statusTextSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis()))
                .intValue();
        View itemView = ((SpecialItemViewHolder) viewHolder).itemView;
        spans.add(new SpanTextHelper.SpanInfo(color, 0, textSize,
                itemView.getContext().getString(com.daltelor.R.string.takeaway_sr1_service_view_menu)));
        ((SpecialItemViewHolder) viewHolder).setStatusVisibility(View.VISIBLE);
        ((SpecialItemViewHolder) viewHolder).poiStatusLogo.setVisibility(View.GONE);
        ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.GONE);
        ((SpecialItemViewHolder) viewHolder).poiStatus
                .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
        // TextView.setTextAppearance(int) exists only from API 23. Older devices keep the span
        // sizing without the BR16M style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int next = sequenceState + 93;
            recordTimeStamp = next % 128;
            int parity = next % 2;
            ((SpecialItemViewHolder) viewHolder).poiStatus.setTextAppearance(com.norvitix.mpsdk.R.style.BR16M);
        }
        int next = recordTimeStamp + 101;
        sequenceState = next % 128;
        int parity = next % 2;
    }

    /**
     * Splits one time slot across poiDate and poiStatus depending on how far away its day is. The
     * slot is parsed with slotPattern, and the output patterns come from decodeString or a fixed
     * "dd MMM".
     */
    private void bindDateText(Locale locale, String timeSlot) {
        int i = 2 % 2;
        float minVolume = AudioTrack.getMinVolume();
        int patternOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        char patternKey = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        int patternLength = 21 - MotionEvent.axisFromString("");
        Object[] decoded = new Object[1];
        // The offset, key and length for each decodeString call are computed from platform calls
        // at run time rather than written as literals.
        decodeString(patternOffset, patternKey, patternLength, decoded);
        String slotPattern = ((String) decoded[0]).intern();
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int dayOffset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        char dayKey = (char) TextUtils.indexOf("", "");
        int dayLength = TextUtils.indexOf("", "", 0) + 10;
        Object[] decodedDay = new Object[1];
        decodeString(dayOffset, dayKey, dayLength, decodedDay);
        // The first formatting must give three dash-separated numbers, year first, or the parse
        // below throws NumberFormatException or ArrayIndexOutOfBoundsException.
        String[] dayParts = CommonUtils.formatDate(timeSlot, ((String) decodedDay[0]).intern(), slotPattern, null)
                .split("-");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so a
        // month part of 3 is stored as 2. The time of day stays at the current time.
        calendar.set(1, Integer.valueOf(dayParts[0]).intValue());
        calendar.set(2, Integer.valueOf(dayParts[1]).intValue() - 1);
        calendar.set(5, Integer.valueOf(dayParts[2]).intValue());
        Date slotDate = calendar.getTime();
        // A slot on today's date hides poiDate and shows only the formatted slot in poiStatus.
        // This branch leaves poiStatusLogo as the caller set it.
        if (DateUtils.isToday(slotDate.getTime())) {
            int next = sequenceState + 19;
            recordTimeStamp = next % 128;
            int parity = next % 2;
            ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.GONE);
            TextView statusView = ((SpecialItemViewHolder) viewHolder).poiStatus;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int statusOffset = 33 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            float maxVolume = AudioTrack.getMaxVolume();
            char statusKey = (char) (31659 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int statusLength = 5 - android.graphics.Color.argb(0, 0, 0, 0);
            Object[] decodedStatus = new Object[1];
            decodeString(statusOffset, statusKey, statusLength, decodedStatus);
            statusView.setText(CommonUtils.formatDate(timeSlot, ((String) decodedStatus[0]).intern(), slotPattern,
                    locale));
            int next2 = recordTimeStamp + 41;
            sequenceState = next2 % 128;
            int parity2 = next2 % 2;
        } else if (PoiTextHelper.isWithinTwoDays(now, slotDate)) {
            ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.VISIBLE);
            ((SpecialItemViewHolder) viewHolder).poiDate
                    .setText(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.tomorrow));
            TextView statusView = ((SpecialItemViewHolder) viewHolder).poiStatus;
            int statusOffset = View.MeasureSpec.getMode(0) + 32;
            char statusKey = (char) (31658 - KeyEvent.keyCodeFromString(""));
            int statusLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5;
            Object[] decodedStatus = new Object[1];
            decodeString(statusOffset, statusKey, statusLength, decodedStatus);
            statusView.setText(CommonUtils.formatDate(timeSlot, ((String) decodedStatus[0]).intern(), slotPattern,
                    locale));
            ((SpecialItemViewHolder) viewHolder).poiStatusLogo.setVisibility(View.GONE);
        } else {
            // Later days show a formatted date in poiDate. Its pattern depends first on a
            // Chinese-locale check, then on the UiUtil.dispatch flag, which selects the fixed "dd
            // MMM" pattern.
            String datePattern;
            if (DateTextFormatter.isChineseLocale()) {
                int next = sequenceState + 91;
                recordTimeStamp = next % 128;
                if (next % 2 != 0) {
                    int dateOffset = 64 >>> (ViewConfiguration.getKeyRepeatDelay() >>> 87);
                    long datePacked = ExpandableListView.getPackedPositionForGroup(0);
                    char dateKey = (char) (12860
                            << (datePacked < 1L ? -1 : datePacked == 1L ? 0 : 1));
                    int dateLength = 5 >>> View.MeasureSpec.getSize(0);
                    Object[] decodedDate = new Object[1];
                    decodeString(dateOffset, dateKey, dateLength, decodedDate);
                    datePattern = ((String) decodedDate[0]).intern();
                } else {
                    int dateOffset = 37 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long datePacked = ExpandableListView.getPackedPositionForGroup(0);
                    char dateKey = (char) (10943
                            - (datePacked < 0L ? -1 : datePacked == 0L ? 0 : 1));
                    int dateLength = View.MeasureSpec.getSize(0) + 5;
                    Object[] decodedDate = new Object[1];
                    decodeString(dateOffset, dateKey, dateLength, decodedDate);
                    datePattern = ((String) decodedDate[0]).intern();
                }
            } else if ((java.lang.Boolean) UiUtil.dispatch(new Object[0],
                    -1905432434, 1905432456, (int) System.currentTimeMillis())) {
                datePattern = "dd MMM";
            } else {
                int dateOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 42;
                char dateKey = (char) (View.MeasureSpec.getSize(0) + 37791);
                int dateLength = 5 - (android.os.Process.myTid() >> 22);
                Object[] decodedDate = new Object[1];
                decodeString(dateOffset, dateKey, dateLength, decodedDate);
                datePattern = ((String) decodedDate[0]).intern();
            }
            // The date and status texts are both formatted from the same slot, parsed with
            // slotPattern, differing only in the output pattern.
            String dateText = CommonUtils.formatDate(timeSlot, datePattern, slotPattern, locale);
            int statusOffset = 32 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char statusKey = (char) (31658 - ExpandableListView.getPackedPositionGroup(0L));
            int statusLength = 5 - TextUtils.getOffsetAfter("", 0);
            Object[] decodedStatus = new Object[1];
            decodeString(statusOffset, statusKey, statusLength, decodedStatus);
            String statusText = CommonUtils.formatDate(timeSlot, ((String) decodedStatus[0]).intern(),
                    slotPattern, locale);
            ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.VISIBLE);
            ((SpecialItemViewHolder) viewHolder).poiDate.setText(dateText);
            ((SpecialItemViewHolder) viewHolder).poiStatus.setText(statusText);
            ((SpecialItemViewHolder) viewHolder).poiStatusLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Dine-in status. The status row is shown and the logo and date hidden up front, so every
     * branch starts from the same state before it writes its text.
     */
    private void bindDineInStatus(PoiModel.TakeAwayInfo info, Locale locale) {
        int i = 2 % 2;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<SpanTextHelper.SpanInfo> spans = new ArrayList<>();
        ((SpecialItemViewHolder) viewHolder).setStatusVisibility(View.VISIBLE);
        ((SpecialItemViewHolder) viewHolder).poiStatusLogo.setVisibility(View.GONE);
        ((SpecialItemViewHolder) viewHolder).poiDate.setVisibility(View.GONE);
        // Boxed once so the same Float can go into each CommonUtils.dispatch call in the branches
        // below.
        Float statusSize = statusTextSize;
        // A missing info block shows the same closed text as a block that can neither order now
        // nor offers a later slot.
        if (info == null) {
            int color = ContextCompat.getColor(((SpecialItemViewHolder) viewHolder).itemView.getContext(),
                    com.norvitix.mpsdk.R.color.o);
            int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) viewHolder).itemView
                    .getContext(), statusSize}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
            View itemView = ((SpecialItemViewHolder) viewHolder).itemView;
            spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize,
                    itemView.getContext().getString(com.daltelor.R.string.sr2_close_now)));
            builder.append(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.sr2_close_now));
            ((SpecialItemViewHolder) viewHolder).poiStatus
                    .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
            return;
        }
        // An orderable block shows the open-now label, with a span covering the whole text.
        if (info.canOrderNow) {
            int color = ContextCompat.getColor(((SpecialItemViewHolder) viewHolder).itemView.getContext(),
                    com.norvitix.mpsdk.R.color.gr);
            int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) viewHolder).itemView
                    .getContext(), statusSize}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
            View itemView = ((SpecialItemViewHolder) viewHolder).itemView;
            spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize,
                    itemView.getContext().getString(com.daltelor.R.string.sr2_open_now)));
            builder.append(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.sr2_open_now));
            ((SpecialItemViewHolder) viewHolder).poiStatus
                    .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
            int next = sequenceState + 33;
            recordTimeStamp = next % 128;
            int parity = next % 2;
        } else if (info.nextAvailableTimeSlot != null) {
            // bindDateText may show poiDate again, overriding the GONE set at the top.
            bindDateText(locale, info.nextAvailableTimeSlot);
        } else {
            int color = ContextCompat.getColor(((SpecialItemViewHolder) viewHolder).itemView.getContext(),
                    com.norvitix.mpsdk.R.color.o);
            int textSize = ((Integer) CommonUtils.dispatch(new Object[]{((SpecialItemViewHolder) viewHolder).itemView
                    .getContext(), statusSize}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
            View itemView = ((SpecialItemViewHolder) viewHolder).itemView;
            spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize,
                    itemView.getContext().getString(com.daltelor.R.string.sr2_close_now)));
            builder.append(((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.sr2_close_now));
            ((SpecialItemViewHolder) viewHolder).poiStatus
                    .setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
        }
        int next = recordTimeStamp + 95;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fills the description line in order: distance, district, tags, price range, virtual flag.
     * Parts after the first are joined with " / ", and the whole line is written with
     * SpanTextHelper.buildSpannable.
     */
    private void bindPoiDetails() {
        int i = 2 % 2;
        Context context = ((SpecialItemViewHolder) viewHolder).itemView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<SpanTextHelper.SpanInfo> spans = new ArrayList<>();
        ((SpecialItemViewHolder) viewHolder).itemView.setTag(poi);
        ((SpecialItemViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListItemClickListener) TakeAwaySpecialListAdapter.dispatch(new Object[]{TakeAwaySpecialListAdapter.this},
                        1943647178, -1943647178, (int) System.currentTimeMillis()))
                        .onItemClicked(TakeAwaySpecialListAdapter.getPoiOf(TakeAwaySpecialListAdapter.this));
            }
        });
        ((SpecialItemViewHolder) viewHolder).smileCount.setText(String.valueOf(poi.scoreSmile));
        ((SpecialItemViewHolder) viewHolder).cryCount.setText(String.valueOf(poi.scoreCry));
        ((SpecialItemViewHolder) viewHolder).poiName.setText(poi.name);
        // Falls back to poi_image_corner only when inflateViewHolder has not yet created the
        // shared transform.
        if (cornerTransform == null) {
            float dimension = context.getResources().getDimension(com.norvitix.android.R.dimen.poi_image_corner);
            cornerTransform = new RoundedCorners((int) dimension);
        }
        String full;
        // Without a door photo or URL set, Glide receives a null model, and the image then ends up
        // with the placeholder door photo request given as the error request.
        if (poi.themeListingDoorPhoto != null
                && poi.themeListingDoorPhoto.getUrls() != null) {
            int next = sequenceState + 31;
            recordTimeStamp = next % 128;
            int parity = next % 2;
            full = poi.themeListingDoorPhoto.getUrls().getFull();
        } else {
            full = null;
        }
        RequestBuilder<Drawable> placeholder = Glide.with(context)
                .load(ContextCompat.getDrawable(context, com.norvitix.android.R.drawable.placeholder_doorphoto))
                .centerInside();
        // Center crop runs before the corner rounding so the corners are cut on the cropped image.
        Glide.with(((SpecialItemViewHolder) viewHolder).poiImage).load(full)
                .transform(new CenterCrop(), cornerTransform).error(placeholder)
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                // Returning false from both callbacks lets Glide update the target as usual, so
                // the listener observes loads and changes nothing.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                return false;
            }
        }).into(((SpecialItemViewHolder) viewHolder).poiImage);
        // A distance of exactly 0 and the Foodcourt theme both leave the distance out. The span
        // entries record the distance text so buildSpannable can style it.
        if (poi.distance != 0.0F) {
            int next = sequenceState + 107;
            recordTimeStamp = next % 128;
            if (next % 2 != 0) {
                TakeAwayTheme foodcourt = TakeAwayTheme.Foodcourt;
                throw null;
            }
            if (theme != TakeAwayTheme.Foodcourt) {
                DecimalFormat format = new DecimalFormat("#.#");
                // Values above 999 after multiplying by 1000 are shown as the raw distance with
                // one decimal. For example, 1.26 gives 1260 and the text "1.3".
                if (poi.distance * 1000.0F > 999.0F) {
                    builder.append(format.format(poi.distance));
                    builder.append("");
                    String distanceText = builder.toString();
                    int color = ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br);
                    int textSize = ((Integer) CommonUtils.dispatch(new Object[]{context,
                            Float.valueOf(distanceTextSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis()))
                            .intValue();
                    spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize, distanceText));
                } else {
                    // Smaller values are shown as whole numbers after multiplying by 1000. For
                    // example, 0.5 gives "500" and 0.05 gives "<100".
                    if (poi.distance * 1000.0F < 100.0F) {
                        int step = recordTimeStamp + 17;
                        sequenceState = step % 128;
                        int stepParity = step % 2;
                        builder.append("<100");
                    } else {
                        builder.append(String.valueOf((int) (poi.distance * 1000.0F)));
                        int step = recordTimeStamp + 11;
                        sequenceState = step % 128;
                        int stepParity = step % 2;
                    }
                    builder.append("");
                    String distanceText = builder.toString();
                    int color = ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br);
                    int textSize = ((Integer) CommonUtils.dispatch(new Object[]{context,
                            Float.valueOf(distanceTextSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis()))
                            .intValue();
                    spans.add(new SpanTextHelper.SpanInfo(color, 1, textSize, distanceText));
                }
                // Two spaces separate the distance from the text that follows.
                builder.append("  ");
            }
        }
        // hasText tells the later parts whether they need a leading " / " separator.
        int hasText;
        if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
            int next = sequenceState + 27;
            recordTimeStamp = next % 128;
            if (next % 2 == 0) {
                builder.append(poi.district.getName());
                hasText = 1;
            } else {
                builder.append(poi.district.getName());
                hasText = 0;
            }
        } else {
            hasText = 0;
        }
        // The tag summary is prefixed with " / " only when hasText is set. Once appended, it
        // always sets hasText.
        String categoryText = PoiTextHelper.buildTagSummary(poi);
        if (!TextUtils.isEmpty(categoryText)) {
            int next = recordTimeStamp + 111;
            sequenceState = next % 128;
            prefix: {
                if (next % 2 == 0) {
                    int crash = 13 / 0;
                    if (hasText == 0) {
                        break prefix;
                    }
                } else if (hasText == 0) {
                    break prefix;
                }
                categoryText = " / " + categoryText;
            }
            builder.append(categoryText);
            hasText = 1;
        }
        // The price range is looked up per region and price-range id. Its name is read from
        // nameLangDict using the key in name_lang_dict_key, and an empty name is skipped.
        CountryModel.PriceRange priceRange = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                .getPriceRange(poi.regionId, poi.priceRangeId);
        priceRangeBlock: {
            if (priceRange != null) {
                int next = recordTimeStamp + 59;
                sequenceState = next % 128;
                if (next % 2 == 0) {
                    HashMap<String, String> nameLangDict = priceRange.nameLangDict;
                    int crash = 93 / 0;
                    if (nameLangDict == null) {
                        break priceRangeBlock;
                    }
                } else if (priceRange.nameLangDict == null) {
                    break priceRangeBlock;
                }
                String priceName = priceRange.nameLangDict.get(((SpecialItemViewHolder) viewHolder).itemView.getResources()
                        .getString(com.norvitix.android.R.string.name_lang_dict_key));
                if (!TextUtils.isEmpty(priceName)) {
                    builder.append(hasText != 0 ? " / " + priceName : priceName);
                    hasText = 1;
                }
            }
        }
        // Only the value 1 marks a virtual POI and appends the virtual-restaurant label, joined
        // like the other parts.
        if (poi.isVirtualPoi == 1) {
            builder.append(hasText != 0
                    ? " / " + ((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.restaurant_info_virtual_poi)
                    : ((SpecialItemViewHolder) viewHolder).itemView.getContext()
                    .getString(com.daltelor.R.string.restaurant_info_virtual_poi));
        }
        ((SpecialItemViewHolder) viewHolder).poiDesc.setText(SpanTextHelper.buildSpannable(builder.toString(), spans));
    }

    /**
     * Sets the selected state and count from the POI, then attaches a new BookmarkWidgetHelper to
     * the row's bookmark image for that POI and region.
     */
    private void bindBookmark() {
        int i = 2 % 2;
        ((SpecialItemViewHolder) viewHolder).bookmarkImage.setSelected(this.poi.isBookmarked);
        NewsFeedOfferInfoAdapter.setCountText(((SpecialItemViewHolder) viewHolder).bookmarkCount,
                this.poi.bookmarkedUserCount);
        BookmarkWidgetHelper.BookmarkListener listener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View view) {
                // The POI is tagged on the view under poi_model before it is forwarded, so the
                // receiving fragment can read it from the view.
                if (view != null) {
                    view.setTag(com.norvitix.android.R.id.poi_model, TakeAwaySpecialListAdapter.getPoiOf(TakeAwaySpecialListAdapter.this));
                }
                // Forwards only while the fragment is still alive and is a TakeawayListFragment.
                // Otherwise the category request is dropped.
                if (TakeAwaySpecialListAdapter.getFragmentRef(TakeAwaySpecialListAdapter.this).get() != null
                        && TakeAwaySpecialListAdapter.getFragmentRef(TakeAwaySpecialListAdapter.this).get() instanceof TakeawayListFragment) {
                    ((TakeawayListFragment) TakeAwaySpecialListAdapter.getFragmentRef(TakeAwaySpecialListAdapter.this).get())
                            .gotoSr2Category(model, view);
                }
            }

            @Override
            public void bookmark(boolean bookmarked) {
                // Bookmark state changes need no handling here.
            }
        };
        AnimationSwitch bookmarkImage = ((SpecialItemViewHolder) viewHolder).bookmarkImage;
        PoiModel poi = this.poi;
        bookmarkWidgetHelper = new BookmarkWidgetHelper(listener, bookmarkImage, poi, poi.regionId);
        int next = sequenceState + 11;
        recordTimeStamp = next % 128;
        int parity = next % 2;
    }

    /**
     * The badge is hidden first so a recycled row never keeps an earlier POI's badge.
     */
    private void bindMenuOffers() {
        int i = 2 % 2;
        ((SpecialItemViewHolder) viewHolder).offerBadgeLayout.setVisibility(View.GONE);
        List<MenuOfferModel> menuOffers = this.menuOffers;
        if (menuOffers != null && menuOffers.size() > 0) {
            int next = sequenceState + 89;
            recordTimeStamp = next % 128;
            if (next % 2 != 0) {
                this.menuOffers.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            // Skips null offers and offers with an empty text1, then shows the first remaining one
            // and stops. For example, a list of null, an offer with an empty text1, and offer A
            // shows A. If nothing qualifies, the badge stays hidden.
            Iterator<MenuOfferModel> iterator = this.menuOffers.iterator();
            MenuOfferModel offer;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                int step = sequenceState + 113;
                recordTimeStamp = step % 128;
                int stepParity = step % 2;
                offer = iterator.next();
            } while (offer == null || StringChecks.isNullOrEmpty(offer.text1));
            ((SpecialItemViewHolder) viewHolder).offerBadgeLayout.setVisibility(View.VISIBLE);
            ((SpecialItemViewHolder) viewHolder).offerBadgeLayout.setupTextValue(offer.text1, offer.text2);
            return;
        }
    }

    /**
     * Clears all promotion views first so rebinding never adds duplicates. The info block is then
     * chosen from deliveryFlag and which blocks exist.
     */
    private void bindOffers() {
        int i = 2 % 2;
        ((SpecialItemViewHolder) viewHolder).offerContainer.removeAllViews();
        // With the flag true and delivery info present, only delivery promotions are shown.
        if (deliveryFlag.getValue() != null && deliveryFlag.getValue().booleanValue()) {
            int next = recordTimeStamp + 113;
            sequenceState = next % 128;
            int parity = next % 2;
            if (poi.deliveryInfo != null) {
                bindEarnPromotions(poi.deliveryInfo);
                return;
            }
        }
        // Dine-in promotions are used when the flag is true without delivery info, or when it is
        // false and there is no take-away info. A null flag, or false with take-away info present,
        // uses the take-away block.
        if (deliveryFlag.getValue() != null
                && (deliveryFlag.getValue().booleanValue() || poi.takeAwayInfo == null)) {
            if (poi.dineInInfo != null) {
                int next = sequenceState + 17;
                recordTimeStamp = next % 128;
                if (next % 2 != 0) {
                    bindEarnPromotions(poi.dineInInfo);
                    throw null;
                }
                bindEarnPromotions(poi.dineInInfo);
            }
        } else {
            bindEarnPromotions(poi.takeAwayInfo);
        }
    }

    /**
     * A null block, a null list or an empty list adds nothing, and the container's visibility is
     * then left as it was.
     */
    private void bindEarnPromotions(PoiModel.TakeAwayInfo info) {
        int i = 2 % 2;
        int next = recordTimeStamp + 71;
        sequenceState = next % 128;
        int parity = next % 2;
        if (info != null && info.earnPromotionOffers != null) {
            int next2 = recordTimeStamp + 75;
            sequenceState = next2 % 128;
            int parity2 = next2 % 2;
            if (!info.earnPromotionOffers.isEmpty()) {
                ((SpecialItemViewHolder) viewHolder).offerContainer.setVisibility(View.VISIBLE);
                Iterator<EarnPromotionOfferModel> iterator = info.earnPromotionOffers.iterator();
                while (iterator.hasNext()) {
                    int step = sequenceState + 121;
                    recordTimeStamp = step % 128;
                    int stepParity = step % 2;
                    String iconUrl = null;
                    if (stepParity == 0) {
                        EarnPromotionOfferModel model = iterator.next();
                        // Each offer becomes an OrPayOffer built from its icon URL (null when it
                        // has no icon object) and its link URL. The title HTML is rendered at size
                        // 12 into the offer's content view.
                        Context context = ((SpecialItemViewHolder) viewHolder).itemView.getContext();
                        if (model.getIconObj() != null) {
                            iconUrl = model.getIconObj().url;
                        }
                        OrPayOffer offer = new OrPayOffer(context, null, iconUrl, java.lang.Boolean.valueOf(false),
                                model.getUrl());
                        SpannableStringBuilder title = PriceSpanner.Companion.buildSpannedHtml(model.getTitle(),
                                ((SpecialItemViewHolder) viewHolder).itemView.getContext(), 12.0F);
                        offer.getContentView().setText(title);
                        ((SpecialItemViewHolder) viewHolder).offerContainer.addView(offer);
                        continue;
                    }
                    EarnPromotionOfferModel model = iterator.next();
                    ((SpecialItemViewHolder) viewHolder).itemView.getContext();
                    model.getIconObj();
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int state = TakeAwaySpecialListAdapter.recordTimeStamp;
        int next = state + 95;
        sequenceState = next % 128;
        int parity = next % 2;
        int next2 = state + 47;
        sequenceState = next2 % 128;
        if (next2 % 2 == 0) {
            int crash = 86 / 0;
        }
        return com.norvitix.android.R.layout.item_take_away_special_list_item;
    }

    /**
     * Binds the status line for the given info block through the status branch of dispatch.
     */
    private void bindInfoState(PoiModel.TakeAwayInfo info, Locale locale) {
        dispatch(new Object[]{this, info, locale}, 869860528, -869860527, System.identityHashCode(this));
    }

    /**
     * Returns the item's click listener through the listener branch of dispatch.
     */
    static ListItemClickListener getListenerOf(TakeAwaySpecialListAdapter adapter) {
        return (ListItemClickListener) dispatch(new Object[]{adapter}, 1943647178, -1943647178,
                (int) System.currentTimeMillis());
    }

    /**
     * Looks up every row view by id once, in the constructor. The item's bind methods then reach
     * them through these package-private fields.
     */
    public static class SpecialItemViewHolder extends NorviTixRecyclerViewHolder {
        ImageView poiImage;
        TextView poiName;
        TextView poiDesc;
        TextView poiDate;
        TextView poiStatus;
        TextView smileCount;
        TextView cryCount;
        ImageView poiStatusLogo;
        ImageView gradientOverlay;
        ViewGroup restaurantInfoLayout;
        AnimationSwitch bookmarkImage;
        TextView bookmarkCount;
        OfferBadge offerBadgeLayout;
        TextView offerText1;
        TextView offerText2;
        LinearLayout offerContainer;

        /**
         * Every lookup uses the item layout's ids. A view without one of them leaves that field
         * null, and any bind step that uses it then throws.
         */
        public SpecialItemViewHolder(View view) {
            super(view);
            poiImage = (ImageView) view.findViewById(com.norvitix.android.R.id.poi_image);
            poiName = (TextView) view.findViewById(com.norvitix.android.R.id.poi_name);
            poiDesc = (TextView) view.findViewById(com.norvitix.android.R.id.poi_desc);
            poiDate = (TextView) view.findViewById(com.norvitix.android.R.id.poi_date);
            poiStatus = (TextView) view.findViewById(com.norvitix.android.R.id.poi_status);
            smileCount = (TextView) view.findViewById(com.norvitix.android.R.id.smile_count);
            cryCount = (TextView) view.findViewById(com.norvitix.android.R.id.cry_count);
            poiStatusLogo = (ImageView) view.findViewById(com.norvitix.android.R.id.poi_status_logo);
            gradientOverlay = (ImageView) view.findViewById(com.norvitix.android.R.id.gradient_overlay);
            restaurantInfoLayout = (ViewGroup) view.findViewById(com.norvitix.android.R.id.restaurant_info_layout);
            bookmarkImage = (AnimationSwitch) view.findViewById(com.norvitix.android.R.id.poi_bookmark_img);
            bookmarkCount = (TextView) view.findViewById(com.norvitix.android.R.id.poi_bookmark_count);
            offerBadgeLayout = (OfferBadge) view.findViewById(com.norvitix.android.R.id.offer_badge_layout);
            offerText1 = (TextView) view.findViewById(com.norvitix.android.R.id.offer_text1);
            offerText2 = (TextView) view.findViewById(com.norvitix.android.R.id.offer_text2);
            offerContainer = (LinearLayout) view.findViewById(com.norvitix.android.R.id.linear_layout_offer_container);
        }

        /**
         * Sets status, logo and date together, then syncs the surrounding info layout. Callers
         * that need the logo or date hidden must do so after this call.
         */
        void setStatusVisibility(int visibility) {
            poiStatus.setVisibility(visibility);
            poiStatusLogo.setVisibility(visibility);
            poiDate.setVisibility(visibility);
            updateLayoutVisibility();
        }

        /**
         * The info layout follows only the status view: GONE hides it, while VISIBLE and INVISIBLE
         * both keep it shown.
         */
        private void updateLayoutVisibility() {
            if (poiStatus.getVisibility() == View.GONE) {
                restaurantInfoLayout.setVisibility(View.GONE);
            } else {
                restaurantInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
