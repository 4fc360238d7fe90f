/*
 * Declares the binding for the group_sr2_tm_menu layout: six final view references, a set of
 * nullable bindable values with getters, and abstract setters whose view updates are left to a
 * concrete subclass. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bindTo overloads wrap a view that already exists
 * through bind. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both paths end in the same
 * call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

/**
 * Abstract, so every instance comes from inflate or bindTo, which cast whatever binding the
 * framework builds for group_sr2_tm_menu to this type.
 */
public abstract class LayoutSr2TmMenuGroupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView tmLogo;

    /**
     * Protected bindable state that subclass setters write; the getters below only return the last
     * stored value, or null before any set.
     */
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected java.lang.Boolean enabled;
    @Bindable
    protected ScreenState state;

    /**
     * The views are assigned once here and are final, so they stay tied to the one inflated root;
     * localFieldCount tells the base class how many observable slots to keep.
     */
    protected LayoutSr2TmMenuGroupBinding(
        Object dataBindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView closeButton,
        AppCompatImageView iconView,
        ConstraintLayout container,
        AppCompatImageView arrowIcon,
        RecyclerView recyclerView
    , ImageView tmLogo) {
        super(dataBindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
        this.tmLogo = tmLogo;
    }

    @Nullable
    public java.lang.Boolean getSelected() {
        return selected;
    }

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    @Nullable
    public java.lang.Boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    @Nullable
    public ScreenState getState() {
        return state;
    }

  /**
   * Backed by mIsCircleCrop, declared further down with mAdapter and mIsSecondSelected.
   */
  public abstract void setIsCircleCrop(@Nullable Boolean isCircleCrop);

  @Nullable
  public Boolean getIsCircleCrop() {
    return mIsCircleCrop;
  }

  public abstract void setIsSecondSelected(@Nullable Boolean isSecondSelected);

  @Nullable
  public Boolean getIsSecondSelected() {
    return mIsSecondSelected;
  }

    @NonNull
    public static LayoutSr2TmMenuGroupBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Resolves the default component and hands off to the four-argument overload, so both
        // share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSr2TmMenuGroupBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object dataBindingComponent
    ) {
        // The cast succeeds only if the binding built for R.layout.group_sr2_tm_menu is a
        // LayoutSr2TmMenuGroupBinding; otherwise it throws ClassCastException.
        return (LayoutSr2TmMenuGroupBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.group_sr2_tm_menu,
            root,
            attachToRoot,
            dataBindingComponent
        );
    }

    @NonNull
    public static LayoutSr2TmMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSr2TmMenuGroupBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent
    ) {
        // Passes a null parent and false for attach, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (LayoutSr2TmMenuGroupBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.group_sr2_tm_menu,
            null,
            false,
            dataBindingComponent
        );
    }

    /**
     * Wraps a view inflated elsewhere rather than inflating a new one.
     */
    public static LayoutSr2TmMenuGroupBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSr2TmMenuGroupBinding bindTo(
        @NonNull View view,
        @Nullable Object component
    ) {
        // Uses ViewDataBinding.bind with this layout id, so the view must be the root of
        // group_sr2_tm_menu.
        return (LayoutSr2TmMenuGroupBinding) bind(
            component,
            view,
            R.layout.group_sr2_tm_menu
        );
    }

    public abstract void setState(@Nullable ScreenState screenState);

  /**
   * Written only through setAdapter, which subclasses implement.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter mAdapter;

  @Bindable
  protected Boolean mIsCircleCrop;

  @Bindable
  protected Boolean mIsSecondSelected;

  public abstract void setAdapter(com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter mAdapter);
}
