/*
 * Declares the abstract data binding for the offer reminder layout. A subclass constructor hands
 * in the progress bar and the two text views. The subclass must implement the four setters, and
 * the getters here return the protected fields those setters write. The static inflate and bind
 * methods go through ViewDataBinding using the layout_offer_reminder resource. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for layout_offer_reminder. Its class did not survive; this one has the views and variables OfferReminder
 * uses: the reminder text with its gravity, the offer description and the spending progress bar.
 */
public abstract class LayoutOfferReminderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView textView;
  @NonNull
  public final android.widget.TextView descriptionView;

  /**
   * The subclass setters store values in these protected fields and its bindings read them from
   * here. Each getter returns its field as it is, which is null until the matching setter runs.
   */
  protected CharSequence mText;
  protected String mDescription;
  protected Integer mTextGravity;
  protected Integer mProgress;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The implementation
   * passes 0.
   */
  protected LayoutOfferReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar, android.widget.TextView textView,
      android.widget.TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
    this.descriptionView = descriptionView;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setTextGravity(@Nullable Integer textGravity);

  @Nullable
  public Integer getTextGravity() {
    return mTextGravity;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  @NonNull
  public static LayoutOfferReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, LayoutInflater adds the inflated view to
    // root. Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfferReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOfferReminderBinding>inflateInternal(inflater, R.layout.layout_offer_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfferReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfferReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root's layout parameters from the layout file are not
    // applied until a caller adds the view to a parent.
    return ViewDataBinding.<LayoutOfferReminderBinding>inflateInternal(inflater, R.layout.layout_offer_reminder, null, false, component);
  }

  public static LayoutOfferReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfferReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_offer_reminder, so ViewDataBinding
    // returns this binding type.
    return (LayoutOfferReminderBinding) bind(component, view, R.layout.layout_offer_reminder);
  }
}
