/*
 * Concrete binding for the new POI item. Construction maps six views, hands four of them to the
 * parent fields, creates one click listener with source id 1, and schedules a rebind. The first
 * executeBindings attaches that listener to the content layout and draws rounded backgrounds on
 * the content and detail views. A click then runs onItemClick, which reads the current settings
 * and calls their onClick callback, so a settings change needs no rebind to affect the next click.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

import kotlin.jvm.functions.Function0;

public class LayoutQuickSearchNewPoiItemBindingImpl extends LayoutQuickSearchNewPoiItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Ids fill slots 3 to 5; slots 0 to 2 hold the shadow root, the content layout and the
        // detail text, which are found without an id entry.
        VIEW_IDS.put(com.norvitix.android.R.id.new_poi_icon, 3);
        VIEW_IDS.put(com.lihang.R.id.title, 4);
        VIEW_IDS.put(com.norvitix.android.R.id.sub_title, 5);
    }
    // views
    private final ConstraintLayout contentLayout;
    private final ShadowLayout shadowLayout;
    // listeners
    private final View.OnClickListener clickListener;

    // State
    private long dirtyFlags = -1L;
    
    public LayoutQuickSearchNewPoiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private LayoutQuickSearchNewPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // detailText is the parent field filled from slot 2, so it is already assigned here.
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the one executeBindings checks for the listener and the shapes; it replaces
            // the all-ones start value.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only 347, the settings id also passed to notifyPropertyChanged, is handled; every other
        // id returns false.
        if (347 == variableId) {
            setSettings((NewPoiCard.Config) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(NewPoiCard.Config Settings) {
        this.settings = Settings;
        synchronized(this) {
            // executeBindings never tests bit 1, so this rebind changes no view; new settings take
            // effect because onItemClick reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the settings property under the same id that setVariable
        // dispatches on.
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewPoiCard.Config settingsValue = this.settings;
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only under bit 2, that is after invalidateAll; later
            // settings changes leave it as it is.
            this.contentLayout.setOnClickListener(this.clickListener);
        BindingAdapters.setShape(this.contentLayout, GradientDrawable.RECTANGLE, 0.0d, 0.0d, 0.0d, 0.0d,this.contentLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_60dp), 0.0d, 0.0d, 0.0d, 0.0d,getColorFromResource(this.contentLayout, com.norvitix.mpsdk.R.color.w),0, getColorFromResource(this.contentLayout, com.norvitix.mpsdk.R.color.lgy), 0,0,0, 0,0);
        BindingAdapters.setShape(this.detailText, GradientDrawable.RECTANGLE, 0.0d, 0.0d, 0.0d, 0.0d,this.detailText.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp), 0.0d, 0.0d, 0.0d, 0.0d,getColorFromResource(this.detailText, com.norvitix.android.R.color.g),0, getColorFromResource(this.detailText, com.norvitix.android.R.color.g), 0,0,0, 0,0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
            // Read at click time; with null settings or a null onClick the click is ignored, and
            // sourceId is not consulted because there is one listener.
            NewPoiCard.Config Settings = this.settings;
            if (Settings != null) {
                Function0<kotlin.Unit> onClick = Settings.getOnClick();
                if (onClick != null) {
                    // The Unit result is discarded.
                    kotlin.Unit callbackResult = onClick.invoke();
                }
            }
    	}

    @Override
    public void setItem(QuickSearchNewPoi.Item item) {
        // Stores the item without setting a dirty bit or notifying, so no rebind follows, and
        // executeBindings reads no item value.
        this.item = item;
    }
}
