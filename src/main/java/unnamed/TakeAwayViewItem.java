/*
 * Renders one menu item as a recycler row for takeaway, dine-in or delivery ordering, and turns
 * taps on its quantity picker into basket changes. The host fragment's type picks a theme tag that
 * is set on the view before the holder is built, and the holder reads that tag to colour the
 * modifier button and the picker icons. On each bind the item's status is refreshed from the
 * basket manager, and that status decides the sold-out look, the prices, the status badge and
 * whether the picker shows. Picker add and sub events pass through an intercept listener chosen by
 * whether the item has a combo set, modifiers or neither. These listeners update the basket, open
 * the combo dialog or ask for modifier choices, and then report back through OnItemActionListener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.emenu.fragment.DeliveryFragment;
import com.norvitix.android.ui.activity.emenu.fragment.DineInFragment;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.NumberPicker;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;

public class TakeAwayViewItem extends NorviTixRecyclerViewItem {

  /**
   * Host screen. Its concrete type picks the theme and the dine-in picker rules, and it opens the
   * combo and confirmation dialogs.
   */
  private final TakeAwayFragment fragment;
  /**
   * Source of live item status, basket counts, limits and the pending takeaway type. Both bind and
   * the picker callbacks read and write it.
   */
  private final TakeAwayBasketManager basketManager;
  /**
   * Wraps this row's menu item. Its root group lists the sibling rows, which are used for photo
   * spacing and for finding the last row.
   */
  private final ItemGroup<MenuCateGoryModel.MenuItemModel> itemGroup;
  /**
   * May be null, and every call site checks for null before invoking it.
   */
  private final OnItemActionListener listener;
  private final int position;

  public TakeAwayViewItem(
      TakeAwayFragment fragment,
      TakeAwayBasketManager basketManager,
      ItemGroup<MenuCateGoryModel.MenuItemModel> itemGroup,
      OnItemActionListener listener, int position) {
    this.fragment = fragment;
    this.basketManager = basketManager;
    this.itemGroup = itemGroup;
    this.listener = listener;
    this.position = position;
  }

  /**
   * 获取当前 menu item
   */
  public ItemGroup<MenuCateGoryModel.MenuItemModel> getItemGroup() {
    return this.itemGroup;
  }

  public interface OnItemActionListener {
    /**
     * click image item
     */
    void onImageClick(View view);

    /**
     * click cell
     */
    void onItemClick(View view);

    /**
     * quantity changed
     */
    void onQuantityChanged();

    /**
     * click modifier
     */
    void onModifierClick(MenuCateGoryModel.MenuItemModel model);

    /**
     * modifier required
     */
    void onModifiersRequired(MenuCateGoryModel.MenuItemModel model, boolean isAddItem);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_take_away_view_item;
  }

  @Override
  protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
    return createHolder(view);
  }

  /**
   * The theme tag must be set before ItemViewHolder is constructed, because its constructor reads
   * R.id.theme_type to pick colours and icons. Any fragment that is neither dine-in nor delivery
   * falls back to the takeaway theme.
   */
  protected ItemViewHolder createHolder(View view) {
    final boolean isDineIn = fragment instanceof DineInFragment;
    final boolean isDelivery = fragment instanceof DeliveryFragment;
    view.setTag(R.id.theme_type, isDineIn ? TakeAwayTheme.Dinein : isDelivery ? TakeAwayTheme.Delivery : TakeAwayTheme.Takeaway);
    return new ItemViewHolder(view, listener);
  }

  /**
   * Looks up the row's views once per inflated layout and applies theme styling; per-item data is
   * applied later in bindItem.
   */
  static class ItemViewHolder extends NorviTixRecyclerViewHolder {
    private final View spaceView;
    private final TextView statusView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView priceView;
    private final NetworkImageView imageView;
    private final NumberPicker numberPicker;
    private final TextView modifierView;
    private final TextView originalPriceView;

    ItemViewHolder(View itemView, OnItemActionListener listener) {
      super(itemView);
      spaceView = itemView.findViewById(R.id.space);
      statusView = (TextView) itemView.findViewById(R.id.unavailable_badge);
      titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
      contentView = (TextView) itemView.findViewById(com.lihang.R.id.content);
      priceView = (TextView) itemView.findViewById(R.id.price);
      imageView = (NetworkImageView) itemView.findViewById(R.id.door_img);
      // Both click handlers do nothing when no listener was given.
      imageView.setOnClickListener(view -> {
        if (listener != null)
          listener.onImageClick(view);
      });
      itemView.setOnClickListener(view -> {
        if (listener != null)
          listener.onItemClick(view);
      });
      numberPicker = (NumberPicker) itemView.findViewById(R.id.number_picker);
      numberPicker.setBg(itemView.getResources().getDrawable(R.drawable.takeaway_number_picker_bg));
      modifierView = (TextView) itemView.findViewById(R.id.modifier);
      // Theme styling only runs when createHolder tagged the view; without the tag the picker
      // keeps its default icons. The takeaway theme changes only the modifier colour and leaves
      // the picker icons as they are.
      if (itemView.getTag(R.id.theme_type) instanceof TakeAwayTheme){
        TakeAwayTheme theme = (TakeAwayTheme) itemView.getTag(R.id.theme_type);
        if (theme == TakeAwayTheme.Dinein){
          modifierView.setTextColor(itemView.getResources().getColor(com.norvitix.mpsdk.R.color.o));
          numberPicker.setAddDrawable(itemView.getResources().getDrawable(R.drawable.qty_add_s_o));
          numberPicker.setSubDrawable(itemView.getResources().getDrawable(R.drawable.qty_remove_s_o));
        } else if (theme == TakeAwayTheme.Delivery){
          modifierView.setTextColor(itemView.getResources().getColor(com.norvitix.mpsdk.R.color.or));
          numberPicker.setAddDrawable(itemView.getResources().getDrawable(R.drawable.qty_add_s_or));
          numberPicker.setSubDrawable(itemView.getResources().getDrawable(R.drawable.qty_remove_s_or));
        } else {
          modifierView.setTextColor(itemView.getResources().getColor(com.norvitix.mpsdk.R.color.or));
        }
      }
      originalPriceView = (TextView) itemView.findViewById(R.id.original_price);
      // OR-ing the strike-through flag keeps the paint's existing flags, so the original price is
      // drawn crossed out whenever it is shown.
      originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

  }

  @Override
  protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
    // The cast relies on holders coming from createHolder through onCreateViewHolder.
    bindItem((ItemViewHolder) holder);
  }

  /**
   * Scans the siblings in the root group, skips null entries, and returns true as soon as one has
   * photo URLs. bindItem uses this to decide whether a row without a photo still reserves the
   * image slot.
   */
  private boolean hasItemWithPhoto(ItemGroup<MenuCateGoryModel.MenuItemModel> group) {
    ItemGroup<MenuCateGoryModel.MenuItemModel> rootGroup = group.getRoot();
    for (int i = 0, size = rootGroup.size(); i < size; ++i) {
      final ItemGroup<MenuCateGoryModel.MenuItemModel> g = rootGroup.get(i);
      if (g != null && g.getItem().photo != null && g.getItem().photo.getUrls() != null) return true;
    }
    return false;
  }

  /**
   * Compares by reference with the root group's last entry, so only the final row of the group
   * shows the trailing space view.
   */
  private boolean isLastItem(ItemGroup<MenuCateGoryModel.MenuItemModel> group) {
    ItemGroup<MenuCateGoryModel.MenuItemModel> rootGroup = group.getRoot();
    ItemGroup<MenuCateGoryModel.MenuItemModel> lastItemGroup = rootGroup.get(rootGroup.size() - 1);
    return lastItemGroup == itemGroup;
  }

  /**
   * Rewrites every view that a recycled holder may carry from an earlier item: image, tags,
   * colours, prices, title, picker listeners, modifier button, status badge and spacer.
   */
  protected void bindItem(ItemViewHolder holder) {
    final MenuCateGoryModel.MenuItemModel item = itemGroup.getItem();
    final PoiModel poiModel = basketManager.getPoi();

    // get item status from basket manager
    int status = basketManager.getItemStatus(item.referenceId);
    // A value of -1 means the basket has no status for this id, so the model keeps its own.
    // Otherwise the model itself is overwritten, and later binds see the new value.
    if (status != -1) item.status = status;

    holder.itemView.setTag(R.id.item_id, item.referenceId);
    // These tags carry the reference id and whether a photo exists, for code that reads the row's
    // tags later.
    holder.itemView.setTag(R.id.door_img, item.photo != null && item.photo.getUrls() != null);
    // Any status other than 10 or 0 counts as sold out, so 5, 2 and 3 all grey the row. Status 0
    // is not sold out but still hides the picker below, so only status 10 leaves the picker
    // usable.
    boolean isSoldOut = item.status != 10 && item.status != 0;

    // image
    holder.imageView.setTag(R.id.shorten_url, null);
    if (item.photo != null && item.photo.getUrls() != null) {
      holder.imageView.setTag(R.id.shorten_url, item.photo.getUrls().getFull());
      holder.imageView.load(item.photo.getUrls(), NetworkImageView.ORImageType.EMenu_SR1_Photo);
      holder.imageView.setVisibility(View.VISIBLE);

      // change door image view height
      holder.imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, holder.imageView.getResources().getDisplayMetrics());
      holder.imageView.requestLayout();

      // set image mask
      if (isSoldOut) {
        // The overlay is set or cleared on every bind because the drawee hierarchy survives
        // recycling. A sold-out row gets the mask, and any other row has it removed.
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) holder.imageView.getHierarchy();
        hierarchy.setOverlayImage(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.takeaway_doorimg_mask));
      } else {
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) holder.imageView.getHierarchy();
        hierarchy.setOverlayImage(null);
      }
    } else {
      // With no photo of its own the image is GONE, unless a sibling has a photo. In that case it
      // becomes INVISIBLE, which still takes layout space, and its height drops to 1dp instead of
      // 68dp.
      int gone = View.GONE;
      if (hasItemWithPhoto(itemGroup)) gone = View.INVISIBLE;
      holder.imageView.setVisibility(gone);

      // change door image view height
      if (holder.imageView.getVisibility() == View.INVISIBLE) {
        holder.imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, holder.imageView.getResources().getDisplayMetrics());
        holder.imageView.requestLayout();
      }
    }

    // title
    holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), isSoldOut ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
    // content
    if (!TextUtils.isEmpty(item.desc)) {
      holder.contentView.setVisibility(View.VISIBLE);
      holder.contentView.setText(item.desc);
    } else {
      holder.contentView.setVisibility(View.GONE);
    }

    // price
    if (Double.compare(item.unitPrice, 0.0D) > 0) {
      // The discounted look needs the item in stock and an original price above the unit price.
      // For example, a unit price of 8.5 with an original of 10 shows 8.5 in the theme colour and
      // 10 struck through. When the item is sold out, only the unit price shows.
      if (!isSoldOut && Double.compare(item.originalUnitPrice, item.unitPrice) > 0) {
        holder.priceView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), fragment.getTakeAwayTheme().getColor()));
        // Currency decimals come from the app config and are passed to the formatter for each
        // price.
        int priceDecimals = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getConfig().getCurrencyDecimals();
        holder.priceView.setText((String) FormatUtils.formatSignedLabel(new Object[]{holder.itemView.getContext(), (float) item.unitPrice, priceDecimals}, -43886143, 43886143, priceDecimals));
        holder.priceView.setVisibility(View.VISIBLE);
        int originalPriceDecimals = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getConfig().getCurrencyDecimals();
        holder.originalPriceView.setText((String) FormatUtils.formatSignedLabel(new Object[]{holder.itemView.getContext(), (float) item.originalUnitPrice, originalPriceDecimals}, -43886143, 43886143, originalPriceDecimals));
        holder.originalPriceView.setVisibility(View.VISIBLE);
      } else {
        // Without a discount the colour depends only on sold-out state, and any original price
        // left over from a recycled row is hidden.
        holder.priceView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), !isSoldOut ? com.norvitix.mpsdk.R.color.bgy : com.norvitix.mpsdk.R.color.dgy));
        int priceDecimals = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getConfig().getCurrencyDecimals();
        holder.priceView.setText((String) FormatUtils.formatSignedLabel(new Object[]{holder.itemView.getContext(), (float) item.unitPrice, priceDecimals}, -43886143, 43886143, priceDecimals));
        holder.priceView.setVisibility(View.VISIBLE);
        holder.originalPriceView.setVisibility(View.GONE);
      }
    } else {
      holder.priceView.setVisibility(View.GONE);
      holder.originalPriceView.setVisibility(View.GONE);
    }

    // name & recommended
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // The title is cleared now and filled in a posted runnable, so ellipsizeName reads the text
    // view's width on a later UI-thread pass rather than during bind.
    holder.titleView.setText("");
    holder.titleView.post(() -> {
      // Recommended names are shortened to leave room for the badge, and appendRecommendedBadge
      // sets the title text. An empty name yields just the badge.
      if (item.isRecommended) {
        builder.append(TextUtils.isEmpty(item.name) ? "" : ellipsizeName(holder.titleView, item.name));
        appendRecommendedBadge(builder, isSoldOut) ;
      } else {
        builder.append(item.name);
        holder.titleView.setText(builder);
      }
    });

    // number picker
    if (!item.isSuspended && !isSoldOut && item.status != 0) {
      // The range is 0 to maxAllowQuantity and the start value comes from the basket. It is
      // mirrored into currentQuantity so the add check and bindModifiers see the same count.
      holder.numberPicker.setRange(0, item.maxAllowQuantity);
      final int basketQuantity = basketManager.countInBasket(item.referenceId);
      holder.numberPicker.setCurrentNum(basketQuantity);
      item.currentQuantity = basketQuantity;
      holder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
        @Override
        public void add(int i) {
          // At the cap the new count is not stored, and a toast shows only inside
          // Scan2OrderActivity. The toast blames stock when a positive stock quantity is at or
          // below the requested count (for example quantity 3 and i 3); otherwise it names the
          // per-dish maximum.
          if (item.currentQuantity >= item.maxAllowQuantity) {
            if (fragment.getActivity() instanceof Scan2OrderActivity) {
              if (item.quantity > 0 && item.quantity <= i) {
                ((Scan2OrderActivity) fragment.getActivity()).showToast(fragment.getString(com.daltelor.R.string.takeaway_item_not_enough_stock));
              } else {
                ((Scan2OrderActivity) fragment.getActivity()).showToast(fragment.getString(com.daltelor.R.string.takeaway_select_max_dish, item.maxAllowQuantity));
              }
            }
          } else {
            item.currentQuantity = i;
          }
          // Rebinding after each change shows the modifier button once the quantity rises above
          // zero and hides it again at zero.
          bindModifiers(holder);
        }

        @Override
        public void sub(int i) {
          item.currentQuantity = i;
          bindModifiers(holder);
        }
      });

      // Intercept logic is chosen in this order: combo items first, then items with modifiers,
      // then plain items.
      if (item.comboSet != null && !item.comboSet.isEmpty()) {
        holder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
          @Override
          public boolean onAddIntercept(int i) {
            // Adding a combo goes through the row click rather than the picker, and returning true
            // reports the add as intercepted.
            holder.itemView.performClick();
            return true;
          }

          @Override
          public boolean onSubIntercept(int i) {
            // Dropping to zero updates the basket directly and returns false. For other counts, a
            // false from updateQuantity hands the item to onModifierClick and returns true. A true
            // from updateQuantity reopens the combo dialog, notifies the listener and returns
            // false.
            if (i == 0) {
              fragment.showComboDialog(TakeAwayViewItem.this, item.referenceId);
              basketManager.updateQuantity(item.referenceId, item, i);
              if (listener != null) listener.onQuantityChanged();
              return false;
            }
            if (!basketManager.updateQuantity(item.referenceId, item, i)) {
              if (listener != null) listener.onModifierClick(item);
              return true;
            } else {
              fragment.showComboDialog(TakeAwayViewItem.this, item.referenceId);
            }
            if (listener != null) listener.onQuantityChanged();
            return false;
          }
        });

      } else if (item.modifiers != null && !item.modifiers.isEmpty()) {
        holder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
          @Override
          public boolean onAddIntercept(int i) {
            return onAddItem(i, item, holder);
          }

          @Override
          public boolean onSubIntercept(int i) {
            if (i == 0) {
              fragment.showComboDialog(TakeAwayViewItem.this, item.referenceId);
              basketManager.updateQuantity(item.referenceId, item, i);
              if (listener != null) listener.onQuantityChanged();
              return false;
            }
            if (!basketManager.updateQuantity(item.referenceId, item, i)) {
              if (listener != null) listener.onModifierClick(item);
              return true;
            } else {
              fragment.showComboDialog(TakeAwayViewItem.this, item.referenceId);
            }
            if (listener != null) listener.onQuantityChanged();
            return false;
          }
        });

      } else {
        holder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
          @Override
          public boolean onAddIntercept(int i) {
            // Before a plain add, an initialized and non-empty basket whose pending takeaway type
            // differs from the current one triggers a confirmation dialog. The add is intercepted
            // until the user accepts.
            final int basketCount = basketManager.getTotalQuantity(true);
            if (basketManager.isInitialized() && basketCount > 0 && basketManager.getPendingTakeawayType() != basketManager.getTakeawayType()) {
              ChooseOperationDialogFragment dialogFragment;
              Context context = holder.itemView.getContext();
              dialogFragment = fragment.showChooseOperationDialog(
                  context.getString(com.daltelor.R.string.tas_party_food_add_promoptmsg, itemGroup.getItem().name),
                  context.getString(com.daltelor.R.string.tas_party_food_add_promoptmsg_yes),
                  context.getString(com.daltelor.R.string.tas_party_food_add_promoptmsg_no),
                  view -> {
                    // On accept, the pending type is aligned and the basket's items are cleared.
                    // The picker is then set to the requested count before the add is replayed.
                    basketManager.setPendingTakeawayType(basketManager.getTakeawayType());
                    basketManager.clearPoiItems();
                    holder.numberPicker.setCurrentNum(i);
                    onAddItem(i, item, holder);
                  }, view -> {
                  }, true);
              dialogFragment.setStyle(com.norvitix.mpsdk.R.style.BGY16N);
              dialogFragment.setSize(8, 1);
              return true;
            }
            // Without a conflict, the pending type is synced to the current one before the add
            // goes ahead.
            basketManager.setPendingTakeawayType(basketManager.getTakeawayType());
            return onAddItem(i, item, holder);
          }

          @Override
          public boolean onSubIntercept(int i) {
            // Removing a plain item accepts every new count: the combo dialog opens, the basket is
            // updated, and then the listener is notified.
            fragment.showComboDialog(TakeAwayViewItem.this, item.referenceId);
            basketManager.updateQuantity(item.referenceId, item, i);
            if (listener != null) listener.onQuantityChanged();
            return false;
          }
        });

      }
      holder.numberPicker.setVisibility(View.VISIBLE);

      // Pickup applies only on dine-in screens whose takeaway mode is past the default enum's
      // ordinal.
      boolean isPickup = (fragment instanceof DineInFragment) &&
          poiModel != null && poiModel.takeAwayInfo != null &&
          poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal();
      // A dine-in screen whose shop has no dine-in info hides the picker unless pickup applies.
      // With a null poi the picker stays visible.
      if ((fragment instanceof DineInFragment) && poiModel != null && poiModel.dineInInfo == null && !isPickup) {
        holder.numberPicker.setVisibility(View.GONE);
      }
    } else {
      holder.numberPicker.setVisibility(View.GONE);
    }

    // Runs on every bind, including sold-out rows, so a modifier button never lingers from a
    // recycled row.
    bindModifiers(holder);

    // status view
    if (item.status == 5) {
      holder.statusView.setText(com.daltelor.R.string.emenu_item_sold_out);
      holder.statusView.setVisibility(View.VISIBLE);
    } else if (item.status == 2 || item.status == 3) {
      holder.statusView.setText(com.daltelor.R.string.takeaway_order_not_supply_time);
      holder.statusView.setVisibility(View.VISIBLE);
    } else {
      holder.statusView.setVisibility(View.GONE);
    }

    // space view
    holder.spaceView.setVisibility( isLastItem(itemGroup) ? View.VISIBLE : View.GONE);

  }

  /**
   * Shared add path for modifier and plain items; its result is returned from onAddIntercept. It
   * returns true for the first unit of an item with alcohol terms (sent to a row click) and for
   * items that must choose modifiers (the listener is asked, with isAddItem false). It also
   * returns true when i exceeds maxAllowQuantity, and when the basket ends up over its unique-item
   * limit.
   */
  private boolean onAddItem(int i, MenuCateGoryModel.MenuItemModel model, ItemViewHolder holder) {
    if(model.showAlcoholTnc && i == 1) {
      holder.itemView.performClick();
      return true;
    }
    if (model.modifiers != null && !model.modifiers.isEmpty() && model.isEnforcedToModify) {
      if (listener != null) listener.onModifiersRequired(model, false);

    } else {

      final View rootView = fragment.getActivity() != null ? fragment.getActivity().findViewById(com.talnenor.ui.R.id.root_view) : null;

      // Over the per-item cap, for example i 6 with maxAllowQuantity 5, only a stock snackbar
      // shows and nothing reaches the basket. Without the activity's root view no snackbar shows
      // at all.
      final boolean overLimit = i > model.maxAllowQuantity;
      if (overLimit) {
        if (rootView != null) {
          new CustomSnackbar(holder.itemView.getContext(), rootView)
              .setColor(com.norvitix.mpsdk.R.color.o)
              .show(0, holder.itemView.getResources().getString(com.daltelor.R.string.takeaway_item_not_enough_stock), R.drawable.common_toast_error);
        }
      } else {
        // The combo dialog is shown first, then the unique-item limit is checked. A breach shows
        // the max-items snackbar, but the listener is still notified.
        fragment.showComboDialog(this, model.referenceId);
        boolean hasOverLimit = !basketManager.isWithinLimit(model.referenceId);
        if (hasOverLimit && rootView != null) {
          new CustomSnackbar(holder.itemView.getContext(), rootView)
              .setColor(com.norvitix.mpsdk.R.color.o)
              .show(0, holder.itemView.getContext().getString( com.daltelor.R.string.dinein_basket_max, basketManager.getMaxAllowUniqueItem()), R.drawable.common_toast_error);
        }
        if (listener != null) listener.onQuantityChanged();
        return hasOverLimit;
      }
      return overLimit;
    }
    return true;
  }

  /**
   * Reads currentQuantity, so callers must update it first. The click handler is reattached on
   * each call so it targets this row's item.
   */
  private void bindModifiers(ItemViewHolder holder) {
    final MenuCateGoryModel.MenuItemModel item = itemGroup.getItem();
    if (item.modifiers != null && !item.modifiers.isEmpty() && item.currentQuantity > 0) {
      holder.modifierView.setOnClickListener(view -> {
        if (listener != null) listener.onModifierClick(item);
      });
      holder.modifierView.setVisibility(View.VISIBLE);
      holder.modifierView.setText(com.daltelor.R.string.takeaway_modifier_button);
    } else {
      holder.modifierView.setVisibility(View.GONE);
    }
  }

  /**
   * The '@' is a placeholder character that an image span covers, centred on the text, with the
   * badge image chosen by sold-out state. The span covers only that last character, and the
   * builder is then set as the title.
   */
  private void appendRecommendedBadge(SpannableStringBuilder builder , boolean isSoldOut) {
    builder.append("@");
    int recommendRes = isSoldOut ? R.drawable.recommended_out_of_stock : R.drawable.recommended;
    Context context = ((ItemViewHolder) viewHolder).itemView.getContext();
    builder.setSpan(
        new MatchCenteredImageSpan(context, recommendRes),
        builder.length() - 1, builder.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ((ItemViewHolder) viewHolder).titleView.setText(builder);
  }

  /**
   * Returns null for an empty name. The width budget covers all lines, minus the icon width and
   * minus a third of the text size for each extra line. For example, with maxLines 2, width 600,
   * icon 40 and text size 42: 600 - 40 - 14 = 546, times 2 gives 1092 px. The int cast on the text
   * size happens before the division by 3.
   */
  private String ellipsizeName(TextView textView, String name){
    if (TextUtils.isEmpty(name)) return null;

    final TextPaint paint = textView.getPaint();
    final int maxLines = textView.getMaxLines();
    final int width = textView.getWidth();

    int recommendedIconWidth = 0;
    Drawable drawableR = ContextCompat.getDrawable(((ItemViewHolder) viewHolder).itemView.getContext(), R.drawable.emenu_recommended_s);
    if (drawableR != null){
      recommendedIconWidth = drawableR.getIntrinsicWidth();
    }

    int widthLimit = maxLines * (width - recommendedIconWidth - (int) textView.getTextSize() / 3 * (maxLines - 1));
    return TextUtils.ellipsize(name, paint, widthLimit, TextUtils.TruncateAt.END).toString();
  }

}
