/*
 * Abstract data-binding class for the bottom_sheet_comment layout. It holds a final reference to
 * each named view, including the binding of an included input bar, and two bindable
 * CommentViewModel variables whose setters subclasses implement. Callers get an instance from the
 * static inflate or bindView methods, which go through ViewDataBinding with either the default
 * binding component or one passed in. The view models are then supplied through
 * setCommentViewModel and setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentViewModel;

public abstract class CommentBottomSheetBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so its own views are reached through this object rather than as
   * fields here.
   */
  public final IncludeLayoutBinding inputBar;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final LinearLayoutCompat linearLayout;

  public final ProgressBar loadingView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final FrameLayout rootLayout;

  public final View closeButton;

  public final View footerView;

  /**
   * Two separate variables of the same type: each getter returns only what its own setter stored,
   * so setting one leaves the other at null.
   */
  @Bindable
  protected CommentViewModel commentViewModel;

  @Bindable
  protected CommentViewModel mViewModel;

  protected CommentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLayoutBinding inputBar, CoordinatorLayout coordinatorLayout,
      ConstraintLayout constraintLayout, ImageView imageView, LinearLayoutCompat linearLayout,
      ProgressBar loadingView, RecyclerView recyclerView, TextView textView, FrameLayout rootLayout, View closeButton, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBar = inputBar;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.footerView = footerView;
  }

  public abstract void setCommentViewModel(CommentViewModel viewModel);

  public CommentViewModel getCommentViewModel() {
    return commentViewModel;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; root
   * also supplies the layout parameters either way.
   */
  public static CommentBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommentBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root element's layout_ attributes have
   * no parent to resolve against.
   */
  public static CommentBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommentBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment, null, false, component);
  }

  /**
   * For a view already inflated from bottom_sheet_comment, binding it without inflating again.
   */
  public static CommentBottomSheetBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetBinding bindView(View view, Object component) {
    return (CommentBottomSheetBinding)bind(component, view, R.layout.bottom_sheet_comment);
  }
}
