/*
 * Abstract binding for vote_tag_item that exposes its one text view and offers static factories.
 * The protected constructor stores the view its subclass maps. Inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id, and bind overloads end in the base bind call
 * with the same id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout vote_tag_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class VoteTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagTextView;

  protected VoteTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagTextView) {
    // The subclass passes 0 as the field count, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagTextView = tagTextView;
  }

  @NonNull
  public static VoteTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoteTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root, but the binding is still what returns.
    return ViewDataBinding.<VoteTagItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.vote_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static VoteTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoteTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<VoteTagItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.vote_tag_item, null, false, component);
  }

  public static VoteTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of vote_tag_item, since the layout id picks
    // the binding.
    return (VoteTagItemBinding) bind(component, view, com.norvitix.android.R.layout.vote_tag_item);
  }
}
