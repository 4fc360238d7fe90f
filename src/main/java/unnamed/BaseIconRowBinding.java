package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of IconRowBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class BaseIconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected java.lang.Boolean mEnabled;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected String mText;

  protected BaseIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setEnabled(@Nullable java.lang.Boolean mEnabled);

  @Nullable
  public java.lang.Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setBackground(@Nullable Drawable mBackground);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setText(@Nullable String mText);

  @Nullable
  public String getText() {
    return mText;
  }
}
