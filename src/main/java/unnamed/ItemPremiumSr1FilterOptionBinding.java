/*
 * Declares the view references and bindable variables for the item_premium_sr1_filter_option
 * layout, and gives static factories that inflate or bind that layout through ViewDataBinding and
 * cast the result to this type. The fields are protected so that a subclass's setters can write
 * them and its executeBindings can read them; the getters here only return them. In
 * ItemPremiumSr1FilterOptionBindingImpl several setters write a field with a different name, so a
 * getter can return a value that was passed to another setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.FilterBarOptionModel;

/**
 * Data-binding class for the item_premium_sr1_filter_option layout. Subclasses implement the
 * abstract setters.
 */
public abstract class ItemPremiumSr1FilterOptionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  @Bindable
  protected Integer sectionIndex;

  @Bindable
  protected Integer watermarkParam;

  @Bindable
  protected Integer selectedIndex;

  @Bindable
  protected Integer maxCount;

  @Bindable
  protected Integer minCount;

  @Bindable
  protected Integer count;

  @Bindable
  protected java.lang.Boolean enabled;

  @Bindable
  protected FilterBarOptionModel filterOption;

  /**
   * The Impl passes position unchanged to the listener on click, and its dirty bit 0x40 is in no
   * view mask, so setting it redraws nothing.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected FilterOptionHandler handler;

  /**
   * The views arrive title first and layout second, the reverse of the field order above; the Impl
   * passes bindings[1] as titleView and bindings[0] as rootLayout, with a local field count of 0.
   */
  protected ItemPremiumSr1FilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  /**
   * No field in this class backs storeId, filterInfoPosition or itemPosition.
   */
  public abstract void setStoreId(Integer storeId);

  public abstract void setPosition(Integer position);

  public abstract void setFilterOption(FilterBarOptionModel filterOption);

  public abstract void setSectionIndex(Integer sectionIndex);

  public abstract void setHandler(FilterOptionHandler handler);

  public abstract void setFilterInfoPosition(Integer filterInfoPosition);

  public abstract void setItemPosition(Integer position);

  public abstract void setSelectedIndex(Integer selectedIndex);

  public abstract void setEnabled(java.lang.Boolean enabled);

  public abstract void setCount(Integer count);

  public FilterBarOptionModel getFilterOption() {
    return filterOption;
  }

  public Integer getPosition() {
    return position;
  }

  /**
   * minCount, maxCount and watermarkParam have getters here but no setter declared in this class.
   */
  public Integer getMinCount() {
    return minCount;
  }

  public Integer getMaxCount() {
    return maxCount;
  }

  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public Integer getCount() {
    return count;
  }

  /**
   * In the Impl this field is written by setFilterInfoPosition, while setSelectedIndex writes
   * minCount.
   */
  public Integer getSelectedIndex() {
    return selectedIndex;
  }

  public Integer getWatermarkParam() {
    return watermarkParam;
  }

  public Integer getSectionIndex() {
    // In the Impl setStoreId writes this field and setSectionIndex writes watermarkParam, so this
    // returns the last storeId passed in.
    return sectionIndex;
  }

  public FilterOptionHandler getHandler() {
    return handler;
  }

  public static ItemPremiumSr1FilterOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take a caller's binding component in place of the default one that
   * the other overloads supply.
   */
  @Deprecated
  public static ItemPremiumSr1FilterOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout id is not an
    // ItemPremiumSr1FilterOptionBinding.
    return (ItemPremiumSr1FilterOptionBinding) ViewDataBinding.inflateInternal(inflater,
        com.norvitix.android.R.layout.item_premium_sr1_filter_option, root, attachToRoot, bindingComponent);
  }

  public static ItemPremiumSr1FilterOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumSr1FilterOptionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null root and never attaches, so the caller must add the returned root view itself.
    return (ItemPremiumSr1FilterOptionBinding) ViewDataBinding.inflateInternal(inflater,
        com.norvitix.android.R.layout.item_premium_sr1_filter_option, null, false, bindingComponent);
  }

  public static ItemPremiumSr1FilterOptionBinding bind(View view) {
    // Binds a view that already exists. It must have been inflated from
    // item_premium_sr1_filter_option.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumSr1FilterOptionBinding bind(View view, Object bindingComponent) {
    return (ItemPremiumSr1FilterOptionBinding) bind(bindingComponent, view,
        com.norvitix.android.R.layout.item_premium_sr1_filter_option);
  }

  /**
   * The Impl's onItemClick reads this field at click time, not during binding, and drops the click
   * when it is null; the 0x4 bit set by setListener is in no view mask there.
   */
  @Bindable
  protected OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel> listener;

  public abstract void setListener(OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel> listener);
}
