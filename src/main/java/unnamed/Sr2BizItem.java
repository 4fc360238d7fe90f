/*
 * A list item that shows the service tiles (dine-in, takeaway, queuing) for one point of interest
 * and starts the matching flow when one is tapped. The recycler base calls onCreateViewHolder,
 * which builds a BizViewHolder that looks up and sizes every tile view once. It then calls
 * onBindViewHolder, which stores that holder and runs updateLayout. updateLayout reads poi and
 * queuingStatus, chooses either compact side-by-side tiles or one full-width single tile, fills in
 * text and dimming, and attaches click listeners that record an analytics event and open
 * Scan2OrderActivity or the queuing flow. performItemClick, the blink animation list and the
 * static subtitle builders all share this bound state.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.EarnPromotionOfferModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one point of interest's data, plus the last holder it was bound to. updateData changes the
 * fields in place. The listeners attached by updateLayout read those fields when tapped, not when
 * bound.
 */
public class Sr2BizItem extends NorviTixRecyclerViewItem {



    /**
     * Source of every tile. It is read inside the click listeners at click time, so after
     * updateData a tap already sends the new model, even before the tiles are redrawn.
     */
    private PoiModel poi;
    /**
     * May be null. Every branch in updateLayout treats null like "no ticket and service open": the
     * queue button shows along with the seat-available text.
     */
    private QueuingStatusModel queuingStatus;
    /**
     * When true, each Scan2Order launch adds the IS_FROM_SR2 and mode extras and uses
     * FLAG_ACTIVITY_REORDER_TO_FRONT. That flag brings an existing instance of that activity
     * forward instead of stacking a new one.
     */
    private boolean fromSr2;
    private boolean needsRebind;
    /**
     * Activities are started through this fragment, so results for request code 22425 come back to
     * it. It also supplies the context for analytics and string lookups in the takeaway path.
     */
    private Fragment fragment;
    /**
     * Set by updateLayout from the item view's context. The queue listeners pass it to
     * openQueueTicket, which requires it to be an Sr2Activity.
     */
    private Context context;
    /**
     * Null until the first bind. getItemView, performItemClick and getActivity all depend on it.
     */
    private BizViewHolder holder;
    /**
     * Steps of the blink chain. Each finished step starts the next only while it is still in this
     * list, so clearing the list stops the loop.
     */
    private final ArrayList<AlphaAnimation> animations = new ArrayList<>();
    /**
     * A deferred tap. updateLayout consumes it only on an enabled (status 10) dine-in or takeaway
     * tile, and clears it when it does.
     */
    private boolean pendingClick = false;



    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because createViewHolder, the only source of holders here, is declared to
        // return BizViewHolder.
        bindViewHolder((BizViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        // createViewHolder is protected and typed as BizViewHolder, so an override can supply a
        // subclass and the cast in onBindViewHolder still holds.
        return createViewHolder(view);
    }

    /**
     * poi must be non-null, because its queuingInfo is read right away.
     */
    public Sr2BizItem(final PoiModel poi, final QueuingStatusModel queuingStatus, final Fragment fragment, final boolean isFromSr2) {
        this.poi = poi;
        this.queuingStatus = queuingStatus;
        this.fragment = fragment;
        this.fromSr2 = isFromSr2;
        if (poi.queuingInfo == null) {
            needsRebind = true;
        }
    }

    /**
     * Only replaces the fields. Visible text and dimming stay as they were until the item is bound
     * again and updateLayout runs with the new values.
     */
    public void updateData(PoiModel data, final QueuingStatusModel queuingStatusModel) {
        needsRebind = true;
        this.poi = data;
        this.queuingStatus = queuingStatusModel;
    }

    protected BizViewHolder createViewHolder(final View v) {
        return new BizViewHolder(v);
    }

    /**
     * Returns null before the first bind.
     */
    public View getItemView(){
        return holder != null ? holder.itemView : null;
    }

    /**
     * Once bound, this clicks the single takeaway tile when it is visible, otherwise the regular
     * one. Before binding it defers the click through pendingClick.
     */
    public void performItemClick() {
        if (holder != null && holder.takeawayContainer != null) {
            if (holder.takeawaySingleContainer != null && holder.takeawaySingleContainer.getVisibility() == View.VISIBLE) {
                holder.takeawaySingleContainer.performClick();
            } else {
                holder.takeawayContainer.performClick();
            }
        } else {
            // Not bound yet, so the click waits for updateLayout. When both dine-in and takeaway
            // exist, only the takeaway tile consumes it; the dine-in path takes it only when there
            // is no takeaway service.
            pendingClick = true;
        }
    }

    /**
     * Resolves the context, counts the services, sets tile widths, then configures the dine-in,
     * takeaway and queuing sections in that order. Each section chooses a full-width single tile
     * when it is the only service of the three, and compact tiles otherwise.
     */
    private void updateLayout() {
        // Without a bound holder or a model there is nothing to draw, so the call is a no-op.
        if (poi == null || holder == null){
            return;
        }
        // The view's own context is used when it is the super activity. Otherwise one
        // ContextWrapper layer is unwrapped; an ordinary Activity, being a ContextWrapper, gives
        // its base context here. Any other context stops the bind before anything is changed.
        if (holder.itemView.getContext() instanceof NorviTixSuperActivity) {
            this.context = holder.itemView.getContext();
        } else if (holder.itemView.getContext() instanceof ContextWrapper) {
            this.context = ((ContextWrapper) holder.itemView.getContext()).getBaseContext();
        } else {
            return;
        }

        //check how many button show in list
        int total = 0;

        boolean isTakeaway = poi.takeAwayInfo != null;
        if (poi.takeAwayInfo != null) {
            total++;
        }
        boolean isQueuing = poi.isQueuingEnabled;
        if (poi.isQueuingEnabled) {
            total++;
        }

        boolean isDineIn = poi.dineInInfo != null;
        if (poi.dineInInfo != null) {
            total++;
        }
        // Three services: each tile wraps its content and the main container wraps horizontally.
        // Fewer: each tile gets width 0 and weight 1, so the visible tiles split the row equally;
        // with takeaway and queuing, each takes half.
        if (total >= 3) {
            holder.mainContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.dineInContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.takeawayContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.deliveryContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.queuingContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            holder.mainContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.dineInContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            holder.takeawayContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            holder.deliveryContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            holder.queuingContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        // A lone service below sets the fixed single height again; any other mix wraps.
        holder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

        if (isDineIn) {
            if (!isTakeaway && !isQueuing) {
                // A lone service gets a fixed 54 dp row height, converted to pixels with the
                // screen density; at density 2.0 that is 108 px.
                holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54.0f, holder.itemView.getResources()
                        .getDisplayMetrics());
                holder.itemView.requestLayout();
                // The tap records a self-order event, then opens Scan2OrderActivity with mode
                // argument 3 and HIDE_DELIVERY, for request code 22425 on the fragment.
                holder.dineInSingleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Extra analytics label text for boosted places. For boostId 7 it yields
                        // "; Type:Boost; BoostID:7"; otherwise it is empty.
                        String boostStr = (poi.isBoosted) ? "; Type:Boost; BoostID:" + poi.boostId : "";
                        trackSelfOrder(boostStr);
                        Intent intent = new Intent(v.getContext(),
                                Scan2OrderActivity.class);
                        if (fromSr2) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_DINE_IN", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        Bundle bundle = Scan2OrderActivity.createArguments(poi, 3);
                        intent.putExtras(bundle);
                        intent.putExtra("HIDE_DELIVERY", true);
                        fragment.startActivityForResult(intent, 22425);
                    }
                });
                // Any status other than 10 dims the icon to half alpha, shows the button text and
                // greys the description. The click listener above stays attached, so the tile can
                // still be tapped.
                if (poi.dineInInfo.status != 10) {
                    holder.dineInSingleIcon.setAlpha(0.5f);
                    holder.dineInBtn.setVisibility(View.VISIBLE);
                    holder.dineInBtn.setText(poi.dineInInfo.btnInfoDisplay);
                    holder.dineInSingleDesc.setTextColor(holder.dineInSingleDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                }
                holder.dineInContainer.setVisibility(View.GONE);
                holder.dineInSingleContainer.setVisibility(View.VISIBLE);
                holder.dineInSingleDesc.setText(poi.dineInInfo.infoDisplay);
            } else {
                holder.dineInContainer.setVisibility(View.VISIBLE);
                holder.dineInSingleContainer.setVisibility(View.GONE);

                // The short text is preferred so it fits the narrow tile, and infoDisplay is the
                // fallback.
                if (!TextUtils.isEmpty(poi.dineInInfo.shortInfoDisplay)) {
                    holder.dineInDesc.setText(poi.dineInInfo.shortInfoDisplay);
                } else {
                    holder.dineInDesc.setText(poi.dineInInfo.infoDisplay);
                }
                holder.dineInContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String boostStr = (poi.isBoosted) ? "; Type:Boost; BoostID:" + poi.boostId : "";
                        trackSelfOrder(boostStr);
                        Intent intent = new Intent(v.getContext(),
                                Scan2OrderActivity.class);
                        if (fromSr2) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_DINE_IN", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        Bundle bundle = Scan2OrderActivity.createArguments(poi, 3);
                        intent.putExtras(bundle);
                        intent.putExtra("HIDE_DELIVERY", true);
                        fragment.startActivityForResult(intent, 22425);
                    }
                });
                // A disabled tile whose description is over 12 characters drops to 10 sp. A
                // 13-character text shrinks; a 12-character one keeps its size.
                if (poi.dineInInfo.status != 10) {
                    holder.dineInIcon.setAlpha(0.5f);
                    if (holder.dineInDesc.getText().length() > 12) {
                        holder.dineInDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    holder.dineInTitle.setTextColor(holder.dineInTitle.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));

                } else if (pendingClick && !isTakeaway) {
                    pendingClick = false;
                    // performClick runs the listener right away, so the Scan2Order launch starts
                    // during this bind.
                    holder.dineInContainer.performClick();
                }
            }
        } else {
            holder.dineInContainer.setVisibility(View.GONE);
            holder.dineInSingleContainer.setVisibility(View.GONE);
        }
        if (isTakeaway) {
            // Takeaway is the only service, so the full-width single tile is used.
            if (!isDineIn && !isQueuing) {
                holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54.0f, holder.itemView.getResources()
                        .getDisplayMetrics());
                holder.itemView.requestLayout();
                holder.takeawaySingleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String boostStr = (poi.isBoosted) ? "; Type:Boost; BoostID:" + poi.boostId : "";
                        // Takeaway taps record the event inline instead of through trackSelfOrder,
                        // so their label carries no Mode part.
                        AnalyticsTracker.getInstance()
                                .trackEvent(fragment.getContext(), GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                                        "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2OV" + boostStr);
                        Intent intent = new Intent(v.getContext(),
                                Scan2OrderActivity.class);
                        if (fromSr2) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_TAKEAWAY", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        // Same launch as dine-in, but with mode argument 1 and the IS_TAKEAWAY
                        // extra.
                        Bundle bundle = Scan2OrderActivity.createArguments(poi, 1);
                        intent.putExtras(bundle);
                        intent.putExtra("HIDE_DELIVERY", true);
                        fragment.startActivityForResult(intent, 22425);
                    }
                });

                if (poi.takeAwayInfo.status != 10) {
                    holder.takeawaySingleIcon.setAlpha(0.5f);
                    holder.takeawayBtn.setVisibility(View.VISIBLE);
                    holder.takeawaySingleDesc.setTextColor(holder.takeawaySingleDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                } else if (pendingClick) {
                    pendingClick = false;
                    holder.takeawaySingleContainer.performClick();
                }
                holder.takeawayContainer.setVisibility(View.GONE);
                holder.takeawaySingleContainer.setVisibility(View.VISIBLE);
                // The server's button text is used when present, else a local label.
                holder.takeawayBtn.setText(poi.takeAwayInfo.btnInfoDisplay != null ? poi.takeAwayInfo.btnInfoDisplay : fragment.getString(com.daltelor.R.string.emenu_takeaway_only_button));
                // Builds the offer text at 17 sp with no leading subtitle. An empty result means
                // there are no usable offers, and the else branch shows infoDisplay instead.
                final SpannableStringBuilder subtitle = buildSubtitle(null, poi, fragment.getContext(), 17, true);
                if (subtitle != null && subtitle.length() > 0) {
                    holder.takeawaySingleDesc.setText(subtitle);
                    // The line count is only known after layout, so the check waits for the next
                    // pre-draw. The listener removes itself first so it runs once per bind.
                    // Returning false cancels that frame so the edited text is drawn in the next
                    // pass.
                    holder.takeawaySingleDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.takeawaySingleDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                            // when the text wraps, put the part after " + " on its own line
                            if ((holder.takeawaySingleDesc.getLineCount() > 1) && subtitle.toString()
                                    .indexOf(" +") != -1) {

                                // Replaces the space of the first " +" with a newline, editing
                                // subtitle in place so its spans stay in place.
                                // For "10% off + earn" the "+" is at index 8, so range 7..8 (the
                                // space) becomes "\n", giving "10% off\n+ earn".
                                holder.takeawaySingleDesc.setText(subtitle.replace(subtitle.toString().indexOf(" +"), subtitle.toString().indexOf(" +") + 1, "\n"));
                            }
                            return false;
                        }
                    });
                } else {
                    // With no offer text, infoDisplay is shown, or a local "unavailable" string
                    // when that is null too.
                    holder.takeawaySingleDesc.setText(poi.takeAwayInfo.infoDisplay != null ? poi.takeAwayInfo.infoDisplay : fragment.getString(com.daltelor.R.string.takeaway_special_listing_unavailable));
                }
            } else {
                // The separator before the takeaway tile is needed only when a dine-in tile sits
                // beside it.
                holder.separatorLine3.setVisibility(isDineIn ? View.VISIBLE : View.GONE);
                holder.takeawayContainer.setVisibility(View.VISIBLE);
                holder.takeawaySingleContainer.setVisibility(View.GONE);
                // Tries the short text first, then infoDisplay. If both are empty the description
                // is hidden and only the title shows.
                if (!TextUtils.isEmpty(poi.takeAwayInfo.shortInfoDisplay)) {
                    holder.takeawayDesc.setText(poi.takeAwayInfo.shortInfoDisplay);
                    holder.takeawayDesc.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(poi.takeAwayInfo.infoDisplay)) {
                    holder.takeawayDesc.setText(poi.takeAwayInfo.infoDisplay);
                    holder.takeawayDesc.setVisibility(View.VISIBLE);
                } else {
                    holder.takeawayDesc.setVisibility(View.GONE);
                }
                holder.takeawayContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String boostStr = (poi.isBoosted) ? "; Type:Boost; BoostID:" + poi.boostId : "";
                        AnalyticsTracker.getInstance()
                                .trackEvent(fragment.getContext(), GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                                        "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2OV" + boostStr);
                        Intent intent = new Intent(v.getContext(),
                                Scan2OrderActivity.class);
                        if (fromSr2) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_TAKEAWAY", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        Bundle bundle = Scan2OrderActivity.createArguments(poi, 1);
                        intent.putExtras(bundle);
                        intent.putExtra("HIDE_DELIVERY", true);
                        fragment.startActivityForResult(intent, 22425);
                    }
                });

                if (poi.takeAwayInfo.status != 10) {
                    holder.takeawayIcon.setAlpha(0.5f);
                    // Same rule as the dine-in tile: a disabled description over 12 characters
                    // drops to 10 sp.
                    if (holder.takeawayDesc.getText().length() > 12) {
                        holder.takeawayDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    holder.takeawayTitle.setTextColor(holder.takeawayTitle.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                } else if (pendingClick) {
                    pendingClick = false;
                    holder.takeawayContainer.performClick();
                }

            }
        }
        if (isQueuing) {
            // Queuing is the only service, so the full-width single tile is used.
            if (!isDineIn && !isTakeaway) {
                holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54.0f, holder.itemView.getResources()
                        .getDisplayMetrics());
                holder.itemView.requestLayout();
                holder.queuingContainer.setVisibility(View.GONE);
                holder.queuingSingleContainer.setVisibility(View.VISIBLE);
                // The button is hidden by default and shown again only in the no-ticket branch
                // below.
                holder.queuingBtn.setVisibility(View.GONE);
                // Not issuing and no existing ticket means the queue is closed. The tile shows the
                // not-available text in grey, and its listener is removed so a tap does nothing.
                if (queuingStatus != null && !queuingStatus.is_issuing && !queuingStatus.is_ticket_exist) {
                    String message = holder.queuingSingleDesc.getResources()
                            .getString(com.daltelor.R.string.sr1_queuing_service_not_available_status);
                    holder.queuingSingleIcon.setAlpha(0.5f);
                    holder.queuingSingleDesc.setText(message);
                    holder.queuingSingleDesc.setTextColor(holder.deliverySingleDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                    holder.queuingSingleContainer.setOnClickListener(null);
                } else {
                    // The brand colour is set first, and the remaining == 0 case overrides it.
                    holder.queuingSingleDesc.setTextColor(holder.queuingSingleDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.br));
                    // With a ticket, the text depends on remaining. 3 gives the plural "tables"
                    // string, 1 the singular, 0 the your-turn string with type and number, and any
                    // negative value the passed string.
                    if (queuingStatus != null && queuingStatus.is_ticket_exist) {
                        String message = "";
                        if (queuingStatus.remaining > 1) {
                            message = holder.queuingSingleDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_remaining_tables, queuingStatus.remaining);
                        } else if (queuingStatus.remaining == 1) {
                            message = holder.queuingSingleDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_remaining_table, queuingStatus.remaining);
                        } else if (queuingStatus.remaining == 0) {
                            holder.queuingSingleDesc.setTextColor(holder.queuingSingleDesc.getResources()
                                    .getColor(com.norvitix.mpsdk.R.color.vg));
                            message = holder.queuingSingleDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_status_your_turn, queuingStatus.type, queuingStatus.number);
                        } else {
                            message = holder.queuingSingleDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_status_passed, queuingStatus.type, queuingStatus.number);
                        }

                        holder.queuingSingleDesc.setText(message);

                    } else {
                        // No ticket yet, so the button shows. With total_remaining 5 the
                        // tickets-ahead string is formatted with 5; with 0, or a null status, the
                        // seat-available string is used.
                        holder.queuingBtn.setVisibility(View.VISIBLE);
                        if (queuingStatus != null && queuingStatus.total_remaining > 0) {
                            String text = holder.queuingSingleDesc.getContext()
                                    .getString(com.daltelor.R.string.sr1_ticket_ahead_name);
                            String ticketMessage = String.format(text, queuingStatus.total_remaining);
                            holder.queuingSingleDesc.setText(ticketMessage);
                        } else {
                            holder.queuingSingleDesc.setText(com.daltelor.R.string.sr1_status_seat_available);
                        }
                    }
                    // The tap opens the ticket directly when notifications are on. Otherwise it
                    // first asks whether to open the notification settings. Yes tries that screen
                    // and opens the ticket if that fails; No opens the ticket.
                    holder.queuingSingleContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
                                openQueueTicket(context);
                            } else {
                                // getActivity() casts the item view's context, so this dialog
                                // needs that context to be the super activity type.
                                getActivity().showNorviTixDialog(v.getContext().getString(com.daltelor.R.string.push_queuing_status),
                                        v.getContext().getString(com.daltelor.R.string.yes), v.getContext().getString(com.daltelor.R.string.no),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                try {
                                                    Intent intent = new Intent();
                                                    // If no activity handles this settings action,
                                                    // startActivity throws ActivityNotFoundException and
                                                    // the catch opens the ticket instead.
                                                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                                    intent.putExtra("app_package", v.getContext().getPackageName());
                                                    intent.putExtra("app_uid", v.getContext().getApplicationInfo().uid);
                                                    v.getContext().startActivity(intent);
                                                } catch (Exception e) {
                                                    openQueueTicket(context);
                                                }
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                openQueueTicket(context);
                                            }
                                        }, null, false, 0
                                );
                            }
                        }
                    });
                }
            } else {
                // The compact queuing tile is shown with separatorLine1 before it.
                holder.queuingContainer.setVisibility(View.VISIBLE);
                holder.queuingSingleContainer.setVisibility(View.GONE);
                holder.separatorLine1.setVisibility(View.VISIBLE);
                // A closed queue shows the unavailable text, greys both title and description, and
                // removes the tap listener.
                if (queuingStatus != null && !queuingStatus.is_issuing && !queuingStatus.is_ticket_exist) {
                    String message = holder.queuingDesc.getResources()
                            .getString(com.daltelor.R.string.sr2_biz_service_unavailable);
                    holder.queuingTitle.setText(com.daltelor.R.string.sr2_queue_button);
                    holder.queuingIcon.setAlpha(0.5f);
                    holder.queuingDesc.setText(message);
                    if (holder.queuingDesc.getText().length() > 12) {
                        holder.queuingDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    holder.queuingDesc.setVisibility(View.VISIBLE);
                    holder.queuingDesc.setTextColor(holder.deliveryDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                    holder.queuingTitle.setTextColor(holder.deliveryTitle.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.dgy));
                    holder.queuingContainer.setOnClickListener(null);
                } else {
                    // The brand colour is reset on each bind, since a recycled holder may still
                    // carry the grey from a closed queue.
                    holder.queuingTitle.setTextColor(holder.queuingTitle.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.br));
                    holder.queuingDesc.setTextColor(holder.queuingDesc.getResources()
                            .getColor(com.norvitix.mpsdk.R.color.br));
                    if (queuingStatus != null && queuingStatus.is_ticket_exist) {
                        String message = "";
                        if (queuingStatus.remaining > 1) {
                            message = holder.queuingDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_remaining_tables, queuingStatus.remaining);
                            // resetTextStyle also stops a blink left from an earlier bind, and
                            // sets the description back to grey, overriding the brand colour set
                            // above.
                            resetTextStyle(holder.queuingDesc);
                        } else if (queuingStatus.remaining == 1) {
                            message = holder.queuingDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_remaining_table, queuingStatus.remaining);
                            resetTextStyle(holder.queuingDesc);
                        } else if (queuingStatus.remaining == 0) {
                            message = holder.queuingDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_status_your_turn, queuingStatus.type, queuingStatus.number);
                            // Only the your-turn state blinks the description, in the vg colour
                            // that startBlinkAnimation sets.
                            startBlinkAnimation(holder.queuingDesc);
                        } else {
                            message = holder.queuingDesc.getResources()
                                    .getString(com.daltelor.R.string.sr2_queue_status_passed, queuingStatus.type, queuingStatus.number);
                            resetTextStyle(holder.queuingDesc);
                        }
                        // With a ticket the title switches to the queuing label; without one it
                        // shows the queue button label.
                        holder.queuingTitle.setText(com.daltelor.R.string.sr2_queue_queuing);
                        holder.queuingDesc.setText(message);
                        if (holder.queuingDesc.getText().length() > 12) {
                            holder.queuingDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        }
                        holder.queuingDesc.setVisibility(View.VISIBLE);

                    } else {
                        // No ticket: the description is hidden and only the title acts as the call
                        // to action.
                        holder.queuingTitle.setText(com.daltelor.R.string.sr2_queue_button);
                        holder.queuingDesc.setVisibility(View.GONE);
                    }
                    // Same notification check and dialog as the single queuing tile.
                    holder.queuingContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
                                openQueueTicket(context);
                            } else {
                                getActivity().showNorviTixDialog(v.getContext().getString(com.daltelor.R.string.push_queuing_status),
                                        v.getContext().getString(com.daltelor.R.string.yes), v.getContext().getString(com.daltelor.R.string.no),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                                    intent.putExtra("app_package", v.getContext().getPackageName());
                                                    intent.putExtra("app_uid", v.getContext().getApplicationInfo().uid);
                                                    v.getContext().startActivity(intent);
                                                } catch (Exception e) {
                                                    openQueueTicket(context);
                                                }
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                openQueueTicket(context);
                                            }
                                        }, null, false, 0
                                );
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Records the self-order event. The label ends in a Mode taken from dineInInfo, which stays
     * empty when there is no dine-in info. Any exception is swallowed, so a tracking failure never
     * stops the launch that follows it.
     */
    protected void trackSelfOrder(String boostStr) {

        try {
            String diningMode = "";
            if (poi.dineInInfo != null) {
                diningMode = poi.dineInInfo.getModeForGA();
            }
            AnalyticsTracker.getInstance()
                    .trackEvent(fragment.getContext(), GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDER.getGaTagName(),
                            "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2OV" + boostStr + "; Mode:" + diningMode);
        } catch (Exception e) {
        }
    }

    /**
     * Records a screen view named by the QueueTicket tag plus the poi id, then the ticket event,
     * then starts queuing. context must be an Sr2Activity, or the cast throws ClassCastException.
     */
    private void openQueueTicket(Context context) {
        if (poi != null) {
            String boostStr = (poi.isBoosted) ? "; Type:Boost; BoostID:" + poi.boostId : "";
            AnalyticsTracker.getInstance()
                    .trackScreen(context, GAScreenNameEnum.QueueTicket.getGaTagName() + poi.poiId);
            AnalyticsTracker.getInstance()
                    .trackEvent(context, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POITICKET.getGaTagName(),
                            "POIID:" + poi.poiId + "; CityID:" + (poi != null ? poi.regionId : "0") + ";Sr:sr2OV" + boostStr);
        }
        // Reached even when poi is null, because only the tracking is guarded.
        Sr2Activity.startQueuing(poi, (Sr2Activity) context);
    }

    /**
     * Greys the text, detaches the current animation and empties the shared list. A pending
     * onAnimationEnd then finds its animation missing and does not start the next step.
     */
    private void resetTextStyle(final TextView textView) {
        textView.setTextColor(textView.getResources()
                .getColor(com.norvitix.mpsdk.R.color.dgy));
        textView.setAnimation(null);
        animations.clear();
    }

    /**
     * Builds a seven-step chain once per call: three fade-out/fade-in pairs of 625 ms each, then a
     * 1250 ms hold at full alpha. The last step points back to index 0, so one cycle lasts 6 × 625
     * + 1250 = 5000 ms and repeats until resetTextStyle clears the list.
     */
    private void startBlinkAnimation(final TextView textView) {
        textView.setTextColor(textView.getResources()
                .getColor(com.norvitix.mpsdk.R.color.vg));
        // The list is emptied first, so each call builds a fresh chain whose listeners point at
        // the TextView passed to this call.
        animations.clear();
        if (animations.isEmpty()) {
            animations.add(new AlphaAnimation(1, 0));
            animations.add(new AlphaAnimation(0, 1));
            animations.add(new AlphaAnimation(1, 0));
            animations.add(new AlphaAnimation(0, 1));
            animations.add(new AlphaAnimation(1, 0));
            animations.add(new AlphaAnimation(0, 1));
            animations.add(new AlphaAnimation(1, 1));
            for (int i = 0; i < animations.size(); i++) {
                // The last step keeps nextIndex 0, which closes the loop back to the first
                // fade-out.
                int nextIndex = 0;
                long duration = 625;
                if (i == animations.size() - 1) {
                    duration = 1250;
                } else {
                    nextIndex = i + 1;
                }
                final int finalNextIndex1 = nextIndex;
                animations.get(i).setDuration(duration);
                animations.get(i).setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The contains check ends the chain after resetTextStyle or a rebuild.
                        // Steps from an older chain are different objects, so they are no longer
                        // in the list and start nothing.
                        if (animations.contains(animation) && animations.size() > finalNextIndex1) {
                            textView.startAnimation(animations.get(finalNextIndex1));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }


        }

        // Starts the chain; each step's end callback starts the next.
        textView.startAnimation(animations.get(0));

    }


    protected void bindViewHolder(BizViewHolder viewHolder) {
        // The holder must be stored before updateLayout, because both it and the listeners it
        // attaches read this field.
        this.holder = viewHolder;
        updateLayout();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for every item of this type; every id looked up by BizViewHolder comes
        // from it.
        return R.layout.item_sr2_biz;
    }

    /**
     * Returns null when the view's context is not an NorviTixSuperActivity, or when no holder is
     * bound yet.
     */
    public NorviTixSuperActivity getActivity() {
        try {
            return (NorviTixSuperActivity) holder.itemView.getContext();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Looks up every tile view once, when created. Each single container is given the screen width
     * minus the main container's horizontal padding, so a lone service fills the row.
     */
    public static class BizViewHolder extends NorviTixRecyclerViewHolder {

        public View mainContainer;
        public View dineInContainer;
        public TextView dineInTitle;
        public TextView dineInDesc;
        public ImageView dineInIcon;
        public View dineInSingleContainer;
        public TextView dineInBtn;
        public TextView dineInSingleDesc;
        public ImageView dineInSingleIcon;
        public View separatorLine3;
        public View takeawayContainer;
        public TextView takeawayTitle;
        public TextView takeawayDesc;
        public ImageView takeawayIcon;
        public View takeawaySingleContainer;
        public TextView takeawayBtn;
        public TextView takeawaySingleDesc;
        public ImageView takeawaySingleIcon;
        public View separatorLine0;
        public View deliveryContainer;
        public TextView deliveryTitle;
        public TextView deliveryDesc;
        public ImageView deliveryIcon;
        public View deliverySingleContainer;
        public TextView deliveryBtn;
        public TextView deliverySingleDesc;
        public ImageView deliverySingleIcon;
        public View separatorLine1;
        public View queuingContainer;
        public TextView queuingTitle;
        public TextView queuingDesc;
        public ImageView queuingIcon;
        public View queuingSingleContainer;
        public TextView queuingSingleDesc;
        public ImageView queuingSingleIcon;
        public TextView queuingBtn;

        public BizViewHolder(final View v) {
            super(v);

            mainContainer = v.findViewById(R.id.main_container);
            // Screen width less the start and end padding. A 1080 px screen with 16 px on each
            // side gives 1048 px.
            int parentWidth = CommonUtils.getScreenWidth(v.getContext()) - mainContainer.getPaddingStart() - mainContainer.getPaddingEnd();
            dineInContainer = v.findViewById(R.id.biz_dine_in_container);
            dineInTitle = (TextView) v.findViewById(R.id.biz_dine_in_title);
            dineInDesc = (TextView) v.findViewById(R.id.biz_dine_in_desc);
            dineInIcon = (ImageView) v.findViewById(R.id.biz_dine_in_icon);
            dineInSingleContainer = v.findViewById(R.id.biz_dine_in_single_container);
            dineInSingleContainer.getLayoutParams().width = parentWidth;
            dineInSingleContainer.requestLayout();
            dineInBtn = (TextView) v.findViewById(R.id.biz_dine_in_btn);
            // Button text shrinks uniformly in 1 sp steps from 17 sp down to 1 sp, so a long label
            // fits its box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dineInBtn, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
            dineInSingleDesc = (TextView) v.findViewById(R.id.biz_dine_in_single_desc);
            dineInSingleIcon = (ImageView) v.findViewById(R.id.biz_dine_in_single_icon);
            separatorLine3 = v.findViewById(R.id.biz_separate_line_3);
            takeawayContainer = v.findViewById(R.id.biz_takeaway_container);
            takeawayTitle = (TextView) v.findViewById(R.id.biz_takeaway_title);
            takeawayDesc = (TextView) v.findViewById(R.id.biz_takeaway_desc);
            takeawayIcon = (ImageView) v.findViewById(R.id.biz_takeaway_icon);
            takeawaySingleContainer = v.findViewById(R.id.biz_takeaway_single_container);
            takeawaySingleContainer.getLayoutParams().width = parentWidth;
            takeawaySingleContainer.requestLayout();
            takeawayBtn = (TextView) v.findViewById(R.id.biz_takeaway_btn);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(takeawayBtn, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
            takeawaySingleDesc = (TextView) v.findViewById(R.id.biz_takeaway_single_desc);
            takeawaySingleIcon = (ImageView) v.findViewById(R.id.biz_takeaway_single_icon);
            separatorLine0 = v.findViewById(R.id.biz_separate_line_0);
            deliveryContainer = v.findViewById(R.id.biz_delivery_container);
            deliveryTitle = (TextView) v.findViewById(R.id.biz_delivery_title);
            deliveryDesc = (TextView) v.findViewById(R.id.biz_delivery_desc);
            deliveryIcon = (ImageView) v.findViewById(R.id.biz_delivery_icon);
            deliverySingleContainer = v.findViewById(R.id.biz_delivery_single_container);
            deliverySingleContainer.getLayoutParams().width = parentWidth;
            deliverySingleContainer.requestLayout();
            deliveryBtn = (TextView) v.findViewById(R.id.biz_delivery_btn);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(deliveryBtn, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
            deliverySingleDesc = (TextView) v.findViewById(R.id.biz_delivery_single_desc);
            deliverySingleIcon = (ImageView) v.findViewById(R.id.biz_delivery_single_icon);
            separatorLine1 = v.findViewById(R.id.biz_separate_line_1);
            queuingContainer = v.findViewById(R.id.biz_queuing_container);
            queuingTitle = (TextView) v.findViewById(R.id.biz_queuing_title);
            queuingDesc = (TextView) v.findViewById(R.id.biz_queuing_desc);
            queuingIcon = (ImageView) v.findViewById(R.id.biz_queuing_icon);
            queuingSingleContainer = v.findViewById(R.id.biz_queuing_single_container);
            queuingSingleContainer.getLayoutParams().width = parentWidth;
            queuingSingleContainer.requestLayout();
            queuingSingleDesc = (TextView) v.findViewById(R.id.biz_queuing_single_desc);
            queuingSingleIcon = (ImageView) v.findViewById(R.id.biz_queuing_single_icon);
            queuingBtn = (TextView) v.findViewById(R.id.biz_queuing_btn);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(queuingBtn, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
        }

        @Override
        public void onViewRecycled() {
            // Clears the item view, delivery and queuing listeners before the base class recycles
            // the holder. The dine-in and takeaway listeners are replaced on the next bind when
            // those services exist.
            itemView.setOnClickListener(null);
            deliveryContainer.setOnClickListener(null);
            queuingContainer.setOnClickListener(null);
            super.onViewRecycled();
        }

    }

    /**
     * Returns an empty builder, not null, when the takeaway info has no offers. Only the first
     * entry of each offer list is used. For a menu offer "10% off" and an earn offer "earn 5", the
     * text is "10% off + earn 5", each part with its own text appearance and the whole at size sp.
     */
    public static SpannableStringBuilder buildSubtitle(String subtitle, PoiModel poi, Context context, int size, boolean isList) {
        if (poi.takeAwayInfo != null && ((poi.takeAwayInfo.emenuOrderOffers != null && !poi.takeAwayInfo.emenuOrderOffers.isEmpty())
                || (poi.takeAwayInfo.earnPromotionOffers != null && poi.takeAwayInfo.earnPromotionOffers.size() > 0))) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // With a list subtitle, an image span covers the subtitle's characters, so the pickup
            // badge drawable is drawn in place of that text. The appended space keeps a gap after
            // it.
            if (isList && subtitle != null && subtitle.length() > 0) {
                ssb.append(subtitle).append(" ");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sr_1_badge_pickup);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                BetterImageSpan span = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
                ssb.setSpan(span, 0, subtitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            boolean showPlus = false;
            if (poi.takeAwayInfo.emenuOrderOffers != null && !poi.takeAwayInfo.emenuOrderOffers.isEmpty()) {
                MenuOfferModel menuOfferModel = poi.takeAwayInfo.emenuOrderOffers.get(0);
                if (menuOfferModel != null && !TextUtils.isEmpty(menuOfferModel.subTitle)) {
                    showPlus = true;
                    ssb.append(menuOfferModel.subTitle);
                    // The span starts at the first occurrence of the offer text. If the same text
                    // already appears in the leading subtitle, the style starts there.
                    ssb.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.G17B), ssb.toString().indexOf(menuOfferModel.subTitle), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if (poi.takeAwayInfo.earnPromotionOffers != null && poi.takeAwayInfo.earnPromotionOffers.size() > 0) {
                EarnPromotionOfferModel earnPromotionOfferModel = poi.takeAwayInfo.earnPromotionOffers.get(0);
                if (earnPromotionOfferModel != null && !TextUtils.isEmpty(earnPromotionOfferModel.getSubTitle())) {
                    if (showPlus) {
                        ssb.append(" + ");
                        // The grey style starts at the first "+" in the builder. For "10% off + "
                        // that is index 8 and runs to the end. A "+" inside the menu offer text
                        // would move the start earlier.
                        ssb.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY17N), ssb.toString().indexOf("+"), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    int start = ssb.length();
                    String earnOfferString = earnPromotionOfferModel.getSubTitle();
                    ssb.append(earnOfferString);
                    ssb.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY17B), start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // When the earn text holds the placeholder, the cached icon is used if there
                    // is one, else the bundled default bitmap.
                    if (earnOfferString.indexOf("{rice_dollar}") != -1) {
                        BitmapDrawable defaultIcon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), com.norvitix.mpsdk.R.drawable.common_springloading_bowlwshadow1));
                        BitmapDrawable actualIcon = FormatUtils.getCachedBitmap(FormatUtils.RICE_DOLLAR_PLACEHOLDER) == null ? defaultIcon : new BitmapDrawable(FormatUtils.getCachedBitmap(FormatUtils.RICE_DOLLAR_PLACEHOLDER));
                        addRiceDollarIcons(actualIcon, "{rice_dollar}", ssb, 14, 14);
                    }
                }
            }
            float pixelSize = size;
            DisplayMetrics displayMetrics = context.getResources()
                    .getDisplayMetrics();
            // The size is in sp and becomes pixels through the scaled density; 17 sp at
            // scaledDensity 3.0 gives 51 px. The span covers the whole text.
            ssb.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pixelSize, displayMetrics)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ssb;
        }
        // No offers: the caller gets an empty builder and checks length instead of null.
        return new SpannableStringBuilder();
    }

    /**
     * All match positions are collected first, then each gets an image span over the key's
     * characters. The text stays the same length, so the collected indices remain valid. The
     * search resumes at the previous index plus 1, so overlapping matches are found too. It
     * returns the same builder it was given.
     */
    public static SpannableStringBuilder addRiceDollarIcons(BitmapDrawable d, String key, SpannableStringBuilder stringBuilder, int width, int height) {
        List<Integer> riceDollarIconPosList = new ArrayList<>();
        int nextRiceDollarKeyPos = stringBuilder.toString().indexOf(key);
        while (nextRiceDollarKeyPos >= 0) {
            riceDollarIconPosList.add(nextRiceDollarKeyPos);
            nextRiceDollarKeyPos = stringBuilder.toString().indexOf(key, nextRiceDollarKeyPos + 1);
        }
        for (Integer dollarIconPos : riceDollarIconPosList) {
            int upDp = 1;
            // 1 dp in pixels from the application's display metrics, e.g. 2 px at density 2.0. It
            // is passed with the icon to DrawableUtil.insetDrawable.
            int upPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, upDp, FacebookSdk.getApplicationContext().getResources().getDisplayMetrics());
            // The icon is rebuilt as a bitmap scaled to width by height dp, using the Resources of
            // the NorviTixApplication that dispatch returns. d is reassigned on each pass.
            d = new BitmapDrawable(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources(),
                    BitmapUtil.scaleBitmapDp(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources(), d.getBitmap(), width, height));
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The span covers the whole key from its start. For "{rice_dollar}" at index 4 that is
            // characters 4 through 16, which the icon replaces on screen.
            stringBuilder.setSpan(new com.facebook.widget.text.span.BetterImageSpan(DrawableUtil.insetDrawable(d, upPx, 0, 0, 1), BetterImageSpan.ALIGN_CENTER), dollarIconPos, dollarIconPos + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }
}
