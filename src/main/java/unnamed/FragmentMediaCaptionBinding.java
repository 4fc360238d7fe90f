/*
 * Binds the media caption fragment's layout to typed view references and a MediaCaptionViewModel.
 * Every static inflate and bind factory resolves the same fragment_media_caption layout, fills in
 * DataBindingUtil's default component when none is given, and returns this binding type. The
 * concrete subclass implements setViewModel, and getViewModel reads the shared mViewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.uploadPhoto.MediaCaptionViewModel;
import com.norvitix.android.ui.activity.widget.HashTagEditText;

public abstract class FragmentMediaCaptionBinding extends ViewDataBinding {
  public final AppCompatTextView actionText;

  public final LinearLayoutCompat hashTagLayout;

  public final HashTagEditText captionEditText;

  public final AppCompatTextView counterText;

  public final AppCompatTextView hintText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final AppCompatTextView titleText;

  public final View toolBar;

  @Bindable
  protected MediaCaptionViewModel mViewModel;

  /**
   * The parameter order differs from the field order (recyclerView comes second, counterText
   * third, hashTagLayout fourth), so callers must pass views in this signature's order, not in the
   * order the fields are declared; a mismatch of two AppCompatTextView arguments would still
   * compile.
   */
  protected FragmentMediaCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, RecyclerView recyclerView, AppCompatTextView counterText,
      LinearLayoutCompat hashTagLayout, HashTagEditText captionEditText,
      NestedScrollView scrollView, AppCompatTextView hintText, ProgressBar progressBar,
      AppCompatTextView titleText, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.hashTagLayout = hashTagLayout;
    this.captionEditText = captionEditText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(MediaCaptionViewModel viewModel);

  public MediaCaptionViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMediaCaptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this gives the same result as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaCaptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_caption, root, attachToRoot, component);
  }

  public static FragmentMediaCaptionBinding inflate(LayoutInflater inflater) {
    // Same defaulting as above, for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaCaptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and LayoutInflater
    // then applies no parent layout parameters to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_caption, null, false, component);
  }

  public static FragmentMediaCaptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaCaptionBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from fragment_media_caption, the same layout id the
    // inflate factories use.
    return (FragmentMediaCaptionBinding)bind(component, view, R.layout.fragment_media_caption);
  }
}
