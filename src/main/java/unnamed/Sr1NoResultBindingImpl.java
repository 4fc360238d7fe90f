/*
 * Concrete binding for the no-result view. It maps six views, passes five to the superclass and
 * keeps the ConstraintLayout root. It tracks a single pending flag, because nothing is bound and a
 * bind pass only clears that flag.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Sr1NoResultBindingImpl extends Sr1NoResultBinding {
    private final ConstraintLayout rootView;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray views = new android.util.SparseIntArray();

    static {
        views.put(com.norvitix.android.R.id.no_result_container, 1);
        views.put(com.norvitix.android.R.id.no_result_icon, 2);
        views.put(com.norvitix.android.R.id.no_result_title, 3);
        views.put(com.lihang.R.id.content, 4);
        views.put(com.norvitix.android.R.id.btn, 5);
    }

    public Sr1NoResultBindingImpl(
            DataBindingComponent bindingComponent, View root
    ) {
        // Six slots: the root at 0 and the five views mapped by id at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, views));
    }

    private Sr1NoResultBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The arguments follow the superclass order button, title, container, image, subtitle, so
        // title receives slot 4 and subtitle receives slot 3.
        super(
                bindingComponent, root, 0, (android.widget.Button) bindings[5],
                (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // pendingFlags is declared last but is still initialised to -1 before this body runs; this
        // call then sets it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the views take no values from this
            // binding.
            pendingFlags = 0;
        }
    }

    private long pendingFlags = -1L;
}
