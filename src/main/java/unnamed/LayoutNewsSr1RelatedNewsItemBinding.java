/*
 * Declares the abstract binding for a related-news card: a ShadowLayout, an image and a title text
 * view, plus two bindable state fields with abstract setters. Static factories inflate or bind the
 * layout. In this document's implementation only model drives the views, through setModel. mData
 * is returned by getData and written by setData but not read when binding. The shorter factory
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class LayoutNewsSr1RelatedNewsItemBinding extends ViewDataBinding {
  /**
   * Card container; the implementation attaches the click listener to it.
   */
  public final ShadowLayout shadowLayout;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  /**
   * Holds whatever setData stored; the implementation's executeBindings does not read it.
   */
  @Bindable
  protected NewsSr1RelatedNewsItemUiState mData;

  protected LayoutNewsSr1RelatedNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * The implementation stores data without scheduling a rebind.
   */
  public abstract void setData(NewsSr1RelatedNewsItemUiState data);

  public NewsSr1RelatedNewsItemUiState getData() {
    return mData;
  }

  public static LayoutNewsSr1RelatedNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsSr1RelatedNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument on the generic inflateInternal removes the need for a cast.
    return ViewDataBinding.<LayoutNewsSr1RelatedNewsItemBinding>inflateInternal(inflater, R.layout.layout_news_sr1_related_news_item, root, attachToRoot, component);
  }

  public static LayoutNewsSr1RelatedNewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsSr1RelatedNewsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller adds the returned root view.
    return ViewDataBinding.<LayoutNewsSr1RelatedNewsItemBinding>inflateInternal(inflater, R.layout.layout_news_sr1_related_news_item, null, false, component);
  }

  public static LayoutNewsSr1RelatedNewsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsSr1RelatedNewsItemBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout.
    return (LayoutNewsSr1RelatedNewsItemBinding)bind(component, view, R.layout.layout_news_sr1_related_news_item);
  }

  /**
   * The state the implementation reads for the image source, the title and the click callback.
   */
  @Bindable
  protected NewsSr1RelatedNewsItemUiState model;

  /**
   * The implementation sets dirty bit 0x1, notifies id 347 and requests a rebind.
   */
  public abstract void setModel(NewsSr1RelatedNewsItemUiState model);
}
