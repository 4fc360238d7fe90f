package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A selectable sub-price row as ItemSubPriceMenuBindingImpl reads its view model: the option
 * title, its price and amount texts, the sold-out text, whether it is selected and how many are,
 * and the row's click action. Declared from that binding; the row's item implements ViewModel.
 */
public final class SelectionItem {
    private SelectionItem() {
    }

    public interface ViewModel {
        String getSelectionTitle();

        boolean isSelected();

        String getAmountDescription();

        String sellOut();

        String getPropertyPrice();

        Integer getSelectedCount();

        Function0<Unit> getClickAction();
    }
}
