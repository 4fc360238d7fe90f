/*
 * Binds a booking-menu list layout to a BookingMenuListViewModel and observes four LiveData slots:
 * first-page loading (0), premium-menu flag (1), list adapter (2) and load-more state (3). Changes
 * to these set bits 1, 2, 4 and 8 in dirtyFlags, a new view model sets 16, and invalidateAll sets
 * 32. executeBindings copies and clears the mask, re-reads only the sources whose masks match,
 * then updates the empty item, footer, progress bar, action button and recycler view. The action
 * button's click handler is a reused ViewModelClickListener that forwards the view model and the
 * clicked view to the view model's dispatch entry point.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.item.BookingMenuEmptyItem;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuListViewModel;

public class FragmentBookingMenuListBindingImpl extends FragmentBookingMenuListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind that has a view model, then reused and only re-pointed through
     * init.
     */
    private ViewModelClickListener viewModelClickListener;

    private final ConstraintLayout constraintLayout;

    private final ProgressBar progressBar;

    private final TextView actionButton;

    /**
     * Pending-change bitmask, read and cleared only under the instance lock.
     */
    private long dirtyFlags;

    /**
     * Holds the view model that clicks are forwarded to; one instance is kept per binding.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private BookingMenuListViewModel viewModel;

        /**
         * Returns null for a null view model, so the caller clears the button's listener instead
         * of installing one that would forward a null model.
         */
        public ViewModelClickListener init(BookingMenuListViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            BookingMenuListViewModel viewModel = this.viewModel;
            BookingMenuListViewModel.dispatch(new Object[]{viewModel, view}, 1834142883, -1834142883, System.identityHashCode(viewModel));
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentBookingMenuListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBookingMenuListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 5, 3 and 2 of the six-entry array go to super as the empty item, footer and
        // recycler view, and 0, 1 and 4 are the root, progress bar and action button kept here;
        // four LiveData slots are observed.
        super(dataBindingComponent, view, 4, (BookingMenuEmptyItem) objArr[5], (LinearLayout) objArr[3], (RecyclerView) objArr[2]);
        this.dirtyFlags = -1;
        this.emptyItemView.setTag(null);
        this.footerView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.constraintLayout = constraintLayout;
        constraintLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[1];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        TextView textView = (TextView) objArr[4];
        this.actionButton = textView;
        textView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every update mask (49, 50, 52, 48, 57, 56), so setting it alone forces
            // a full rebind.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 359 is handled; other ids report false.
        if (359 != i) {
            return false;
        }
        setViewModel((BookingMenuListViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(BookingMenuListViewModel bookingMenuListViewModel) {
        this.viewModel = bookingMenuListViewModel;
        synchronized (this) {
            // 16 is also in every mask, so swapping the view model re-reads every source and moves
            // each registration.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes slot i to its handler, which sets bit 1 << i when i2 is 0; slots above 3 return
        // false.
        if (i == 0) {
            return onChangeField0((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeField1((LiveData) obj, i2);
        }
        if (i != 2) {
            return i != 3 ? false : onChangeField3((MutableLiveData) obj, i2);
        }
        return onChangeField2((MutableLiveData) obj, i2);
    }

    private boolean onChangeField0(MutableLiveData<java.lang.Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeField1(LiveData<java.lang.Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(MutableLiveData<MultiTypeAdapter> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeField3(MutableLiveData<java.lang.Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        MutableLiveData<java.lang.Boolean> isLoadingFistPage;
        java.lang.Boolean bool;
        int i;
        int i2;
        int i3;
        Drawable drawable;
        MultiTypeAdapter bookingMenuListAdapter;
        ViewModelClickListener viewModelClickListener;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingMenuListViewModel bookingMenuListViewModel = this.viewModel;
        // 63 covers all six bits; with none set, the defaults in the final else apply and every
        // masked view write below is skipped.
        if ((63 & j) != 0) {
            // 49 = 32 | 16 | 1, meaning first-page loading changed, the view model changed, or
            // everything was invalidated.
            long j2 = j & 49;
            if (j2 != 0) {
                isLoadingFistPage = bookingMenuListViewModel != null ? (MutableLiveData) BookingMenuListViewModel.dispatch(new Object[]{bookingMenuListViewModel}, 893618002, -893617996, System.identityHashCode(bookingMenuListViewModel)) : null;
                updateLiveDataRegistration(0, isLoadingFistPage);
                bool = isLoadingFistPage != null ? isLoadingFistPage.getValue() : null;
                boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
                if (j2 != 0) {
                    j |= safeUnbox ? 8192 : 4096;
                }
                // Example: first-page loading true makes the empty item VISIBLE; false or null
                // makes it GONE.
                if (safeUnbox) {
                    i3 = View.VISIBLE;
                } else {
                    i3 = View.GONE;
                }
            } else {
                isLoadingFistPage = null;
                bool = null;
                i3 = View.VISIBLE;
            }
            // 50 = 32 | 16 | 2; the premium flag drives the action button's text color and
            // background together.
            long j3 = j & 50;
            if (j3 != 0) {
                LiveData<java.lang.Boolean> forInit = bookingMenuListViewModel != null ? bookingMenuListViewModel.getHasPremiumMenu() : null;
                updateLiveDataRegistration(1, forInit);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(forInit != null ? forInit.getValue() : null);
                if (j3 != 0) {
                    j |= safeUnbox2 ? 512 : 256;
                    j |= safeUnbox2 ? 131072 : 65536;
                }
                // Premium uses the premium_gold_text color and the button_dbl_radius_8 drawable,
                // otherwise the w color and button_dr_radius_8; a null view model counts as not
                // premium.
                if (safeUnbox2) {
                    i = getColorFromResource(this.actionButton, com.norvitix.android.R.color.premium_gold_text);
                } else {
                    i = getColorFromResource(this.actionButton, com.norvitix.mpsdk.R.color.w);
                }
                drawable = AppCompatResources.getDrawable(this.actionButton.getContext(), safeUnbox2 ? com.norvitix.android.R.drawable.button_dbl_radius_8 : com.norvitix.android.R.drawable.button_dr_radius_8);
            } else {
                i = 0;
                drawable = null;
            }
            if ((j & 52) != 0) {
                // 52 = 32 | 16 | 4; a null adapter value detaches the current one from the
                // recycler view.
                MutableLiveData<MultiTypeAdapter> adapterData = bookingMenuListViewModel != null ? bookingMenuListViewModel.getAdapter() : null;
                updateLiveDataRegistration(2, adapterData);
                bookingMenuListAdapter = adapterData != null ? adapterData.getValue() : null;
            } else {
                bookingMenuListAdapter = null;
            }
            // 48 holds only the view-model and invalidate bits, since the listener depends on
            // nothing else. It is created lazily and bound only when a view model exists;
            // otherwise null is set, which clears the click handler.
            if ((j & 48) != 0 && bookingMenuListViewModel != null) {
                ViewModelClickListener listener = this.viewModelClickListener;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    this.viewModelClickListener = listener;
                }
                viewModelClickListener = listener.init(bookingMenuListViewModel);
            } else {
                viewModelClickListener = null;
            }
            // 57 = 32 | 16 | 8 | 1; the footer depends on both loading flags, so first-page
            // changes also enter this block.
            long j4 = j & 57;
            if (j4 != 0) {
                MutableLiveData<java.lang.Boolean> isLoadingMore = bookingMenuListViewModel != null ? (MutableLiveData) BookingMenuListViewModel.dispatch(new Object[]{bookingMenuListViewModel}, -1702171360, 1702171361, System.identityHashCode(bookingMenuListViewModel)) : null;
                updateLiveDataRegistration(3, isLoadingMore);
                java.lang.Boolean bool2 = isLoadingMore != null ? isLoadingMore.getValue() : null;
                z = ViewDataBinding.safeUnbox(bool2);
                if (j4 != 0) {
                    // The 16384 bit records that load-more is false; it is read below to decide
                    // whether the first-page flag must also be checked.
                    j |= z ? 32768 : 16384;
                }
                // 56 = 32 | 16 | 8; the progress bar is VISIBLE only while more items are loading.
                long j5 = j & 56;
                if (j5 != 0) {
                    boolean safeUnbox3 = ViewDataBinding.safeUnbox(bool2);
                    if (j5 != 0) {
                        j |= safeUnbox3 ? 128 : 64;
                    }
                    i2 = safeUnbox3 ? View.VISIBLE : View.GONE;
                } else {
                    i2 = View.VISIBLE;
                }
            } else {
                z = false;
                i2 = View.VISIBLE;
            }
        } else {
            isLoadingFistPage = null;
            bool = null;
            i = 0;
            i2 = View.VISIBLE;
            i3 = View.VISIBLE;
            drawable = null;
            bookingMenuListAdapter = null;
            viewModelClickListener = null;
            z = false;
        }
        int i4 = View.VISIBLE;
        boolean z2;
        // Reached only when load-more is false. The first-page LiveData is fetched again if a view
        // model exists and re-registered in slot 0, with the earlier value as fallback when it is
        // null.
        if ((j & 16384) != 0) {
            if (bookingMenuListViewModel != null) {
                isLoadingFistPage = (MutableLiveData) BookingMenuListViewModel.dispatch(new Object[]{bookingMenuListViewModel}, 893618002, -893617996, System.identityHashCode(bookingMenuListViewModel));
            }
            updateLiveDataRegistration(0, isLoadingFistPage);
            z2 = ViewDataBinding.safeUnbox(isLoadingFistPage != null ? isLoadingFistPage.getValue() : bool);
        } else {
            z2 = false;
        }
        long j6 = j & 57;
        if (j6 != 0) {
            // The footer hides while either load is in progress. Example: load-more false and
            // first page true give z3 true and the footer GONE; both false leave it VISIBLE.
            boolean z3 = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(z ? true : z2));
            if (j6 != 0) {
                j |= z3 ? 2048 : 1024;
            }
            if (z3) {
                i4 = View.GONE;
            }
        }
        // Each write uses the same mask that computed its value, so a view is touched only when
        // one of its inputs changed.
        if ((49 & j) != 0) {
            this.emptyItemView.setVisibility(i3);
        }
        if ((57 & j) != 0) {
            this.footerView.setVisibility(i4);
        }
        if ((56 & j) != 0) {
            this.progressBar.setVisibility(i2);
        }
        if ((j & 50) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, drawable);
            this.actionButton.setTextColor(i);
        }
        if ((j & 48) != 0) {
            this.actionButton.setOnClickListener(viewModelClickListener);
        }
        if ((j & 52) != 0) {
            this.recyclerView.setAdapter(bookingMenuListAdapter);
        }
    }
}
