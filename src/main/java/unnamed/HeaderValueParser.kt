package unnamed

/**
 * Parses the header value entries and sorts them by descending quality.
 *
 * @return the quality-sorted values or an empty list if this header is null.
 */
fun String?.sortByWeight(): List<HeaderValue> {
  // sortedByDescending is stable, so entries with equal quality keep their order from the header.
  return parseEntries().sortedByDescending { it.quality }
}

/**
 * Sorts the header value entries by descending quality, then puts entries with a concrete media
 * type before those with a `*` type or subtype, then puts entries with more parameters first.
 */
fun String?.sortBySpecificity(): List<HeaderValue> {
  val result = parseEntries()
  val byWeightComparator: Comparator<HeaderValue> = compareByDescending(HeaderValue::quality)
  val byTypeComparator: Comparator<HeaderValue> = Comparator { o1, o2 ->
    var result = byWeightComparator.compare(o1, o2)
    if (result == 0) {
      val parameters1 = MediaType.parse(o1.value)
      var priority1 = 0
      if (parameters1.type == "*") {
        priority1 += 2
      }
      if (parameters1.subtype == "*") {
        priority1 += 1
      }
      val parameters2 = MediaType.parse(o2.value)
      var priority2 = 0
      if (parameters2.type == "*") {
        priority2 += 2
      }
      if (parameters2.subtype == "*") {
        priority2 += 1
      }
      result = priority1.compareTo(priority2)
    }
    result
  }
  // Ties on quality and wildcard rank go to the entry with more parameters. Full ties keep header
  // order because the sort is stable.
  return result.sortedWith { o1, o2 ->
    var result = byTypeComparator.compare(o1, o2)
    if (result == 0) {
      val paramCount1 = o1.params.size
      val paramCount2 = o2.params.size
      result = paramCount2.compareTo(paramCount1)
    }
    result
  }
}

/** Parses the comma-separated entries of this header, see [parseEntries]. */
fun String?.parseEntries(): List<HeaderValue> {
  return parseEntries(false)
}

/**
 * Parse an HTTP header made of a number of entries separated by commas. The entries are denoted by
 * [HeaderValue] objects, holding the entry value and the list of attached parameters. When
 * [parseParams] is true, each whole entry is parsed as parameters and its value is empty.
 */
fun String?.parseEntries(
  parseParams: Boolean,
): List<HeaderValue> {
  if (this == null) {
    return emptyList()
  }

  // An empty receiver never enters the loop, so no list is allocated and an empty list is
  // returned.
  val entries = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
  var i = 0
  while (i <= lastIndex) {
    i = parseEntry(i, entries, parseParams)
  }

  return entries.valueOrEmpty()
}

fun Iterable<Pair<String, String>>.toNameValueList(): List<HeaderValueParam> {
  return map { HeaderValueParam(it.first, it.second) }
}

/** Returns the list if it was created, an empty list otherwise. */
private fun <T> Lazy<List<T>>.valueOrEmpty(): List<T> {
  return if (isInitialized()) value else emptyList()
}

/**
 * Parse an HTTP header (starting from [startIndex]) related to a particular comma-separated entry.
 * The entry will be added to [entries]. The returned [Int] is the index where parsing of the next
 * entry starts.
 */
private fun String.parseEntry(
  startIndex: Int,
  entries: Lazy<ArrayList<HeaderValue>>,
  parseParams: Boolean,
): Int {
  val params = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
  // When parsing params, the value ends where the entry starts, so it comes out empty and the
  // whole entry becomes parameters.
  var paramsEnd: Int? = if (parseParams) startIndex else null
  var i = startIndex
  while (i <= lastIndex) {
    val char = this[i]
    when {
      char == ',' -> {
        entries.value.add(HeaderValue(substring(startIndex, paramsEnd ?: i).trim(), params.valueOrEmpty()))
        return i + 1
      }
      char == ';' -> {
        // Only the first ';' ends the value. Later ones just start further parameters.
        if (paramsEnd == null) paramsEnd = i
        i = parseParameter(i + 1, params)
        continue
      }
      parseParams -> i = parseParameter(i, params)
      else -> i++
    }
  }

  entries.value.add(HeaderValue(substring(startIndex, paramsEnd ?: i).trim(), params.valueOrEmpty()))
  return i
}

private fun String.addPair(
    pairsLazy: Lazy<ArrayList<HeaderValueParam>>,
    startIndex: Int,
    i: Int,
    value: String
) {
  val first = substring(startIndex, i).trim()
  if (first.isEmpty()) {
    return // Skip empty parameter names.
  }

  pairsLazy.value.add(HeaderValueParam(first, value))
}

private fun String.parseParameter(
    startIndex: Int,
    pairsLazy: Lazy<ArrayList<HeaderValueParam>>
): Int {
  var i = startIndex
  while (i <= lastIndex) {
    val char = this[i]
    when {
      char == '=' -> {
        val (newIndex, nextValue) = parseValue(i + 1)
        addPair(pairsLazy, startIndex, i, nextValue)
        return newIndex
      }
      char == ';' || char == ',' -> {
        addPair(pairsLazy, startIndex, i, "")
        // The separator is left unconsumed so parseEntry can still close the entry on ','.
        return i
      }
      else -> i++
    }
  }

  addPair(pairsLazy, startIndex, i, "")
  return i
}

private fun String.parseValue(startIndex: Int): Pair<Int, String> {
  if (length == startIndex) return startIndex to ""

  // Separators inside a quoted value do not break the entry or the parameter.
  if (this[startIndex] == '"') {
    return parseQuoted(startIndex + 1)
  }

  var i = startIndex
  while (i <= lastIndex) {
    val char = this[i]
    when {
      char == ';' || char == ',' -> return i to substring(startIndex, i).trim()
      else -> i++
    }
  }
  return i to substring(startIndex, i).trim()
}

private fun String.parseQuoted(startIndex: Int): Pair<Int, String> {
  val builder = StringBuilder()
  var i = startIndex
  while (i <= lastIndex) {
    val char = this[i]
    when {
      // A quote closes only when optional spaces and then ';', ',' or the end of input follow it.
      // Otherwise it is kept as text.
      char == '"' && isQuoteClosing(i) -> return i + 1 to builder.toString()

      char == '\\' && i < lastIndex - 2 -> {
        builder.append(this[i + 1])
        i += 2
      }

      else -> {
        builder.append(char)
        i++
      }
    }
  }
  // An unclosed quote keeps its leading '"' in the value.
  return i to "\"" + builder.toString()
}

private fun String.isQuoteClosing(quoteIndex: Int): Boolean {
  var i = quoteIndex + 1
  while (i < length) {
    if (this[i] != ' ') {
      return this[i] == ';' || this[i] == ',' || i == length
    }
    i++
  }
  return true
}
