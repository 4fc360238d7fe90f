/*
 * Data-binding class for the or_media_block layout. It exposes the layout's container, card,
 * texture view and video icon, and holds one bindable view model that subclasses set through
 * setViewModel. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or
 * bind with this layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaViewModel;

public abstract class OrMediaBlockBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final CardView card;

  public final TextureView textureView;

  public final ImageView videoIcon;

  /**
   * Null until assigned; getViewModel returns it without any check.
   */
  @Bindable
  protected OrMediaViewModel viewModel;

  protected OrMediaBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CardView card, TextureView textureView, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.textureView = textureView;
    this.videoIcon = videoIcon;
  }

  public abstract void setViewModel(OrMediaViewModel viewModel);

  public OrMediaViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static OrMediaBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrMediaBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrMediaBlockBinding>inflateInternal(inflater, com.norvitix.android.R.layout.or_media_block, root, attachToRoot, component);
  }

  public static OrMediaBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrMediaBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the root view is neither attached nor given layout parameters from a parent.
    return ViewDataBinding.<OrMediaBlockBinding>inflateInternal(inflater, com.norvitix.android.R.layout.or_media_block, null, false, component);
  }

  public static OrMediaBlockBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrMediaBlockBinding bind(View view, Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type; the view
    // is expected to be the root of an or_media_block layout.
    return (OrMediaBlockBinding)bind(component, view, com.norvitix.android.R.layout.or_media_block);
  }
}
