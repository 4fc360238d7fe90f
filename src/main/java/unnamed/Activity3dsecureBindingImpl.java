package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

import com.norvitix.android.ui.activity.widget.ObservableWebView;
/**
 * This binding has no variables. Its work is to forward invalidation, lifecycle and rebinds to the
 * included loading3ds binding.
 */
public class Activity3dsecureBindingImpl extends Activity3dsecureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the loading container, 2 the included binding, and 3 to 8
        // the views with ids below. These indices must stay in step with the casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"loading3ds"}, new int[]{2}, new int[]{R.layout.loading3ds});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_3ds_fake, 3);
        sViewsWithIds.put(R.id.coordinator_layout_3ds, 4);
        sViewsWithIds.put(R.id.appbar_layout_3ds, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.card_view_3ds, 7);
        sViewsWithIds.put(R.id.webview, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final Loading3dsBinding mboundView1;

    public Activity3dsecureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private Activity3dsecureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.norvitix.android.ui.activity.widget.ObservableWebView) bindings[8]
        );
        // Clears the tags that were written to locate views during mapping.
        this.frame.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.mboundView1 = (Loading3dsBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, because there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        // The included binding must be invalidated too, or it keeps stale content.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There is nothing to bind locally, so only the included binding runs.
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
