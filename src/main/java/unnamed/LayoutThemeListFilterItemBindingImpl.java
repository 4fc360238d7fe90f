/*
 * Binds a filter item to a view model that exposes four LiveData values: text colour, the filter
 * option, a click listener and a background colour. Setting the view model marks bit 0x10, which,
 * like the full-rebind bit 0x20, makes executeBindings fetch, register and read all four; after
 * that, a change in one registered LiveData reaches onFieldChange and marks only its own bit.
 * executeBindings takes and clears the mask, reads just the dirty groups, then applies them: the
 * option's icon, tags, enabled and selected states and name; the listener on filterContainer; the
 * colour as the ShadowLayout's stroke and shadow; and the text colour on filterText.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

public class LayoutThemeListFilterItemBindingImpl extends LayoutThemeListFilterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every bound view is found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ShadowLayout mboundView0;
    // Dirty bits: 0x1 text colour, 0x2 option, 0x4 click listener, 0x8 background colour, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public LayoutThemeListFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array size, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutThemeListFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 4 is the count of observable slots; slots 0 to 3 are the LiveData registered in
        // executeBindings and routed back through onFieldChange.
        super(bindingComponent, root, 4,
                (ImageView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[1],
                (TextView) bindings[3]);
        // Clears the binding markers left in view tags. filterContainer and filterContent get the option
        // as their tag again on the first bind.
        this.filterIcon.setTag(null);
        this.filterContainer.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterContent.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit, which every mask tested in executeBindings contains.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the same id setViewModel passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (359 == variableId) {
            setViewModel((TakeawayListFilterIconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TakeawayListFilterIconViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, so slot 0 means text
        // colour and slot 3 means background colour.
        switch (localFieldId) {
            case 0:
                return onTextColorChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onOptionChanged((MutableLiveData<FilterBarOptionModel>) object, fieldId);
            case 2:
                return onClickListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 3:
                return onBackgroundColorChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTextColorChanged(LiveData<Integer> object, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; other ids are not tracked and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOptionChanged(MutableLiveData<FilterBarOptionModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onClickListenerChanged(MutableLiveData<View.OnClickListener> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundColorChanged(LiveData<Integer> object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterBarOptionModel option = null;
        View.OnClickListener clickListener = null;
        String optionIcon = null;
        int textColor = 0;
        boolean optionSelected = false;
        String optionName = null;
        int backgroundColor = 0;
        boolean option_isEnabled = false;
        TakeawayListFilterIconViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is 0x1, 0x10 and 0x20: text colour is re-read when its LiveData changes, the
            // view model changes, or on a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> textColorData = null;
                if (viewModel != null) {
                    textColorData = viewModel.getTextColor();
                }
                // Moves slot 0's observer to the current LiveData, so later changes to it call
                // onFieldChange; a null LiveData leaves the slot without one.
                updateLiveDataRegistration(0, textColorData);

                Integer textColorValue = null;
                if (textColorData != null) {
                    textColorValue = textColorData.getValue();
                }
                // safeUnbox turns a missing value into 0, so no LiveData or no value gives colour
                // 0.
                textColor = ViewDataBinding.safeUnbox(textColorValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<FilterBarOptionModel> optionData = null;
                if (viewModel != null) {
                    optionData = viewModel.getFilterOption();
                }
                updateLiveDataRegistration(1, optionData);

                if (optionData != null) {
                    option = optionData.getValue();
                }

                // With no option, icon and name stay null and both flags stay false, which
                // disables and deselects the item.
                if (option != null) {
                    optionIcon = option.getIcon();
                    optionSelected = option.getSelected();
                    option_isEnabled = option.isEnabled();
                    optionName = option.getName();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<View.OnClickListener> clickListenerData = null;
                if (viewModel != null) {
                    clickListenerData = viewModel.getClickListener();
                }
                updateLiveDataRegistration(2, clickListenerData);

                if (clickListenerData != null) {
                    clickListener = clickListenerData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> backgroundColorData = null;
                if (viewModel != null) {
                    backgroundColorData = viewModel.getBgColor();
                }
                updateLiveDataRegistration(3, backgroundColorData);

                Integer backgroundColorValue = null;
                if (backgroundColorData != null) {
                    backgroundColorValue = backgroundColorData.getValue();
                }
                backgroundColor = ViewDataBinding.safeUnbox(backgroundColorValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Loads the option icon into filterIcon; a null option passes a null icon.
            ImageBindingAdapter.loadImage(this.filterIcon, optionIcon, null, null, 0f, 0f, false, ImageView.ScaleType.FIT_CENTER, 0, 0, null, null);
            // Stores the current option on the view, so code holding filterContainer or
            // filterContent can read it with getTag().
            this.filterContainer.setTag(option);
            BindingAdapters.setViewEnabled(this.mboundView0, option_isEnabled);
            this.mboundView0.setSelected(optionSelected);
            this.filterContent.setTag(option);
            TextViewBindingAdapter.setText(this.filterText, optionName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null listener clears any earlier one on filterContainer.
            this.filterContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // One colour value drives both stroke and shadow of the ShadowLayout root.
            ShadowBindingAdapters.setStrokeColor(this.mboundView0, backgroundColor);
            ShadowBindingAdapters.setShadowColor(this.mboundView0, backgroundColor);
        }
        // Gated by 0x31 like the read above, so textColor is only applied after it has been
        // fetched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.filterText.setTextColor(textColor);
        }
    }
}
