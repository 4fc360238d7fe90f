/*
 * Declares suspending storage access: fetch returns a FetchResult for a ContentKey using the given
 * readers, while store returns an untyped result.
 */
package unnamed

import java.nio.charset.Charset

interface ContentStorage {
    suspend fun fetch(
        id: ContentKey,
        charset: Charset,
        certificateReader: CertificateReader,
        delta: Any?
    ): FetchResult

    suspend fun store(
        charset: Charset,
        certificateReader: CertificateReader,
        bitStringReader: BitStringReader
    ):Any?
}
