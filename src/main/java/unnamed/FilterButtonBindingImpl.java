/*
 * Binds a FilterButtonUiState and a selected flag onto a filter button made of a container, an
 * icon and two text views. Each setter records which input changed as a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates only the views tied to the bits it found. Clicks on the container and on the name text
 * reach onItemClick through ClickCallback, which runs the view model's onClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

import kotlin.jvm.functions.Function0;

public class FilterButtonBindingImpl extends FilterButtonBinding implements ClickCallback.Listener {
  /**
   * Both are null: the layout has no included layouts and no views looked up by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final FrameLayout frameLayout;

  /**
   * Bit 0x1 means the view model changed, 0x2 means selected changed, and 0x4 means a full rebind.
   * It starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long dirtyFlags = -1L;

  private final View.OnClickListener secondClickListener;

  private final View.OnClickListener firstClickListener;

  public FilterButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    this( bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FilterButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3]);
    this.buttonContainer.setTag(null);
    this.iconImage.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.nameText.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    // listeners, dispatched to onItemClick by their callback id
    this.secondClickListener = new ClickCallback(this, 2);
    this.firstClickListener = new ClickCallback(this, 1);
    // Marks a full rebind, so the first executeBindings attaches both listeners and sets the
    // container shape.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x4 left by invalidateAll, means executeBindings still has
        // work to do.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, telling the caller this binding has no such variable; a value of
    // the wrong type for 347 or 298 fails the cast with ClassCastException.
    if (347 == variableId) {
      setViewModel((FilterButtonUiState) variable);
    }
    else if (298 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FilterButtonUiState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Sets only the view-model bit, so the next executeBindings re-reads name and icon and
      // leaves the listeners and shape alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(347);
    super.requestRebind();
  }
  @Override
  public void setSelected(java.lang.Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      // Sets only the selected bit. For example, after this call alone dirtyFlags is 0x2, so
      // executeBindings updates only the selected state.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(298);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    FilterButtonUiState viewModel;
    Function0<kotlin.Unit> onClick;
    switch(sourceId) {
      case 1: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          onClick = viewModel.getOnClick();
          if (onClick != null) {
            onClick.invoke();
          }
        }
        break;
      }
      case 2: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          onClick = viewModel.getOnClick();
          if (onClick != null) {
            onClick.invoke();
          }
        }
        break;
      }
      default: {
      }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    CharSequence viewModelName;
    FilterButtonUiState viewModel;
    java.lang.Boolean selected;
    boolean selectedBoolean;
    java.lang.String viewModelIcon;
    dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a setter that runs during binding sets a
    // fresh bit and triggers another rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    viewModel = this.viewModel;
    selected = this.selected;
    // 0x5 matches a view-model change or a full rebind. For example, flags 0x2 gives 0x2 & 0x5 =
    // 0, so name and icon stay null here and are not applied below.
    if ((dirtyFlags & 0x5L) != 0) {


        if(viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.getName();
            // read viewModel.icon
            viewModelIcon = viewModel.getIcon();
        }
        else {
            viewModelName = null;
            viewModelIcon = null;
        }
    }
    else {
        viewModelName = null;
        viewModelIcon = null;
    }
    // 0x6 matches a selected change or a full rebind; safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0x6L) != 0) {
        // read ViewDataBinding.safeUnbox(selected)
        selectedBoolean = ViewDataBinding.safeUnbox(selected);
    }
    else {
        selectedBoolean = false;
    }
    // Only a full rebind attaches the listeners and sets the shape, because none of them depend on
    // either variable.
    if ((dirtyFlags & 0x4L) != 0) {
        buttonContainer.setOnClickListener(firstClickListener);
        BindingAdapters.setShape(buttonContainer, 0, 0.0, 0.0, buttonContainer.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp), buttonContainer.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp), buttonContainer.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.w), getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.w), getColorFromResource(buttonContainer, com.norvitix.mpsdk.R.color.y), 0, 0);
        nameText.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setViewSelected(buttonContainer, selectedBoolean);
    }
    // The same name goes to both text views, and the icon string is passed to loadImage with its
    // other options null, zero or false.
    if ((dirtyFlags & 0x5L) != 0) {
        ImageBindingAdapter.loadImage(iconImage, viewModelIcon, null, null, 0, 0, false, null, 0, 0, null, null);
        TextViewBindingAdapter.setText(nameText, viewModelName);
        TextViewBindingAdapter.setText(labelText, viewModelName);
    }
  }
}
