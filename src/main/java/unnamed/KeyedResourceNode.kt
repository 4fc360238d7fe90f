package unnamed

class KeyedResourceNode(folderKey: Pair<String, String>) : ResourceNode {
    override val key: Pair<String, String> = folderKey
    /**
     * Throws when other is null or not a FrictionScalar, instead of returning false.
     */
    override fun matches(other: Any?): Boolean {
        return accepts(other as FrictionScalar)
    }

    fun accepts(other: FrictionScalar): Boolean {
        return FrictionScalarChecks.isValid(other)
    }
}
