/*
 * Binds a journal media host screen and drives two visibilities from a view model: a list of names
 * decides whether an image view shows, and a Boolean flag decides whether a linear layout shows.
 * The view model and two LiveData values are tracked with dirty bits. executeBindings takes and
 * clears these bits and re-registers each LiveData from the current model under local ids 0 and 1,
 * the same ids onFieldChange switches on. It then sets only the visibilities whose inputs changed.
 * Extra bits above 0x8 are raised on the local copy during the pass to choose which derived branch
 * to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public class FragmentJournalMediaHostBindingImpl extends FragmentJournalMediaHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.toolbar_region_button, 4);
        sViewsWithIds.put(R.id.upload_medial_button, 5);
        sViewsWithIds.put(R.id.type_list, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        // The ids fill slots 3 to 8; slots 1 and 2 hold tagged views, and slot 0 holds the
        // ConstraintLayout root.
        sViewsWithIds.put(com.norvitix.android.R.id.back_button, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 list LiveData changed, 0x2 flag LiveData changed, 0x4 view model replaced, 0x8
     * everything invalidated.
     */
    private long mDirtyFlags = -1;
    public FragmentJournalMediaHostBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two tagged views and six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJournalMediaHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observables, matching the two LiveData registrations.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (View) bindings[8]);
        this.firstImageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so a full invalidation recomputes both
                // visibilities.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id sets the view model; any other returns false.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model re-reads both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTypeListChanged((androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTypeListChanged(androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> typeList, int fieldId) {
        // Field id 0 means the LiveData's value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block means a bit raised by an observer during
            // the pass survives for the next pass.
            mDirtyFlags = 0;
        }
        int typeListVisibility = 0;
        int flagVisibility = 0;
        java.lang.Boolean flagGetValue = null;
        boolean typeListGetValueIsNull = false;
        androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> TypeList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag = null;
        boolean typeListGetValueIsSizeLessOrEqualTo1 = false;
        java.util.ArrayList<java.lang.String> typeListGetValue = null;
        com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel viewModel = this.viewModel;
        boolean hideTypeList = false;
        boolean hideFlagView = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8|0x4|0x1: the list is re-read on full invalidation, a new model or a list
            // change, but not on a flag-only change.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read TypeList
                        TypeList = viewModel.getCountryNames();
                    }
                // With no model, TypeList stays null, which clears registration 0 and yields a
                // null value, so the image view is hidden.
                updateLiveDataRegistration(0, TypeList);

                if (TypeList != null) {
                    // read TypeList.getValue()
                    typeListGetValue = TypeList.getValue();
                }

                    // read TypeList.getValue() == null
                    typeListGetValueIsNull = typeListGetValue == null;
                // 0x10 marks a non-null list, whose size is checked below; 0x20 marks a null one.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(typeListGetValueIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe = 0x8|0x4|0x2 follows the same pattern for the flag.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read Flag
                        Flag = viewModel.dstDuration();
                    }
                updateLiveDataRegistration(1, Flag);

                if (Flag != null) {
                    // read Flag.getValue()
                    flagGetValue = Flag.getValue();
                }

                    // read safeUnbox(Flag.getValue())
                    hideFlagView = androidx.databinding.ViewDataBinding.safeUnbox(flagGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    if(hideFlagView) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read safeUnbox(Flag.getValue()) ? View.GONE : View.VISIBLE
                    flagVisibility = ((hideFlagView) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // The size is read only when the list was non-null, so a null list never reaches size().
        if ((dirtyFlags & 0x10L) != 0) {
                    // read TypeList.getValue() == null || TypeList.getValue().size() <= 1
                    typeListGetValueIsSizeLessOrEqualTo1 = typeListGetValue == null || typeListGetValue.size() <= 1;
        }
        // Worked cases: a null list gives GONE; a list of one name has size 1 ≤ 1 and gives GONE;
        // a list of two names gives VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read TypeList.getValue() == null || TypeList.getValue().size() <= 1
                    hideTypeList = typeListGetValueIsNull || typeListGetValueIsSizeLessOrEqualTo1;
                if((dirtyFlags & 0xdL) != 0) {
                    if(hideTypeList) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    typeListVisibility = ((hideTypeList) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image view is written only when a list-related bit is set, so a flag-only change
            // leaves it as it is.
            this.firstImageView.setVisibility(typeListVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null flag value unboxes to false, so the layout shows, and true hides it; e.g. a
            // flag-only change of 0x2 gives 0x2&0xd = 0, leaving the image alone, and 0x2&0xe ≠ 0,
            // updating the layout.
            this.linearLayout.setVisibility(flagVisibility);
        }
    }
}
