/*
 * Groups package-private int constants with no behaviour. SEPARATOR_STATE, SECOND_BITS,
 * COMPAT_VECTOR_BITS and RESIZE_BEAT_TRACKING_NUM all share 0x20, so matching on the value alone
 * cannot tell them apart.
 */
package unnamed;

class ImportParam {

    static final int SEPARATOR_STATE = 0x20;

    static final int VE_WATERMARK = 0x3c;

    static final int ANIM_DEFAULT_ALPHA = 0x40;

    static final int KEEP_MEDIA_PERIOD_HOLDER = 0x05;

    static final int DST_DURATION = 0x0c;

    static final int AUTH_REQUEST_CONTEXT = 0x420;

    static final int SECOND_BITS = 0x20;

    static final int PERCENT_DOWNLOADED = 0xa028;

    static final int COMPAT_VECTOR_BITS = 0x20;

    static final int FIRST_HEADERS = 0x440;

    static final int RESIZE_BEAT_TRACKING_NUM = 0x20;
}
