/*
 * Binds one product row: name, description, lowest variation price with optional struck-through
 * original price, an optional image and a NumberPicker for quantity. A row is either a plain
 * product row or a customizable-dish row. The customizable kind hides prices, keeps its own
 * quantity of at least 1 and places the picker differently. Plain rows take their quantity from
 * the shared OrderManager order on each bind. Picker changes are sent to the listeners given to
 * the constructor. Vertical alignment is set after the first real layout, once the number of name
 * lines is known.
 */
package com.norvitix.android.ui.activity.delivery.order.menu;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.ArrayList;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import unnamed.FormatUtils;

public class MenuDetailItem extends NorviTixRecyclerViewItem<MenuDetailItem.ItemHolder> {
    private VendorDetailModel.Product product;
    /**
     * When false, the whole image column is hidden.
     */
    private boolean hasImage;
    /**
     * Controls whether the quantity picker is shown at all.
     */
    private boolean isAvailable;
    private NumberPicker.OnNumberChangedListener onNumberChangedListener;
    private NumberPicker.OnInterceptListener onInterceptListener;
    /**
     * Holder most recently created by this item; setQuantity uses it to update a visible picker.
     */
    private ItemHolder viewHolder;
    private int regionId;
    /**
     * For plain rows this is rebuilt from OrderManager at bind time. For customizable-dish rows it
     * follows the picker and is what onSubIntercept checks.
     */
    private int quantity;
    private boolean isCustomizableDishItem;

    /**
     * Builds a plain product row, passing false for isCustomizableDishItem.
     */
    public MenuDetailItem(int regionId, VendorDetailModel.Product product, boolean isAvailable, boolean hasImage, NumberPicker.OnInterceptListener onInterceptListener, NumberPicker.OnNumberChangedListener onNumberChangedListener) {
        this(regionId, product, isAvailable, hasImage, false, onInterceptListener, onNumberChangedListener);
    }

    public MenuDetailItem(int regionId, VendorDetailModel.Product product, boolean isAvailable, boolean hasImage, boolean isCustomizableDishItem, NumberPicker.OnInterceptListener onInterceptListener, NumberPicker.OnNumberChangedListener onNumberChangedListener) {
        this.product = product;
        this.hasImage = hasImage;
        this.isAvailable = isAvailable;
        this.regionId = regionId;
        this.onInterceptListener = onInterceptListener;
        this.onNumberChangedListener = onNumberChangedListener;
        this.isCustomizableDishItem = isCustomizableDishItem;
    }

    public VendorDetailModel.Product getProduct() {
        return product;
    }

    @Override
    public int getTypeId() {
        // The type id is this item's hashCode.
        return this.hashCode();
    }

    /**
     * Stores the value and, if a holder with a picker exists, shows it there at once. For a plain
     * row the next bind replaces it with the sum from OrderManager when the product has a first
     * variation.
     */
    public synchronized void setQuantity(int quantity) {
        this.quantity = quantity;
        if (viewHolder != null && viewHolder.numberPicker != null) {
            viewHolder.numberPicker.setCurrentNum(quantity);
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View rootView) {
        viewHolder = new ItemHolder(rootView);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final ItemHolder viewHolder) {
        // With a null product nothing is bound and the recycled views keep their previous content.
        if (product != null) {
            viewHolder.menuContainer.setVisibility(View.VISIBLE);
            // An empty name leaves the TextView's current text in place instead of clearing it.
            if (!StringUtils.isStringEmpty(product.name)) {
                viewHolder.itemName.setText(product.name);
            }

            if (!StringUtils.isStringEmpty(product.description)) {
                viewHolder.itemDescription.setText(product.description);
                viewHolder.itemDescription.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemDescription.setVisibility(View.GONE);
            }

            // Customizable-dish rows show no price at all.
            if (isCustomizableDishItem) {
                viewHolder.itemPrice.setVisibility(View.GONE);
                viewHolder.itemOriginalPrice.setVisibility(View.GONE);
            } else if (product.product_variations != null && product.product_variations.size() > 0) {
                VendorDetailModel.ProductVariation minPriceItem = null;
                // -1 marks "no price yet", and null variations are skipped. Example: prices 12.5,
                // 9.0 and 15.0 leave minPrice at 9.0, which becomes the displayed price. If every
                // variation is null, minPriceItem stays null and the price views are left as they
                // were.
                float minPrice = -1;
                for (VendorDetailModel.ProductVariation variation : product.product_variations) {
                    if (variation != null) {
                        if (minPrice == -1 || variation.price < minPrice) {
                            minPrice = variation.price;
                            minPriceItem = variation;
                        }
                    }
                }

                if (minPriceItem != null) {
                    // A customizable product gets a trailing "+" after its lowest price, because
                    // other variations may cost more.
                    viewHolder.itemPrice.setText(String.format("%s%s", FormatUtils.formatSignedLabel(viewHolder.itemView.getContext(), minPriceItem.price, regionId, false), product.isCustomizableDish() ? "+" : ""));
                    viewHolder.itemPrice.setVisibility(View.VISIBLE);

                    // The pre-discount price is shown, struck through by the holder, only when it
                    // is positive.
                    if (minPriceItem.price_before_discount > 0.0f) {
                        viewHolder.itemOriginalPrice.setText(FormatUtils.formatSignedLabel(viewHolder.itemView.getContext(), minPriceItem.price_before_discount, regionId, false));
                        viewHolder.itemOriginalPrice.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.itemOriginalPrice.setVisibility(View.GONE);
                    }
                }
            }

            if (hasImage) {
                viewHolder.imageContainer.setVisibility(View.VISIBLE);
                if (!StringUtils.isStringEmpty(product.file_path)) {
                    // The target size is 50 dp in pixels, for example 150 on a density of 3.0.
                    // Both numbers are written as strings into file_path used as a format pattern.
                    int imageSize = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 50);
                    String imgUrl = product.file_path;
                    try {
                        // If file_path is not a usable pattern for two string arguments, the
                        // exception is swallowed and the raw path is loaded unchanged.
                        imgUrl = String.format(product.file_path, String.valueOf(imageSize), String.valueOf(imageSize));
                    } catch (Exception e) {
                    }

                    // Once loading finishes, the callback shows the border only if an image was
                    // obtained.
                    viewHolder.itemImg.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean isHasImage) {
                            if (isHasImage) {
                                viewHolder.imageBorder.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.imageBorder.setVisibility(View.INVISIBLE);
                            }
                        }
                    }).loadImageUrl(imgUrl);
                    // The border starts hidden and only appears when the callback reports an
                    // image.
                    viewHolder.imageBorder.setVisibility(View.INVISIBLE);
                    viewHolder.itemImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageBorder.setVisibility(View.INVISIBLE);
                    viewHolder.itemImg.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.imageContainer.setVisibility(View.GONE);
            }

