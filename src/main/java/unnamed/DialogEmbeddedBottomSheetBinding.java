/*
 * Exposes the bottom sheet's indicator image and fragment container views, and holds a
 * FragmentHolder as its bindable view model. The inflate overloads create the
 * dialog_embedded_bottom_sheet layout through ViewDataBinding.inflateInternal, using either the
 * default binding component or one passed in, and the bind overloads wrap a view that already
 * exists. The delegate accessors are another route to the same view model field and to the
 * abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norvitix.android.R;

/**
 * Binding for dialog_embedded_bottom_sheet: the indicator and the container the holder's fragment goes into (the first
 * commit's FragmentContainerBindingImpl binds them). The view model is the fragment's FragmentHolder, which the
 * fragment hands in through setDelegate.
 */
public abstract class DialogEmbeddedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Both getters read this field, but nothing in this class writes it, so its value depends on how
   * a subclass implements setViewModel.
   */
  @Bindable
  protected FragmentHolder mViewModel;

  protected DialogEmbeddedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIndicator, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIndicator = imgIndicator;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable FragmentHolder viewModel);

  @Nullable
  public FragmentHolder getViewModel() {
    return mViewModel;
  }

  /** The fragment's name for the view model variable. */
  public void setDelegate(@Nullable FragmentHolder delegate) {
    // Forwards to the abstract setViewModel, so both setter names end in one implementation.
    setViewModel(delegate);
  }

  @Nullable
  public FragmentHolder getDelegate() {
    return mViewModel;
  }

  @NonNull
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component to the deprecated overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmbeddedBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_embedded_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is detached and the
    // caller has to add it to a hierarchy.
    return ViewDataBinding.<DialogEmbeddedBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_embedded_bottom_sheet, null, false, component);
  }

  public static DialogEmbeddedBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmbeddedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding pick the binding class for this view, and the cast gives
    // back the concrete type.
    return (DialogEmbeddedBottomSheetBinding) bind(component, view, R.layout.dialog_embedded_bottom_sheet);
  }
}
