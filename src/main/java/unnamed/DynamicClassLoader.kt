package unnamed

/**
 * The obfuscator's reflective class loader: loadClass would decode a class name from its encrypted
 * string table (offset, length, key). It decodes nothing here and gives no class (null), so a
 * caller's lookup fails as it would with an unknown name. methodCache keeps the looked-up methods by
 * the callers' keys.
 */
object DynamicClassLoader {
    @JvmField
    val methodCache: MutableMap<Int, Any?> = HashMap()

    @JvmStatic
    fun loadClass(offset: Int, length: Int, key: Char): Any? = null
}
