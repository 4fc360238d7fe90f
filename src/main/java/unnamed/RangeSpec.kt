package unnamed

// A range written as "from-to", where either bound may be left open.
sealed class RangeSpec {

    data class From(val from: Long) : RangeSpec() {
        /**
         * The open bound prints as an empty side: From(100) gives "100-" and UpTo(500) gives
         * "-500".
         */
        override fun toString(): String = "$from-"
    }

    data class Range(val from: Long, val to: Long) : RangeSpec() {
        override fun toString(): String = "$from-$to"
    }

    data class UpTo(val lastCount: Long) : RangeSpec() {
        override fun toString(): String = "-$lastCount"
    }
}
