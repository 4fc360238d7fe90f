/*
 * Declares the views and bindable variables of a data-binding layout that shows a list of reward
 * points. The constructor keeps seven child views in final fields. The four variables are filled
 * only through the abstract setters that a subclass implements, and the getters read them back.
 * Each getter returns null until its setter has run.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lihang.ShadowLayout;

/**
 * The generated base of RewardPointListBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class RewardPointListBindingBase extends ViewDataBinding {
  @NonNull
  public final View contentLayout;

  @NonNull
  public final FrameLayout actionView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rewardPointList;

  @NonNull
  public final ShadowLayout rewardPointListRoot;

  @NonNull
  public final RelativeLayout rewardTitleLayout;

  @NonNull
  public final ImageView uiIconEarnpoint;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String title;

  /**
   * Typed as RecyclerAdapter, which is a different adapter type from the one bound in
   * RewardPointBaseBinding.
   */
  @Bindable
  protected RecyclerAdapter adapter;

  /**
   * Boxed Boolean, so null stays distinct from false; unboxing it before setFlag has run throws.
   */
  @Bindable
  protected java.lang.Boolean flag;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged. The seven
   * views are assigned by name, once, to their final fields.
   */
  protected RewardPointListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View contentLayout,
      FrameLayout actionView,
      ConstraintLayout containerLayout,
      RecyclerView rewardPointList,
      ShadowLayout rewardPointListRoot,
      RelativeLayout rewardTitleLayout,
      ImageView uiIconEarnpoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.containerLayout = containerLayout;
    this.rewardPointList = rewardPointList;
    this.rewardPointListRoot = rewardPointListRoot;
    this.rewardTitleLayout = rewardTitleLayout;
    this.uiIconEarnpoint = uiIconEarnpoint;
  }

  /**
   * The subclass owns the storing of clickListener; this base only reads the field back in
   * getClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setAdapter(@Nullable RecyclerAdapter adapter);

  @Nullable
  public RecyclerAdapter getAdapter() {
    return adapter;
  }

  /**
   * Like the other setters, this is left to the subclass, and getFlag returns null until that
   * implementation has stored a value.
   */
  public abstract void setFlag(@Nullable java.lang.Boolean flag);

  @Nullable
  public java.lang.Boolean getFlag() {
    return flag;
  }
}
