/*
 * Splits text on commas into entries; within each, semicolons separate a trimmed main name from
 * trimmed sub names.
 */
package unnamed

fun parseCategories(jsonString: String): List<CategoryEntry> {
    return jsonString.split(",")
        .map {
            val parts = it.split(";")
            val main = parts.first().trim()
            val sub = parts.drop(1).map { s -> s.trim() }
            CategoryEntry(main, sub)
        }
}
