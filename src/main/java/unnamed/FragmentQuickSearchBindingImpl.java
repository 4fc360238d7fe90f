/*
 * Binds a quick search screen to a QuickSearchViewModel, with two-way binding on the search input
 * and an included filter bottom-bar binding. Edits in searchInput flow through textChangeListener
 * into the view model's search-text LiveData. Changes to that LiveData, observed as local id 1,
 * set a dirty bit, and executeBindings pushes the value back into the input. A full rebind (0x8)
 * also styles four views with shapes and installs the text watcher. The child bottom-bar binding
 * is kept in step: invalidation, pending-binding checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel;

public class FragmentQuickSearchBindingImpl extends FragmentQuickSearchBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout is not handed to the base constructor, so this class keeps its own
     * reference.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Inverse listener for the two-way text binding. It reads this binding's viewModel field at
     * the moment of each edit, so after setViewModel the edits go to the new view model.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getSearchText()
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            QuickSearchViewModel viewModel = FragmentQuickSearchBindingImpl.this.viewModel;
            // With no view model or no search-text LiveData the edited text is dropped rather than
            // stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelDataProp = viewModel.getSearchText();
                if (viewModelDataProp != null) {
                    // LiveData.setValue requires the main thread, which is where the text change
                    // callbacks run.
                    viewModelDataProp.setValue(textString);
                }
            }
        }
    };

    // dirty flags: 0x1 bottom bar, 0x2 search text, 0x4 view model, 0x8 initial binding
    private long dirtyFlags = -1L;
    static {
        // The filter bottom bar is included in the view at binding index 0, and its binding is
        // stored in slot 6; slots 7 to 21 below are views looked up by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"layout_filter_bottom_bar"}, new int[]{6},
                new int[]{com.norvitix.android.R.layout.layout_filter_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.filter_option_container, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.current_filter_hint, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_option_list, 9);
        sViewsWithIds.put(com.brirara.android.R.id.cancel_btn, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.divider, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.list, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.history_list, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.clear_button, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.back_button, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.search_button, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.keyboard_dismiss_area, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.explore_search_layout, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.search_text, 21);
    }

    private FragmentQuickSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 for the included bottom-bar binding and local id 1 for the
        // search-text LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[2]
            , (LayoutFilterBottomBarBinding) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[12]
            , (RecyclerView) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (FrameLayout) bindings[19], (SwipeRefreshLayout) bindings[20], (TextView) bindings[21]);
        this.btnCloseDialog.setTag(null);
        // setContainedBinding makes this binding the container of the bottom bar, so a rebind the
        // bottom bar requests is routed through this binding, which then runs it via
        // executeBindingsOn.
        setContainedBinding(this.bottombar);
        this.mboundView2.setTag(null);
        this.searchInput.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.endActionIcon.setTag(null);
        setRootTag(root);
        // Called last because invalidateAll also dereferences bottombar, which the base
        // constructor has set by this point.
        invalidateAll();
    }

    public FragmentQuickSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: 0 to 5 for the root and tagged views, 6 for the include, and 7 to 21 for views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that triggers the shape and text-watcher setup; it also matches
            // mask 14, so the search text is re-read as well.
            dirtyFlags = 8L;
        }
        // The child is invalidated too, so its own views are fully rebound when executeBindingsOn
        // runs it.
        bottombar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        // Pending work in the included bottom bar counts as pending here as well.
        if (bottombar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((QuickSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(QuickSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 re-reads and re-applies the search text, but not the shapes or the text watcher,
            // which remain from the 0x8 pass.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the bottom bar's LiveData observers follow the same lifecycle as this
        // binding's.
        bottombar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id 0 is the bottom-bar binding and id 1 the search-text LiveData registered in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return handleBottomBarChange((LayoutFilterBottomBarBinding) observable, fieldId);
            case 1 :
                return handleSearchTextChange((MutableLiveData<String>) observable, fieldId);
        }
        return false;
    }
    private boolean handleBottomBarChange(LayoutFilterBottomBarBinding bottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleSearchTextChange(MutableLiveData<String> DataProp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        String dataPropGet = null;
        QuickSearchViewModel viewModel = this.viewModel;
        MutableLiveData<String> dataProp = null;

        // Mask 14 (0x2, 0x4 and 0x8) re-reads the search text when it changed, when the view model
        // changed, or on a full rebind.
        if ((dirtyFlags & 14L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSearchText()
                        dataProp = viewModel.getSearchText();
                    }
                    // Re-registering slot 1 moves observation to the current view model's
                    // LiveData; with no view model the registration is cleared and the input is
                    // given null text.
                    updateLiveDataRegistration(1, dataProp);

                    if (dataProp != null) {
                        // read viewModel.getSearchText().getValue()
                        dataPropGet = dataProp.getValue();
                    }
        }
        // The shape styling and the text watcher are set only on a full rebind, so the watcher is
        // not reinstalled on every text change. The four setShape calls differ only in their
        // target view, and each colour is resolved against that view.
        if ((dirtyFlags & 8L) != 0) {
            BindingAdapters.setShape(this.btnCloseDialog, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(this.btnCloseDialog, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(this.btnCloseDialog, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(this.mboundView2, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(this.mboundView2, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(this.mboundView2, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textChangeListener);
            BindingAdapters.setShape(this.actionIcon, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(this.actionIcon, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(this.actionIcon, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(this.endActionIcon, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(this.endActionIcon, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(this.endActionIcon, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 14L) != 0) {
            // Pushing the value back after an edit does not loop, because
            // TextViewBindingAdapter.setText returns early when the new text matches what the
            // input already shows.
            TextViewBindingAdapter.setText(this.searchInput, dataPropGet);
        }
        // Runs on every pass, after this binding's own views, and executes any pending bindings of
        // the bottom bar.
        executeBindingsOn(bottombar);
    }
}
