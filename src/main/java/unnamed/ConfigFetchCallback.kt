/*
 * Builds and caches a ServerTableModelMap from a list of server tables, after first checking that
 * tables sharing a model name agree on its version.
 */
package unnamed

class ConfigFetchCallback(private var serverTableList: List<H5ScrollChangedCallback>) {
    private var allServerTableModelMap: ServerTableModelMap? = null

    fun setServerTableList(serverTableList: List<H5ScrollChangedCallback>) {
        this.serverTableList = serverTableList
    }

    fun getServerTableList(): List<H5ScrollChangedCallback> {
        return serverTableList
    }

    /**
     * The map is built once; replacing the list afterwards leaves the cached map in place.
     */
    fun getAllServerTableModelMap(): ServerTableModelMap {
        if (allServerTableModelMap != null) {
            return allServerTableModelMap!!
        }
        checkModelVersions()
        val keyValuePairs = serverTableList.map {
            ServerTableModelMap.Entry(it)
        }
        allServerTableModelMap = ServerTableModelMap()
        allServerTableModelMap!!.setEntries(keyValuePairs)
        return allServerTableModelMap!!
    }

    fun checkModelVersions() {
        var versionMap: MutableMap<String, String?>? = null
        for (serverTable in serverTableList) {
            val model = serverTable.getModel()
            // A table with no model ends the check early, so later tables go unchecked.
            if (model == null) {
                return
            }
            if (versionMap == null) {
                versionMap = HashMap()
            }
            // Example: two tables with model a at versions 1 and 1 pass, but versions 1 and 2
            // throw RuntimeException.
            if (versionMap.containsKey(model)) {
                //有相同的字段
                if (versionMap[model] != serverTable.getVersion()) {
                    //有不同的版本
                    throw RuntimeException("model $model has different versions in ServerTable,Please modify the file to the correct format ")
                }
            } else {
                versionMap[model] = serverTable.getVersion()
            }
        }
    }
}
