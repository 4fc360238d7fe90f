/*
 * Holds typed references to the views of one inflated item layout (a constraint layout root and
 * six text views) plus a bindable view model. Static factories either inflate that layout or
 * attach to an existing view. Each non-deprecated inflate or bind overload passes
 * DataBindingUtil's default binding component to its deprecated counterpart. That counterpart
 * calls into ViewDataBinding with the layout resource. The concrete subclass supplies
 * setViewModel, and getViewModel returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemPhotoBizBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected PhotoBizViewModel viewModel;

  /**
   * The view arguments are stored as given; the superclass receives the binding component, root
   * view and the number of observed local fields.
   */
  protected ItemPhotoBizBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout rootLayout, TextView textView1, TextView textView2, TextView textView3,
                                TextView textView4, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Abstract so the concrete binding can store the model and refresh the bound views; the
   * annotation permits null.
   */
  public abstract void setViewModel(@Nullable PhotoBizViewModel viewModel);

  @Nullable
  public PhotoBizViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemPhotoBizBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false means root only supplies layout parameters and
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBizBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoBizBinding>inflateInternal(inflater, R.layout.item_photo_biz, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBizBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    // No parent and no attachment, so the returned root view has no layout parameters from a
    // container.
    return ViewDataBinding.<ItemPhotoBizBinding>inflateInternal(inflater, R.layout.item_photo_biz, null, false, component);
  }

  public static ItemPhotoBizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the item_photo_biz layout.
    return (ItemPhotoBizBinding)bind(component, view, R.layout.item_photo_biz);
  }
}
