/*
 * Keeps a search screen's views in step with a SearchPoiViewModel: searchEdit shows the keyword
 * live data, backImage takes the view model's clear-keyword click listener and its visibility from
 * the clear-visibility live data, and edits in the field flow back into the keyword. Setters and
 * live-data callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and touches only the views whose inputs
 * changed. The two live data objects are watched through registration slots 0 and 1, which
 * onFieldChange maps back to their flag bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivitySearchPoiBindingImpl extends ActivitySearchPoiBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids of views with no bound expression to fixed slots 3 to 5 in the bindings
     * array; slots 0 to 2 hold the root, searchEdit and backImage.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.norvitix.android.R.id.toolbar_layout, 3);
        viewIdMap.put(com.talnenor.ui.R.id.container, 4);
        viewIdMap.put(com.norvitix.android.R.id.search_input, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        // Runs when the user edits searchEdit, through the watcher attached in executeBindings on
        // a full rebind. A null view model or keyword drops the edit. Setting the keyword marks
        // bit 0x1 through onKeywordChanged, and the next pass calls setText with the same string;
        // the binding adapter leaves the field alone when the text is unchanged, so the round trip
        // stops there.
        @Override
        public void onChange() {
            // Writes the edited text back into the keyword live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            SearchPoiViewModel mViewModel = ActivitySearchPoiBindingImpl.this.mViewModel;
            // mViewModel.getKeyword() != null
            boolean keywordJavaLangObjectNull = false;
            // mViewModel.getKeyword()
            MutableLiveData<String> viewModelSearchFacetsKeyword = null;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchFacetsKeyword = mViewModel.getKeyword();

                keywordJavaLangObjectNull = (viewModelSearchFacetsKeyword) != (null);
                if (keywordJavaLangObjectNull) {

                    viewModelSearchFacetsKeyword.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private ClickWrapper clickWrapper;

    /**
     * One instance is kept in clickWrapper and re-pointed on each rebind instead of being created
     * again. wrap returns null for a null listener, so its result can go straight to
     * setOnClickListener.
     */
    public static class ClickWrapper implements View.OnClickListener {
        private View.OnClickListener wrapped;
        @Override
        public void onClick(View arg0) {
            this.wrapped.onClick(arg0);
        }
        public ClickWrapper wrap(View.OnClickListener a) {
            this.wrapped = a;
            if (a == null) {
                return null;
            }
            return this;
        }
    }

    // dirty flag bits: 0x1 keyword, 0x2 clear visibility, 0x4 view model, 0x8 full rebind
    private long dirtyFlags = -1;
    /**
     * mapBindings fills a 6-slot view array from root using viewIdMap for the untagged views; the
     * 2 passed to super is the number of live-data slots this binding observes.
     */
    public ActivitySearchPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivitySearchPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (EditText) bindings[1]
            , (NorviTixToolBar) bindings[3]
            , (View) bindings[5]);
        // Clears the tags mapBindings used to find these views. invalidateAll then replaces the
        // starting -1 with 0x8, so the first executeBindings binds everything, including the text
        // watcher.
        this.backImage.setTag(null);
        this.searchEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x8 from construction until the first
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other id, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 359: binding id of the view model variable
        if (359 == variableId) {
            setViewModel((SearchPoiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchPoiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks executeBindings tests (0xd, 0xc, 0xe), so a new view
            // model re-reads keyword, listener and visibility. It does not reattach the text
            // watcher, which reads mViewModel at edit time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the keyword, 1 the
        // clear visibility. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onClearVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onKeywordChanged(MutableLiveData<String> Keyword, int fieldId) {
        // Only fieldId 0, the whole-value change that live data reports, marks bit 0x1; other ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onClearVisibilityChanged(LiveData<Integer> ClearVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String keywordGetValue = null;
        MutableLiveData<String> Keyword = null;
        View.OnClickListener clearKeywordLayoutAndroidViewViewOnClickListener = null;
        SearchPoiViewModel mViewModel = this.mViewModel;
        View.OnClickListener viewModelClearKeywordClickListener = null;
        Integer clearVisibilityJavaLangObjectNull = null;
        LiveData<Integer> ClearVisibility = null;
        int clearVisibilityJavaLangObjectNullInt = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: a keyword edit leaves only 0x1, so just this block and the setText
                // below run; the listener and visibility blocks need 0x4 or 0x8 and are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read mViewModel.getKeyword()
                        if (mViewModel != null) {
                            Keyword = mViewModel.getKeyword();
                        }
                        // Re-points slot 0 at the current keyword live data, or at nothing when
                        // the view model or keyword is null, so a replaced live data no longer
                        // triggers rebinds.
                        updateLiveDataRegistration(0, Keyword);



                    if (Keyword != null) {
                        // read mViewModel.getKeyword().getValue()
                        keywordGetValue = Keyword.getValue();
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                            // read mViewModel.getClearKeywordClickListener()
                            if (mViewModel != null) {
                                viewModelClearKeywordClickListener = mViewModel.getClearKeywordClickListener();
                            }

                        // With no listener the local stays null, and backImage's click listener is
                        // cleared below.
                        if ((viewModelClearKeywordClickListener) != (null)) {
                            if (clickWrapper == null) {
                                clickWrapper = new ClickWrapper();
                            }
                            clearKeywordLayoutAndroidViewViewOnClickListener = clickWrapper.wrap(viewModelClearKeywordClickListener);
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                            // read mViewModel.getClearVisibility()
                            if (mViewModel != null) {
                                ClearVisibility = mViewModel.getClearVisibility();
                            }
                        // A missing live data or a null value unboxes to 0, which is View.VISIBLE,
                        // so backImage is then shown.
                        updateLiveDataRegistration(1, ClearVisibility);



                        if (ClearVisibility != null) {
                            // read mViewModel.getClearVisibility().getValue()
                            clearVisibilityJavaLangObjectNull = ClearVisibility.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(mViewModel.getClearVisibility().getValue())
                        clearVisibilityJavaLangObjectNullInt = ViewDataBinding.safeUnbox(clearVisibilityJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.backImage.setOnClickListener(clearKeywordLayoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.backImage.setVisibility(clearVisibilityJavaLangObjectNullInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.searchEdit, keywordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full rebind, because the inverse listener reads mViewModel when it
            // fires and needs no reattaching when the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
    }
}
