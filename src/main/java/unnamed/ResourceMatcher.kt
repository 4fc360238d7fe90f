/*
 * Tests a DATA value and reports a resource id as a string pair.
 */
package unnamed

import kotlin.Pair

interface ResourceMatcher<DATA> {
    fun matches(data: DATA): Boolean

    fun getResourceId(): Pair<String, String>
}
