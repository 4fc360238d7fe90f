/*
 * Keeps the value TemplateFilesManager.getPercentDownloaded returns for MEDIA_CACHE once PathUtils
 * accepts it, so later calls skip the lookup.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager

object TemplateMediaCache {

  fun ensureCachedPath(context: Context) {
    // While cachedPath is empty, each call retries; a rejected result leaves it empty.
    if (TextUtils.isEmpty(cachedPath)) {
      val checkMediaCache =
          TemplateFilesManager.getPercentDownloaded(
              context, TemplateFilesManager.Directory.MEDIA_CACHE)
      if (PathUtils.isPathValid(checkMediaCache, false)) {
        cachedPath = checkMediaCache
      }
    }
  }

  var cachedPath = ""
}
