/*
 * A contract that turns string parameters into an Int or transforms them.
 */
package unnamed

interface ParamsHandler {

    suspend fun handle(params: Map<String, String>): Int

    fun transform(params: Map<String, String>): Map<String, String>

}
