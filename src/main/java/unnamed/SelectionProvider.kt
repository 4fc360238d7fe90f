package unnamed

/** An interface for a class that stores an [ItemSelectionManager]. */
interface SelectionProvider {
  /** Returns the current [ItemSelectionManager]. */
  fun selectionManager(): ItemSelectionManager<*>
}
