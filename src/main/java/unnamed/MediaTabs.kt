package unnamed

/** The tab bar state of the journal media host screens: one tab's title, selection and click action. */
object MediaTabs {
    data class Tab(val title: String, val isSelected: Boolean, val onClick: () -> Unit)
}
