package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of CommonDialogBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class AbstractCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected String imageUrl;

  protected AbstractCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoView,
      LinearLayout layoutDialog,
      TextView message,
      Button negativeBtn,
      Button positiveBtn,
      ConstraintLayout rootLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.layoutDialog = layoutDialog;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }
}
