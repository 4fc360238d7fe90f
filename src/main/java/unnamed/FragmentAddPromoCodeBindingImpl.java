/*
 * Drives fragment_add_promo_code from an AddPromoCodeViewModel. Eight LiveData getters of the view
 * model sit in local field slots 0 to 7, each with a dirty bit from 0x1 to 0x80, while 0x100 marks
 * a new view model and 0x200 a full invalidate. Observers set bits through onFieldChange.
 * executeBindings snapshots and clears the flags, re-reads and re-registers only the dirty
 * LiveData, then writes the views. The promo code field is two-way: typing pushes text into
 * getPromoCode() through an inverse listener, and that LiveData's value is written back to the
 * field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeViewModel;

public class FragmentAddPromoCodeBindingImpl extends FragmentAddPromoCodeBinding  {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps promo_code_input_container to slot 7, the view the superclass receives as rootLayout;
     * slots 0 to 6 hold views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promo_code_input_container, 7);
    }

    /**
     * The root LinearLayout (slot 0) and the divider (slot 4) are held here because the superclass
     * has no fields for them; the divider shares descriptionText's visibility.
     */
    private final LinearLayout inputContainer;
    private final View divider;

    /**
     * Each delegate is created on the first pass that has a non-null listener and then reused, so
     * later rebinds only swap the target it forwards to.
     */
    private ClickListenerDelegate clickListenerDelegate;
    private ClearClickListenerDelegate clearClickListenerDelegate;

    /**
     * Runs on each text change in promoCodeInput (attached in executeBindings under 0x200) and
     * stores the typed string in getPromoCode(); with no view model or a null LiveData the text is
     * dropped. It reads this.viewModel at change time, so a new view model needs no new watcher.
     */
    private InverseBindingListener promoCodeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPromoCode()
            String promoCodeStr = TextViewBindingAdapter.getTextString(promoCodeInput);
            AddPromoCodeViewModel viewModel = FragmentAddPromoCodeBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> promoCode = viewModel.getPromoCode();
                if (promoCode != null) {
                    // viewModel.getPromoCode().setValue(promoCodeStr)
                    promoCode.setValue(((String) promoCodeStr));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an eight-slot array: the root, the six views passed to the
        // superclass and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }
    private FragmentAddPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 is the local field count, one per LiveData slot used by
        // updateLiveDataRegistration, not the number of views.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // The tags were needed only to locate the views in mapBindings, so they are reset to null
        // afterwards.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.descriptionText.setTag(null);
        this.promoCodeInput.setTag(null);
        this.closeImage.setTag(null);
        this.inputContainer = (android.widget.LinearLayout) bindings[0];
        this.inputContainer.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view is written once before any LiveData has
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 lies inside each section's 0x300 mask, so this
                // one bit makes executeBindings redo every section, and it also re-attaches the
                // text watcher, which only 0x200 does.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the same id setViewModel passes to notifyPropertyChanged; other ids report false
        // so the caller knows the variable does not belong to this layout.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.promocode.AddPromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddPromoCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 alone re-runs every section, since each mask includes it, but it does not
            // re-attach the text watcher.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the observed LiveData in slot localFieldId changes. The slot numbers must
        // match the first arguments of updateLiveDataRegistration in executeBindings, and a true
        // result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeClearButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSubmitBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangePromoCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInputVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSubmitTextStyle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeHelperText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        // LiveData observers report field id 0; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClearButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelClearButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelSubmitBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPromoCode, int fieldId) {
        // This bit is also set after the inverse listener stores typed text, so the field is then
        // given the same string again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitTextStyle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSubmitTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHelperText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoCodeStr = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubmitEnabled = null;
        android.view.View.OnClickListener viewModelClearPromoCodeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHelperText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPromoCode = null;
        int viewModelInputVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInputVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelClearButtonVisibility = null;
        int viewModelClearButtonVisibilityGetValue = 0;
        boolean javaLangBooleanSafeUnboxViewModelIsSubmitEnabledGetValue = false;
        java.lang.String helperTextStr = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelSubmitBackground = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        ClickListenerDelegate viewModelClickListenerDelegate = null;
        ClearClickListenerDelegate viewModelClearPromoCodeListenerDelegate = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSubmitTextStyle = null;
        android.graphics.drawable.Drawable viewModelSubmitBackgroundGetValue = null;
        int viewModelSubmitTextStyleGetValue = 0;
        java.lang.String viewModelTitleStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // Read once, so every section below works on the same view model.
        AddPromoCodeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // The two listeners come from plain getters, not LiveData, so they are refreshed only
            // on 0x100 or 0x200 and never by a LiveData change.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getClickListener()
                        viewModelClickListener = viewModel.getClickListener();
                        // read viewModel.getClearPromoCodeListener()
                        viewModelClearPromoCodeListener = viewModel.getClearPromoCodeListener();
                    }
                    if (viewModelClickListener != null) {
                        if (this.clickListenerDelegate == null) {
                            this.clickListenerDelegate = new ClickListenerDelegate();
                        }
                        // setDelegate returns the delegate itself for a non-null listener. When
                        // the view model or its listener is null, the local stays null and the
                        // view's listener is cleared below.
                        viewModelClickListenerDelegate = this.clickListenerDelegate.setDelegate(viewModelClickListener);
                    }
                    if (viewModelClearPromoCodeListener != null) {
                        if (this.clearClickListenerDelegate == null) {
                            this.clearClickListenerDelegate = new ClearClickListenerDelegate();
                        }
                        viewModelClearPromoCodeListenerDelegate = this.clearClickListenerDelegate.setDelegate(viewModelClearPromoCodeListener);
                    }
            }
            // Each section's mask is its own bit plus 0x300, so a new view model or a full
            // invalidate re-reads it too.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasPromoCode()
                        viewModelIsSubmitEnabled = viewModel.getHasPromoCode();
                    }
                    // updateLiveDataRegistration stops observing the LiveData that slot 0 held
                    // before and observes this one; null just unregisters. safeUnbox turns a null
                    // value into false, so the submit button stays disabled until
                    // getHasPromoCode() holds true.
                    updateLiveDataRegistration(0, viewModelIsSubmitEnabled);


                    // read ViewModel.isSubmitEnabled().getValue()
                    javaLangBooleanSafeUnboxViewModelIsSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled != null ? viewModelIsSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPromoCodeVisibility()
                        viewModelClearButtonVisibility = viewModel.getPromoCodeVisibility();
                    }
                    // A null Integer unboxes to 0, which equals View.VISIBLE, so the close image
                    // shows while getPromoCodeVisibility() has no value.
                    updateLiveDataRegistration(1, viewModelClearButtonVisibility);


                    // read ViewModel.getClearButtonVisibility().getValue()
                    viewModelClearButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearButtonVisibility != null ? viewModelClearButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyIcon()
                        viewModelSubmitBackground = viewModel.getEmptyIcon();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitBackground);


                    // read ViewModel.getSubmitBackground().getValue()
                    viewModelSubmitBackgroundGetValue = viewModelSubmitBackground != null ? viewModelSubmitBackground.getValue() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPromoCode()
                        viewModelPromoCode = viewModel.getPromoCode();
                    }
                    updateLiveDataRegistration(3, viewModelPromoCode);


                    // read ViewModel.getPromoCode().getValue()
                    promoCodeStr = viewModelPromoCode != null ? viewModelPromoCode.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPromoCodeButtonText()
                        viewModelTitle = viewModel.getPromoCodeButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    // read ViewModel.getTitle().getValue()
                    viewModelTitleStr = viewModelTitle != null ? viewModelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentVisibility()
                        viewModelInputVisibility = viewModel.getContentVisibility();
                    }
                    // Same default as slot 1: a missing value gives 0, so descriptionText and the
                    // divider stay visible.
                    updateLiveDataRegistration(5, viewModelInputVisibility);


                    // read ViewModel.getInputVisibility().getValue()
                    viewModelInputVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputVisibility != null ? viewModelInputVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyVisibility()
                        viewModelSubmitTextStyle = viewModel.getEmptyVisibility();
                    }
                    // The value of getEmptyVisibility() is passed to bindTextStyle for the submit
                    // button; null becomes 0.
                    updateLiveDataRegistration(6, viewModelSubmitTextStyle);


                    // read ViewModel.isSubmitTextStyle().getValue()
                    viewModelSubmitTextStyleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitTextStyle != null ? viewModelSubmitTextStyle.getValue() : null);
            }
            // The value of getErrorMessage() becomes descriptionText's text, while slot 5 controls
            // that view's visibility.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorMessage()
                        viewModelHelperText = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(7, viewModelHelperText);


                    // read ViewModel.getHelperText().getValue()
                    helperTextStr = viewModelHelperText != null ? viewModelHelperText.getValue() : null;
            }
        }
        // All reads happen before any write, and each write is guarded by the mask that produced
        // its value, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleStr);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapters.bindTextStyle(this.submitButton, viewModelSubmitTextStyleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, viewModelSubmitBackgroundGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdapters.setViewEnabled(this.submitButton, javaLangBooleanSafeUnboxViewModelIsSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both listeners change together under 0x300; passing null removes any listener set by
            // a previous view model.
            this.submitButton.setOnClickListener(viewModelClickListenerDelegate);
            this.closeImage.setOnClickListener(viewModelClearPromoCodeListenerDelegate);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, helperTextStr);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.descriptionText.setVisibility(viewModelInputVisibilityGetValue);
            this.divider.setVisibility(viewModelInputVisibilityGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // After the inverse listener stores typed text, this writes the same string back;
            // TextViewBindingAdapter.setText skips text that already matches, which keeps the
            // cursor in place and ends the round trip.
            TextViewBindingAdapter.setText(this.promoCodeInput, promoCodeStr);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only under 0x200, that is once per invalidateAll. The three null callbacks
            // leave just the inverse listener, which fires after each text change.
            TextViewBindingAdapter.setTextWatcher(this.promoCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, promoCodeInputListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.closeImage.setVisibility(viewModelClearButtonVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the caller clears the view's listener instead of
         * attaching an empty delegate; in this class it is only called with non-null listeners.
         */
        public ClickListenerDelegate setDelegate(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    /**
     * Forwards the close image's click in the same way; as a separate type it lets the submit and
     * clear targets be swapped independently.
     */
    public static class ClearClickListenerDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClearClickListenerDelegate setDelegate(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
