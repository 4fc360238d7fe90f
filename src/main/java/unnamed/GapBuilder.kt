/*
 * Collects parts in insertion order and turns them into one part: add and withText return the
 * builder for chaining, while the other adders return nothing.
 */
package unnamed

class GapBuilder {
    
    private val gaps = mutableListOf<Part>()
    
    fun add(gap: Part): GapBuilder {
        gaps.add(gap)
        return this
    }
    
    fun withText(text: String): GapBuilder {
        gaps.add(TextPart(text))
        return this
    }
    
    fun addLazy(provider: () -> Part) {
        gaps.add(provider())
    }
    
    fun addGap(gap: Part) {
        gaps.add(gap)
    }
    
    fun addText(text: String) {
        gaps.add(TextPart(text))
    }
    
    fun build(): Part {
        // Exactly one part is returned as is; zero or several parts, the empty list included,
        // become a CompositePart.
        return when (gaps.size) {
            1 -> gaps.first()
            else -> CompositePart(gaps)
        }
    }
}
