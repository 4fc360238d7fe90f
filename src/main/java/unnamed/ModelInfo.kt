/*
 * Holds a model path and lazily derives its name, version, size and MD5 from the file name,
 * caching each value; the setters overwrite a cache. Name, version and MD5 are recomputed whenever
 * their cache is null or blank. Size uses -1 to mean not yet computed.
 */
package unnamed

class ModelInfo private constructor(val path: String) {

  private var nameCache: String? = null
  private var versionCache: String? = null
  private var md5Cache: String? = null
  private var sizeCache = -1

  var dirty = false

  fun getName(): String? {
    if (nameCache.isNullOrBlank()) {
      FileUtils.nameOf(path)?.let { nameCache = ModelNames.clean(it) }
    }
    return nameCache
  }

  fun setName(name: String) {
    nameCache = name
  }

  fun getVersion(): String? {
    if (versionCache.isNullOrBlank()) {
      FileUtils.nameOf(path)?.let { versionCache = parseVersion(it) }
    }
    return versionCache
  }

  fun setVersion(version: String) {
    versionCache = version
  }

  fun getSize(): Int {
    if (sizeCache == -1) {
      val modelName = if (FileUtils.exists(path)) {
        FileUtils.nameOf(path)
      } else {
        null
      }
      // A missing file or name yields 0, which is cached and not checked again.
      sizeCache = modelName?.let { ModelNames.sizeOf(it) } ?: 0
    }
    return sizeCache
  }

  fun setSize(size: Int) {
    sizeCache = size
  }

  fun getMd5(): String? {
    if (md5Cache.isNullOrBlank()) {
      FileUtils.nameOf(path)?.let { md5Cache = ModelNames.digest(it) }
    }
    return md5Cache
  }

  fun setMd5(md5: String) {
    md5Cache = md5
  }

  override fun toString(): String {
    return "LocalModelInfo{" +
        "name=" + getName() +
        "',version=" + getVersion() +
        "',size=" + getSize() +
        "'}"
  }

  companion object {

    fun create(path: String): ModelInfo {
      return ModelInfo(path)
    }

    /**
     * Takes the text after the last "_v" up to "_size" (or "_model") and turns underscores into
     * dots, so "foo_v2_1_size3" gives "2.1". If "_v" is not found past index 0, it returns "1.0";
     * with no end marker after the version, the text runs to the end.
     */
    private fun parseVersion(name: String): String {
      name.lastIndexOf("/")
      val versionIndex = name.lastIndexOf("_v")
      val endIndex = if (name.contains("size")) {
        name.lastIndexOf("_size")
      } else {
        name.lastIndexOf("_model")
      }
      return if (versionIndex > 0) {
        name.substring(versionIndex + 2, if (endIndex >= versionIndex + 2) endIndex else name.length).replace('_', '.')
      } else {
        "1.0"
      }
    }
  }
}
