package unnamed

class DefaultTimestampGenerator :
    Timestamp.Generator {
    private val fallbackToDurationScale: Timestamp.Factory

    /**
     * Creates a generator that uses [fallbackToDurationScale] to build a new [Timestamp]
     * whenever the current one does not match the requested time.
     */
    constructor(
        fallbackToDurationScale: Timestamp.Factory
    ) {
        this.fallbackToDurationScale = fallbackToDurationScale
    }

    override fun generate(duration: Timestamp, now: Long): Timestamp {
        // If the current timestamp already has time `now`, advance it with next(). Otherwise the
        // factory builds a fresh one for `now`.
        return if (duration.getTime() == now) duration.next() else fallbackToDurationScale.create(now)
    }

    /** @return the generated [Timestamp], or `null` if it does not come after [duration]. */
    override fun generateIfLater(duration: Timestamp, now: Long): Timestamp? {
        val newTimestamp = generate(duration, now)
        // Null when the result is not strictly after `duration`, for example when `now` is earlier
        // than its time.
        return if (newTimestamp.compareTo(duration) <= 0) null else newTimestamp
    }

    companion object {

        private val instance: DefaultTimestampGenerator

        @JvmStatic
        fun getInstance(): DefaultTimestampGenerator {
            return DefaultTimestampGenerator.instance
        }

        /**
         * The shared instance is created once at class initialisation, using DEFAULT_FACTORY.
         */
        init {
            instance =
                DefaultTimestampGenerator(
                    Timestamp.DEFAULT_FACTORY as Timestamp.Factory
                )
        }
    }
}
