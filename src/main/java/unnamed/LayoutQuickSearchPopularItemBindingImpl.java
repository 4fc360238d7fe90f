/*
 * Concrete binding for the popular item layout. Four views are found by tag alone, since no id map
 * is given, and the list and the first text view go to the parent fields. Each of the four
 * variables (a model, a text colour, a text string and a list adapter) has a setter that stores
 * the value, sets its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings then updates only the views whose mask overlaps the snapshot of dirty bits. Bit
 * 0x10 from invalidateAll is in every mask, so the first pass binds all of them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutQuickSearchPopularItemBindingImpl extends LayoutQuickSearchPopularItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills each slot from the view's binding tag.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public LayoutQuickSearchPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutQuickSearchPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the list and slot 1 the title text view; slots 0 and 2 stay private to this
        // class.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overwrites the all-ones start value; every mask in executeBindings includes
                // it, so an invalidate rebinds all four outputs.
                mDirtyFlags = 0x10L;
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
        // Ids 179, 315, 314 and 2 route to the four setters, and an unknown id returns false. For
        // 315 the Object is unboxed to int, so a null or non-Integer value throws.
        if (179 == variableId) {
            setModel((com.norvitix.android.network.models.DineInFullServiceOrderModel) variable);
        }
        else if (315 == variableId) {
            setColor((int) variable);
        }
        else if (314 == variableId) {
            setText((String) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.norvitix.android.network.models.DineInFullServiceOrderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit, tested through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            // Color bit, tested through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Text bit, tested through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Override
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adapter bit, tested through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so one pass works from a single set of values.
        com.norvitix.android.network.models.DineInFullServiceOrderModel model = mModel;
        int color = mColor;
        java.lang.String text = mText;
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = mAdapter;
        java.lang.String modelTitle = null;
        int modelTitleLength = 0;
        boolean modelTitleLengthGreaterThan0 = false;
        int modelTitleLengthGreaterThan0ViewGONEViewVISIBLE = 0;

        // Runs on a model change or an invalidate. Example: the title "Cafe" gives length 4, so
        // the view is VISIBLE; a null model or a null title gives length 0, so the view is GONE.
        if ((dirtyFlags & 0x11L) != 0) {


                if (model != null) {
                    // read Model.title
                    modelTitle = model.title;
                }


                // read Model.title.length()
                modelTitleLength = ViewDataBinding.safeUnbox(Integer.valueOf(modelTitle != null ? modelTitle.length() : 0));
            // read Model.title.length() > 0
            modelTitleLengthGreaterThan0 = (modelTitleLength) > (0);
            if((dirtyFlags & 0x11L) != 0) {
                if(modelTitleLengthGreaterThan0) {
                        // These bits are set on the local copy only; the field was already cleared
                        // by the snapshot.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Model.title.length() > 0 ? View.VISIBLE : View.GONE
                modelTitleLengthGreaterThan0ViewGONEViewVISIBLE = ((modelTitleLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: after setText alone the snapshot is 0x4, so only this block runs and the other
        // views keep their values.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setTextColor(color);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null adapter clears the list's adapter.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The text and the visibility are set together, so an empty title hides the view
            // instead of leaving a blank row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelTitle);
            this.textView.setVisibility(modelTitleLengthGreaterThan0ViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Color
        flag 2 (0x4L): Text
        flag 3 (0x8L): Adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): Model.title.length() > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): Model.title.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
