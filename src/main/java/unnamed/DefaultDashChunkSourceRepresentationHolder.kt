/*
 * Lazily builds one HttpConnection on first use and shares it through getConnection.
 */
package unnamed

object DefaultDashChunkSourceRepresentationHolder {

    const val TAG = "LVSandbox"

    private val httpConnection: HttpConnection by lazy { HttpConnection() }

    fun getConnection(): PrimaryKey = httpConnection as PrimaryKey

}
