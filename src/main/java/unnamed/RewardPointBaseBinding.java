/*
 * Declares the views and bindable variables of a data-binding layout for a list of reward points.
 * The constructor stores seven child views in final fields. The four variables are written only by
 * a subclass through the abstract setters and read back through the getters here. Each getter
 * returns null until its setter has run.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of RewardPointLayoutBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class RewardPointBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.lihang.ShadowLayout rewardPointListRoot;

  @NonNull
  public final android.widget.RelativeLayout rewardTitleLayout;

  @NonNull
  public final android.widget.ImageView uiIconEarnpoint;

  /**
   * Holds the click listener given to setClickListener; this class never writes it, so
   * getClickListener sees only what the subclass stores.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected java.lang.String title;

  /**
   * Typed to RewardPointAdapter, so only that adapter class can be bound here.
   */
  @Bindable
  protected RewardPointAdapter adapter;

  /**
   * Boxed Boolean, so the value has three states: null, false and true. Unboxing it while it is
   * still null throws a NullPointerException.
   */
  @Bindable
  protected java.lang.Boolean showReward;

  /**
   * The first three arguments go unchanged to ViewDataBinding. Each view is then stored by name
   * into its final field, so the fields are set once, here, and never reassigned.
   */
  protected RewardPointBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.FrameLayout frameLayout,
      androidx.constraintlayout.widget.ConstraintLayout parentFrame,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.lihang.ShadowLayout rewardPointListRoot,
      android.widget.RelativeLayout rewardTitleLayout,
      android.widget.ImageView uiIconEarnpoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.parentFrame = parentFrame;
    this.recyclerView = recyclerView;
    this.rewardPointListRoot = rewardPointListRoot;
    this.rewardTitleLayout = rewardTitleLayout;
    this.uiIconEarnpoint = uiIconEarnpoint;
  }

  /**
   * Abstract: the implementing subclass decides how the listener is stored and applied, and
   * getClickListener returns whatever it left in clickListener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return title;
  }

  public abstract void setAdapter(@Nullable RewardPointAdapter adapter);

  @Nullable
  public RewardPointAdapter getAdapter() {
    return adapter;
  }

  public abstract void setShowReward(@Nullable java.lang.Boolean showReward);

  @Nullable
  public java.lang.Boolean getShowReward() {
    return showReward;
  }
}
