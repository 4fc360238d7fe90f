/*
 * Builds the screen for customizing a dish before it is added to an order: a list showing the dish
 * with a quantity picker, then a variation picker, then the topping and choice groups of the
 * picked variation. Taps in the list change the order product received in the arguments, and each
 * change reprices the add button and checks it against every group's minimum and maximum. The
 * leading items, counted in mandatoryItemsCount, stay fixed, while the option groups below them
 * are rebuilt whenever a variation is applied. Adding merges the product into the order held by
 * OrderManager, returns the product and its source position as the activity result and closes the
 * activity.
 */
package com.norvitix.android.ui.activity.delivery.order.menu.customizable;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyDeco;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.delivery.order.menu.MenuDetailItem;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.ArrayList;

import unnamed.FormatUtils;
import unnamed.StringUtils;

public class CustomizableDishFragment extends NorviTixSuperFragment {
    private static final String TAG = CustomizableDishFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private NorviTixRecyclerViewAdapter adapter;
    private TextView addButton;
    private VendorDetailModel.Product product;
    /**
     * Order line being built; the list callbacks change its quantity, variation, choices and
     * toppings in place before it is handed to the order.
     */
    private PlaceOrderRequestModel.Product orderProduct;
    /**
     * Position in product.product_variations last reported by the variation picker; starts at 0,
     * matching the preselected variation.
     */
    private int currentProductVariationIndex;
    /**
     * Returned unchanged in the result; -1 when the argument is absent.
     */
    private int fromPosition;
    /**
     * Items kept when the options are rebuilt: 1 for the dish item, plus 2 for the variation
     * header and picker when variations exist, so 3 in that case.
     */
    private int mandatoryItemsCount;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_customizable_dish;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        addButton = rootView.findViewById(R.id.add_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NorviTixRecyclerViewAdapter();
        adapter.setEmptyViewItem(new NorviTixRecyclerViewEmptyItem(50, true));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new NorviTixRecyclerViewStickyDeco());
        recyclerView.setAdapter(adapter);
        // Without arguments product stays null, so loadData adds nothing, and orderProduct stays
        // null, so isValidOrder is false.
        if (getArguments() != null) {
            product = getArguments().getParcelable("PARAM_PRODUCT_MODEL_KEY");
            orderProduct = getArguments().getParcelable("PARAM_ORDER_PRODUCT_MODEL_KEY");
            fromPosition = getArguments().getInt("PARAM_FROM_POSITION_KEY", -1);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOrder();
            }
        });
    }

    /**
     * Reads product and orderProduct, which initView sets from the arguments, so initView has to
     * run first.
     */
    @Override
    public void loadData() {
        if (product != null && product.isCustomizableDish()) {
            // First fixed item: the dish, whose number picker writes its value straight into the
            // order quantity on both add and sub and then reprices the button.
            adapter.add(new MenuDetailItem(mRegionID, product, true, !StringUtils.isEmpty(product.file_path), true, null, new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int value) {
                    orderProduct.quantity = value;
                    updateAddButton();
                }

                @Override
                public void sub(int value) {
                    orderProduct.quantity = value;
                    updateAddButton();
                }
            }));
            mandatoryItemsCount++;
            if (product.product_variations != null && product.product_variations.size() > 0) {
                // With a single variation the header reads as a basic price rather than a choice;
                // its 0, 0 bounds hide the subtitle.
                adapter.add(new CustomizableHeaderItem(product.product_variations.size() == 1 ? getString(R.string.delivery_Order_basic_price) : getString(R.string.delivery_Order_choose_variation), 0, 0));
                // Exactly one variation is picked (min 1, max 1), with index 0 preselected to
                // match the call below.
                adapter.add(new CustomizableSelectionItem<>(product.product_variations, mRegionID, 1, 1, 0, new CustomizableSelectionItem.OnItemClickListener<VendorDetailModel.ProductVariation>() {
                    @Override
                    public void onItemClick(int position, VendorDetailModel.ProductVariation item, boolean isSelected) {
                        currentProductVariationIndex = position;
                        showOptions(product.product_variations.get(position), isSelected);
                        updateAddButton();
                    }
                }));
                mandatoryItemsCount += 2;
                // Applies the first variation as new, filling orderProduct and building its option
                // groups.
                showOptions(product.product_variations.get(0), true);
            }
        }
    }

    /**
     * Applies a variation and rebuilds the option groups below the fixed items. With isNew true,
     * the order product takes the variation's id, vegetarian flag and price, and its choices and
     * toppings are cleared because they belong to the old variation. Topping groups are added
     * before choice groups; each gets a header when it has a name and a picker with no default
     * selection whose taps go to updateOrderProduct with the matching list.
     */
    private synchronized void showOptions(VendorDetailModel.ProductVariation productVariation, boolean isNew) {
        if (product != null && productVariation != null) {
            if (isNew) {
                orderProduct.variation_id = productVariation.id;
                orderProduct.is_vegetarian = productVariation.is_vegetarian;
                orderProduct.total_price = productVariation.price;
                // Keeps a quantity already set, so 3 stays 3, but turns 0 into 1.
                orderProduct.quantity = orderProduct.quantity < 1 ? 1 : orderProduct.quantity;
                orderProduct.choices.clear();
                orderProduct.toppings.clear();
            }
            updateAddButton();
            // Drop the option sections of the previous variation, keeping the fixed leading items
            for (int i = adapter.getDataCount() - 1; i > mandatoryItemsCount - 1; i--) {
                adapter.remove(i);
            }
            if (productVariation.toppings != null && productVariation.toppings.size() > 0) {
                for (final VendorDetailModel.Choice topping : productVariation.toppings) {
                    // A group with no options is skipped entirely, header included.
                    if (topping != null && topping.options != null && topping.options.size() > 0) {
                        if (!StringUtils.isEmpty(topping.name)) {
                            adapter.add(new CustomizableHeaderItem(topping.name, topping.quantity_minimum, topping.quantity_maximum));
                        }
                        adapter.add(new CustomizableSelectionItem<>(topping.options, mRegionID, topping.quantity_minimum, topping.quantity_maximum, -1, new CustomizableSelectionItem.OnItemClickListener<VendorDetailModel.Option>() {
                            @Override
                            public void onItemClick(int position, VendorDetailModel.Option item, boolean isSelected) {
                                updateOrderProduct(topping, item, orderProduct.toppings, isSelected);
                            }
                        }));
                    }
                }
            }
            if (productVariation.choices != null && productVariation.choices.size() > 0) {
                for (final VendorDetailModel.Choice choice : productVariation.choices) {
                    if (choice != null && choice.options != null && choice.options.size() > 0) {
                        if (!StringUtils.isEmpty(choice.name)) {
                            adapter.add(new CustomizableHeaderItem(choice.name, choice.quantity_minimum, choice.quantity_maximum));
                        }
                        adapter.add(new CustomizableSelectionItem<>(choice.options, mRegionID, choice.quantity_minimum, choice.quantity_maximum, -1, new CustomizableSelectionItem.OnItemClickListener<VendorDetailModel.Option>() {
                            @Override
                            public void onItemClick(int position, VendorDetailModel.Option item, boolean isSelected) {
                                updateOrderProduct(choice, item, orderProduct.choices, isSelected);
                            }
                        }));
                    }
                }
            }
        }
        // Runs even when nothing was applied, so the list redraws after every call.
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirrors one option tap into the order's toppings or choices list, matching entries by option
     * id. A selection adds a record of the option id, name, owning group id and price unless one
     * with that id is already there, so repeated selects add no duplicate. A deselection removes
     * the first record with that id and does nothing when there is none.
     */
    private synchronized void updateOrderProduct(final VendorDetailModel.Choice choice, final VendorDetailModel.Option item, final ArrayList<PlaceOrderRequestModel.Choice> orderChoiceList, final boolean isSelected) {
        if (item != null && orderChoiceList != null) {
            if (isSelected) {
                boolean isExisted = false;
                for (PlaceOrderRequestModel.Choice orderChoice : orderChoiceList) {
                    if (orderChoice != null && orderChoice.id == item.id) {
                        isExisted = true;
                        break;
                    }
                }
                if (!isExisted) {
                    orderChoiceList.add(new PlaceOrderRequestModel.Choice(item.id, item.name, choice.id, item.price));
                }
            } else {
                for (PlaceOrderRequestModel.Choice orderChoice : orderChoiceList) {
                    if (orderChoice != null && orderChoice.id == item.id) {
                        // Leaving the loop right after the removal means iteration never continues
                        // over the changed list.
                        orderChoiceList.remove(orderChoice);
                        break;
                    }
                }
            }
        }
        updateAddButton();
    }

    /**
     * The label shows the order product's total price; the button is enabled, and its colour
     * chosen, by the same validity check.
     */
    private synchronized void updateAddButton() {
        if (addButton != null) {
            addButton.setText(getString(R.string.delivery_Order_add_customization, FormatUtils.formatSignedLabel(getContext(), orderProduct.getTotalPrice(), mRegionID, false)));
            addButton.setEnabled(isValidOrder());
            addButton.setTextColor(isValidOrder() ? getResources().getColor(R.color.un_bookmarked_text_color) : getResources().getColor(R.color.add_button_text));
        }
    }

    /**
     * Does nothing while the order is invalid or OrderManager holds no order.
     */
    private synchronized void addOrder() {
        if (isValidOrder()) {
            PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
            if (placeOrderRequestModel != null) {
                PlaceOrderRequestModel.Product existProduct = placeOrderRequestModel.getProduct(orderProduct.variation_id, orderProduct.choices, orderProduct.toppings);
                // Merge with an identical product already in the order, capped at 20
                if (existProduct != null) {
                    // For example, 15 already in the order plus 8 chosen here gives 23, which is
                    // cut to 20.
                    orderProduct.quantity += existProduct.quantity;
                    if (orderProduct.quantity > 20) {
                        orderProduct.quantity = 20;
                    }
                }
                placeOrderRequestModel.addOrUpdateProduct(orderProduct);
                Intent intent = new Intent();
                // The caller gets back the menu product and its list position, with RESULT_OK.
                intent.putExtra("PARAM_PRODUCT_MODEL_KEY", product);
                intent.putExtra("PARAM_FROM_POSITION_KEY", fromPosition);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Checks the groups of the currently picked variation against the counts in orderProduct.
     * Groups with both bounds 0 are unconstrained and skipped. A positive maximum gives the range
     * min to max, and a maximum of 0 leaves only the minimum. For example, min 1, max 3 fails with
     * 0 or 4 picked and passes with 2; min 2, max 0 fails with 1. A null orderProduct fails, and a
     * product without variations passes.
     */
    private boolean isValidOrder() {
        boolean result = true;
        if (orderProduct == null) {
            result = false;
        } else if (product != null && product.product_variations != null && product.product_variations.size() > currentProductVariationIndex) {
            VendorDetailModel.ProductVariation productVariation = product.product_variations.get(currentProductVariationIndex);
            if (productVariation != null) {
                if (productVariation.toppings != null && productVariation.toppings.size() > 0) {
                    for (VendorDetailModel.Choice choice : productVariation.toppings) {
                        if (choice.quantity_minimum == 0 && choice.quantity_maximum == 0) {
                            continue;
                        }
                        // Number of toppings in orderProduct recorded under this group's id.
                        int currentToppingSize = orderProduct.getToppingsSize(choice.id);
                        if (choice.quantity_maximum > 0) {
                            if (currentToppingSize > choice.quantity_maximum || currentToppingSize < choice.quantity_minimum) {
                                result = false;
                                break;
                            }
                        } else if (choice.quantity_maximum == 0) {
                            if (currentToppingSize < choice.quantity_minimum) {
                                result = false;
                                break;
                            }
                        }
                    }
                }
                // Choices follow the same rules against the choice list; result is only ever set
                // to false, so a failing topping group still makes the order invalid.
                if (productVariation.choices != null && productVariation.choices.size() > 0) {
                    for (VendorDetailModel.Choice choice : productVariation.choices) {
                        if (choice.quantity_minimum == 0 && choice.quantity_maximum == 0) {
                            continue;
                        }
                        int currentChoicesSize = orderProduct.getChoicesSize(choice.id);
                        if (choice.quantity_maximum > 0) {
                            if (currentChoicesSize > choice.quantity_maximum || currentChoicesSize < choice.quantity_minimum) {
                                result = false;
                                break;
                            }
                        } else if (choice.quantity_maximum == 0) {
                            if (currentChoicesSize < choice.quantity_minimum) {
                                result = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
