package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.belritec.util.Log;

import unnamed.ActionUrlHelper;
import unnamed.BannerAdapter;
import unnamed.BannerPagerAdapter;
import unnamed.StringHelper;
import unnamed.SystemUtilsImpl;

/**
 * Order-detail screen for a takeaway checkout. It switches status panels, pickup number and
 * counter views, the banner pager and the shop header, all read from orderDetail and poiModel.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    // Counters stepped by the obfuscated control flow.
    static int stepCounter = 1;
    /**
     * PoiHandler compares msg.what against the literal 1, so changing this value means changing
     * that check too.
     */
    public static final int MESSAGE_POI_LOADED = 1;
    static int stepIndex;
    private NetworkImageView completedProgressImage;
    private TextView readyPickupNumberText;
    private View bottomPanel;
    private TextView submittedHintText;
    private boolean isBizRegister;
    private TextView readyStatusText;
    private Button actionButton;
    private ImageView orderCompletedIcon;
    private TextView pickupNumberText;
    private TextView pickupTitleText;
    private TextView readyPickupLocationText;
    private LinearLayout actionContainer;
    private TextView poiNameText;
    private View stepProgressView;
    private TextView titleText;
    private View bottomDivider;
    private TakeawayOrderDetailModel orderDetail;
    private TextView pickupNumberProView;
    private TextView vendorPickupLabelText;
    private View readyStepView;
    private InfiniteCirclePageIndicator bannerIndicator;
    private View submittedStepView;
    private Button reorderButton;
    private NetworkImageView poiImage;
    private View pickupDividerView;
    private View backButton;
    private TextView orderStatusLabel;
    private RMSSr2HeadViewPager bannerPager;
    private PoiModel poiModel;
    private View cancelledPanel;
    private TextView vendorPickupNumberText;
    private ImageView statusImage;
    private TextView readyPickupNumberProView;
    private TextView readyPickupLocationProView;
    private Button addOrderButton;
    private TextView scan2OrderStatusView;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so messages
     * run on that thread.
     */
    class PoiHandler extends Handler {
        private PoiHandler() {
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment stops being active are dropped, so openPoi
            // never runs against a detached screen.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && msg.what == 1) {
                TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = TakeawayCheckoutOrderDetailFragment.this;
                takeawayCheckoutOrderDetailFragment.openPoi(takeawayCheckoutOrderDetailFragment.orderDetail.poi);
            }
        }
    }


    /**
     * Switches the layout to the order-submitted state: progress, ready and hint views are hidden,
     * and only the add-order button stays in the action row.
     */
    private void showOrderSubmitted() {
        int i = 2 % 2;
        this.stepProgressView.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        this.bottomPanel.setVisibility(View.GONE);
        this.submittedHintText.setVisibility(View.GONE);
        this.readyStepView.setVisibility(View.GONE);
        this.submittedStepView.setVisibility(View.VISIBLE);
        this.orderCompletedIcon.setImageResource(R.drawable.orderstatus_completed);
        this.scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
        this.scan2OrderStatusView.setText(R.string.order_status_order_submitted);
        this.readyStatusText.setVisibility(View.GONE);
        this.actionContainer.setVisibility(View.VISIBLE);
        this.reorderButton.setVisibility(View.GONE);
        this.addOrderButton.setVisibility(View.VISIBLE);
        this.actionButton.setVisibility(View.GONE);
        this.addOrderButton.setText(R.string.dinein_index_addordercheckout);
        // The add-order button reopens the order's POI, the same target PoiHandler opens.
        this.addOrderButton.setOnClickListener(v -> {
            int i3 = 2 % 2;
            int i4 = stepIndex + 79;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            TakeawayCheckoutOrderDetailFragment.this.openPoi(TakeawayCheckoutOrderDetailFragment.this.orderDetail.poi);
            int i6 = stepCounter + 45;
            stepIndex = i6 % 128;
            int i7 = i6 % 2;
        });
        // The scan-to-order separator copies the bottom divider's visibility. When both show, the
        // divider's top margin is cleared so the two lines sit together.
        this.rootView.findViewById(R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
        if (this.rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == 0) {
            ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = 0;
            this.bottomDivider.requestLayout();
            int i1 = stepIndex + 61;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stepIndex + 59;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 32 / 0;
        }
    }

    /**
     * Shows the pickup number and vendor counter, then sets the dividers from what ended up
     * visible.
     */
    private void updatePickupViews() {
        int i2 = 2 % 2;
        int i3 = stepIndex + 119;
        stepCounter = i3 % 128;
        // The text style is chosen only while both pickup texts are still empty, so a later
        // refresh keeps the first size.
        checkStyle:
        {
            if (i3 % 2 == 0) {
                boolean isEmpty = StringHelper.isEmpty(this.pickupNumberText.getText().toString());
                int i4 = 80 / 0;
                if (!isEmpty) {
                    break checkStyle;
                }
            } else if (!StringHelper.isEmpty(this.pickupNumberText.getText().toString())) {
                break checkStyle;
            }
            if (StringHelper.isEmpty(this.vendorPickupNumberText.getText().toString())) {
                // With both number and counter present they share the row at the smaller BGY30B
                // style with a separator. With one or none, BGY60B is used and the separator is
                // hidden.
                if (!StringHelper.isEmpty(this.orderDetail.pickupNumber) && !StringHelper.isEmpty(this.orderDetail.vendorPickupCounter)) {
                    this.vendorPickupNumberText.setTextAppearance(getContext(), R.style.BGY30B);
                    this.pickupNumberText.setTextAppearance(getContext(), R.style.BGY30B);
                    this.rootView.findViewById(R.id.pickup_location_separate).setVisibility(View.VISIBLE);
                    Log.e("text style = ", "BGY30B");
                } else {
                    this.vendorPickupNumberText.setTextAppearance(getContext(), R.style.BGY60B);
                    this.pickupNumberText.setTextAppearance(getContext(), R.style.BGY60B);
                    this.rootView.findViewById(R.id.pickup_location_separate).setVisibility(View.GONE);
                    Log.e("text style = ", "BGY60B");
                }
            }
        }
        // Each field and its label are hidden when its value is empty, so an order without a
        // counter shows only the number.
        if (!StringHelper.isEmpty(this.orderDetail.pickupNumber)) {
            int i4 = stepCounter + 107;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
            this.pickupNumberProView.setVisibility(View.VISIBLE);
            this.pickupNumberText.setVisibility(View.VISIBLE);
            this.pickupNumberText.setText(this.orderDetail.pickupNumber);
        } else {
            this.pickupNumberProView.setVisibility(View.GONE);
            this.pickupNumberText.setVisibility(View.GONE);
        }
        if (!StringHelper.isEmpty(this.orderDetail.vendorPickupCounter)) {
            int i5 = stepCounter + 7;
            stepIndex = i5 % 128;
            int i6 = i5 % 2;
            this.titleText.setVisibility(View.VISIBLE);
            this.vendorPickupNumberText.setVisibility(View.VISIBLE);
            this.vendorPickupNumberText.setText(this.orderDetail.vendorPickupCounter);
        } else {
            this.titleText.setVisibility(View.GONE);
            this.vendorPickupNumberText.setVisibility(View.GONE);
        }
        // 0 is View.VISIBLE. With neither value shown, both dividers are hidden.
        if (this.pickupNumberText.getVisibility() != 0 && this.vendorPickupNumberText.getVisibility() != 0) {
            this.bottomDivider.setVisibility(View.GONE);
            this.pickupDividerView.setVisibility(View.GONE);
            int i6 = stepIndex + 91;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            this.bottomDivider.setVisibility(View.VISIBLE);
            // The zero-margin divider with the pickup divider is used only when the vendor label
            // and the ready step are both on screen. Otherwise the pickup divider is hidden and
            // the margin is restored.
            if (this.vendorPickupLabelText.getVisibility() == 0 && this.readyStepView.getVisibility() == 0) {
                ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
                this.pickupDividerView.setVisibility(View.VISIBLE);
            } else {
                this.pickupDividerView.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) this.bottomDivider.getLayoutParams()).topMargin = ((Integer) SystemUtilsImpl.dispatch(new Object[]{getContext(), 20}, -1099337556, 1099337559, 20)).intValue();
                this.bottomDivider.requestLayout();
            }
        }
    }

    /**
     * Ready-state version of the pickup views. It sizes text in sp (unit 2) and shows
     * cancelledPanel only when a ready value is visible.
     */
    private void updateReadyPickupViews() {
        int i = 2 % 2;
        // Sizing runs only while both ready texts are empty: 30sp when number and counter both
        // exist, otherwise 60sp.
        if (StringHelper.isEmpty(this.readyPickupNumberText.getText().toString()) && StringHelper.isEmpty(this.readyPickupLocationText.getText().toString())) {
            if (!StringHelper.isEmpty(this.orderDetail.pickupNumber)) {
                int i2 = stepIndex + 85;
                stepCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    StringHelper.isEmpty(this.orderDetail.vendorPickupCounter);
                    throw null;
                } else if (!StringHelper.isEmpty(this.orderDetail.vendorPickupCounter)) {
                    this.readyPickupNumberText.setTextSize(2, 30.0f);
                    this.readyPickupLocationText.setTextSize(2, 30.0f);
                    this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.VISIBLE);
                } else {
                    this.readyPickupNumberText.setTextSize(2, 60.0f);
                    this.readyPickupLocationText.setTextSize(2, 60.0f);
                    this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.GONE);
                }
            } else {
                this.readyPickupNumberText.setTextSize(2, 60.0f);
                this.readyPickupLocationText.setTextSize(2, 60.0f);
                this.rootView.findViewById(R.id.ready_pickup_location_separate).setVisibility(View.GONE);
            }
        }
        boolean isEmpty = StringHelper.isEmpty(this.orderDetail.pickupNumber);
        // 8 is View.GONE. It switches to 0 (VISIBLE) below if either ready text is shown.
        int i3 = 8;
        if (!isEmpty) {
            this.readyPickupNumberProView.setVisibility(View.VISIBLE);
            this.readyPickupNumberText.setVisibility(View.VISIBLE);
            this.readyPickupNumberText.setText(this.orderDetail.pickupNumber);
        } else {
            this.readyPickupNumberProView.setVisibility(View.GONE);
            this.readyPickupNumberText.setVisibility(View.GONE);
        }
        if (!StringHelper.isEmpty(this.orderDetail.vendorPickupCounter)) {
            this.readyPickupLocationProView.setVisibility(View.VISIBLE);
            this.readyPickupLocationText.setVisibility(View.VISIBLE);
            this.readyPickupLocationText.setText(this.orderDetail.vendorPickupCounter);
            int i4 = stepCounter + 31;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
        } else {
            this.readyPickupLocationProView.setVisibility(View.GONE);
            this.readyPickupLocationText.setVisibility(View.GONE);
        }
        View view = this.cancelledPanel;
        if (this.readyPickupNumberText.getVisibility() == 0 || this.readyPickupLocationText.getVisibility() == 0) {
            i3 = 0;
        }
        view.setVisibility(i3);
    }

    /**
     * Fills the banner pager from orderDetail.banners. A null model, a null list or an empty list
     * hides the pager and indicator.
     */
    private void setupBannerPager() {
        int i = 2 % 2;
        int i1 = stepCounter + 21;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        TakeawayOrderDetailModel takeawayOrderDetailModel = this.orderDetail;
        if (takeawayOrderDetailModel != null && takeawayOrderDetailModel.banners != null) {
            int i3 = stepCounter + 19;
            stepIndex = i3 % 128;
            if (i3 % 2 != 0) {
                this.orderDetail.banners.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (!this.orderDetail.banners.isEmpty()) {
                BannerAdapter bannerAdapter = new BannerAdapter(getContext());
                // The click handler re-reads the current page and bounds-checks it against the
                // list. It returns early when the fragment has no activity.
                bannerAdapter.setOnItemClickListener(v -> {
                    int i7 = 2 % 2;
                    int i8 = stepCounter + 51;
                    stepIndex = i8 % 128;
                    if (i8 % 2 != 0) {
                        FragmentActivity activity = TakeawayCheckoutOrderDetailFragment.this.getActivity();
                        int i9 = 10 / 0;
                        if (activity == null) {
                            return;
                        }
                    } else if (TakeawayCheckoutOrderDetailFragment.this.getActivity() == null) {
                        return;
                    }
                    int currentItem = TakeawayCheckoutOrderDetailFragment.this.bannerPager.getCurrentItem();
                    if (currentItem >= 0 && currentItem < TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.size()) {
                        int i9 = stepCounter + 13;
                        stepIndex = i9 % 128;
                        if (i9 % 2 != 0) {
                            PhotoModel photoModel = TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.get(currentItem);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        PhotoModel photoModel2 = TakeawayCheckoutOrderDetailFragment.this.orderDetail.banners.get(currentItem);
                        // Banners without an action URL are not clickable. Auto-scroll is stopped
                        // before leaving, so the pager does not keep turning behind the opened
                        // page.
                        if (photoModel2 != null && !StringHelper.isEmpty(photoModel2.getActionUrl())) {
                            int i10 = stepCounter + 81;
                            stepIndex = i10 % 128;
                            int i11 = i10 % 2;
                            TakeawayCheckoutOrderDetailFragment.this.bannerPager.stopAutoScroll();
                            ActionUrlHelper.openActionUrl(TakeawayCheckoutOrderDetailFragment.this.getActivity(), photoModel2.getActionUrl());
                        }
                    }
                });
                bannerAdapter.setItems(this.orderDetail.banners);
                // bannerRotationTime is in seconds. For example, 5 gives 5000 ms, and 0 or a
                // negative value falls back to 4000 ms.
                int i4 = this.orderDetail.bannerRotationTime > 0 ? this.orderDetail.bannerRotationTime * 1000 : 4000;
                this.bannerPager.setInterval(i4);
                // The offscreen limit equals the banner count, so every page stays built while
                // auto-scrolling.
                this.bannerPager.setOffscreenPageLimit(this.orderDetail.banners.size());
                this.bannerPager.setStopScrollWhenTouch(true);
                this.bannerPager.setAdapter(new BannerPagerAdapter(bannerAdapter));
                // The indicator is attached before the visibility choice below, so it reads the
                // adapter just set.
                this.bannerIndicator.setViewPager(this.bannerPager);
                // A single banner is pinned with scrolling disabled and no indicator. Only two or
                // more start auto-scroll.
                if (this.orderDetail.banners.size() == 1) {
                    this.bannerPager.setNoScroll(true);
                    this.bannerIndicator.setVisibility(View.GONE);
                    int i5 = stepCounter + 115;
                    stepIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else if (this.orderDetail.banners.size() > 1) {
                    this.bannerPager.startAutoScroll();
                    this.bannerIndicator.setVisibility(View.VISIBLE);
                }
                this.bannerPager.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.bannerPager.setVisibility(View.GONE);
        this.bannerIndicator.setVisibility(View.GONE);
    }

    /**
     * Binds the shop header from poiModel. A null poiModel hides backButton and leaves the name
     * and address untouched.
     */
    private void bindPoiInfo() {
        int i = 2 % 2;
        // The cast needs this placeholder resource to be a bitmap. It is set before load so it
        // shows until the photo arrives, or stays when doorPhoto is null.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto);
        this.poiImage.setPlaceholderDrawable(drawable);
        PoiModel poiModel = this.poiModel;
        if (poiModel != null) {
            if (poiModel.doorPhoto != null) {
                int i2 = stepCounter + 1;
                stepIndex = i2 % 128;
                int i3 = i2 % 2;
                this.poiImage.load(this.poiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            }
            this.poiNameText.setText(this.poiModel.name);
            // orderStatusLabel shows the POI address, and it is hidden when the address is empty.
            if (!StringHelper.isEmpty(this.poiModel.address)) {
                TextView textView = this.orderStatusLabel;
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.poiModel.address);
            } else {
                this.orderStatusLabel.setVisibility(View.GONE);
                int i3 = stepCounter + 73;
                stepIndex = i3 % 128;
                int i4 = i3 % 2;
            }
        } else {
            this.backButton.setVisibility(View.GONE);
        }
    }

}
