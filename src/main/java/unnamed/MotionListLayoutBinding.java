package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of MotionListLayoutBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class MotionListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RecyclerView list;

  protected MotionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout rootLayout,
      View backgroundView,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.list = list;
  }
}
