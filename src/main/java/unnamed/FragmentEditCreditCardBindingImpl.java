/*
 * Keeps the edit credit card screen's views in step with an EditCreditCardViewModel. It shows or
 * hides the delete text, the submit text, the card type image and the support type text, fills the
 * last two, and attaches the model's click listener to the delete and submit views. Changes arrive
 * either through setViewModel or through one of four observed LiveData values. Each change only
 * sets bits in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock, reads only the LiveData values whose bits are set, and touches only the
 * views those bits cover.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltelor.numeric_keyboard.NumericKeyboard;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.member.payment.viewmodel.EditCreditCardViewModel;

public class FragmentEditCreditCardBindingImpl extends FragmentEditCreditCardBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array built by mapBindings. Slots 0 to 4
     * do not appear here and are filled by mapBindings by other means; slot 0 is the root
     * FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.card_number_layout, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_number, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.card_expiry_layout, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_expiry, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.card_cvv_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_cvv, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.card_expiry_error_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.error_separate, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_expiry_error, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.card_name_layout, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_name, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_delete, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_support_type, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.image_master, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.image_visa, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.image_amex, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.tvEditCreditCardSubmit, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.guideLineEndEditCreditCard, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_edit_card_save_hint, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_card_verify_hint, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.keyboard, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_terms, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.hint_text, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.hint_image, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.hint_icon_start, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.hint_icon_end, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.tv_pending_status, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.btn_save, 32);
    }

    private final FrameLayout rootLayout;

    // dirty bits: 0x1-0x8 observed live data fields, 0x10 view model, 0x20 invalidate all
    private long dirtyFlags = -1L;

    /**
     * Builds the 33-slot view array from the inflated root and passes it to the private
     * constructor, which unpacks it.
     */
    public FragmentEditCreditCardBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 33, sIncludes, sViewsWithIds));
    }


    /**
     * Hands the views to the base class in its parameter order and declares 4 observed local
     * fields, matching slots 0 to 3 used by updateLiveDataRegistration and onFieldChange.
     */
    private FragmentEditCreditCardBindingImpl(DataBindingComponent component, View views, Object[] objArr) {
        super(component, views, 4,
                (ImageView) objArr[3], (TextInputLayout) objArr[9], (ConstraintLayout) objArr[11],
                (TextInputLayout) objArr[7], (TextInputLayout) objArr[14], (TextInputLayout) objArr[5],
                (ImageView) objArr[2], (ImageView) objArr[4], (View) objArr[12], (Guideline) objArr[22],
                (ImageView) objArr[20], (ImageView) objArr[18], (ImageView) objArr[19], (NumericKeyboard) objArr[25],
                (TextView) objArr[1], (TextInputEditText) objArr[10], (TextInputEditText) objArr[8],
                (TextView) objArr[13], (TextInputEditText) objArr[15], (TextInputEditText) objArr[6],
                (TextView) objArr[24], (TextView) objArr[16], (TextView) objArr[23],
                (TextView) objArr[21], (TextView) objArr[17], (TextView) objArr[26], (TextView) objArr[27], (ImageView) objArr[28], (View) objArr[29], (View) objArr[30], (View) objArr[31], (TextView) objArr[32]);

        // Clears the tags on the views this class updates and on the root; setRootTag then stores
        // this binding on the root view so it can be looked up from that view.
        this.tvDelete.setTag(null);
        this.tvEditCreditCardSubmit.setTag(null);
        this.imageCardType.setTag(null);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.tvSupportType.setTag(null);
        setRootTag(views);
        // Schedules a first full pass so every view gets its initial state even before a view
        // model is set. With no model, all four views end up GONE and the click listeners null.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, which every mask in executeBindings includes, so the
     * next pass recomputes every view. The initial value -1 is overwritten here during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work; there are no included bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 361 and routes it to setViewModel, where a value of another type
     * fails the cast with ClassCastException. Any other id returns false, telling the caller this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (361 == variableId) {
            setViewModel((EditCreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x10 makes the next pass re-read all four LiveData values and the click
     * listener, since every mask includes 0x10. A null model is allowed: each value then falls
     * back to null, false or 0, which hides the four views and removes the listeners.
     */
    @Override
    public void setViewModel(EditCreditCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData changes. localFieldId is the slot given
     * to updateLiveDataRegistration, so slots 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8.
     * Returning true makes the base class request a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanKeepData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePercentData((LiveData<Spanned>) object, fieldId);
            case 2 :
                return onChangeEnabledData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTypeData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that LiveData observation reports, marks the slot
     * dirty; the three handlers below follow the same rule for their own bit.
     */
    private boolean onChangeCanKeepData(MutableLiveData<java.lang.Boolean> CanKeepData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentData(LiveData<Spanned> PercentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledData(MutableLiveData<java.lang.Boolean> EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeData(MutableLiveData<Integer> TypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change arriving while views are
     * updated sets new bits and triggers another pass instead of being lost. Example: if only the
     * clear-button LiveData changes, dirtyFlags is 0x1; 0x1 & 0x31 is non-zero, so only the delete
     * visibility is recomputed and set. The masks 0x30, 0x32, 0x34 and 0x38 all give zero, leaving
     * their views alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditCreditCardViewModel viewModel = this.viewModel;
        Spanned supportTypeText;
        int tvEditCreditCardSubmitVisibility;
        int cardTypeImageRes;
        View.OnClickListener clickListener;
        int tvSupportTypeVisibility;
        int tvDeleteVisibility;
        int imageCardTypeVisibility;

        // 0x3f covers every input bit. When none is set, all outputs take placeholder values that
        // the setter checks below never apply, because each setter uses the same mask as the
        // branch that computes its value.
        if ((dirtyFlags & 0x3fL) != 0L) {
            long deleteDirtyFlags = dirtyFlags & 0x31L;
            if (deleteDirtyFlags != 0L) {
                MutableLiveData<java.lang.Boolean> viewModelDeleteVisible;
                if (viewModel != null) {
                    viewModelDeleteVisible = viewModel.getClearButtonVisible();
                } else {
                    viewModelDeleteVisible = null;
                }
                // Re-points observation slot 0 at the current LiveData, or at nothing when the
                // model or its LiveData is null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelDeleteVisible);
                // safeUnbox turns a missing Boolean into false, so a null LiveData or an unset
                // value hides the delete view.
                boolean deleteVisible = ViewDataBinding.safeUnbox(
                        viewModelDeleteVisible != null ? viewModelDeleteVisible.getValue() : null);
                if (deleteDirtyFlags != 0L) {
                    dirtyFlags |= deleteVisible ? 0x200L : 0x100L;
                }
                tvDeleteVisibility = deleteVisible ? View.VISIBLE : View.GONE;
            } else {
                tvDeleteVisibility = 0;
            }

            // The listener is not LiveData, so it is re-read only when the model is replaced or
            // everything is invalidated (bits 0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                clickListener = viewModel.getClickListener();
            } else {
                clickListener = null;
            }

            long supportTypeDirtyFlags = dirtyFlags & 0x32L;
            if (supportTypeDirtyFlags != 0L) {
                LiveData<Spanned> viewModelSupportTypeText;
                if (viewModel != null) {
                    viewModelSupportTypeText = viewModel.getAddCardHeader();
                } else {
                    viewModelSupportTypeText = null;
                }
                updateLiveDataRegistration(1, viewModelSupportTypeText);
                if (viewModelSupportTypeText != null) {
                    supportTypeText = viewModelSupportTypeText.getValue();
                } else {
                    supportTypeText = null;
                }
                // Visibility depends only on the text being non-null, so an empty Spanned still
                // leaves the view visible.
                boolean hasSupportTypeText = supportTypeText != null;
                if (supportTypeDirtyFlags != 0L) {
                    dirtyFlags |= hasSupportTypeText ? 0x80L : 0x40L;
                }
                tvSupportTypeVisibility = hasSupportTypeText ? View.VISIBLE : View.GONE;
            } else {
                supportTypeText = null;
                tvSupportTypeVisibility = 0;
            }

            // The scan-button LiveData (slot 2, bit 0x4) controls the submit view's visibility,
            // with the same rule as the delete view that null or unset means hidden.
            long submitDirtyFlags = dirtyFlags & 0x34L;
            if (submitDirtyFlags != 0L) {
                MutableLiveData<java.lang.Boolean> viewModelSubmitVisible;
                if (viewModel != null) {
                    viewModelSubmitVisible = viewModel.getScanButtonVisible();
                } else {
                    viewModelSubmitVisible = null;
                }
                updateLiveDataRegistration(2, viewModelSubmitVisible);
                boolean submitVisible = ViewDataBinding.safeUnbox(
                        viewModelSubmitVisible != null ? viewModelSubmitVisible.getValue() : null);
                if (submitDirtyFlags != 0L) {
                    dirtyFlags |= submitVisible ? 0x2000L : 0x1000L;
                }
                tvEditCreditCardSubmitVisibility = submitVisible ? View.VISIBLE : View.GONE;
            } else {
                tvEditCreditCardSubmitVisibility = 0;
            }

            long cardTypeDirtyFlags = dirtyFlags & 0x38L;
            if (cardTypeDirtyFlags != 0L) {
                MutableLiveData<Integer> viewModelCardTypeImage;
                if (viewModel != null) {
                    viewModelCardTypeImage = viewModel.getCardTypeIcon();
                } else {
                    viewModelCardTypeImage = null;
                }
                updateLiveDataRegistration(3, viewModelCardTypeImage);
                Integer cardTypeImage = null;
                if (viewModelCardTypeImage != null) {
                    cardTypeImage = viewModelCardTypeImage.getValue();
                }
                // An unset icon gives resource 0 and a hidden image; a set value is passed on as
                // the resource id with the image visible.
                cardTypeImageRes = ViewDataBinding.safeUnbox(cardTypeImage);
                boolean hasCardTypeImage = cardTypeImage != null;
                if (cardTypeDirtyFlags != 0L) {
                    dirtyFlags |= hasCardTypeImage ? 0x800L : 0x400L;
                }
                imageCardTypeVisibility = hasCardTypeImage ? View.VISIBLE : View.GONE;
            } else {
                cardTypeImageRes = 0;
                imageCardTypeVisibility = 0;
            }
        } else {
            clickListener = null;
            supportTypeText = null;
            cardTypeImageRes = 0;
            imageCardTypeVisibility = 0;
            tvSupportTypeVisibility = 0;
            tvEditCreditCardSubmitVisibility = 0;
            tvDeleteVisibility = 0;
        }

        // The same listener object goes to both the delete and submit views, and a null listener
        // clears any earlier one.
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvDelete.setOnClickListener(clickListener);
            this.tvEditCreditCardSubmit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvDelete.setVisibility(tvDeleteVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvEditCreditCardSubmit.setVisibility(tvEditCreditCardSubmitVisibility);
        }
        // Resource and visibility are applied together, so a null icon passes resource 0 to
        // ImageBindingAdapter.setSrcResource and also hides the view.
        if ((dirtyFlags & 0x38L) != 0) {
            ImageBindingAdapter.setSrcResource(this.imageCardType, cardTypeImageRes);
            this.imageCardType.setVisibility(imageCardTypeVisibility);
        }
        // Text and visibility change together; with no text the view gets null text and GONE.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvSupportType, supportTypeText);
            this.tvSupportType.setVisibility(tvSupportTypeVisibility);
        }
    }
}
