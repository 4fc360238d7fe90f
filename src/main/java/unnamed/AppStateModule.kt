package unnamed

import kotlin.text.Regex

internal class AppStateModule(
  private val regex: Regex,
  private val groupIndexes: Map<String, List<Int>>
) : AbstractComponentContainer {

  override fun matches(input: String): Boolean {
    return regex.matches(input)
  }

  override fun extract(input: String): BookingTimeSlotModel1? {
    val entries = regex.matchEntire(input) ?: return null
    // Only a match covering the whole input yields a result.
    if (entries.value.length != input.length) return null

    val builder = LinkedHashMap<String, MutableList<String>>()

    // Groups that did not take part in the match are null and skipped. Each name's list gathers the
    // values of all its matched groups, in the order of its indexes.
    groupIndexes.forEach { (name, indexes) ->
      indexes.forEach { index ->
        val matches = builder[name] ?: mutableListOf<String>()
        entries.groups[index]?.let {
          matches.add(it.value)
        }
        if (matches.isNotEmpty()) builder[name] = matches
      }
    }

    return BookingTimeSlotModel1(builder)
  }
}
