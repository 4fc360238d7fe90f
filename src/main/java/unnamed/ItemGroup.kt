/*
 * Group entry whose items, selected items, names and tag value all live in a replaceable Config,
 * while its label and total come directly from its own text and count.
 */
package unnamed

/**
 * Group holding two entry lists, a list of names, a tag value, a label and a total count.
 */
open class ItemGroup(
  open var hierarchy: Config = Config(),
  open var text: String? = null,
  open var count: Int = 0
) : GroupEntry<ItemGroup>() {

  var flag = false

  /**
   * Returns this instance typed as ItemGroup, as the GroupEntry base class requires.
   */
  override fun self(): ItemGroup {
    return this
  }

  fun getItems(): List<MediaEntry> {
    return hierarchy.items
  }

  /**
   * Writes through to the Config's item source, so any other group holding the same Config sees
   * the new list.
   */
  fun setItems(items: List<MediaEntry>) {
    this.hierarchy.setItems(items)
  }

  fun getSelectedItems(): List<MediaEntry> {
    return hierarchy.getSelectedItems()
  }

  fun setSelectedItems(selectedItems: List<MediaEntry>) {
    this.hierarchy.setSelectedItems(selectedItems)
  }

  open fun getNames(): List<String> {
    return this.hierarchy.names
  }

  open fun setNames(names: List<String>) {
    this.hierarchy?.names = names
  }

  override fun getLabel(): String? {
    return this.text
  }

  open fun getTagValue(): String? {
    return this.hierarchy?.getTagValue()
  }

  open fun setTagValue(value: String?) {
    this.hierarchy?.setTagValue(value)
  }

  override fun getTotal(): Int {
    return this.count
  }

  /**
   * Only the selected list counts here: a group with items but no selection reports false.
   */
  override fun hasItems() = !getSelectedItems().isNullOrEmpty()

  /**
   * Both lists must be fully prepared, and empty lists pass because all is true on no elements.
   * For example, two items with one unprepared give false.
   */
  override fun isReady(): Boolean {
    return hierarchy?.items?.all { it.isPrepared() } != false
            && hierarchy?.getSelectedItems()?.all { it.isPrepared() } != false
  }

  /**
   * Keeps the item lists in an ItemSource and the tag value in a Tag. With a null tag, getTagValue
   * returns null and setTagValue does nothing.
   */
  open class Config(
    private val source: ItemSource = ItemSource(),
    private val tag: Tag? = Tag(),
    open var names: List<String> = ArrayList(),
  ) {

    open val items: List<MediaEntry>
      get() = source.items

    open fun setItems(items: List<MediaEntry>) {
      source.items = items
    }

    open fun getSelectedItems(): List<MediaEntry> {
      return source.selectedItems
    }

    open fun setSelectedItems(selectedItems: List<MediaEntry>) {
      source.selectedItems = selectedItems
    }

    open fun getTagValue(): String? {
      return tag?.recId
    }

    open fun setTagValue(value: String?) {
      tag?.recId = value
    }
  }

  open class Tag(open var recId: String? = null)
}
