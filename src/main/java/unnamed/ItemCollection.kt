package unnamed

/** The category bars' list of option entries (their filterResult). */
class ItemCollection : ArrayList<FilterBarOptionItem>()
