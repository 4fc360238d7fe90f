package unnamed

/**
 * How many picker slots hold each template material (written from its caller,
 * GalleryPickerViewModel): a pick adds one to the slot's material id, clearing a slot takes one off.
 */
class MaterialCounter {
    companion object {
        private val counts = HashMap<String, Int>()

        fun add(materialId: String) {
            counts[materialId] = count(materialId) + 1
        }

        fun remove(materialId: String) {
            val left = count(materialId) - 1
            if (left > 0) counts[materialId] = left else counts.remove(materialId)
        }

        fun count(materialId: String): Int = counts[materialId] ?: 0
    }
}
