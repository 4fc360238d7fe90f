/*
 * Draws one list row that offers up to four ordering services for a place: dine-in, takeaway,
 * delivery and queuing. It reads them from a PoiModel and an optional QueuingStatusModel.
 * onBindViewHolder keeps the holder and calls updateView, which counts the enabled services and
 * picks wrap-content or equal-weight widths. For each enabled service it then shows a compact tile
 * when another service is also enabled, or a larger single container when it is the only one.
 * Click listeners log an analytics event and then open Scan2OrderActivity through the fragment,
 * pass through a clear-order dialog first for delivery, or start queuing through Sr2Activity. A
 * takeaway deeplink that arrives before binding waits in a flag until a later updateView consumes
 * it by clicking a container, and the queuing text can flash through a chain of alpha animations
 * held in a shared list.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.core.widget.TextViewCompat;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import java.util.ArrayList;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import androidx.core.app.NotificationManagerCompat;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * A list item bound to the sr2_biz_item layout. Its models can be swapped through updateData, and
 * updateView rewrites texts, colors, visibility and listeners from them on each bind.
 */
public class Sr2BizItem extends NorviTixRecyclerViewItem<Sr2BizItem.ViewHolder> {
    /**
     * The constructor reads queuingInfo from this at once, so passing null there throws
     * NullPointerException. updateData can still set it to null later, and updateView then draws
     * nothing. It supplies the four service flags and the ids sent with every analytics label.
     */
    private PoiModel poiModel;
    /**
     * May be null. Both the compact and the single queuing views treat a null status as queuing
     * available with no ticket held.
     */
    private QueuingStatusModel queuingStatusModel;
    /**
     * Null until the first onBindViewHolder. getView, deeplinkAutoClickTakeaway and updateView
     * check it before touching any view.
     */
    private ViewHolder viewHolder;
    /**
     * Reassigned at the start of each updateView from the item view's context. It is used for the
     * delivery strings, the region's currency symbol and goQueueing, which casts it to
     * Sr2Activity.
     */
    private Context context;
    /**
     * Supplies the context for the dine-in and takeaway analytics events. It also starts every
     * Scan2OrderActivity launch in this class, all of them with request code 22425.
     */
    private Fragment mFragment;
    /**
     * Holds the current flash chain. A finishing animation starts the next one only while it is
     * still in this list, so clearing the list is how the loop is stopped or replaced.
     */
    private final ArrayList<AlphaAnimation> alphaAnimations = new ArrayList<>();
    /**
     * When true, each launch intent also carries IS_FROM_SR2, a boolean extra naming the chosen
     * service, and FLAG_ACTIVITY_REORDER_TO_FRONT.
     */
    private boolean mIsFromTheme;
    /**
     * Set when a takeaway deeplink arrives with no usable holder. updateView resets it at the
     * moment it performs the deeplink click on a takeaway container, or on the dine-in tile when
     * takeaway is not open.
     */
    private boolean mWaitingForDeeplinkTakeaway = false;

    private boolean isInit;

    /**
     * poiModel must be non-null here because queuingInfo is read immediately. isInit starts true
     * when the place carries no queuing info.
     */
    public Sr2BizItem(PoiModel poiModel,
                      QueuingStatusModel queuingStatusModel,
                      Fragment fragment,
                      boolean isFromTheme) {
        this.poiModel = poiModel;
        this.queuingStatusModel = queuingStatusModel;
        this.mFragment = fragment;
        this.mIsFromTheme = isFromTheme;
        if (poiModel.queuingInfo == null) {
            isInit = true;
        }
    }

