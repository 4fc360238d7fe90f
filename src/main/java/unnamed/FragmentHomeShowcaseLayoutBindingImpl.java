/*
 * Keeps a showcase section's title, list adapter, list divider and list padding in step with a
 * view model and three of its LiveData values. Setting the model, a LiveData change or
 * invalidateAll each ORs a bit into dirtyFlags and leads to a rebind. executeBindings takes and
 * clears the bits under the lock, reads only the model values whose masks overlap them, and
 * re-registers each LiveData it reads so later changes come back through onFieldChange. It then
 * writes only the matching views. The local ids 0, 1 and 2 used when registering must match the
 * cases in onFieldChange.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.home.viewmodel.HomeShowcaseViewModel;

public class FragmentHomeShowcaseLayoutBindingImpl extends FragmentHomeShowcaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, landing in slot 3; slots 1 and 2 hold the tagged
        // text and recycler views, and slot 0 holds the ShadowLayout root.
        sViewsWithIds.put(com.norvitix.android.R.id.title_view, 3);
    }
    private final ShadowLayout shadowLayout;
    /**
     * Bits: 1 adapter LiveData changed, 2 divider LiveData changed, 4 padding LiveData changed, 8
     * view model replaced, 16 everything invalidated.
     */
    private long dirtyFlags;

    public FragmentHomeShowcaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeShowcaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the base class's count of local observables, matching the three LiveData
        // registrations.
        super(bindingComponent, root, 3, (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies inside every mask that executeBindings checks, so a full invalidation
            // rebinds the title, padding, adapter and divider.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only this id sets the view model; any other returns false.
        if (359 == variableId) {
            setViewModel((HomeShowcaseViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(HomeShowcaseViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 8 also lies inside every mask, so a new model re-reads all values and moves each
            // LiveData registration to the new model's objects.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; each handler acts only on
        // field id 0, the LiveData's own value change, and reports any other id as no change.
        switch (localFieldId) {
            case 0:
                return onAdapterChange((LiveData) object, fieldId);
            case 1:
                return onDividerChange((LiveData) object, fieldId);
            case 2:
                return onPaddingChange((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAdapterChange(LiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onDividerChange(LiveData<Drawable> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onPaddingChange(LiveData<Float> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int titleViewVisibility;
        long dirtyFlags;
        float recyclerViewPadding;
        View.OnClickListener viewModelClickListener;
        Drawable dividerValue;
        com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter adapterValue;
        SpannableStringBuilder headerText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked block means a bit that an observer raises during
            // the pass is not lost; it is handled on the next pass.
            this.dirtyFlags = 0;
        }
        HomeShowcaseViewModel mViewModel = this.mViewModel;
        // 31 covers all five bits; when none is set, every value falls back to the defaults below.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16|8|1, so the adapter is re-read on full invalidation, a new model or an
            // adapter change; with a null model the registration is cleared and the adapter
            // becomes null.
            if ((25 & dirtyFlags) != 0) {
                LiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> adapter = mViewModel != null ? mViewModel.getExceptions() : null;
                updateLiveDataRegistration(0, adapter);
                adapterValue = adapter != null ? adapter.getValue() : null;
            } else {
                adapterValue = null;
            }
            // 26 = 16|8|2 follows the same pattern for the divider; e.g. a divider-only change
            // leaves the flags at 2, and since 2&25 is 0 the adapter is not touched.
            if ((26 & dirtyFlags) != 0) {
                LiveData<Drawable> divider = mViewModel != null ? mViewModel.getDrawable() : null;
                updateLiveDataRegistration(1, divider);
                dividerValue = divider != null ? divider.getValue() : null;
            } else {
                dividerValue = null;
            }
            // 24 = 16|8: the header text and click listener are plain model properties that are
            // not observed, so they refresh only on full invalidation or a new model.
            if ((24 & dirtyFlags) != 0) {
                if (mViewModel != null) {
                    headerText = mViewModel.getHeaderText();
                    viewModelClickListener = mViewModel.getClickListener();
                } else {
                    headerText = null;
                    viewModelClickListener = null;
                }
                boolean hasHeaderText = headerText != null;
                if ((24 & dirtyFlags) != 0) {
                    if (hasHeaderText) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // the title is hidden when there is no header text
                titleViewVisibility = hasHeaderText ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to the view, because the title writes below are
                // gated by the same mask 24.
                titleViewVisibility = View.VISIBLE;
                headerText = null;
                viewModelClickListener = null;
            }
            // 28 = 16|8|4; a null LiveData or a null value is unboxed by safeUnbox to 0.0f
            // padding.
            if ((28 & dirtyFlags) != 0) {
                LiveData<Float> padding = mViewModel != null ? mViewModel.getDividerWidth() : null;
                updateLiveDataRegistration(2, padding);
                recyclerViewPadding = ViewDataBinding.safeUnbox(padding != null ? padding.getValue() : null);
            } else {
                recyclerViewPadding = 0.0f;
            }
        } else {
            headerText = null;
            adapterValue = null;
            titleViewVisibility = View.VISIBLE;
            recyclerViewPadding = 0.0f;
            dividerValue = null;
            viewModelClickListener = null;
        }
        if ((24 & dirtyFlags) != 0) {
            this.titleText.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.titleText, headerText);
            this.titleText.setVisibility(titleViewVisibility);
        }
        if ((28 & dirtyFlags) != 0) {
            // The same float pads both the start and the end, e.g. a value of 12 gives 12 on each
            // side.
            ViewBindingAdapter.setPaddingStart(this.recyclerView, recyclerViewPadding);
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, recyclerViewPadding);
        }
        if ((25 & dirtyFlags) != 0) {
            // A null adapter detaches any adapter the list currently has.
            this.recyclerView.setAdapter(adapterValue);
        }
        if ((26 & dirtyFlags) != 0) {
            // The divider, possibly null, is re-applied only on a divider change, a new model or
            // full invalidation.
            RecyclerViewBindingAdapters.bindHorizontalDivider(this.recyclerView, dividerValue, false);
        }
    }
}
