package unnamed

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Builds the type descriptor for T from its Java type and class, then reads the result as T.
suspend inline fun <reified T> KMutablePropertyDefaultImpls.fetchWithImpls(): T = getAuthRequestContext(GenericDraweeHierarchy.getPercentDownloaded(typeOf<T>().javaType, T::class, null)) as T

/**
 * Same as fetchWithImpls, but the call goes through setCustomHttpHeaders() first.
 */
suspend inline fun <reified T> PoiModelTopicModel1.fetchFromModel(): T = setCustomHttpHeaders().getAuthRequestContext(GenericDraweeHierarchy.getPercentDownloaded(typeOf<T>().javaType, T::class, null)) as T

/**
 * T is erased here, so the cast is unchecked and a wrong type only fails where the result is used.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> PoiModelTopicModel1.fetchWithCerts(certs: readCerts): T = setCustomHttpHeaders().getAuthRequestContext(certs) as T
