/*
 * Glide cache key for one string; digest bytes, equality and hash all come from that string alone.
 */
package unnamed

import com.bumptech.glide.load.Key

import java.security.MessageDigest

class ApplierDefaultImpls(private val key: String) : Key {
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    messageDigest.update(key.toByteArray(Key.CHARSET))
  }

  override fun equals(other: Any?) = key == (other as? ApplierDefaultImpls)?.key

  override fun hashCode(): Int {
    return key.hashCode()
  }
}
