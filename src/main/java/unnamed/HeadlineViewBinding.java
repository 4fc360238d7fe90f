/*
 * Holds the four views of the headline layout as final fields, filled by the constructor from the
 * subclass's arguments. It also has two bindable String variables, Title and Desc, whose abstract
 * setters the subclass implements. Their getters return the stored field, which starts as null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of DateRangeHeadlineBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class HeadlineViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descTag;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descText;

  @Bindable
  protected String Title;

  @Bindable
  protected String Desc;

  /**
   * The argument order must match the subclass's views: container, descTag, imageView, then
   * descText.
   */
  protected HeadlineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      TextView descTag,
      ImageView imageView,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descTag = descTag;
    this.imageView = imageView;
    this.descText = descText;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return Title;
  }

  public abstract void setDesc(@Nullable String Desc);

  @Nullable
  public String getDesc() {
    return Desc;
  }
}
