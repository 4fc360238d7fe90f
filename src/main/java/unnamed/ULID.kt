/*
 * Declares a comparable identifier stored as high and low Long halves, with byte, timestamp and
 * normalized forms. It also declares the factory and monotonic generator contracts. Both companion
 * objects forward each call to one shared default ULIDFactory or MonotonicULIDGenerator, so
 * ULID.nextULID() and ULID.Monotonic.nextULID work without creating a generator. Timestamps
 * default to TimeProvider.currentTimeMillis().
 */
package unnamed

import kotlin.random.Random

interface ULID : Comparable<ULID> {
    fun normalized(): ULID

    fun getHigh(): Long

    fun getLow(): Long

    fun toBytes(): ByteArray

    fun getTimestamp(): Long

    interface Factory {
        fun randomULID(timestamp: Long = TimeProvider.currentTimeMillis()): String

        fun nextULID(timestamp: Long = TimeProvider.currentTimeMillis()): ULID

        fun fromBytes(data: ByteArray): ULID

        fun parseULID(ulidString: String): ULID
    }

    interface Monotonic {
        fun nextULID(previousULID: ULID, timestamp: Long = TimeProvider.currentTimeMillis()): ULID

        fun nextULIDStrict(previousULID: ULID, timestamp: Long = TimeProvider.currentTimeMillis()): ULID

        companion object : Monotonic {
            /**
             * Created once and shared by every call made through ULID.Monotonic.
             */
            private val generator = MonotonicULIDGenerator.defaultGenerator()

            override fun nextULIDStrict(previousULID: ULID, timestamp: Long): ULID =
                generator.nextULIDStrict(previousULID, timestamp)

            override fun nextULID(previousULID: ULID, timestamp: Long): ULID =
                generator.nextULID(previousULID, timestamp)
        }
    }

    companion object : Factory {
        private val defaultFactory = ULIDFactory.defaultFactory()

        /**
         * Each call builds a new factory with its own random source.
         */
        fun factory(random: Random = Random.Default): Factory = ULIDFactory(random)

        /**
         * The default factory is the ULID companion itself, which forwards to the shared default
         * factory.
         */
        fun monotonic(factory: Factory = ULID): Monotonic = MonotonicULIDGenerator(factory)

        override fun randomULID(timestamp: Long): String = defaultFactory.randomULID(timestamp)

        override fun parseULID(ulidString: String): ULID = defaultFactory.parseULID(ulidString)

        /**
         * The default timestamp comes from the Factory declaration, because Kotlin overrides
         * inherit default argument values.
         */
        override fun nextULID(timestamp: Long): ULID = defaultFactory.nextULID(timestamp)

        override fun fromBytes(data: ByteArray): ULID = defaultFactory.fromBytes(data)
    }
}
