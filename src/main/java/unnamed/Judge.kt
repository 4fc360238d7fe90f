package unnamed

/**
 * Refuses an item when the list matching its [isValid] state is not empty,
 * calling [onMultiSourceSelected] on refusal if asked to.
 */
public abstract class Judge<DATA> constructor(
  private val onMultiSourceSelected: () -> Unit,
) : AuthChallengeHandler<DATA>, ItemInfoProvider<DATA> {

  override suspend fun canSelect(
    newItem: DATA,
    items: List<DATA>,
    userCache: List<DATA>,
    screenCache: List<DATA>,
    delegate: Boolean,
  ): Boolean {
    // The state of the new item decides which cache is checked: userCache if valid, else
    // screenCache.
    val invalid = if (isValid(newItem)) userCache else screenCache
    if (!invalid.isNullOrEmpty()) {
      // With delegate false the item is refused without calling the callback.
      if (delegate) {
        onMultiSourceSelected()
      }
      return false
    }

    return true
  }

  public class Impl(
    onMultiSourceSelected: () -> Unit,
  ) : Judge<MediaEntry>(onMultiSourceSelected), ItemInfoProvider<MediaEntry> by ItemInfoProvider.DEFAULT
}
