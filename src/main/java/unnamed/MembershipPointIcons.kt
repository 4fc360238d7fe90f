package unnamed

/**
 * Icon file names (under MembershipPointHtmlHelper's file:///android_res/drawable/ base) per
 * membership point type, by MembershipPointTypeEnum name. Written from MembershipPointHtmlHelper,
 * its only caller: a type without an entry answers null and the caller uses its bundled fallback.
 */
object MembershipPointIcons {

    private val iconFileNames = HashMap<String, String>()

    private val specialIconFileNames = HashMap<String, String>()

    @JvmStatic
    fun getIconFileName(membershipPointType: String): String? = iconFileNames[membershipPointType]

    @JvmStatic
    fun getSpecialIconFileName(membershipPointType: String): String? = specialIconFileNames[membershipPointType]
}
