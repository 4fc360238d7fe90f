/*
 * Binds the promo-code redeem panel to an FSRedeemPromoCodeViewModel. Three LiveData from the
 * model drive the views: an enabled flag shows or hides inputLayout, a message string fills and
 * shows statusText, and the promo code fills promoCodeInput and shows clearIcon. Typing flows back
 * into the promo-code LiveData through promoCodeListener, and clicks come through ClickCallback to
 * onItemClick, which calls the model. dirtyFlags bits: 0x1 enabled, 0x2 message, 0x4 promo code,
 * 0x8 view model replaced, 0x10 full invalidate.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FSRedeemPromoCodeViewModel;

public class FragmentFsRedeemPromoCodeBindingImpl extends FragmentFsRedeemPromoCodeBinding implements ClickCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the ids to slots 6 to 9 of the ten-slot array; the lower slots hold the root and
        // the views reached by binding tags.
        sViewsWithIds.put(com.norvitix.android.R.id.layoutInputPromoCode, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.redeem_promo_code_icon, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.promo_code_edit_text, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.apply_button, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Both listeners are built in the constructor as ClickCallback ids 1 and 2, and onItemClick
     * switches on the same ids.
     */
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener redeemClickListener;

    /**
     * Copies the field's text into the model's getPromoCode LiveData on every edit, and drops it
     * when there is no model or no LiveData. The write sets 0x4, which refreshes clearIcon too.
     * The follow-up setText then sees equal text and leaves the field alone.
     */
    private InverseBindingListener promoCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hint
            String PromoCodeString = TextViewBindingAdapter.getTextString(promoCodeInput);
            FSRedeemPromoCodeViewModel viewModel = FragmentFsRedeemPromoCodeBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> hintLiveData = viewModel.getPromoCode();
                if (hintLiveData != null) {
                    hintLiveData.setValue(PromoCodeString);
                }
            }
        }
    };
    private long dirtyFlags = -1L;

    public FragmentFsRedeemPromoCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFsRedeemPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The 3 reserves observed slots 0 (enabled), 1 (message) and 2 (promo code), matching
        // onFieldChange.
        super(bindingComponent, root, 3,
            (Button) bindings[4],
            (ImageView) bindings[1],
            (TextView) bindings[3],
            (ConstraintLayout) bindings[6],
            (ProgressBar) bindings[5],
            (EditText) bindings[2],
            (ImageView) bindings[7]
            , (EditText) bindings[8], (TextView) bindings[9]);
        this.redeemButton.setTag(null);
        this.clearIcon.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.promoCodeInput.setTag(null);
        setRootTag(root);
        // listeners
        this.redeemClickListener = new ClickCallback(this, 2);
        this.iconClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask (0x19, 0x1a, 0x1c, 0x1f), so this single bit refreshes
                // all three values and attaches the listeners and the watcher.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 359 is accepted, and it sets the view model; any other id returns false.
        if (359 == variableId) {
            setViewModel((FSRedeemPromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FSRedeemPromoCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three value masks, so the next pass re-reads all three LiveData
            // from the new model and re-registers their observers.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which bit is set. LiveData changes arrive with fieldId 0; unknown
        // slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHintLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(MutableLiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintLiveData(MutableLiveData<String> HintLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FSRedeemPromoCodeViewModel viewModel = this.viewModel;
        int enabledVisibility;
        String titleLiveDataValue;
        int titleVisibility;
        String hintLiveDataValue;
        int hintVisibility;

        // Example: a message change alone gives 0x2, which matches 0x1a but neither 0x19 nor 0x1c,
        // so only statusText is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.enabled
                MutableLiveData<Boolean> enabledLiveData = (viewModel != null) ? viewModel.getEnabled() : null;
                updateLiveDataRegistration(0, enabledLiveData);
                // A missing model, a missing LiveData or a null value all unbox to false.
                boolean enabled = ViewDataBinding.safeUnbox((enabledLiveData != null) ? enabledLiveData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // True shows inputLayout and false removes it with View.GONE, so a null enabled
                // value hides the input.
                enabledVisibility = enabled ? View.VISIBLE : View.GONE;
            } else {
                enabledVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.title
                MutableLiveData<String> titleLiveData = (viewModel != null) ? viewModel.getMessage() : null;
                updateLiveDataRegistration(1, titleLiveData);
                titleLiveDataValue = (titleLiveData != null) ? titleLiveData.getValue() : null;

                boolean titleIsNull = titleLiveDataValue == null;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(titleIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // Only a null message hides statusText; any non-null string shows it.
                titleVisibility = titleIsNull ? View.GONE : View.VISIBLE;
            } else {
                titleLiveDataValue = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.hint
                MutableLiveData<String> hintLiveData = (viewModel != null) ? viewModel.getPromoCode() : null;
                updateLiveDataRegistration(2, hintLiveData);
                hintLiveDataValue = (hintLiveData != null) ? hintLiveData.getValue() : null;

                // TextUtils.isEmpty treats null and a zero-length code alike, so clearIcon shows
                // only while some code is present.
                boolean hintIsEmpty = TextUtils.isEmpty(hintLiveDataValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(hintIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                hintVisibility = hintIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                hintLiveDataValue = null;
                hintVisibility = 0;
            }
        } else {
            hintLiveDataValue = null;
            titleLiveDataValue = null;
            enabledVisibility = 0;
            titleVisibility = 0;
            hintVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.redeemButton.setOnClickListener(redeemClickListener);
            this.clearIcon.setOnClickListener(iconClickListener);
            TextViewBindingAdapter.setTextWatcher(this.promoCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, promoCodeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.clearIcon.setVisibility(hintVisibility);
            // The watcher is already attached, so a differing value here also runs
            // promoCodeListener. That writes the same text back to the LiveData, and the next pass
            // finds nothing to change.
            TextViewBindingAdapter.setText(this.promoCodeInput, hintLiveDataValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, titleLiveDataValue);
            this.statusText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // inputLayout depends only on the enabled value, so message or promo-code changes
            // leave it as is.
            this.inputLayout.setVisibility(enabledVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, View object) {
        // The field is read once so both cases act on the same model; with no model, a click does
        // nothing.
        FSRedeemPromoCodeViewModel viewModel = this.viewModel;

        switch(i) {
            // Id 1 is iconClickListener on clearIcon and id 2 is redeemClickListener on
            // redeemButton; any other id is ignored.
            case 1: {
                if ((viewModel) != (null)) {
                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.redeemPromoCode();
                }
            }
        }
    }
}
