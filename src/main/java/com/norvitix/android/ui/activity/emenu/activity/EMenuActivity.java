/*
 * Shows a place's menu as swipeable tabs, with a photo-menu tab first and then one tab per custom
 * menu passed in the intent. A floating button opens a category list, and a row of delivery and
 * take-away order buttons sits beside it. initView reads the POI model to learn which services
 * exist, builds the tabs and then sizes the buttons. After that, the page listener, the fragment
 * callbacks and the click handlers drive everything. When both services exist, the delivery
 * button's text doubles as a state flag: the order label means collapsed, the delivery-only label
 * means expanded, and empty text means an animation is running.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EMenusTabModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.delivery.order.DeliveryOrderActivity;
import com.norvitix.android.ui.activity.emenu.ModelGetter;
import com.norvitix.android.ui.activity.emenu.adapter.EMenuFragmentAdapter;
import com.norvitix.android.ui.activity.emenu.adapter.ViewPagerTabInfo;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuFragment;
import com.norvitix.android.ui.activity.sr2.menu.Sr2MenuFragment;
import com.norvitix.android.ui.activity.takeaway.TakeAwayActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class EMenuActivity extends NorviTixSuperActivity implements EMenuFragment.EMenuListener {
    private PoiModel poiModel;
    private ViewPager mViewPager;
    private View mFab;
    private RelativeLayout mOrderBtn;
    private TextView mDeliveryBtn;
    private TextView mTakeAwayBtn;

    private boolean hasTakeAway;
    private boolean hasDelivery;

    private ViewWrapper mDeliveryBtnWrapper;
    private ViewWrapper mTakeAwayBtnWrapper;
    private ViewWrapper mOrderBtnWrapper;

    /**
     * Pixel sizes computed once in setupServiceBtn and reused as animation endpoints: the FAB
     * slides 70dp, and each service button shrinks to 50dp partway through an animation.
     */
    private int mFabTranslationX;
    private int mBtnMinWidth;
    /**
     * Each natural width is text measured with the delivery button's paint, plus 36dp of padding,
     * plus the address icon's width. The order container's max is both service widths plus 10dp,
     * e.g. 212 + 200 + 20 = 432 px at 2x density.
     */
    private int mDeliveryBtnWidth;
    private int mTakeAwayBtnWidth;
    private int mOrderBtnMinWidth;
    private int mOrderBtnMaxWidth;

    /**
     * Stays true until the posted jump to the first custom tab runs, and makes logGAScreenName
     * return early. Without custom menus it never clears, so that method never logs.
     */
    private boolean isInit = true;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.my_photo_menu);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_emenu);
        mFab = findViewById(R.id.fab);
        mDeliveryBtn = (TextView) findViewById(R.id.emenu_delivery_use);
        mTakeAwayBtn = (TextView) findViewById(R.id.emenu_takeaway_use);
        mOrderBtn = (RelativeLayout) findViewById(R.id.emenu_order);
        mDeliveryBtnWrapper = new ViewWrapper(mDeliveryBtn);
        mTakeAwayBtnWrapper = new ViewWrapper(mTakeAwayBtn);
        mOrderBtnWrapper = new ViewWrapper(mOrderBtn);
        mViewPager = (ViewPager) findViewById(R.id.emenu_vp);
        final CustomTabLayout tabLayout = (CustomTabLayout) findViewById(R.id.emenu_tabs);
        tabLayout.setCustomView(R.layout.layout_emenu_tab_item);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new EMenuFragmentAdapter(getApplicationContext(), getSupportFragmentManager()));
        List<EMenusTabModel> menuLists = getIntent().getParcelableArrayListExtra("menus_list");

        // Must run before setupServiceBtn, which reads the hasDelivery and hasTakeAway flags set
        // here.
        loadData();
        setupViewPagerTab(menuLists);
        setupListener();
        // The FAB starts hidden. setFabVisible is also the EMenuListener callback that changes it
        // later.
        setFabVisible(false);
        setupServiceBtn();
    }

    /**
     * Converts dp sizes to pixels, measures each label to get the button widths, then picks the
     * starting layout from the two service flags.
     */
    private void setupServiceBtn() {
        mFabTranslationX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        mBtnMinWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int imagePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        // The address icon's width is used for both service widths, including take-away, which
        // later shows a different icon.
        int drawableWidth = ContextCompat.getDrawable(this, R.drawable.btn_address).getIntrinsicWidth();

        mDeliveryBtnWidth = (int) (mDeliveryBtn.getPaint().measureText(getString(R.string.emenu_delivery_only_button))
                + imagePadding + drawableWidth);
        mTakeAwayBtnWidth = (int) (mDeliveryBtn.getPaint().measureText(getString(R.string.emenu_takeaway_only_button))
                + imagePadding + drawableWidth);
        mOrderBtnMinWidth = (int) (mDeliveryBtn.getPaint().measureText(getString(R.string.emenu_order_button))
                + imagePadding);
        mOrderBtnMaxWidth = mDeliveryBtnWidth + mTakeAwayBtnWidth +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // Full-label widths for the single-service case. The extra pixel makes up for the fraction
        // dropped by the int cast, e.g. 171.6 + 1 truncates to 172.
        int deliveryAllInWidth = (int) (mDeliveryBtn.getPaint().measureText(getString(R.string.emenu_delivery_button))
                + imagePadding + drawableWidth) + 1;
        int takeAwayAllInWidth = (int) (mDeliveryBtn.getPaint().measureText(getString(R.string.emenu_takeaway_button))
                + imagePadding + drawableWidth) + 1;

        // Collapsed layout: take-away is squeezed to 50dp, and the delivery button shows the order
        // label at the order container's minimum width. Tapping it then calls expandBtn.
        if (hasTakeAway && hasDelivery) {
            mTakeAwayBtnWrapper.setWidth(mBtnMinWidth);
            mDeliveryBtnWrapper.setWidth(mOrderBtnMinWidth);
            mOrderBtnWrapper.setWidth(mOrderBtnMinWidth);
            mDeliveryBtn.setText(R.string.emenu_order_button);
            mDeliveryBtn.setVisibility(View.VISIBLE);
            mTakeAwayBtn.setVisibility(View.VISIBLE);
            mOrderBtn.setVisibility(View.VISIBLE);
        } else if (hasDelivery) {
            mDeliveryBtnWrapper.setWidth(deliveryAllInWidth);
            mOrderBtnWrapper.setWidth(deliveryAllInWidth);
            mDeliveryBtn.setText(R.string.emenu_delivery_button);
            mDeliveryBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_address,0,0,0);
            mDeliveryBtn.setVisibility(View.VISIBLE);
            mTakeAwayBtn.setVisibility(View.GONE);
            mOrderBtn.setVisibility(View.VISIBLE);
        } else if (hasTakeAway) {
            mTakeAwayBtnWrapper.setWidth(takeAwayAllInWidth);
            mOrderBtnWrapper.setWidth(takeAwayAllInWidth);
            mTakeAwayBtn.setText(R.string.emenu_takeaway_button);
            mTakeAwayBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_takeaway,0,0,0);
            mDeliveryBtn.setVisibility(View.GONE);
            mTakeAwayBtn.setVisibility(View.VISIBLE);
            mOrderBtn.setVisibility(View.VISIBLE);
        } else {
            mOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the delivery text is the order label, i.e. the collapsed state. Phase
     * one (500 ms) slides the FAB right and shrinks the delivery button to 50dp. Phase two (500
     * ms) grows both buttons to their natural widths and the container to its max.
     */
    private void expandBtn() {
        if (TextUtils.equals(mDeliveryBtn.getText().toString(), getString(R.string.emenu_order_button))) {
            AnimatorSet expandAnim = new AnimatorSet();
            expandAnim.playTogether(
                    ObjectAnimator.ofFloat(mFab, "translationX", 0f, mFabTranslationX),
                    ObjectAnimator.ofInt(mDeliveryBtnWrapper, "width", mOrderBtnMinWidth, mBtnMinWidth));
            expandAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Labels and icons are cleared while widths change. Empty text also keeps
                    // expandBtn and collapseBtn from starting again until the labels come back.
                    mDeliveryBtn.setText("");
                    mTakeAwayBtn.setText("");
                    mDeliveryBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    mTakeAwayBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Starts only after phase one ends, so the buttons grow from the 50dp width
                    // phase one left them at.
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofInt(mDeliveryBtnWrapper, "width", mBtnMinWidth, mDeliveryBtnWidth),
                            ObjectAnimator.ofInt(mTakeAwayBtnWrapper, "width", mBtnMinWidth, mTakeAwayBtnWidth),
                            ObjectAnimator.ofInt(mOrderBtnWrapper, "width", mOrderBtnMinWidth, mOrderBtnMaxWidth));
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Setting the delivery-only label marks the expanded state that
                            // collapseBtn checks for.
                            mTakeAwayBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_takeaway,0,0,0);
                            mDeliveryBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_address,0,0,0);
                            mDeliveryBtn.setText(R.string.emenu_delivery_only_button);
                            mTakeAwayBtn.setText(R.string.emenu_takeaway_only_button);
                        }
                    });
                    set.setDuration(500).start();
                }

            });
            expandAnim.setDuration(500).start();
        }
    }

    /**
     * Runs only in the expanded state (delivery-only label). It plays three phases in a chain:
     * buttons shrink to 50dp and the container to its minimum (500 ms), the container shrinks to
     * 50dp (100 ms), then the FAB slides back while the delivery button and container regrow to
     * the order width (500 ms).
     */
    private void collapseBtn() {
        if (TextUtils.equals(mDeliveryBtn.getText().toString(), getString(R.string.emenu_delivery_only_button))) {
            AnimatorSet collapseAnim = new AnimatorSet();
            collapseAnim.playTogether(ObjectAnimator.ofInt(mDeliveryBtnWrapper, "width", mDeliveryBtnWidth, mBtnMinWidth),
                    ObjectAnimator.ofInt(mTakeAwayBtnWrapper, "width", mTakeAwayBtnWidth, mBtnMinWidth),
                    ObjectAnimator.ofInt(mOrderBtnWrapper, "width", mOrderBtnMaxWidth, mOrderBtnMinWidth));
            collapseAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mDeliveryBtn.setText("");
                    mTakeAwayBtn.setText("");
                    mDeliveryBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    mTakeAwayBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Short middle step: the container narrows from the order width to 50dp before
                    // the last phase widens it again.
                    ObjectAnimator orderAnim = ObjectAnimator.ofInt(mOrderBtnWrapper, "width", mOrderBtnMinWidth, mBtnMinWidth);
                    orderAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(ObjectAnimator.ofFloat(mFab, "translationX", mFabTranslationX, 0f),
                                    ObjectAnimator.ofInt(mDeliveryBtnWrapper, "width", mBtnMinWidth, mOrderBtnMinWidth),
                                    ObjectAnimator.ofInt(mOrderBtnWrapper, "width", mBtnMinWidth, mOrderBtnMinWidth));
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Restoring the order label returns to the collapsed state, so
                                    // expandBtn works again.
                                    mDeliveryBtn.setText(R.string.emenu_order_button);
                                }
                            });
                            set.setDuration(500).start();
                        }
                    });
                    orderAnim.setDuration(100).start();
                }

            });
            collapseAnim.setDuration(500).start();
        }
    }

    /**
     * The intent must carry the POI model, because it is dereferenced without a null check.
     */
    private void loadData() {
        poiModel = getIntent().getParcelableExtra("PARAM_POI_MODEL_KEY");
        // Delivery needs a non-empty vendor list with a non-null first entry. The delivery click
        // handler relies on that first entry.
        hasDelivery = poiModel.vendorPois != null
                && poiModel.vendorPois.size() > 0
                && poiModel.vendorPois.get(0) != null;
        hasTakeAway = poiModel.takeAwayInfo != null;
    }

    /**
     * Sends the tab's screen name and an event to AnalyticsTracker. Any exception thrown while
     * doing so is caught and ignored. Both calls in this class pass false for the swipe flag.
     */
    public void logGAScreenName(int position, boolean mIsSwipeLeft) {
        try {
            // A position of -1, or any call before the initial jump to tab 1, logs nothing.
            if (position == -1 || isInit) {
                return;
            }
            // An incoming source is blanked in the intent after this read, so later calls fall
            // back to the default instead of repeating it.
            String GASource = getIntent().getStringExtra("GASource");
            if (StringUtils.isEmpty(GASource)) {
                GASource = "emenuTab";
            } else {
                getIntent().putExtra("GASource", "");
            }
            // The page number starts at 1, becomes -1 on a custom-menu tab, and comes from the
            // photo fragment otherwise. It is only reported for tab 0.
            int pageNo = 1;
            String mAnalyticsScreen;
            Fragment fragment = ((EMenuFragmentAdapter) mViewPager
                    .getAdapter()).getItem(position);
            if (fragment instanceof EMenuFragment) {
                pageNo = -1;
            } else if (fragment instanceof Sr2MenuFragment) {
                pageNo = ((Sr2MenuFragment) fragment).IconCompatParcelizer();
            }
            if (mIsSwipeLeft) {
                pageNo += 1;
            }
            // Tab 0 is always the photo menu and tab 1 the first custom menu, following the order
            // setupViewPagerTab adds them in.
            switch (position) {
                case 0:
                    mAnalyticsScreen = GAScreenNameEnum.SR2MenuShopId.getGaTagName();
                    AnalyticsTracker.getInstance().trackEvent(this,
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIEMENUPHOTO.getGaTagName(),
                            "POIID:" + poiModel.poiId + "; CityID:" + mRegionID
                                    + ";Page No.:" + pageNo);
                    break;
                case 1:
                    mAnalyticsScreen = GAScreenNameEnum.SR2EmenuAll.getGaTagName();
                    AnalyticsTracker.getInstance().trackEvent(this,
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIEMENU.getGaTagName(),
                            "POIID:" + poiModel.poiId + "; CityID:" + mRegionID
                                    + ";Sr:" + GASource);
                    break;
                default:
                    mAnalyticsScreen = GAScreenNameEnum.SR2EmenuCustom.getGaTagName();
                    AnalyticsTracker.getInstance().trackEvent(this,
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIEMENUCUSTOM.getGaTagName(),
                            "POIID:" + poiModel.poiId + "; CityID:"
                                    + mRegionID);
                    break;
            }
            // The screen name is the chosen tag with the POI id appended.
            AnalyticsTracker.getInstance().trackScreen(this,
                    mAnalyticsScreen + poiModel.poiId);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null when the current tab's fragment does not implement ModelGetter, and the FAB
     * click then does nothing more.
     */
    private MenuListModel getModel() {
        Fragment fragment = ((EMenuFragmentAdapter) mViewPager
                .getAdapter()).getItem(mViewPager.getCurrentItem());

        if (fragment instanceof ModelGetter) {
            return ((ModelGetter) fragment).getModel();
        } else {
            return null;
        }
    }

    private void setupListener() {
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged only when a POI model exists, but the category listing still
                // opens if a model can be read.
                if (poiModel != null) {
                    AnalyticsTracker.getInstance().trackEvent(EMenuActivity.this,
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIEMENUCATEGORY.getGaTagName(),
                            "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId);
                }
                MenuListModel menuListModel = getModel();
                if (menuListModel != null) {
                    Intent intent = new Intent(EMenuActivity.this, EMenuCategoryListingActivity.class);
                    intent.putExtra("menus_list", EMenuCategoryListingActivity.buildMenuList(menuListModel));
                    // Result code 2900 is matched in onActivityResult, which scrolls to the chosen
                    // category.
                    startActivityForResult(intent, 2900);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any tab change first collapses expanded order buttons.
                onListScroll();
                if (position == 0) {
                    setFabVisible(false);
                }
                // Order buttons show only on custom-menu tabs and only if a service exists. On the
                // photo tab both the FAB and the order row are hidden.
                setButtonVisible((hasDelivery || hasTakeAway) && position >= 1);
                logGAScreenName(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTakeAwayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boosted POIs add a boost type and id to the event label; otherwise nothing is
                // added.
                String isBoostData = poiModel.isBoosted ? "; Type:Boost; BoostID:" + poiModel.boostId : "";
                AnalyticsTracker.getInstance().trackEvent(EMenuActivity.this,
                        GAActionGroupEnum.Takeaway.getGaTagName(),
                        GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                        "POIID:" + poiModel.poiId + "; CityID:" + mRegionID + ";Sr:emenu" + isBoostData);

                Intent intent = new Intent(v.getContext(), TakeAwayActivity.class);
                intent.putExtra("poi_id", poiModel.poiId);
                intent.putExtra("PARAM_POI_MODEL_KEY", TakeAwayActivity.prepareTakeAwayPoiModel(poiModel));
                v.getContext().startActivity(intent);
            }
        });
        mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the collapsed state a tap only expands the buttons. Any other text leads into
                // delivery ordering.
                if (TextUtils.equals(getString(R.string.emenu_order_button), mDeliveryBtn.getText().toString())) {
                    expandBtn();
                } else {
                    if (poiModel != null) {
                        String isBoostData = poiModel.isBoosted ? "; Type:Boost; BoostID:" + poiModel.boostId : "";
                        AnalyticsTracker.getInstance().trackScreen(EMenuActivity.this,
                                GAScreenNameEnum.DeliverySR2Order.getGaTagName() + poiModel.poiId);
                        AnalyticsTracker.getInstance().trackEvent(EMenuActivity.this,
                                GAActionGroupEnum.DeliveryRelated.getGaTagName(),
                                GAActionNameEnum.DELIVERYORDER.getGaTagName(),
                                "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:emenu" + isBoostData);
                    }

                    // The first vendor's id is parsed as an int, which throws
                    // NumberFormatException if it is not numeric. The delivery screen opens only
                    // from the dialog helper's callback.
                    showClearDeliveryOrderDialog(Integer.parseInt(poiModel.vendorPois.get(0).vendorPoiId), new ImageLoadingTimeControllerListener<Void>() {
                        @Override
                        public void onCallback(Void input) {
                            Intent intent = new Intent(EMenuActivity.this, DeliveryOrderActivity.class);
                            intent.putExtras(DeliveryOrderActivity.createDeliveryOrderActivityInfo(poiModel));
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the tab list (photo tab, then each named custom menu) and hands it to the adapter.
     */
    private void setupViewPagerTab(List<EMenusTabModel> menuLists) {
        List<ViewPagerTabInfo> list = new ArrayList<>();
        list.add(new ViewPagerTabInfo(getString(R.string.emenu_menu_photo_tab),
                "0", Sr2MenuFragment.class, null));
        if (menuLists != null && !menuLists.isEmpty()) {
            // Every custom tab gets the same POI id, which defaults to 0 when the extra is
            // missing.
            final int poiID = getIntent().getIntExtra("poi_id", 0);
            for (EMenusTabModel EMenuTabInfo : menuLists) {
                // Entries that are null or have no name are skipped and get no tab.
                if (EMenuTabInfo != null && EMenuTabInfo.name != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("custom_menu_id", EMenuTabInfo.customMenuId);
                    bundle.putInt("poi_id", poiID);
                    list.add(new ViewPagerTabInfo(
                            EMenuTabInfo.name,
                            String.valueOf(EMenuTabInfo.customMenuId),
                            EMenuFragment.class,
                            bundle));
                }
            }
            // Posted so the jump to tab 1 runs after addAllTab below has filled the adapter. It is
            // skipped if the activity is already finishing.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        isInit = false;
                        mViewPager.setCurrentItem(1);
                    }
                }
            });
        }
        ((EMenuFragmentAdapter) mViewPager.getAdapter()).addAllTab(list);
    }

    @Override
    public void setFabVisible(boolean visible) {
        mFab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback from the menu fragments on list scroll. It collapses the buttons only while the
     * order row is visible.
     */
    @Override
    public void onListScroll() {
        if (mOrderBtn.getVisibility() == View.VISIBLE) {
            collapseBtn();
        }
    }

    private void setButtonVisible(boolean visible) {
        mOrderBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback from EMenuFragment that jumps back to the photo tab.
     */
    @Override
    public void onViewPhotoMenuClick() {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-logs the current tab on each resume. The isInit guard keeps it quiet before the first
        // jump to tab 1.
        logGAScreenName(mViewPager.getCurrentItem(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the category listing, request code 2900, is handled.
        if (requestCode == 2900 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing position falls back to the first category.
            int position = data.getIntExtra("position", 0);
            EMenuFragment fragment = (EMenuFragment) ((EMenuFragmentAdapter) mViewPager
                    .getAdapter()).getItem(mViewPager.getCurrentItem());
            fragment.scrollToCategory(position);
        }
    }

    /**
     * Exposes a view's layout width as a "width" property so it can be animated.
     */
    public static class ViewWrapper {

        /**
         * The animated view, whose layout params must already exist because both accessors use
         * them directly.
         */
        private View mTarget;

        ViewWrapper(View target) {
            mTarget = target;
        }

        /**
         * ObjectAnimator reaches this getter and setWidth by reflection through the property name
         * "width".
         */
        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        /**
         * Writes the layout width and asks for a new layout so each animation frame shows up on
         * screen.
         */
        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }
    }
}
