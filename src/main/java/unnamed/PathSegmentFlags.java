package unnamed;

public interface PathSegmentFlags extends writeStringFormParams, LinearGradient {
    int FLAG_RENDER = 2;
    /**
     * Equals FLAG_RETRY_A | FLAG_RETRY_C (4 | 8).
     */
    int FLAG_AVERAGE = 12;
    /**
     * 32771 is 0x8003, which is bit 0x8000 plus FLAG_RENDER and FLAG_TOOLTIP.
     */
    int FLAG_AUDIO_ENABLED = 32771;
    int FLAG_TOOLTIP = 1;
    /**
     * 32773 is 0x8005, which is bit 0x8000 plus FLAG_RETRY_A and FLAG_TOOLTIP.
     */
    int FLAG_INVERSE_ENABLED = 32773;
    int FLAG_RETRY_A = 4;
    int FLAG_RETRY_C = 8;

    int MODE_BATTERY = 4;

    int MODE_LOOKAHEAD = 2;
    int MODE_PRIMARY_EMBEDDED = 5;

    int MODE_SYSTEM_RESOURCE = 1;
    int MODE_LINKED_ORDERS = 3;
    int MODE_USER_LINK = 6;
    /**
     * Same value as MODE_BATTERY, so a comparison by value cannot tell the two modes apart.
     */
    int MODE_LOG4J = 4;


    int COUNT_OBJECT_DESTROY = 0x49;
}
