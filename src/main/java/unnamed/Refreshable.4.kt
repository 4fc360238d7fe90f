package unnamed

/**
 * Implemented by types whose content can be reloaded through refresh().
 */
interface Refreshable {
   fun refresh()
}
