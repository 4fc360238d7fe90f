/*
 * Binds a restaurant photo list screen to two Boolean LiveData values on
 * JournalRestaurantPhotoListViewModel: one that hides the action button, and one that marks an
 * empty result. setViewModel and observed value changes set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, then reads and re-registers
 * only the LiveData those bits call for. A true no-result value shows the no-result layout and
 * hides the swipe-refresh container. A true hidden value hides the button. The recycler view's
 * visibility is not bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.profile.media.photo.JournalRestaurantPhotoListViewModel;

public class FragmentJournalRestaurantPhotoListBindingImpl extends FragmentJournalRestaurantPhotoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 7 of the array mapBindings fills. Slot 7, retry_view, reaches
     * the base class as a plain View.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.no_result_icon, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.no_result_title, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.retry_view, 7);
    }

    private final RelativeLayout rootLayout;
    private final LinearLayoutCompat noResultLayout;

    /**
     * Bits: 1 action-button LiveData, 2 no-result LiveData, 4 view model, 8 full refresh. -1 keeps
     * everything dirty until invalidateAll sets 8.
     */
    private long dirtyFlags = -1L;

    public FragmentJournalRestaurantPhotoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentJournalRestaurantPhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for isActionButtonHidden, 1 for isNoResult.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[1]
                , (Button) bindings[3]
        , (View) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noResultLayout = (LinearLayoutCompat) bindings[2];
        this.noResultLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        // The button's tag is cleared here because its visibility is bound below.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x8 falls in both masks 0xd and 0xe, so the first pass sets all three bound
                    // visibilities.
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from invalidateAll, setViewModel or an observed change, means a
            // pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
          // 359 is the id of the viewModel variable
          if (359 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setViewModel((JournalRestaurantPhotoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(JournalRestaurantPhotoListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model re-reads both LiveData. With null, both
            // slots lose their source and both unboxed values default to false.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Any other id falls
        // through to false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtonHidden((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResult((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonHidden(MutableLiveData<java.lang.Boolean> ViewModelActionButtonHidden, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x1 is only in mask 0xd, so just the button's visibility is recomputed.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x2 is only in mask 0xe, so just the no-result layout and swipeRefresh are
                    // recomputed.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing under the lock lets changes made during this pass set new bits
            // for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelNoResultViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelActionButtonHiddenGetValue = null;
        int viewModelActionButtonHiddenViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelNoResultGetValue = null;
        int viewModelNoResultViewGONEViewVISIBLE = 0;
        MutableLiveData<java.lang.Boolean> viewModelActionButtonHidden = null;
        JournalRestaurantPhotoListViewModel viewModel = this.viewModel;
        boolean viewModelActionButtonHiddenUnboxed = false;
        boolean viewModelNoResultUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoResult = null;

        // 0xf is the union of all four bits, so nothing is read if no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 1 | 4 | 8: the button value changed, the view model was replaced, or a
                // full refresh was asked.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isActionButtonHidden
                            viewModelActionButtonHidden = viewModel.isActionButtonHidden();
                        }
                        // Passing null drops any earlier observer in slot 0, so an old view
                        // model's LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelActionButtonHidden);


                        if (viewModelActionButtonHidden != null) {
                            // read viewModel.isActionButtonHidden.getValue()
                            viewModelActionButtonHiddenGetValue = viewModelActionButtonHidden.getValue();
                        }
                        // read safeUnbox(viewModel.isActionButtonHidden.getValue())
                        viewModelActionButtonHiddenUnboxed = ViewDataBinding.safeUnbox(viewModelActionButtonHiddenGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelActionButtonHiddenUnboxed) {
                                // 0x10 to 0x200 only record the branch in the local copy, and
                                // nothing reads them afterward.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read safeUnbox(viewModel.isActionButtonHidden.getValue()) ? View.GONE : View.VISIBLE
                    viewModelActionButtonHiddenViewGONEViewVISIBLE = ((viewModelActionButtonHiddenUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe = 2 | 4 | 8: the no-result value changed, the view model was replaced, or a
                // full refresh was asked.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isNoResult
                            viewModelNoResult = viewModel.isNoResult();
                        }
                        updateLiveDataRegistration(1, viewModelNoResult);


                        if (viewModelNoResult != null) {
                            // read viewModel.isNoResult.getValue()
                            viewModelNoResultGetValue = viewModelNoResult.getValue();
                        }
                        // read safeUnbox(viewModel.isNoResult.getValue())
                        viewModelNoResultUnboxed = ViewDataBinding.safeUnbox(viewModelNoResultGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelNoResultUnboxed) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.GONE : View.VISIBLE
                    viewModelNoResultViewGONEViewVISIBLE = ((viewModelNoResultUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNoResultViewVISIBLEViewGONE = ((viewModelNoResultUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is touched only when its mask matched. Otherwise the zero defaults of the
        // locals, which equal View.VISIBLE, are never applied.
        if ((dirtyFlags & 0xeL) != 0) {
            this.noResultLayout.setVisibility(viewModelNoResultViewVISIBLEViewGONE);
            this.swipeRefresh.setVisibility(viewModelNoResultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: isActionButtonHidden true gives GONE. A null view model or null value gives
            // VISIBLE.
            this.button.setVisibility(viewModelActionButtonHiddenViewGONEViewVISIBLE);
        }
    }
}
