/*
 * Keeps three final view references handed in by a subclass constructor and four bindable
 * variables, with plain getters for those variables and abstract setters, so a subclass decides
 * how a new value is stored and applied to the views.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of ContentBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected Integer mProgress;

  @Bindable
  protected SpannableStringBuilder mTitle;

  @Bindable
  protected Integer mGravity;

  @Bindable
  protected String mSubtitle;

  /**
   * The views arrive in the order title, progress, subtitle, so a subclass must pass them in that
   * order; the other three arguments go unchanged to ViewDataBinding.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      ProgressBar progress,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progress = progress;
    this.subtitle = subtitle;
  }

  public abstract void setProgress(@Nullable Integer mProgress);

  @Nullable
  public Integer getProgress() {
    // Returns whatever a subclass setter last stored in the field, or null if nothing has been
    // stored yet.
    return mProgress;
  }

  public abstract void setTitle(@Nullable SpannableStringBuilder mTitle);

  @Nullable
  public SpannableStringBuilder getTitle() {
    return mTitle;
  }

  public abstract void setGravity(@Nullable Integer mGravity);

  @Nullable
  public Integer getGravity() {
    return mGravity;
  }

  public abstract void setSubtitle(@Nullable String mSubtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }
}
