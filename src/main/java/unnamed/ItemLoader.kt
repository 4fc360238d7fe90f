/*
 * Adapts BaseLoader's untyped load, loadFor and check hooks to MediaEntry and EntryGroup by
 * casting and delegating to protected methods backed by MediaUtils, which subclasses can override.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import kotlin.jvm.functions.Function2

open class ItemLoader(
	owner: LifecycleOwner,
	values: Values<MediaEntry, EntryGroup>? = null,
	function: Function2<@ParameterName(name = "first") ForelInfo, @ParameterName(
		name = "second"
	) Boolean, Unit>? = null,
) : BaseLoader(owner, values, function) {

	/**
	 * The cast throws ClassCastException if the item is not a MediaEntry.
	 */
	override fun load(item: Any): EntryGroup? {
		return convertKey(
			item as MediaEntry
		)
	}

	override fun loadFor(key: Any, type: LocalMediaCategory.Type): List<MediaEntry> {
		return fetchItems(
			key as EntryGroup,
			type
		)
	}

	override fun check(item: Any): Boolean {
		return isValid(
			item as MediaEntry
		)
	}

	protected open fun fetchItems(key: EntryGroup, type: LocalMediaCategory.Type): List<MediaEntry> {
		return MediaUtils.fetch(
			key,
			type
		)
	}

	protected open fun convertKey(item: MediaEntry): EntryGroup? {
		val valueLoader =
			defaultValues()
		// Null when defaultValues() is null or has no mapper; otherwise the entry's key and name
		// are converted as a pair.
		return if (valueLoader != null) {
			val valueMapper = valueLoader.getMapper()
			valueMapper?.convert(
				Pair(
					MediaUtils.keyOf(item),
					MediaUtils.nameOf(item)
				)
			)
		} else null
	}

	protected open fun isValid(item: MediaEntry): Boolean {
		return MediaUtils.isValid(
			item
		)
	}


}
