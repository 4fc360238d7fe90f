/*
 * Binds the recommendation item layout. The constructor maps 15 views into the base class fields,
 * and executeBindings shows or hides labelText from the view model's last-result LiveData.
 * setViewModel marks bit 2, a change of the observed LiveData marks bit 1 through onFieldChange,
 * and invalidateAll sets bit 4. Any of them makes the next executeBindings register the current
 * LiveData and recompute the visibility. Flags are read and cleared under the object's lock, so
 * changes arriving mid-pass are kept for the next one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeRecommendViewModel;

public class HomeRecommendationItemBindingImpl extends HomeRecommendationItemBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that the constructor reads. Slots 0 and 1 are
     * not in the map, because the root and labelText are found by their binding tags instead.
     */
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header_layout, 2);
        sViewIds.put(R.id.title_bound, 3);
        sViewIds.put(com.lihang.R.id.title, 4);
        sViewIds.put(R.id.emoji_yummy, 5);
        sViewIds.put(R.id.emoji_heart, 6);
        sViewIds.put(R.id.emoji_think, 7);
        sViewIds.put(R.id.poiBtn, 8);
        sViewIds.put(R.id.poiBtnText, 9);
        sViewIds.put(R.id.poiBtnHighlight, 10);
        sViewIds.put(R.id.offerBtn, 11);
        sViewIds.put(R.id.offerBtnText, 12);
        sViewIds.put(R.id.offerBtnHighlight, 13);
        sViewIds.put(R.id.recyclerview, 14);
    }

    /**
     * The root view at bindings slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this -1 with 4 before the first pass.
     */
    private long dirtyFlags = -1L;

    public HomeRecommendationItemBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 15 is the length of the bindings array, slots 0 through 14.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                15,
                sIncludes,
                sViewIds
            )
        );
    }

    private HomeRecommendationItemBindingImpl(
        DataBindingComponent component,
        View root,
        Object[] bindings
    ) {
        // The base class takes the views in its own argument order, not slot order. The emoji
        // images at slots 6, 7 and 5 come first, and labelText at slot 1 comes last.
        super(component, root, 1,
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[5],
            (ConstraintLayout) bindings[2],
            (LinearLayout) bindings[11],
            (View) bindings[13],
            (TextView) bindings[12],
            (LinearLayout) bindings[8],
            (View) bindings[10],
            (TextView) bindings[9],
            (RecyclerView) bindings[14],
            (TextView) bindings[4],
            (LinearLayout) bindings[3],
            (TextView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // labelText is the only view executeBindings changes. Its binding tag is cleared once it
        // is mapped.
        labelText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so labelText is set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone passes the 7 test in executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including a LiveData change not yet bound.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 359 is the generated id of the viewModel variable
        if (359 == variableId) {
            setViewModel((HomeRecommendViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeRecommendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Tells property-change listeners about variable 359. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only registered field, the last-result LiveData.
        if (localFieldId != 0) {
            return false;
        }
        return onLiveDataChanged(
            (MutableLiveData<java.lang.Boolean>) object,
            fieldId
        );
    }

    private boolean onLiveDataChanged(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        // Field id 0 is a change of the LiveData's value. Other ids are ignored and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Marks bit 1. The true return makes the framework schedule a rebind.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Stays false when no bit is set, but then labelText is not touched.
        boolean visible = false;
        long dirty;

        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving during binding
            // starts another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        HomeRecommendViewModel viewModel = this.viewModel;

        // Bit 0: visibility LiveData, bit 1: view model, bit 2: full invalidation
        long changedForVisibility = dirty & 7L;
        if (changedForVisibility != 0L) {
            MutableLiveData<java.lang.Boolean> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getLastResult();
            }

            // Passing null, when there is no view model, stops observing the previous view model's
            // LiveData.
            updateLiveDataRegistration(0, liveData);

            // safeUnbox turns a missing value into false. Example: a getLastResult value of true
            // shows labelText. A null LiveData, a null value or false hides it with GONE.
            visible = ViewDataBinding.safeUnbox(
                liveData != null ? liveData.getValue() : null
            );

            if (changedForVisibility != 0L) {
                // Bit 16 marks visible and bit 8 hidden in the local copy only. The test below
                // checks bits 1, 2 and 4.
                dirty |= visible ? 16L : 8L;
            }
        }

        if ((dirty & 7L) != 0L) {
            this.labelText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
