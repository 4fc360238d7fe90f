/*
 * Holds the view references and bindable values for one sub-price menu row built from the
 * item_sub_price_menu layout. The bind and inflate overloads that take no component pass the data
 * binding default component to their deprecated counterparts. Those counterparts call the
 * ViewDataBinding helpers with this layout id and cast the result. Bindable values are written
 * through abstract setters that a subclass must implement, while the getters only return the
 * stored fields.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NumberPicker;
import unnamed.BookingMenuItemUI.SubPriceGroupItemUI;

public abstract class ItemSubPriceMenuBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    @Bindable
    protected SpannableStringBuilder priceText;
    @Bindable
    protected String title;
    public final ConstraintLayout rootLayout;
    public final NumberPicker numberPicker;
    public final TextView footerView;
    public final TextView priceLabel;
    public final TextView descriptionText;
    public final TextView nameText;
    @Bindable
    protected Integer number;
    @Bindable
    protected BookingMenuItemUI.SubPriceMenuItemUI subPriceItem;
    public final TextView remarkText;

    public abstract void setSubPriceItem(BookingMenuItemUI.SubPriceMenuItemUI subPriceItem);

    public abstract void setNumber(Integer number);

    public abstract void setTitle(String title);

    public abstract void setPriceText(SpannableStringBuilder spannableStringBuilder);

    /**
     * Each view argument is kept in a final field, so these references are fixed for the life of
     * the binding; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemSubPriceMenuBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout contentLayout, ConstraintLayout rootLayout, TextView nameText, TextView footerView, TextView priceLabel, TextView descriptionText, NumberPicker numberPicker, TextView remarkText) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.footerView = footerView;
        this.priceLabel = priceLabel;
        this.descriptionText = descriptionText;
        this.numberPicker = numberPicker;
        this.remarkText = remarkText;
    }

  public abstract void setGroupTitle(@Nullable SubPriceGroupItemUI groupTitle);

  @Nullable
  public SubPriceGroupItemUI getGroupTitle() {
    // Reads the bindable mGroupTitle field declared further down; it returns null while nothing
    // has assigned it.
    return mGroupTitle;
  }

  public abstract void setQuotaText(@Nullable Object quotaText);

  @Nullable
  public Object getQuotaText() {
    // The quota text is typed as Object, so callers must cast the result to whatever type they
    // expect.
    return mQuotaText;
  }

  public abstract void setQuotaTextColor(@Nullable Integer quotaTextColor);

  @Nullable
  public Integer getQuotaTextColor() {
    return mQuotaTextColor;
  }

    /**
     * The view is expected to be the root of an item_sub_price_menu layout, since that layout id
     * is what the deprecated overload passes to the lookup.
     */
    public static ItemSubPriceMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubPriceMenuBinding bind(View view, Object bindingComponent) {
        // The cast assumes the binding created for this layout id is a subclass of this type; if
        // it is not, a ClassCastException is thrown here.
        return (ItemSubPriceMenuBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.item_sub_price_menu);
    }

    /**
     * attachToParent decides whether the inflated root is added to viewGroup or only uses it for
     * layout parameters.
     */
    public static ItemSubPriceMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubPriceMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemSubPriceMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_sub_price_menu, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemSubPriceMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubPriceMenuBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent and false for attaching mean that the row is added to no view group and
        // its root layout parameters from the XML are not applied.
        return (ItemSubPriceMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_sub_price_menu, null, false, bindingComponent);
    }

    public SpannableStringBuilder getPriceText() {
        return this.priceText;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getNumber() {
        return this.number;
    }

    public BookingMenuItemUI.SubPriceMenuItemUI getSubPriceItem() {
        return this.subPriceItem;
    }

  @Bindable
  protected SelectionItem.ViewModel viewModel;

  /**
   * These m-prefixed bindable fields back the group title, quota text and quota colour getters
   * declared above them.
   */
  @Bindable
  protected SubPriceGroupItemUI mGroupTitle;

  @Bindable
  protected Object mQuotaText;

  @Bindable
  protected Integer mQuotaTextColor;

  public abstract void setViewModel(SelectionItem.ViewModel viewModel);
}
