package unnamed

import androidx.lifecycle.ViewModel

/**
 * The advanced search screen's shared state, kept by the host activity for its criterion
 * fragments: dirty while a criterion was changed and not yet confirmed or cancelled.
 */
class AdvancedSearchViewModel : ViewModel() {
    @JvmField
    var dirty: Boolean = false
}
