/*
 * Concrete binding for the filter category item that observes six LiveData values from the view
 * model and copies each into a view when it changes. The six values are visibility, selected
 * count, click listener, progress, adapter and has-selection. Each LiveData has a local field slot
 * from 0 to 5 and a dirty bit from 1 to 32, while a new view model uses bit 64 and invalidate-all
 * uses bit 128. A LiveData change reaches onFieldChange, which sets that slot's bit.
 * executeBindings snapshots and clears the mask, re-fetches and re-registers each LiveData whose
 * mask matches, and then applies only the matching view updates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListFilterCategoryBarViewModel;

public class LayoutNewPoiListFilterCategoryViewItemBindingImpl extends LayoutNewPoiListFilterCategoryViewItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that have ids but no binding expression; the static block fills the map so
     * that mapBindings places them in slots 5 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the root layout from slot 0, whose margin follows the view model's progress value.
     */
    private final ConstraintLayout mboundView0;
    /**
     * This is the text view from slot 3, which shows the selected count and takes the visibility
     * value.
     */
    private final TextView mboundView3;
    /**
     * This is the linear layout taken from slot 4, which receives the view model's click listener.
     */
    private final LinearLayout mboundView5;
    /**
     * The value -1 sets every bit until invalidateAll in the constructor replaces it with 128.
     */
    private long mDirtyFlags = -1L;

    public LayoutNewPoiListFilterCategoryViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: slots 0 to 4 hold views with binding expressions, and slots 5 to
        // 7 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutNewPoiListFilterCategoryViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives one slot to each observed LiveData.
        super(bindingComponent, root, 6, (ShadowLayout)bindings[2], (RecyclerView)bindings[1], (ImageView)bindings[6], (LinearLayout)bindings[5], (TextView)bindings[7]);
        this.shadowLayout.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView5 = (LinearLayout)bindings[4];
        this.mboundView5.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 128 alone is enough because every mask in executeBindings includes it (193,
            // 194, 196, 200, 208, 224 and 255).
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (359 == variableId) {
            this.setViewModel((NewPoiListFilterCategoryBarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(NewPoiListFilterCategoryBarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 64 is in every per-value mask, so a new view model causes all six LiveData to be
            // re-read and re-registered.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // each case casts to the LiveData type registered in that slot.
        switch(localFieldId) {
            case 0:
                return this.onChangeLiveData0((LiveData)object, fieldId);
            case 1:
                return this.onChangeLiveData1((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeLiveData2((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeLiveData3((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeLiveData4((LiveData)object, fieldId);
            case 5:
                return this.onChangeLiveData5((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLiveData0(LiveData<Integer> LiveData, int fieldId) {
        // Only fieldId 0 is accepted, which means the whole value changed; returning true tells
        // the base class a rebind is needed.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeLiveData1(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Bit 4 causes the click listener to be re-read and reassigned to the linear layout on the
     * next pass.
     */
    private boolean onChangeLiveData2(MutableLiveData<View.OnClickListener> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeLiveData3(MutableLiveData<Float> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Bit 16 causes the adapter to be re-read and set on the recycler view on the next pass.
     */
    private boolean onChangeLiveData4(LiveData<FilterCategoryAdapter> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeLiveData5(LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewPoiListFilterCategoryBarViewModel viewModel = this.viewModel;
        String viewModelCountToString = null;
        int viewModelCountVisibilityValue = 0;
        View.OnClickListener viewModelOnClickListenerValue = null;
        boolean viewModelSelectedValue = false;
        Float viewModelMarginValue = null;
        FilterCategoryAdapter viewModelAdapterValue = null;
        // 255 is the union of all eight bits, so the fetch block runs whenever anything is
        // pending.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 is 128 + 64 + 1, which means invalidate-all, a new view model, or a visibility
            // change.
            if ((dirtyFlags & 193L) != 0L) {
                LiveData viewModelCountVisibility;
                if (viewModel != null) {
                    viewModelCountVisibility = viewModel.getVisibility();
                } else {
                    viewModelCountVisibility = null;
                }

                // Registering on every run moves the observer to the new LiveData when the view
                // model changes; a null view model passes null here.
                this.updateLiveDataRegistration(0, viewModelCountVisibility);
                // safeUnbox turns a null value into 0, which setVisibility reads as View.VISIBLE.
                viewModelCountVisibilityValue = ViewDataBinding.safeUnbox(viewModelCountVisibility != null ? (Integer)viewModelCountVisibility.getValue() : null);
            }

            if ((dirtyFlags & 194L) != 0L) {
                MutableLiveData viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getSelectedCount();
                } else {
                    viewModelCount = null;
                }

                this.updateLiveDataRegistration(1, viewModelCount);
                // For example, a count of 3 becomes the text "3", while a null LiveData or null
                // value leaves the string null.
                Integer viewModelCountValue = viewModelCount != null ? (Integer)viewModelCount.getValue() : null;
                if (viewModelCountValue != null) {
                    viewModelCountToString = viewModelCountValue.toString();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                MutableLiveData viewModelOnClickListener;
                if (viewModel != null) {
                    viewModelOnClickListener = viewModel.getClickListenerLiveData();
                } else {
                    viewModelOnClickListener = null;
                }

                this.updateLiveDataRegistration(2, viewModelOnClickListener);
                // The value is null when either the LiveData or its value is null, and the linear
                // layout then gets a null listener.
                viewModelOnClickListenerValue = viewModelOnClickListener != null ? (View.OnClickListener)viewModelOnClickListener.getValue() : null;
            }

            if ((dirtyFlags & 200L) != 0L) {
                MutableLiveData viewModelMargin;
                if (viewModel != null) {
                    viewModelMargin = viewModel.getProgress();
                } else {
                    viewModelMargin = null;
                }

                this.updateLiveDataRegistration(3, viewModelMargin);
                // The progress value stays a boxed Float and may be null.
                viewModelMarginValue = viewModelMargin != null ? (Float)viewModelMargin.getValue() : null;
            }

            if ((dirtyFlags & 208L) != 0L) {
                LiveData viewModelAdapter;
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                } else {
                    viewModelAdapter = null;
                }

                this.updateLiveDataRegistration(4, viewModelAdapter);
                viewModelAdapterValue = viewModelAdapter != null ? (FilterCategoryAdapter)viewModelAdapter.getValue() : null;
            }

            if ((dirtyFlags & 224L) != 0L) {
                LiveData viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getHasSelection();
                } else {
                    viewModelSelected = null;
                }

                this.updateLiveDataRegistration(5, viewModelSelected);
                // A null value unboxes to false, which leaves the shadow layout unselected.
                viewModelSelectedValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? (java.lang.Boolean)viewModelSelected.getValue() : null);
            }
        }

        // Each view update tests the same mask as its fetch, so a view is touched only when its
        // value has just been re-read.
        if ((dirtyFlags & 224L) != 0L) {
            this.shadowLayout.setSelected(viewModelSelectedValue);
        }

        if ((dirtyFlags & 208L) != 0L) {
            this.recyclerView.setAdapter(viewModelAdapterValue);
        }

        if ((dirtyFlags & 200L) != 0L) {
            // Only the second margin argument is supplied, from the progress value, and the other
            // three are null.
            BindingAdapters.setMargins(this.mboundView0, null, viewModelMarginValue, null, null);
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCountToString);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // Bit 1 drives the count view's visibility and bit 2 its text, so each changes without
            // touching the other.
            this.mboundView3.setVisibility(viewModelCountVisibilityValue);
        }

        if ((dirtyFlags & 196L) != 0L) {
            this.mboundView5.setOnClickListener(viewModelOnClickListenerValue);
        }

    }

    static {
        // This maps the R.id values of the id-only views to their slot numbers in the bindings
        // array; one id comes from the ShadowLayout library's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_item, 5);
        sViewsWithIds.put(com.lihang.R.id.icon, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_txt, 7);
    }
}
