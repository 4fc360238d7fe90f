/*
 * Maps Int keys to Float ratios in a read-only table.
 */
package unnamed

object RatioTable {
    /**
     * linkedMapOf keeps the listed order when iterating, so 198912 comes before 197632. A missing
     * key gives null, while 134144 gives 0f.
     */
    val ratios: Map<Int, Float> = linkedMapOf(
        65792 to 0.5f,
        66048 to 0.35f,
        66304 to 0.3f,
        135424 to 0.35f,
        135680 to 0.35f,
        136192 to 0.35f,
        131328 to 0.35f,
        131584 to 0.35f,
        132864 to 0.35f,
        133376 to 0.35f,
        134144 to 0f,
        196864 to 0.2f,
        197120 to 0.2f,
        197376 to 0.2f,
        198912 to 0.2f,
        197632 to 0.2f,
        197888 to 0.2f,
        198144 to 0.5f,
        198400 to 0.2f,
        198656 to 0.2f,
        262400 to 0.2f,
        263168 to 0.2f,
        262656 to 0.2f,
        263936 to 0.35f,
        263680 to 0.35f,
        263424 to 0.35f,
        262912 to 0.4f
    )
}
