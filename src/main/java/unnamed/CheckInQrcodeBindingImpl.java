/*
 * Applies a CheckInViewModel to the check-in QR layout. A premium boolean swaps the card for the
 * premium container, and a QR content string drives the hint row and is rendered into the logo
 * image. A second boolean picks the premium or plain QR icon and colours, and the model's click
 * listener goes on the card. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose bits are set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel;

public class CheckInQrcodeBindingImpl extends CheckInQrcodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout hintContainer;
    private final AppCompatTextView deleteButton;
    private final ConstraintLayout premiumContainer;
    private final ConstraintLayout qrBackground;
    /**
     * Besides the four bits listed in executeBindings, 0x10 asks for a full refresh; the starting
     * value of -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask that executeBindings tests includes
            // that bit.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false, so the caller can try elsewhere.
        if (359 == variableId) {
            setViewModel((CheckInViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    public CheckInQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's eight views into an array in one pass; the private constructor then
        // picks each view out by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckInQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three LiveData registrations, slots 0 to 2, that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[4], (CardView)bindings[1], (AppCompatImageView)bindings[6]);
        // Clearing the tags removes the binding markers that inflation left on the views.
        this.qrCodeImage.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.hintContainer = (ConstraintLayout)bindings[0];
        this.hintContainer.setTag((Object)null);
        this.qrBackground = (ConstraintLayout)bindings[2];
        this.qrBackground.setTag((Object)null);
        this.premiumContainer = (ConstraintLayout)bindings[5];
        this.premiumContainer.setTag((Object)null);
        this.deleteButton = (AppCompatTextView)bindings[7];
        this.deleteButton.setTag((Object)null);
        this.cardView.setTag((Object)null);
        this.logoImage.setTag((Object)null);
        this.setRootTag(root);
        // Ends with a full refresh, so the first executeBindings fills every view even before a
        // model is set.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings;
        // returning true requests a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIsPremium((LiveData<java.lang.Boolean>)object, fieldId);
            }
            case 1: {
                return this.onChangeHint((LiveData<String>)object, fieldId);
            }
            case 2: {
                return this.onChangeIsSelected((LiveData<java.lang.Boolean>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeIsPremium(LiveData<java.lang.Boolean> viewModelIsPremium, int fieldId) {
        // Only fieldId 0 sets the bit, here and in the two handlers below; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(LiveData<String> viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSelected(LiveData<java.lang.Boolean> viewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        Drawable qrIconDrawable = null;
        int checkInCardVisibility = View.VISIBLE;
        int premiumContainerVisibility = View.VISIBLE;
        int hintContainerVisibility = View.VISIBLE;
        int qrBackgroundColor = 0;
        int titleTextColor = 0;
        int deleteButtonTextColor = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckInViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelOnCheckInClickListener = null;
        String viewModelHintGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPremiumGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;

        // Dirty bits: 0x1 isPremium, 0x2 hint, 0x4 isSelected, 0x8 view model
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 covers the premium LiveData, a new model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<java.lang.Boolean> viewModelIsPremium = null;
                java.lang.Boolean viewModelIsPremiumGetValue = null;
                if (viewModel != null) {
                    viewModelIsPremium = viewModel.getHasPremiumMenu();
                }
                // Registering again on each pass moves the observer to the current model's
                // LiveData, or drops it when the model or its LiveData is null.
                this.updateLiveDataRegistration(0, viewModelIsPremium);
                if (viewModelIsPremium != null) {
                    viewModelIsPremiumGetValue = viewModelIsPremium.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no model or no value the card
                // shows and the premium container is gone.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPremiumGetValue = ViewDataBinding.safeUnbox(viewModelIsPremiumGetValue);
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsPremiumGetValue) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 262144L;
                    }
                    else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 131072L;
                    }
                }
                // The card and the premium container are
                // always opposite.
                checkInCardVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelIsPremiumGetValue ? View.GONE : View.VISIBLE;
                premiumContainerVisibility = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsPremiumGetValue ? View.VISIBLE : View.GONE);
            }
            // 0x1a covers the QR content LiveData, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.getQrContent();
                }
                this.updateLiveDataRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
                // Both null and "" count as empty: for example, a null value hides the hint
                // container, while "ABC" shows it.
                boolean textUtilsIsEmptyViewModelHintGetValue = TextUtils.isEmpty((CharSequence)viewModelHintGetValue);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (textUtilsIsEmptyViewModelHintGetValue) {
                        dirtyFlags |= 16384L;
                    }
                    else {
                        dirtyFlags |= 8192L;
                    }
                }
                hintContainerVisibility = (textUtilsIsEmptyViewModelHintGetValue ? View.GONE : View.VISIBLE);
            }
            // The listener is read again only on a new model or a full refresh, since it is not
            // LiveData; with a null model it stays null and clears the card's listener.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                viewModelOnCheckInClickListener = viewModel.getQrClickListener();
            }
            // 0x1c covers slot 2; this slot also reads getHasPremiumMenu, so slots 0 and 2 observe
            // the same LiveData and one change to it sets both bits.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<java.lang.Boolean> viewModelIsSelected = null;
                java.lang.Boolean viewModelIsSelectedGetValue = null;
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.getHasPremiumMenu();
                }
                this.updateLiveDataRegistration(2, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue) {
                        dirtyFlags |= 1344L;
                        dirtyFlags |= 65536L;
                    }
                    else {
                        dirtyFlags |= 672L;
                        dirtyFlags |= 32768L;
                    }
                }
                // For example, true picks checkin_qr_code_premium, a premium_bg background,
                // premium_gold_text for the title and premium_bg for the delete text; false picks
                // checkin_qr_code, checkin_card_background, title_text_color and
                // action_text_color.
                qrIconDrawable = AppCompatResources.getDrawable(this.qrCodeImage.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue ? com.norvitix.android.R.drawable.checkin_qr_code_premium : com.norvitix.android.R.drawable.checkin_qr_code));
                qrBackgroundColor = this.getColorFromResource(this.qrBackground, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue ? com.norvitix.android.R.color.premium_bg : com.norvitix.android.R.color.checkin_card_background));
                titleTextColor = this.getColorFromResource(this.titleText, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue ? com.norvitix.android.R.color.premium_gold_text : com.norvitix.mpsdk.R.color.title_text_color));
                deleteButtonTextColor = this.getColorFromResource(this.deleteButton, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue ? com.norvitix.android.R.color.premium_bg : com.norvitix.mpsdk.R.color.action_text_color));
            }
        }
        // Each group of views below is written only when a bit in its mask was set, so a change to
        // one LiveData leaves the other views untouched.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.qrCodeImage, qrIconDrawable);
            this.titleText.setTextColor(titleTextColor);
            // The resolved colour int is wrapped in a ColorDrawable, because setBackground takes a
            // drawable.
            ViewBindingAdapter.setBackground(this.qrBackground, Converters.convertColorToDrawable(qrBackgroundColor));
            this.deleteButton.setTextColor(deleteButtonTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.hintContainer.setVisibility(hintContainerVisibility);
            // The QR string is passed to renderQrCode along with the logo image even when it is
            // null or empty.
            CheckInViewModel.renderQrCode(this.logoImage, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.premiumContainer.setVisibility(premiumContainerVisibility);
            this.cardView.setVisibility(checkInCardVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.cardView.setOnClickListener(viewModelOnCheckInClickListener);
        }
    }

    static {
        // Null because no views are bound by id alone; every view comes from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
}
