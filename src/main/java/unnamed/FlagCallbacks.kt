/*
 * Declares callbacks that receive boolean states, a text value or a pair of strings.
 */
package unnamed

interface FlagCallbacks {
    fun onAuth(value: Boolean)
    fun onText(text: String)
    fun onPair(first: String, second: String)
    fun onFlag(value: Boolean)
    fun onReady(value: Boolean)
    fun onVisible(value: Boolean)
    fun onActive(value: Boolean)

}
