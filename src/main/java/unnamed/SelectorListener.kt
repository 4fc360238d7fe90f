/*
 * Three callbacks, each led by a nullable String, delivering a SelectorResult, timed values or a
 * string.
 */
package unnamed

interface SelectorListener {
    fun onSelectorChanged(p0: String?, p1: SelectorResult?)

    fun onTimedEvent(p0: String?, p1: Int, p2: Long)

    fun onStringEntry(p0: String?, p1: String?)
}
