package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of ListItemBinding (layout list_item): its views and its data and background
 * variables, whose setters ListItemBinding supplies.
 */
public abstract class BaseListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView detailText;

  @Bindable
  protected ListItemUi.ItemData data;

  @Bindable
  protected Drawable background;

  protected BaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, View divider, AppCompatImageView imageIcon,
      AppCompatTextView subtitleText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.imageIcon = imageIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setData(@Nullable ListItemUi.ItemData data);

  @Nullable
  public ListItemUi.ItemData getData() {
    return data;
  }

  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return background;
  }
}
