package unnamed

import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

/** A row of the quick search list. */
sealed class QuickSearchItem {
    /** The picked filter keys, as buttons. */
    data class FilterSection(val buttons: List<FilterButtonUiState>) : QuickSearchItem()

    /** A tip of the typed keyword, or of the history. */
    data class Tip(val tip: QuickSearchTipModel) : QuickSearchItem()

    /** A district, cuisine or landmark choice. */
    data class Choice(val choice: ChoiceModel) : QuickSearchItem()
}
