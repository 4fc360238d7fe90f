/*
 * Binds a tabbed booking-standing screen to a BookingStandingViewModel: a header image, a count
 * text, a nested standing-overview binding and a ripple background on one container. Two LiveData
 * values from the view model are observed under local ids 0 and 1, and onFieldChange turns their
 * updates into dirty bits. setViewModel and invalidateAll set further bits. executeBindings clears
 * the bits under lock, re-reads only the LiveData whose bits are set, re-registers their
 * observers, writes the views and then runs the nested binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.profile.myBooking.BookingStandingViewModel;

public class BookingViewpagerActivityBindingImpl extends BookingViewpagerActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final CollapsingToolbarLayout mboundView3;
    private final BookingStandingOverviewBinding mboundView5;
    /**
     * Bits: 0x1 means the count LiveData changed, 0x2 the image URL LiveData changed, 0x4 the view
     * model was replaced, and 0x8 a full rebind. Every bit stays set until the constructor's
     * invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because every mask in executeBindings includes that bit,
            // so all views are refreshed and the ripple background is reapplied.
            mDirtyFlags = 8L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _boolean = false;
        if (36 == variableId) {
            setViewModel((BookingStandingViewModel) variable);
            _boolean = true;
        }
        return _boolean;
    }

    @Override
    public void setViewModel(BookingStandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 marks the view model as replaced; the next pass re-reads both LiveData values
            // and re-registers their observers against the new model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested overview binding works under the same owner as this binding's
        // own LiveData registrations.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration: 0 for the count
        // LiveData, 1 for the image URL LiveData.
        switch (localFieldId) {
            case 0: {
                return onViewModelCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onViewModelImageUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change; returning true makes the
        // base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onViewModelImageUrlChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelImageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same rule for the image URL, recorded in bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.String viewModelCountJavaLangString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGetValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingStandingViewModel viewModel = this.viewModel;


        // 0xf is the union of all four bits, so the reads below run on any pending change.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. The count is re-read when its LiveData changed, when the
            // model changed or on a full rebind, but not when only the image URL changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getUserStar();
                    }
                    // Called even with null, which drops any earlier observation in slot 0, so an
                    // old model's LiveData stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        Integer viewModelCountGetValue = viewModelCount.getValue();


                        // A null LiveData or a null value leaves the text null; a value of 5
                        // becomes the string "5".
                        if (viewModelCountGetValue != null) {
                            // read viewModel.count.getValue().toString()
                            viewModelCountJavaLangString = viewModelCountGetValue.toString();
                        }
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the matching set of triggers for the image URL.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getPhotoUrl();
                    }
                    updateLiveDataRegistration(1, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just recomputed. For example, flags of 0x1 update only the text.
        if ((dirtyFlags & 0xeL) != 0) {

            // A null URL is passed on when the model or its LiveData is missing; the other
            // loadImage arguments are fixed.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelImageUrlGetValue, null, null, 0.0F, 0.0F, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCountJavaLangString);
        }
        // 0xc = 0x4 | 0x8. The nested overview binding gets the model when it is replaced or on a
        // full rebind, not when a LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView5.setViewModel(viewModel);
        }
        // Only a full rebind reapplies the ripple background, since its colours come from
        // resources and never from the model.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setRippleBackground(this.linearLayoutCompat, 0, getColorFromResource(this.linearLayoutCompat, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.linearLayoutCompat, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.linearLayoutCompat, com.norvitix.mpsdk.R.color.separate_line), 1, 35);
        }
        // Runs the nested binding after it has received the model, so it binds in the same pass.
        executeBindingsOn(mboundView5);
    }

    public BookingViewpagerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 to 4 hold the root and the tagged views, 5 holds the included overview
        // binding, and 6 to 15 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BookingViewpagerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 2 is the number of local observable slots, matching the two LiveData registration ids.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (com.norvitix.android.ui.activity.widget.CustomTabLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.norvitix.android.ui.activity.widget.NorviTixToolBar) bindings[8]
            , (android.widget.Button) bindings[9]
            , (View) bindings[15]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (BookingStandingOverviewBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.linearLayoutCompat.setTag(null);
        setRootTag(root);
        // Runs after the nested binding is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include parent in slot 4 receives the booking_standing_overview binding at slot 5.
        sIncludes.setIncludes(4, 
            new String[] {"booking_standing_overview"},
            new int[] {5},
            new int[] {com.norvitix.android.R.layout.booking_standing_overview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.layout_full_error, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.layout_content, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_region_button, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.tab_container, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.tab_host, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_sliding_tabs, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_pager, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.collapsed_header, 15);
    }

}
