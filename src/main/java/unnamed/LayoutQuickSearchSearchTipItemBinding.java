/*
 * Declares the views and bindable inputs of the quick-search tip item layout, plus static
 * factories that inflate or bind it. The constructor receives seven view references in the order a
 * subclass supplies them and stores them in public final fields. The inputs are a button Drawable,
 * a SectionHeaderItem and a QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp value, each
 * set through an abstract setter. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart, which hands the layout id to
 * ViewDataBinding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutQuickSearchSearchTipItemBinding extends ViewDataBinding {
    public final AppCompatImageView arrowImg;
    public final AppCompatTextView mobileAccCode;
    public final AppCompatImageView switchIcon;
    public final LinearLayoutCompat details;
    public final AppCompatTextView selectedMobileAccCode;
    public final AppCompatTextView loading;
    public final AppCompatTextView inputMobileHint;
    @Bindable
    protected Drawable buttonIcon;
    @Bindable
    protected QuickSearchModels.SectionHeaderItem sectionHeaderItem;

    /**
     * The first three arguments go straight to the ViewDataBinding constructor, which takes the
     * binding component, the root view and the local field count. The view arguments come in a
     * different order from the field declarations, and subclasses must follow this parameter
     * order.
     */
    protected LayoutQuickSearchSearchTipItemBinding(Object localFieldCount, View rootView, int localFieldCount2, AppCompatTextView mobileAccCode, AppCompatImageView arrowImg, AppCompatTextView selectedMobileAccCode, AppCompatImageView switchIcon, AppCompatTextView inputMobileHint, AppCompatTextView loading, LinearLayoutCompat details) {
        super(localFieldCount, rootView, localFieldCount2);
        this.mobileAccCode = mobileAccCode;
        this.arrowImg = arrowImg;
        this.selectedMobileAccCode = selectedMobileAccCode;
        this.switchIcon = switchIcon;
        this.inputMobileHint = inputMobileHint;
        this.loading = loading;
        this.details = details;
    }

    public Drawable getButtonIcon() {
        return this.buttonIcon;
    }

    public QuickSearchModels.SectionHeaderItem getSectionHeaderItem() {
        return this.sectionHeaderItem;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and root may be null.
     */
    public static LayoutQuickSearchSearchTipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchSearchTipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutQuickSearchSearchTipItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_search_tip_item, root, attachToRoot, component);
    }

    public static LayoutQuickSearchSearchTipItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchSearchTipItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attachment, the caller must add the returned root view to a
        // hierarchy itself.
        return (LayoutQuickSearchSearchTipItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_search_tip_item, null, false, component);
    }

    public static LayoutQuickSearchSearchTipItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchSearchTipItemBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from this layout, so that the binding
        // created for it is a subclass of this type.
        return (LayoutQuickSearchSearchTipItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_quick_search_search_tip_item);
    }

    public abstract void setButtonIcon(Drawable drawable);

    public abstract void setSectionHeaderItem(QuickSearchModels.SectionHeaderItem com_norvitix_android_network_models_QuickSearchSectionHeaderItem);

  /**
   * Stored by the subclass's setCustomHttpHeaders under variable id 347 and read by its
   * executeBindings and click handling.
   */
  @Bindable
  protected QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp getJSHierarchy;

  public abstract void setCustomHttpHeaders(QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp getJSHierarchy);
}
