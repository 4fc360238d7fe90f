/*
 * Binds the prepaid menu and offer layer of a booking flow to a BookingOfferLayerViewModel. It
 * observes fifteen LiveData sources in slots 0 to 14, plus the view model itself, and each owns
 * one bit of mDirtyFlags as listed in the mapping at the end. Setters and change callbacks only
 * set bits; executeBindings later copies and clears both flag words, recomputes just the values
 * whose bits are set, and writes them to the views. Several results combine sources: the content,
 * tab-bar and prepaid-menu sections depend on both the offer list and the menu listing, and the
 * header depends on both offer alerts and filter options. For that reason, some LiveData are read
 * a second time late in the pass, steered by extra high bits that earlier branches record in the
 * local flag copies.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.BookingMenuFilterOptionModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.MenuOfferAlertModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;

import java.util.ArrayList;

public class FragmentBookingPrepaidMenuBindingImpl extends FragmentBookingPrepaidMenuBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression, so mapBindings locates them by id into slots 23
        // to 29. The constructor hands them to the base class: the tab titles, the scroll view,
        // two lists, the shadow view and the basket image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.prepaid_menu_tab_title, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_tab_title, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.nested_scrollView, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.prepaid_menu_list, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_offer_list, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_btn_shadow, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.bottombarbutton_basket, 29);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields are bound views that the base class does not expose. 16 and 20
     * alternate with the cancel state, 21 shows the notice text, 3 and 5 follow the empty and
     * available states, and 2 and 4 carry click listeners.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.RelativeLayout mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.view.View mboundView3;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    private final android.view.View mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelConfirmSelectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelResetSelectionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowLoadingStateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelHideLoadingStateAndroidViewViewOnClickListener;

    public FragmentBookingPrepaidMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 30-slot array (indices 0 to 29) from binding tags and from the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBookingPrepaidMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of LiveData observer slots. It matches onFieldChange's cases 0 to
        // 14 and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.emptyText.setTag(null);
        this.checkoutButton.setTag(null);
        this.cartContainer.setTag(null);
        this.priceContainer.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.menuList.setTag(null);
        this.totalText.setTag(null);
        this.bottomContainer.setTag(null);
        this.addonList.setTag(null);
        this.hintText.setTag(null);
        this.nameText.setTag(null);
        this.contentLayout.setTag(null);
        this.noteText.setTag(null);
        this.summaryContainer.setTag(null);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        // Requests a first full bind, so every view gets a value before any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 (flag 16) is part of every section mask, so it alone makes the next
                // pass rebuild every view. The second word is zeroed too, because executeBindings
                // rebuilds its branch bits from scratch.
                mDirtyFlags = 0x10000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Either flag word being nonzero counts as pending work. Both words stay set until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the id that setViewModel also notifies. Other ids return false so the caller
        // knows this layout has no such variable.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 15 (0x8000), which every section mask includes. The next pass therefore recomputes
     * everything and moves all fifteen observer slots to the new view model's LiveData.
     */
    @Override
    public void setViewModel(com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number equals the flag bit position: slot n sets bit 1 << n. For example, slot
        // 13 (the menu listing) sets 0x2000. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOfferListData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.TMOfferModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelFooterVisibleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyStateData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNoticeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMenuOfferAlertsData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.MenuOfferAlertModel>>) object, fieldId);
            case 6 :
                return onChangeViewModelFullStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPremiumData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrencyPrefixData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCancelData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelNoConjunctionData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelRecordSlotListData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAvailableData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelMenuListingData((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingMenuRootListingModel>) object, fieldId);
            case 14 :
                return onChangeViewModelFilterOptionsData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.BookingMenuFilterOptionModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value, sets the bit; returning true asks the base
     * binding for a rebind. Bit 0x1 feeds the count shown in emptyText.
     */
    private boolean onChangeViewModelSelectedCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the priceContainer and summaryContainer visibilities through the 0x1a002 mask,
     * and through the re-reads it steers, also the menu-listing checks.
     */
    private boolean onChangeViewModelOfferListData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.TMOfferModel>> ViewModelOfferListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only cartContainer's visibility.
     */
    private boolean onChangeViewModelFooterVisibleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFooterVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only mboundView3's visibility.
     */
    private boolean onChangeViewModelEmptyStateData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mboundView21's text and visibility.
     */
    private boolean onChangeViewModelNoticeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoticeTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives addonList's visibility and, through the 0x1c020 mask, also
     * bottomContainer's.
     */
    private boolean onChangeViewModelMenuOfferAlertsData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.MenuOfferAlertModel>> ViewModelMenuOfferAlertsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives nameText's text and visibility.
     */
    private boolean onChangeViewModelFullStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFullStatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives every premium-dependent color, drawable and tint on emptyText,
     * checkoutButton, mboundView21, totalText and noteText.
     */
    private boolean onChangeViewModelPremiumData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPremiumData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only totalText's text.
     */
    private boolean onChangeViewModelCurrencyPrefixData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrencyPrefixData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the paired visibilities of mboundView16 and mboundView20.
     */
    private boolean onChangeViewModelCancelData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCancelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects the description string shown in hintText.
     */
    private boolean onChangeViewModelNoConjunctionData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoConjunctionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives only noteText's text.
     */
    private boolean onChangeViewModelRecordSlotListData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecordSlotListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only mboundView5's visibility.
     */
    private boolean onChangeViewModelAvailableData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAvailableData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives subtitle and contentLayout through the 0x1a000 mask, and it also takes
     * part in the 0x1a002 content and tab-bar checks.
     */
    private boolean onChangeViewModelMenuListingData(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingMenuRootListingModel> ViewModelMenuListingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives menuList through the 0x1c000 mask and bottomContainer through the 0x1c020
     * mask.
     */
    private boolean onChangeViewModelFilterOptionsData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.BookingMenuFilterOptionModel>> ViewModelFilterOptionsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Both words are copied and zeroed under the lock. A change that arrives mid-pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        BookingOfferLayerViewModel viewModel = this.viewModel;
        ArrayList<BookingMenuModel> menuModels = null;
        ArrayList<MenuOfferAlertModel> offerAlerts;
        int currencyPrefixTint;
        int hasMenuListing;
        int recordSlotTextColor;
        int availableVisibility;
        int offerAlertVisibility;
        String recordSlotList;
        int filterOptionVisibility;
        int hasOffers;
        int currencyPrefixTextColor;
        int cancelVisibility;
        int hasFilterOptions;
        int selectedCount;
        int noticeTextColor;
        int cancelGoneVisibility;
        String currencyPrefix;
        OnClickListenerImpl2 showLoadingStateListener;
        int fullStatusVisibility;
        int noticeVisibility;
        String fullStatus;
        int emptyStateVisibility;
        OnClickListenerImpl confirmSelectionListener;
        Drawable bookButtonSecondaryBackground;
        int footerVisibility;
        Drawable bookButtonBackground;
        int offerAlertCount;
        String offerDescription;
        int hasOfferAlerts;
        String noticeText;
        int bookButtonTextColorRes;
        OnClickListenerImpl3 hideLoadingStateListener;
        OnClickListenerImpl1 resetSelectionsListener;
        MutableLiveData<ArrayList<MenuOfferAlertModel>> offerAlertsData;
        MutableLiveData<BookingMenuRootListingModel> menuListingData;
        BookingMenuRootListingModel menuListing;
        // 0x1ffff covers the fifteen source bits plus flags 15 and 16. When none are set, the else
        // branch supplies defaults and no apply block runs, since every apply mask falls inside
        // these bits.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            if ((dirtyFlags & 0x18001L) != 0L) {
                MutableLiveData<Integer> selectedCountData;
                if (viewModel != null) {
                    selectedCountData = viewModel.getSlotCount();
                } else {
                    selectedCountData = null;
                }
                updateLiveDataRegistration(0, selectedCountData);
                // safeUnbox turns a null Integer into 0. With no view model or no value yet,
                // emptyText is bound to 0.
                selectedCount = ViewDataBinding.safeUnbox(selectedCountData != null ? selectedCountData.getValue() : null);
            } else {
                selectedCount = 0;
            }
            long offerListDirty = dirtyFlags & 0x1a002L;
            if (offerListDirty != 0L) {
                MutableLiveData<ArrayList<TMOfferModel>> offerListData;
                if (viewModel != null) {
                    offerListData = viewModel.getOfferList();
                } else {
                    offerListData = null;
                }
                updateLiveDataRegistration(1, offerListData);
                ArrayList<TMOfferModel> offerList;
                if (offerListData != null) {
                    offerList = offerListData.getValue();
                } else {
                    offerList = null;
                }
                // A null or empty offer list gives hasOffers 0.
                if (offerList != null && offerList.size() > 0) {
                    hasOffers = 1;
                } else {
                    hasOffers = 0;
                }
                if (offerListDirty != 0L) {
                    // These extra bits steer the menu-listing re-read further down. With offers,
                    // the value includes 0x4000000000000, which asks for a fresh presence check.
                    // Without offers, it includes 0x20000000000, which asks for a menu count,
                    // because content visibility then depends on the menus alone.
                    dirtyFlags |= hasOffers != 0 ? 1130297953353728L : 565148976676864L;
                }
            } else {
                hasOffers = 0;
            }
            long footerDirty = dirtyFlags & 0x18004L;
            if (footerDirty != 0L) {
                MutableLiveData<java.lang.Boolean> footerVisibleData;
                if (viewModel != null) {
                    footerVisibleData = viewModel.getStepState();
                } else {
                    footerVisibleData = null;
                }
                updateLiveDataRegistration(2, footerVisibleData);
                // A null Boolean unboxes to false, so a missing step state hides cartContainer.
                boolean footerVisible = ViewDataBinding.safeUnbox(footerVisibleData != null ? footerVisibleData.getValue() : null);
                if (footerDirty != 0L) {
                    dirtyFlags |= footerVisible ? 4294967296L : 2147483648L;
                }
                if (!footerVisible) {
                    footerVisibility = View.GONE;
                } else {
                    footerVisibility = View.VISIBLE;
                }
            } else {
                footerVisibility = View.VISIBLE;
            }
            long emptyStateDirty = dirtyFlags & 0x18008L;
            if (emptyStateDirty != 0L) {
                MutableLiveData<java.lang.Boolean> emptyStateData;
                if (viewModel != null) {
                    emptyStateData = viewModel.getEmptyState();
                } else {
                    emptyStateData = null;
                }
                updateLiveDataRegistration(3, emptyStateData);
                boolean emptyState = ViewDataBinding.safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
                if (emptyStateDirty != 0L) {
                    dirtyFlags |= emptyState ? 72057594037927936L : 36028797018963968L;
                }
                // A false empty state makes mboundView3 INVISIBLE rather than GONE, so the view
                // keeps its space in the layout.
                if (!emptyState) {
                    emptyStateVisibility = View.INVISIBLE;
                } else {
                    emptyStateVisibility = View.VISIBLE;
                }
            } else {
                emptyStateVisibility = View.VISIBLE;
            }
            long noticeDirty = dirtyFlags & 0x18010L;
            if (noticeDirty != 0L) {
                MutableLiveData<String> noticeTextData;
                if (viewModel != null) {
                    noticeTextData = viewModel.getNoticeTextData();
                } else {
                    noticeTextData = null;
                }
                updateLiveDataRegistration(4, noticeTextData);
                if (noticeTextData != null) {
                    noticeText = noticeTextData.getValue();
                } else {
                    noticeText = null;
                }
                // Both null and "" hide mboundView21. Any non-empty notice shows it.
                boolean noticeEmpty = TextUtils.isEmpty(noticeText);
                if (noticeDirty != 0L) {
                    dirtyFlags |= noticeEmpty ? 262144L : 131072L;
                }
                if (noticeEmpty) {
                    noticeVisibility = View.GONE;
                } else {
                    noticeVisibility = View.VISIBLE;
                }
            } else {
                noticeText = null;
                noticeVisibility = View.VISIBLE;
            }
            // Listeners are built only when the view model or full-invalidate bit is set and a
            // view model exists. Otherwise they stay null, and the apply block (same 0x18000 mask)
            // then detaches them.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                OnClickListenerImpl confirmSelection = mViewModelConfirmSelectionAndroidViewViewOnClickListener;
                if (confirmSelection == null) {
                    confirmSelection = new OnClickListenerImpl();
                    mViewModelConfirmSelectionAndroidViewViewOnClickListener = confirmSelection;
                }
                confirmSelectionListener = confirmSelection.setValue(viewModel);
                OnClickListenerImpl1 resetSelections = mViewModelResetSelectionsAndroidViewViewOnClickListener;
                if (resetSelections == null) {
                    resetSelections = new OnClickListenerImpl1();
                    mViewModelResetSelectionsAndroidViewViewOnClickListener = resetSelections;
                }
                resetSelectionsListener = resetSelections.setValue(viewModel);
                OnClickListenerImpl2 showLoadingState = mViewModelShowLoadingStateAndroidViewViewOnClickListener;
                if (showLoadingState == null) {
                    showLoadingState = new OnClickListenerImpl2();
                    mViewModelShowLoadingStateAndroidViewViewOnClickListener = showLoadingState;
                }
                showLoadingStateListener = showLoadingState.setValue(viewModel);
                OnClickListenerImpl3 hideLoadingState = mViewModelHideLoadingStateAndroidViewViewOnClickListener;
                if (hideLoadingState == null) {
                    hideLoadingState = new OnClickListenerImpl3();
                    mViewModelHideLoadingStateAndroidViewViewOnClickListener = hideLoadingState;
                }
                hideLoadingStateListener = hideLoadingState.setValue(viewModel);
            } else {
                showLoadingStateListener = null;
                hideLoadingStateListener = null;
                resetSelectionsListener = null;
                confirmSelectionListener = null;
            }
            // offerAlertCount and offerAlertsData are kept in locals because the header check
            // later may re-read the alerts and falls back to these values.
            long offerAlertsDirty = dirtyFlags & 0x18020L;
            if (offerAlertsDirty != 0L) {
                if (viewModel != null) {
                    offerAlertsData = viewModel.getOfferAlerts();
                } else {
                    offerAlertsData = null;
                }
                updateLiveDataRegistration(5, offerAlertsData);
                if (offerAlertsData != null) {
                    offerAlerts = offerAlertsData.getValue();
                } else {
                    offerAlerts = null;
                }
                if (offerAlerts != null) {
                    offerAlertCount = offerAlerts.size();
                } else {
                    offerAlertCount = 0;
                }
                if (offerAlertCount > 0) {
                    hasOfferAlerts = 1;
                } else {
                    hasOfferAlerts = 0;
                }
                if (offerAlertsDirty != 0L) {
                    dirtyFlags |= hasOfferAlerts != 0 ? 17179869184L : 8589934592L;
                }
                offerAlertVisibility = hasOfferAlerts != 0 ? View.VISIBLE : View.GONE;
            } else {
                offerAlertsData = null;
                offerAlerts = null;
                offerAlertVisibility = View.VISIBLE;
                offerAlertCount = 0;
                hasOfferAlerts = 0;
            }
            long fullStatusDirty = dirtyFlags & 0x18040L;
            if (fullStatusDirty != 0L) {
                MutableLiveData<String> fullStatusData;
                if (viewModel != null) {
                    fullStatusData = viewModel.getNoticeData();
                } else {
                    fullStatusData = null;
                }
                updateLiveDataRegistration(6, fullStatusData);
                if (fullStatusData != null) {
                    fullStatus = fullStatusData.getValue();
                } else {
                    fullStatus = null;
                }
                // The branch bit for this section goes into the second flag word (16 or 8), not
                // into dirtyFlags.
                boolean hasFullStatus = !TextUtils.isEmpty(fullStatus);
                if (fullStatusDirty != 0L) {
                    dirtyFlags_1 |= hasFullStatus ? 16L : 8L;
                }
                if (!hasFullStatus) {
                    fullStatusVisibility = View.GONE;
                } else {
                    fullStatusVisibility = View.VISIBLE;
                }
            } else {
                fullStatus = null;
                fullStatusVisibility = View.VISIBLE;
            }
            long premiumDirty = dirtyFlags & 0x18080L;
            if (premiumDirty != 0L) {
                MutableLiveData<java.lang.Boolean> premiumData;
                if (viewModel != null) {
                    premiumData = viewModel.getPremiumData();
                } else {
                    premiumData = null;
                }
                updateLiveDataRegistration(7, premiumData);
                // One premium boolean selects every color, tint and drawable below. A null value
                // counts as not premium.
                boolean premium = ViewDataBinding.safeUnbox(premiumData != null ? premiumData.getValue() : null);
                if (premiumDirty != 0L) {
                    long premiumFlags_1;
                    if (premium) {
                        dirtyFlags |= 0x4010101011000000L;
                        premiumFlags_1 = 4L;
                    } else {
                        dirtyFlags |= 0x2008080808800000L;
                        premiumFlags_1 = 2L;
                    }
                    dirtyFlags_1 |= premiumFlags_1;
                }
                // Premium gives premium_bg for the notice text, premium_gold_text for totalText's
                // text color, premium_bg for its tint and premium_bg for noteText. Otherwise the
                // mpsdk colors br, w, dr and bgy are used.
                TextView noticeView = mboundView21;
                if (premium) {
                    noticeTextColor = getColorFromResource(noticeView, com.norvitix.android.R.color.premium_bg);
                } else {
                    noticeTextColor = getColorFromResource(noticeView, com.norvitix.mpsdk.R.color.br);
                }
                // The book-button selector is loaded once for emptyText and again, from its own
                // context, for checkoutButton further down. Each view gets its own Drawable from
                // its own getDrawable call.
                bookButtonBackground = AppCompatResources.getDrawable(emptyText.getContext(),
                        premium ? com.norvitix.android.R.drawable.selector_book_button_premium
                        : com.norvitix.android.R.drawable.selector_book_button);
                if (premium) {
                    currencyPrefixTint = getColorFromResource(this.totalText,
                            com.norvitix.android.R.color.premium_bg);
                } else {
                    currencyPrefixTint = getColorFromResource(this.totalText, com.norvitix.mpsdk.R.color.dr);
                }
                if (premium) {
                    // This is a color resource id, not a resolved color. The apply step passes it
                    // to bindTextColorSelector for both buttons.
                    bookButtonTextColorRes = com.norvitix.android.R.color.gold_dgy_color;
                } else {
                    bookButtonTextColorRes = com.norvitix.android.R.color.w_dgy_color;
                }
                TextView currencyPrefixView;
                int currencyPrefixColorRes;
                if (premium) {
                    currencyPrefixView = this.totalText;
                    currencyPrefixColorRes = com.norvitix.android.R.color.premium_gold_text;
                } else {
                    currencyPrefixView = this.totalText;
                    currencyPrefixColorRes = com.norvitix.mpsdk.R.color.w;
                }
                currencyPrefixTextColor = getColorFromResource(currencyPrefixView, currencyPrefixColorRes);
                if (premium) {
                    recordSlotTextColor = getColorFromResource(noteText, com.norvitix.android.R.color.premium_bg);
                } else {
                    recordSlotTextColor = getColorFromResource(noteText, com.norvitix.mpsdk.R.color.bgy);
                }
                bookButtonSecondaryBackground = AppCompatResources.getDrawable(checkoutButton.getContext(),
                        premium ? com.norvitix.android.R.drawable.selector_book_button_premium
                        : com.norvitix.android.R.drawable.selector_book_button);
            } else {
                bookButtonSecondaryBackground = null;
                bookButtonBackground = null;
                recordSlotTextColor = 0;
                currencyPrefixTint = 0;
                bookButtonTextColorRes = 0;
                noticeTextColor = 0;
                currencyPrefixTextColor = 0;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                MutableLiveData<String> currencyPrefixData;
                if (viewModel != null) {
                    currencyPrefixData = viewModel.getCurrencyPrefix();
                } else {
                    currencyPrefixData = null;
                }
                updateLiveDataRegistration(8, currencyPrefixData);
                if (currencyPrefixData != null) {
                    currencyPrefix = currencyPrefixData.getValue();
                } else {
                    currencyPrefix = null;
                }
            } else {
                currencyPrefix = null;
            }
            long cancelDirty = dirtyFlags & 0x18200L;
            if (cancelDirty != 0L) {
                MutableLiveData<java.lang.Boolean> cancelData;
                if (viewModel != null) {
                    cancelData = viewModel.getCancelData();
                } else {
                    cancelData = null;
                }
                updateLiveDataRegistration(9, cancelData);
                // A null value counts as not cancelled.
                boolean cancel = ViewDataBinding.safeUnbox(cancelData != null ? cancelData.getValue() : null);
                if (cancelDirty != 0L) {
                    long cancelFlags;
                    long cancelFlagsExtra;
                    if (cancel) {
                        cancelFlags = dirtyFlags | 0x10000000000L;
                        cancelFlagsExtra = 18014398509481984L;
                    } else {
                        cancelFlags = dirtyFlags | 0x8000000000L;
                        cancelFlagsExtra = 9007199254740992L;
                    }
                    dirtyFlags = cancelFlags | cancelFlagsExtra;
                }
                // The two visibilities are always opposite. A cancel value of true shows
                // mboundView16 and hides mboundView20, while false or null does the reverse.
                if (cancel) {
                    cancelGoneVisibility = View.GONE;
                } else {
                    cancelGoneVisibility = View.VISIBLE;
                }
                if (cancel) {
                    cancelVisibility = View.VISIBLE;
                } else {
                    cancelVisibility = View.GONE;
                }
            } else {
                cancelVisibility = View.VISIBLE;
                cancelGoneVisibility = View.VISIBLE;
            }
            long noConjunctionDirty = dirtyFlags & 0x18400L;
            if (noConjunctionDirty != 0L) {
                MutableLiveData<java.lang.Boolean> noConjunctionData;
                if (viewModel != null) {
                    noConjunctionData = viewModel.getSnapshotData();
                } else {
                    noConjunctionData = null;
                }
                updateLiveDataRegistration(10, noConjunctionData);
                // The flag comes from getSnapshotData. A true value picks the no-conjunction
                // description for hintText; false, null or a missing view model picks the optional
                // description.
                boolean noConjunction = ViewDataBinding.safeUnbox(noConjunctionData != null ? noConjunctionData.getValue() : null);
                if (noConjunctionDirty != 0L) {
                    dirtyFlags |= noConjunction ? 1152921504606846976L : 576460752303423488L;
                }
                Resources resources;
                int descriptionRes;
                if (noConjunction) {
                    resources = hintText.getResources();
                    descriptionRes = com.daltelor.R.string.booking_form_offer_layer_no_conjunction_desc;
                } else {
                    resources = hintText.getResources();
                    descriptionRes = com.daltelor.R.string.booking_form_offer_layer_optional_desc;
                }
                offerDescription = resources.getString(descriptionRes);
            } else {
                offerDescription = null;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                MutableLiveData<String> recordSlotListData;
                if (viewModel != null) {
                    // The text comes from getPriceText and is written only to noteText. No
                    // visibility depends on it.
                    recordSlotListData = viewModel.getPriceText();
                } else {
                    recordSlotListData = null;
                }
                updateLiveDataRegistration(11, recordSlotListData);
                if (recordSlotListData != null) {
                    recordSlotList = recordSlotListData.getValue();
                } else {
                    recordSlotList = null;
                }
            } else {
                recordSlotList = null;
            }
            long availableDirty = dirtyFlags & 0x19000L;
            if (availableDirty != 0L) {
                MutableLiveData<java.lang.Boolean> availableData;
                if (viewModel != null) {
                    availableData = viewModel.getAvailableData();
                } else {
                    availableData = null;
                }
                updateLiveDataRegistration(12, availableData);
                boolean available = ViewDataBinding.safeUnbox(availableData != null ? availableData.getValue() : null);
                if (availableDirty != 0L) {
                    dirtyFlags |= available ? 1073741824L : 536870912L;
                }
                // An unavailable state makes mboundView5 INVISIBLE, keeping its space, rather than
                // GONE.
                if (!available) {
                    availableVisibility = View.INVISIBLE;
                } else {
                    availableVisibility = View.VISIBLE;
                }
            } else {
                availableVisibility = View.VISIBLE;
            }
            long menuListingDirty = dirtyFlags & 0x1a000L;
            if (menuListingDirty != 0L) {
                if (viewModel != null) {
                    menuListingData = viewModel.getRootListing();
                } else {
                    menuListingData = null;
                }
                updateLiveDataRegistration(13, menuListingData);
                if (menuListingData != null) {
                    menuListing = menuListingData.getValue();
                } else {
                    menuListing = null;
                }
                // Only the presence of the listing is tested here. Its menus are counted later,
                // once the offer-list bits show whether the count is needed.
                if (menuListing != null) {
                    hasMenuListing = 1;
                } else {
                    hasMenuListing = 0;
                }
                if (menuListingDirty != 0L) {
                    if (hasMenuListing != 0) {
                        // Setting bit 1 of the second word makes the later re-read count this
                        // listing's menus, for use by the tab-bar and prepaid-menu sections.
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                menuListingData = null;
                menuListing = null;
                hasMenuListing = 0;
            }
            // The mask also includes the offer-alerts bit 0x20 because the header, which shares
            // this section, depends on alerts too. The menuList visibility itself is only
            // recomputed under 0x1c000.
            long filterOptionsDirty = dirtyFlags & 0x1c020L;
            if (filterOptionsDirty != 0L) {
                MutableLiveData<ArrayList<BookingMenuFilterOptionModel>> filterOptionsData;
                if (viewModel != null) {
                    filterOptionsData = viewModel.getFilterOptions();
                } else {
                    filterOptionsData = null;
                }
                updateLiveDataRegistration(14, filterOptionsData);
                ArrayList<BookingMenuFilterOptionModel> filterOptions;
                if (filterOptionsData != null) {
                    filterOptions = filterOptionsData.getValue();
                } else {
                    filterOptions = null;
                }
                if (filterOptions != null && filterOptions.size() > 0) {
                    hasFilterOptions = 1;
                } else {
                    hasFilterOptions = 0;
                }
                if (filterOptionsDirty != 0L) {
                    if (hasFilterOptions != 0) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        // Bit 0x2000000000 (no filter options) triggers the offer-alerts re-read
                        // below. This gives the header a real alert count even when the alerts
                        // themselves were not dirty this pass.
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x1c000L) != 0L) {
                    dirtyFlags |= hasFilterOptions != 0 ? 281474976710656L : 140737488355328L;
                }
                // menuList is hidden only when a filter-related bit is set and there are no
                // options. A pass dirtied only by alerts leaves the visibility VISIBLE, but
                // menuList is not written in that case.
                if ((dirtyFlags & 0x1c000L) != 0L && hasFilterOptions == 0) {
                    filterOptionVisibility = View.GONE;
                } else {
                    filterOptionVisibility = View.VISIBLE;
                }
            } else {
                hasFilterOptions = 0;
                filterOptionVisibility = View.VISIBLE;
            }
        } else {
            // Nothing is dirty, so these defaults are never written to a view.
            showLoadingStateListener = null;
            bookButtonBackground = null;
            confirmSelectionListener = null;
            hideLoadingStateListener = null;
            bookButtonSecondaryBackground = null;
            resetSelectionsListener = null;
            offerAlertsData = null;
            recordSlotList = null;
            fullStatus = null;
            offerDescription = null;
            currencyPrefix = null;
            offerAlerts = null;
            noticeText = null;
            menuListingData = null;
            menuListing = null;
            selectedCount = 0;
            hasFilterOptions = 0;
            recordSlotTextColor = 0;
            noticeTextColor = 0;
            currencyPrefixTextColor = 0;
            bookButtonTextColorRes = 0;
            fullStatusVisibility = View.VISIBLE;
            hasOffers = 0;
            filterOptionVisibility = View.VISIBLE;
            emptyStateVisibility = View.VISIBLE;
            noticeVisibility = View.VISIBLE;
            offerAlertCount = 0;
            hasOfferAlerts = 0;
            cancelGoneVisibility = View.VISIBLE;
            cancelVisibility = View.VISIBLE;
            footerVisibility = View.VISIBLE;
            currencyPrefixTint = 0;
            hasMenuListing = 0;
            availableVisibility = View.VISIBLE;
            offerAlertVisibility = View.VISIBLE;
        }
        // offer alerts are read again when the header depends on them without filter options
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (viewModel != null) {
                offerAlertsData = viewModel.getOfferAlerts();
            }
            updateLiveDataRegistration(5, offerAlertsData);
            if (offerAlertsData != null) {
                offerAlerts = offerAlertsData.getValue();
            }
            // Example: the alerts did not change this pass, so offerAlertCount is still the
            // default 0, but the re-read list holds 2 alerts. hasOfferAlerts becomes 1 and the
            // header stays visible.
            if ((offerAlerts != null ? offerAlerts.size() : offerAlertCount) > 0) {
                hasOfferAlerts = 1;
            } else {
                hasOfferAlerts = 0;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                dirtyFlags |= hasOfferAlerts != 0 ? 17179869184L : 8589934592L;
            }
        }
        int hasMenus;
        int menuCount;
        // This block is entered when the offer-list branch asked for the listing, either for a
        // fresh presence check (with offers) or for a menu count (without offers).
        if ((dirtyFlags & 0x4020000000000L) != 0L) {
            if (viewModel != null) {
                menuListingData = viewModel.getRootListing();
            }
            updateLiveDataRegistration(13, menuListingData);
            if (menuListingData != null) {
                menuListing = menuListingData.getValue();
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (menuListing != null) {
                    hasMenuListing = 1;
                } else {
                    hasMenuListing = 0;
                }
                if ((dirtyFlags & 0x1a000L) != 0L) {
                    if (hasMenuListing != 0) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            }
            // The menu count is computed only in the no-offers case. It decides whether content
            // stays visible on menus alone.
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (menuListing != null) {
                    menuModels = menuListing.bookingMenuModels;
                }
                if (menuModels != null) {
                    menuCount = menuModels.size();
                } else {
                    menuCount = 0;
                }
                hasMenus = menuCount > 0 ? 1 : 0;
            } else {
                menuCount = 0;
                hasMenus = 0;
            }
        } else {
            menuCount = 0;
            hasMenus = 0;
        }
        long headerDirty = dirtyFlags & 0x1c020L;
        int headerVisibility;
        if (headerDirty != 0L) {
            // The header is visible when there are filter options or offer alerts. For example, 0
            // options and 3 alerts gives VISIBLE, and 0 and 0 gives GONE.
            if (hasFilterOptions != 0) {
                hasOfferAlerts = 1;
            }
            if (headerDirty != 0L) {
                dirtyFlags |= hasOfferAlerts != 0 ? 288230376151711744L : 144115188075855872L;
            }
            if (hasOfferAlerts == 0) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = View.VISIBLE;
        }
        long contentDirty = dirtyFlags & 0x1a002L;
        int hasOffersAndListing;
        int contentVisibility;
        if (contentDirty != 0L) {
            int hasOffersOrMenus;
            // Content is visible when there are offers or, failing that, menus. For example, 0
            // offers and a listing with 2 menus gives VISIBLE. hasOffersAndListing is 1 only when
            // both the offers and the listing exist.
            if (hasOffers != 0) {
                hasOffersOrMenus = 1;
            } else {
                hasOffersOrMenus = hasMenus;
            }
            if (hasOffers != 0) {
                hasOffersAndListing = hasMenuListing;
            } else {
                hasOffersAndListing = 0;
            }
            if (contentDirty != 0L) {
                dirtyFlags |= hasOffersOrMenus != 0 ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x1a002L) != 0L) {
                if (hasOffersAndListing != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            contentVisibility = hasOffersOrMenus != 0 ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = View.VISIBLE;
            hasOffersAndListing = 0;
        }
        // When offers and a listing both exist, or a listing was found earlier, the menus are
        // counted again for the tab bar and prepaid menu. With no view model, the earlier listing
        // and menuCount serve as fallbacks.
        if ((dirtyFlags & 0x400000L) != 0L || (dirtyFlags_1 & 1L) != 0L) {
            MutableLiveData<BookingMenuRootListingModel> listingData = viewModel != null
                    ? viewModel.getRootListing() : menuListingData;
            updateLiveDataRegistration(13, listingData);
            BookingMenuRootListingModel listing = listingData != null ? listingData.getValue() : menuListing;
            if (listing != null) {
                menuModels = listing.bookingMenuModels;
            }
            if ((menuModels != null ? menuModels.size() : menuCount) > 0) {
                hasMenus = 1;
            } else {
                hasMenus = 0;
            }
        }
        long tabBarDirty = dirtyFlags & 0x1a002L;
        int tabBarVisibility;
        if (tabBarDirty != 0L) {
            int showTabs;
            // The tab bar shows only when offers, a listing and at least one menu all exist. For
            // example, 1 offer with a listing of 0 menus gives GONE.
            if (hasOffersAndListing != 0) {
                showTabs = hasMenus;
            } else {
                showTabs = 0;
            }
            if (tabBarDirty != 0L) {
                dirtyFlags |= showTabs != 0 ? 70368744177664L : 35184372088832L;
            }
            if (showTabs == 0) {
                tabBarVisibility = View.GONE;
            } else {
                tabBarVisibility = View.VISIBLE;
            }
        } else {
            tabBarVisibility = View.VISIBLE;
        }
        long prepaidMenuDirty = dirtyFlags & 0x1a000L;
        int prepaidMenuVisibility;
        if (prepaidMenuDirty != 0L) {
            // Without a listing, hasMenus is forced to 0, so subtitle and contentLayout are hidden
            // whatever count was computed earlier.
            if (hasMenuListing == 0) {
                hasMenus = 0;
            }
            if (prepaidMenuDirty != 0L) {
                dirtyFlags |= hasMenus != 0 ? 67108864L : 33554432L;
            }
            prepaidMenuVisibility = hasMenus != 0 ? View.VISIBLE : View.GONE;
        } else {
            prepaidMenuVisibility = View.VISIBLE;
        }
        // The apply blocks reuse the compute masks, so each view is written only in a pass that
        // derived its value.
        if ((dirtyFlags & 0x18001L) != 0L) {
            TextViewBindingAdapters.bindFormattedNumber(emptyText, selectedCount);
        }
        if ((0x18080L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(emptyText, bookButtonBackground);
            TextViewBindingAdapters.bindTextColorSelector(emptyText, bookButtonTextColorRes);
            ViewBindingAdapter.setBackground(checkoutButton, bookButtonSecondaryBackground);
            TextViewBindingAdapters.bindTextColorSelector(checkoutButton, bookButtonTextColorRes);
            mboundView21.setTextColor(noticeTextColor);
            this.totalText.setTextColor(currencyPrefixTextColor);
            noteText.setTextColor(recordSlotTextColor);
            // setBackgroundTintList exists only on API 21 and above, so older builds skip the
            // currency-prefix tint while still getting the text color.
            if (getBuildSdkInt() >= 21) {
                this.totalText.setBackgroundTintList(Converters.convertColorToColorStateList(currencyPrefixTint));
            }
        }
        // emptyText and checkoutButton both trigger showLoadingState. mboundView2 triggers
        // confirmSelection, mboundView4 triggers hideLoadingState and totalPriceText triggers
        // resetSelections.
        if ((0x18000L & dirtyFlags) != 0L) {
            emptyText.setOnClickListener(showLoadingStateListener);
            checkoutButton.setOnClickListener(showLoadingStateListener);
            mboundView2.setOnClickListener(confirmSelectionListener);
            mboundView4.setOnClickListener(hideLoadingStateListener);
            totalPriceText.setOnClickListener(resetSelectionsListener);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            cartContainer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x1a002L) != 0L) {
            priceContainer.setVisibility(contentVisibility);
            summaryContainer.setVisibility(tabBarVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            subtitle.setVisibility(prepaidMenuVisibility);
            contentLayout.setVisibility(prepaidMenuVisibility);
        }
        if ((0x18200L & dirtyFlags) != 0L) {
            mboundView16.setVisibility(cancelVisibility);
            mboundView20.setVisibility(cancelGoneVisibility);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView21, noticeText);
            mboundView21.setVisibility(noticeVisibility);
        }
        if ((0x18008L & dirtyFlags) != 0L) {
            mboundView3.setVisibility(emptyStateVisibility);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            mboundView5.setVisibility(availableVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            menuList.setVisibility(filterOptionVisibility);
        }
        if ((0x18100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, currencyPrefix);
        }
        if ((dirtyFlags & 0x1c020L) != 0L) {
            bottomContainer.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            addonList.setVisibility(offerAlertVisibility);
        }
        if ((0x18400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hintText, offerDescription);
        }
        if ((0x18040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(nameText, fullStatus);
            nameText.setVisibility(fullStatusVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(noteText, recordSlotList);
        }
    }
    /**
     * setValue returns null for a null view model, so the caller attaches no listener in that
     * case. onClick forwards the clicked view to confirmSelection.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BookingOfferLayerViewModel value;
        public OnClickListenerImpl setValue(BookingOfferLayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmSelection(arg0);
        }
    }
    /**
     * Same pattern as the holder above, forwarding to resetSelections.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BookingOfferLayerViewModel value;
        public OnClickListenerImpl1 setValue(BookingOfferLayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resetSelections(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showLoadingState. This one holder serves two buttons.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BookingOfferLayerViewModel value;
        public OnClickListenerImpl2 setValue(BookingOfferLayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLoadingState(arg0);
        }
    }
    /**
     * Same pattern, forwarding to hideLoadingState.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BookingOfferLayerViewModel value;
        public OnClickListenerImpl3 setValue(BookingOfferLayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideLoadingState(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The second flag word is only ever filled with branch bits inside executeBindings. Both words
     * start all-ones until the constructor's invalidateAll resets them.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCountData
        flag 1 (0x2L): viewModel.offerListData
        flag 2 (0x4L): viewModel.footerVisibleData
        flag 3 (0x8L): viewModel.emptyState
        flag 4 (0x10L): viewModel.noticeTextData
        flag 5 (0x20L): viewModel.menuOfferAlertsData
        flag 6 (0x40L): viewModel.fullStatusData
        flag 7 (0x80L): viewModel.premiumData
        flag 8 (0x100L): viewModel.currencyPrefixData
        flag 9 (0x200L): viewModel.cancelData
        flag 10 (0x400L): viewModel.noConjunctionData
        flag 11 (0x800L): viewModel.recordSlotListData
        flag 12 (0x1000L): viewModel.availableData
        flag 13 (0x2000L): viewModel.menuListingData
        flag 14 (0x4000L): viewModel.filterOptionsData
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
