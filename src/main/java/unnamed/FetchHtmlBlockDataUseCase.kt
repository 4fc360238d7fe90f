package unnamed

import javax.inject.Inject

/**
 * The HTML blocks use case the filter screen's view model is given (FilterViewModel_Factory); the
 * screen reads nothing from it.
 */
class FetchHtmlBlockDataUseCase @Inject constructor()
