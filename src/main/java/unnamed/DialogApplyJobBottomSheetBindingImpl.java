/*
 * Binds a help card model to a card layout: the model's title and content go to two text views and
 * its click listener goes to a third text view. setModel stores the model and raises bit 0x1 of
 * the dirty mask, and invalidateAll raises bit 0x2. executeBindings clears the mask and rewrites
 * all three views whenever either bit was set. No fields are observed, so later changes inside the
 * model show only after setModel or invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogApplyJobBottomSheetBindingImpl extends DialogApplyJobBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no expressions: mapBindings puts add_file_view in slot 4 and
        // add_photo_view in slot 5 of its six-slot array, and the constructor hands those slots to
        // the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.add_file_view, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.add_photo_view, 5);
    }
    private final CardView mboundView0;
    private final TextView mboundView3;


    private OnClickListenerImpl listenerWrapper;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, which still
     * falls inside the 0x3 mask that executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public DialogApplyJobBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogApplyJobBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        , (View) bindings[4], (View) bindings[5]);
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views in the
        // inflated tree.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 319 is accepted and routed to setModel, where a value that is not a
        // HelpCardModel throws ClassCastException at the cast; any other id changes nothing and
        // returns false.
        if (319 == variableId) {
            setModel((HelpCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(HelpCardModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners to property 319 are told first, then a rebind is scheduled that picks up bit
        // 0x1.
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setModel arriving during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HelpCardModel model = this.mModel;
        String helpTitle = null;
        String helpContent = null;
        View.OnClickListener listener = null;
        OnClickListenerImpl listenerWrapped = null;



        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, title, content and listener all stay null, so both texts are
            // cleared and the click view loses its handler.
            if (model != null) {
                helpTitle = model.getTitle();
                listener = model.getOnClickListener();
                helpContent = model.getContent();
            }


            if (listener != null) {
                // One wrapper is created lazily and reused; each pass only swaps the listener held
                // inside it.
                if (listenerWrapper == null) {
                    listenerWrapper = new OnClickListenerImpl();
                }
                listenerWrapped = listenerWrapper.withListener(listener);
            }


        }

        if ((dirtyFlags & 0x3L) != 0) {
            // listenerWrapped stays null when the model has no listener, which removes any handler
            // set by an earlier pass.
            this.mboundView3.setOnClickListener(listenerWrapped);
            TextViewBindingAdapter.setText(this.titleView, helpTitle);
            TextViewBindingAdapter.setText(this.messageView, helpContent);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returning null for a null listener lets the result go straight to setOnClickListener to
         * clear it.
         */
        public OnClickListenerImpl withListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to whichever listener withListener stored last.
            this.listener.onClick(arg0);
        }
    }
}
