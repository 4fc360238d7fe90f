/*
 * Holds a single list of change listeners and forwards each data change to all of them in list
 * order. It also exposes the entries of getDataSourceMap through provider. dispatch drops every
 * change until flag is true, and it drops any change whose newValue is null.
 */
package unnamed

object DataChangeDispatcher {

    val provider: DataSourceProvider = object : DataSourceProvider {
        override fun getDataSources(): List<DataSource<Any, Any?>> {
            return getDataSourceMap().values.toList() as List<DataSource<Any, Any?>>
        }

        override fun getDataSource(context: String): DataSource<Any, Any?>? {
            // A source is matched by the name DataKeys.nameOf gives its key; the first match wins,
            // and null is returned when nothing matches.
            val entry = getDataSourceMap().entries.firstOrNull { candidate ->
                DataKeys.nameOf(candidate.key) == context
            }
            return entry?.value as? DataSource<Any, Any?>
        }

    }

    private val listeners: MutableList<DataChangeListener> =
        mutableListOf(DefaultDataChangeListener)

    fun addListener(listener: DataChangeListener) {
        // Inserting at index 0 makes newer listeners run first and keeps DefaultDataChangeListener
        // last.
        listeners.add(0, listener)
    }

    var flag = false

    fun dispatch(context: DataKey<*>, data: DataChange<*>) {
        if (!flag || data.newValue() == null) {
            return
        }
        for (i in listeners) {
            i.onDataChanged(context, data)
        }
    }

    // Does nothing; calling it only forces this object to be initialized.
    @JvmStatic
    fun ensureInitialized() {
    }
}
