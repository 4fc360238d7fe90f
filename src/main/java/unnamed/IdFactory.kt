package unnamed

import java.util.UUID

/** Unique ids for the headless SDK's requests (the glue client's x-minesec-request-id). */
class IdFactory private constructor() {
    /** A new random id: a UUID without dashes. */
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")

    companion object {
        val Default = IdFactory()
    }
}
