/*
 * Binds one sub-price menu row: a title, a selection view model and a number set the texts,
 * colours, visibility and plus/minus icons of the views that mapBindings finds. Each setter
 * records its own dirty bit (title 0x1, view model 0x2, number 0x4) and schedules a rebind.
 * invalidateAll sets 0x10, which every block in executeBindings also tests, so a full pass
 * rewrites everything. executeBindings takes and clears the bits under the lock, then updates only
 * the view groups whose bits are set. A click listener built from this binding is attached to the
 * root, and onItemClick runs the view model's click action.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.widget.NumberPicker;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import kotlin.jvm.functions.Function0;
import unnamed.BookingMenuItemUI.SubPriceGroupItemUI;

public class ItemSubPriceMenuBindingImpl extends ItemSubPriceMenuBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; they are found by id at slots 9 and 10
     * rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.menu_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.left_layout, 10);
    }

    // views
    private final LinearLayoutCompat rootLayout;
    private final FlowLayout flowLayout;
    private final TextView headerText;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x10 and the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ItemSubPriceMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 slots: tagged views at their tag index, plus the two
        // id-only views at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemSubPriceMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (NumberPicker) bindings[8]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // every tagged view below.
        this.rootLayout.setTag(null);
        this.flowLayout = (FlowLayout) bindings[2];
        this.flowLayout.setTag(null);
        this.headerText = (TextView) bindings[6];
        this.headerText.setTag(null);
        this.nameText.setTag(null);
        this.footerView.setTag(null);
        this.priceLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.numberPicker.setTag(null);
        this.remarkText.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Schedules the first full bind; the listener must already exist because the 0x10 pass
        // attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough, since each block in executeBindings
            // masks with 0x10 as well as its own input bit.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id is routed to its typed setter, and the cast throws ClassCastException if a
        // value of another type comes with a known id; an unknown id returns false.
        if (279 == variableId) {
            setTitle((String) variable);
        }
        else if (321 == variableId) {
            setViewModel((SelectionItem.ViewModel) variable);
        }
        else if (280 == variableId) {
            setNumber((Integer) variable);
        }
        else if (30 == variableId) {
            setPriceText((SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bits accumulate across setters, so several changes made before the scheduled pass
            // are bound together; notifyPropertyChanged informs observers of this binding, then
            // requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SelectionItem.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    @Override
    public void setNumber(Integer number) {
        this.number = number;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    @Override
    public void setPriceText(SpannableStringBuilder priceText) {
        this.priceText = priceText;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter running during this pass sets
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the snapshot; a value set after this point is picked up by the
        // rebind that its setter schedules.
        String menuName = this.title;
        SelectionItem.ViewModel selectionViewModel = this.viewModel;
        Integer price = this.number;

        int nameVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x11L) != 0) {
            boolean nameEmpty = TextUtils.isEmpty(menuName);
            if ((dirtyFlags & 0x11L) != 0) {
                // The high bits ORed into the local copy here and below only record which branch
                // was taken; 0x8000 is the only one read later.
                dirtyFlags |= nameEmpty ? 0x400L : 0x200L;
            }
            // Example: a null or empty title gives GONE, so descriptionText collapses; any other
            // text keeps it VISIBLE.
            nameVisibility = nameEmpty ? View.GONE : View.VISIBLE;
        }

        Integer selectedCount = null;
        Drawable priceXml = null;
        int price2 = 0;
        int seletedBg = 0;
        Drawable iconXml = null;
        String selectionTitle = null;
        boolean countMissing = false;
        int priceDespCount = View.VISIBLE;
        int titleVisibility = View.VISIBLE;
        String descVisibility = null;
        String sellOutDescription = null;
        String propertyPrice = null;
        int AmountVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x12L) != 0) {
            boolean isSelected = false;
            // With no view model all texts stay null, isSelected stays false and selectedCount
            // stays null, which gives the unselected look with the picker shown.
            if (selectionViewModel != null) {
                selectionTitle = selectionViewModel.getSelectionTitle();
                isSelected = selectionViewModel.isSelected();
                descVisibility = selectionViewModel.getAmountDescription();
                sellOutDescription = selectionViewModel.sellOut();
                propertyPrice = selectionViewModel.getPropertyPrice();
                selectedCount = selectionViewModel.getSelectedCount();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40140L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x200a0L;
                    dirtyFlags |= 0x80000L;
                }
            }

            boolean titleEmpty = TextUtils.isEmpty(selectionTitle);
            // subtract icon, highlighted when the item is selected
            priceXml = isSelected ? AppCompatResources.getDrawable(numberPicker.getContext(), com.norvitix.android.R.drawable.common_select_sub_bgy) : AppCompatResources.getDrawable(numberPicker.getContext(), com.norvitix.android.R.drawable.common_select_sub);
            // A selected row colours footerView and priceLabel with premium_bg; an unselected row
            // uses dr.
            price2 = isSelected ? getColorFromResource(footerView, com.norvitix.android.R.color.premium_bg) : getColorFromResource(footerView, com.norvitix.mpsdk.R.color.dr);
            seletedBg = isSelected ? getColorFromResource(priceLabel, com.norvitix.android.R.color.premium_bg) : getColorFromResource(priceLabel, com.norvitix.mpsdk.R.color.dr);
            // add icon, highlighted when the item is selected
            iconXml = isSelected ? AppCompatResources.getDrawable(numberPicker.getContext(), com.norvitix.android.R.drawable.common_select_add_bgy) : AppCompatResources.getDrawable(numberPicker.getContext(), com.norvitix.android.R.drawable.common_select_add_s_g);
            boolean descriptionEmpty = TextUtils.isEmpty(descVisibility);
            boolean sellOutEmpty = TextUtils.isEmpty(sellOutDescription);
            countMissing = selectedCount == null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= titleEmpty ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= sellOutEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (countMissing) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // nameText shows the selection title and collapses when that title is empty.
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            boolean descNotEmpty = !descriptionEmpty;
            // One value drives both footerView and priceLabel, so both are GONE when the sell-out
            // text is empty.
            AmountVisibility = sellOutEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= descNotEmpty ? 0x1000L : 0x800L;
            }
            // remarkText, which shows the amount description held in descVisibility, is shown only
            // when that text is non-empty.
            priceDespCount = descNotEmpty ? View.VISIBLE : View.GONE;
        }

        // The number is applied as the text colour of descriptionText; safeUnbox turns null into
        // 0, which as an ARGB colour is fully transparent.
        int priceColor = (dirtyFlags & 0x14L) != 0 ? ViewDataBinding.safeUnbox(price) : 0;
        // 0x8000 is set above only when the view model pass ran and the number was non-null.
        // Example: a number of 3 shows the picker, 0 makes it INVISIBLE, and null shows it.
        boolean maxNotReach = (dirtyFlags & 0x8000L) != 0 && ViewDataBinding.safeUnbox(selectedCount) > 0;
        int price1 = View.VISIBLE;
        if ((dirtyFlags & 0x12L) != 0) {
            // the picker is shown when no number is given or the number is positive
            if (countMissing) {
                maxNotReach = true;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= maxNotReach ? 0x400000L : 0x200000L;
            }
            // INVISIBLE rather than GONE keeps the picker's space in the layout while it is
            // hidden.
            price1 = maxNotReach ? View.VISIBLE : View.INVISIBLE;
        }

        // Runs only on a full rebind, since 0x10 comes from invalidateAll; none of these settings
        // depend on the variables.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            FlowLayout.setGravity(this.flowLayout, 80);
            TextViewBindingAdapters.bindStrikeThrough(this.nameText, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            MetaIconHelper.bindMetaTextContent(this.headerText, propertyPrice, 14, 1.0F, null, false);
            TextViewBindingAdapter.setText(this.nameText, selectionTitle);
            this.nameText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.footerView, sellOutDescription);
            this.footerView.setTextColor(price2);
            this.footerView.setVisibility(AmountVisibility);
            this.priceLabel.setTextColor(seletedBg);
            this.priceLabel.setVisibility(AmountVisibility);
            this.numberPicker.setVisibility(price1);
            // The add icon goes in the first slot and the subtract icon in the third; both switch
            // with the selection state.
            NumberPickerBindings.setDrawables(this.numberPicker, iconXml, null, priceXml, null);
            TextViewBindingAdapter.setText(this.remarkText, descVisibility);
            this.remarkText.setVisibility(priceDespCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title goes to descriptionText, while the selection title went to nameText above.
            TextViewBindingAdapter.setText(this.descriptionText, menuName);
            this.descriptionText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.descriptionText.setTextColor(priceColor);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View BridgeMappedClickListener) {
        // Reads the view model at click time, so a click uses whichever model is bound then; with
        // no model or no click action the click does nothing, and the returned Unit is ignored.
        SelectionItem.ViewModel selectionViewModel = this.viewModel;
        if (selectionViewModel != null) {
            Function0<kotlin.Unit> setter = selectionViewModel.getClickAction();
            if (setter != null) {
                kotlin.Unit echo = setter.invoke();
            }
        }

    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void setSubPriceItem(BookingMenuItemUI.SubPriceMenuItemUI subPriceItem) {
        this.subPriceItem = subPriceItem;
    }

    @Override
    public void setGroupTitle(@Nullable SubPriceGroupItemUI groupTitle) {
        this.mGroupTitle = groupTitle;
    }

    @Override
    public void setQuotaText(@Nullable Object quotaText) {
        this.mQuotaText = quotaText;
    }

    @Override
    public void setQuotaTextColor(@Nullable Integer quotaTextColor) {
        this.mQuotaTextColor = quotaTextColor;
    }
}
