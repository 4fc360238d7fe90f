/*
 * Binds a CheckoutFormViewModel to the delivery code views by watching eight of its LiveData
 * values and copying their current values into text, visibility, colour, click and enabled state.
 * Each LiveData owns one local field slot and one dirty bit (slot n sets bit 1<<n). setViewModel
 * sets 0x100 and invalidateAll sets 0x200. onFieldChange and the setters only set bits;
 * executeBindings later reads and clears them under the lock and touches only the views whose mask
 * overlaps. Every mask also contains 0x300, so a new view model or a full invalidation rereads and
 * re-registers all eight values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormViewModel;

public class LayoutCheckoutDeliveryCodeBindingImpl extends LayoutCheckoutDeliveryCodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider with id line_delivery_code_error is placed by id, at index 10; mapBindings
    // fills the other indexes from the layout.
    sViewsWithIds.put(com.norvitix.android.R.id.line_delivery_code_error, 10);
  }
  
  /**
   * Starts with all bits set so a binding is pending before the constructor's invalidateAll
   * narrows the flags to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;
  
  public LayoutCheckoutDeliveryCodeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Eleven slots cover the indexes 0 to 10 that the private constructor reads.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
  }
  
  private LayoutCheckoutDeliveryCodeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Eight local fields match the LiveData slots 0 to 7 handled in onFieldChange. Index order
    // differs from field order: index 0 is topContainer, 4 is titleText and 10 is the divider.
    super(paramDataBindingComponent, paramView, 8, (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[7], (View)paramArrayOfObject[10], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.hintText.setTag(null);
    this.actionText.setTag(null);
    this.iconImage.setTag(null);
    this.topContainer.setTag(null);
    this.bottomContainer.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(paramView);
    invalidateAll();
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which loses no work because every mask in executeBindings
      // includes 0x200.
      this.mDirtyFlags = 512L;
    } 
    requestRebind();
  }
  
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Dispatches on the slot that updateLiveDataRegistration used: 0 isNoDiscount, 1 click
    // listener, 2 promo code, 3 checkout name, 4 isCodeWithoutPromo, 5 isLoading, 6 resolved tag,
    // 7 showDeliveryCode. Returning true tells the library to schedule a rebind.
    switch (paramInt1) {
      default:
        return false;
      case 7:
        return onChangeCompact((LiveData<java.lang.Boolean>)paramObject, paramInt2);
      case 6:
        return onChangeSubtitle((LiveData<String>)paramObject, paramInt2);
      case 5:
        return onChangeFlag((MutableLiveData)paramObject, paramInt2);
      case 4:
        return onChangeVisible((LiveData<java.lang.Boolean>)paramObject, paramInt2);
      case 3:
        return onChangeTitle((LiveData<String>)paramObject, paramInt2);
      case 2:
        return onChangeHint((MutableLiveData)paramObject, paramInt2);
      case 1:
        return onChangeClickListener((MutableLiveData)paramObject, paramInt2);
      case 0:
        break;
    } 
    return onChangeSelected((LiveData<java.lang.Boolean>)paramObject, paramInt2);
  }
  
  private boolean onChangeSelected(LiveData<java.lang.Boolean> paramLiveData, int paramInt) {
    // Only field id 0 marks bit 0x1; any other id returns false, so no rebind follows. The seven
    // handlers below work the same way with their own bit.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeClickListener(MutableLiveData<View.OnClickListener> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeHint(MutableLiveData<String> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeTitle(LiveData<String> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeVisible(LiveData<java.lang.Boolean> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeFlag(MutableLiveData<java.lang.Boolean> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeSubtitle(LiveData<String> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeCompact(LiveData<java.lang.Boolean> paramLiveData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    return false;
  }
  
  public void setViewModel(CheckoutFormViewModel paramCheckoutFormViewModel) {
    // Stores the model before setting bit 0x100, so the rebind that follows reads the new
    // instance; a null model makes every value read as null or false.
    this.viewModel = paramCheckoutFormViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x100L;
    } 
    // 359 is the same id setVariable accepts, so observers of this binding's properties hear about
    // the new model.
    notifyPropertyChanged(359);
    super.requestRebind();
  }
  
  public boolean setVariable(int paramInt, Object paramObject) {
    // Any other id returns false and leaves the model unchanged.
    if (359 == paramInt) {
      setViewModel((CheckoutFormViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing the flags under the lock means a change that arrives while views are
      // being updated sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CheckoutFormViewModel viewModel = this.viewModel;
    View.OnClickListener clickListener;
    String subtitle;
    String deliveryCode;
    boolean deliveryCodeMissing;
    boolean active;
    int activeVisibility;
    int actionVisibility;
    int sectionVisibility;
    String message;
    int messageColor;
    int messageVisibility;
    int subtitleVisibility;
    // 0x3FF covers every bit the setters can set; when none is set the defaults below stay in
    // place and no view is touched, since every later check tests bits of this mask.
    if ((dirtyFlags & 0x3FFL) != 0L) {
      long highlightFlags = dirtyFlags & 0x301L;
      if (highlightFlags != 0L) {
        LiveData<java.lang.Boolean> highlightData = (viewModel != null) ? viewModel.isNoDiscount() : null;
        // With no model this registers null, which stops observing whatever slot 0 watched before;
        // each block below re-registers its own slot the same way.
        updateLiveDataRegistration(0, highlightData);
        // safeUnbox turns a null Boolean into false, so a missing value picks the semi_o colour
        // and true picks bgy.
        boolean highlighted = ViewDataBinding.safeUnbox((highlightData != null) ? highlightData.getValue() : null);
        if (highlightFlags != 0L)
          dirtyFlags |= highlighted ? 524288L : 262144L; 
        messageColor = getColorFromResource(this.actionText, highlighted ? com.norvitix.mpsdk.R.color.bgy : com.norvitix.mpsdk.R.color.semi_o);
      } else {
        messageColor = 0;
      } 
      if ((dirtyFlags & 0x302L) != 0L) {
        MutableLiveData<View.OnClickListener> listenerData = (viewModel != null) ? viewModel.getClickListener() : null;
        updateLiveDataRegistration(1, listenerData);
        // A null listener is passed on to the views below, which removes any listener set earlier.
        clickListener = (listenerData != null) ? listenerData.getValue() : null;
      } else {
        clickListener = null;
      } 
      long subtitleFlags = dirtyFlags & 0x304L;
      if (subtitleFlags != 0L) {
        MutableLiveData<String> subtitleData = (viewModel != null) ? viewModel.getPromoCode() : null;
        updateLiveDataRegistration(2, subtitleData);
        subtitle = (subtitleData != null) ? subtitleData.getValue() : null;
        boolean subtitleMissing = (subtitle == null);
        if (subtitleFlags != 0L)
          dirtyFlags |= subtitleMissing ? 2097152L : 1048576L; 
        // A null subtitle hides its row.
        subtitleVisibility = subtitleMissing ? View.GONE : View.VISIBLE;
      } else {
        subtitle = null;
        subtitleVisibility = View.VISIBLE;
      } 
      long codeFlags = dirtyFlags & 0x308L;
      if (codeFlags != 0L) {
        LiveData<String> codeData = (viewModel != null) ? viewModel.getCheckoutName() : null;
        updateLiveDataRegistration(3, codeData);
        deliveryCode = (codeData != null) ? codeData.getValue() : null;
        // The missing flag is kept so the default label can be substituted after this block.
        deliveryCodeMissing = (deliveryCode == null);
        if (codeFlags != 0L)
          dirtyFlags |= deliveryCodeMissing ? 32768L : 16384L; 
      } else {
        deliveryCode = null;
        deliveryCodeMissing = false;
      } 
      long activeFlags = dirtyFlags & 0x310L;
      if (activeFlags != 0L) {
        LiveData<java.lang.Boolean> activeData = (viewModel != null) ? viewModel.isCodeWithoutPromo() : null;
        updateLiveDataRegistration(4, activeData);
        active = ViewDataBinding.safeUnbox((activeData != null) ? activeData.getValue() : null);
        if (activeFlags != 0L)
          dirtyFlags |= active ? 8388608L : 4194304L; 
        // false, including a null value or a null model, gives GONE.
        activeVisibility = !active ? View.GONE : View.VISIBLE;
      } else {
        active = false;
        activeVisibility = View.VISIBLE;
      } 
      // Example: if only isLoading changes, onChangeFlag sets 0x20, only this block and the 0x320
      // check at the end run, and only topContainer's visibility is written.
      long actionFlags = dirtyFlags & 0x320L;
      if (actionFlags != 0L) {
        MutableLiveData<java.lang.Boolean> actionData = (viewModel != null) ? viewModel.isLoading() : null;
        updateLiveDataRegistration(5, actionData);
        boolean actionShown = ViewDataBinding.safeUnbox((actionData != null) ? actionData.getValue() : null);
        if (actionFlags != 0L)
          dirtyFlags |= actionShown ? 131072L : 65536L; 
        actionVisibility = !actionShown ? View.GONE : View.VISIBLE;
      } else {
        actionVisibility = View.VISIBLE;
      } 
      long messageFlags = dirtyFlags & 0x340L;
      if (messageFlags != 0L) {
        LiveData<String> messageData = (viewModel != null) ? viewModel.getResolvedTag() : null;
        updateLiveDataRegistration(6, messageData);
        message = (messageData != null) ? messageData.getValue() : null;
        boolean messageMissing = (message == null);
        if (messageFlags != 0L)
          dirtyFlags |= messageMissing ? 2048L : 1024L; 
        messageVisibility = messageMissing ? View.GONE : View.VISIBLE;
      } else {
        message = null;
        messageVisibility = View.VISIBLE;
      } 
      long sectionFlags = dirtyFlags & 0x380L;
      if (sectionFlags != 0L) {
        LiveData<java.lang.Boolean> sectionData = (viewModel != null) ? viewModel.getShowDeliveryCode() : null;
        updateLiveDataRegistration(7, sectionData);
        boolean sectionShown = ViewDataBinding.safeUnbox((sectionData != null) ? sectionData.getValue() : null);
        if (sectionFlags != 0L)
          dirtyFlags |= sectionShown ? 8192L : 4096L; 
        sectionVisibility = !sectionShown ? View.GONE : View.VISIBLE;
      } else {
        sectionVisibility = View.VISIBLE;
      } 
    } else {
      // Defaults used when nothing relevant is dirty; they are never written to views because each
      // write below checks the same bits.
      message = null;
      clickListener = null;
      subtitle = null;
      deliveryCode = null;
      sectionVisibility = View.VISIBLE;
      subtitleVisibility = View.VISIBLE;
      messageVisibility = View.VISIBLE;
      messageColor = 0;
      actionVisibility = View.VISIBLE;
      active = false;
      activeVisibility = View.VISIBLE;
      deliveryCodeMissing = false;
    } 
    // Same mask as the checkout name block, so descriptionText is rewritten only when that value
    // or the model changed.
    long codeTextFlags = dirtyFlags & 0x308L;
    if (codeTextFlags != 0L) {
      // Without a delivery code the default label is shown.
      if (deliveryCodeMissing)
        deliveryCode = this.descriptionText.getResources().getString(com.daltelor.R.string.takeaway_deliverycode); 
    } else {
      deliveryCode = null;
    } 
    if ((dirtyFlags & 0x302L) != 0L) {
      // One listener is shared by titleText, subtitleText and topContainer.
      this.titleText.setOnClickListener(clickListener);
      this.subtitleText.setOnClickListener(clickListener);
      this.topContainer.setOnClickListener(clickListener);
    } 
    if ((dirtyFlags & 0x380L) != 0L) {
      // showDeliveryCode drives three views together: titleText, iconImage and labelText.
      this.titleText.setVisibility(sectionVisibility);
      this.iconImage.setVisibility(sectionVisibility);
      this.labelText.setVisibility(sectionVisibility);
    } 
    if (codeTextFlags != 0L)
      TextViewBindingAdapter.setText(this.descriptionText, deliveryCode); 
    if ((dirtyFlags & 0x304L) != 0L) {
      TextViewBindingAdapter.setText(this.hintText, subtitle);
      this.bottomContainer.setVisibility(subtitleVisibility);
    } 
    if ((dirtyFlags & 0x340L) != 0L) {
      TextViewBindingAdapter.setText(this.actionText, message);
      this.actionText.setVisibility(messageVisibility);
    } 
    // The colour was already resolved against actionText's resources, so only the int is applied
    // here.
    if ((dirtyFlags & 0x301L) != 0L)
      this.actionText.setTextColor(messageColor); 
    // Only the full-rebind bit reaches this, so the gif is set on the first bind after the
    // constructor and on later invalidateAll calls, never on model or LiveData changes.
    if ((dirtyFlags & 0x200L) != 0L)
      ImageBindingAdapter.setGifResource(this.iconImage, com.norvitix.android.R.drawable.deliverycode, 1); 
    if ((dirtyFlags & 0x310L) != 0L) {
      // topContainer gets the active state, the click listener and the action visibility, each from
      // its own bit.
      BindingAdapters.setViewEnabled(this.topContainer, active);
      this.valueText.setVisibility(activeVisibility);
    } 
    // isLoading false hides the whole top container, whatever enabled state was set above.
    if ((dirtyFlags & 0x320L) != 0L)
      this.topContainer.setVisibility(actionVisibility); 
  }

}