    /**
     * Swaps in new models and sets isInit, but it does not call updateView. The views keep the old
     * data until onBindViewHolder runs again.
     */
    public void updateData(PoiModel poiModel, QueuingStatusModel queuingStatusModel) {
        isInit = true;
        this.poiModel = poiModel;
        this.queuingStatusModel = queuingStatusModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_biz_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the bound row's root view, or null before the first bind.
     */
    public View getView() {
        if (null != viewHolder) {
            return viewHolder.itemView;
        }
        return null;
    }

    /**
     * If the item is already bound, the click goes straight to whatever listener the last
     * updateView left on takeawaySingleContainer when it is visible, otherwise on
     * takeawayContainer. If none is set, nothing happens. If not yet bound, the
     * request is kept in the flag. A later updateView clears the flag at the moment it performs a
     * click, so the flag can survive several binds.
     */
    public void deeplinkAutoClickTakeaway() {
        // A bound holder whose takeawayContainer lookup returned null also lands in the else
        // branch. The request is then stored instead of clicked.
        if (viewHolder != null && viewHolder.takeawayContainer != null) {
            // In single mode takeawayContainer is hidden and takeawaySingleContainer carries the
            // listener. The visibility check is what routes the click to whichever container is
            // actually on screen.
            if (viewHolder.takeawaySingleContainer != null && viewHolder.takeawaySingleContainer.getVisibility() == View.VISIBLE) {
                viewHolder.takeawaySingleContainer.performClick();
            } else {
                viewHolder.takeawayContainer.performClick();
            }
        } else {
            mWaitingForDeeplinkTakeaway = true;
        }
    }

    /**
     * Redraws every service from poiModel and queuingStatusModel. It does nothing until both the
     * model and a bound holder exist. The context is the item view's own context when it is an
     * NorviTixSuperActivity. Otherwise a ContextWrapper is unwrapped by exactly one level with
     * getBaseContext. Any other context leaves the views as they were.
     */
    private void updateView() {
        // Returning here leaves the texts, colors and listeners from any earlier bind untouched.
        if (poiModel == null || viewHolder == null) {
            return;
        }

        // An NorviTixSuperActivity is tested before the generic wrapper case. It is therefore kept
        // as is rather than replaced by its base context.
        if (viewHolder.itemView.getContext() instanceof NorviTixSuperActivity) {
            this.context = viewHolder.itemView.getContext();
        } else if (viewHolder.itemView.getContext() instanceof ContextWrapper){
            // The unwrapped base context is stored without checking its type. goQueueing later
            // casts this value to Sr2Activity.
            this.context = ((ContextWrapper) viewHolder.itemView.getContext()).getBaseContext();
        } else {
            return;
        }

        // Each service is judged from the model alone. Takeaway and dine-in count as enabled when
        // their info object is non-null, queuing by its boolean, and delivery by the rule on the
        // next line.
        boolean isTakeawayOpen = (poiModel.takeAwayInfo != null);
        // Delivery needs a non-empty vendorPois whose first entry is non-null. Later code reads
        // only entry 0, so a list such as [null, vendor] still counts as disabled.
        boolean isDeliveryEnabled = ((poiModel.vendorPois != null) && (poiModel.vendorPois.size() > 0) && (poiModel.vendorPois.get(0) != null));
        boolean isQueuingServiceEnabled = (poiModel.isQueuingEnabled);
        boolean isDineInOpen = (poiModel.dineInInfo != null);


        // serviceIcons ends between 0 and 4, and the width scheme below is chosen from it.
        int serviceIcons = 0;
        serviceIcons += (isDineInOpen) ? 1 : 0;
        serviceIcons += (isTakeawayOpen) ? 1 : 0;
        serviceIcons += (isDeliveryEnabled) ? 1 : 0;
        serviceIcons += (isQueuingServiceEnabled) ? 1 : 0;

        // With three or four services, the main container and the four service containers wrap
        // their content; for example, dine-in, takeaway and queuing give 3 and content-sized
        // tiles. With one or two, the main container fills its parent and each service container
        // gets width 0 and weight 1. With delivery and queuing shown, each then takes half the
        // row, and GONE containers take no share of a LinearLayout.
        if (serviceIcons >= 3) {
            viewHolder.mainContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.dineInContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.takeawayContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.deliveryContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.queuingContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            viewHolder.mainContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.dineInContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewHolder.takeawayContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewHolder.deliveryContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewHolder.queuingContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }


        // Dine-in has two presentations. It uses a compact tile when any other service is enabled,
        // and a larger single container with its own button when it is the only service.
        if (isDineInOpen) {
            if (isTakeawayOpen|| isDeliveryEnabled || isQueuingServiceEnabled) {
                // Show regular UI
                viewHolder.dineInContainer.setVisibility(View.VISIBLE);
                viewHolder.dineInSingleContainer.setVisibility(View.GONE);

                // The short text is preferred. The full infoDisplay is used when the short one is
                // null or empty.
                if (!TextUtils.isEmpty(poiModel.dineInInfo.shortInfoDisplay)) {
                    viewHolder.dineInDesc.setText(poiModel.dineInInfo.shortInfoDisplay);
                } else {
                    viewHolder.dineInDesc.setText(poiModel.dineInInfo.infoDisplay);
                }

                // The event label joins the poi id, the region and a source tag. With poiId 12,
                // regionId 3 and a boosted place whose boostId is 7, it reads "POIID:12;
                // CityID:3;Sr:sr2OV; Type:Boost; BoostID:7".
                viewHolder.dineInContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String boostTrackingStr = "";
                        // Add Boost tracking info
                        if (poiModel.isBoosted) {
                            boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                        }


                        AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(),
                                GAActionGroupEnum.SelfOrder.getGaTagName(),
                                GAActionNameEnum.SELFORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                        + "; CityID:" + poiModel.regionId
                                        + ";Sr:sr2OV" + boostTrackingStr );
                        // The intent is built from the clicked view's context, but the launch goes
                        // through the fragment, so the result is delivered to the fragment.
                        Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing Scan2OrderActivity in
                        // the task forward instead of stacking a second one.
                        if (mIsFromTheme) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_DINE_IN", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        // Dine-in passes 3 to createArguments, where takeaway passes 1 and
                        // delivery 2. The bundle is merged after the theme extras.
                        intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 3));
                        mFragment.startActivityForResult(intent, 22425);
                    }
                });


                // Any status other than 10 dims the icon to half alpha, greys the title and may
                // shrink the description. Only with status 10 can this tile serve a pending
                // deeplink.
                if (poiModel.dineInInfo.status != 10) {
                    viewHolder.dineInIcon.setAlpha(0.5F);
                    // A description of 13 or more characters drops to 10sp. One of exactly 12
                    // characters keeps the layout's size.
                    if (viewHolder.dineInDesc.getText().length() > 12) {
                        viewHolder.dineInDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    viewHolder.dineInTitle.setTextColor(viewHolder.dineInTitle.getResources().getColor(R.color.colorGreyDark));
                } else if (mWaitingForDeeplinkTakeaway && !isTakeawayOpen) {
                    mWaitingForDeeplinkTakeaway = false;
                    viewHolder.dineInContainer.performClick();
                }
            } else {
                // Single service mode
                viewHolder.dineInSingleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String boostTrackingStr = "";
                        // Add Boost tracking info
                        if (poiModel.isBoosted) {
                            boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                        }

                        AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(),
                                GAActionGroupEnum.SelfOrder.getGaTagName(),
                                GAActionNameEnum.SELFORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                        + "; CityID:" + poiModel.regionId
                                        + ";Sr:sr2OV" + boostTrackingStr );
                        Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                        if (mIsFromTheme) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_DINE_IN", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 3));
                        mFragment.startActivityForResult(intent, 22425);
                    }
                });

                // When the status is not 10, the single container shows dineInBtn with
                // btnInfoDisplay and greys the description. The compact tile instead dims its icon
                // and greys its title.
                if (poiModel.dineInInfo.status != 10) {
                    viewHolder.dineInSingleIcon.setAlpha(0.5F);
                    viewHolder.dineInBtn.setVisibility(View.VISIBLE);

                    viewHolder.dineInBtn.setText(poiModel.dineInInfo.btnInfoDisplay);

                    viewHolder.dineInSingleDesc.setTextColor(viewHolder.dineInSingleDesc.getResources().getColor(R.color.colorGreyDark));
                }

                // Hide Regular UI
                viewHolder.dineInContainer.setVisibility(View.GONE);
                viewHolder.dineInSingleContainer.setVisibility(View.VISIBLE);
                // Single mode shows the full infoDisplay, not shortInfoDisplay.
                viewHolder.dineInSingleDesc.setText(poiModel.dineInInfo.infoDisplay);
            }
        } else {
            // With dine-in closed, both dine-in containers are hidden.
            viewHolder.dineInContainer.setVisibility(View.GONE);
            viewHolder.dineInSingleContainer.setVisibility(View.GONE);
        }

        // Takeaway mirrors dine-in. It shows a compact tile when any other service is enabled and
        // the single container otherwise, logs under the Takeaway group, and passes 1 to
        // createArguments.
        if (isTakeawayOpen) {
            if (isDineInOpen || isDeliveryEnabled || isQueuingServiceEnabled) {
                // Show regular UI
                viewHolder.separateLine3.setVisibility(isDineInOpen ? View.VISIBLE : View.GONE);
                viewHolder.takeawayContainer.setVisibility(View.VISIBLE);
                viewHolder.takeawaySingleContainer.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(poiModel.takeAwayInfo.shortInfoDisplay)) {
                    viewHolder.takeawayDesc.setText(poiModel.takeAwayInfo.shortInfoDisplay);
                } else {
                    viewHolder.takeawayDesc.setText(poiModel.takeAwayInfo.infoDisplay);
                }
                // Uses the same label format as dine-in, logged under the Takeaway group and the
                // TAKEAWAYORDER action.
                viewHolder.takeawayContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String boostTrackingStr = "";

                        // Add Boost tracking info
                        if (poiModel.isBoosted) {
                            boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                        }
                        AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(),
                                GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                        + "; CityID:" + poiModel.regionId
                                        + ";Sr:sr2OV" + boostTrackingStr);

                        Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                        if (mIsFromTheme) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_TAKEAWAY", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 1));
                        mFragment.startActivityForResult(intent, 22425);
                    }
                });
                // As with dine-in, a status other than 10 dims the icon, greys the title and
                // switches a description longer than 12 characters to 10sp. No deeplink click
                // happens in that case.
                if (poiModel.takeAwayInfo.status != 10) {
                    viewHolder.takeawayIcon.setAlpha(0.5F);
                    if (viewHolder.takeawayDesc.getText().length() > 12) {
                        viewHolder.takeawayDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    viewHolder.takeawayTitle.setTextColor(viewHolder.takeawayTitle.getResources().getColor(R.color.colorGreyDark));
                } else if (mWaitingForDeeplinkTakeaway) {
                    mWaitingForDeeplinkTakeaway = false;
                    viewHolder.takeawayContainer.performClick();
                }
            } else {
                // Single service mode
                viewHolder.takeawaySingleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String boostTrackingStr = "";
                        // Add Boost tracking info
                        if (poiModel.isBoosted) {
                            boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                        }
                        AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(),
                                GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                        + "; CityID:" + poiModel.regionId
                                        + ";Sr:sr2OV" + boostTrackingStr );
                        Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                        if (mIsFromTheme) {
                            intent.putExtra("IS_FROM_SR2", true);
                            intent.putExtra("IS_TAKEAWAY", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 1));
                        mFragment.startActivityForResult(intent, 22425);
                    }
                });
                // When the status is not 10, the button text is set before the button is made
                // visible, and the description turns grey.
                if (poiModel.takeAwayInfo.status != 10) {
                    viewHolder.takeawaySingleIcon.setAlpha(0.5F);
                    viewHolder.takeawayBtn.setText(poiModel.takeAwayInfo.btnInfoDisplay);
                    viewHolder.takeawayBtn.setVisibility(View.VISIBLE);
                    viewHolder.takeawaySingleDesc.setTextColor(viewHolder.takeawaySingleDesc.getResources().getColor(R.color.colorGreyDark));
                } else if (mWaitingForDeeplinkTakeaway) {
                    mWaitingForDeeplinkTakeaway = false;
                    viewHolder.takeawaySingleContainer.performClick();
                }

                // Hide Regular UI
                viewHolder.takeawayContainer.setVisibility(View.GONE);
                viewHolder.takeawaySingleContainer.setVisibility(View.VISIBLE);
                viewHolder.takeawaySingleDesc.setText(poiModel.takeAwayInfo.infoDisplay);
            }
        }

        // Delivery reads only vendorPois.get(0). Its compact tile shows open or unavailable text,
        // and its single container adds delivery time and minimum order details.
        if (isDeliveryEnabled) {
            if (isDineInOpen || isQueuingServiceEnabled || isTakeawayOpen) {
                // Show regular UI
                String deliveryDesc;
                // The divider before delivery appears only when takeaway is shown.
                viewHolder.separateLine0.setVisibility(isTakeawayOpen ? View.VISIBLE : View.GONE);
                // An open vendor shows minDeliveryTime through delivery_SR2_delivery_time, with
                // title and text in green. A closed vendor is dimmed and shows OrderManager's
                // message built from availableIn, in grey.
                if  (poiModel.vendorPois.get(0).isOpen) {
                    deliveryDesc = context.getString(R.string.delivery_SR2_delivery_time, String.valueOf(poiModel.vendorPois.get(0).minDeliveryTime) );
                    viewHolder.deliveryDesc.setTextColor(viewHolder.deliveryDesc.getResources().getColor(R.color.colorGreenCopy));
                    viewHolder.deliveryTitle.setTextColor(viewHolder.deliveryDesc.getResources().getColor(R.color.colorGreenCopy));
                } else {
                    viewHolder.deliveryIcon.setAlpha(0.5F);
                    deliveryDesc = OrderManager.getInstance().getSR2UnavailableMessageForMultiple(poiModel.vendorPois.get(0).availableIn);
                    viewHolder.deliveryDesc.setTextColor(viewHolder.deliveryDesc.getResources().getColor(R.color.colorGreyDark));
                    viewHolder.deliveryTitle.setTextColor(viewHolder.deliveryDesc.getResources().getColor(R.color.colorGreyDark));
                }
                // Both texts auto-size uniformly in 1sp steps: the title between 1 and 17sp and
                // the description between 1 and 12sp. Long unavailable messages therefore shrink
                // to the view's bounds.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(viewHolder.deliveryTitle, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(viewHolder.deliveryDesc, 1, 12, 1, TypedValue.COMPLEX_UNIT_SP);

                viewHolder.deliveryContainer.setVisibility(View.VISIBLE);
                viewHolder.deliverySingleContainer.setVisibility(View.GONE);
                viewHolder.deliveryDesc.setText(deliveryDesc);

                // Unlike dine-in and takeaway, this listener logs both a screen and an event,
                // using the clicked view's context rather than the fragment's.
                viewHolder.deliveryContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (poiModel != null) {
                            String boostTrackingStr = "";
                            // Add Boost tracking info
                            if (poiModel.isBoosted) {
                                boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                            }

                            // The screen name is the DeliverySR2Order tag with the poi id appended
                            // directly, with no separator.
                            AnalyticsTracker.getInstance().trackScreen(view.getContext(),
                                    GAScreenNameEnum.DeliverySR2Order.getGaTagName() + poiModel.poiId);
                            AnalyticsTracker.getInstance().trackEvent(view.getContext(),
                                    GAActionGroupEnum.DeliveryRelated.getGaTagName(),
                                    GAActionNameEnum.DELIVERYORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                            + "; CityID:" + poiModel.regionId
                                            + ";Sr:sr2OV" + boostTrackingStr );

                        }
                        // The order screen opens only from the dialog's callback, never directly.
                        // The view's context must be an NorviTixSuperActivity or the cast throws.
                        // vendorPoiId of the first vendor must be a decimal integer string or
                        // Integer.parseInt throws NumberFormatException.
                        final View v = view;
                        ((NorviTixSuperActivity) view.getContext()).showClearDeliveryOrderDialog(Integer.parseInt(poiModel.vendorPois.get(0).vendorPoiId), new ImageLoadingTimeControllerListener<Void>() {
                            @Override
                            public void onCallback(Void object) {
                                Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                                // Delivery passes 2 to createArguments. The bundle is built inside
                                // the callback, so it reflects poiModel as it stands when the
                                // dialog calls back, not as it was at bind time.
                                Bundle bundle = Scan2OrderActivity.createArguments(poiModel, 2);
                                if (mIsFromTheme) {
                                    intent.putExtra("IS_FROM_SR2", true);
                                    intent.putExtra("IS_DELIVERY", true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                }
                                intent.putExtras(bundle);
                                mFragment.startActivityForResult(intent, 22425);
                            }
                        });
                    }
                });
            } else {
                // Single service mode
                viewHolder.deliveryBtn.setVisibility(View.GONE);
                // When the vendor is closed, this listener is replaced by null further down, so a
                // closed single delivery container does nothing on tap.
                viewHolder.deliverySingleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (poiModel != null) {
                            String boostTrackingStr = "";
                            // Add Boost tracking info
                            if (poiModel.isBoosted) {
                                boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
                            }
                            AnalyticsTracker.getInstance().trackScreen(view.getContext(),
                                    GAScreenNameEnum.DeliverySR2Order.getGaTagName() + poiModel.poiId);
                            AnalyticsTracker.getInstance().trackEvent(view.getContext(),
                                    GAActionGroupEnum.DeliveryRelated.getGaTagName(),
                                    GAActionNameEnum.DELIVERYORDER.getGaTagName(), "POIID:" + poiModel.poiId
                                            + "; CityID:" + poiModel.regionId
                                            + ";Sr:sr2OV" + boostTrackingStr );

                        }
                        final View v = view;
                        ((NorviTixSuperActivity) view.getContext()).showClearDeliveryOrderDialog(Integer.parseInt(poiModel.vendorPois.get(0).vendorPoiId), new ImageLoadingTimeControllerListener<Void>() {
                            @Override
                            public void onCallback(Void object) {
                                Intent intent = new Intent(v.getContext(), Scan2OrderActivity.class);
                                Bundle bundle = Scan2OrderActivity.createArguments(poiModel, 2);
                                if (mIsFromTheme) {
                                    intent.putExtra("IS_FROM_SR2", true);
                                    intent.putExtra("IS_DELIVERY", true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                }
                                intent.putExtras(bundle);
                                mFragment.startActivityForResult(intent, 22425);
                            }
                        });
                    }
                });

                String deliveryDesc;
                if  (poiModel.vendorPois.get(0).isOpen) {
                    viewHolder.deliveryBtn.setVisibility(View.VISIBLE);
                    deliveryDesc = "";
                    // The text joins the time string and the minimum-order string with " / ". For
                    // example, minDeliveryTime 30 and minOrderFee 50.9 give the time string for
                    // "30" and the minimum string for the region's currency symbol followed by
                    // "50", because the cast to int drops the fraction.
                    try {
                        int deliveryTime = poiModel.vendorPois.get(0).minDeliveryTime;
                        String deliveryMin = RegionManager.getInstance(context).getCurrencySymbol(poiModel.regionId) + String.valueOf((int) poiModel.vendorPois.get(0).minOrderFee);
                        deliveryDesc = context.getResources().getString(
                                R.string.delivery_SR2_delivery_time, "" + deliveryTime)
                                + " / "
                                + context.getResources().getString(
                                R.string.delivery_SR2_delivery_min,
                                deliveryMin);
                    } catch (Exception e) {
                        // Leave the description empty when it can't be built
                    }
                    // The green color is applied even when the try block failed and left the
                    // description empty.
                    viewHolder.deliverySingleDesc.setTextColor(viewHolder.deliverySingleDesc.getResources().getColor(R.color.colorGreenCopy));
                } else {
                    // Clears the listener assigned above, so a tap on a closed vendor starts no
                    // dialog.
                    viewHolder.deliverySingleContainer.setOnClickListener(null);
                    // Single mode uses getSR2UnavailableMessage, where the compact tile uses
                    // getSR2UnavailableMessageForMultiple with the same availableIn.
                    deliveryDesc = OrderManager.getInstance().getSR2UnavailableMessage(poiModel.vendorPois.get(0).availableIn);
                    viewHolder.deliverySingleIcon.setAlpha(0.5F);
                    viewHolder.deliverySingleDesc.setTextColor(viewHolder.deliverySingleDesc.getResources().getColor(R.color.colorGreyDark));
                }

                // Hide Regular UI
                viewHolder.deliveryContainer.setVisibility(View.GONE);
                viewHolder.deliverySingleContainer.setVisibility(View.VISIBLE);
                viewHolder.deliverySingleDesc.setText(deliveryDesc);
            }
        }

        // The compact queuing tile shows ticket progress and flashes on the user's turn. The
        // single container shows the same progress with a fixed highlight color, or a count of
        // tickets ahead when none is held.
        if (isQueuingServiceEnabled) {
            if (isDineInOpen || isDeliveryEnabled || isTakeawayOpen) {
                // Show regular UI
                viewHolder.queuingContainer.setVisibility(View.VISIBLE);
                viewHolder.queuingSingleContainer.setVisibility(View.GONE);
                // The queuing divider is shown whenever the compact queuing tile is.
                viewHolder.separateLine1.setVisibility(View.VISIBLE);

                // Queuing counts as available when no status is known, when tickets are issuing,
                // or when the user already holds a ticket. Only a known status with neither flag
                // reaches the unavailable branch.
                if (queuingStatusModel == null || queuingStatusModel.is_issuing || queuingStatusModel.is_ticket_exist) {
                    viewHolder.queuingTitle.setTextColor(viewHolder.queuingTitle.getResources().getColor(R.color.colorGreenCopy));
                    viewHolder.queuingDesc.setTextColor(viewHolder.queuingDesc.getResources().getColor(R.color.colorGreenCopy));
                    String queuingStatus = "";
                    // With a ticket, remaining picks the text. Above 1 uses the plural string, 1
                    // the singular, 0 the your-turn string with type and number, and a negative
                    // value such as -1 the passed string. Each branch except 0 stops the flash, so
                    // an animation left from an earlier bind ends there.
                    if (queuingStatusModel != null && queuingStatusModel.is_ticket_exist) {
                        if (queuingStatusModel.remaining > 1) {
                            queuingStatus = viewHolder.queuingDesc.getResources().getString(R.string.sr2_queue_remaining_tables, queuingStatusModel.remaining);

                            // Change To Normal color
                            stopFlashAnimation(viewHolder.queuingDesc);
                        } else if (queuingStatusModel.remaining == 1) {
                            queuingStatus = viewHolder.queuingDesc.getResources().getString(R.string.sr2_queue_remaining_table, queuingStatusModel.remaining);
                            // Change To Normal color
                            stopFlashAnimation(viewHolder.queuingDesc);
                        } else if (queuingStatusModel.remaining == 0) {
                            queuingStatus = viewHolder.queuingDesc.getResources().getString(R.string.sr2_queue_status_your_turn, queuingStatusModel.type, queuingStatusModel.number);
                            // Change Flash color
                            startFlashAnimation(viewHolder.queuingDesc);
                        } else {
                            queuingStatus = viewHolder.queuingDesc.getResources().getString(R.string.sr2_queue_status_passed, queuingStatusModel.type, queuingStatusModel.number);
                            // Change To Normal color
                            stopFlashAnimation(viewHolder.queuingDesc);
                        }
                        viewHolder.queuingTitle.setText(R.string.sr2_queue_queuing);
                        viewHolder.queuingDesc.setText(queuingStatus);
                        // Applies the same 12-character rule as the other tiles: 13 or more
                        // characters switch to 10sp.
                        if (viewHolder.queuingDesc.getText().length() > 12) {
                            viewHolder.queuingDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        }
                        viewHolder.queuingDesc.setVisibility(View.VISIBLE);
                    } else {
                        // With no ticket yet, the title becomes the queue button label and the
                        // description is hidden.
                        viewHolder.queuingTitle.setText(R.string.sr2_queue_button);
                        viewHolder.queuingDesc.setVisibility(View.GONE);
                    }

                    viewHolder.queuingContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Users with notifications on go straight to queuing. Others first get the
                            // push-notification prompt. Declining goes to queuing. Accepting opens
                            // notification settings and reaches queuing only if starting that
                            // settings screen throws.
                            if (NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
                                // context is the one captured by updateView, not v's context, and
                                // goQueueing casts it to Sr2Activity.
                                goQueueing(context);
                            } else {


                                getNorviTixSuperActivity()
                                        .showNorviTixDialog(
                                                v.getContext().getString(R.string.Push_queuing_status),
                                                v.getContext().getString(R.string.yes),
                                                v.getContext().getString(R.string.no),
                                                // Positive Button click event, User accept push notification
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            // Lollipop and newer open the app's notification
                                                            // settings with the package name and uid extras.
                                                            // Exactly KitKat opens the app details page through
                                                            // a package URI, and anything older opens the
                                                            // general settings screen.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                Intent intent = new Intent();
                                                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                                                intent.putExtra("app_package", v.getContext().getPackageName());
                                                                intent.putExtra("app_uid", v.getContext().getApplicationInfo().uid);
                                                                v.getContext().startActivity(intent);
                                                            } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                                                Intent intent = new Intent();
                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                                intent.setData(Uri.parse("package:" + v.getContext().getPackageName()));
                                                                v.getContext().startActivity(intent);
                                                            } else {
                                                                v.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                                                            }
                                                        } catch (Exception e) {
                                                            goQueueing(context);
                                                        }

                                                    }
                                                },
                                                // Negative Button click event, User reject push
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Declining the prompt goes straight to queuing
                                                        // without touching any settings.
                                                        goQueueing(context);
                                                    }
                                                },
                                                null, false, 0);
                            }
                        }
                    });
                } else {
                    // When queuing is unavailable, the tile keeps the button title, shows the
                    // unavailable text in grey beside a dimmed icon, and loses its click listener.
                    String queuingDesc = viewHolder.queuingDesc.getResources().getString(R.string.sr2_biz_service_unavailable);
                    viewHolder.queuingTitle.setText(R.string.sr2_queue_button);
                    viewHolder.queuingIcon.setAlpha(0.5F);

                    viewHolder.queuingDesc.setText(queuingDesc);
                    if (viewHolder.queuingDesc.getText().length() > 12) {
                        viewHolder.queuingDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    viewHolder.queuingDesc.setVisibility(View.VISIBLE);
                    viewHolder.queuingDesc.setTextColor(viewHolder.deliveryDesc.getResources().getColor(R.color.colorGreyDark));
                    viewHolder.queuingTitle.setTextColor(viewHolder.deliveryTitle.getResources().getColor(R.color.colorGreyDark));
                    viewHolder.queuingContainer.setOnClickListener(null);
                }
            } else {
                // Single service mode
                viewHolder.queuingContainer.setVisibility(View.GONE);
                viewHolder.queuingSingleContainer.setVisibility(View.VISIBLE);

                viewHolder.queuingBtn.setVisibility(View.GONE);
                // Only a known status that is neither issuing nor holding a ticket is treated as
                // unavailable. A null status falls to the available branch.
                if (queuingStatusModel != null && !queuingStatusModel.is_issuing && !queuingStatusModel.is_ticket_exist) {
                    String queuingDesc = viewHolder.queuingSingleDesc.getResources().getString(R.string.sr1_queuing_service_not_available_status);
                    viewHolder.queuingSingleIcon.setAlpha(0.5F);

                    viewHolder.queuingSingleDesc.setText(queuingDesc);
                    viewHolder.queuingSingleDesc.setTextColor(viewHolder.deliverySingleDesc.getResources().getColor(R.color.colorGreyDark));
                    // Clearing the listener makes an unavailable single container inert on tap.
                    viewHolder.queuingSingleContainer.setOnClickListener(null);
                } else {
                    viewHolder.queuingSingleDesc.setTextColor(viewHolder.queuingSingleDesc.getResources().getColor(R.color.colorGreenCopy));
                    String queuingStatus = "";
                    // Follows the same remaining rules as the compact tile, but without the flash.
                    // At remaining 0 the text switches to colorQueueNumber instead.
                    if (queuingStatusModel != null && queuingStatusModel.is_ticket_exist) {
                        if (queuingStatusModel.remaining > 1) {
                            queuingStatus = viewHolder.queuingSingleDesc.getResources().getString(R.string.sr2_queue_remaining_tables, queuingStatusModel.remaining);
                        } else if (queuingStatusModel.remaining == 1) {
                            queuingStatus = viewHolder.queuingSingleDesc.getResources().getString(R.string.sr2_queue_remaining_table, queuingStatusModel.remaining);
                        } else if (queuingStatusModel.remaining == 0) {
                            viewHolder.queuingSingleDesc.setTextColor(viewHolder.queuingSingleDesc.getResources().getColor(R.color.colorQueueNumber));
                            queuingStatus = viewHolder.queuingSingleDesc.getResources().getString(R.string.sr2_queue_status_your_turn, queuingStatusModel.type, queuingStatusModel.number);
                        } else {
                            queuingStatus = viewHolder.queuingSingleDesc.getResources().getString(R.string.sr2_queue_status_passed, queuingStatusModel.type, queuingStatusModel.number);
                        }
                        viewHolder.queuingSingleDesc.setText(queuingStatus);
                    } else {
                        viewHolder.queuingBtn.setVisibility(View.VISIBLE);

                        // With no ticket, a total_remaining above 0 fills SR1_ticket_ahead_name
                        // through String.format, for example with 4 tickets ahead. A count of 0 or
                        // less, or a null status, shows the seat-available text.
                        if (queuingStatusModel != null && queuingStatusModel.total_remaining > 0) {
                            viewHolder.queuingSingleDesc.setText(String.format(viewHolder.queuingSingleDesc.getContext().getString(R.string.SR1_ticket_ahead_name), queuingStatusModel.total_remaining));
                        } else {
                            viewHolder.queuingSingleDesc.setText(R.string.sr1_status_seat_available);
                        }
                    }

                    // Runs the same notification check, prompt and settings fallback as the
                    // compact tile.
                    viewHolder.queuingSingleContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
                                goQueueing(context);
                            } else {
                                getNorviTixSuperActivity()
                                        .showNorviTixDialog(
                                                v.getContext().getString(R.string.Push_queuing_status),
                                                v.getContext().getString(R.string.yes),
                                                v.getContext().getString(R.string.no),
                                                // Positive Button click event, User accept push notification
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                Intent intent = new Intent();
                                                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                                                intent.putExtra("app_package", v.getContext().getPackageName());
                                                                intent.putExtra("app_uid", v.getContext().getApplicationInfo().uid);
                                                                v.getContext().startActivity(intent);
                                                            } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                                                Intent intent = new Intent();
                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                                intent.setData(Uri.parse("package:" + v.getContext().getPackageName()));
                                                                v.getContext().startActivity(intent);
                                                            } else {
                                                                v.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                                                            }
                                                        } catch (Exception e) {
                                                            goQueueing(context);
                                                        }

                                                    }
                                                },
                                                // Negative Button click event, User reject push
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        goQueueing(context);
                                                    }
                                                },
                                                null, false, 0);
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Logs a QueueTicket screen named with the poi id and an SR2related POITICKET event, then
     * hands off to Sr2Activity.startQueuing. The context argument must be an Sr2Activity, or the
     * cast below throws ClassCastException.
     */
    private void goQueueing(Context context) {
        if (poiModel != null) {
            String boostTrackingStr = "";
            // Add Boost tracking info
            if (poiModel.isBoosted) {
                boostTrackingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
            }
            AnalyticsTracker.getInstance().trackScreen(context,
                    GAScreenNameEnum.QueueTicket.getGaTagName() + poiModel.poiId);
            AnalyticsTracker.getInstance().trackEvent(context,
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POITICKET.getGaTagName(), "POIID:" + poiModel.poiId
                            + "; CityID:" + (poiModel != null ? poiModel.regionId : "0")
                            + ";Sr:sr2OV" + boostTrackingStr );
        }
        // This call runs even when poiModel is null; in that case only the analytics above are
        // skipped.
        Sr2Activity.startQueuing(poiModel, ((Sr2Activity) context));

    }

    /**
     * Restores the grey color and detaches the view's animation. Emptying the list is what halts
     * the chain, because an old animation's end callback then fails the contains check.
     */
    private void stopFlashAnimation(TextView textView) {
        textView.setTextColor(textView.getResources().getColor(R.color.colorGreyDark));
        textView.setAnimation(null);
        alphaAnimations.clear();
    }

    /**
     * Builds a looping flash that runs as a chain of seven animations, since each one's end
     * listener starts the next. The three fade-out/fade-in pairs take 625 ms each (6 × 625 = 3750
     * ms), then a 1250 ms hold at full alpha, then back to index 0, so one cycle is 5000 ms. Each
     * call empties the list and builds a fresh chain for the given view.
     */
    private void startFlashAnimation(TextView textView) {
        textView.setTextColor(textView.getResources().getColor(R.color.colorQueueNumber));
        // Clearing first removes the earlier chain's animations from the list. Their end callbacks
        // then stop instead of running a second loop on the same view.
        alphaAnimations.clear();
        if (alphaAnimations.isEmpty()) {
            alphaAnimations.add(new AlphaAnimation(1.0F, 0.0F)); // normal => transparent
            alphaAnimations.add(new AlphaAnimation(0.0F, 1.0F)); // transparent => normal
            alphaAnimations.add(new AlphaAnimation(1.0F, 0.0F)); // normal => transparent
            alphaAnimations.add(new AlphaAnimation(0.0F, 1.0F)); // transparent => normal
            alphaAnimations.add(new AlphaAnimation(1.0F, 0.0F)); // normal => transparent
            alphaAnimations.add(new AlphaAnimation(0.0F, 1.0F)); // transparent => normal
            alphaAnimations.add(new AlphaAnimation(1.0F, 1.0F)); // delay
            // Indices 0 to 5 run for 625 ms and point to the next index. Index 6 runs for 1250 ms
            // and points back to 0.
            for (int i = 0; i < alphaAnimations.size(); i++) {
                int next;
                int duration;
                if (i == alphaAnimations.size() - 1) {
                    next = 0;
                    duration = 1250;
                } else {
                    next = i + 1;
                    duration = 625;
                }
                alphaAnimations.get(i).setDuration(duration);
                final int nextIndex = next;
                alphaAnimations.get(i).setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The size check keeps get from reading past the end if the list shrank
                        // after this listener was made.
                        if (alphaAnimations.contains(animation) && alphaAnimations.size() > nextIndex) {
                            textView.startAnimation(alphaAnimations.get(nextIndex));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
        // Starting index 0 begins the loop, which keeps going while its animations stay in the
        // list.
        textView.startAnimation(alphaAnimations.get(0));// start
    }

    /**
     * The holder is stored before updateView because updateView returns early while viewHolder is
     * null. A pending deeplink flag is also consumed through this call.
     */
    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        updateView();
    }

    /**
     * Resolves every field by id once, so updateView can reach each view without searching the
     * layout again.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {


        public View mainContainer;
        public View dineInContainer;
        public TextView dineInTitle;
        public TextView dineInDesc;
        public ImageView dineInIcon;
        public View dineInSingleContainer;
        public TextView dineInBtn;
        public TextView dineInSingleDesc;
        public ImageView dineInSingleIcon;
        public View separateLine3;
        public View takeawayContainer;
        public TextView takeawayTitle;
        public TextView takeawayDesc;
        public ImageView takeawayIcon;
        public View takeawaySingleContainer;
        public TextView takeawayBtn;
        public TextView takeawaySingleDesc;
        public ImageView takeawaySingleIcon;
        public View separateLine0;
        public View deliveryContainer;
        public TextView deliveryTitle;
        public TextView deliveryDesc;
        public ImageView deliveryIcon;
        public View deliverySingleContainer;
        public TextView deliveryBtn;
        public TextView deliverySingleDesc;
        public ImageView deliverySingleIcon;
        public View separateLine1;
        public View queuingContainer;
        public TextView queuingTitle;
        public TextView queuingDesc;
        public ImageView queuingIcon;
        public View queuingSingleContainer;
        public TextView queuingSingleDesc;
        public ImageView queuingSingleIcon;
        public TextView queuingBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            mainContainer = itemView.findViewById(R.id.mainContainer);
            dineInContainer = itemView.findViewById(R.id.dineInContainer);
            dineInTitle = itemView.findViewById(R.id.dineInTitle);
            dineInDesc = itemView.findViewById(R.id.dineInDesc);
            dineInIcon = itemView.findViewById(R.id.dineInIcon);
            dineInSingleContainer = itemView.findViewById(R.id.dineInSingleContainer);
            dineInBtn = itemView.findViewById(R.id.dineInBtn);
            dineInSingleDesc = itemView.findViewById(R.id.dineInSingleDesc);
            dineInSingleIcon = itemView.findViewById(R.id.dineInSingleIcon);
            separateLine3 = itemView.findViewById(R.id.separateLine3);
            takeawayContainer = itemView.findViewById(R.id.takeawayContainer);
            takeawayTitle = itemView.findViewById(R.id.takeawayTitle);
            takeawayDesc = itemView.findViewById(R.id.takeawayDesc);
            takeawayIcon = itemView.findViewById(R.id.takeawayIcon);
            takeawaySingleContainer = itemView.findViewById(R.id.takeawaySingleContainer);
            takeawayBtn = itemView.findViewById(R.id.takeawayBtn);
            takeawaySingleDesc = itemView.findViewById(R.id.takeawaySingleDesc);
            takeawaySingleIcon = itemView.findViewById(R.id.takeawaySingleIcon);
            separateLine0 = itemView.findViewById(R.id.separateLine0);
            deliveryContainer = itemView.findViewById(R.id.deliveryContainer);
            deliveryTitle = itemView.findViewById(R.id.deliveryTitle);
            deliveryDesc = itemView.findViewById(R.id.deliveryDesc);
            deliveryIcon = itemView.findViewById(R.id.deliveryIcon);
            deliverySingleContainer = itemView.findViewById(R.id.deliverySingleContainer);
            deliveryBtn = itemView.findViewById(R.id.deliveryBtn);
            deliverySingleDesc = itemView.findViewById(R.id.deliverySingleDesc);
            deliverySingleIcon = itemView.findViewById(R.id.deliverySingleIcon);
            separateLine1 = itemView.findViewById(R.id.separateLine1);
            queuingContainer = itemView.findViewById(R.id.queuingContainer);
            queuingTitle = itemView.findViewById(R.id.queuingTitle);
            queuingDesc = itemView.findViewById(R.id.queuingDesc);
            queuingIcon = itemView.findViewById(R.id.queuingIcon);
            queuingSingleContainer = itemView.findViewById(R.id.queuingSingleContainer);
            queuingSingleDesc = itemView.findViewById(R.id.queuingSingleDesc);
            queuingSingleIcon = itemView.findViewById(R.id.queuingSingleIcon);
            queuingBtn = itemView.findViewById(R.id.queuingBtn);
        }

        /**
         * Drops three listeners when the holder is recycled. The dine-in, takeaway and
         * single-container listeners are not touched here.
         */
        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            deliveryContainer.setOnClickListener(null);
            queuingContainer.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
