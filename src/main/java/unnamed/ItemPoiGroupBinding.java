/*
 * Base binding for the item_poi_group layout that keeps references to the layout's views and to
 * the bindable score, model and item variables, while a concrete subclass supplies the setters
 * that push values into the views. The static factories either inflate the layout or attach to an
 * existing view, and the overloads without a component pass the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import unnamed.PoiGroupAdapter.PoiGroupItem;

/**
 * A concrete subclass must implement the three abstract setters; the getters here only return the
 * stored fields.
 */
public abstract class ItemPoiGroupBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ShadowLayout shadowLayout;
    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    @Bindable
    protected Float mScore;
    @Bindable
    protected PoiGroupItem mModel;

    @Bindable
    protected PoiGroupItem mItem;

    /**
     * The component and local field count go straight to ViewDataBinding, and the view arguments
     * are stored as given.
     */
    protected ItemPoiGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout root, ShadowLayout shadowLayout, TextView titleView, View divider,
                                  TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shadowLayout = shadowLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable PoiGroupItem item);

    @Nullable
    public PoiGroupItem getItem() {
      return mItem;
    }

    /**
     * Inflates against the given parent so that the parent's layout params apply; attachToParent
     * decides whether the new view is also added to it.
     */
    public static ItemPoiGroupBinding inflateWithGroup(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToParent) {
        return inflateWithGroup(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoiGroupBinding inflateWithGroup(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.<ItemPoiGroupBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.item_poi_group, root, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * container until it is added to one.
     */
    public static ItemPoiGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoiGroupBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemPoiGroupBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.item_poi_group, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_poi_group instead of inflating a new one.
     */
    public static ItemPoiGroupBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoiGroupBinding bindView(View view,
                                               Object component) {
        return (ItemPoiGroupBinding) bind(component, view, com.norvitix.android.R.layout.item_poi_group);
    }

    /**
     * Returns null until a score has been stored in mScore, since Float fields start as null.
     */
    public Float getScore() {
        return mScore;
    }

    public abstract void setScore(Float score);

    public PoiGroupItem getModel() {
        return mModel;
    }

    public abstract void setModel(PoiGroupItem model);
}
