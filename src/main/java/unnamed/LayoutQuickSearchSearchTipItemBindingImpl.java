/*
 * Fills the tip item's views from a QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp value
 * and a button Drawable. setCustomHttpHeaders (id 347) sets dirty bit 0x1, setButtonIcon (id 248)
 * sets 0x2, and invalidateAll sets 0x4 for the one-off shapes and the click listener; each then
 * requests a rebind. executeBindings takes and clears the bits, reads texts and image URLs from
 * the model, hides views whose value is null, and reapplies only the groups whose bits are dirty.
 * A click on the root reaches onItemClick through a ClickCallback and runs the model's click
 * function.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class LayoutQuickSearchSearchTipItemBindingImpl extends LayoutQuickSearchSearchTipItemBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * title_container carries no binding tag, so it is looked up by id and placed at index 7, which
   * becomes the details field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final View.OnClickListener clickListener;
  
  // bit 0: item, bit 1: drawable, bit 2: static bindings
  private long dirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  static {
    sViewsWithIds.put(com.norvitix.android.R.id.title_container, 7);
  }
  
  public LayoutQuickSearchSearchTipItemBindingImpl(DataBindingComponent component, View view) {
    // Eight slots: the root at 0 plus the seven child views at 1 to 7.
    this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
  }
  
  private LayoutQuickSearchSearchTipItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // The slots map as follows: 4 is mobileAccCode, 1 arrowImg, 5 selectedMobileAccCode, 2
    // switchIcon, 6 inputMobileHint, 3 loading and 7 details. details gets no setTag(null) because
    // it was found through the id table.
    super(component, view, 0, (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3], (LinearLayoutCompat)bindings[7]);
    this.mobileAccCode.setTag(null);
    this.arrowImg.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.selectedMobileAccCode.setTag(null);
    this.switchIcon.setTag(null);
    this.inputMobileHint.setTag(null);
    this.loading.setTag(null);
    setRootTag(view);
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces any pending 0x1 or 0x2 with 4. Because 0x4 falls inside the 0x5, 0x6 and 0x7
      // masks, every group is still rebound.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      // The snapshot and clear happen under the lock, so bits set by a concurrent setter survive
      // for the next pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp viewModel = this.getJSHierarchy;
    Drawable drawable = this.buttonIcon;
    String offerText = null;
    String imageUrl = null;
    String tagText = null;
    String iconUrl = null;
    CharSequence subtitle = null;
    CharSequence description = null;
    int offerVisibility = View.VISIBLE;
    int subtitleVisibility = View.VISIBLE;
    int tagVisibility = View.VISIBLE;
    int iconVisibility = View.VISIBLE;
    if ((l & 0x7L) != 0L) {
      // 0x5 means the model changed or a full rebind is pending. Only then are the texts re-read.
      if ((l & 0x5L) != 0L) {
        if (viewModel != null) {
          offerText = viewModel.accessgetDefaultAlphaAndScaleSpringp();
          imageUrl = viewModel.canKeepMediaPeriodHolder();
          subtitle = viewModel.scheduleImpl();
          description = viewModel.delete_NLEAIMatting();
          tagText = viewModel.resizeBeatTrackingNum();
        } 
        boolean hasOffer = offerText != null;
        boolean hasSubtitle = subtitle != null;
        boolean hasTag = tagText != null;
        // The 0x8 to 0x400 bits only mark which branch each null check took on the local copy, and
        // no later test reads them.
        l |= hasOffer ? 0x40L : 0x20L;
        l |= hasSubtitle ? 0x400L : 0x200L;
        l |= hasTag ? 0x10L : 0x8L;
        // A null text hides its view instead of leaving it
        // empty.
        offerVisibility = hasOffer ? View.VISIBLE : View.GONE;
        subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        tagVisibility = hasTag ? View.VISIBLE : View.GONE;
      } 
      // iconUrl is read on any dirty bit, not only 0x5, because the switchIcon load under 0x7
      // needs it. Example: after only setButtonIcon, l is 0x2, so the text block is skipped, but
      // switchIcon still reloads with the current URL and the new drawable.
      if (viewModel != null)
        iconUrl = viewModel.indexOfKeyframe(); 
      if ((l & 0x5L) != 0L) {
        boolean hasIcon = iconUrl != null;
        l |= hasIcon ? 0x100L : 0x80L;
        iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
      } 
    } 
    // Example: if the model's tag text is null, mobileAccCode gets null text and GONE visibility.
    // The loading view's text is set without any visibility change.
    if ((l & 0x5L) != 0L) {
      TextViewBindingAdapter.setText(this.mobileAccCode, tagText);
      this.mobileAccCode.setVisibility(tagVisibility);
      ImageBindingAdapter.loadImage(this.arrowImg, imageUrl, null, null, 0.0F, 0.0F, true, null, 0, 0, null, null);
      TextViewBindingAdapter.setText(this.selectedMobileAccCode, offerText);
      this.selectedMobileAccCode.setVisibility(offerVisibility);
      this.switchIcon.setVisibility(iconVisibility);
      TextViewBindingAdapter.setText(this.inputMobileHint, subtitle);
      this.inputMobileHint.setVisibility(subtitleVisibility);
      TextViewBindingAdapter.setText(this.loading, description);
    } 
    // This runs only after invalidateAll. It gives the two text views an offer_bg background with
    // a 4dp corner dimension, gives the root w and lgy colors, and attaches the click listener.
    if ((l & 0x4L) != 0L) {
      BindingAdapters.setShape(this.mobileAccCode, 0, 0.0D, 0.0D, 0.0D, 0.0D, this.mobileAccCode.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0D, 0.0D, 0.0D, 0.0D, getColorFromResource(this.mobileAccCode, com.norvitix.mpsdk.R.color.offer_bg), 0, 0, 0, 0, 0, 0, 0);
      this.rootLayout.setOnClickListener(this.clickListener);
      BindingAdapters.setShape(this.rootLayout, 0, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
      BindingAdapters.setShape(this.selectedMobileAccCode, 0, 0.0D, 0.0D, 0.0D, 0.0D, this.selectedMobileAccCode.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0D, 0.0D, 0.0D, 0.0D, getColorFromResource(this.selectedMobileAccCode, com.norvitix.mpsdk.R.color.offer_bg), 0, 0, 0, 0, 0, 0, 0);
    } 
    // 0x6 means the drawable changed or a full rebind is pending; the drawable becomes arrowImg's
    // background.
    if ((l & 0x6L) != 0L)
      ViewBindingAdapter.setBackground(this.arrowImg, drawable); 
    if ((l & 0x7L) != 0L)
      ImageBindingAdapter.loadImage(this.switchIcon, iconUrl, drawable, drawable, 0.0F, 0.0F, false, null, 0, 0, null, null); 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void onItemClick(int sourceId, View view) {
    // The model is read at click time. If it is null, or its click function is null, the click
    // does nothing.
    QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp viewModel = this.getJSHierarchy;
    if (viewModel != null) {
      Function0<kotlin.Unit> onClick = viewModel.containerColor_0d7_KjUmaterial3_release_2();
      if (onClick != null)
        onClick.invoke(); 
    } 
  }
  
  @Override
  public void setButtonIcon(Drawable drawable) {
    this.buttonIcon = drawable;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // 248 is the variable id that setVariable routes to this setter.
    notifyPropertyChanged(248);
    super.requestRebind();
  }
  
  @Override
  public void setCustomHttpHeaders(QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp viewModel) {
    this.getJSHierarchy = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(347);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    // Only ids 347 and 248 are accepted. Any other id returns false and stores nothing.
    if (347 == variableId) {
      setCustomHttpHeaders((QuickSearchTipItem.accessgetDefaultAlphaAndScaleSpringp)value);
    } else {
      if (248 != variableId)
        return false; 
      setButtonIcon((Drawable)value);
    } 
    return true;
  }

    @Override
    public void setSectionHeaderItem(QuickSearchModels.SectionHeaderItem com_norvitix_android_network_models_QuickSearchSectionHeaderItem) {
        // Only stores the item. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.sectionHeaderItem = com_norvitix_android_network_models_QuickSearchSectionHeaderItem;
    }
}