            viewHolder.itemPopular.setVisibility(product.is_popular ? View.VISIBLE : View.GONE);
            // Layout rules depend on the name's measured line count, so they are applied in a
            // listener that waits for a real layout. Each bind adds a new listener.
            viewHolder.itemName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes with a zero-sized name are ignored. The first sized pass
                    // removes the listener, so the rules are applied once per bind. Older SDKs
                    // need the deprecated removal method.
                    if (viewHolder.itemName.getWidth() > 0 && viewHolder.itemName.getHeight() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewHolder.itemName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewHolder.itemName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // A RelativeLayout rule is cleared by adding it with 0. Customizable-dish
                        // rows pin the picker to the top; plain rows pin it to the bottom.
                        if (isCustomizableDishItem) {
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        } else {
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                        // short items without extra text are centred vertically, others align to the top
                        if (viewHolder.itemPopular.getVisibility() == View.VISIBLE
                                || viewHolder.itemDescription.getVisibility() == View.VISIBLE
                                || viewHolder.itemName.getLineCount() >= 4) {
                            ((RelativeLayout.LayoutParams)viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.imageContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            ((RelativeLayout.LayoutParams)viewHolder.imageContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        } else {
                            ((RelativeLayout.LayoutParams)viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                            ((RelativeLayout.LayoutParams)viewHolder.imageContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                            ((RelativeLayout.LayoutParams)viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                            ((RelativeLayout.LayoutParams)viewHolder.imageContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

                            // The price block is centred only when no picker shares the row; with
                            // a visible picker it goes to the top.
                            if (viewHolder.numberPicker.getVisibility() != View.VISIBLE) {
                                ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                                ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                            } else {
                                ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                                ((RelativeLayout.LayoutParams)viewHolder.menuPriceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            }

                            // In the short, centred case a customizable-dish picker is centred
                            // too, overriding the top alignment set above.
                            if (isCustomizableDishItem) {
                                ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                                ((RelativeLayout.LayoutParams)viewHolder.numberPicker.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            }
                        }
                        // The rules were changed on existing LayoutParams, so invalidate and
                        // requestLayout are needed for them to take effect.
                        viewHolder.nameContainer.invalidate();
                        viewHolder.imageContainer.invalidate();
                        viewHolder.numberPicker.invalidate();
                        viewHolder.nameContainer.requestLayout();
                        viewHolder.imageContainer.requestLayout();
                        viewHolder.numberPicker.requestLayout();
                        viewHolder.menuContainer.setVisibility(View.VISIBLE);
                    }
                }
            });

            viewHolder.itemName.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            // The picker is gone, not just invisible, when ordering is unavailable, which also
            // feeds the price-alignment check in the layout listener.
            viewHolder.numberPicker.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
            // By precedence this reads (non-null, non-customizable product) OR customizable-dish
            // row. Those rows get long-press add and a maximum of 20. A customizable product in
            // the plain list gets neither, so its maximum is Integer.MAX_VALUE. The minimum stays
            // at the picker's current value.
            viewHolder.numberPicker.setEnableAddLongPress(product != null && !product.isCustomizableDish() || isCustomizableDishItem);
            viewHolder.numberPicker.setRange(viewHolder.numberPicker.getMin(), product != null && !product.isCustomizableDish() || isCustomizableDishItem ? 20 : Integer.MAX_VALUE);

            ArrayList<PlaceOrderRequestModel.Product> orderProducts = OrderManager.getInstance().getProducts();
            // This applies only to plain rows whose product has a non-null first variation;
            // otherwise quantity keeps its earlier value.
            if (!isCustomizableDishItem && orderProducts != null && product.product_variations != null && product.product_variations.size() > 0 && product.product_variations.get(0) != null) {
                // sum the quantities of every ordered entry of this product
                quantity = 0;
                // Matching is by product id only, so entries for different variations add up.
                // Example: two entries with quantities 2 and 3 give 5.
                for (PlaceOrderRequestModel.Product orderProduct : orderProducts) {
                    if (orderProduct != null && orderProduct.product_id == product.id) {
                        quantity += orderProduct.quantity;
                    }
                }
            }

            if (isCustomizableDishItem) {
                // A customizable-dish row never starts below 1; 0 or a negative value becomes 1.
                if (quantity <= 0) {
                    quantity = 1;
                }
            }

            viewHolder.numberPicker.setCurrentNum(quantity);
            viewHolder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                @Override
                public boolean onAddIntercept(int viewId) {
                    // Adding is left entirely to the outer listener; without one the add is never
                    // intercepted.
                    return onInterceptListener != null && onInterceptListener.onAddIntercept(viewId);
                }

                @Override
                public boolean onSubIntercept(int viewId) {
                    // A customizable-dish row at quantity 1 always reports the subtraction as
                    // intercepted, without asking the outer listener, so it cannot drop to 0
                    // through the picker.
                    return isCustomizableDishItem && MenuDetailItem.this.quantity == 1 || onInterceptListener != null && onInterceptListener.onSubIntercept(viewId);
                }
            });

            viewHolder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int viewId) {
                    if (isCustomizableDishItem) {
                        // Customizable-dish rows copy the picker's new value, keeping
                        // onSubIntercept's quantity check current. Plain rows rely on the next
                        // bind to recompute from OrderManager.
                        MenuDetailItem.this.quantity = viewHolder.numberPicker.getNum();
                    }

                    if (onNumberChangedListener != null) {
                        onNumberChangedListener.add(viewId);
                    }
                }

                @Override
                public void sub(int viewId) {
                    if (isCustomizableDishItem) {
                        MenuDetailItem.this.quantity = viewHolder.numberPicker.getNum();
                    }

                    if (onNumberChangedListener != null) {
                        onNumberChangedListener.sub(viewId);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_delivery_menu;
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private View nameContainer;
        private View imageContainer;
        private View menuContainer;
        private View menuPriceContainer;
        private TextView itemName;
        private TextView itemDescription;
        private TextView itemPrice;
        private TextView itemOriginalPrice;
        private TextView itemPopular;
        private NetworkImageView itemImg;
        private View imageBorder;
        private NumberPicker numberPicker;

        public ItemHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.menu_item_name_tv);
            itemDescription = (TextView) itemView.findViewById(R.id.menu_item_description_tv);
            itemPrice = (TextView) itemView.findViewById(R.id.menu_item_price_tv);
            itemOriginalPrice = (TextView) itemView.findViewById(R.id.menu_item_original_price_tv);
            itemPopular = (TextView) itemView.findViewById(R.id.menu_item_popular_tv);
            itemImg = (NetworkImageView) itemView.findViewById(R.id.menu_item_img_iv);
            numberPicker = (NumberPicker) itemView.findViewById(R.id.menu_item_number);
            imageBorder = itemView.findViewById(R.id.menu_item_img_fl);
            // The original price is always drawn struck through, since it is only shown next to a
            // lower price.
            itemOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            imageContainer = itemView.findViewById(R.id.menu_item_image_rl);
            nameContainer = itemView.findViewById(R.id.menu_item_name_tv_rl);
            menuContainer = itemView.findViewById(R.id.menu_item_cl);
            menuPriceContainer = itemView.findViewById(R.id.menu_item_price_tv_rl);

            numberPicker.setAddDrawable(itemView.getResources().getDrawable(R.mipmap.icon_plus_default));
            numberPicker.setSubDrawable(itemView.getResources().getDrawable(R.mipmap.icon_minus_default));
            // The minimum-state minus icon is the same drawable as the normal minus icon.
            numberPicker.setMinSubDrawable(itemView.getResources().getDrawable(R.mipmap.icon_minus_default));
        }

        @Override
        public void onViewRecycled() {
            // Clearing the picker listeners and the image callback stops a recycled holder from
            // calling into the item it was last bound to before it is bound again.
            if (numberPicker != null) {
                numberPicker.setOnInterceptListener(null);
                numberPicker.setOnNumberChangedListener(null);
            }

            if (itemImg != null) {
                itemImg.setPlaceholderDrawable(null);
                itemImg.setErrorDrawable(null);
                itemImg.setCallback(null);
            }

            super.onViewRecycled();
        }
    }
}
