/*
 * Describes item changes: a single item added or removed, or a full Reset.
 */
package unnamed

sealed class ItemEvent {
    class Added(val item: Item) : ItemEvent()
    class Removed(val item: Item) : ItemEvent()
    object Reset : ItemEvent()
}
