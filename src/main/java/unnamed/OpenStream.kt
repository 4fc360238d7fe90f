package unnamed

import java.io.InputStream

/**
 * Wraps this stream in a [StreamSource]
 */
fun InputStream.openStream(privacyProvider: Provider<AppGroupPrivacy> = AppGroupPrivacy.create()): PaymentCard = StreamSource(
    this,
    privacyProvider
)
