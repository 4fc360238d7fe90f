/*
 * Wires the news filter layout to NewsFilterViewModel and to an included bottom bar binding,
 * headerBar. The keyword LiveData and searchInput form a loop. executeBindings writes the
 * keyword's value into the input, and keywordListener, installed as the input's text watcher,
 * writes edits back to the LiveData. That write sets bit 0x2 and schedules the next pass.
 * headerBar is tied to this binding at every stage: it is registered as contained, invalidated,
 * checked for pending work, given the lifecycle owner and rebound at the end of each pass. Dirty
 * bits are 0x1 bottom bar, 0x2 keyword, 0x4 view model and 0x8 full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel;

/**
 * Binds viewModel.keyword to searchInput in both directions, and styles backButton, clearButton and
 * deleteButton on a full rebind.
 */
public class FragmentNewsFilterBindingImpl extends FragmentNewsFilterBinding {
    /**
     * Slot 0, the root, includes layout_filter_bottom_bar, and that layout's own binding lands in
     * slot 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_filter_bottom_bar"},
                new int[]{5},
                new int[]{com.norvitix.android.R.layout.layout_filter_bottom_bar});
        // These views are found by id rather than by binding tag, each placed in a slot from 6 to
        // 25. Together with the tagged slots 0 to 5, this accounts for the 26 slots passed to
        // mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.brirara.android.R.id.cancel_btn, 6);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.divider, 7);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.swipe_refresh_layout, 8);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.sort_hint, 9);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.highlight_list, 10);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.recent_hint, 11);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.recent_list, 12);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.keyword_hint, 13);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.keyword_list, 14);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.theme_hint, 15);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.theme_list, 16);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.keyword_recycler_view, 17);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.keyword_title, 18);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.search_edit_text, 19);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.search_hint_view, 20);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.search_icon, 21);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.clear_text_button, 22);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.history_recycler_view, 23);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.selected_keyword_recycler_view, 24);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.error_view, 25);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Runs when the input's text changes. If the view model or its keyword LiveData is null, the
     * edit is dropped silently.
     */
    private InverseBindingListener keywordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String keywordInputText = TextViewBindingAdapter.getTextString(searchInput);
            NewsFilterViewModel viewModel = FragmentNewsFilterBindingImpl.this.viewModel;

            if (viewModel == null) {
                return;
            }
            MutableLiveData<String> keyword1 = viewModel.getKeyword();
            if (keyword1 != null) {
                // Setting the LiveData fires onChangeKeyword and a rebind that writes the same
                // text back. TextViewBindingAdapter.setText skips text equal to the current
                // content, so the round trip stops there.
                keyword1.setValue(keywordInputText);
            }
        }
    };
    // values
    private long dirtyFlags = -1L;

    private FragmentNewsFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 2 covers slot 0 for the bottom bar and slot 1 for the keyword
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (LayoutFilterBottomBarBinding) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[7]
                , (RecyclerView) bindings[10]
                , (AppCompatEditText) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (RecyclerView) bindings[14]
                , (AppCompatTextView) bindings[11]
                , (RecyclerView) bindings[12]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (SwipeRefreshLayout) bindings[8]
                , (AppCompatTextView) bindings[15]
                , (RecyclerView) bindings[16]
        , (RecyclerView) bindings[17], (TextView) bindings[18], (EditText) bindings[19], (View) bindings[20], (ImageView) bindings[21], (View) bindings[22], (RecyclerView) bindings[23], (RecyclerView) bindings[24], (FailLoadView) bindings[25]);
        this.backButton.setTag(null);
        // Registers headerBar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.headerBar);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public FragmentNewsFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind here also rebuilds the bottom bar.
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because its views are part
        // of this layout.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((NewsFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsFilterViewModel viewModel) {
        // Bit 0x4 falls inside mask 0xe in executeBindings, so a new model makes the next pass
        // re-register and reread its keyword.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included binding follows the same lifecycle as
        // this one.
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomBar((LayoutFilterBottomBarBinding) object, fieldId);
            case 1:
                return onChangeKeyword((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(LayoutFilterBottomBarBinding bottomBarBinding, int fieldId) {
        // Only BR._all marks the slot dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeyword(MutableLiveData<String> keyword, int fieldId) {
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized (this) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsFilterViewModel viewModel = this.viewModel;
        String mViewModelKeyword = null;
        // 0xe covers keyword (0x2), view model (0x4) and full rebind (0x8). A bottom bar change
        // alone (0x1) skips this block, and the keyword registration stays as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.keyword
            MutableLiveData<String> keyword = null;
            if (viewModel != null) {
                keyword = viewModel.getKeyword();
            }
            // Moves the slot 1 observer to the current keyword LiveData, or drops it when the
            // model or LiveData is null.
            updateLiveDataRegistration(1, keyword);

            if (keyword != null) {
                // read viewModel.keyword.getValue()
                mViewModelKeyword = keyword.getValue();
            }
        }
        // Runs only on a full rebind. setShape styles the three buttons using colors R.color.w and
        // R.color.lgy read through each button, and the text watcher is attached in the same
        // block.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setShape(this.backButton, 0
                    , 0.0, 0.0, 0.0, 0.0, 0.0
                    , 0.0, 0.0, 0.0, 0.0
                    , getColorFromResource(this.backButton, com.norvitix.mpsdk.R.color.w), 0
                    , getColorFromResource(this.backButton, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            // keywordListener is the only listener given. The three null arguments leave the
            // before, on and after text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.keywordListener);
            BindingAdapters.setShape(this.clearButton, 0
                    , 0.0, 0.0, 0.0, 0.0, 0.0
                    , 0.0, 0.0, 0.0, 0.0
                    , getColorFromResource(this.clearButton, com.norvitix.mpsdk.R.color.w), 0
                    , getColorFromResource(this.clearButton, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(this.deleteButton, 0
                    , 0.0, 0.0, 0.0, 0.0, 0.0
                    , 0.0, 0.0, 0.0, 0.0
                    , getColorFromResource(this.deleteButton, com.norvitix.mpsdk.R.color.w), 0
                    , getColorFromResource(this.deleteButton, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null keyword, coming from a null model, LiveData or value, is passed to setText as
            // null.
            TextViewBindingAdapter.setText(this.searchInput, mViewModelKeyword);
        }
        // trap for child bindings
        executeBindingsOn(this.headerBar);
    }
}
