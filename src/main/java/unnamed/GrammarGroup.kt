/*
 * Combines several grammars into one composite grammar and exposes the combined list through
 * grammars; members that are themselves groups are unpacked, so [a, Group(b, c), d] becomes [a, b,
 * c, d].
 */
package unnamed

internal class GrammarGroup(sourceGrammars: List<Grammar>) : Grammar(), CompositeGrammar {

    private val _grammars: List<Grammar>

    override val grammars: List<Grammar>
        get() = _grammars

    init {
        // Nested groups are flattened into this one
        val filteredGrammar = mutableListOf<Grammar>()
        sourceGrammars.forEach {
            if (it is GrammarGroup) {
                filteredGrammar.addAll(it.grammars)
                // The group object itself is never added; because every group is flattened when it
                // is built, no member here is ever a group.
                return@forEach
            }
            filteredGrammar.add(it)
        }
        _grammars = filteredGrammar
    }
}
