/*
 * Dialog that lists a menu item's cart lines, each as a header with its modifiers and one row per
 * unit with edit and delete actions. Arguments are read in onCreateView, which builds a
 * RecyclerView with ModifierListAdapter and hands it to populateRows. Subclasses can override
 * populateRows and updateTitle. setController has to be called before the view is built when a
 * menu item is passed, because populateRows, confirmItem and applyModifiers all go through it.
 * setTheme is needed before an edit row is tapped, since openModifierEditor dereferences theme.
 * The listener is optional and null-checked.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ModifierListAdapter;
import unnamed.TakeAwayBasketManager;

public class TakeAwayEditModifierFragment extends NorviTixSuperDialogFragment {

    private TakeAwayTheme theme;
    MenuCateGoryModel.MenuItemModel menuItem;
    private TakeAwayCartItem cartItem = null;
    /**
     * Package-private so the subclass can notify the same listener.
     */
    ItemChangeListener listener;
    TextView titleView;
    private TakeAwayBasketManager controller;
    /**
     * Set from the arguments, and 0 when the key is absent. It is read by the row callbacks when
     * they fire.
     */
    int regionId;

    public interface ItemChangeListener {
        void onSelectionChanged();
        void onEditFinished();
    }

    public void setListener(ItemChangeListener listener) {
        this.listener = listener;
    }

    public void setController(TakeAwayBasketManager controller) {
        this.controller = controller;
    }

    public static TakeAwayEditModifierFragment newInstance(Bundle bundle) {
        TakeAwayEditModifierFragment fragment = new TakeAwayEditModifierFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            menuItem = getArguments().getParcelable("MENU_ITEM_MODEL");
            cartItem = getArguments().getParcelable("item_model");
            regionId = getArguments().getInt("regionId");
        }
        View view = inflater.inflate(R.layout.fragment_edit_modifier_layer, container, false);
        View rootView = view.findViewById(R.id.root_view);
        Button close = view.findViewById(R.id.closeButton);
        titleView = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        ModifierListAdapter adapter = new ModifierListAdapter();
        recyclerView.setAdapter(adapter);
        // Both the close button and a tap on the root view dismiss the dialog.
        close.setOnClickListener(view12 -> dismiss());
        rootView.setOnClickListener(view1 -> dismiss());
        populateRows(adapter, cartItem);
        return view;
    }

    protected void populateRows(ModifierListAdapter adapter, TakeAwayCartItem cartItem) {
        updateTitle();
        List<TakeAwayCartItem> cartItems;
        // With a menu item, every cart line with the same referenceId is listed. Otherwise only
        // the single cart item from the arguments is shown.
        if (null != menuItem){
            cartItems = getController().findItems(menuItem.referenceId);
        } else {
            cartItems = new ArrayList<>();
            cartItems.add(cartItem);
        }

        for (TakeAwayCartItem tItem : cartItems) {
            adapter.addRow(new EditModifierSectionItem(tItem.modifierItems));
            // One row per unit, so a line with quantity 0 shows only its header.
            for (int quantityIndex = 1; quantityIndex <= tItem.quantity; quantityIndex++) {
                boolean notLast = tItem.quantity > 1 && !(quantityIndex == tItem.quantity);
                adapter.addRow(new EditModifierRowItem(quantityIndex,
                        item -> openModifierEditor(tItem, regionId),
                        item -> confirmItem(tItem), theme,
                        notLast));
            }
        }
    }

    protected void updateTitle() {
        // Falls back from the menu item name to the cart item title, and then to the default
        // dialog title.
        titleView.setText(menuItem != null ? menuItem.name : (cartItem != null ?
                cartItem.title : getString(R.string.order_modifier_edit_dialog_title))
        );
    }

    protected void confirmItem(TakeAwayCartItem item) {
        // The row's delete button: one unit of the cart item leaves the basket, then the dialog closes.
        getController().decreaseQuantity(item, 1);
        if (null != listener) {
            listener.onEditFinished();
        }
        dismiss();
    }

    protected void openModifierEditor(TakeAwayCartItem item, int regionId) {
        Bundle bundle = new Bundle();
        // The cart item itself is sent under the menu-item key, with its set price and maximum
        // quantity, so the sheet edits that line.
        bundle.putParcelable("MENU_ITEM_MODEL", item);
        bundle.putInt("regionId", regionId);
        bundle.putDouble("price", item.setPrice);
        bundle.putInt("max_allowed_quantity", item.maxAllowedQuantity);
        bundle.putBoolean("is_edit", true);
        if (theme.equals(TakeAwayTheme.Dinein)) {
            bundle.putString("emenu_type", "dini_type");
        }
        bundle.putSerializable("selected_modifier_list", (Serializable) item.cloneSelectedItemModel());
        ModifierBottomSheetFragment fragment = EmenuBasketModifierBottomSheetFragment.createBasketFragment(bundle, intent -> {
            Serializable selectedModifierList = intent.getSerializableExtra("selected_modifier_list");
            boolean isCancel = intent.getBooleanExtra("is_cancel", true);
            // is_cancel defaults to true when absent, so any returned list is applied unless the
            // sheet sets it to false.
            if (selectedModifierList != null && isCancel) {
                applyModifiers(item, (Map<Integer, List<SelectedModifierItemModel>>) selectedModifierList, listener);
            }
        });

        // This dialog is dismissed before the sheet returns, so the callback relies on the
        // captured cart item and on the listener field as it is when the result arrives.
        if (getActivity() != null) {
            FragmentTransaction bottomTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            bottomTransaction.add(fragment, EmenuBasketModifierBottomSheetFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        dismiss();
    }

    private void applyModifiers(TakeAwayCartItem item, Map<Integer, List<SelectedModifierItemModel>> selectedModifierList, ItemChangeListener listener) {
        // Quantity 1 means only one unit of the line takes the new modifiers. The listener
        // parameter hides the field of the same name.
        getController().updateItem(item, selectedModifierList, 1);
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    private TakeAwayBasketManager getController() {
        return controller;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setTheme(TakeAwayTheme theme) {
        this.theme = theme;
    }
}
