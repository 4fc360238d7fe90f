/*
 * Holds a search's name, a mutable keyword list and an optional keyword request.
 */
package unnamed

open class KeywordSearchModel(
    open var name: DispatchKind? = null,
    open var list: MutableList<String> = mutableListOf(),
    var keywordRequest: Label? = null
) {

    class Label {
        var keyword: String = ""
    }

}
