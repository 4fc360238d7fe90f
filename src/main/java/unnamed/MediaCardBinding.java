/*
 * Keeps the four views of a media card and three bindable values for a subclass. The constructor
 * stores the views it is handed, each setter is left abstract for that subclass, and each getter
 * only returns the protected field the subclass writes. All three getters may return null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of MediaCardBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class MediaCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected MediaCardModel.Item viewModel;

  /**
   * flag and radius are boxed types, so null is possible as well as a value, and readers must
   * handle it.
   */
  @Bindable
  protected java.lang.Boolean flag;

  @Bindable
  protected Float radius;

  protected MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mediaFrame,
      AppCompatImageView photoView,
      TextView labelText,
      TextView subtitleText) {
    // Java requires the superclass constructor first; it receives the binding component, root view
    // and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaFrame = mediaFrame;
    this.photoView = photoView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable MediaCardModel.Item viewModel);

  @Nullable
  public MediaCardModel.Item getViewModel() {
    return viewModel;
  }

  public abstract void setFlag(@Nullable java.lang.Boolean flag);

  @Nullable
  public java.lang.Boolean getFlag() {
    return flag;
  }

  public abstract void setRadius(@Nullable Float radius);

  @Nullable
  public Float getRadius() {
    return radius;
  }
}
