package unnamed

private val UUID_PATTERN = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

/** True when the text is a UUID in its 8-4-4-4-12 hex form (ORPaymentMethodsFragment's transaction ids). */
fun String?.isPoiUUID(): Boolean = this != null && UUID_PATTERN.matches(this)
