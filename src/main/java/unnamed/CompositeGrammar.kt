package unnamed

/**
 * Grammar made of the given grammars; nested [CompositeGrammar]s are flattened into it.
 *
 * @property list Flattened child grammars
 */
class CompositeGrammar(sourceGrammars: List<Grammar>) : Grammar(null), GrammarContainer {
    /**
     * Flattens one level at construction; nested composites were already flattened when built, and
     * later changes to sourceGrammars are not seen.
     */
    private val list = ArrayList<Grammar>().let { base ->
        sourceGrammars.forEach { item ->
            when (item) {
                is CompositeGrammar -> base.addAll(item.getGrammars())
                else -> base.add(item)
            }
        }
        base
    }

    override fun getGrammars(): List<Grammar> = list
}
