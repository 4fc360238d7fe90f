/*
 * Binds one promotion row to a CheckoutPaymentMethodPromotionItemViewModel. Setting the view
 * model, or a change in any of its four observed LiveData values, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the mask, re-reads only the dirty
 * values, re-registers the observers in slots 0 to 3, and writes the check box, the text and the
 * click listeners. The view model's listeners pass through two reusable wrapper objects, so a
 * rebind swaps the delegate inside the same listener instance instead of creating a new one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodPromotionItemViewModel;

public class LayoutCheckoutPaymentMethodPromotionItemBindingImpl extends LayoutCheckoutPaymentMethodPromotionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is referenced by id alone; every mapped view has a binding index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view at index 0; the item click listener is installed on it.
     */
    private final ConstraintLayout layout;

    /**
     * View at index 3; the link click listener is installed on it.
     */
    private final View separator;

    private final TextView textView;
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutCheckoutPaymentMethodPromotionItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 4 slots: index 0 root, 1 text, 2 check box, 3 separator.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCheckoutPaymentMethodPromotionItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Index 2 goes to the superclass as checkBox; indices 0, 1 and 3 are kept in this class.
        super(dataBindingComponent, root, 4, (CheckBox) objArr[2]);
        checkBox.setTag(null);
        layout = (ConstraintLayout) objArr[0];
        layout.setTag(null);
        textView = (TextView) objArr[1];
        textView.setTag(null);
        separator = (View) objArr[3];
        separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Created on the first non-null item listener and reused on every later pass.
     */
    private ItemClickWrapper itemClickWrapper;

    private LinkClickWrapper linkClickWrapper;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so one pass with this bit refreshes
            // every view.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 359 is accepted; other ids return false without storing anything.
        if (359 == variableId) {
            setViewModel((CheckoutPaymentMethodPromotionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutPaymentMethodPromotionItemViewModel checkoutPaymentMethodPromotionItemViewModel) {
        this.viewModel = checkoutPaymentMethodPromotionItemViewModel;
        synchronized (this) {
            // 0x10 is also in every mask, so a new view model re-reads all four LiveData values
            // and both click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 selected, 1 text,
        // 2 icon, 3 selection state. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelText((LiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelBackground((LiveData<Drawable>) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the bit; the three handlers below repeat this with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelEnabled(LiveData<Boolean> viewModelEnabled, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelText(LiveData<CharSequence> viewModelText, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelBackground(LiveData<Drawable> viewModelBackground, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelVisibility(LiveData<Integer> viewModelVisibility, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        LiveData<Boolean> viewModelEnabled = null;
        LiveData<CharSequence> viewModelText = null;
        LiveData<Drawable> viewModelBackground = null;
        LiveData<Integer> viewModelVisibility = null;
        boolean viewModelEnabledGetValue = false;
        CharSequence viewModelTextGetValue = null;
        Drawable viewModelBackgroundGetValue = null;
        int viewModelVisibilityGetValue = 0;
        View.OnClickListener viewModelItemClick = null;
        View.OnClickListener viewModelLinkClick = null;
        boolean javaLangObjectNull = false;
        ItemClickWrapper itemClickListener = null;
        LinkClickWrapper linkClickListener = null;
        boolean javaLangObjectNull3 = false;

        // Clearing the mask under the lock lets a change that arrives during this pass set a fresh
        // bit and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutPaymentMethodPromotionItemViewModel checkoutPaymentMethodPromotionItemViewModel = this.viewModel;

        // 0x3f covers all six bits in use; with none set, no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new isSelectedPromotion value sets 0x1, and 0x1 & 0x31 is non-zero, so
            // only this block and the matching setChecked run.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (checkoutPaymentMethodPromotionItemViewModel != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.isSelectedPromotion()
                        viewModelEnabled = checkoutPaymentMethodPromotionItemViewModel.isSelectedPromotion();
                    }
                    // Moves the observer to the current LiveData; a null view model passes null
                    // and drops the old observation.
                    updateLiveDataRegistration(0, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.isSelectedPromotion().getValue()
                        viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled.getValue());
                    }
            }
            // The listeners come from plain getters, so they are refreshed only with a new view
            // model or a full invalidate (0x30).
            if ((dirtyFlags & 0x30L) != 0) {


                    if (checkoutPaymentMethodPromotionItemViewModel != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getItemClickListener()
                        viewModelItemClick = checkoutPaymentMethodPromotionItemViewModel.getItemClickListener();
                        // read checkoutPaymentMethodPromotionItemViewModel.getLinkClickListener()
                        viewModelLinkClick = checkoutPaymentMethodPromotionItemViewModel.getLinkClickListener();
                    }


                    // A null listener skips the wrapper and yields null, so the row ends up with
                    // no click handler.
                    javaLangObjectNull = (viewModelItemClick) != (null);
                if (javaLangObjectNull) {


                    if (this.itemClickWrapper == null) {
                        this.itemClickWrapper = new ItemClickWrapper();
                    }
                    // wrap stores the delegate and returns the same wrapper, so the view keeps one
                    // listener object across rebinds.
                    itemClickListener = this.itemClickWrapper.wrap(viewModelItemClick);
                }
                else {
                    itemClickListener = null;
                }
                javaLangObjectNull3 = (viewModelLinkClick) != (null);
                if (javaLangObjectNull3) {


                    if (this.linkClickWrapper == null) {
                        this.linkClickWrapper = new LinkClickWrapper();
                    }
                    linkClickListener = this.linkClickWrapper.wrap(viewModelLinkClick);
                }
                else {
                    linkClickListener = null;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (checkoutPaymentMethodPromotionItemViewModel != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getPromotionText()
                        viewModelText = checkoutPaymentMethodPromotionItemViewModel.getPromotionText();
                    }
                    updateLiveDataRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getPromotionText().getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (checkoutPaymentMethodPromotionItemViewModel != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getPromotionIcon()
                        viewModelBackground = checkoutPaymentMethodPromotionItemViewModel.getPromotionIcon();
                    }
                    updateLiveDataRegistration(2, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getPromotionIcon().getValue()
                        viewModelBackgroundGetValue = viewModelBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (checkoutPaymentMethodPromotionItemViewModel != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getSelectionState()
                        viewModelVisibility = checkoutPaymentMethodPromotionItemViewModel.getSelectionState();
                    }
                    updateLiveDataRegistration(3, viewModelVisibility);


                    // The Integer from getSelectionState goes straight to setVisibility; a missing
                    // value unboxes to 0, which is View.VISIBLE.
                    if (viewModelVisibility != null) {
                        // read checkoutPaymentMethodPromotionItemViewModel.getSelectionState().getValue()
                        viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibility.getValue());
                    }
            }
        }

        // The promotion icon becomes the check box background; a null value clears it.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.checkBox, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.checkBox.setVisibility(viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both listeners are written in the same pass in which they were computed, so a null
            // result removes the handler at once.
            this.layout.setOnClickListener(itemClickListener);
            this.separator.setOnClickListener(linkClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelTextGetValue);
        }
    }

    /**
     * Forwards clicks to the listener last passed to wrap. wrap returns null for a null listener,
     * so views receive this wrapper only while it holds a delegate.
     */
    public static class ItemClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;
        public ItemClickWrapper wrap(View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
    /**
     * Same forwarding as ItemClickWrapper, but for the separator's link listener.
     */
    public static class LinkClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;
        public LinkClickWrapper wrap(View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
