/*
 * Abstract data-binding base for the news filter highlight item layout: it holds the container and
 * title views and the uiState variable. Its static inflate and bind methods create or attach the
 * concrete binding from the layout id. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding.inflateInternal or bind.
 * LayoutNewsFilterHighlightItemBindingImpl implements setUiState: it stores the field that
 * getUiState returns and schedules a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterHighlightListItemUiState;
import kotlin.jvm.functions.Function0;

/**
 * Binding for layout_news_filter_highlight_item. Written from LayoutNewsFilterHighlightItemBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutNewsFilterHighlightItemBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1]; on a full invalidation the subclass gives it its shape background.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Takes the uiState title on each rebind; a null state sets null text.
   */
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written only by the subclass's setUiState; its click handler reads the current value at click
   * time.
   */
  @Bindable
  protected NewsFilterHighlightListItemUiState uiState;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected LayoutNewsFilterHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the state, sets dirty bit 1 and requests a rebind, so the views change on
   * the next executeBindings, not during this call.
   */
  public abstract void setUiState(@Nullable NewsFilterHighlightListItemUiState uiState);

  /**
   * Null until setUiState is called.
   */
  @Nullable
  public NewsFilterHighlightListItemUiState getUiState() {
    return uiState;
  }

  @NonNull
  public static LayoutNewsFilterHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsFilterHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<LayoutNewsFilterHighlightItemBinding>inflateInternal(inflater, R.layout.layout_news_filter_highlight_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsFilterHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsFilterHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<LayoutNewsFilterHighlightItemBinding>inflateInternal(inflater, R.layout.layout_news_filter_highlight_item, null, false, component);
  }

  public static LayoutNewsFilterHighlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsFilterHighlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id and the given component.
    return (LayoutNewsFilterHighlightItemBinding) bind(component, view, R.layout.layout_news_filter_highlight_item);
  }
}
