/*
 * Base binding for a filter button: four view fields and two bindable variables, viewModel and
 * selected. A subclass supplies the views through the protected constructor and implements the
 * setters. The getters return whatever that subclass last stored in the protected fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

/**
 * The generated base of FilterButtonBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class FilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView labelText;

  @Bindable
  protected FilterButtonUiState viewModel;

  @Bindable
  protected java.lang.Boolean selected;

  /**
   * The views arrive in container, icon, name, label order and are assigned once.
   */
  protected FilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer,
      AppCompatImageView iconImage,
      AppCompatTextView nameText,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.labelText = labelText;
  }

  /**
   * Subclasses write the viewModel field and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FilterButtonUiState viewModel);

  @Nullable
  public FilterButtonUiState getViewModel() {
    return viewModel;
  }

  public abstract void setSelected(@Nullable java.lang.Boolean selected);

  /**
   * Returns null until setSelected has run.
   */
  @Nullable
  public java.lang.Boolean getSelected() {
    return selected;
  }
}
