/*
 * Sends each item event to a list of listeners, which can be added, removed one at a time or
 * removed by predicate; notifyListeners calls each one in the order it was added, passing the same
 * data, index and state.
 */
package unnamed

/**
 * Forwards every item event to all registered listeners.
 */
public class CompositeItemListener<DATA, STATE> : ItemListenerGroup<DATA, STATE> {

    
    private val buttons: MutableList<ItemListener<DATA, STATE>> = mutableListOf()

    override fun notifyListeners(data: DATA, index: Int, state: STATE) {
        for(button in buttons){
            button.onItemEvent(data, index, state)
        }
    }

    override fun addListener(button: ItemListener<DATA, STATE>) {
        // Duplicates are not rejected, so a listener added twice is called twice per event, and
        // one remove call drops only its first occurrence.
        buttons.add(button)
    }

    override fun removeListener(button: ItemListener<DATA, STATE>) {
        buttons.remove(button)
    }

    override fun removeListeners(filter: (ItemListener<DATA, STATE>) -> Boolean) {
        buttons.removeAll(filter)
    }

    companion object {
        fun <DATA, STATE> of(buttons: List<ItemListener<DATA, STATE>>): ItemListenerGroup<DATA, STATE>
        {
            val topic = CompositeItemListener<DATA, STATE>()
            buttons.forEach { topic.addListener(it) }
            return topic
        }
    }
}
