/*
 * Binds one combo line of a basket order to a BasketOrderItemComboViewModel: a quantity label, a
 * name, modifier text, a nested list of selections and a trailing view. Four LiveData values from
 * the view model are observed under local ids 0–3 and mark bits 1, 2, 4 and 8 in dirtyFlags. A new
 * view model sets bit 16 and invalidateAll sets bit 32. executeBindings takes a snapshot of the
 * bits and clears them, recomputes only the values whose mask matches, and applies them to the
 * views in groups keyed by the same masks. The item's position in the combo, read from the view
 * model, sets the top padding and decides whether the trailing view shows.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderItemComboViewModel;

public class ItemBasketOrderContentBindingImpl extends ItemBasketOrderContentBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits: 1 strikethrough, 2 selection adapter, 4 modifier text, 8 name text, 16 view model, 32
     * full refresh.
     */
    private long dirtyFlags;
    /**
     * Taken from slot 3 of the bindings array. It shows the selection adapter and is hidden when
     * that adapter has no items.
     */
    private final RecyclerView mboundView1;
    /**
     * Taken from slot 2. It shows the "x <quantity>" label and follows the strikethrough state
     * like the other two texts.
     */
    private final TextView mboundView2;
    /**
     * Taken from slot 5. It is hidden when the item is the last in the combo.
     */
    private final View mboundView3;
    /**
     * Taken from slot 0, the root LinearLayout. Its top padding depends on the item's position.
     */
    private final LinearLayout mboundView0;

    public ItemBasketOrderContentBindingImpl(DataBindingComponent component, View root) {
        // Resolves 6 views. None is looked up by id, since VIEWS_WITH_IDS is null.
        this(component, root, mapBindings(component, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemBasketOrderContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 4 matches the four LiveData slots registered in executeBindings; slot
        // 4 becomes subtitleText and slot 1 titleText.
        super(component, root, 4, (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[5];
        this.mboundView3.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 32. That bit is in every mask, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 359, the same id setViewModel notifies. Any other id reports false.
        if (359 == variableId) {
            setViewModel((BasketOrderItemComboViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BasketOrderItemComboViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every per-value mask (48, 49, 50, 52, 56), so a new view model makes
            // all five inputs be read again.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration ids used in executeBindings. Each handler sets its own bit
        // only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeHighlighted((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAdapter((MutableLiveData) object, fieldId);
            case 2:
                return onChangePrice((MutableLiveData) object, fieldId);
            case 3:
                return onChangeQuantityText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 0, the strikethrough state, maps to bit 1.
     */
    private boolean onChangeHighlighted(MutableLiveData<java.lang.Boolean> MLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAdapter(MutableLiveData<ComboAdapter> MLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePrice(MutableLiveData<SpannableStringBuilder> MLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeQuantityText(MutableLiveData<String> MLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        boolean titleVisible = false;
        float leftMargin = 0.0f;
        int quantityVisibility = View.VISIBLE;
        String itemName = null;
        String quantity = null;
        SpannableStringBuilder price = null;
        ComboAdapter subviews = null;
        int subviewsVisible = View.VISIBLE;
        int priceVisibility = View.VISIBLE;
        // Takes the snapshot and clears it under the lock, so updates made during binding set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BasketOrderItemComboViewModel viewModel = this.mViewModel;
        // 63 covers all six bits. Each inner block tests its own bit plus 16 and 32; for example
        // 49 = 1|16|32.
        if ((63 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 49) != 0) {
                MutableLiveData<java.lang.Boolean> titleVisibleLiveData = null;
                if (viewModel != null) {
                    titleVisibleLiveData = viewModel.getStrikethrough();
                }
                // Registering under id 0 sends later changes of this LiveData through
                // onChangeHighlighted to bit 1. A null value unboxes to false.
                updateLiveDataRegistration(0, titleVisibleLiveData);
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleLiveData != null ? titleVisibleLiveData.getValue() : null);
            }
            // Mask 48 holds no LiveData bit. These values are read straight from the view model
            // and refresh only on a new view model or a full refresh.
            if ((dirtyFlags2 & 48) != 0) {
                MenuCateGoryModel.MenuItemModel item = null;
                boolean isDivider = false;
                int index = 0;
                int last = 0;
                if (viewModel != null) {
                    index = viewModel.getItemCount();
                    item = viewModel.getMenuItem();
                    last = viewModel.getIndex();
                }
                // Position 0 counts as first and gets no top padding; any other position gets the
                // recycler_view_item_16dp dimension. With no view model, position and count are
                // both 0.
                if (last == 0) {
                    isDivider = true;
                }
                if ((dirtyFlags2 & 48) != 0) {
                    if (isDivider) {
                        dirtyFlags2 |= 128;
                    } else {
                        dirtyFlags2 |= 64;
                    }
                }
                int i = item != null ? item.quantity : 0;
                String itemQuantity = Integer.toString(i);
                // Last means position equals count minus one. Example with count 3: position 0 is
                // first but not last, so padding is 0 and the trailing view is visible; position 2
                // is last, so padding is 16dp and the trailing view is GONE. With count 1,
                // position 0 is both first and last. With no view model, 0 == -1 is false, so the
                // trailing view stays visible.
                boolean isLast = last == index + -1;
                if ((dirtyFlags2 & 48) != 0) {
                    if (isLast) {
                        dirtyFlags2 |= 1024;
                    } else {
                        dirtyFlags2 |= 2048;
                    }
                }
                if (isLast) {
                    quantityVisibility = View.GONE;
                } else {
                    quantityVisibility = View.VISIBLE;
                }
                if (!isDivider) {
                    leftMargin = this.mboundView0.getResources().getDimension(com.norvitix.android.R.dimen.recycler_view_item_16dp);
                }
                // A null menu item gives quantity 0 and the label "x 0".
                itemName = "x " + itemQuantity;
            }
            if ((dirtyFlags2 & 50) != 0) {
                MutableLiveData<ComboAdapter> adapterAdapterLiveData = null;
                if (viewModel != null) {
                    adapterAdapterLiveData = viewModel.getSelection();
                }
                updateLiveDataRegistration(1, adapterAdapterLiveData);
                subviews = adapterAdapterLiveData != null ? adapterAdapterLiveData.getValue() : null;
                // A null adapter counts as zero items, so the nested list stays GONE until the
                // selection holds at least one entry.
                boolean subviewsVisibleDerived = ViewDataBinding.safeUnbox(Integer.valueOf(subviews != null ? subviews.getItemCount() : 0)) > 0;
                if ((dirtyFlags2 & 50) != 0) {
                    if (subviewsVisibleDerived) {
                        dirtyFlags2 |= 8192;
                    } else {
                        dirtyFlags2 |= 4096;
                    }
                }
                if (subviewsVisibleDerived) {
                    subviewsVisible = View.VISIBLE;
                } else {
                    subviewsVisible = View.GONE;
                }
            }
            if ((dirtyFlags2 & 52) != 0) {
                MutableLiveData<SpannableStringBuilder> priceLiveData = null;
                if (viewModel != null) {
                    priceLiveData = viewModel.getModifierText();
                }
                updateLiveDataRegistration(2, priceLiveData);
                if (priceLiveData != null) {
                    price = priceLiveData.getValue();
                }
                // The modifier text shows only when it is non-null and its length is above zero.
                boolean priceVisible = ViewDataBinding.safeUnbox(Integer.valueOf(price != null ? price.length() : 0)) > 0;
                if ((dirtyFlags2 & 52) != 0) {
                    if (priceVisible) {
                        dirtyFlags2 |= 512;
                    } else {
                        dirtyFlags2 |= 256;
                    }
                }
                if (priceVisible) {
                    priceVisibility = View.VISIBLE;
                } else {
                    priceVisibility = View.GONE;
                }
            }
            if ((dirtyFlags2 & 56) != 0) {
                MutableLiveData<String> adapterQuantityLiveData = null;
                if (viewModel != null) {
                    // This value ends up in titleText. A null LiveData leaves it null.
                    adapterQuantityLiveData = viewModel.getNameText();
                }
                updateLiveDataRegistration(3, adapterQuantityLiveData);
                if (adapterQuantityLiveData != null) {
                    quantity = adapterQuantityLiveData.getValue();
                }
            }
        }
        // Each apply block uses the same mask as the block that computed its values, so a default
        // such as VISIBLE set at the top is never applied by itself.
        if ((48 & dirtyFlags2) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, leftMargin);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            this.mboundView3.setVisibility(quantityVisibility);
        }
        if ((49 & dirtyFlags2) != 0) {
            // The strikethrough state goes to bindSelected on all three text views, so they change
            // together.
            TextViewBindingAdapters.bindSelected(this.mboundView2, titleVisible);
            TextViewBindingAdapters.bindSelected(this.subtitleText, titleVisible);
            TextViewBindingAdapters.bindSelected(this.titleText, titleVisible);
        }
        if ((50 & dirtyFlags2) != 0) {
            // Adapter and visibility are set together from the same read of the selection
            // LiveData.
            this.mboundView1.setAdapter(subviews);
            this.mboundView1.setVisibility(subviewsVisible);
        }
        if ((52 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, price);
            this.subtitleText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags2 & 56) != 0) {
            TextViewBindingAdapter.setText(this.titleText, quantity);
        }
    }
}
