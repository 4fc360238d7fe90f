/*
 * Binds one checkout offer row to a CheckoutPaymentMethodDiscountItemViewModel: a checkbox, title
 * and amount text, an icon, a description, the root layout and a select overlay. Setting the view
 * model, or a change in any of its 13 observed LiveData values, sets a bit in mDirtyFlags and
 * leads to a rebind. executeBindings later takes and clears those bits under the instance lock,
 * re-reads only the affected values and pushes them into the views. Bits 0x1 to 0x1000 stand for
 * LiveData slots 0–12, 0x2000 for a new view model and 0x4000 for a full invalidate, so the last
 * two refresh every view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodDiscountItemViewModel;
import com.norvitix.android.ui.activity.widget.CustomEllipsizeTextView;

public class CheckoutItemBindingImpl extends CheckoutItemBinding {

    /**
     * Receives the views that mapBindings found, in index order 0–6, and hands five of them to the
     * superclass. The 13 is the number of observable slots, which matches cases 0–12 in
     * onFieldChange. Each bound view's tag is reset to null after lookup. setRootTag then ties
     * this binding to the root, and invalidateAll schedules the first full bind.
     */
    private CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (CheckBox) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (CustomEllipsizeTextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        // The root ConstraintLayout at index 0 and the overlay view at index 6 are held here
        // rather than in the superclass; executeBindings only gives them click listeners.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.selectView = (View) bindings[6];
        this.selectView.setTag(null);
        this.description.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * mapBindings walks the root's view tree and returns an array of 7 views, indexed as the
     * private constructor expects.
     */
    public CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }


    /**
     * Null because this layout declares no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null because no views are looked up by id alone; every mapped view takes part in a binding.
     */
    private static final SparseIntArray sparseIds = null;

    private final ConstraintLayout containerLayout;
    private final View selectView;

    // Forwards clicks to the view model's listener; setValue returns null when there is none.
    public static class LinkClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public LinkClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Same forwarding wrapper as LinkClickListener, kept separate so the container and the select
     * overlay each hold their own delegate.
     */
    public static class SelectClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public SelectClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * One bit for each reason to rebind: 0x1–0x1000 for LiveData slots 0–12, 0x2000 for
     * setViewModel and 0x4000 for invalidateAll. The -1 start value is overwritten when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created on the first bind that has a non-null listener and reused on later binds, so a
     * rebind only swaps the delegate.
     */
    private LinkClickListener linkClickListener;
    private SelectClickListener selectClickListener;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4000. Every mask tested in executeBindings includes this bit, so
                // this one bit refreshes all views.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any set bit counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        // Accepts only variable id 359 and casts the object to the view model type, which throws
        // ClassCastException for any other non-null type. Any other id returns false, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodDiscountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodDiscountItemViewModel ViewModel) {
        // The field is assigned before the bit is set, so a bind that sees 0x2000 reads the new
        // model. Passing null binds every view from null, 0 or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every mask except the 0x4000-only check, so each LiveData slot is
            // re-registered to the new model's objects and each view is refreshed.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeOffer((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.OfferModel>) object, fieldId);
            case 3 :
                return onChangeChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSubtitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTitleBackground((androidx.lifecycle.LiveData<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case 6 :
                return onChangeEllipsizeText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeCheckBoxBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeCheckBoxVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeEllipsizeTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeTitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeImageVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeStrikeThrough((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty and returns true. Any other id returns false and
     * triggers no rebind. The twelve handlers below follow the same pattern with bits 0x2 through
     * 0x1000.
     */
    private boolean onChangeImageUrl(androidx.lifecycle.LiveData<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(androidx.lifecycle.LiveData<java.lang.Integer> TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffer(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.OfferModel> Offer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.lifecycle.LiveData<java.lang.Boolean> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> SubtitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBackground(androidx.lifecycle.LiveData<android.graphics.drawable.GradientDrawable> TitleBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEllipsizeText(androidx.lifecycle.LiveData<java.lang.CharSequence> EllipsizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckBoxBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> CheckBoxBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckBoxVisibility(androidx.lifecycle.LiveData<java.lang.Integer> CheckBoxVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEllipsizeTextColor(androidx.lifecycle.LiveData<java.lang.Integer> EllipsizeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> TitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStrikeThrough(androidx.lifecycle.LiveData<java.lang.Boolean> StrikeThrough, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        CheckoutPaymentMethodDiscountItemViewModel mViewModel = this.mViewModel;
        String viewModelImageUrl0 = null;
        int viewModelTextColor3 = 0;
        LinkClickListener viewModelLinkListenerViewAndroidViewViewOnClickListener = null;
        SelectClickListener viewModelSelectListenerViewAndroidViewViewOnClickListener = null;
        String viewModelOfferTag = null;
        boolean viewModelChecked3 = false;
        int viewModelSubtitleVisibility4 = 0;
        GradientDrawable viewModelTitleBackground5 = null;
        CharSequence viewModelEllipsizeText6 = null;
        Drawable viewModelCheckBoxBackground7 = null;
        int viewModelCheckBoxVisibility8 = 0;
        int viewModelEllipsizeTextColor9 = 0;
        int viewModelTitleVisibility11 = 0;
        int viewModelImageVisibility12 = 0;
        boolean viewModelStrikeThrough13 = false;

        // 0x7fff covers all fifteen bits. Each inner block runs when its own slot bit, 0x2000 or
        // 0x4000 is set; for example, mask 0x6001 serves the image URL.
        if ((dirtyFlags & 0x7fffL) != 0) {
                if ((dirtyFlags & 0x6001L) != 0) {
                        LiveData<String> ViewModelImageUrl = null;
                        if (mViewModel != null) {
                            ViewModelImageUrl = mViewModel.getOfferThumbnail();
                        }
                        // Points slot 0 at the current LiveData, or at none when the model is
                        // null, so later changes to it arrive in onFieldChange as slot 0.
                        updateLiveDataRegistration(0, ViewModelImageUrl);
                        if (ViewModelImageUrl != null) {
                            viewModelImageUrl0 = ViewModelImageUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                        LiveData<Integer> ViewModelTextColor = null;
                        if (mViewModel != null) {
                            ViewModelTextColor = mViewModel.getTextColor();
                        }
                        updateLiveDataRegistration(1, ViewModelTextColor);
                        // safeUnbox turns a null LiveData or a null value into 0, so the title
                        // color becomes 0 instead of throwing.
                        viewModelTextColor3 = ViewDataBinding.safeUnbox(ViewModelTextColor != null ? ViewModelTextColor.getValue() : null);
                }
                // The listeners are plain getters, not LiveData, so they refresh only on 0x2000 or
                // 0x4000 and never on a slot change.
                if ((dirtyFlags & 0x6000L) != 0) {
                        View.OnClickListener viewModelLinkListener = null;
                        View.OnClickListener viewModelSelectListener = null;
                        if (mViewModel != null) {
                            viewModelLinkListener = mViewModel.getLinkListener();
                            viewModelSelectListener = mViewModel.getSelectListener();
                        }
                        if (viewModelLinkListener != null) {
                            // If the model's listener is null, the local stays null and the
                            // container's click listener is cleared below; otherwise the shared
                            // wrapper receives the new delegate.
                            viewModelLinkListenerViewAndroidViewViewOnClickListener = (((linkClickListener == null) ? (linkClickListener = new LinkClickListener()) : linkClickListener).setValue(viewModelLinkListener));
                        }
                        if (viewModelSelectListener != null) {
                            viewModelSelectListenerViewAndroidViewViewOnClickListener = (((selectClickListener == null) ? (selectClickListener = new SelectClickListener()) : selectClickListener).setValue(viewModelSelectListener));
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                        MutableLiveData<TakeAwayCheckOutModel.BillingModel.OfferModel> ViewModelOffer = null;
                        if (mViewModel != null) {
                            ViewModelOffer = mViewModel.getSelectedOffer();
                        }
                        updateLiveDataRegistration(2, ViewModelOffer);
                        TakeAwayCheckOutModel.BillingModel.OfferModel ViewModelOfferData = null;
                        if (ViewModelOffer != null) {
                            ViewModelOfferData = ViewModelOffer.getValue();
                        }
                        // A missing offer or a null value leaves the tag null, so both titleText
                        // and amountText get null text.
                        if (ViewModelOfferData != null) {
                            viewModelOfferTag = ViewModelOfferData.tag;
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                        LiveData<Boolean> ViewModelChecked = null;
                        if (mViewModel != null) {
                            ViewModelChecked = mViewModel.getOfferSelected();
                        }
                        updateLiveDataRegistration(3, ViewModelChecked);
                        // A null value unboxes to false, which leaves the checkbox unchecked.
                        viewModelChecked3 = ViewDataBinding.safeUnbox(ViewModelChecked != null ? ViewModelChecked.getValue() : null);
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        LiveData<Integer> ViewModelSubtitleVisibility = null;
                        if (mViewModel != null) {
                            ViewModelSubtitleVisibility = mViewModel.getDisabledOfferVisibility();
                        }
                        updateLiveDataRegistration(4, ViewModelSubtitleVisibility);
                        // A null value unboxes to 0, which equals View.VISIBLE, so a missing value
                        // shows amountText.
                        viewModelSubtitleVisibility4 = ViewDataBinding.safeUnbox(ViewModelSubtitleVisibility != null ? ViewModelSubtitleVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                        LiveData<GradientDrawable> ViewModelTitleBackground = null;
                        if (mViewModel != null) {
                            ViewModelTitleBackground = mViewModel.getOfferStroke();
                        }
                        updateLiveDataRegistration(5, ViewModelTitleBackground);
                        if (ViewModelTitleBackground != null) {
                            viewModelTitleBackground5 = ViewModelTitleBackground.getValue();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        LiveData<CharSequence> ViewModelEllipsizeText = null;
                        if (mViewModel != null) {
                            ViewModelEllipsizeText = mViewModel.getOfferLabel();
                        }
                        updateLiveDataRegistration(6, ViewModelEllipsizeText);
                        if (ViewModelEllipsizeText != null) {
                            viewModelEllipsizeText6 = ViewModelEllipsizeText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                        LiveData<Drawable> ViewModelCheckBoxBackground = null;
                        if (mViewModel != null) {
                            ViewModelCheckBoxBackground = mViewModel.getOfferBackground();
                        }
                        updateLiveDataRegistration(7, ViewModelCheckBoxBackground);
                        if (ViewModelCheckBoxBackground != null) {
                            viewModelCheckBoxBackground7 = ViewModelCheckBoxBackground.getValue();
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        LiveData<Integer> ViewModelCheckBoxVisibility = null;
                        if (mViewModel != null) {
                            ViewModelCheckBoxVisibility = mViewModel.getSelectVisibility();
                        }
                        updateLiveDataRegistration(8, ViewModelCheckBoxVisibility);
                        // As with the other visibilities, a null here gives 0 and the checkbox
                        // stays visible.
                        viewModelCheckBoxVisibility8 = ViewDataBinding.safeUnbox(ViewModelCheckBoxVisibility != null ? ViewModelCheckBoxVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        LiveData<Integer> ViewModelEllipsizeTextColor = null;
                        if (mViewModel != null) {
                            ViewModelEllipsizeTextColor = mViewModel.getFallbackTextColor();
                        }
                        updateLiveDataRegistration(9, ViewModelEllipsizeTextColor);
                        viewModelEllipsizeTextColor9 = ViewDataBinding.safeUnbox(ViewModelEllipsizeTextColor != null ? ViewModelEllipsizeTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                        LiveData<Integer> ViewModelTitleVisibility = null;
                        if (mViewModel != null) {
                            ViewModelTitleVisibility = mViewModel.getEnabledOfferVisibility();
                        }
                        updateLiveDataRegistration(10, ViewModelTitleVisibility);
                        viewModelTitleVisibility11 = ViewDataBinding.safeUnbox(ViewModelTitleVisibility != null ? ViewModelTitleVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                        LiveData<Integer> ViewModelImageVisibility = null;
                        if (mViewModel != null) {
                            ViewModelImageVisibility = mViewModel.getOfferThumbnailVisibility();
                        }
                        updateLiveDataRegistration(11, ViewModelImageVisibility);
                        viewModelImageVisibility12 = ViewDataBinding.safeUnbox(ViewModelImageVisibility != null ? ViewModelImageVisibility.getValue() : null);
                }
                // Strike-through uses mask 0x7000: its own bit 0x1000 plus 0x2000 and 0x4000.
                if ((dirtyFlags & 0x7000L) != 0) {
                        LiveData<Boolean> ViewModelStrikeThrough = null;
                        if (mViewModel != null) {
                            ViewModelStrikeThrough = mViewModel.getCardDisabled();
                        }
                        updateLiveDataRegistration(12, ViewModelStrikeThrough);
                        viewModelStrikeThrough13 = ViewDataBinding.safeUnbox(ViewModelStrikeThrough != null ? ViewModelStrikeThrough.getValue() : null);
                }
        }
        // Each setter runs only when its mask matches this pass; for example, flags of just 0x8
        // update only the checked state and leave the other views untouched.
        if ((dirtyFlags & 0x6080L) != 0) {
            ViewBindingAdapter.setBackground(this.checkBox, viewModelCheckBoxBackground7);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked3);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.checkBox.setVisibility(viewModelCheckBoxVisibility8);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, viewModelTitleBackground5);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The same offer tag is written to titleText and amountText.
            TextViewBindingAdapter.setText(this.titleText, viewModelOfferTag);
            TextViewBindingAdapter.setText(this.amountText, viewModelOfferTag);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.titleText.setTextColor(viewModelTextColor3);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.titleText.setVisibility(viewModelTitleVisibility11);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.icon.setVisibility(viewModelImageVisibility12);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Only the URL comes from the view model; every other argument is a fixed null, 0,
            // 0.0f or false.
            ImageBindingAdapter.loadImage(this.icon, viewModelImageUrl0, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Both listeners are set together under 0x6000, and a null value removes the view's
            // click listener.
            this.containerLayout.setOnClickListener(viewModelLinkListenerViewAndroidViewViewOnClickListener);
            this.selectView.setOnClickListener(viewModelSelectListenerViewAndroidViewViewOnClickListener);
        }
        // Only set on the first full rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.description.setMaxLines(2);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // A null label from the view model gives the description null text.
            TextViewBindingAdapter.setText(this.description, viewModelEllipsizeText6);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.description.setTextColor(viewModelEllipsizeTextColor9);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // Receives false when the card-disabled value or its LiveData is null.
            TextViewBindingAdapters.bindStrikeThrough(this.description, viewModelStrikeThrough13);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // amountText visibility comes from slot 4, not from the offer that supplies its text.
            this.amountText.setVisibility(viewModelSubtitleVisibility4);
        }
    }
}
