/*
 * Declares the views and bindable variables of a row layout holding four text views and a nested
 * RecyclerView, plus the static factories that inflate or bind it. Setters are abstract and left
 * to the subclass; this class keeps the values in protected @Bindable fields and returns them from
 * plain getters, null until set. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which ask ViewDataBinding to build the binding for
 * layout_full_service_order_record_slot_item.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutFullServiceOrderRecordSlotItemBinding extends ViewDataBinding {
    public final TextView indexView;
    @Bindable
    protected Integer mIndex;
    @Bindable
    protected Object mItem;
    @Bindable
    protected java.lang.Boolean mSelected;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected SpannableStringBuilder mSummaryText;
    @Bindable
    protected String mTitle;
    public final RecyclerView comboItemList;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView titleView;

    public abstract void setIndex(Integer integer);

    public abstract void setItem(Object item);

    public abstract void setSelected(java.lang.Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setSummaryText(SpannableStringBuilder spannableStringBuilder);

    public abstract void setTitle(String str);

    /**
     * Stores the view references the subclass pulls out of mapBindings; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected LayoutFullServiceOrderRecordSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView comboItemList, TextView summaryView, TextView titleView, TextView subtitleView, TextView indexView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comboItemList = comboItemList;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.indexView = indexView;
    }

    public SpannableStringBuilder getSummaryText() {
        return this.mSummaryText;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public Integer getIndex() {
        return this.mIndex;
    }

    public java.lang.Boolean getSelected() {
        return this.mSelected;
    }

    public Object getItem() {
        return this.mItem;
    }

    public String getSubtitle() {
        return this.mSubtitle;
    }

  /** The caller's name for the adapter variable (the combo list's adapter). */
  public void setComboAdapter(@Nullable RecyclerView.Adapter<?> comboAdapter) {
    setAdapter(comboAdapter);
  }

  /**
   * Returns the adapter field, the same one setAdapter writes, so both names see one value.
   */
  @Nullable
  public RecyclerView.Adapter<?> getComboAdapter() {
    return adapter;
  }

  /**
   * Modifiers, quantity, strikethrough and total price are set by the subclass; each getter
   * returns what it stored, or null if never set.
   */
  public abstract void setModifiers(@Nullable Object modifiers);

  @Nullable
  public Object getModifiers() {
    return mModifiers;
  }

  public abstract void setQuantity(@Nullable Object quantity);

  @Nullable
  public Object getQuantity() {
    return mQuantity;
  }

  public abstract void setStrikethrough(@Nullable Object strikethrough);

  @Nullable
  public Object getStrikethrough() {
    return mStrikethrough;
  }

  public abstract void setTotalPrice(@Nullable Object totalPrice);

  @Nullable
  public Object getTotalPrice() {
    return mTotalPrice;
  }

    /**
     * Uses the default component; when attachToRoot is true the inflater adds the new view to
     * root.
     */
    public static LayoutFullServiceOrderRecordSlotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFullServiceOrderRecordSlotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which binding class inflateInternal builds; the cast narrows it to
        // this type.
        return (LayoutFullServiceOrderRecordSlotItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_full_service_order_record_slot_item, root, attachToRoot, component);
    }

    public static LayoutFullServiceOrderRecordSlotItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFullServiceOrderRecordSlotItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so the returned root has no container and the
        // caller must add it.
        return (LayoutFullServiceOrderRecordSlotItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_full_service_order_record_slot_item, null, false, component);
    }

    public static LayoutFullServiceOrderRecordSlotItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFullServiceOrderRecordSlotItemBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (LayoutFullServiceOrderRecordSlotItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_full_service_order_record_slot_item);
    }

  /**
   * Backs getComboAdapter; the subclass's setAdapter writes it and hands it to the RecyclerView on
   * the next rebind.
   */
  @Bindable
  protected RecyclerView.Adapter<?> adapter;

  @Bindable
  protected Object mModifiers;

  @Bindable
  protected Object mQuantity;

  @Bindable
  protected Object mStrikethrough;

  @Bindable
  protected Object mTotalPrice;

  public abstract void setAdapter(RecyclerView.Adapter<?> adapter);
}
