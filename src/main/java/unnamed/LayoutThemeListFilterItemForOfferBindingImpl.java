/*
 * Binds one for-offer filter chip: a ShadowLayout root holding an icon ImageView, a name TextView
 * and a clickable LinearLayout, fed by four LiveData of a TakeawayListFilterIconViewModel (text
 * color, filter option, click listener, background color). Setting the model or a LiveData change
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits, re-reads and re-registers only the LiveData whose own bit, model bit or invalidation bit
 * is set, and pushes each value to its views. The filter option drives the icon, name, enabled and
 * selected state and the inner layout's tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;

import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;
public class LayoutThemeListFilterItemForOfferBindingImpl extends LayoutThemeListFilterItemForOfferBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // theme_list_filter_item is found by id into slot 4; slots 0–3 are found through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_item, 4);
    }

    @androidx.annotation.NonNull
    private final ShadowLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;

    public LayoutThemeListFilterItemForOfferBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @androidx.annotation.NonNull android.view.View root) {
        // 5 is the number of binding slots the constructor reads, indices 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutThemeListFilterItemForOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          @androidx.annotation.NonNull android.view.View root, java.lang.Object[] bindings) {
        // 4 is the number of LiveData slots, matching cases 0–3 in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
        );
        // The tags mapBindings used to find these views are cleared once the mapping is done.
        filterIcon.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        filterName.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass binds all views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, so all four LiveData are re-read.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, only this binding's own flags count.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 359 is the same variable id the view model setter announces; other ids return false.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 forces all four LiveData to be re-read from the new model, and their
            // re-registration moves the observers off the old model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 textColor, 1 filterOption, 2
        // clickListener, 3 bgColor. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextColor((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelFilterOption((MutableLiveData<com.norvitix.android.network.models.FilterBarOptionModel>) object, fieldId);
            case 2:
                return onChangeViewModelClickListener((MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 3:
                return onChangeViewModelBackgroundColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(LiveData<Integer> ViewModelTextColor, int fieldId) {
        // LiveData observers report fieldId 0, and only that sets the text-color bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFilterOption(MutableLiveData<com.norvitix.android.network.models.FilterBarOptionModel> ViewModelFilterOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClickListener(MutableLiveData<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackgroundColor(LiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under the lock, so changes made during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextColor = null;
        java.lang.String viewModelFilterOptionIcon = null;
        android.view.View.OnClickListener viewModelClickListenerGetValue = null;
        com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel viewModel = mViewModel;
        com.norvitix.android.network.models.FilterBarOptionModel viewModelFilterOptionGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.FilterBarOptionModel> viewModelFilterOption = null;
        java.lang.String viewModelFilterOptionName = null;
        boolean viewModelFilterOptionSelected = false;
        boolean viewModelFilterOptionIsEnabled = false;
        int viewModelTextColorGetValue = 0;
        int viewModelBackgroundColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColor = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClickListener = null;

        // Each inner block tests its own LiveData bit plus 0x30 (model or full invalidation); for
        // example, 0x31 is text color.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Registers slot 0 to observe the current text-color LiveData, or clears it when
                // the model is null.
                updateLiveDataRegistration(0, viewModelTextColor);


                if (viewModelTextColor != null) {
                    // read mViewModel.textColor.getValue()
                    viewModelTextColorGetValue = ViewDataBinding.safeUnbox(viewModelTextColor.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.filterOption
                    viewModelFilterOption = viewModel.getFilterOption();
                }
                updateLiveDataRegistration(1, viewModelFilterOption);


                if (viewModelFilterOption != null) {
                    // read mViewModel.filterOption.getValue()
                    viewModelFilterOptionGetValue = viewModelFilterOption.getValue();
                }


                // With no option value, icon and name stay null and enabled and selected stay
                // false, and these defaults are still pushed to the views below.
                if (viewModelFilterOptionGetValue != null) {
                    // read mViewModel.filterOption.getValue().getIcon()
                    viewModelFilterOptionIcon = viewModelFilterOptionGetValue.getIcon();
                    // read mViewModel.filterOption.getValue().getSelected()
                    viewModelFilterOptionSelected = viewModelFilterOptionGetValue.getSelected();
                    // read mViewModel.filterOption.getValue().getName()
                    viewModelFilterOptionName = viewModelFilterOptionGetValue.getName();
                    // read mViewModel.filterOption.getValue().isEnabled()
                    viewModelFilterOptionIsEnabled = viewModelFilterOptionGetValue.isEnabled();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
                updateLiveDataRegistration(2, viewModelClickListener);


                if (viewModelClickListener != null) {
                    // read mViewModel.clickListener.getValue()
                    viewModelClickListenerGetValue = viewModelClickListener.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBgColor();
                }
                updateLiveDataRegistration(3, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read mViewModel.backgroundColor.getValue()
                    viewModelBackgroundColorGetValue = ViewDataBinding.safeUnbox(viewModelBackgroundColor.getValue());
                }
            }
        }
        // All option-derived views update together whenever bit 0x2, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x32L) != 0) {

            // Loads the icon string into filterIcon with FIT_CENTER; the other arguments are
            // passed as null, zero or false.
            ImageBindingAdapter.loadImage(this.filterIcon, viewModelFilterOptionIcon, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.FIT_CENTER, 0, 0, null, null);
            BindingAdapters.setViewEnabled(this.mboundView0, viewModelFilterOptionIsEnabled);
            this.mboundView0.setSelected(viewModelFilterOptionSelected);
            // The option itself becomes the tag of the inner layout, the same view that receives
            // the click listener.
            this.mboundView3.setTag(viewModelFilterOptionGetValue);
            TextViewBindingAdapter.setText(this.filterName, viewModelFilterOptionName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One color value feeds both the fill and the stroke; an unset color unboxes to 0.
            ShadowBindingAdapters.setLayoutBackground(this.mboundView0, viewModelBackgroundColorGetValue);
            ShadowBindingAdapters.setStrokeColor(this.mboundView0, viewModelBackgroundColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Replaces any earlier listener; a null value removes it.
            this.mboundView3.setOnClickListener(viewModelClickListenerGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.filterName.setTextColor(viewModelTextColorGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.filterOption
        flag 2 (0x4L): viewModel.clickListener
        flag 3 (0x8L): viewModel.backgroundColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

}
