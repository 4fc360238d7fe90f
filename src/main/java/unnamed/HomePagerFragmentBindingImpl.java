/*
 * Binds the home pager layout. The constructor maps 32 of its views into the binding's fields, and
 * executeBindings drives newIconView from the view model's page-loading LiveData. Dirty bits
 * record what changed: 1 for the LiveData, 2 for the view model, 4 for a full invalidation.
 * executeBindings takes and clears them under the object's lock. setViewModel marks bit 2 and
 * requests a rebind. A LiveData change comes in through onFieldChange and onChangeViewModelVisible
 * and marks bit 1. The GIF is set only on a full invalidation, while visibility is recomputed
 * whenever any of the three bits is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.home.viewmodel.HomePageViewModel;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.activity.widget.ORFAButton;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class HomePagerFragmentBindingImpl extends HomePagerFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 31 of the bindings array. Slots 0, 1 and 2 are left out of the
     * map and are found through binding tags.
     */
    private static final SparseIntArray sViewIdsByIndex;
    /**
     * The constructor's invalidateAll replaces this -1 with 4, so the first pass sets both the GIF
     * and the visibility.
     */
    private long dirtyFlags = -1;
    private final FrameLayout footerView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdsByIndex = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.layout_user_cover_photo, 3);
        sparseIntArray.put(com.norvitix.android.R.id.main_content, 4);
        sparseIntArray.put(com.norvitix.android.R.id.appbar, 5);
        sparseIntArray.put(com.norvitix.android.R.id.toolbar_layout, 6);
        sparseIntArray.put(com.norvitix.android.R.id.toolbar_container, 7);
        sparseIntArray.put(com.talnenor.ui.R.id.container, 8);
        sparseIntArray.put(com.norvitix.android.R.id.viewpager, 9);
        sparseIntArray.put(com.norvitix.android.R.id.margin, 10);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar, 11);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_home_tab, 12);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_home_tab_image, 13);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_explore_tab, 14);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_explore_tab_image, 15);
        sparseIntArray.put(com.norvitix.android.R.id.bot_explorer_label, 16);
        sparseIntArray.put(com.norvitix.android.R.id.action_tab, 17);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_bookmark_tab, 18);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_bookmark_tab_image, 19);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_me_tab, 20);
        sparseIntArray.put(com.norvitix.android.R.id.bottom_bar_me_tab_image, 21);
        sparseIntArray.put(com.norvitix.android.R.id.action_tab_icon, 22);
        sparseIntArray.put(com.norvitix.android.R.id.floating_menu_container, 23);
        sparseIntArray.put(com.norvitix.android.R.id.floating_menu_mask, 24);
        sparseIntArray.put(com.norvitix.android.R.id.multiple_actions, 25);
        sparseIntArray.put(com.norvitix.android.R.id.action_c, 26);
        sparseIntArray.put(com.norvitix.android.R.id.action_b, 27);
        sparseIntArray.put(com.norvitix.android.R.id.action_a, 28);
        sparseIntArray.put(com.norvitix.android.R.id.action_d, 29);
        sparseIntArray.put(com.norvitix.android.R.id.o_add_btn, 30);
        sparseIntArray.put(com.norvitix.android.R.id.screenview, 31);
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including those set by a LiveData change, counts as pending work.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // 359 is the view-model variable id. Any other id returns false. An object that is not a
        // HomePageViewModel fails the cast with ClassCastException.
        if (359 == i) {
            setViewModel((HomePageViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears the flags under the lock, so a change arriving during binding marks a
        // new bit and causes another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomePageViewModel homePageViewModel = this.viewModel;
        int visibility = View.VISIBLE;
        // changed is nonzero when any of bits 1, 2 or 4 is set.
        long changed = flags & 7L;
        if (changed != 0L) {
            MutableLiveData<java.lang.Boolean> visibleData;
            if (homePageViewModel != null) {
                visibleData = homePageViewModel.getPageLoading();
            } else {
                visibleData = null;
            }
            // Passing null, when there is no view model, stops observing the previous view model's
            // LiveData.
            updateLiveDataRegistration(0, visibleData);
            // safeUnbox turns a missing value into false. Example: getPageLoading holding null
            // gives visible false, so newIconView is set to GONE.
            boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            if (changed != 0L) {
                // Bit 16 marks visible and bit 8 hidden in the local copy only. The tests below
                // look at bits 1, 2 and 4.
                flags |= visible ? 16L : 8L;
            }
            if (!visible) {
                // Otherwise visibility stays View.VISIBLE.
                visibility = View.GONE;
            }
        }
        // With none of bits 1, 2 or 4 set, newIconView keeps its current visibility.
        if ((flags & 7L) != 0L) {
            this.newIconView.setVisibility(visibility);
        }
        // Only a full invalidation loads the icon_new GIF, so a loading change or a new view model
        // alone does not set it again.
        if ((flags & 4L) != 0L) {
            ImageBindingAdapter.setGifResource(this.newIconView, com.norvitix.android.R.drawable.icon_new, null);
        }
    }

    public HomePagerFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 32 is the length of the bindings array, slots 0 through 31.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, sIncludes, sViewIdsByIndex));
    }

    private HomePagerFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class takes the views in its own argument order, not slot order. A slot holding
        // a view of another type fails the cast here with ClassCastException.
        super(dataBindingComponent, view, 1, (FloatingActionButton) bindings[28], (FloatingActionButton) bindings[27], (FloatingActionButton) bindings[26], (FloatingActionButton) bindings[29], (RelativeLayout) bindings[17], (AppCompatImageView) bindings[22], (AppBarLayout) bindings[5], (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[11], (LinearLayoutCompat) bindings[18], (AppCompatImageView) bindings[19], (ConstraintLayout) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[12], (AppCompatImageView) bindings[13], (LinearLayoutCompat) bindings[20], (AppCompatImageView) bindings[21], (CollapsingToolbarLayout) bindings[1], (RelativeLayout) bindings[8], (FrameLayout) bindings[23], (View) bindings[24], (View) bindings[3], (CoordinatorLayout) bindings[4], (View) bindings[10], (ORFAButton) bindings[25], (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[31], (FrameLayout) bindings[7], (NorviTixToolBar) bindings[6], (NoScrollViewPager) bindings[9]);
        this.newIconView.setTag(null);
        this.floatingMenuView.setTag(null);
        // The root at slot 0 is a FrameLayout held as footerView.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.footerView = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass before the fragment sets a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone passes both tests in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(HomePageViewModel homePageViewModel) {
        this.viewModel = homePageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells property-change listeners about variable 359. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the only registered field, the page-loading LiveData.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelVisible((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelVisible(MutableLiveData<java.lang.Boolean> mutableLiveData, int i) {
        // Field id 0 is a change of the LiveData's value. Other ids are ignored.
        if (i != 0) {
            return false;
        }
        // Marks bit 1. The true return makes the framework schedule a rebind.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
