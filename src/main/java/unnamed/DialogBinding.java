/*
 * Declares the abstract data-binding base for a dialog with two buttons, an image, a title and a
 * container. Subclasses pass these views into the constructor, which keeps them in final fields.
 * Subclasses also implement the two listener setters, and the getters here read back whatever
 * those setters stored in the protected fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of DialogBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @Bindable
  protected View.OnClickListener mPositiveClickListener;

  @Bindable
  protected View.OnClickListener mNegativeClickListener;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton,
      Button negativeButton,
      ImageView dialogImage,
      TextView dialogTitle,
      ConstraintLayout dialogContainer) {
    // _localFieldCount is the number of observable fields the subclass watches, and it goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
    this.dialogContainer = dialogContainer;
  }

  public abstract void setPositiveClickListener(@Nullable View.OnClickListener mPositiveClickListener);

  @Nullable
  public View.OnClickListener getPositiveClickListener() {
    return mPositiveClickListener;
  }

  public abstract void setNegativeClickListener(@Nullable View.OnClickListener mNegativeClickListener);

  @Nullable
  public View.OnClickListener getNegativeClickListener() {
    return mNegativeClickListener;
  }
}
