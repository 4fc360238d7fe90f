package unnamed

/**
 * Bindable item that also carries selected and enabled state.
 */
interface SelectableItem<DATA> : BindableItem<DATA> {
    /**
     * Sets the enabled state of this component.
     */
    fun setEnabled(enabled: Boolean)

    /**
     * Sets the selected state of this component.
     */
    fun setSelected(selected: Boolean)

    val isSelected: Boolean

    val isEnabled: Boolean
}
