/*
 * Binds one filter-bar option to a shadowed card that holds an icon, a name label and a clickable
 * inner layout. setViewModel stores the view model and sets bit 0x10. executeBindings then reads
 * the four LiveData sources the model exposes, registers an observer on each, and writes their
 * values to the views. Later LiveData changes come back through onFieldChange, which sets one bit
 * per source (text colour 0x1, option 0x2, click listener 0x4, background colour 0x8), so the next
 * pass touches only the affected views. Bit 0x20 is the full-invalidate bit, and every mask
 * includes it.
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

public class LayoutOrPayThemeListFilterItemForOfferBindingImpl extends LayoutOrPayThemeListFilterItemForOfferBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the filter item's id to slot 4 of the array that mapBindings fills. Slots 0 to 3 hold
     * the root and the bound children, which the private constructor casts by position.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root card from slot 0. It receives the enabled, selected, shadow-colour and stroke-colour
     * state.
     */
    private final ShadowLayout itemContainer;
    /**
     * Slot 3. It carries the click listener and, as its tag, the current option model.
     */
    private final LinearLayout clickTarget;
    /**
     * Bits of pending changes. They are read and cleared only under this object's lock; the -1 set
     * in the constructor is overwritten by invalidateAll before any pass runs.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(com.norvitix.android.R.id.theme_list_filter_item, 4);
    }
    
    public LayoutOrPayThemeListFilterItemForOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, LayoutOrPayThemeListFilterItemForOfferBindingImpl.sIncludes, LayoutOrPayThemeListFilterItemForOfferBindingImpl.sViewsWithIds));
    }
    
    private LayoutOrPayThemeListFilterItemForOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // A local field count of 4 reserves observer slots 0 to 3 for the LiveData sources
        // registered in executeBindings.
        super(dataBindingComponent, view, 4, (ImageView)array[1], (LinearLayout)array[4], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        // Tags on the bound views are cleared once the views have been looked up. clickTarget's
        // tag is reused later to hold the option model.
        this.iconImage.setTag(null);
        (this.itemContainer = (ShadowLayout)array[0]).setTag(null);
        (this.clickTarget = (LinearLayout)array[3]).setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(view);
        // Schedules the first full pass; no view model data reaches the views until
        // executeBindings runs.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 alone is enough, because each mask in
            // executeBindings (0x31, 0x32, 0x34, 0x38, 0x3F) contains it.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2;
        // 359 is the same id that setViewModel notifies. Any other id returns false, telling the
        // caller that this layout has no such variable. A value of the wrong type fails the cast
        // with ClassCastException.
        if (359 == n) {
            this.setViewModel((TakeawayListFilterIconViewModel)o);
            b2 = b;
        }
        else {
            b2 = false;
        }
        return b2;
    }
    
    @Override
    public void setViewModel(final TakeawayListFilterIconViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every mask, so a new view model causes all four LiveData sources to
            // be re-read and their observers to be re-registered.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 text colour, 1
        // option, 2 click listener, 3 background colour. Returning true marks the binding for a
        // rebind.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelVisibility((LiveData<Integer>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelClick((MutableLiveData<View.OnClickListener>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelOption((MutableLiveData<FilterBarOptionModel>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelTextColor((LiveData<Integer>)o, n2);
            }
        }
    }
    
    private boolean onChangeViewModelTextColor(final LiveData<Integer> liveData, final int n) {
        // Only field id 0, a change of the LiveData's value, counts here and in the three handlers
        // below; any other id returns false and sets no bit.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onChangeViewModelOption(final MutableLiveData<FilterBarOptionModel> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onChangeViewModelClick(final MutableLiveData<View.OnClickListener> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }
    
    private boolean onChangeViewModelVisibility(final LiveData<Integer> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TakeawayListFilterIconViewModel viewModel = this.viewModel;
        FilterBarOptionModel value = null;
        View.OnClickListener clickListener = null;
        String icon = null;
        int visibility = 0;
        String name = null;
        int textColor = 0;
        boolean selected = false;
        boolean enabled = false;
        computeValues: {
            // Example: a text colour change leaves 0x1. Since 0x1 & 0x3F is nonzero, only the 0x31
            // branch reads a value, and at the end only setTextColor runs.
            if ((0x3FL & mDirtyFlags) != 0x0L) {
                MutableLiveData<FilterBarOptionModel> option = null;
                optionValues: {
                    if ((mDirtyFlags & 0x31L) != 0x0L) {
                        LiveData<Integer> textColorLiveData;
                        if (viewModel != null) {
                            textColorLiveData = viewModel.getTextColor();
                        }
                        else {
                            textColorLiveData = null;
                        }
                        // Registering slot 0 moves the observer onto the current model's LiveData.
                        // Passing null when there is no view model drops the observer.
                        this.updateLiveDataRegistration(0, textColorLiveData);
                        // safeUnbox turns a missing or null value into 0.
                        textColor = ViewDataBinding.safeUnbox((textColorLiveData != null) ? textColorLiveData.getValue() : null);
                    }
                    if ((mDirtyFlags & 0x32L) != 0x0L) {
                        if (viewModel != null) {
                            option = viewModel.getFilterOption();
                        }
                        else {
                            option = null;
                        }
                        this.updateLiveDataRegistration(1, option);
                        if (option != null) {
                            value = option.getValue();
                        }
                        // A null option, or a null value inside it, falls through to the resets
                        // below. The icon and name are then cleared, and the card becomes disabled
                        // and unselected.
                        if (value != null) {
                            icon = value.getIcon();
                            selected = value.getSelected();
                            enabled = value.isEnabled();
                            name = value.getName();
                            break optionValues;
                        }
                    }
                    // These resets also run when bit 0x32 is clear. Those fields are only written
                    // to views under the 0x32 mask, so nothing is overwritten in that case.
                    icon = null;
                    name = null;
                    selected = false;
                    enabled = false;
                }
                if ((mDirtyFlags & 0x34L) != 0x0L) {
                    final MutableLiveData<View.OnClickListener> clickLiveData = (viewModel != null) ? viewModel.getClickListener() : null;
                    this.updateLiveDataRegistration(2, clickLiveData);
                    if (clickLiveData != null) {
                        clickListener = clickLiveData.getValue();
                    }
                }
                if ((mDirtyFlags & 0x38L) != 0x0L) {
                    // The value comes from getBgColor. Further down it sets both the shadow colour
                    // and the stroke colour of the card.
                    final LiveData<Integer> visibilityLiveData = (viewModel != null) ? viewModel.getBgColor() : null;
                    this.updateLiveDataRegistration(3, visibilityLiveData);
                    visibility = ViewDataBinding.safeUnbox((visibilityLiveData != null) ? visibilityLiveData.getValue() : null);
                }
                break computeValues;
            }
            // No relevant bit is set, so the defaults stay. None of the view updates below runs in
            // this case, because each of their masks lies within 0x3F.
            textColor = 0;
            name = null;
            clickListener = null;
            icon = null;
            selected = false;
            visibility = 0;
            enabled = false;
        }
        if ((0x32L & mDirtyFlags) != 0x0L) {
            // The icon is loaded with FIT_CENTER and no placeholder; a null icon is passed on as
            // is.
            ImageBindingAdapter.loadImage(this.iconImage, icon, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.FIT_CENTER, 0, 0, null, null);
            BindingAdapters.setViewEnabled(this.itemContainer, enabled);
            this.itemContainer.setSelected(selected);
            // The tag is replaced with the current option model, or with null, whenever the option
            // bits are set.
            this.clickTarget.setTag(value);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            ShadowBindingAdapters.setShadowColor(this.itemContainer, visibility);
            ShadowBindingAdapters.setStrokeColor(this.itemContainer, visibility);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            // A null listener removes the click handler.
            this.clickTarget.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            this.nameText.setTextColor(textColor);
        }
    }
}
