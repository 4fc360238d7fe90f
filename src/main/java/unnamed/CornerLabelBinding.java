package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of VisibilityBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class CornerLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout corner;

  @NonNull
  public final FrameLayout arrow;

  @Bindable
  protected java.lang.Boolean visible;

  protected CornerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout corner,
      FrameLayout arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corner = corner;
    this.arrow = arrow;
  }

  public abstract void setVisible(@Nullable java.lang.Boolean visible);

  @Nullable
  public java.lang.Boolean getVisible() {
    return visible;
  }
}
