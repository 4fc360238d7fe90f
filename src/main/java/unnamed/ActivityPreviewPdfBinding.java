/*
 * Declares the abstract data binding for the activity_preview_pdf layout, which exposes the
 * layout's RecyclerView as a field. The static inflate and bind overloads either inflate that
 * layout or attach to an existing view tree. Overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;

/**
 * Binding for activity_preview_pdf. Written from ActivityPreviewPdfBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ActivityPreviewPdfBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed field slots; ActivityPreviewPdfBindingImpl passes 0
   * because it observes nothing.
   */
  protected ActivityPreviewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityPreviewPdfBinding>inflateInternal(inflater, R.layout.activity_preview_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated tree is not attached to any view group.
    return ViewDataBinding.<ActivityPreviewPdfBinding>inflateInternal(inflater, R.layout.activity_preview_pdf, null, false, component);
  }

  public static ActivityPreviewPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_preview_pdf layout.
    return (ActivityPreviewPdfBinding) bind(component, view, R.layout.activity_preview_pdf);
  }
}
