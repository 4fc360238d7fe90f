package unnamed

/**
 * Delivers loaded groups to [Child]. When [group_enabled] is set, the group's tags are loaded first
 * and the group is delivered with those tags, its items keeping only tags among them.
 */
internal class GroupProcessor(
    private val outer: ResourceRepository,
    private val group_enabled: Boolean,
    private val Child: Callback<ItemGroup>?
) : Callback<ItemGroup> {
    override fun process(value: ItemGroup?, done: Done) {
        Child?.process(value, done)
    }

    override fun accept(value: ItemGroup) {
        // The group is cached before tags load, so it stays cached even if tag loading fails.
        outer.groupRepository().cache().put(value)
        when {
            group_enabled -> {
                val tags = outer.tagKeys(value.tags)
                outer.loadTags(tags, Refresher(value))
            }
            else -> Child?.accept(value)
        }
    }

    /**
     * refresh() moves the stored value for the group's key into [holder] and removes it from the store;
     * clear() writes it back.
     */
    inner class Refresher(val group: ItemGroup) : Refreshable<List<Tag>> {
        private val holder = ValueHolder<String>(null)

        override fun process(value: List<Tag>?, done: Done) {
            Child?.process(null, done)
        }

        override fun accept(value: List<Tag>) {
            // collectTags changes the group in place and returns that same instance.
            Child?.accept(collectTags(group, value))
        }

        override fun refresh() {
            val name = Crypto.hashKey(
                outer.config().keyPrefix(), group.name
            )

            val value = keyValueStoreOf(outer.config().storage())?.get(name)
            // The stored value is held here and removed from the store. clear() writes it back
            // under the same hashed key.
            setHolderValue(holder, value)

            keyValueStoreOf(outer.config().storage())?.remove(name)
        }

        override fun clear() {
            // Nothing is written back when refresh found no value.
            holder.value?.also {
                keyValueStoreOf(outer.config().storage())?.put(
                    Crypto.hashKey(
                        outer.config().keyPrefix(), group.name
                    ), it
                )
            }
        }

        private fun collectTags(group: ItemGroup, tags: List<Tag>): ItemGroup {
            group.tags = tags
            group.items.forEach { item ->
                val newList = mutableListOf<Tag>()
                item.tags?.forEach { tag ->
                    if (tags.contains(tag)) {
                        newList.add(tag)
                    }
                }
                item.tags = newList
            }
            return group
        }
    }
}
