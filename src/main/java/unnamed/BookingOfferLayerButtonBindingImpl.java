/*
 * Binds a booking offer layer's bottom button area to a BookingOfferAndMenuViewModel. setViewModel
 * sets bit 0x80 and requests a rebind. executeBindings then reads seven LiveData values from the
 * view model and registers each under a local field id from 0 to 6, so later value changes come
 * back through onFieldChange, which sets the bit 1 << id. Each group of views updates only when
 * its own field bit, the view-model bit 0x80 or the full-rebind bit 0x100 is set. The boolean from
 * getHasPremiumMenu swaps colours and drawables between premium and standard looks. One reused
 * OfferInfoClickHandler forwards clicks on the title text and the action button to the view model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferAndMenuViewModel;

public class BookingOfferLayerButtonBindingImpl extends BookingOfferLayerButtonBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only slots 8 and 9 are found by id. The other slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private final ConstraintLayout contentLayout;
    private final RelativeLayout mboundView5;
    private final TextView mboundView6;
    /**
     * Created lazily on the first rebind that has a view model, then reused and re-pointed on
     * every later one.
     */
    private OfferInfoClickHandler clickHandler;
    // Dirty flags: bits 0-6 for the LiveData fields, bit 7 for the view model, bit 8 for a full rebind
    private long getSubtitle = -1L;

    /**
     * Bridges a view click to the view model's onOfferInfoClick. It is attached only while it
     * holds a non-null view model.
     */
    public static class OfferInfoClickHandler implements View.OnClickListener {
        private BookingOfferAndMenuViewModel viewModel;

        /**
         * Returning null when the value is null lets the caller clear the click listeners instead
         * of attaching a handler with nothing to call.
         */
        public OfferInfoClickHandler withViewModel(BookingOfferAndMenuViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onOfferInfoClick(view);
        }
    }

    static {
        // These indices must match the casts in the private constructor: slot 8 is the View passed
        // to the base class and slot 9 is the ImageView.
        sViewsWithIds.put(R.id.bottom_btn_shadow, 8);
        sViewsWithIds.put(R.id.bottombarbutton_basket, 9);
    }

    public BookingOfferLayerButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10-slot array covers indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                INCLUDES, sViewsWithIds));
    }

    private BookingOfferLayerButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed LiveData fields. Ids 0 to 6 are used in onFieldChange and
        // in updateLiveDataRegistration.
        super(bindingComponent, root, 7, (TextView) bindings[7], (Button) bindings[3], (View) bindings[8], (ImageView) bindings[9], (TextView) bindings[2], (TextView) bindings[4]);
        titleText.setTag(null);
        actionButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        mboundView5 = (RelativeLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings fill every view, with a null view
        // model giving defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask that executeBindings tests, so all view groups are
            // rewritten.
            getSubtitle = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return getSubtitle != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the only variable this layout accepts. Any other id returns false.
        if (359 == variableId) {
            setViewModel((BookingOfferAndMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingOfferAndMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is included in every group mask. A new view model therefore causes all
            // seven LiveData objects to be fetched again and re-registered.
            getSubtitle |= 0x80L;
        }
        // Notifies observers of this binding's property 359 before the rebind is scheduled.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so case n always sets
        // dirty bit 1 << n. A cast that does not match the registered type would throw.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelOfferCount((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSoldOut((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelFooterText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelPremium((LiveData<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> getInstance, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfferCount(MutableLiveData<Integer> getSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(MutableLiveData<java.lang.Boolean> isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoldOut(MutableLiveData<java.lang.Boolean> soldOut, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooterText(MutableLiveData<String> getFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPremium(LiveData<java.lang.Boolean> isPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.getSubtitle |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a LiveData change during this
        // pass sets new bits and schedules another rebind.
        synchronized (this) {
            dirtyFlags = this.getSubtitle;
            this.getSubtitle = 0;
        }
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<Integer> viewModelOfferCount = null;
        BookingOfferAndMenuViewModel viewModel = this.viewModel;
        String viewModelFooterTextValue = null;
        LiveData<java.lang.Boolean> viewModelPremium = null;
        int viewModelOfferCountValue = 0;
        String viewModelSubtitleValue = null;
        java.lang.String viewModelTitleValue = null;
        boolean viewModelSoldOutValue = false;
        boolean viewModelPremiumValue = false;
        Drawable ViewModelPremiumBookButtonBackground = null;
        boolean viewModelVisibleValue = false;
        int ViewModelPremiumTitleTextTintList = 0;
        int viewModelFooterTextVISIBLEGONE = 0;
        int ViewModelPremiumViewSubtitleTextColor = 0;
        int ViewModelPremiumTextColorFooter = 0;
        int ViewModelPremiumTitleText = 0;
        Drawable ViewModelPremiumBookButtonShadowBackground = null;
        OfferInfoClickHandler androidViewViewOnClickListener = null;
        int ViewModelPremiumBookButtonTextColor = 0;
        MutableLiveData<String> viewModelSubtitle = null;
        MutableLiveData<String> viewModelFooterText = null;
        int viewModelSubtitleVISIBLEGONE = 0;
        int viewModelVisibleGONEVISIBLE = 0;
        MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        MutableLiveData<java.lang.Boolean> viewModelSoldOut = null;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100. When none are set, no value is
        // read and every later guard fails as well.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: after only field 0 changes, the flags are 0x1. Only this block runs, and
            // only the setText on subtitleText near the end.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getCountLiveData();
                }
                // This replaces the observer held for field 0. Passing null when there is no view
                // model drops the previous registration.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelOfferCount = viewModel.getItemWidthLiveData();
                }
                updateLiveDataRegistration(1, viewModelOfferCount);

                // safeUnbox turns a missing value into 0, so the width set later falls back to 0.
                viewModelOfferCountValue = ViewDataBinding.safeUnbox(
                        viewModelOfferCount != null ? viewModelOfferCount.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.getHasMenuSelectionLiveData();
                }
                updateLiveDataRegistration(2, viewModelVisible);

                viewModelVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelVisible != null ? viewModelVisible.getValue() : null);
                // This inner test repeats the outer one. The bits it adds go only into the local
                // flags, and no later mask includes them.
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelVisibleValue) {
                        dirtyFlags |= 0x100000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x8000000L;
                    }
                }
                // The two values are always opposite: true shows contentLayout and hides
                // mboundView5, and false does the reverse.
                viewModelSubtitleVISIBLEGONE = viewModelVisibleValue ? View.VISIBLE : View.GONE;
                viewModelVisibleGONEVISIBLE = viewModelVisibleValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelSoldOut = viewModel.getBookEnabledLiveData();
                }
                updateLiveDataRegistration(3, viewModelSoldOut);

                // A null or absent value unboxes to false, which disables both buttons later.
                viewModelSoldOutValue = ViewDataBinding.safeUnbox(
                        viewModelSoldOut != null ? viewModelSoldOut.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getPriceLiveData();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
            // Without a view model, no handler is built and the listener stays null, so the later
            // setOnClickListener calls remove any earlier handler.
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                if (this.clickHandler == null) {
                    this.clickHandler = new OfferInfoClickHandler();
                }
                androidViewViewOnClickListener = this.clickHandler.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelFooterText = viewModel.getSummaryLiveData();
                }
                updateLiveDataRegistration(5, viewModelFooterText);

                if (viewModelFooterText != null) {
                    viewModelFooterTextValue = viewModelFooterText.getValue();
                }

                // TextUtils.isEmpty is true for both null and "", and either one hides the footer
                // text.
                boolean viewModelFooterTextTextUtilsisEmpty = TextUtils.isEmpty(viewModelFooterTextValue);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelFooterTextTextUtilsisEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelFooterTextVISIBLEGONE = viewModelFooterTextTextUtilsisEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelPremium = viewModel.getHasPremiumMenu();
                }
                updateLiveDataRegistration(6, viewModelPremium);

                viewModelPremiumValue = ViewDataBinding.safeUnbox(
                        viewModelPremium != null ? viewModelPremium.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelPremiumValue) {
                        dirtyFlags |= 0x1455000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0xa2a800L | 0x2000000L;
                    }
                }
                // These are colour resource ids, not resolved colours. bindTextColorSelector
                // receives them as ids.
                ViewModelPremiumBookButtonTextColor = viewModelPremiumValue ?
                        R.color.gold_dgy_color : R.color.w_dgy_color;
                // getColorFromResource resolves each colour through the given view's context.
                ViewModelPremiumTextColorFooter = viewModelPremiumValue ? getColorFromResource(mboundView6, R.color.premium_bg) : getColorFromResource(mboundView6, com.norvitix.mpsdk.R.color.br);
                ViewModelPremiumBookButtonBackground = AppCompatResources.getDrawable(titleText.getContext(),
                        viewModelPremiumValue ? R.drawable.selector_book_button_premium : R.drawable.selector_book_button);
                ViewModelPremiumTitleText = viewModelPremiumValue ? getColorFromResource(subtitleText, R.color.premium_gold_text) : getColorFromResource(subtitleText, com.norvitix.mpsdk.R.color.w);
                ViewModelPremiumTitleTextTintList = viewModelPremiumValue ? getColorFromResource(subtitleText, R.color.premium_bg)
                        : getColorFromResource(subtitleText, com.norvitix.mpsdk.R.color.dr);
                ViewModelPremiumViewSubtitleTextColor = viewModelPremiumValue ? getColorFromResource(detailText, R.color.premium_bg)
                        : getColorFromResource(detailText, com.norvitix.mpsdk.R.color.bgy);
                ViewModelPremiumBookButtonShadowBackground = viewModelPremiumValue ?
                        AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.selector_book_button_premium)
                        : AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.selector_book_button);
            }
        }
        // The width is applied only when field 1, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setLayoutWidth(this.titleText, viewModelOfferCountValue);
        }
        // Premium styling is rewritten as a block whenever field 6, the view model or a full
        // rebind is dirty.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, ViewModelPremiumBookButtonBackground);
            TextViewBindingAdapters.bindTextColorSelector(this.titleText, ViewModelPremiumBookButtonTextColor);
            ViewBindingAdapter.setBackground(this.actionButton, ViewModelPremiumBookButtonShadowBackground);
            TextViewBindingAdapters.bindTextColorSelector(this.actionButton, ViewModelPremiumBookButtonTextColor);
            this.mboundView6.setTextColor(ViewModelPremiumTextColorFooter);
            this.subtitleText.setTextColor(ViewModelPremiumTitleText);
            this.detailText.setTextColor(ViewModelPremiumViewSubtitleTextColor);
            // View.setBackgroundTintList exists only from API 21, so older builds keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(ViewModelPremiumTitleTextTintList));
            }
        }
        // Both buttons take the same enabled state from field 3.
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setViewEnabled(this.titleText, viewModelSoldOutValue);
            BindingAdapters.setViewEnabled(this.actionButton, viewModelSoldOutValue);
        }
        // With a null view model these calls pass null and clear the listeners.
        if ((dirtyFlags & 0x180L) != 0) {
            this.titleText.setOnClickListener(androidViewViewOnClickListener);
            this.actionButton.setOnClickListener(androidViewViewOnClickListener);
        }
        // Both visibilities are set together, so the two layouts never drift apart.
        if ((dirtyFlags & 0x184L) != 0) {
            this.contentLayout.setVisibility(viewModelSubtitleVISIBLEGONE);
            this.mboundView5.setVisibility(viewModelVisibleGONEVISIBLE);
        }
        // The footer text and its visibility update together, so an emptied footer is hidden in
        // the same pass.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelFooterTextValue);
            this.mboundView6.setVisibility(viewModelFooterTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // subtitleText receives the value that was read from field 0.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleValue);
        }
        // detailText receives the value that was read from field 4 through getPriceLiveData.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelSubtitleValue);
        }
    }
}
