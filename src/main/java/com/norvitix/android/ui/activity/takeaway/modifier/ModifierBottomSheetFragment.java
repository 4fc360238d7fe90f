/*
 * Provides a bottom sheet where the user picks modifiers and a quantity for an item and sees a
 * running price. The fragment creates the sheet, adds a confirm bar to the dialog, and then a
 * subclass's bindArguments fills in the item fields. The base bindArguments reads the shared
 * arguments, seeds totalPrice and calls applyModifiers. That call feeds updateModifiers, which
 * builds one title row, one row per modifier group and a trailing spacer. Groups report price
 * deltas through TotalListener, and the title row reports quantity changes through
 * QuantityListener. On confirm, validateSelection must return false before a subclass builds and
 * delivers the result. On cancel, the shared static listener receives an IS_CANCEL intent instead.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ModifierAdapter;
import unnamed.ModifierListAdapter;
import unnamed.CommonUtils;
import unnamed.FormatUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public abstract class ModifierBottomSheetFragment extends NorviTixSuperBottomSheetDialogFragment {

    /**
     * These keys name entries in the argument bundle the sheet reads and in the result bundle it
     * sends back.
     */
    public static final String MENU_ITEM_MODEL = "MENU_ITEM_MODEL";
    public static final String SELECTED_MODIFIER_LIST = "selected_modifier_list";
    public static final String MAX_ALLOWED_QUANTITY = "max_allowed_quantity";
    public static final String TOTAL_PRICE = "total_price";
    public static final String SELECTED_QUANTITY = "selected_quantity";
    public static final String EMENU_TYPE = "emenu_type";
    public static final String DINI_TYPE = "dini_type";
    public static final String IS_CANCEL = "is_cancel";
    public static final String IS_AVAILABLE = "is_avaliable";
    public static final String TAKEAWAY_TYPE = "takeaway_type";
    public static final String IS_EDIT = "is_edit";

    protected double unitPrice;
    protected double originalUnitPrice;
    protected double totalPrice = 0;
    protected int quantity;
    /**
     * The value 1 holds only until bindArguments runs, and that method falls back to 20 when
     * MAX_ALLOWED_QUANTITY is absent.
     */
    protected int maxAllowedQuantity = 1;
    protected String currencySymbol;
    protected String itemName;
    /**
     * Keys are modifierId values. The map is loaded from SELECTED_MODIFIER_LIST, or created empty,
     * and validateSelection refreshes it from the adapters.
     */
    protected Map<Integer, List<SelectedModifierItemModel>> selectedModifiers = new HashMap<>();
    protected boolean isEdit;
    protected boolean isAvailable;
    /**
     * Because the field is static, every instance shares one listener, and confirm and cancel both
     * report through it.
     */
    protected static ImageLoadingTimeControllerListener<Intent> resultListener;

    private TextView confirmButton;
    private TextView priceView;
    private View buttonLayout;
    private View confirmLayout;
    private View rootView;
    private MenuCateGoryModel.MenuItemModel.ModifierModel missingModifier;
    /**
     * A value of -1 means no required group is unsatisfied, and otherwise it is the adapter
     * position to scroll to.
     */
    private int missingIndex = -1;
    protected RecyclerView recyclerView;
    private int regionId;
    protected ModifierListAdapter modifierAdapter;

    /**
     * Each modifier group calls this with the price change of a selection. A change is multiplied
     * by the quantity except in edit mode or at zero quantity. For example, with quantity 2 a
     * change of 1.5 raises the total by 3.0, while in edit mode it raises the total by 1.5.
     */
    private TotalListener totalListener = new TotalListener() {
        @Override
        public void onTotalChanged(double change) {
            // When both the total and the change are zero, the method returns early and the price
            // label is left untouched.
            if (totalPrice == 0 && change == 0) {
                return;
            }
            if (quantity == 0 || isEdit) {
                totalPrice += change;
            } else {
                totalPrice += quantity * change;
            }

            if (totalPrice == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(currencySymbol + FormatUtils.formatDecimalAuto(totalPrice));
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_checkout_modifier_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupLayout has to run first, because bindArguments and updateModifiers use
        // buttonLayout, confirmButton, priceView and modifierAdapter, which it creates.
        setupLayout();
        bindArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The confirm bar is built only when a dialog exists, and otherwise buttonLayout,
     * confirmButton and priceView stay null. The list and adapter are always set up.
     */
    private void setupLayout() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.transparent));
            FrameLayout mContainer = (FrameLayout) dialog.findViewById(R.id.container);

            int confirmHeight = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(66)}, -1099337556, 1099337559, 66)).intValue();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, confirmHeight);
            params.gravity = Gravity.BOTTOM;

            buttonLayout = LayoutInflater.from(getContext()).inflate(R.layout.modifier_layout_button, null);
            confirmLayout = buttonLayout.findViewById(R.id.confirm_layout);
            confirmButton = (TextView) buttonLayout.findViewById(R.id.confirm);
            String emenuType = getArguments().getString(EMENU_TYPE);
            if (DINI_TYPE.equals(emenuType)) {
                confirmLayout.setBackgroundResource(R.drawable.button_dinein_theme_radius8);
            } else {
                confirmLayout.setBackgroundResource(R.drawable.button_semi_o_radius8);
            }
            priceView = (TextView) buttonLayout.findViewById(R.id.price);

            setConfirmClickListener();

            // The bar is added to the dialog's container with bottom gravity and a fixed height,
            // so it sits at the bottom edge of the sheet.
            mContainer.addView(buttonLayout, params);
        }
        recyclerView = rootView.findViewById(R.id.modifier_recycler_view);
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        modifierAdapter = new ModifierListAdapter();
        recyclerView.setAdapter(modifierAdapter);
        // At this point regionId still has its field default. bindArguments resolves the symbol
        // again after it reads regionId from the arguments.
        currencySymbol = RegionManager.getInstance(getContext().getApplicationContext()).getCurrencySymbol(regionId);
    }

    private void setConfirmClickListener() {
        if (confirmLayout != null) {
            confirmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A result is built and delivered only when no required group is missing.
                    if (!validateSelection()) {
                        buildResultBundle();
                    }
                }
            });
        }
    }


    /**
     * Subclasses set itemName, unitPrice and quantity before calling this method. It then reads
     * the shared arguments and sets the starting total.
     */
    protected void bindArguments() {
        //注意,bindArguments 必須在 updateModifiers 之前.因為後者需要依賴前者的結果
        regionId = getArguments().getInt("regionId");
        currencySymbol = RegionManager.getInstance(getContext().getApplicationContext()).getCurrencySymbol(regionId);
        maxAllowedQuantity = getArguments().getInt(MAX_ALLOWED_QUANTITY, 20);
        isEdit = getArguments().getBoolean(IS_EDIT, false);
        isAvailable = getArguments().getBoolean(IS_AVAILABLE, true);
        // A quantity of zero or less from the subclass becomes 1, which also keeps the division in
        // the quantity listener from dividing by zero.
        if (quantity <= 0) {
            quantity = 1;
        }

        if (!isAvailable) {
            buttonLayout.setVisibility(View.GONE);
        }

        // For a new item with unitPrice 10 and quantity 2, the total starts at 20. In edit mode it
        // starts at 10 whatever the quantity.
        if (isEdit) {
            totalPrice = unitPrice;
        } else {
            totalPrice = unitPrice * quantity;
        }

        // If the arguments hold no saved selection, the button reads "add to basket" and the map
        // starts empty. Otherwise the button reads "update" and the saved modifier prices are
        // added.
        this.selectedModifiers = (HashMap<Integer, List<SelectedModifierItemModel>>) getArguments().getSerializable(SELECTED_MODIFIER_LIST);
        if (selectedModifiers == null) {
            confirmButton.setText(R.string.takeaway_order_add_basket);
            selectedModifiers = new HashMap<>();
        } else {
            double previousTotalPrice = 0;
            confirmButton.setText(R.string.update);
            for (Integer key : selectedModifiers.keySet()) {
                List<SelectedModifierItemModel> selectedItems = selectedModifiers.get(key);
                if (selectedItems != null) {
                    for (SelectedModifierItemModel selectedItem : selectedItems) {
                        if (selectedItem != null) {
                            previousTotalPrice += selectedItem.unitPrice;
                        }
                    }
                }
            }
            // Saved modifier prices are added once and not multiplied by the quantity. For
            // example, 20 plus saved items of 1.5 and 0.5 gives 22.
            totalPrice = totalPrice + previousTotalPrice;
        }

        // This is called last so that updateModifiers sees the finished quantity, totalPrice,
        // currencySymbol and selectedModifiers.
        applyModifiers();
    }

    protected abstract void applyModifiers();

    /**
     * Returns true when something is missing, not when the selection is valid. It also copies each
     * group's non-empty choice into selectedModifiers by modifierId. An empty group removes any
     * existing entry for that id.
     */
    protected boolean validateSelection() {
        // The missing state is cleared on every call, so a group fixed since the last attempt no
        // longer blocks the confirm.
        missingModifier = null;
        missingIndex = -1;
        List<NorviTixRecyclerViewItem> items = modifierAdapter.getItems();

        int size = items.size();
        for (int i = 0; i < size; i++) {
            NorviTixRecyclerViewItem listItem = items.get(i);
            if (listItem instanceof ModifierAdapter) {
                ModifierAdapter modifierAdapter = (ModifierAdapter) listItem;
                if (!modifierAdapter.getSelectedItems().isEmpty()) {
                    selectedModifiers.put(modifierAdapter.getModifier().modifierId, modifierAdapter.getSelectedItems());
                } else {
                    selectedModifiers.remove(modifierAdapter.getModifier().modifierId);
                }
                if (modifierAdapter.isRequired()) {
                    if (missingIndex == -1 && (modifierAdapter.getSelectedItems().isEmpty() || modifierAdapter.getSelectedItems().size() < modifierAdapter.getRequiredCount())) {
                        missingModifier = modifierAdapter.getModifier();
                        missingIndex = i;
                        // The loop stops at the first group that is empty or short of its required
                        // count, so groups after it are not copied into selectedModifiers on this
                        // call.
                        break;
                    }
                }
            }
        }

        if (missingIndex != -1) {

            Toast.makeText(getContext(), getString(R.string.order_modifier_missing_toast, missingModifier.name), Toast.LENGTH_SHORT).show();
            final View view = getView();
            // The expand and scroll are posted to run later, and they check first that the
            // fragment is still attached to an activity.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || !ModifierBottomSheetFragment.this.isAdded() || ModifierBottomSheetFragment.this.isDetached()) {
                        return;
                    }
                    View listContainer = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) listContainer.getLayoutParams();
                    // The sheet's behavior comes from the layout params of the view's parent, and
                    // it is expanded before scrolling so the missing group can be seen.
                    BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                    if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    recyclerView.scrollToPosition(missingIndex);
                }
            });
            return true;
        }

        return false;
    }

    /**
     * This bundle holds only the modifiers, the quantity and the total. Subclasses add the item,
     * send it to the listener and dismiss the sheet.
     */
    protected Bundle buildResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTED_MODIFIER_LIST, (Serializable) selectedModifiers);
        bundle.putInt(SELECTED_QUANTITY, quantity);
        bundle.putDouble(TOTAL_PRICE, totalPrice);
        return bundle;
    }

    /**
     * The caller must already have reduced totalPrice to the value for one unit, because this
     * method multiplies by the new quantity.
     */
    private void updateQuantity(int quantity) {
        totalPrice = totalPrice * quantity;
        this.quantity = quantity;
        if (totalPrice != 0) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(currencySymbol + FormatUtils.formatDecimalAuto(totalPrice));
        } else {
            priceView.setVisibility(View.GONE);
        }
    }

    protected void updateModifiers(List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifierModels) {
        modifierAdapter.reset();
        modifierAdapter.addItem(new unnamed.ModifierTitleItem(getArguments().getString(EMENU_TYPE), itemName, unitPrice, originalUnitPrice, currencySymbol, maxAllowedQuantity, quantity, isEdit, new QuantityListener() {
            @Override
            public void onQuantityChanged(int quantity) {
                // The old quantity is divided out and then the new one is applied. For example, a
                // total of 20 at quantity 2 becomes 10, and changing to 3 gives 30.
                totalPrice = totalPrice / ModifierBottomSheetFragment.this.quantity;
                updateQuantity(quantity);
            }
        }, isAvailable));
        double initTotal = 0;
        if (modifierModels != null && modifierModels.size() > 0) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : modifierModels) {
                // A null group, or a group with no items, gets no row and adds nothing to the
                // default total.
                if (modifierModel == null || modifierModel.modifierItems == null || modifierModel.modifierItems.size() == 0) {
                    continue;
                }

                // Saved items for this modifierId are passed in so the group shows the earlier
                // choice. Otherwise null is passed.
                if (selectedModifiers != null && selectedModifiers.get(modifierModel.modifierId) != null) {
                    List<SelectedModifierItemModel> selectedModifierItems = selectedModifiers.get(modifierModel.modifierId);
                    modifierAdapter.addItem(new ModifierAdapter(getArguments().getString(EMENU_TYPE), currencySymbol, totalListener, modifierModel, selectedModifierItems, isAvailable));
                } else {
                    modifierAdapter.addItem(new ModifierAdapter(getArguments().getString(EMENU_TYPE), currencySymbol, totalListener, modifierModel, null, isAvailable));
                }
                // In edit mode the prices of default items are not added, so only new selections
                // change the total.
                if (modifierModel.modifierItems == null || isEdit) {
                    continue;
                }
                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierModelItem : modifierModel.modifierItems) {
                    if (modifierModelItem.isDefault) {
                        initTotal = initTotal + modifierModelItem.unitPrice;
                    }
                }

            }
        }

        // A spacer row is always the last item in the list, after every modifier group.
        modifierAdapter.addItem(new NorviTixRecyclerViewEmptyItem(96, true));

        modifierAdapter.notifyDataSetChanged();
        if (!isEdit) {
            // Default item prices scale with the quantity. Defaults worth 1.0 at quantity 2 add
            // 2.0.
            totalPrice = totalPrice + initTotal * quantity;
        }
        if (totalPrice == 0) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(currencySymbol + FormatUtils.formatDecimalAuto(totalPrice));
        }

    }

    /**
     * A cancel sends an intent with only IS_CANCEL set to true, so the listener can tell it apart
     * from a confirm result.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CANCEL, true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (resultListener != null) {
            resultListener.onCallback(intent);
        }
        super.onCancel(dialog);
    }

    /**
     * The title row calls this with the newly chosen quantity.
     */
    public interface QuantityListener {
        void onQuantityChanged(int quantity);
    }

    /**
     * Modifier groups call this with the signed price difference of a selection change.
     */
    public interface TotalListener {
        void onTotalChanged(double change);
    }
}
