/*
 * Callbacks for a combo-item selection screen: a modifier choice made at a position, opening a
 * combo item's modifier details, resetting the selection, and cancelling.
 */
package unnamed;

import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;

import java.util.HashMap;
import java.util.List;

public interface ComboSelectionListener {

    /**
     * options maps an Integer key to the modifiers chosen under it.
     */
    void onModifierSelected(HashMap<Integer, List<SelectedModifierItemModel>> options, int position);

    void openDetailModifier(boolean replace, MenuCateGoryModel.ComboItemModel comboItem);

    void resetSelection();

    void onSelectionCancelled();
}
