package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of LoadingBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class LoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  @Bindable
  protected java.lang.Boolean mLoading;

  @Bindable
  protected Integer mColor;

  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      ProgressBar progressBar,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  public abstract void setLoading(@Nullable java.lang.Boolean mLoading);

  @Nullable
  public java.lang.Boolean getLoading() {
    return mLoading;
  }

  public abstract void setColor(@Nullable Integer mColor);

  @Nullable
  public Integer getColor() {
    return mColor;
  }
}
