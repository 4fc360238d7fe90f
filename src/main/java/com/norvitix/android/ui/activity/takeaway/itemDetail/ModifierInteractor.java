/*
 * Callbacks for the modifier selection flow: the implementer receives chosen modifiers grouped
 * under integer keys with a quantity, and handles showing, resetting and cancelling the selection.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;

import java.util.HashMap;
import java.util.List;

public interface ModifierInteractor {

    void onAddModifiers(HashMap<Integer, List<SelectedModifierItemModel>> selectedItems, int quantity);


    void onShowModifierLayer(boolean isEditMode, MenuCateGoryModel.ComboItemModel menuItemModel);

    void onResetSelectedItem();

    void onCancel();

}
